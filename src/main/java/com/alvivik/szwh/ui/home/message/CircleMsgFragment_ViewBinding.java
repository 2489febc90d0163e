/*
 * Connects a CircleMsgFragment's views to its fields, sends taps on the reading-update text to the
 * fragment's onClick, and undoes both in unbind. The constructor finds each view by id under the
 * given root and casts it to the field's type. Every lookup is required, so a layout that lacks
 * one of these ids fails at bind time instead of leaving a field null. The clicked view is kept in
 * view7f090d1a so that unbind can remove its listener later.
 */
package com.alvivik.szwh.ui.home.message;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvivik.szwh.R;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.weavey.loading.lib.LoadingLayout;

public class CircleMsgFragment_ViewBinding implements Unbinder {
  private CircleMsgFragment target;

  /**
   * The listener set on this view captures the fragment, so unbind has to reach this view again to
   * detach the listener and drop that reference.
   */
  private View view7f090d1a;

  public CircleMsgFragment_ViewBinding(final CircleMsgFragment target, View source) {
    this.target = target;

    View view;
    target.tabRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_tab_item, "field 'tabRecycler'", RecyclerView.class);
    target.superRecyclerView = Utils.findRequiredViewAsType(source, R.id.super_recycle_list_item, "field 'superRecyclerView'", SuperRecyclerView.class);
    target.layoutReadAll = Utils.findRequiredViewAsType(source, R.id.layout_read_all, "field 'layoutReadAll'", LinearLayout.class);
    target.opsiteRight = Utils.findRequiredViewAsType(source, R.id.rel_opsite_right, "field 'opsiteRight'", RelativeLayout.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.msgLoading, "field 'loadingLayout'", LoadingLayout.class);
    view = Utils.findRequiredView(source, R.id.text_reading_update, "method 'onClick'");
    view7f090d1a = view;
    // ButterKnife's debouncing listener ignores taps that arrive in quick succession, so one
    // double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CircleMsgFragment target = this.target;
    // Setting target to null before the fields are cleared makes a second unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabRecycler = null;
    target.superRecyclerView = null;
    target.layoutReadAll = null;
    target.opsiteRight = null;
    target.loadingLayout = null;

    // After this the fragment's bound view fields are null, so the fragment must not touch them
    // until it is bound again.
    view7f090d1a.setOnClickListener(null);
    view7f090d1a = null;
  }
}
