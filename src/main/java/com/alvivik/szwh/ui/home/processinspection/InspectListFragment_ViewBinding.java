/*
 * Fills six view fields of an InspectListFragment from a root view and sends clicks on four views
 * to the fragment's single onClick; unbind undoes both. The root view must already hold every id
 * used here, or the lookup throws. unbind can run only once after construction.
 */
package com.alvivik.szwh.ui.home.processinspection;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvivik.szwh.R;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.superrecycleview.superlibrary.recycleview.swipemenu.SuperSwipeMenuRecyclerView;

public class InspectListFragment_ViewBinding implements Unbinder {
  private InspectListFragment target;

  /**
   * Each clickable view is kept so that unbind can take its listener off again.
   */
  private View view7f090d76;

  private View view7f090a46;

  private View view7f090a2a;

  private View view7f090a2f;

  public InspectListFragment_ViewBinding(final InspectListFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is absent or the view has another type. The quoted text
    // names the member in that error.
    target.layoutReply = Utils.findRequiredViewAsType(source, R.id.lin_submit_reply, "field 'layoutReply'", LinearLayout.class);
    // The submit text is both a field and a click source, so it is found once and then cast rather
    // than looked up twice.
    view = Utils.findRequiredView(source, R.id.text_submit_input, "field 'textSubmit' and method 'onClick'");
    target.textSubmit = Utils.castView(view, R.id.text_submit_input, "field 'textSubmit'", TextView.class);
    view7f090d76 = view;
    // Every listener forwards to the same target.onClick, which must tell the views apart by id.
    // The debouncing base drops a repeat click that arrives before the earlier one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.applicatLayout = Utils.findRequiredViewAsType(source, R.id.lin_applicat_layout, "field 'applicatLayout'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_super_check, "field 'recyclerView'", SuperRecyclerView.class);
    target.superSwipeMenuRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_swipe_menu, "field 'superSwipeMenuRecyclerView'", SuperSwipeMenuRecyclerView.class);
    target.layoutCenter = Utils.findRequiredViewAsType(source, R.id.layout_center_view, "field 'layoutCenter'", LinearLayout.class);
    // This view and the next two have no field in the fragment; only the reference kept here lets
    // unbind reach them.
    view = Utils.findRequiredView(source, R.id.report_params_option, "method 'onClick'");
    view7f090a46 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_pass_examine, "method 'onClick'");
    view7f090a2a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_reject_examine, "method 'onClick'");
    view7f090a2f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    InspectListFragment target = this.target;
    // A null target marks the bindings as cleared, so a second unbind throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutReply = null;
    target.textSubmit = null;
    target.applicatLayout = null;
    target.recyclerView = null;
    target.superSwipeMenuRecyclerView = null;
    target.layoutCenter = null;

    // The anonymous listeners capture target, so removing them stops the views from holding the
    // fragment.
    view7f090d76.setOnClickListener(null);
    view7f090d76 = null;
    view7f090a46.setOnClickListener(null);
    view7f090a46 = null;
    view7f090a2a.setOnClickListener(null);
    view7f090a2a = null;
    view7f090a2f.setOnClickListener(null);
    view7f090a2f = null;
  }
}
