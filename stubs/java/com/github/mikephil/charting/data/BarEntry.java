/*
 * Plain stand-in for MPAndroidChart v3.1 (not served here), written for this app's calls only.
 * A chart keeps the data, formatters and settings it is given and reports them back; it draws nothing.
 * No setting feeds it.
 */
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {

    private float[] yVals;

    public BarEntry(float x, float y) {
        super(x, y);
    }

    /** A stacked bar: y is the sum of the values. */
    public BarEntry(float x, float[] vals) {
        super(x, sum(vals));
        yVals = vals;
    }

    public float[] getYVals() {
        return yVals;
    }

    public boolean isStacked() {
        return yVals != null;
    }

    private static float sum(float[] vals) {
        float s = 0;
        if (vals != null) for (float v : vals) s += v;
        return s;
    }
}
