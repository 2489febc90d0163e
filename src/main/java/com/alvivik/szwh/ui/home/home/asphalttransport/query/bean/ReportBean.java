/*
 * Holds one asphalt transport report as carried by both the report list page and the report detail
 * wrapper: identifiers, project and tender, vehicle, supplier, asphalt type and batch, transport
 * time, weight and two result texts. weight is the only numeric field; everything else is a String
 * that stays null until set.
 */
package com.alvivik.szwh.ui.home.home.asphalttransport.query.bean;

import com.gallelor.base.BaseWithEmptyPageBean;

/**
 * 沥青运输报告：车辆、材料、运输结果与比对结果
 */
public class ReportBean extends BaseWithEmptyPageBean {

    /**
     * id is a string, so report ids compare with equals, not ==.
     */
    private String id;
    private String projectName;
    private String tenderName;
    private String plate;
    /**
     * createTime, startDate and transporttime are kept as raw strings with no format enforced, so
     * sorting or comparing them by date needs parsing first.
     */
    private String createTime;
    private String startDate;
    private String companyName;
    /**
     * asphaltTypeid and asphaltNoid hold ids as text, not numbers.
     */
    private String asphaltTypeid;
    private String asphaltNoid;
    private String asphaltStandard;
    private String transporttime;
    /**
     * As a primitive float, weight reads 0.0 when never set, so a missing weight and a true zero
     * look the same; float holds about seven significant digits, so a value such as 123456.78
     * cannot be stored exactly.
     */
    private float weight;
    /**
     * Both result fields are free text; this class gives them no fixed set of values.
     */
    private String transResult;
    private String contrastResult;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getTenderName() {
        return tenderName;
    }

    public void setTenderName(String tenderName) {
        this.tenderName = tenderName;
    }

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

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getAsphaltTypeid() {
        return asphaltTypeid;
    }

    public void setAsphaltTypeid(String asphaltTypeid) {
        this.asphaltTypeid = asphaltTypeid;
    }

    public String getAsphaltNoid() {
        return asphaltNoid;
    }

    public void setAsphaltNoid(String asphaltNoid) {
        this.asphaltNoid = asphaltNoid;
    }

    public String getAsphaltStandard() {
        return asphaltStandard;
    }

    public void setAsphaltStandard(String asphaltStandard) {
        this.asphaltStandard = asphaltStandard;
    }

    public String getTransporttime() {
        return transporttime;
    }

    public void setTransporttime(String transporttime) {
        this.transporttime = transporttime;
    }

    public float getWeight() {
        return weight;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    public String getTransResult() {
        return transResult;
    }

    public void setTransResult(String transResult) {
        this.transResult = transResult;
    }

    public String getContrastResult() {
        return contrastResult;
    }

    public void setContrastResult(String contrastResult) {
        this.contrastResult = contrastResult;
    }

    @Override
    public String getObjectName() {
        return null;
    }
}
