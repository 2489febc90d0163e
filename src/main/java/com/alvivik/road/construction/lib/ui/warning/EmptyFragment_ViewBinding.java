/*
 * Connects an EmptyFragment to its inflated layout. The constructor looks up each view by id,
 * stores it in the matching target field, and gives the three warning-level rows click handlers
 * that forward to target.onClick. unbind reverses this by clearing the fields and listeners, and
 * it may be called once per binding.
 */
package com.alvivik.road.construction.lib.ui.warning;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.view.popup.PopupViewFilterLayout;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

public class EmptyFragment_ViewBinding implements Unbinder {
  private EmptyFragment target;

  /**
   * Row views kept apart from the target fields so that unbind can still detach their listeners
   * after the target fields are cleared.
   */
  private View linWarnSmallView;
  private View linWarnMidView;
  private View linWarnHighView;

  public EmptyFragment_ViewBinding(EmptyFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view has the wrong
    // type, so a layout mismatch fails here rather than as a later null.
    target.superRecyclerView = Utils.findRequiredViewAsType(source, R.id.super_gx_his_list, "field 'superRecyclerView'", SuperRecyclerView.class);
    target.popTender = Utils.findRequiredViewAsType(source, R.id.pop_layout_tender, "field 'popTender'", PopupViewFilterLayout.class);
    target.popDate = Utils.findRequiredViewAsType(source, R.id.pop_layout_date, "field 'popDate'", PopupViewFilterLayout.class);
    target.popMaterial = Utils.findRequiredViewAsType(source, R.id.pop_layout_material, "field 'popMaterial'", PopupViewFilterLayout.class);
    target.popMore = Utils.findRequiredViewAsType(source, R.id.pop_layout_more, "field 'popMore'", PopupViewFilterLayout.class);
    target.headLayout = Utils.findRequiredViewAsType(source, R.id.lin_warn_info_opsite, "field 'headLayout'", LinearLayout.class);
    target.linWarnTotal = Utils.findRequiredViewAsType(source, R.id.lin_warn, "field 'linWarnTotal'", LinearLayout.class);
    // Each clickable row is fetched once, cast into its field and given a
    // DebouncingOnClickListener, which drops further clicks that arrive before the current one is
    // handled. All three rows call the same onClick, which receives the clicked view to tell them
    // apart.
    view = Utils.findRequiredView(source, R.id.lin_warn_small, "field 'linWarnSmall' and method 'onClick'");
    target.linWarnSmall = Utils.castView(view, R.id.lin_warn_small, "field 'linWarnSmall'", LinearLayout.class);
    linWarnSmallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_warn_mid, "field 'linWarnMid' and method 'onClick'");
    target.linWarnMid = Utils.castView(view, R.id.lin_warn_mid, "field 'linWarnMid'", LinearLayout.class);
    linWarnMidView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_warn_high, "field 'linWarnHigh' and method 'onClick'");
    target.linWarnHigh = Utils.castView(view, R.id.lin_warn_high, "field 'linWarnHigh'", LinearLayout.class);
    linWarnHighView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.ivWarnSmall = Utils.findRequiredViewAsType(source, R.id.iv_warn_small, "field 'ivWarnSmall'", ImageView.class);
    target.ivWarnMid = Utils.findRequiredViewAsType(source, R.id.iv_warn_mid, "field 'ivWarnMid'", ImageView.class);
    target.ivWarnHigh = Utils.findRequiredViewAsType(source, R.id.iv_warn_high, "field 'ivWarnHigh'", ImageView.class);
    target.tvWarnSmall = Utils.findRequiredViewAsType(source, R.id.tv_warn_small, "field 'tvWarnSmall'", TextView.class);
    target.tvWarnMid = Utils.findRequiredViewAsType(source, R.id.tv_warn_mid, "field 'tvWarnMid'", TextView.class);
    target.tvWarnHigh = Utils.findRequiredViewAsType(source, R.id.tv_warn_high, "field 'tvWarnHigh'", TextView.class);
  }

  @Override
  public void unbind() {
    EmptyFragment target = this.target;
    // Clearing target first makes a second unbind fail with IllegalStateException instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.superRecyclerView = null;
    target.popTender = null;
    target.popDate = null;
    target.popMaterial = null;
    target.popMore = null;
    target.headLayout = null;
    target.linWarnTotal = null;
    target.linWarnSmall = null;
    target.linWarnMid = null;
    target.linWarnHigh = null;
    target.ivWarnSmall = null;
    target.ivWarnMid = null;
    target.ivWarnHigh = null;
    target.tvWarnSmall = null;
    target.tvWarnMid = null;
    target.tvWarnHigh = null;

    // Removing the listeners stops the row views from holding a reference back to the fragment.
    linWarnSmallView.setOnClickListener(null);
    linWarnSmallView = null;
    linWarnMidView.setOnClickListener(null);
    linWarnMidView = null;
    linWarnHighView.setOnClickListener(null);
    linWarnHighView = null;
  }
}
