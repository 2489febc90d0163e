/*
 * Holds three string values, unhealthNum, untemperature and dayNum, each with a plain getter and
 * setter and no conversion; getObjectName returns null.
 */
package com.alvivik.szwh.ui.home.attendance.bean;

import com.alvivik.baselib.base.BaseBean;

/**
 * Describ: 今日异常
 **/
public class NormalBean extends BaseBean {

    private String unhealthNum;
    private String untemperature;
    private String dayNum;

    public String getUnhealthNum() {
        return unhealthNum;
    }

    public void setUnhealthNum(String unhealthNum) {
        this.unhealthNum = unhealthNum;
    }

    public String getUntemperature() {
        return untemperature;
    }

    public void setUntemperature(String untemperature) {
        this.untemperature = untemperature;
    }

    public String getDayNum() {
        return dayNum;
    }

    public void setDayNum(String dayNum) {
        this.dayNum = dayNum;
    }

    /**
     * Overrides BaseBean's method and returns null instead of a name.
     */
    @Override
    public String getObjectName() {
        return null;
    }
}
