package com.alvivik.road.construction.lib.ui.query.quality.bean;

import java.io.Serializable;
import java.util.List;

public class WeekReportReturnBean implements Serializable {
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public static class RecordsBean implements Serializable {
    }
}
