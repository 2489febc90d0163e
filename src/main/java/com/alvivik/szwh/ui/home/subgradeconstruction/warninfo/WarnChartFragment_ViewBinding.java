/*
 * Binds the two pie chart views from the layout into WarnChartFragment's fields, and clears them
 * again on unbind.
 */
package com.alvivik.szwh.ui.home.subgradeconstruction.warninfo;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.alvivik.szwh.R;

public class WarnChartFragment_ViewBinding implements Unbinder {
  private WarnChartFragment target;

  public WarnChartFragment_ViewBinding(WarnChartFragment target, View source) {
    this.target = target;

    target.pieChartTender = Utils.findRequiredViewAsType(source, R.id.pie_chart_warn_tender, "field 'pieChartTender'", PieChart.class);
    target.pieChartParams = Utils.findRequiredViewAsType(source, R.id.pie_chart_warn_params, "field 'pieChartParams'", PieChart.class);
  }

  @Override
  public void unbind() {
    WarnChartFragment target = this.target;
    // A second unbind throws, because the first one drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pieChartTender = null;
    target.pieChartParams = null;
  }
}
