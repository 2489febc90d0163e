/*
 * Plain stand-in for MPAndroidChart v3.1 (not served here), written for this app's calls only.
 * A chart keeps the data, formatters and settings it is given and reports them back; it draws nothing.
 * No setting feeds it.
 */
package com.github.mikephil.charting.utils;

public class MPPointF {

    public float x;
    public float y;

    public MPPointF() {
    }

    public MPPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
