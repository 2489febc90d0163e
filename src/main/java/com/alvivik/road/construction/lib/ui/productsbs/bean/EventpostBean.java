package com.alvivik.road.construction.lib.ui.productsbs.bean;

import java.io.Serializable;

public class EventpostBean implements Serializable {
    private String bid;
    private String cailiaoleixing;
    private String date;
    private String deviceId;
    private String enddate;
    private int item;
    private String itemname;
    private String jiegouceng;
    private String startdate;
    private String supplierId;

    public String getBid() {
        return bid;
    }

    public String getCailiaoleixing() {
        return cailiaoleixing;
    }

    public String getDate() {
        return date;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getEnddate() {
        return enddate;
    }

    public int getItem() {
        return item;
    }

    public String getItemname() {
        return itemname;
    }

    public String getJiegouceng() {
        return jiegouceng;
    }

    public String getStartdate() {
        return startdate;
    }

    public String getSupplierId() {
        return supplierId;
    }
}
