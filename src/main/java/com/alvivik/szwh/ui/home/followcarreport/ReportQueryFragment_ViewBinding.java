/*
 * Binds ReportQueryFragment's list and two text views by id, and sends taps on the filter link to
 * the fragment's onClick through a debouncing listener. unbind() may run only once. It clears the
 * fields and the listener and drops the fragment, and a second call throws IllegalStateException.
 */
package com.alvivik.szwh.ui.home.followcarreport;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvivik.szwh.R;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

public class ReportQueryFragment_ViewBinding implements Unbinder {
  private ReportQueryFragment target;

  /**
   * The view is kept only so unbind() can remove its click listener.
   */
  private View textClickOptionView;

  public ReportQueryFragment_ViewBinding(final ReportQueryFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, so the layout
    // must keep these ids.
    target.superRecyclerView = Utils.findRequiredViewAsType(source, R.id.super_query_view, "field 'superRecyclerView'", SuperRecyclerView.class);
    target.textRecord = Utils.findRequiredViewAsType(source, R.id.text_yp_record, "field 'textRecord'", TextView.class);
    target.textCondition = Utils.findRequiredViewAsType(source, R.id.tv_content_data, "field 'textCondition'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_click_option, "method 'onClick'");
    textClickOptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReportQueryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.superRecyclerView = null;
    target.textRecord = null;
    target.textCondition = null;

    // Removing the listener keeps the view from still holding the fragment through the anonymous
    // click handler.
    textClickOptionView.setOnClickListener(null);
    textClickOptionView = null;
  }
}
