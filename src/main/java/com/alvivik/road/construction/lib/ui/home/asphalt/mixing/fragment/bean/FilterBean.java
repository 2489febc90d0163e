/*
 * Carries filter criteria as plain strings, each with a getter and setter and no checks, so any of
 * them may be null or empty. MixtureTransportActivity fills only the dates and tender id, giving
 * the current date the same text as the end date, and leaves deviceId, structrualLayer and
 * materialType null.
 */
package com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.bean;

import java.io.Serializable;

/**
 * 右侧筛选栏的条件：当天日期、起止日期（yyyy-MM-dd）、标段、拌和设备、结构层、材料类型
 */
public class FilterBean implements Serializable {
    private String currentDateString;
    private String startDateString;
    private String endDateString;
    /**
     * Filled from shared preferences by the transport screen, so it is the empty string when no
     * tender is saved.
     */
    private String tenderId;
    private String deviceId;
    private String structrualLayer;
    private String materialType;

    public String getCurrentDateString() {
        return currentDateString;
    }

    public void setCurrentDateString(String currentDateString) {
        this.currentDateString = currentDateString;
    }

    public String getStartDateString() {
        return startDateString;
    }

    public void setStartDateString(String startDateString) {
        this.startDateString = startDateString;
    }

    public String getEndDateString() {
        return endDateString;
    }

    public void setEndDateString(String endDateString) {
        this.endDateString = endDateString;
    }

    public String getTenderId() {
        return tenderId;
    }

    public void setTenderId(String tenderId) {
        this.tenderId = tenderId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getStructrualLayer() {
        return structrualLayer;
    }

    public void setStructrualLayer(String structrualLayer) {
        this.structrualLayer = structrualLayer;
    }

    public String getMaterialType() {
        return materialType;
    }

    public void setMaterialType(String materialType) {
        this.materialType = materialType;
    }
}
