/*
 * Links DetectionDynaminActivity to its inflated layout. It looks up three required views by id,
 * casts each into the activity's matching field, and sends clicks on the delete image to the
 * activity's onClick. unbind undoes all of this and may run only once; a second call throws.
 */
package com.alvivik.szwh.ui.home.moudlecheck;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvivik.szwh.R;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

public class DetectionDynaminActivity_ViewBinding implements Unbinder {
  private DetectionDynaminActivity target;

  /**
   * This view is kept so unbind can detach the click listener it received.
   */
  private View view7f090318;

  @UiThread
  public DetectionDynaminActivity_ViewBinding(DetectionDynaminActivity target) {
    // Lookups start from the window's decor view, so the activity's content view has to be set
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetectionDynaminActivity_ViewBinding(final DetectionDynaminActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field description when the id is missing or the
    // view is of another type.
    target.superRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_detection_dynamic, "field 'superRecyclerView'", SuperRecyclerView.class);
    target.linDynamic = Utils.findRequiredViewAsType(source, R.id.lin_dynamic_total, "field 'linDynamic'", LinearLayout.class);
    target.textShowDyNumber = Utils.findRequiredViewAsType(source, R.id.text_show_numer, "field 'textShowDyNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.image_delete_dynamic, "method 'onClick'");
    view7f090318 = view;
    // DebouncingOnClickListener ignores rapid repeat taps before it forwards a click to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DetectionDynaminActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any later call hits the null check above and throws.
    this.target = null;

    target.superRecyclerView = null;
    target.linDynamic = null;
    target.textShowDyNumber = null;

    view7f090318.setOnClickListener(null);
    view7f090318 = null;
  }
}
