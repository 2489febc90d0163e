/*
 * Unbinder for MachineEfficiencyActivity that fills its tabLayout and viewPager fields and clears
 * them again on unbind.
 */
package com.alvivik.road.construction.lib.ui.query.efficiency;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.alvivik.road.construction.lib.R;
import com.google.android.material.tabs.TabLayout;

public class MachineEfficiencyActivity_ViewBinding implements Unbinder {
  private MachineEfficiencyActivity target;

  @UiThread
  public MachineEfficiencyActivity_ViewBinding(MachineEfficiencyActivity target) {
    // Uses the window's decor view as the root, so this form works only after setContentView has
    // placed layout_tab and view_pager in the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MachineEfficiencyActivity_ViewBinding(final MachineEfficiencyActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.layout_tab, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MachineEfficiencyActivity target = this.target;
    // Throws on a second unbind, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
