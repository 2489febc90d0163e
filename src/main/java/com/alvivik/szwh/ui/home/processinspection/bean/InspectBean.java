/*
 * Carries the values saved or submitted for an approval: the record id, the application id, a
 * remark and an InspectionVerifyListVO with the results of each checked item.
 */
package com.alvivik.szwh.ui.home.processinspection.bean;

import com.alvivik.baselib.base.BaseBean;

/**
 * 报验审批的暂存/提交内容：审批记录 id、报验申请 id、备注和各检查项的结果
 */
public class InspectBean extends BaseBean {

    /**
     * Kept apart from inspectionApplyId, so the approval record and the application it belongs to
     * are set separately.
     */
    private String id;
    private String inspectionApplyId;
    private String remark;
    /**
     * Holds the results of every checked item as one nested object rather than a list of its own.
     */
    private InspectionVerifyListVO inspectionVerifyListVO;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getInspectionApplyId() {
        return inspectionApplyId;
    }

    public void setInspectionApplyId(String inspectionApplyId) {
        this.inspectionApplyId = inspectionApplyId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public InspectionVerifyListVO getInspectionVerifyListVO() {
        return inspectionVerifyListVO;
    }

    public void setInspectionVerifyListVO(InspectionVerifyListVO inspectionVerifyListVO) {
        this.inspectionVerifyListVO = inspectionVerifyListVO;
    }

    /**
     * Returns null, so this bean gives no label to anything that reads getObjectName.
     */
    @Override
    public String getObjectName() {
        return null;
    }
}
