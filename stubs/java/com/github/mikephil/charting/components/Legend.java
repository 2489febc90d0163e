/*
 * Plain stand-in for MPAndroidChart v3.1 (not served here), written for this app's calls only.
 * A chart keeps the data, formatters and settings it is given and reports them back; it draws nothing.
 * No setting feeds it.
 */
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {

    public enum LegendForm { NONE, EMPTY, DEFAULT, SQUARE, CIRCLE, LINE }

    public enum LegendHorizontalAlignment { LEFT, CENTER, RIGHT }

    public enum LegendVerticalAlignment { TOP, CENTER, BOTTOM }

    public enum LegendOrientation { HORIZONTAL, VERTICAL }

    private LegendForm form = LegendForm.SQUARE;

    public void setForm(LegendForm form) {
        this.form = form;
    }

    public LegendForm getForm() {
        return form;
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment value) {
        settings.put("HorizontalAlignment", value);
    }

    public void setVerticalAlignment(LegendVerticalAlignment value) {
        settings.put("VerticalAlignment", value);
    }

    public void setOrientation(LegendOrientation value) {
        settings.put("Orientation", value);
    }

    public void setDrawInside(boolean value) {
        settings.put("DrawInside", value);
    }

    public void setWordWrapEnabled(boolean value) {
        settings.put("WordWrapEnabled", value);
    }

    public void setXEntrySpace(float value) {
        settings.put("XEntrySpace", value);
    }

    public void setYEntrySpace(float value) {
        settings.put("YEntrySpace", value);
    }

    public void setFormSize(float value) {
        settings.put("FormSize", value);
    }

    public void setStackSpace(float value) {
        settings.put("StackSpace", value);
    }

    public void setFormLineWidth(float value) {
        settings.put("FormLineWidth", value);
    }
}
