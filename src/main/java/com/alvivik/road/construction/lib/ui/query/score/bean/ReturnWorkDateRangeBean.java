/*
 * Holds startDate and endDate as plain strings that stay null until set. Nothing here parses them
 * or checks that the start comes before the end. getObjectName returns null.
 */
package com.alvivik.road.construction.lib.ui.query.score.bean;

import com.alvivik.baselib.base.BaseBean;

/**
 * 有数据的日期范围
 */
public class ReturnWorkDateRangeBean extends BaseBean {

    private String startDate;
    private String endDate;

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    @Override
    public String getObjectName() {
        return null;
    }
}
