/*
 * Looks up the fragment's tag list, chart title, two charts and detail list in an inflated view by
 * resource id and writes them into its fields, then nulls those fields again on unbind. The
 * constructor needs the fragment's layout to be already inflated into source, because every lookup
 * is required, and unbind may run only once per binding.
 */
package com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import com.alvivik.road.construction.lib.R;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds AHistoryFragment's tag bar, chart title, charts and detail list; subclasses' bindings call this first.
 */
public class AHistoryFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind uses null to detect a second call.
   */
  private AHistoryFragment target;

  @UiThread
  public AHistoryFragment_ViewBinding(AHistoryFragment target, View source) {
    this.target = target;

    // Butter Knife's required lookup throws when the id is missing or the view has another type;
    // the quoted text names the field in that error.
    target.tagRecyclerView = Utils.findRequiredViewAsType(source, R.id.tag_recycler, "field 'tagRecyclerView'", RecyclerView.class);
    // Bound as a plain View, so any view type under this id is accepted.
    target.layoutChartTitle = Utils.findRequiredView(source, R.id.layout_chart_title, "field 'layoutChartTitle'");
    target.tvChartTitle = Utils.findRequiredViewAsType(source, R.id.tv_chart_title, "field 'tvChartTitle'", TextView.class);
    target.barChart = Utils.findRequiredViewAsType(source, R.id.bar_chart, "field 'barChart'", BarChart.class);
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'lineChart'", LineChart.class);
    target.layoutDetailList = Utils.findRequiredView(source, R.id.layout_detail_list, "field 'layoutDetailList'");
    target.recyclerViewList = Utils.findRequiredViewAsType(source, R.id.recycler_view_list, "field 'recyclerViewList'", SuperRecyclerView.class);
    target.tvDetailInfo = Utils.findRequiredViewAsType(source, R.id.tv_detail_info, "field 'tvDetailInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AHistoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so a later unbind fails at the check
    // above.
    this.target = null;

    target.tagRecyclerView = null;
    target.layoutChartTitle = null;
    target.tvChartTitle = null;
    target.barChart = null;
    target.lineChart = null;
    target.layoutDetailList = null;
    target.recyclerViewList = null;
    target.tvDetailInfo = null;
  }
}
