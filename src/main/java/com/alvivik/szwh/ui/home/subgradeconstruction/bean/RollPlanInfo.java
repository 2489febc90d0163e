/*
 * Holds one plan record: an id, an area, a start and end time, a tender id, and its equipment
 * given three ways as equipIds, equipNames and equipNum. Unlike the other beans it extends no base
 * class, and every field is a String stored without parsing or checks.
 */
package com.alvivik.szwh.ui.home.subgradeconstruction.bean;

public class RollPlanInfo {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    private String area;


    private String endTime;


    /**
     * One String for all ids; nothing here splits it or keeps it consistent with equipNames and
     * equipNum, so a caller changing one must update the others.
     */
    private String equipIds;


    private String equipNum;


    private String startTime;


    private String tenderId;

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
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

    public String getEquipNum() {
        return equipNum;
    }

    public void setEquipNum(String equipNum) {
        this.equipNum = equipNum;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }


    public String getTenderId() {
        return tenderId;
    }

    public void setTenderId(String tenderId) {
        this.tenderId = tenderId;
    }

    private String equipNames;

    public String getEquipNames() {
        return equipNames;
    }

    public void setEquipNames(String equipNames) {
        this.equipNames = equipNames;
    }


}
