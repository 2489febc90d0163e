package com.alvivik.road.construction.lib.ui.home.bean;

import java.io.Serializable;

/**
 * 沥青生产设备（供应商）：设备 id 与名称、百度坐标、当天产量（吨，"0" 或空为未生产）
 */
public class GysBean implements Serializable {
    private String bdlat;
    private String bdlng;
    private String daydun;
    private String deviceid;
    private String devicename;

    public String getBdlat() {
        return bdlat;
    }

    public String getBdlng() {
        return bdlng;
    }

    public String getDaydun() {
        return daydun;
    }

    public String getDeviceid() {
        return deviceid;
    }

    public String getDevicename() {
        return devicename;
    }
}
