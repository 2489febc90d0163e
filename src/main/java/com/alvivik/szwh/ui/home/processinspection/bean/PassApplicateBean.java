/*
 * Bundles identifiers, a status string and a remark with nested verification results and an array
 * of user ids into one object. Each accessor stores or returns its field unchanged.
 */
package com.alvivik.szwh.ui.home.processinspection.bean;

import com.alvivik.baselib.base.BaseBean;

public class PassApplicateBean extends BaseBean {
    private String inspectionApplyId;
    /**
     * Status is a string here, unlike the int status in InspectApplyBean, so a value taken from
     * one must be converted before it goes into the other.
     */
    private String status;
    private String inspectionVerifyId;

    private InspectionVerifyListVO inspectionVerifyListVO;
    /**
     * A boxed Integer array, so any entry may be null. The getter returns the array itself, so
     * changes made through it alter this object's state.
     */
    private Integer[] userIds;
    private String tenderId;
    /**
     * 备注
     */
    private String remark;

    private String projectCode;

    public String getInspectionApplyId() {
        return inspectionApplyId;
    }

    public void setInspectionApplyId(String inspectionApplyId) {
        this.inspectionApplyId = inspectionApplyId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getInspectionVerifyId() {
        return inspectionVerifyId;
    }

    public void setInspectionVerifyId(String inspectionVerifyId) {
        this.inspectionVerifyId = inspectionVerifyId;
    }

    public InspectionVerifyListVO getInspectionVerifyListVO() {
        return inspectionVerifyListVO;
    }

    public void setInspectionVerifyListVO(InspectionVerifyListVO inspectionVerifyListVO) {
        this.inspectionVerifyListVO = inspectionVerifyListVO;
    }

    public Integer[] getUserIds() {
        return userIds;
    }

    public void setUserIds(Integer[] userIds) {
        this.userIds = userIds;
    }

    public String getTenderId() {
        return tenderId;
    }

    public void setTenderId(String tenderId) {
        this.tenderId = tenderId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getProjectCode() {
        return projectCode;
    }

    public void setProjectCode(String projectCode) {
        this.projectCode = projectCode;
    }

    /**
     * Returns null for the object name, as the other beans here do.
     */
    @Override
    public String getObjectName() {
        return null;
    }
}
