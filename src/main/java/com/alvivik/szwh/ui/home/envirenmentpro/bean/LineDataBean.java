/*
 * Pairs an MPAndroidChart LineData with its x-axis labels for one chart.
 */
package com.alvivik.szwh.ui.home.envirenmentpro.bean;

import com.github.mikephil.charting.data.LineData;

import java.util.List;

/**
 * 一张折线图的数据：曲线和与 x 下标对应的横轴文字。
 */
public class LineDataBean {

    private LineData lineData;
    /**
     * Label i belongs to x index i, so the list needs an entry for each x index used in lineData.
     */
    private List<String> xValues;

    public LineData getLineData() {
        return lineData;
    }

    public void setLineData(LineData lineData) {
        this.lineData = lineData;
    }

    public List<String> getxValues() {
        return xValues;
    }

    public void setxValues(List<String> xValues) {
        this.xValues = xValues;
    }
}
