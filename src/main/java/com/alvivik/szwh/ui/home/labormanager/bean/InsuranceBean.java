/*
 * Holds one insurance record as strings plus a list of FileBean attachments; every field stays
 * null until its setter runs.
 */
package com.alvivik.szwh.ui.home.labormanager.bean;

import com.gallelor.base.BaseWithEmptyPageBean;
import java.util.List;

/**
 * 民工保险：标段、保单号、险种、生效/起止时间和附件。
 */
public class InsuranceBean extends BaseWithEmptyPageBean {

    private String id;
    private String tenderName;
    /**
     * insuranceCode is a string, so leading zeros or letters in a policy number are kept as given.
     */
    private String insuranceCode;
    private String insuranceType;
    /**
     * The three times are raw strings, and this class neither parses a format nor checks that the
     * start comes before the end.
     */
    private String insuranceEffectTime;
    private String insuranceStartTime;
    private String insuranceEndTime;
    /**
     * fileList may be null or empty when a policy has no attachments, so iterating it needs a null
     * check first. Each FileBean's type code then decides how that file is opened.
     */
    private List<FileBean> fileList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTenderName() {
        return tenderName;
    }

    public void setTenderName(String tenderName) {
        this.tenderName = tenderName;
    }

    public String getInsuranceCode() {
        return insuranceCode;
    }

    public void setInsuranceCode(String insuranceCode) {
        this.insuranceCode = insuranceCode;
    }

    public String getInsuranceType() {
        return insuranceType;
    }

    public void setInsuranceType(String insuranceType) {
        this.insuranceType = insuranceType;
    }

    public String getInsuranceEffectTime() {
        return insuranceEffectTime;
    }

    public void setInsuranceEffectTime(String insuranceEffectTime) {
        this.insuranceEffectTime = insuranceEffectTime;
    }

    public String getInsuranceStartTime() {
        return insuranceStartTime;
    }

    public void setInsuranceStartTime(String insuranceStartTime) {
        this.insuranceStartTime = insuranceStartTime;
    }

    public String getInsuranceEndTime() {
        return insuranceEndTime;
    }

    public void setInsuranceEndTime(String insuranceEndTime) {
        this.insuranceEndTime = insuranceEndTime;
    }

    public List<FileBean> getFileList() {
        return fileList;
    }

    public void setFileList(List<FileBean> fileList) {
        this.fileList = fileList;
    }
}
