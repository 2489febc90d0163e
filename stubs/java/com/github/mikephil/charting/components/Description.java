/*
 * Plain stand-in for MPAndroidChart v3.1 (not served here), written for this app's calls only.
 * A chart keeps the data, formatters and settings it is given and reports them back; it draws nothing.
 * No setting feeds it.
 */
package com.github.mikephil.charting.components;

import android.graphics.Paint;

public class Description extends ComponentBase {

    private String text = "Description Label";

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    /** Where the text is drawn, in pixels from the chart's top left. */
    public void setPosition(float x, float y) {
        settings.put("Position", new float[]{x, y});
    }

    public void setTextAlign(Paint.Align align) {
        settings.put("TextAlign", align);
    }
}
