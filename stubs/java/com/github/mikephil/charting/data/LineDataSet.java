/*
 * Plain stand-in for MPAndroidChart v3.1 (not served here), written for this app's calls only.
 * A chart keeps the data, formatters and settings it is given and reports them back; it draws nothing.
 * No setting feeds it.
 */
package com.github.mikephil.charting.data;

import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineDataSet extends DataSet<Entry> implements ILineDataSet {

    public enum Mode { LINEAR, STEPPED, CUBIC_BEZIER, HORIZONTAL_BEZIER }

    private Mode mode = Mode.LINEAR;
    private IFillFormatter fillFormatter;

    public LineDataSet(List<Entry> entries, String label) {
        super(entries, label);
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public Mode getMode() {
        return mode;
    }

    public void setFillFormatter(IFillFormatter formatter) {
        // Null is kept here, so getFillFormatter can return null; MPAndroidChart puts in its
        // default fill formatter instead.
        fillFormatter = formatter;
    }

    public IFillFormatter getFillFormatter() {
        return fillFormatter;
    }

    public void setCubicIntensity(float value) {
        // Stored as given; MPAndroidChart clamps the intensity to between 0.05 and 1.
        settings.put("CubicIntensity", value);
    }

    public void setDrawFilled(boolean value) {
        settings.put("DrawFilled", value);
    }

    public void setFillDrawable(Drawable value) {
        settings.put("FillDrawable", value);
    }

    public void setFillColor(int value) {
        settings.put("FillColor", value);
    }

    public void setFillAlpha(int value) {
        settings.put("FillAlpha", value);
    }

    public void setLineWidth(float value) {
        settings.put("LineWidth", value);
    }

    public void setCircleColor(int value) {
        settings.put("CircleColor", value);
    }

    public void setCircleRadius(float value) {
        settings.put("CircleRadius", value);
    }

    public void setCircleHoleRadius(float value) {
        settings.put("CircleHoleRadius", value);
    }

    public void setCircleHoleColor(int value) {
        settings.put("CircleHoleColor", value);
    }

    public void setDrawCircles(boolean value) {
        settings.put("DrawCircles", value);
    }

    public void setDrawCircleHole(boolean value) {
        settings.put("DrawCircleHole", value);
    }
}
