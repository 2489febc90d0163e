/*
 * Carries the conditions for the schedule and output queries. A screen builds it empty or from a
 * DefaultParamsBean, changes fields as filters are picked, and hands it to ScheduleLogic.
 * ScheduleLogic writes the current project id into it just before sending.
 */
package com.alvivik.road.construction.lib.ui.query.schedule.bean;

import com.alvivik.baselib.base.BaseBean;

/**
 * 进度查询条件（app/zongliangJindu/getJindu、getZongliang 的请求体）
 */
public class QueryScheduleParamBean extends BaseBean {

    /**
     * Any value set here is replaced on each send.
     */
    private String projectid;  // 由 ScheduleLogic 填入当前项目
    private String type;
    private String cailiaoleixing;
    private String starttime;
    private String endtime;

    /**
     * Empty conditions; every field stays null until set.
     */
    public QueryScheduleParamBean() {
    }

    /**
     * 以服务器给的默认条件开始
     */
    public QueryScheduleParamBean(DefaultParamsBean defaultParamsBean) {
        // Copies four fields and leaves projectid null; the argument must not be null, because its
        // getters are called directly.
        this.type = defaultParamsBean.getType();
        this.cailiaoleixing = defaultParamsBean.getCailiaoleixing();
        this.starttime = defaultParamsBean.getStarttime();
        this.endtime = defaultParamsBean.getEndtime();
    }

    public String getProjectid() {
        return projectid;
    }

    public void setProjectid(String projectid) {
        this.projectid = projectid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCailiaoleixing() {
        return cailiaoleixing;
    }

    public void setCailiaoleixing(String cailiaoleixing) {
        this.cailiaoleixing = cailiaoleixing;
    }

    public String getStarttime() {
        return starttime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    @Override
    public String getObjectName() {
        return null;
    }
}
