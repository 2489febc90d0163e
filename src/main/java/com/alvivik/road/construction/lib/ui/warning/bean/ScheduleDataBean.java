package com.alvivik.road.construction.lib.ui.warning.bean;

import java.io.Serializable;
import java.util.List;

public class ScheduleDataBean implements Serializable {
    private List<ScheduleBean> alertList;

    public List<ScheduleBean> getAlertList() {
        return alertList;
    }
}
