/*
 * Serializable holder for the readout at a chart's vertical marker. The time and both line values
 * stay as text, so number formatting and null handling fall to the code that fills and shows it.
 */
package com.alvivik.szwh.ui.home.beamcons.detail;

import java.io.Serializable;

/**
 * 曲线图竖线处显示的时间和两条线的值
 */
public class VerticalBean implements Serializable {

    private String time;
    private String lineOne;
    private String lineTwo;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getLineOne() {
        return lineOne;
    }

    public void setLineOne(String lineOne) {
        this.lineOne = lineOne;
    }

    public String getLineTwo() {
        return lineTwo;
    }

    public void setLineTwo(String lineTwo) {
        this.lineTwo = lineTwo;
    }
}
