/*
 * One slice of the alert pie chart: a name, a value, a rate and a color. Value and rate are
 * strings, so parse them before drawing.
 */
package com.alvivik.szwh.ui.home.subgradeconstruction.bean;

import java.io.Serializable;

/**
 * 预警饼图的一块
 */
public class WarnChartBean implements Serializable {

    private String name;
    private String value;
    private String rate;
    /**
     * Int color, 0 when never set.
     */
    private int color;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }
}
