package com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.bean;

import java.io.Serializable;

public class FilterBean implements Serializable {
    private String currentDateString;
    private String endDateString;
    private String startDateString;
    private String tenderId;

    public String getCurrentDateString() {
        return currentDateString;
    }

    public String getEndDateString() {
        return endDateString;
    }

    public String getStartDateString() {
        return startDateString;
    }

    public String getTenderId() {
        return tenderId;
    }
}
