/*
 * Holds the default filter for statistics: a tender id and a start and end date. All three are
 * plain strings kept as given, with no parsing or range check, and the class is Serializable so it
 * can be written out whole.
 */
package com.alvivik.szwh.ui.home.subgradeconstruction.bean;

import java.io.Serializable;

/**
 * 统计分析的默认查询条件：标段和起止日期。
 */
public class DatawithInfoBean implements Serializable {

    /**
     * Tender id used as the query filter; null until set.
     */
    private String tenderId;
    private String startTime;
    private String endTime;

    public String getTenderId() {
        return tenderId;
    }

    public void setTenderId(String tenderId) {
        this.tenderId = tenderId;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
