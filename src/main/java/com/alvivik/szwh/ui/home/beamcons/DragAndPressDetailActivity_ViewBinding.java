/*
 * Generated view binding that looks up the three chart views by id and stores them in the
 * activity's fields, then sets them back to null on unbind.
 */
package com.alvivik.szwh.ui.home.beamcons;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.alvivik.szwh.R;

public class DragAndPressDetailActivity_ViewBinding implements Unbinder {
    private DragAndPressDetailActivity target;

    public DragAndPressDetailActivity_ViewBinding(DragAndPressDetailActivity target) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public DragAndPressDetailActivity_ViewBinding(DragAndPressDetailActivity target, View source) {
        this.target = target;

        // Throws if the id is missing or the view is not a BarChart; the quoted field name is used
        // in that error.
        target.chartMonthlyStatistics = Utils.findRequiredViewAsType(source, R.id.bar_chart_monthly_statistics, "field 'chartMonthlyStatistics'", BarChart.class);
        target.chartDragQuality = Utils.findRequiredViewAsType(source, R.id.pie_chart_drag_quality, "field 'chartDragQuality'", PieChart.class);
        target.chartPressQuality = Utils.findRequiredViewAsType(source, R.id.pie_chart_press_quality, "field 'chartPressQuality'", PieChart.class);
    }

    @Override
    public void unbind() {
        DragAndPressDetailActivity target = this.target;
        // A second unbind throws, because target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.chartMonthlyStatistics = null;
        target.chartDragQuality = null;
        target.chartPressQuality = null;
    }
}
