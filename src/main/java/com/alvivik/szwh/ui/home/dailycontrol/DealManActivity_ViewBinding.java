/*
 * Wires the views of DealManActivity after its layout is inflated. The one-argument constructor
 * searches from the window's decor view. The two-argument constructor looks up the recycler view
 * and the submit button, and sends button clicks to the activity's onClick. unbind releases both
 * views and may run only once per binding, because a second call throws.
 */
package com.alvivik.szwh.ui.home.dailycontrol;

import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.alvivik.szwh.R;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

/**
 * ButterKnife binding of DealManActivity, in the form the annotation processor generates.
 */
public class DealManActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity so unbind can clear its fields. It becomes null after unbinding, which is
   * what makes a repeated unbind throw.
   */
  private DealManActivity target;

  /**
   * Kept so unbind can remove the click listener from the same view it was set on.
   */
  private View view_tv_submit;

  public DealManActivity_ViewBinding(DealManActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DealManActivity_ViewBinding(final DealManActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id or the view is not a SuperRecyclerView. The
    // string names the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_deal_man, "field 'recyclerView'", SuperRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    view_tv_submit = view;
    // The debouncing listener drops clicks that come in quick succession before it forwards one to
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DealManActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before any view is released, so the check above fires on any later
    // call.
    this.target = null;

    target.recyclerView = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    view_tv_submit.setOnClickListener(null);
    view_tv_submit = null;
  }
}
