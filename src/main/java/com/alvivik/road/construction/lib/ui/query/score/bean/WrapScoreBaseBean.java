/*
 * A generic wrapper in which T is whatever chart data type the caller picks. total stays a string,
 * so any numeric use must parse it first. getObjectName returns null.
 */
package com.alvivik.road.construction.lib.ui.query.score.bean;

import com.alvivik.baselib.base.BaseBean;

/**
 * 评分图表数据的外层：data 为图表数据，total 为合计
 */
public class WrapScoreBaseBean<T> extends BaseBean {

    private T data;
    private String total;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    @Override
    public String getObjectName() {
        return null;
    }
}
