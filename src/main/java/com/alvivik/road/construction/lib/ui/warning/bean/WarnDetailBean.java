/*
 * Holds the detail of one warning (its id, module name, content, alert time, handler and note),
 * all as strings; getObjectName returns null.
 */
package com.alvivik.road.construction.lib.ui.warning.bean;

import com.alvivik.baselib.base.BaseBean;

/**
 * 预警详情
 */
public class WarnDetailBean extends BaseBean {

    /**
     * Called sysAlertId here, while ScheduleBean names the warning's id plain id.
     */
    private String sysAlertId;
    private String modulename;
    private String content;
    /**
     * Kept as the server's text, not parsed as a date.
     */
    private String alerttime;
    private String chuzhiren;
    private String note;

    public String getSysAlertId() {
        return sysAlertId;
    }

    public void setSysAlertId(String sysAlertId) {
        this.sysAlertId = sysAlertId;
    }

    public String getModulename() {
        return modulename;
    }

    public void setModulename(String modulename) {
        this.modulename = modulename;
    }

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

    public String getChuzhiren() {
        return chuzhiren;
    }

    public void setChuzhiren(String chuzhiren) {
        this.chuzhiren = chuzhiren;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    @Override
    public String getObjectName() {
        return null;
    }
}
