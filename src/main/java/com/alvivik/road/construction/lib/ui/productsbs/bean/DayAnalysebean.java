/*
 * Read-only record of seven string fields. There are no setters, so each field is null unless
 * filled from outside these methods. total is kept as a String, and the adapters here pass it with
 * a "0" fallback through StringUtil.convertSuitableString before adding " t".
 */
package com.alvivik.road.construction.lib.ui.productsbs.bean;

import java.io.Serializable;

/**
 * 一天的生产（或一次运输）记录：id、日期、供应商与设备 id、名称（供应商或设备）、车牌号、数量（吨）
 */
public class DayAnalysebean implements Serializable {
    private String ctime;
    private String deviceid;
    private String id;
    private String supplierid;
    private String name;
    private String plate;
    private String total;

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

    public String getName() {
        return name;
    }

    public String getPlate() {
        return plate;
    }

    public String getTotal() {
        return total;
    }
}
