/*
 * Plain stand-in for MPAndroidChart v3.1 (not served here), written for this app's calls only.
 * A chart keeps the data, formatters and settings it is given and reports them back; it draws nothing.
 * No setting feeds it.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

import java.util.List;

public class PieDataSet extends DataSet<PieEntry> implements IPieDataSet {

    public enum ValuePosition { INSIDE_SLICE, OUTSIDE_SLICE }

    public PieDataSet(List<PieEntry> entries, String label) {
        super(entries, label);
    }

    public void setSliceSpace(float value) {
        settings.put("SliceSpace", value);
    }

    public void setSelectionShift(float value) {
        settings.put("SelectionShift", value);
    }

    public void setValueLinePart1OffsetPercentage(float value) {
        settings.put("ValueLinePart1OffsetPercentage", value);
    }

    public void setValueLinePart1Length(float value) {
        settings.put("ValueLinePart1Length", value);
    }

    public void setValueLinePart2Length(float value) {
        settings.put("ValueLinePart2Length", value);
    }

    public void setValueLineWidth(float value) {
        settings.put("ValueLineWidth", value);
    }

    public void setValueLineColor(int value) {
        settings.put("ValueLineColor", value);
    }

    public void setUsingSliceColorAsValueLineColor(boolean value) {
        settings.put("UsingSliceColorAsValueLineColor", value);
    }

    public void setXValuePosition(ValuePosition value) {
        settings.put("XValuePosition", value);
    }

    public void setYValuePosition(ValuePosition value) {
        settings.put("YValuePosition", value);
    }
}
