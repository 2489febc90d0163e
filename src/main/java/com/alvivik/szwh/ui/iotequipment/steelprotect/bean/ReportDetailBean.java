/*
 * Holds one report record as a flat set of fields with getters and setters and no logic. One
 * report can span several components, since componentId joins their ids with commas, while
 * stateFlag and status give its progress. Types differ from the component beans: laboratoryId and
 * stateFlag are ints here but strings in SysNoBean, so values moved between them need converting.
 */
package com.alvivik.szwh.ui.iotequipment.steelprotect.bean;

import com.gallelor.base.BaseWithEmptyPageBean;

/**
 * 报告（回弹、保护层共用）：编号、标段、构件、判定依据、结论、PDF 地址与审核人
 */
public class ReportDetailBean extends BaseWithEmptyPageBean {
    private String id;
    /**
     * A primitive int, so a report read without a laboratory shows 0 rather than null.
     */
    private int laboratoryId;
    private String projectId;
    private String tenderId;
    private String tenderName;
    /**
     * To get the ids, split on commas: "12,15,20" gives three ids, a single id has no comma, and a
     * null value must be checked before splitting.
     */
    private String componentId;//构件 id，逗号分隔
    private String componentName;
    /**
     * The auto numbers are kept beside reportNumber and noteNumber below; no code here sets one
     * from the other.
     */
    private String autoRecordNo;
    private String autoNoteNo;
    private String reportNumber;//报告编号
    private String noteNumber;//记录编号
    private String reportDate;
    private String pileNum;//桩号
    private String engineeringPartsUses;//工程部位/用途
    /**
     * The basis and its value are two separate strings, like testBasis and testBasisValue in
     * SteelProtectBean; nothing here keeps them in step.
     */
    private String judgmentBasis;
    private String judgmentBasisValue;
    private String reboundSettingValue;
    private String testResult;//检测结论
    private String remark;
    /**
     * Pass rate as text in whatever form it arrives; nothing here parses it or checks its range.
     */
    private String passRate;
    /**
     * An int, so a report without a state reads as 0; SteelProtectBean stores stateFlag as an int
     * too, while SysNoBean keeps it as a string.
     */
    private int stateFlag;
    /**
     * Text, unlike stateFlag, so a status test compares strings; writing "2".equals(status) also
     * avoids a NullPointerException when status is null.
     */
    private String status;//"2" 已提交
    private String url;//PDF
    /**
     * Auditor id and name are separate fields, and nothing here keeps them matched when one
     * changes.
     */
    private String auditorId;
    private String auditorName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getLaboratoryId() {
        return laboratoryId;
    }

    public void setLaboratoryId(int laboratoryId) {
        this.laboratoryId = laboratoryId;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getTenderId() {
        return tenderId;
    }

    public void setTenderId(String tenderId) {
        this.tenderId = tenderId;
    }

    public String getTenderName() {
        return tenderName;
    }

    public void setTenderName(String tenderName) {
        this.tenderName = tenderName;
    }

    public String getComponentId() {
        return componentId;
    }

    public void setComponentId(String componentId) {
        this.componentId = componentId;
    }

    public String getComponentName() {
        return componentName;
    }

    public void setComponentName(String componentName) {
        this.componentName = componentName;
    }

    public String getAutoRecordNo() {
        return autoRecordNo;
    }

    public void setAutoRecordNo(String autoRecordNo) {
        this.autoRecordNo = autoRecordNo;
    }

    public String getAutoNoteNo() {
        return autoNoteNo;
    }

    public void setAutoNoteNo(String autoNoteNo) {
        this.autoNoteNo = autoNoteNo;
    }

    public String getReportNumber() {
        return reportNumber;
    }

    public void setReportNumber(String reportNumber) {
        this.reportNumber = reportNumber;
    }

    public String getNoteNumber() {
        return noteNumber;
    }

    public void setNoteNumber(String noteNumber) {
        this.noteNumber = noteNumber;
    }

    public String getReportDate() {
        return reportDate;
    }

    public void setReportDate(String reportDate) {
        this.reportDate = reportDate;
    }

    public String getPileNum() {
        return pileNum;
    }

    public void setPileNum(String pileNum) {
        this.pileNum = pileNum;
    }

    public String getEngineeringPartsUses() {
        return engineeringPartsUses;
    }

    public void setEngineeringPartsUses(String engineeringPartsUses) {
        this.engineeringPartsUses = engineeringPartsUses;
    }

    public String getJudgmentBasis() {
        return judgmentBasis;
    }

    public void setJudgmentBasis(String judgmentBasis) {
        this.judgmentBasis = judgmentBasis;
    }

    public String getJudgmentBasisValue() {
        return judgmentBasisValue;
    }

    public void setJudgmentBasisValue(String judgmentBasisValue) {
        this.judgmentBasisValue = judgmentBasisValue;
    }

    public String getReboundSettingValue() {
        return reboundSettingValue;
    }

    public void setReboundSettingValue(String reboundSettingValue) {
        this.reboundSettingValue = reboundSettingValue;
    }

    public String getTestResult() {
        return testResult;
    }

    public void setTestResult(String testResult) {
        this.testResult = testResult;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getPassRate() {
        return passRate;
    }

    public void setPassRate(String passRate) {
        this.passRate = passRate;
    }

    public int getStateFlag() {
        return stateFlag;
    }

    public void setStateFlag(int stateFlag) {
        this.stateFlag = stateFlag;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getAuditorId() {
        return auditorId;
    }

    public void setAuditorId(String auditorId) {
        this.auditorId = auditorId;
    }

    public String getAuditorName() {
        return auditorName;
    }

    public void setAuditorName(String auditorName) {
        this.auditorName = auditorName;
    }
}
