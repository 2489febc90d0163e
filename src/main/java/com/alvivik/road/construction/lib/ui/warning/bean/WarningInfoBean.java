package com.alvivik.road.construction.lib.ui.warning.bean;

import java.io.Serializable;

public class WarningInfoBean implements Serializable {
    private String alerttime;
    private String cailiaoleixing;
    private String content;
    private String hasProcess;
    private int isprocessed;
    private String liqingType;
    private String modulename;
    private String plate;
    private String suppliername;
    private String sysAlertId;
    private String tenderName;
    private String type;

    public String getAlerttime() {
        return alerttime;
    }

    public String getCailiaoleixing() {
        return cailiaoleixing;
    }

    public String getContent() {
        return content;
    }

    public String getHasProcess() {
        return hasProcess;
    }

    public int getIsprocessed() {
        return isprocessed;
    }

    public String getLiqingType() {
        return liqingType;
    }

    public String getModulename() {
        return modulename;
    }

    public String getPlate() {
        return plate;
    }

    public String getSuppliername() {
        return suppliername;
    }

    public String getSysAlertId() {
        return sysAlertId;
    }

    public String getTenderName() {
        return tenderName;
    }

    public String getType() {
        return type;
    }
}
