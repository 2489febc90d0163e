package com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.bean;

import java.io.Serializable;

public class QueryParameterBean implements Serializable {
    private String endtime;
    private String flag;
    private String module;
    private String starttime;
    private String tenderid;

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public void setTenderid(String tenderid) {
        this.tenderid = tenderid;
    }

    public void setTenderid(String tenderid) {
        this.tenderid = tenderid;
    }
}
