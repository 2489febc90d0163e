package com.alvivik.road.construction.lib.ui.productsbs.bean;

import java.io.Serializable;

public class DayAnalysebean implements Serializable {
    private String ctime;
    private String deviceid;
    private String id;
    private String supplierid;

    public String getCtime() {
        return ctime;
    }

    public String getDeviceid() {
        return deviceid;
    }

    public String getId() {
        return id;
    }

    public String getSupplierid() {
        return supplierid;
    }
}
