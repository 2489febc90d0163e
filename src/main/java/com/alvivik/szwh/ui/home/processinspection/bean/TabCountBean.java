/*
 * Holds two count values as strings rather than numbers, so callers show them as given and must
 * parse them before any arithmetic; getObjectName returns null.
 */
package com.alvivik.szwh.ui.home.processinspection.bean;

import com.alvivik.baselib.base.BaseBean;

public class TabCountBean extends BaseBean {
    private String NotDetect; //未检测
    private String HaveTested;  //已检测

    public String getNotDetect() {
        return NotDetect;
    }

    public void setNotDetect(String notDetect) {
        NotDetect = notDetect;
    }

    public String getHaveTested() {
        return HaveTested;
    }

    public void setHaveTested(String haveTested) {
        HaveTested = haveTested;
    }

    @Override
    public String getObjectName() {
        return null;
    }
}
