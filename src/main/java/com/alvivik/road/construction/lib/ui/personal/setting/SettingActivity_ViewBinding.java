/*
 * Connects SettingActivity to its layout: the constructor stores the switch_project_daily Switch
 * in the activity's field and sends clicks on rel_daypaper to the activity's onClick; unbind
 * clears the field and detaches the click listener.
 */
package com.alvivik.road.construction.lib.ui.personal.setting;

import android.view.View;
import android.widget.Switch;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.alvivik.road.construction.lib.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View relDaypaperView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the view is missing or is not a Switch, so the layout must use that widget type.
    target.switchProjectDaily = Utils.findRequiredViewAsType(source, R.id.switch_project_daily, "field 'switchProjectDaily'", Switch.class);
    view = Utils.findRequiredView(source, R.id.rel_daypaper, "method 'onClick'");
    relDaypaperView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // The target is read and nulled first, so calling unbind twice ends in this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switchProjectDaily = null;

    relDaypaperView.setOnClickListener(null);
    relDaypaperView = null;
  }
}
