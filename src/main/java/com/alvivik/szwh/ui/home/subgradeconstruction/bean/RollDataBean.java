/*
 * One rolling plan row: plan id, tender id and name, work area, start and end time, and the
 * assigned equipment as ids, names and a count. Every field is a string except the int id. It
 * extends BaseWithEmptyPageBean, so list code can handle it as that base type.
 */
package com.alvivik.szwh.ui.home.subgradeconstruction.bean;

import com.gallelor.base.BaseWithEmptyPageBean;

/**
 * 碾压计划
 */
public class RollDataBean extends BaseWithEmptyPageBean {

    /**
     * A primitive int, so an absent id reads as 0, while the string fields stay null.
     */
    private int id;
    private String tenderId;
    private String tenderName;
    private String areaName;
    private String startTime;
    private String endTime;
    /**
     * equipIds and equipNames each arrive as a single string. Nothing here splits them or checks
     * that they line up with each other or with equipNum.
     */
    private String equipIds;
    private String equipNames;
    /**
     * The equipment count is text, not a number, so parse it before comparing or adding.
     */
    private String equipNum;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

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

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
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

    public String getEquipIds() {
        return equipIds;
    }

    public void setEquipIds(String equipIds) {
        this.equipIds = equipIds;
    }

    public String getEquipNames() {
        return equipNames;
    }

    public void setEquipNames(String equipNames) {
        this.equipNames = equipNames;
    }

    public String getEquipNum() {
        return equipNum;
    }

    public void setEquipNum(String equipNum) {
        this.equipNum = equipNum;
    }
}
