/*
 * Models one rebound-test component as a row that can be picked in a multiple-choice list, named
 * by its record number and targeted by its id. Every count and state code is kept as a string, so
 * code that compares them must compare text or parse it first. Integer.parseInt on a null field
 * throws, so nulls need checking before any parse.
 */
package com.alvivik.szwh.ui.iotequipment.reboundmeter.bean;

import com.alvivik.szwh.base.BaseMultChoiceBean;

/**
 * 回弹构件（列表项）。stateFlag、status、surveyAreaNumber、notNullNumber 都是数字文本；stateFlag 3 为已选入报告，status "2" 为已提交
 */
public class SysNoBean extends BaseMultChoiceBean {
    /**
     * Server id of the row; getTarget hands it out as is, so two rows with the same id give the
     * same target and a missing id gives null.
     */
    private String id;
    private String recordNo;//构件编号
    private String structureNameAndPile;//结构物名称及桩号
    private String componentNameAndNum;//构件名称及编号
    private String showDate;//列表显示的日期
    private String stateFlag;//0 新建 1 已设碳化 2 已计算 3 已出报告
    private String status;//1 未提交 2 已提交
    private String surveyAreaNumber;//测区数
    /**
     * Read together with surveyAreaNumber to show progress, e.g. surveyAreaNumber "10" with
     * notNullNumber "4" means four of ten survey areas have readings; both must be parsed before
     * any arithmetic.
     */
    private String notNullNumber;//已测测区数
    /**
     * A string here, while ReportDetailBean holds laboratoryId as an int, so copying between the
     * two needs a conversion.
     */
    private String laboratoryId;
    private String testConclusion;//强度推定值

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRecordNo() {
        return recordNo;
    }

    public void setRecordNo(String recordNo) {
        this.recordNo = recordNo;
    }

    public String getStructureNameAndPile() {
        return structureNameAndPile;
    }

    public void setStructureNameAndPile(String structureNameAndPile) {
        this.structureNameAndPile = structureNameAndPile;
    }

    public String getComponentNameAndNum() {
        return componentNameAndNum;
    }

    public void setComponentNameAndNum(String componentNameAndNum) {
        this.componentNameAndNum = componentNameAndNum;
    }

    public String getShowDate() {
        return showDate;
    }

    public void setShowDate(String showDate) {
        this.showDate = showDate;
    }

    public String getStateFlag() {
        return stateFlag;
    }

    public void setStateFlag(String stateFlag) {
        this.stateFlag = stateFlag;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSurveyAreaNumber() {
        return surveyAreaNumber;
    }

    public void setSurveyAreaNumber(String surveyAreaNumber) {
        this.surveyAreaNumber = surveyAreaNumber;
    }

    public String getNotNullNumber() {
        return notNullNumber;
    }

    public void setNotNullNumber(String notNullNumber) {
        this.notNullNumber = notNullNumber;
    }

    public String getLaboratoryId() {
        return laboratoryId;
    }

    public void setLaboratoryId(String laboratoryId) {
        this.laboratoryId = laboratoryId;
    }

    public String getTestConclusion() {
        return testConclusion;
    }

    public void setTestConclusion(String testConclusion) {
        this.testConclusion = testConclusion;
    }

    @Override
    public String getObjectName() {
        // Names the row by its record number, so a null recordNo gives a null name.
        return recordNo;
    }

    @Override
    public String getTarget() {
        // Returns the id string unchanged, null included; SteelProtectBean instead turns its int
        // id into text, so its target is never null.
        return id;
    }
}
