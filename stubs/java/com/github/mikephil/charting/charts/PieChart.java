/*
 * Plain stand-in for MPAndroidChart v3.1 (not served here), written for this app's calls only.
 * A chart keeps the data, formatters and settings it is given and reports them back; it draws nothing
 * but its no-data text. No setting feeds it.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

/** A pie: a highlight's x is the index of the slice. */
public class PieChart extends Chart<PieData> {

    private boolean usePercentValues;
    private CharSequence centerText = "";

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public Entry getEntryForHighlight(Highlight h) {
        IPieDataSet set = mData == null ? null : mData.getDataSet();
        int i = (int) h.getX();
        // A slice index below zero or past the last slice gives null here, where the library's
        // PieData hands it straight to getEntryForIndex, which throws.
        return set == null || i < 0 || i >= set.getEntryCount() ? null : set.getEntryForIndex(i);
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public boolean isUsePercentValuesEnabled() {
        return usePercentValues;
    }

    public void setCenterText(CharSequence text) {
        centerText = text == null ? "" : text;
    }

    public CharSequence getCenterText() {
        return centerText;
    }

    /**
     * This and each setter below only record the value for getSetting, where the library draws
     * with it.
     */
    public void setDrawCenterText(boolean enabled) {
        settings.put("DrawCenterText", enabled);
    }

    public void setCenterTextColor(int color) {
        settings.put("CenterTextColor", color);
    }

    public void setDrawHoleEnabled(boolean enabled) {
        settings.put("DrawHoleEnabled", enabled);
    }

    public void setHoleColor(int color) {
        settings.put("HoleColor", color);
    }

    public void setHoleRadius(float percent) {
        settings.put("HoleRadius", percent);
    }

    public void setTransparentCircleColor(int color) {
        settings.put("TransparentCircleColor", color);
    }

    public void setTransparentCircleAlpha(int alpha) {
        settings.put("TransparentCircleAlpha", alpha);
    }

    public void setTransparentCircleRadius(float percent) {
        settings.put("TransparentCircleRadius", percent);
    }

    public void setDrawEntryLabels(boolean enabled) {
        settings.put("DrawEntryLabels", enabled);
    }

    public void setEntryLabelColor(int color) {
        settings.put("EntryLabelColor", color);
    }

    public void setEntryLabelTextSize(float size) {
        settings.put("EntryLabelTextSize", size);
    }

    public void setRotationAngle(float angle) {
        settings.put("RotationAngle", angle);
    }

    public void setRotationEnabled(boolean enabled) {
        settings.put("RotationEnabled", enabled);
    }
}
