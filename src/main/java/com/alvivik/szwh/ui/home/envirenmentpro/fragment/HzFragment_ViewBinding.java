/*
 * Links HzFragment's two bar charts and its pie chart to views in an inflated layout by id, and
 * releases them again on unbind.
 */
package com.alvivik.szwh.ui.home.envirenmentpro.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.alvivik.szwh.R;

public class HzFragment_ViewBinding implements Unbinder {
    private HzFragment target;

    public HzFragment_ViewBinding(HzFragment target, View source) {
        this.target = target;

        // Each lookup throws if its id is absent or the view is not the requested chart type, so
        // the layout must supply all three views.
        target.barChartHz = Utils.findRequiredViewAsType(source, R.id.barchart_hz_analyse, "field 'barChartHz'", BarChart.class);
        target.barChartBn = Utils.findRequiredViewAsType(source, R.id.barchart_hz_bname, "field 'barChartBn'", BarChart.class);
        target.pieChart = Utils.findRequiredViewAsType(source, R.id.piechart_hz_bname, "field 'pieChart'", PieChart.class);
    }

    @Override
    public void unbind() {
        HzFragment target = this.target;
        // target is cleared before the fields, so any later unbind call ends in this exception
        // instead of nulling the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.barChartHz = null;
        target.barChartBn = null;
        target.pieChart = null;
    }
}
