package com.alvivik.road.construction.lib.view.bean;

import java.io.Serializable;

public class PointValue implements Serializable {
    private String xValue;
    private float yValue;

    public void setxValue(String xValue) {
        this.xValue = xValue;
    }

    public void setyValue(float yValue) {
        this.yValue = yValue;
    }
}
