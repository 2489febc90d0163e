/*
 * Holds the fields sent to add or change one daily-report setting: id, projectid, tenderid,
 * jiegouceng, cailiaoleixing and date, all as strings with no validation.
 */
package com.alvivik.road.construction.lib.ui.personal.setting.bean;

import com.alvivik.baselib.base.BaseBean;

/**
 * 新增或修改日报设置（PersonSetting/addOrUpdate 的请求体）
 */
public class NewDayBean extends BaseBean {

    /**
     * Sent as set; nothing in the bean itself decides between adding and updating.
     */
    private String id;
    private String projectid;
    private String tenderid;
    private String jiegouceng;
    private String cailiaoleixing;
    /**
     * Kept as a plain string; no date format is enforced here.
     */
    private String date;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProjectid() {
        return projectid;
    }

    public void setProjectid(String projectid) {
        this.projectid = projectid;
    }

    public String getTenderid() {
        return tenderid;
    }

    public void setTenderid(String tenderid) {
        this.tenderid = tenderid;
    }

    public String getJiegouceng() {
        return jiegouceng;
    }

    public void setJiegouceng(String jiegouceng) {
        this.jiegouceng = jiegouceng;
    }

    public String getCailiaoleixing() {
        return cailiaoleixing;
    }

    public void setCailiaoleixing(String cailiaoleixing) {
        this.cailiaoleixing = cailiaoleixing;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    @Override
    public String getObjectName() {
        // Returns null, so no display name is offered.
        return null;
    }
}
