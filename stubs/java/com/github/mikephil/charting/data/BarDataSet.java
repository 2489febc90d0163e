/*
 * Plain stand-in for MPAndroidChart v3.1 (not served here), written for this app's calls only.
 * A chart keeps the data, formatters and settings it is given and reports them back; it draws nothing.
 * No setting feeds it.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.model.GradientColor;

import java.util.List;

public class BarDataSet extends DataSet<BarEntry> implements IBarDataSet {

    private String[] stackLabels = new String[0];
    private List<GradientColor> gradientColors;

    public BarDataSet(List<BarEntry> entries, String label) {
        super(entries, label);
    }

    public void setStackLabels(String[] labels) {
        stackLabels = labels;
    }

    public String[] getStackLabels() {
        return stackLabels;
    }

    public void setGradientColors(List<GradientColor> colors) {
        gradientColors = colors;
    }

    public List<GradientColor> getGradientColors() {
        return gradientColors;
    }

    /** Whether the bars get rounded corners. */
    public void setRadius(boolean value) {
        settings.put("Radius", value);
    }

    /** The radius of the bars' rounded corners. */
    public void setFilletRadius(float value) {
        settings.put("FilletRadius", value);
    }

    public void setBarBorderColor(int value) {
        settings.put("BarBorderColor", value);
    }

    public void setBarBorderWidth(float value) {
        settings.put("BarBorderWidth", value);
    }

    public void setBarShadowColor(int value) {
        settings.put("BarShadowColor", value);
    }
}
