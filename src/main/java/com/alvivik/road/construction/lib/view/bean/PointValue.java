/*
 * One chart point: a text label for the horizontal axis and a float value that CurveChartView
 * scales against maxValue.
 */
package com.alvivik.road.construction.lib.view.bean;

import java.io.Serializable;

/**
 * 曲线上的一个点：横轴文字与纵轴值
 */
public class PointValue implements Serializable {
    private String xValue;
    private float yValue;

    public String getxValue() {
        return xValue;
    }

    public void setxValue(String xValue) {
        this.xValue = xValue;
    }

    public float getyValue() {
        return yValue;
    }

    public void setyValue(float yValue) {
        this.yValue = yValue;
    }
}
