/*
 * One section's progress row: the section name and the completion rate, both kept as text, so a
 * chart must parse rate itself.
 */
package com.alvivik.road.construction.lib.ui.query.schedule.bean;

import com.alvivik.baselib.base.BaseBean;

/**
 * 各标段进度（完成率 %）
 */
public class ReturnScheduleBean extends BaseBean {

    private String bname;
    /**
     * Percentage as text, e.g. "75" for 75 %.
     */
    private String rate;

    public String getBname() {
        return bname;
    }

    public void setBname(String bname) {
        this.bname = bname;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    @Override
    public String getObjectName() {
        return null;
    }
}
