/*
 * One day in the daily rolling report list: report id, date, tender id and name, construction area
 * and compaction uniformity index, all as strings. Like the other list rows here, it extends
 * BaseWithEmptyPageBean.
 */
package com.alvivik.szwh.ui.home.subgradeconstruction.bean;

import com.gallelor.base.BaseWithEmptyPageBean;

/**
 * 碾压日报列表中的一天：日报 id、日期、标段、施工区域和压实均匀性指数。
 */
public class RollDayDataBean extends BaseWithEmptyPageBean {

    /**
     * A string here, whereas RollDataBean uses an int id, so the two ids cannot be compared
     * directly.
     */
    private String id;
    private String tenderId;
    private String currentTime;
    private String biaoduanName;
    private String area;
    /**
     * The uniformity index is kept as text; parse it before any comparison or chart.
     */
    private String rollUniformity;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTenderId() {
        return tenderId;
    }

    public void setTenderId(String tenderId) {
        this.tenderId = tenderId;
    }

    public String getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
    }

    public String getBiaoduanName() {
        return biaoduanName;
    }

    public void setBiaoduanName(String biaoduanName) {
        this.biaoduanName = biaoduanName;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getRollUniformity() {
        return rollUniformity;
    }

    public void setRollUniformity(String rollUniformity) {
        this.rollUniformity = rollUniformity;
    }
}
