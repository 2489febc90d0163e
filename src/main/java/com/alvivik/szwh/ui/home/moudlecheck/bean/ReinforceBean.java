/*
 * Holds one reinforcement reading row, made of string fields and an int currentpos. It has plain
 * getters and setters and performs no computation.
 */
package com.alvivik.szwh.ui.home.moudlecheck.bean;

import com.alvivik.baselib.base.BaseBean;

public class ReinforceBean extends BaseBean{
    private String c1;
    private String c2;
    /**
     * These snake_case names match fields in SampleWaterRateListBean, except that the averages
     * there are called averageValue and averageDesign instead of average and average_design.
     */
    private String group_number;
    private String point_number;
    private String average;
    private String average_design;
    private String detection_surface;//检测面
    /**
     * currentpos defaults to 0, and no method here reads or updates it on its own, so callers must
     * keep it current.
     */
    private int currentpos;

    public String getC1() {
        return c1;
    }

    public void setC1(String c1) {
        this.c1 = c1;
    }

    public String getC2() {
        return c2;
    }

    public void setC2(String c2) {
        this.c2 = c2;
    }

    public String getGroup_number() {
        return group_number;
    }

    public void setGroup_number(String group_number) {
        this.group_number = group_number;
    }

    public String getPoint_number() {
        return point_number;
    }

    public void setPoint_number(String point_number) {
        this.point_number = point_number;
    }

    public String getAverage() {
        return average;
    }

    public void setAverage(String average) {
        this.average = average;
    }

    public String getAverage_design() {
        return average_design;
    }

    public void setAverage_design(String average_design) {
        this.average_design = average_design;
    }
    public String getDetection_surface() {
        return detection_surface;
    }

    public void setDetection_surface(String detection_surface) {
        this.detection_surface = detection_surface;
    }
    public int getCurrentpos() {
        return currentpos;
    }

    public void setCurrentpos(int currentpos) {
        this.currentpos = currentpos;
    }

    /**
     * Returns null for every instance, as the other BaseBean subclasses here do.
     */
    @Override
    public String getObjectName() {
        return null;
    }
}
