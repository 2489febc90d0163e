/*
 * Holds one timestamped position report for an imei: the address, city, the wear and type flags,
 * and two pairs of coordinates (lat/lon and bdLat/bdLon).
 */
package com.alvivik.szwh.ui.home.personaltrajectory.bean;

import com.alvivik.baselib.base.BaseBean;

public class RyGuijiRoadBean extends BaseBean {

    public String imei;
    public String city;
    public String address;
    public String createTime;
    public String timeBegin;
    public Integer id;
    public Integer type;
    public Integer isWear;
    /**
     * Boxed Double, so a report without a position leaves it null.
     */
    public Double lat;
    public Double lon;
    public Double bdLat;
    public Double bdLon;

    @Override
    public String getObjectName() {
        return null;
    }
}
