/*
 * Both coordinates stay strings; LqMapActivity converts them with StringUtil.convertToDouble into
 * one LatLng for each bean.
 */
package com.alvivik.road.construction.lib.ui.transport.bean;

import java.io.Serializable;

/**
 * 一次运输轨迹上的一个点（百度坐标）
 */
public class TravelBean implements Serializable {
    private String bdlat;
    private String bdlng;

    public String getBdlat() {
        return bdlat;
    }

    public String getBdlng() {
        return bdlng;
    }
}
