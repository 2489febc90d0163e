/*
 * One point of a warning-type series: a date and a value, both strings, so any numeric use needs
 * parsing first.
 */
package com.alvivik.road.construction.lib.ui.query.score.bean;

import com.alvivik.baselib.base.BaseBean;

/**
 * 预警类型分析一点：日期与数值
 */
public class ReturnCommonAnalyseBean extends BaseBean {

    private String date;
    private String value;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String getObjectName() {
        return null;
    }
}
