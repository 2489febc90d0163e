/*
 * Finds the history-analysis fragment's list, chart and container views in an inflated view tree
 * and assigns them to the fragment's fields. It sets no click handlers. Each lookup throws when an
 * id is missing or the view's class does not match the requested type. There is no constructor
 * that takes only the fragment, so the caller passes the root view it has already inflated. unbind
 * nulls all nineteen fields once, and a second call throws.
 */
package com.alvivik.road.construction.lib.ui.home.asphalt.compaction.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.alvivik.baselib.ui.BounceScrollView;
import com.alvivik.road.construction.lib.R;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

public class CompactionHistoryAnalyseFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and that null is what turns a repeated unbind into an
     * IllegalStateException.
     */
    private CompactionHistoryAnalyseFragment target;


    /**
     * source is the root of the fragment's inflated layout, so the constructor can only run after
     * inflation.
     */
    public CompactionHistoryAnalyseFragment_ViewBinding(CompactionHistoryAnalyseFragment target, View source) {
        this.target = target;

        // Two lists are bound with different types: this one as a plain RecyclerView and
        // dataRecyclerView as a SuperRecyclerView. Each XML view must be that class or a subclass
        // of it, or the cast fails.
        target.tagRecyclerView = Utils.findRequiredViewAsType(source, R.id.tag_recycler, "field 'tagRecyclerView'", RecyclerView.class);
        target.layoutChartView = Utils.findRequiredViewAsType(source, R.id.layout_chart_view, "field 'layoutChartView'", BounceScrollView.class);
        target.layoutChartTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutChartTitle'", LinearLayout.class);

        target.layoutRecycler = Utils.findRequiredViewAsType(source, R.id.layout_recycler, "field 'layoutRecycler'", LinearLayout.class);
        target.layoutRecyclerTop = Utils.findRequiredViewAsType(source, R.id.layout_recycler_top, "field 'layoutRecyclerTop'", LinearLayout.class);
        target.dataRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_list, "field 'dataRecyclerView'", SuperRecyclerView.class);

        // A text view and six charts, typed as LineChart or BarChart to match the chart class that
        // each id uses in the layout.
        target.tvTemperature = Utils.findRequiredViewAsType(source, R.id.tv_temperature, "field 'tvTemperature'", TextView.class);
        target.lineChartVelocity = Utils.findRequiredViewAsType(source, R.id.line_chart_velocity, "field 'lineChartVelocity'", LineChart.class);
        target.barChartTemp = Utils.findRequiredViewAsType(source, R.id.bar_chart_temp, "field 'barChartTemp'", BarChart.class);
        target.barChartCounts = Utils.findRequiredViewAsType(source, R.id.bar_chart_counts, "field 'barChartCounts'", BarChart.class);
        target.lineChart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'lineChart'", LineChart.class);
        target.lineChartTemp = Utils.findRequiredViewAsType(source, R.id.line_chart_temp, "field 'lineChartTemp'", LineChart.class);
        target.lineChartCounts = Utils.findRequiredViewAsType(source, R.id.line_chart_counts, "field 'lineChartCounts'", LineChart.class);

        // The six containers have ids that echo the six chart names, for example
        // layout_bar_chart_temp next to bar_chart_temp.
        target.layoutLineChartVelocity = Utils.findRequiredViewAsType(source, R.id.layout_line_chart_velocity, "field 'layoutLineChartVelocity'", LinearLayout.class);
        target.layoutBarChartTemp = Utils.findRequiredViewAsType(source, R.id.layout_bar_chart_temp, "field 'layoutBarChartTemp'", LinearLayout.class);
        target.layoutBarChartCounts = Utils.findRequiredViewAsType(source, R.id.layout_bar_chart_counts, "field 'layoutBarChartCounts'", LinearLayout.class);
        target.layoutLineChart = Utils.findRequiredViewAsType(source, R.id.layout_line_chart, "field 'layoutLineChart'", LinearLayout.class);
        target.layoutLineChartTemp = Utils.findRequiredViewAsType(source, R.id.layout_line_chart_temp, "field 'layoutLineChartTemp'", LinearLayout.class);
        target.layoutLineChartCounts = Utils.findRequiredViewAsType(source, R.id.layout_line_chart_counts, "field 'layoutLineChartCounts'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Copies the target to a local and clears the field first, so the guard trips on any later
        // call.
        CompactionHistoryAnalyseFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling every view field stops the fragment from holding its old view tree after unbind.
        // Nothing else needs undoing because no listeners were attached.
        target.tagRecyclerView = null;
        target.layoutChartView = null;
        target.layoutChartTitle = null;
        target.layoutRecycler = null;
        target.layoutRecyclerTop = null;
        target.dataRecyclerView = null;

        target.tvTemperature = null;
        target.lineChartVelocity = null;
        target.barChartTemp = null;
        target.barChartCounts = null;
        target.lineChart = null;
        target.lineChartTemp = null;
        target.lineChartCounts = null;

        target.layoutLineChartVelocity = null;
        target.layoutBarChartTemp = null;
        target.layoutBarChartCounts = null;
        target.layoutLineChart = null;
        target.layoutLineChartTemp = null;
        target.layoutLineChartCounts = null;
    }
}
