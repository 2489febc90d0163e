/*
 * Binds the fragment's five views from the given root view and routes taps on tvType to the
 * fragment's onClick through ButterKnife's DebouncingOnClickListener, which filters rapid repeated
 * clicks. unbind nulls every field, detaches that click listener and may run only once.
 */
package com.alvivik.szwh.ui.home.beamcons.detail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvivik.szwh.R;

public class HoleDragDataTableFragment_ViewBinding implements Unbinder {
  private HoleDragDataTableFragment target;

  /**
   * Kept here so unbind can still remove the listener after the fragment's tvType field has been
   * nulled.
   */
  private View tvTypeView;

  public HoleDragDataTableFragment_ViewBinding(final HoleDragDataTableFragment target,
      View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click binding; if the view is missing, the lookup
    // throws an exception whose message includes this description.
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onClick'");
    target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", TextView.class);
    tvTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", LinearLayout.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.tableLayout = Utils.findRequiredViewAsType(source, R.id.table_layout, "field 'tableLayout'", TableLayout.class);
  }

  @Override
  public void unbind() {
    HoleDragDataTableFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind call fail the null check above.
    this.target = null;

    target.tvType = null;
    target.layoutTitle = null;
    target.viewLine = null;
    target.scrollView = null;
    target.tableLayout = null;

    // Removing the listener stops the view from holding the fragment through the anonymous
    // listener after unbind.
    tvTypeView.setOnClickListener(null);
    tvTypeView = null;
  }
}
