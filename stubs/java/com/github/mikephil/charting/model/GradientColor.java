/*
 * Plain stand-in for MPAndroidChart v3.1 (not served here), written for this app's calls only.
 * A chart keeps the data, formatters and settings it is given and reports them back; it draws nothing.
 * No setting feeds it.
 */
package com.github.mikephil.charting.model;

public class GradientColor {

    private final int startColor;
    private final int endColor;

    public GradientColor(int startColor, int endColor) {
        this.startColor = startColor;
        this.endColor = endColor;
    }

    public int getStartColor() {
        return startColor;
    }

    public int getEndColor() {
        return endColor;
    }
}
