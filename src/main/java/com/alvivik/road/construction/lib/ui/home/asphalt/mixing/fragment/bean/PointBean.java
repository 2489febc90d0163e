/*
 * Both values are kept as unparsed strings and stay null until set or deserialized.
 */
package com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.bean;

import java.io.Serializable;

/**
 * 图表上的一个点：横轴文字与纵轴值
 */
public class PointBean implements Serializable {
    private String xaxis;
    private String yaxis;

    public String getXaxis() {
        return xaxis;
    }

    public String getYaxis() {
        return yaxis;
    }

    public void setXaxis(String xaxis) {
        this.xaxis = xaxis;
    }

    public void setYaxis(String yaxis) {
        this.yaxis = yaxis;
    }
}
