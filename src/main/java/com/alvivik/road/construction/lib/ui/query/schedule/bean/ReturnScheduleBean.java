package com.alvivik.road.construction.lib.ui.query.schedule.bean;

import java.io.Serializable;

public class ReturnScheduleBean implements Serializable {
    private String bname;
    private String rate;

    public String getBname() {
        return bname;
    }

    public String getRate() {
        return rate;
    }
}
