/*
 * Wraps the to-do reply: alertList holds the ScheduleBean rows and stays null until set.
 */
package com.alvivik.road.construction.lib.ui.warning.bean;

import com.alvivik.baselib.base.BaseBean;
import java.util.List;

/**
 * 待办任务返回：预警列表
 */
public class ScheduleDataBean extends BaseBean {

    private List<ScheduleBean> alertList;

    public List<ScheduleBean> getAlertList() {
        return alertList;
    }

    public void setAlertList(List<ScheduleBean> alertList) {
        this.alertList = alertList;
    }

    @Override
    public String getObjectName() {
        return null;
    }
}
