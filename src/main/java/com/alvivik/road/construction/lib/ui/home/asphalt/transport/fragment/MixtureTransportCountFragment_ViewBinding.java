/*
 * Connects MixtureTransportCountFragment's bar chart, line chart and two ChartTitleLayout headers
 * to views found under a given root view, and clears those fields again on unbind.
 */
package com.alvivik.road.construction.lib.ui.home.asphalt.transport.fragment;

import android.view.View;

import com.alvivik.road.construction.lib.ui.view.ChartTitleLayout;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.alvivik.road.construction.lib.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MixtureTransportCountFragment_ViewBinding implements Unbinder {
  private MixtureTransportCountFragment target;

  @UiThread
  public MixtureTransportCountFragment_ViewBinding(MixtureTransportCountFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from the layout or the view has a
    // different class. The layout must therefore contain all four ids with exactly these view
    // types.
    target.barChart = Utils.findRequiredViewAsType(source, R.id.bar_chart, "field 'barChart'", BarChart.class);
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'lineChart'", LineChart.class);
    target.titleLayoutTop = Utils.findRequiredViewAsType(source, R.id.title_layout_top, "field 'titleLayoutTop'", ChartTitleLayout.class);
    target.titleLayoutBottom = Utils.findRequiredViewAsType(source, R.id.title_layout_bottom, "field 'titleLayoutBottom'", ChartTitleLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MixtureTransportCountFragment target = this.target;
    // A second unbind throws instead of silently clearing again. target is nulled before the
    // fields, so the binding drops its fragment reference first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are null, the fragment must not touch its charts or titles until it is
    // bound again.
    target.barChart = null;
    target.lineChart = null;
    target.titleLayoutTop = null;
    target.titleLayoutBottom = null;
  }
}
