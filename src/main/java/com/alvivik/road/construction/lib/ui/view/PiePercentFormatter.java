/*
 * Formats pie values as percentages with one decimal and digit grouping. When the chart does not
 * use percent values, each raw value is first divided by the sum of all entries.
 */
package com.alvivik.road.construction.lib.ui.view;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.DecimalFormat;

/**
 * 饼图的值显示为百分比：图表用百分比值（usePercentValues）时值本身即百分数，否则按占总数的比例算
 */
public class PiePercentFormatter extends ValueFormatter {

    private final DecimalFormat format = new DecimalFormat("###,###,##0.0");
    private final PieChart pieChart;

    public PiePercentFormatter(PieChart pieChart) {
        this.pieChart = pieChart;
    }

    @Override
    public String getFormattedValue(float value) {
        if (pieChart != null && !pieChart.isUsePercentValuesEnabled() && pieChart.getData() != null) {
            float total = 0;
            for (PieEntry entry : pieChart.getData().getDataSet().getEntries()) {
                total += entry.getY();
            }
            // Example: entries 30 and 90 sum to 120, so 30 shows as "25.0%"; when the total is
            // zero, the value shows as "0.0%".
            value = total == 0 ? 0 : value / total * 100f;
        }
        return format.format(value) + "%";
    }
}
