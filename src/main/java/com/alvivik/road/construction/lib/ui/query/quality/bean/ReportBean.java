package com.alvivik.road.construction.lib.ui.query.quality.bean;

import java.io.Serializable;

public class ReportBean implements Serializable {
    private String biaoduanId;
    private String biaoduanname;
    private String date;
    private String jiegouceng;
    private String module;
    private String score;
    private String zhuanghao;
    private boolean work;

    public String getBiaoduanId() {
        return biaoduanId;
    }

    public String getBiaoduanname() {
        return biaoduanname;
    }

    public String getDate() {
        return date;
    }

    public String getJiegouceng() {
        return jiegouceng;
    }

    public String getModule() {
        return module;
    }

    public String getScore() {
        return score;
    }

    public String getZhuanghao() {
        return zhuanghao;
    }

    public boolean isWork() {
        return work;
    }
}
