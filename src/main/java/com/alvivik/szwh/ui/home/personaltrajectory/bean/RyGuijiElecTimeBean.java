/*
 * Holds one working-time record for an imei: date, start and end times, and integer hour, time and
 * type values.
 */
package com.alvivik.szwh.ui.home.personaltrajectory.bean;

import com.alvivik.baselib.base.BaseBean;

public class RyGuijiElecTimeBean extends BaseBean {

    public String createTime;
    public String imei;
    public String workingDate;
    public String workingEndTime;
    /**
     * Boxed Integer, so a missing value stays null and must be checked before unboxing.
     */
    public Integer workingHour;
    public String workingStartTime;
    public Integer id;
    public Integer workingTime;
    public Integer workingType;

    @Override
    public String getObjectName() {
        return null;
    }
}
