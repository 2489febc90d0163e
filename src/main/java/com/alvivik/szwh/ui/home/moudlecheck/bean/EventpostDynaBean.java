/*
 * Four strings bundled into one Serializable object: tenderId with its display name, and a start
 * and end time.
 */
package com.alvivik.szwh.ui.home.moudlecheck.bean;

import java.io.Serializable;

/**
 * 检测动态的筛选条件（由试验检测页发给动态列表）：标段和起止日期。
 */
public class EventpostDynaBean implements Serializable {

    /**
     * Carries both id and name, so a receiver can query by id and show the name without a second
     * lookup.
     */
    private String tenderId;
    private String tenderName;
    /**
     * Times are plain text; nothing here checks that startTime comes before endTime.
     */
    private String startTime;
    private String endTime;

    public String getTenderId() {
        return tenderId;
    }

    public void setTenderId(String tenderId) {
        this.tenderId = tenderId;
    }

    public String getTenderName() {
        return tenderName;
    }

    public void setTenderName(String tenderName) {
        this.tenderName = tenderName;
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
