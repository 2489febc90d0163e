/*
 * Carries one row of a report search result as plain strings with no logic; unlike the picker and
 * choice beans beside it, it adds no name or target method.
 */
package com.alvivik.szwh.ui.iotequipment.steelprotect.bean;

import com.gallelor.base.BaseWithEmptyPageBean;

/**
 * 报告查询的一行：报告编号、日期、类型与 PDF 地址
 */
public class ReportBean extends BaseWithEmptyPageBean {
    private String id;
    private String reportNumber;
    /**
     * Kept as the text received with no parsing here, so any date logic must parse it first.
     */
    private String reportDate;
    private String typeName;
    /**
     * Address of the report's PDF as a string; nothing here checks that it is present or well
     * formed.
     */
    private String url;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getReportNumber() {
        return reportNumber;
    }

    public void setReportNumber(String reportNumber) {
        this.reportNumber = reportNumber;
    }

    public String getReportDate() {
        return reportDate;
    }

    public void setReportDate(String reportDate) {
        this.reportDate = reportDate;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
