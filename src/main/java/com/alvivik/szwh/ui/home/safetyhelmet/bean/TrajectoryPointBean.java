/*
 * One point of a helmet track, as held in ReturnTrajectoryDetailBean's CapList: an event time with
 * longitude and latitude. All three are strings that callers must parse before plotting.
 */
package com.alvivik.szwh.ui.home.safetyhelmet.bean;

import com.alvivik.baselib.base.BaseBean;

public class TrajectoryPointBean extends BaseBean {

    /**
     * 事件发生时间
     */
    private String EventTime;
    /**
     * 头盔经度
     */
    private String Lon;
    /**
     * 头盔纬度
     */
    private String Lat;

    public String getEventTime() {
        return EventTime;
    }

    public void setEventTime(String eventTime) {
        EventTime = eventTime;
    }

    public String getLon() {
        return Lon;
    }

    public void setLon(String lon) {
        Lon = lon;
    }

    public String getLat() {
        return Lat;
    }

    public void setLat(String lat) {
        Lat = lat;
    }

    @Override
    public String getObjectName() {
        return null;
    }
}
