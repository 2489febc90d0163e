/*
 * Carries the score query: project, section, module code and a date range. ScoreQueryActivity
 * fills in the dates as yyyy-MM-dd for the current month, and ScoreLogic sets projectid before
 * sending.
 */
package com.alvivik.road.construction.lib.ui.query.score.bean;

import com.alvivik.baselib.base.BaseBean;

/**
 * 积分查询条件（QueryScore/queryScoreByParam）
 */
public class QueryScoreParamBean extends BaseBean {

    private String projectid;
    /**
     * Section id; ScoreQueryActivity starts it from the saved "option_bid" value and replaces it
     * on each section pick.
     */
    private String biaoduanid;
    private String module;  // 0 沥青 1 水稳
    private String startDate;
    private String endDate;

    public String getProjectid() {
        return projectid;
    }

    public void setProjectid(String projectid) {
        this.projectid = projectid;
    }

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
