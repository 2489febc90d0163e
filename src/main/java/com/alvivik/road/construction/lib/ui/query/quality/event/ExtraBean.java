/*
 * Serializable holder for the extra fields of a report push: six strings with getters and setters
 * and no parsing or checks of its own. Readers branch on type, and any field not sent stays null.
 * Being Serializable, an instance can be put into an Android Intent or Bundle as a serializable
 * extra.
 */
package com.alvivik.road.construction.lib.ui.query.quality.event;

/**
 * 日报、周报推送的附加内容（JSON），type 为 report_daily 或 report_week
 */
public class ExtraBean implements java.io.Serializable {

    private String type;
    private String date;
    private String biaoduanId;
    private String module;
    /**
     * startDate and endDate are separate from date, and this class does not enforce which of them
     * are set for a given type.
     */
    private String startDate;
    private String endDate;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getBiaoduanId() {
        return biaoduanId;
    }

    public void setBiaoduanId(String biaoduanId) {
        this.biaoduanId = biaoduanId;
    }

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }
}
