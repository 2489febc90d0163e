/*
 * Butter Knife binding that wires six views in the fragment's layout to
 * IntegrateQueryFragment.onClick and assigns none of the fragment's fields. Each view is found
 * with findRequiredView, which throws if the id is absent, and is kept in a field only so unbind
 * can detach its listener. Each listener is a debouncing wrapper that passes the clicked view to
 * onClick, where its id picks the activity.
 */
package com.alvivik.road.construction.lib.ui.query;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvivik.road.construction.lib.R;

public class IntegrateQueryFragment_ViewBinding implements Unbinder {
  private IntegrateQueryFragment target;

  /**
   * Six fields mirror the six listeners. Adding a button means adding a lookup in the constructor
   * and a matching clear in unbind.
   */
  private View tvWarningQueryView;

  private View tvProgressQueryView;

  private View tvScoreQueryView;

  private View tvProjectDailyReportView;

  private View tvProjectWeekReportView;

  private View tvProjectVideoView;

  public IntegrateQueryFragment_ViewBinding(final IntegrateQueryFragment target, View source) {
    this.target = target;

    View view;
    // The "method 'onClick'" text only appears in the exception message when the view is missing.
    view = Utils.findRequiredView(source, R.id.tv_warning_query, "method 'onClick'");
    tvWarningQueryView = view;
    // The anonymous listener captures the final target parameter, not the field, so nulling the
    // field alone would not release the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_progress_query, "method 'onClick'");
    tvProgressQueryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_score_query, "method 'onClick'");
    tvScoreQueryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_project_daily_report, "method 'onClick'");
    tvProjectDailyReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_project_week_report, "method 'onClick'");
    tvProjectWeekReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_project_video, "method 'onClick'");
    tvProjectVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // No local copy is needed here because unbind never touches the fragment's fields. A second
    // call still throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing each listener releases that listener's captured reference to the fragment, and
    // nulling the field releases the view.
    tvWarningQueryView.setOnClickListener(null);
    tvWarningQueryView = null;
    tvProgressQueryView.setOnClickListener(null);
    tvProgressQueryView = null;
    tvScoreQueryView.setOnClickListener(null);
    tvScoreQueryView = null;
    tvProjectDailyReportView.setOnClickListener(null);
    tvProjectDailyReportView = null;
    tvProjectWeekReportView.setOnClickListener(null);
    tvProjectWeekReportView = null;
    tvProjectVideoView.setOnClickListener(null);
    tvProjectVideoView = null;
  }
}
