/*
 * Mutable serializable set of five query strings, each with a getter and setter and no checks, so
 * any may be null; the allowed values of module and flag are not enforced here.
 */
package com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.bean;

import java.io.Serializable;

/**
 * 查询条件：模块（列表、分析或运输类型）、起止日期、标段、标记
 */
public class QueryParameterBean implements Serializable {
    private String module;
    /**
     * Start and end times are plain text; no format is parsed or checked.
     */
    private String starttime;
    private String endtime;
    private String tenderid;
    private String flag;

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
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

    public String getTenderid() {
        return tenderid;
    }

    public void setTenderid(String tenderid) {
        this.tenderid = tenderid;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }
}
