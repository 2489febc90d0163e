package com.alvivik.road.construction.lib.ui.warning.bean;

import java.io.Serializable;
import java.util.List;

public class ScheduleDataBean implements Serializable {
    private List<Object> alertList;

    public List<Object> getAlertList() {
        return alertList;
    }
}
