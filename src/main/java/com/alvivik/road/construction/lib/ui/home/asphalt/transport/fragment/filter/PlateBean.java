/*
 * Holds one truck's latest position and status as read-only Strings. selected is the only field
 * with a setter: the filter screen flips it, and PlateFilterAdapter renders it.
 */
package com.alvivik.road.construction.lib.ui.home.asphalt.transport.fragment.filter;

import java.io.Serializable;

/**
 * 运输车的最新位置：车牌号、百度坐标、状态（"2" 为停止）、速度；selected 为筛选时是否选中
 */
public class PlateBean implements Serializable {
    private String plate;
    /**
     * The coordinate getters keep the fields' spelling, getLatituduBd and getLongtudeBd. Both
     * values are Strings and must be parsed before map use.
     */
    private String latituduBd;
    private String longtudeBd;
    private String state;
    private String speed;
    /**
     * selected defaults to false, so a newly loaded list starts with no plate chosen.
     */
    private boolean selected;

    public String getPlate() {
        return plate;
    }

    public String getLatituduBd() {
        return latituduBd;
    }

    public String getLongtudeBd() {
        return longtudeBd;
    }

    public String getState() {
        return state;
    }

    public String getSpeed() {
        return speed;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
