/*
 * Plain stand-in for MPAndroidChart v3.1 (not served here), written for this app's calls only.
 * A chart keeps the data, formatters and settings it is given and reports them back; it draws nothing.
 * No setting feeds it.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.charts.ScatterChart;
import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet;

import java.util.List;

public class ScatterDataSet extends DataSet<Entry> implements IScatterDataSet {

    public ScatterDataSet(List<Entry> entries, String label) {
        super(entries, label);
    }

    public void setScatterShape(ScatterChart.ScatterShape shape) {
        settings.put("ScatterShape", shape);
    }

    public void setScatterShapeHoleRadius(float value) {
        settings.put("ScatterShapeHoleRadius", value);
    }

    public void setScatterShapeHoleColor(int value) {
        settings.put("ScatterShapeHoleColor", value);
    }

    public void setScatterShapeSize(float value) {
        settings.put("ScatterShapeSize", value);
    }
}
