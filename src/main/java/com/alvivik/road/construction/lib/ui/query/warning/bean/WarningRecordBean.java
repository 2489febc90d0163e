/*
 * Holds the content and alerttime of one warning record as strings, both null until set;
 * WarningRecordListAdapter shows "-" for either one when it is null. getObjectName returns null.
 */
package com.alvivik.road.construction.lib.ui.query.warning.bean;

import com.alvivik.baselib.base.BaseBean;

/**
 * 预警记录一条
 */
public class WarningRecordBean extends BaseBean {

    private String content;
    private String alerttime;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAlerttime() {
        return alerttime;
    }

    public void setAlerttime(String alerttime) {
        this.alerttime = alerttime;
    }

    @Override
    public String getObjectName() {
        return null;
    }
}
