/*
 * Holds one to-do warning row as read from the server: its identity (id and module), text fields
 * for display and two ints for its place in the workflow. It extends BaseWithEmptyBean so it can
 * go into BaseWithEmptyAdapter lists such as WaitDealAdapter, which reads modulename, content,
 * alerttime and isprocessed.
 */
package com.alvivik.road.construction.lib.ui.warning.bean;

import com.alvivik.road.construction.lib.base.BaseWithEmptyBean;

/**
 * 待办任务（预警）一条：app/warnProcess/getTodoTasksByPid 的 alertList 项
 */
public class ScheduleBean extends BaseWithEmptyBean {

    private String id;  // 预警 id（alertId）
    private String moduleid;
    private String modulename;
    private String type;  // 预警类型
    /**
     * As an int it reads 0 until set.
     */
    private int step;  // 流程步骤
    /**
     * Defaults to 0 (unprocessed) until set; WaitDealAdapter treats 0 and 3 as to-deal and every
     * other value as to-review.
     */
    private int isprocessed;  // 0 未处理 1 已处理 2 待审核 3 重新处理
    /**
     * Kept as text and shown verbatim; it is never parsed as a date here.
     */
    private String alerttime;
    private String content;
    /**
     * This and the text fields after it are carried along but not read by WaitDealAdapter.
     */
    private String biaoduanname;
    private String cailiaoleixing;
    private String plate;
    private String liqingType;
    private String suppliername;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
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

    public String getBiaoduanname() {
        return biaoduanname;
    }

    public void setBiaoduanname(String biaoduanname) {
        this.biaoduanname = biaoduanname;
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
}
