/*
 * Carries the conditions for a warning-type analysis: section, module, alert type, and a start and
 * end date, all as strings. Unlike QueryScoreParamBean, it has no project id field.
 */
package com.alvivik.road.construction.lib.ui.query.score.bean;

import com.alvivik.baselib.base.BaseBean;

/**
 * 预警类型分析查询条件
 */
public class QueryWarningTypeParamBean extends BaseBean {

    private String biaoduanid;
    private String module;
    /**
     * Alert category to analyse, kept as text and null until set.
     */
    private String alertType;
    private String startDate;
    private String endDate;

    public String getBiaoduanid() {
        return biaoduanid;
    }

    public void setBiaoduanid(String biaoduanid) {
        this.biaoduanid = biaoduanid;
    }

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public String getAlertType() {
        return alertType;
    }

    public void setAlertType(String alertType) {
        this.alertType = alertType;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    @Override
    public String getObjectName() {
        return null;
    }
}
