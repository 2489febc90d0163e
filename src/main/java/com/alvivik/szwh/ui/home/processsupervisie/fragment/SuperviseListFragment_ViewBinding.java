/*
 * Binds the views of a supervision list fragment after the base binding has bound its own. It
 * looks up the reply layout, the submit text, the center layout and two recycler views by id in
 * the source view. Clicks on the submit text go to the fragment's onClick through a
 * DebouncingOnClickListener, which drops rapid repeat clicks. unbind nulls the fragment's fields,
 * detaches that listener, then lets the base class clear its own bindings.
 */
package com.alvivik.szwh.ui.home.processsupervisie.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvivik.szwh.R;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.superrecycleview.superlibrary.recycleview.swipemenu.SuperSwipeMenuRecyclerView;

public class SuperviseListFragment_ViewBinding extends SuperviseBaseLazyFragment_ViewBinding {
  private SuperviseListFragment target;

  private View textSubmitView;

  public SuperviseListFragment_ViewBinding(final SuperviseListFragment target, View source) {
    super(target, source);

    this.target = target;

    target.layoutReceive = Utils.findRequiredViewAsType(source, R.id.lin_submit_reply, "field 'layoutReceive'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.text_submit_input, "field 'textSubmit' and method 'onClick'");
    target.textSubmit = Utils.castView(view, R.id.text_submit_input, "field 'textSubmit'", TextView.class);
    // The clicked view is kept so that unbind can remove its listener after the fragment's field
    // has been nulled.
    textSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.layoutCenter = Utils.findRequiredViewAsType(source, R.id.layout_center_view, "field 'layoutCenter'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_super_check, "field 'recyclerView'", SuperRecyclerView.class);
    target.superSwipeMenuRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_swipe_menu, "field 'superSwipeMenuRecyclerView'", SuperSwipeMenuRecyclerView.class);
  }

  @Override
  public void unbind() {
    SuperviseListFragment target = this.target;
    // A second unbind throws here because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutReceive = null;
    target.textSubmit = null;
    target.layoutCenter = null;
    target.recyclerView = null;
    target.superSwipeMenuRecyclerView = null;

    textSubmitView.setOnClickListener(null);
    textSubmitView = null;

    // The base class is cleared last, after this class has released its own fields and listener.
    super.unbind();
  }
}
