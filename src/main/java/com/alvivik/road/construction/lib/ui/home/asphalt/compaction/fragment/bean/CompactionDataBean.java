package com.alvivik.road.construction.lib.ui.home.asphalt.compaction.fragment.bean;

import java.io.Serializable;

public class CompactionDataBean implements Serializable {
    private String bid;
    private String cailiaoleixing;
    private String jiegouceng;
    private String lasttime;

    public String getBid() {
        return bid;
    }

    public String getCailiaoleixing() {
        return cailiaoleixing;
    }

    public String getJiegouceng() {
        return jiegouceng;
    }

    public String getLasttime() {
        return lasttime;
    }
}
