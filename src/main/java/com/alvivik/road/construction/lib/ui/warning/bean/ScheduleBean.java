package com.alvivik.road.construction.lib.ui.warning.bean;

import java.io.Serializable;

public class ScheduleBean implements Serializable {
    private String alerttime;
    private String biaoduanname;
    private String cailiaoleixing;
    private String content;
    private String id;
    private int isprocessed;
    private String liqingType;
    private String moduleid;
    private String modulename;
    private String plate;
    private String step;
    private String suppliername;
    private String type;

    public String getAlerttime() {
        return alerttime;
    }

    public String getBiaoduanname() {
        return biaoduanname;
    }

    public String getCailiaoleixing() {
        return cailiaoleixing;
    }

    public String getContent() {
        return content;
    }

    public String getId() {
        return id;
    }

    public int getIsprocessed() {
        return isprocessed;
    }

    public String getLiqingType() {
        return liqingType;
    }

    public String getModuleid() {
        return moduleid;
    }

    public String getModulename() {
        return modulename;
    }

    public String getPlate() {
        return plate;
    }

    public String getStep() {
        return step;
    }

    public String getSuppliername() {
        return suppliername;
    }

    public String getType() {
        return type;
    }
}
