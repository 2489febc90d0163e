/*
 * Holds one warning row as plain properties with getters and setters and no checks, so any field
 * never set stays null, or 0 for isprocessed.
 */
package com.alvivik.road.construction.lib.ui.warning.bean;

import com.alvivik.road.construction.lib.base.BaseWithEmptyBean;

/**
 * 预警信息一条（app/appWarn/warnInfo 的列表项，也作为详情查询的参数）
 */
public class WarningInfoBean extends BaseWithEmptyBean {

    /**
     * Key of the warning; the same name appears among the saveAlert params in WarningLogic, and
     * getNowStatus and getListLog there take an alert id.
     */
    private String sysAlertId;
    private String moduleid;
    private String modulename;
    private String type;
    /**
     * Stored as text, so checks must compare strings such as "0", not numbers; writing them as
     * "0".equals(...) keeps a null value from throwing.
     */
    private String hasProcess;  // "0"：不需上传处理图片，提交走 saveAlert
    /**
     * Primitive int, unlike the String flags beside it, so it reads 0 rather than null when never
     * set.
     */
    private int isprocessed;
    /**
     * Kept as a raw string; this class applies no parsing or format to it.
     */
    private String alerttime;
    private String content;
    private String tenderName;
    private String cailiaoleixing;
    private String plate;
    private String liqingType;
    private String suppliername;
    /**
     * Also text: the levels 1, 2 and 3 in the trailing comment are compared as strings, and any
     * other value, including null, falls outside that scale.
     */
    private String wlevel;  // 预警级别：1 低 2 中 3 高

    public String getSysAlertId() {
        return sysAlertId;
    }

    public void setSysAlertId(String sysAlertId) {
        this.sysAlertId = sysAlertId;
    }

    public String getModuleid() {
        return moduleid;
    }

    public void setModuleid(String moduleid) {
        this.moduleid = moduleid;
    }

    public String getModulename() {
        return modulename;
    }

    public void setModulename(String modulename) {
        this.modulename = modulename;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getHasProcess() {
        return hasProcess;
    }

    public void setHasProcess(String hasProcess) {
        this.hasProcess = hasProcess;
    }

    public int getIsprocessed() {
        return isprocessed;
    }

    public void setIsprocessed(int isprocessed) {
        this.isprocessed = isprocessed;
    }

    public String getAlerttime() {
        return alerttime;
    }

    public void setAlerttime(String alerttime) {
        this.alerttime = alerttime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTenderName() {
        return tenderName;
    }

    public void setTenderName(String tenderName) {
        this.tenderName = tenderName;
    }

    public String getCailiaoleixing() {
        return cailiaoleixing;
    }

    public void setCailiaoleixing(String cailiaoleixing) {
        this.cailiaoleixing = cailiaoleixing;
    }

    public String getPlate() {
        return plate;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    public String getLiqingType() {
        return liqingType;
    }

    public void setLiqingType(String liqingType) {
        this.liqingType = liqingType;
    }

    public String getSuppliername() {
        return suppliername;
    }

    public void setSuppliername(String suppliername) {
        this.suppliername = suppliername;
    }

    public String getWlevel() {
        return wlevel;
    }

    public void setWlevel(String wlevel) {
        this.wlevel = wlevel;
    }
}
