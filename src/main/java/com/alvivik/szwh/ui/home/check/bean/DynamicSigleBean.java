/*
 * Serializable wrapper for a single-index scatter chart: one list of series, each a SeriesNameBean
 * holding its name and points. The list is null until set.
 */
package com.alvivik.szwh.ui.home.check.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 单指标动态分析：各系列的散点。
 */
public class DynamicSigleBean implements Serializable {

    private List<SeriesNameBean> seriesName;

    public List<SeriesNameBean> getSeriesName() {
        return seriesName;
    }

    public void setSeriesName(List<SeriesNameBean> seriesName) {
        this.seriesName = seriesName;
    }
}
