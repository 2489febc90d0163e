/*
 * Holds four public String query fields with no accessors; getObjectName returns null.
 */
package com.alvivik.road.construction.lib.ui.query.quality.bean;

import com.alvivik.baselib.base.BaseBean;

/**
 * 日报、周报的查询条件：标段、起止日期（yyyy-MM-dd）、模块（0 沥青，1 水稳，2 全部）
 */
public class QueryReportParamBean extends BaseBean {
    public String tenderId;
    public String startDate;
    public String endDate;
    public String moduleType;

    @Override
    public String getObjectName() {
        return null;
    }
}
