/*
 * Binds WarnListFragment's recycler view and sends taps on the filter option to its onClick
 * through a debouncing listener, which ignores rapid repeat clicks. unbind clears the field,
 * detaches the listener and drops both references; a second unbind throws.
 */
package com.alvivik.szwh.ui.home.subgradeconstruction.warninfo;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvivik.szwh.R;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

public class WarnListFragment_ViewBinding implements Unbinder {
  private WarnListFragment target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View reportParamsOptionView;

  public WarnListFragment_ViewBinding(final WarnListFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_super_check, "field 'recyclerView'", SuperRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.report_params_option, "method 'onClick'");
    reportParamsOptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every bound click goes to the same onClick, which switches on the view id.
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WarnListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    // Detaching the listener stops a later tap from reaching a fragment whose bindings are already
    // cleared.
    reportParamsOptionView.setOnClickListener(null);
    reportParamsOptionView = null;
  }
}
