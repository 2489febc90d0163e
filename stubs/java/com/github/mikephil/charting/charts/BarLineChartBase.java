/*
 * Plain stand-in for MPAndroidChart v3.1 (not served here), written for this app's calls only.
 * A chart keeps the data, formatters and settings it is given and reports them back; it draws nothing
 * but its no-data text. No setting feeds it.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

/** A chart with x and y axes: keeps both y axes, the zoom and the visible range it is given. */
public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {

    private final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private final float[] zoom = {1f, 1f};

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    /** Multiplies the zoom (setting "Zoom": x and y factors) by these factors; the centre is not kept. */
    public void zoom(float scaleX, float scaleY, float x, float y) {
        zoom[0] *= scaleX;
        zoom[1] *= scaleY;
        settings.put("Zoom", zoom.clone());
        invalidate();
    }

    public void setVisibleXRangeMaximum(float range) {
        settings.put("VisibleXRangeMaximum", range);
    }

    public void setVisibleXRangeMinimum(float range) {
        settings.put("VisibleXRangeMinimum", range);
    }

    public void moveViewToX(float x) {
        settings.put("MoveViewToX", x);
    }

    public void setDragEnabled(boolean enabled) {
        settings.put("DragEnabled", enabled);
    }

    public void setScaleEnabled(boolean enabled) {
        settings.put("ScaleEnabled", enabled);
    }

    public void setScaleXEnabled(boolean enabled) {
        settings.put("ScaleXEnabled", enabled);
    }

    public void setScaleYEnabled(boolean enabled) {
        settings.put("ScaleYEnabled", enabled);
    }

    public void setPinchZoom(boolean enabled) {
        settings.put("PinchZoom", enabled);
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        settings.put("DoubleTapToZoomEnabled", enabled);
    }

    public void setDrawGridBackground(boolean enabled) {
        settings.put("DrawGridBackground", enabled);
    }

    public void setDrawBorders(boolean enabled) {
        settings.put("DrawBorders", enabled);
    }
}
