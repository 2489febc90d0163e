package com.alvivik.road.construction.lib.ui.query.schedule.bean;

import java.io.Serializable;

public class DefaultParamsBean implements Serializable {
    private String cailiaoleixing;
    private String endtime;
    private String starttime;
    private String type;

    public String getCailiaoleixing() {
        return cailiaoleixing;
    }

    public String getEndtime() {
        return endtime;
    }

    public String getStarttime() {
        return starttime;
    }

    public String getType() {
        return type;
    }
}
