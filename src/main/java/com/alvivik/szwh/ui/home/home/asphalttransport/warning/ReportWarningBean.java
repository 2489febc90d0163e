/*
 * Keeps one report-warning row. All three values are Strings left null until set, and createTime
 * is kept as received, with no parsing or format check.
 */
package com.alvivik.szwh.ui.home.home.asphalttransport.warning;

import com.gallelor.base.BaseWithEmptyPageBean;

/**
 * 报告预警：车牌、时间和预警内容
 */
public class ReportWarningBean extends BaseWithEmptyPageBean {

    private String plate;
    private String createTime;
    /**
     * The warning text is stored as given, with no length limit or trimming.
     */
    private String alarmSignContent;

    public String getPlate() {
        return plate;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getAlarmSignContent() {
        return alarmSignContent;
    }

    public void setAlarmSignContent(String alarmSignContent) {
        this.alarmSignContent = alarmSignContent;
    }

    @Override
    public String getObjectName() {
        return null;
    }
}
