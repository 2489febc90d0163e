/*
 * Serializable set of string fields describing one mixing-station test, filled by setters and read
 * by getters with no checks. Every field starts null, so a screen showing it must allow for values
 * the response left out.
 */
package com.alvivik.szwh.ui.home.check.bean;

import java.io.Serializable;

/**
 * 拌和检测详情
 */
public class BhCheckDetailBean implements Serializable {

    private String projectName;
    private String tenderName;
    private String sampleId;
    private String asphaltType;
    private String asphaltNo;
    private String asphaltStandard;
    /**
     * Held apart from companyName: the two names are separate values, and neither is derived from
     * the other.
     */
    private String supercompanyName;
    /**
     * Because the field itself is named getTime, its accessors come out as getGetTime and
     * setGetTime, and renaming the field renames them for every caller.
     */
    private String getTime;
    /**
     * Same naming pattern as getTime: the accessors are getGetPlace and setGetPlace.
     */
    private String getPlace;
    private String companyName;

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

    public String getSampleId() {
        return sampleId;
    }

    public void setSampleId(String sampleId) {
        this.sampleId = sampleId;
    }

    public String getAsphaltType() {
        return asphaltType;
    }

    public void setAsphaltType(String asphaltType) {
        this.asphaltType = asphaltType;
    }

    public String getAsphaltNo() {
        return asphaltNo;
    }

    public void setAsphaltNo(String asphaltNo) {
        this.asphaltNo = asphaltNo;
    }

    public String getAsphaltStandard() {
        return asphaltStandard;
    }

    public void setAsphaltStandard(String asphaltStandard) {
        this.asphaltStandard = asphaltStandard;
    }

    public String getSupercompanyName() {
        return supercompanyName;
    }

    public void setSupercompanyName(String supercompanyName) {
        this.supercompanyName = supercompanyName;
    }

    public String getGetTime() {
        return getTime;
    }

    public void setGetTime(String getTime) {
        this.getTime = getTime;
    }

    public String getGetPlace() {
        return getPlace;
    }

    public void setGetPlace(String getPlace) {
        this.getPlace = getPlace;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }
}
