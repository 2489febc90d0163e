/*
 * Plain stand-in for MPAndroidChart v3.1 (not served here), written for this app's calls only.
 * A chart keeps the data, formatters and settings it is given and reports them back; it draws nothing.
 * No setting feeds it.
 */
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.DefaultValueFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.components.YAxis;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Keeps its entries, label, colours, formatter and every other setting it is given. */
public abstract class DataSet<T extends Entry> implements IDataSet<T> {

    protected final Map<String, Object> settings = new HashMap<>();
    private List<T> entries;
    private String label;
    private List<Integer> colors = new ArrayList<>();
    private ValueFormatter valueFormatter;
    private boolean drawValues = true;
    private YAxis.AxisDependency axisDependency = YAxis.AxisDependency.LEFT;

    /**
     * Unlike MPAndroidChart, no y minimum or maximum is computed from the entries here; a null
     * list still becomes an empty one, as there.
     */
    public DataSet(List<T> entries, String label) {
        this.entries = entries == null ? new ArrayList<T>() : entries;
        this.label = label;
        colors.add(Color.rgb(140, 234, 255));
    }

    /** The value last given through the setter named "set" + name (e.g. "LineWidth"), or null. */
    public Object getSetting(String name) {
        return settings.get(name);
    }

    @Override
    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    @Override
    public List<T> getEntries() {
        return entries;
    }

    public void setValues(List<T> values) {
        entries = values == null ? new ArrayList<T>() : values;
    }

    @Override
    public int getEntryCount() {
        return entries.size();
    }

    @Override
    public T getEntryForIndex(int index) {
        return entries.get(index);
    }

    /**
     * Empty body here; MPAndroidChart recalculates the set's minimum and maximum values in this
     * call.
     */
    public void notifyDataSetChanged() {
    }

    @Override
    public List<Integer> getColors() {
        return colors;
    }

    public void setColor(int color) {
        colors = new ArrayList<>();
        colors.add(color);
    }

    public void setColors(List<Integer> colors) {
        this.colors = colors;
    }

    public void setColors(int... colors) {
        this.colors = new ArrayList<>();
        for (int c : colors) this.colors.add(c);
    }

    @Override
    public ValueFormatter getValueFormatter() {
        if (valueFormatter == null) valueFormatter = new DefaultValueFormatter(1);
        return valueFormatter;
    }

    @Override
    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }

    @Override
    public void setValueTextColor(int color) {
        // MPAndroidChart replaces its value colour list with this one colour; here the colour is
        // only recorded, and a stored ValueTextColors list stays.
        settings.put("ValueTextColor", color);
    }

    public void setValueTextColors(List<Integer> colors) {
        settings.put("ValueTextColors", colors);
    }

    @Override
    public void setValueTextSize(float size) {
        settings.put("ValueTextSize", size);
    }

    @Override
    public void setDrawValues(boolean enabled) {
        drawValues = enabled;
    }

    @Override
    public boolean isDrawValuesEnabled() {
        return drawValues;
    }

    public void setAxisDependency(YAxis.AxisDependency dependency) {
        axisDependency = dependency;
    }

    @Override
    public YAxis.AxisDependency getAxisDependency() {
        return axisDependency;
    }

    public void setFormSize(float size) {
        settings.put("FormSize", size);
    }

    public void setFormLineWidth(float width) {
        settings.put("FormLineWidth", width);
    }

    public void setDrawIcons(boolean enabled) {
        settings.put("DrawIcons", enabled);
    }

    public void setHighLightColor(int color) {
        settings.put("HighLightColor", color);
    }
}
