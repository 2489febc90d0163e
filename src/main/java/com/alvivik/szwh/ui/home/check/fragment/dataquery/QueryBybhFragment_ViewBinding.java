/*
 * Looks up the fragment's four view fields in the inflated layout by id and type, routing clicks
 * on the option text to the fragment's onClick. unbind nulls those fields and detaches the
 * listener, and can only run once per binding.
 */
package com.alvivik.szwh.ui.home.check.fragment.dataquery;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvivik.szwh.R;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

public class QueryBybhFragment_ViewBinding implements Unbinder {
  private QueryBybhFragment target;

  /**
   * Holds the clicked view so unbind can detach its listener after the field on the fragment has
   * been cleared.
   */
  private View view2131299304;

  public QueryBybhFragment_ViewBinding(final QueryBybhFragment target, View source) {
    this.target = target;

    View view;
    target.superRecyclerView = Utils.findRequiredViewAsType(source, R.id.super_query_view, "field 'superRecyclerView'", SuperRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.text_click_option, "field 'textOption' and method 'onClick'");
    target.textOption = Utils.castView(view, R.id.text_click_option, "field 'textOption'", TextView.class);
    view2131299304 = view;
    // The debouncing listener filters rapid repeated taps before calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textCondition = Utils.findRequiredViewAsType(source, R.id.tv_content_data, "field 'textCondition'", TextView.class);
    target.textRecord = Utils.findRequiredViewAsType(source, R.id.text_yp_record, "field 'textRecord'", TextView.class);
  }

  @Override
  public void unbind() {
    QueryBybhFragment target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.superRecyclerView = null;
    target.textOption = null;
    target.textCondition = null;
    target.textRecord = null;

    view2131299304.setOnClickListener(null);
    view2131299304 = null;
  }
}
