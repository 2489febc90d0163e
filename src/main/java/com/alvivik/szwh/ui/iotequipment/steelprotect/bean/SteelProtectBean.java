/*
 * Carries a whole cover-thickness component record: identifying numbers, units, test settings held
 * as text, computed results, progress counters and a nested tree of survey areas (CqBean), each
 * holding its measuring points (CheckPointBean). The bean has no logic, and every field is read
 * and written as it stands, so keeping counts, lists and state consistent is left to its callers.
 * As a BaseMultChoiceBean it can be picked in a multiple-choice list, named by recordNo and
 * targeted by its id turned into text.
 */
package com.alvivik.szwh.ui.iotequipment.steelprotect.bean;

import com.alvivik.szwh.base.BaseMultChoiceBean;
import java.util.List;

/**
 * 钢筋保护层厚度的检查构件。stateFlag 0 新建，1 已检测，2 已计算，3 已出报告；status "2" 为已提交。计算结果（合格率、允许偏差、测区与测点）也在这里，保存时整体提交
 */
public class SteelProtectBean extends BaseMultChoiceBean {
    /**
     * A primitive int, so a record built without an id has id 0, and getTarget then returns "0"
     * rather than null.
     */
    private int id;
    private String projectId;
    private String laboratoryId;
    private String laboratoryName;
    private String dwjclb;
    private String tenderId;
    private String tenderName;
    private String bimbjguid;
    private String bimbdguid;
    /**
     * The auto record number and recordNo are separate fields; nothing here derives one from the
     * other.
     */
    private String autoRecordNo;
    private String recordNo;//构件编号
    /**
     * Each unit is kept as two strings, one of them its name, so changing a unit means setting
     * both fields of its pair; nothing here keeps them in step.
     */
    private String constructionUnitId;
    private String constructionUnitName;
    private String constructionControlUnit;
    private String constructionControlUnitName;
    /**
     * Basis and conditions are split into a text, a key and a value; all are plain strings set
     * independently.
     */
    private String testBasis;
    private String testBasisValue;
    private String testConditions;
    private String testConditionsKey;
    private String testConditionsValue;
    private String componentName;//构件名称
    private String componentType;//构件类型
    private String componentNo;//构件编号（部位）
    private String testDate;
    /**
     * Two separate strings describe the instruments, and nothing here keeps them matched when one
     * changes.
     */
    private String instrumentsAndEquipment;
    private String instrumentName;
    private String testSurfaceStatus;//检测部位
    /**
     * Diameter, design value, correction and pad thickness are all text, so arithmetic must parse
     * them first: Double.parseDouble("35") gives 35.0, while Double.parseDouble(null) throws
     * NullPointerException.
     */
    private String reinforcementDiameter;//钢筋直径
    private String thicknessDesignValue;//保护层设计值
    private String correctionValue;//修正值
    private String probePadThickness;//探头垫块厚度
    /**
     * Results are stored as text like the inputs above, so a result and its inputs round-trip
     * together when the bean is sent.
     */
    private String allowableDeviation;//允许偏差
    private String passRate;//合格率
    private String remark;
    /**
     * showDate and testDate are separate strings; nothing here derives one from the other.
     */
    private String showDate;
    /**
     * A primitive int, so a bean built without a state reads as 0, the value the class comment
     * lists as new.
     */
    private int stateFlag;
    /**
     * A string while stateFlag is an int, so the two are tested in different ways:
     * "2".equals(status) against stateFlag == 3.
     */
    private String status;
    /**
     * Ints here but strings in SysNoBean, e.g. 5 areas with 3 measured shows progress 3 of 5; both
     * default to 0 when not set.
     */
    private int surveyAreaNumber;//测区数
    private int notNullNumber;//已测测区数
    /**
     * Null until set. When filled, it forms the tree component to survey areas (CqBean) to
     * measuring points (CheckPointBean), and each level may itself be null.
     */
    private List<CqBean> surveyAreaList;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getLaboratoryId() {
        return laboratoryId;
    }

    public void setLaboratoryId(String laboratoryId) {
        this.laboratoryId = laboratoryId;
    }

    public String getLaboratoryName() {
        return laboratoryName;
    }

    public void setLaboratoryName(String laboratoryName) {
        this.laboratoryName = laboratoryName;
    }

    public String getDwjclb() {
        return dwjclb;
    }

    public void setDwjclb(String dwjclb) {
        this.dwjclb = dwjclb;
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

    public String getBimbjguid() {
        return bimbjguid;
    }

    public void setBimbjguid(String bimbjguid) {
        this.bimbjguid = bimbjguid;
    }

    public String getBimbdguid() {
        return bimbdguid;
    }

    public void setBimbdguid(String bimbdguid) {
        this.bimbdguid = bimbdguid;
    }

    public String getAutoRecordNo() {
        return autoRecordNo;
    }

    public void setAutoRecordNo(String autoRecordNo) {
        this.autoRecordNo = autoRecordNo;
    }

    public String getRecordNo() {
        return recordNo;
    }

    public void setRecordNo(String recordNo) {
        this.recordNo = recordNo;
    }

    public String getConstructionUnitId() {
        return constructionUnitId;
    }

    public void setConstructionUnitId(String constructionUnitId) {
        this.constructionUnitId = constructionUnitId;
    }

    public String getConstructionUnitName() {
        return constructionUnitName;
    }

    public void setConstructionUnitName(String constructionUnitName) {
        this.constructionUnitName = constructionUnitName;
    }

    public String getConstructionControlUnit() {
        return constructionControlUnit;
    }

    public void setConstructionControlUnit(String constructionControlUnit) {
        this.constructionControlUnit = constructionControlUnit;
    }

    public String getConstructionControlUnitName() {
        return constructionControlUnitName;
    }

    public void setConstructionControlUnitName(String constructionControlUnitName) {
        this.constructionControlUnitName = constructionControlUnitName;
    }

    public String getTestBasis() {
        return testBasis;
    }

    public void setTestBasis(String testBasis) {
        this.testBasis = testBasis;
    }

    public String getTestBasisValue() {
        return testBasisValue;
    }

    public void setTestBasisValue(String testBasisValue) {
        this.testBasisValue = testBasisValue;
    }

    public String getTestConditions() {
        return testConditions;
    }

    public void setTestConditions(String testConditions) {
        this.testConditions = testConditions;
    }

    public String getTestConditionsKey() {
        return testConditionsKey;
    }

    public void setTestConditionsKey(String testConditionsKey) {
        this.testConditionsKey = testConditionsKey;
    }

    public String getTestConditionsValue() {
        return testConditionsValue;
    }

    public void setTestConditionsValue(String testConditionsValue) {
        this.testConditionsValue = testConditionsValue;
    }

    public String getComponentName() {
        return componentName;
    }

    public void setComponentName(String componentName) {
        this.componentName = componentName;
    }

    public String getComponentType() {
        return componentType;
    }

    public void setComponentType(String componentType) {
        this.componentType = componentType;
    }

    public String getComponentNo() {
        return componentNo;
    }

    public void setComponentNo(String componentNo) {
        this.componentNo = componentNo;
    }

    public String getTestDate() {
        return testDate;
    }

    public void setTestDate(String testDate) {
        this.testDate = testDate;
    }

    public String getInstrumentsAndEquipment() {
        return instrumentsAndEquipment;
    }

    public void setInstrumentsAndEquipment(String instrumentsAndEquipment) {
        this.instrumentsAndEquipment = instrumentsAndEquipment;
    }

    public String getInstrumentName() {
        return instrumentName;
    }

    public void setInstrumentName(String instrumentName) {
        this.instrumentName = instrumentName;
    }

    public String getTestSurfaceStatus() {
        return testSurfaceStatus;
    }

    public void setTestSurfaceStatus(String testSurfaceStatus) {
        this.testSurfaceStatus = testSurfaceStatus;
    }

    public String getReinforcementDiameter() {
        return reinforcementDiameter;
    }

    public void setReinforcementDiameter(String reinforcementDiameter) {
        this.reinforcementDiameter = reinforcementDiameter;
    }

    public String getThicknessDesignValue() {
        return thicknessDesignValue;
    }

    public void setThicknessDesignValue(String thicknessDesignValue) {
        this.thicknessDesignValue = thicknessDesignValue;
    }

    public String getCorrectionValue() {
        return correctionValue;
    }

    public void setCorrectionValue(String correctionValue) {
        this.correctionValue = correctionValue;
    }

    public String getProbePadThickness() {
        return probePadThickness;
    }

    public void setProbePadThickness(String probePadThickness) {
        this.probePadThickness = probePadThickness;
    }

    public String getAllowableDeviation() {
        return allowableDeviation;
    }

    public void setAllowableDeviation(String allowableDeviation) {
        this.allowableDeviation = allowableDeviation;
    }

    public String getPassRate() {
        return passRate;
    }

    public void setPassRate(String passRate) {
        this.passRate = passRate;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getShowDate() {
        return showDate;
    }

    public void setShowDate(String showDate) {
        this.showDate = showDate;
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

    public int getSurveyAreaNumber() {
        return surveyAreaNumber;
    }

    public void setSurveyAreaNumber(int surveyAreaNumber) {
        this.surveyAreaNumber = surveyAreaNumber;
    }

    public int getNotNullNumber() {
        return notNullNumber;
    }

    public void setNotNullNumber(int notNullNumber) {
        this.notNullNumber = notNullNumber;
    }

    public List<CqBean> getSurveyAreaList() {
        return surveyAreaList;
    }

    public void setSurveyAreaList(List<CqBean> surveyAreaList) {
        this.surveyAreaList = surveyAreaList;
    }

    @Override
    public String getObjectName() {
        // Names the component by its record number, so a null recordNo gives a null name.
        return recordNo;
    }

    @Override
    public String getTarget() {
        // String.valueOf turns the int id into text, e.g. id 42 gives "42", so the target is never
        // null, unlike the string id in SysNoBean.
        return String.valueOf(id);
    }
}
