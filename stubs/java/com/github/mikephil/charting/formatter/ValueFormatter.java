/*
 * Plain stand-in for MPAndroidChart v3.1 (not served here), written for this app's calls only.
 * A chart keeps the data, formatters and settings it is given and reports them back; it draws nothing.
 * No setting feeds it.
 */
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

/** Turns values into the text a chart shows; subclasses override what they need. */
public abstract class ValueFormatter {

    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }

    /** The older form of an axis label; getAxisLabel goes through it. */
    public String getFormattedValue(float value, AxisBase axis) {
        return getFormattedValue(value);
    }

    public String getAxisLabel(float value, AxisBase axis) {
        return getFormattedValue(value, axis);
    }
}
