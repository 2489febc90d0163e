/*
 * Plain stand-in for MPAndroidChart v3.1 (not served here), written for this app's calls only.
 * A chart keeps the data, formatters and settings it is given and reports them back; it draws nothing.
 * No setting feeds it.
 */
package com.github.mikephil.charting.components;

public class LimitLine extends ComponentBase {

    private final float limit;
    private final String label;

    public LimitLine(float limit, String label) {
        this.limit = limit;
        this.label = label;
    }

    public float getLimit() {
        return limit;
    }

    public String getLabel() {
        return label;
    }

    public void setLineColor(int color) {
        settings.put("LineColor", color);
    }

    public void setLineWidth(float width) {
        settings.put("LineWidth", width);
    }

    public void enableDashedLine(float lineLength, float spaceLength, float phase) {
        settings.put("DashedLine", new float[]{lineLength, spaceLength, phase});
    }
}
