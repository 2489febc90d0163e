package com.alvivik.road.construction.lib.ui.query.score.bean;

import java.io.Serializable;

public class ReturnWorkDateRangeBean implements Serializable {
    private String endDate;
    private String startDate;

    public String getEndDate() {
        return endDate;
    }

    public String getStartDate() {
        return startDate;
    }
}
