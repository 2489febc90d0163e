/*
 * Holds five string identifiers: an inspection apply id, an experiment user id, a display fields
 * id, a tender id and a project code. Each has a plain getter and setter; nothing is validated or
 * derived, and getObjectName returns null.
 */
package com.alvivik.szwh.ui.home.processinspection.bean;

import com.alvivik.baselib.base.BaseBean;

public class ApplicaWtBean extends BaseBean {
    private String inspectionApplyId;//报验申请id
    private String experimentUserId;//试验人
    /**
     * Unlike the other fields it has no label comment; it is carried through unchanged.
     */
    private String displayFieldsId;
    private String tenderId;//标段编码
    private String projectCode;//项目编码

    public String getInspectionApplyId() {
        return inspectionApplyId;
    }

    public void setInspectionApplyId(String inspectionApplyId) {
        this.inspectionApplyId = inspectionApplyId;
    }

    public String getExperimentUserId() {
        return experimentUserId;
    }

    public void setExperimentUserId(String experimentUserId) {
        this.experimentUserId = experimentUserId;
    }

    public String getDisplayFieldsId() {
        return displayFieldsId;
    }

    public void setDisplayFieldsId(String displayFieldsId) {
        this.displayFieldsId = displayFieldsId;
    }

    public String getTenderId() {
        return tenderId;
    }

    public void setTenderId(String tenderId) {
        this.tenderId = tenderId;
    }

    public String getProjectCode() {
        return projectCode;
    }

    public void setProjectCode(String projectCode) {
        this.projectCode = projectCode;
    }

    @Override
    public String getObjectName() {
        return null;
    }
}
