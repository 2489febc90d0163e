/*
 * Plain stand-in for MPAndroidChart v3.1 (not served here), written for this app's calls only.
 * A chart keeps the data, formatters and settings it is given and reports them back; it draws nothing.
 * No setting feeds it.
 */
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.DefaultValueFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

public abstract class AxisBase extends ComponentBase {

    private ValueFormatter valueFormatter;
    private final List<LimitLine> limitLines = new ArrayList<>();
    protected float mAxisMinimum = Float.NaN;
    protected float mAxisMaximum = Float.NaN;
    private int labelCount = 6;

    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }

    /** The formatter given, else one with one decimal place. */
    public ValueFormatter getValueFormatter() {
        if (valueFormatter == null) valueFormatter = new DefaultValueFormatter(1);
        return valueFormatter;
    }

    /** The label this axis shows for a value, through its formatter. */
    public String getFormattedLabel(float value) {
        return getValueFormatter().getAxisLabel(value, this);
    }

    public void addLimitLine(LimitLine line) {
        limitLines.add(line);
    }

    public List<LimitLine> getLimitLines() {
        return limitLines;
    }

    public void setAxisMinimum(float min) {
        mAxisMinimum = min;
    }

    public void setAxisMaximum(float max) {
        mAxisMaximum = max;
    }

    /** Lets the minimum follow the data again. */
    public void resetAxisMinimum() {
        mAxisMinimum = Float.NaN;
    }

    /** Lets the maximum follow the data again. */
    public void resetAxisMaximum() {
        mAxisMaximum = Float.NaN;
    }

    public float getAxisMinimum() {
        return mAxisMinimum;
    }

    public float getAxisMaximum() {
        return mAxisMaximum;
    }

    public void setLabelCount(int count) {
        labelCount = count;
    }

    public void setLabelCount(int count, boolean force) {
        labelCount = count;
        settings.put("ForceLabels", force);
    }

    public int getLabelCount() {
        return labelCount;
    }

    public void setGranularity(float granularity) {
        settings.put("Granularity", granularity);
    }

    public void setDrawGridLines(boolean enabled) {
        settings.put("DrawGridLines", enabled);
    }

    public void setDrawAxisLine(boolean enabled) {
        settings.put("DrawAxisLine", enabled);
    }

    public void setDrawLabels(boolean enabled) {
        settings.put("DrawLabels", enabled);
    }

    public void setDrawLimitLinesBehindData(boolean enabled) {
        settings.put("DrawLimitLinesBehindData", enabled);
    }

    public void setAxisLineWidth(float width) {
        settings.put("AxisLineWidth", width);
    }

    public void setCenterAxisLabels(boolean enabled) {
        settings.put("CenterAxisLabels", enabled);
    }
}
