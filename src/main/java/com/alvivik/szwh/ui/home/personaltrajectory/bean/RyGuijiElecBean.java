/*
 * Carries one record whose coordinates are all held as strings: latitude/longitude, their
 * Gd-suffixed forms, and the pointsGd and pointsBd strings. The record also carries project and
 * audit fields.
 */
package com.alvivik.szwh.ui.home.personaltrajectory.bean;

import com.alvivik.baselib.base.BaseBean;

public class RyGuijiElecBean extends BaseBean {

    /**
     * Kept as String, not a number, so callers must parse it before any numeric use.
     */
    public String latitude;

    public String projectId;

    public String pointsGd;

    public String searchValue;

    public String updateBy;

    public String remark;

    public String longitude;

    public String id;

    public String mark;

    public String pointsBd;

    public String longitudeGd;

    public String latitudeGd;

    public String createBy;

    public String updateTime;

    public String createTime;

    @Override
    public String getObjectName() {
        // Returns null, as most beans here do.
        return null;
    }
}
