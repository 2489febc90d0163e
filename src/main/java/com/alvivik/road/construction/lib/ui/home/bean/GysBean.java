package com.alvivik.road.construction.lib.ui.home.bean;

import java.io.Serializable;

public class GysBean implements Serializable {
    private String bdlat;
    private String bdlng;
    private String daydun;
    private String deviceid;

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
}
