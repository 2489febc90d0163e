/*
 * One row of the follow-car report list. The report id, plate, asphalt type id, company, plant and
 * creation time are all strings, and the row gives no object name.
 */
package com.alvivik.szwh.ui.home.followcarreport.bean;

import com.gallelor.base.BaseWithEmptyPageBean;

/**
 * 随车报告列表的一条
 */
public class CarReportBean extends BaseWithEmptyPageBean {

    /**
     * Key of the report, held as a String.
     */
    private String id;
    private String plate;
    /**
     * Holds an id rather than display text, so showing a label needs a lookup.
     */
    private String asphaltTypeid;
    private String companyName;
    private String plantName;
    /**
     * Text as received; it is not parsed into a date.
     */
    private String createTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPlate() {
        return plate;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    public String getAsphaltTypeid() {
        return asphaltTypeid;
    }

    public void setAsphaltTypeid(String asphaltTypeid) {
        this.asphaltTypeid = asphaltTypeid;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getPlantName() {
        return plantName;
    }

    public void setPlantName(String plantName) {
        this.plantName = plantName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * Returns null, so the base class gets no name for this row.
     */
    @Override
    public String getObjectName() {
        return null;
    }
}
