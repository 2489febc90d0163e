/*
 * Holds one person's online state: a nested PersonDateBaseBean, two coordinate pairs (the Gd and
 * Bd sets) and an IsOnLine flag, all through plain accessors. Field names start with a capital
 * letter, while the setters use lower-case parameters.
 */
package com.alvivik.szwh.ui.home.attendance.bean;

import com.alvivik.baselib.base.BaseBean;

/**
 * Describ: 出勤人员的在线bean
 **/
public class OnlineInfoBean extends BaseBean {

    private PersonDateBaseBean personDateBase;
    private String LatGd;
    /**
     * LonGd is the only double among the four coordinates; LatGd, LatBd and LonBd are strings, so
     * a pair mixes types.
     */
    private double LonGd;
    private String LatBd;
    private String LonBd;
    /**
     * The online flag is kept as a String, not a boolean, so callers compare its text.
     */
    private String IsOnLine;

    public String getLatGd() {
        return LatGd;
    }

    public void setLatGd(String latGd) {
        LatGd = latGd;
    }

    public PersonDateBaseBean getPersonDateBase() {
        return personDateBase;
    }

    public void setPersonDateBase(PersonDateBaseBean personDateBase) {
        this.personDateBase = personDateBase;
    }

    public double getLonGd() {
        return LonGd;
    }

    public void setLonGd(double lonGd) {
        LonGd = lonGd;
    }

    public String getLatBd() {
        return LatBd;
    }

    public void setLatBd(String latBd) {
        LatBd = latBd;
    }

    public String getLonBd() {
        return LonBd;
    }

    public void setLonBd(String lonBd) {
        LonBd = lonBd;
    }

    public String getIsOnLine() {
        return IsOnLine;
    }

    public void setIsOnLine(String isOnLine) {
        IsOnLine = isOnLine;
    }

    /**
     * Returns null instead of a name, as the other beans here do.
     */
    @Override
    public String getObjectName() {
        return null;
    }
}
