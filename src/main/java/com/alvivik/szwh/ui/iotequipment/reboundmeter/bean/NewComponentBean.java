/*
 * Serializable holder of text values about a component, its structure, project, tender, laboratory
 * and test, plus two int fields, projectId and stateFlag, that start at 0. Every accessor reads or
 * writes its field directly, with no checks, conversion or defaults, so a null set here comes back
 * as null. Dates, age, angle and flags are all kept as strings, so any parsing, formatting or
 * range check happens in the callers.
 */
package com.alvivik.szwh.ui.iotequipment.reboundmeter.bean;

import java.io.Serializable;

/**
 * Serializable lets instances go through standard Java serialization, which writes every
 * non-transient field below, including both ints.
 */
public class NewComponentBean implements Serializable {
    private String componentNameAndNum;
    private String structureNameAndPile;
    /**
     * age is a String rather than a number, so a caller doing arithmetic must parse it and handle
     * null or non-numeric text.
     */
    private String age;
    private String bimbdguid;
    private String bimbjguid;

    /**
     * instrumentName is declared below its accessors; where a field sits in the class has no
     * effect on behaviour.
     */
    public String getInstrumentName() {
        return instrumentName;
    }

    public void setInstrumentName(String instrumentName) {
        this.instrumentName = instrumentName;
    }

    private String instrumentName;




    public String getBimbdguid() {
        return bimbdguid;
    }

    public void setBimbdguid(String bimbdguid) {
        this.bimbdguid = bimbdguid;
    }
    private  String pumpingConcrete;

    /**
     * Returns the same field as isPumpingConcrete; the two readers are interchangeable, and only
     * setPumpingConcrete writes it.
     */
    public String getPumpingConcrete() {
        return pumpingConcrete;
    }

    /**
     * delFlag is text, not a boolean, so both getDelFlag and isDelFlag return a String that may be
     * null.
     */
    private String delFlag;

    public String getSurfaceStatusValue() {
        return surfaceStatusValue;
    }

    public void setSurfaceStatusValue(String surfaceStatusValue) {
        this.surfaceStatusValue = surfaceStatusValue;
    }

    /**
     * surfaceStatusValue is a separate field from surfaceStatus; setting one never changes the
     * other.
     */
    private String surfaceStatusValue;

    public String getDelFlag() {
        return delFlag;
    }
    private String deviceId;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDictValue() {
        return dictValue;
    }

    public void setDictValue(String dictValue) {
        this.dictValue = dictValue;
    }

    private String dictValue;

    public String getCompanyUuit() {
        return companyUuit;
    }

    public void setCompanyUuit(String companyUuit) {
        this.companyUuit = companyUuit;
    }

    private String companyUuit;

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getBimbjguid() {
        return bimbjguid;
    }

    public void setBimbjguid(String bimbjguid) {
        this.bimbjguid = bimbjguid;
    }

    public String getComponentNameAndNum() {
        return componentNameAndNum;
    }

    public void setComponentNameAndNum(String componentNameAndNum) {
        this.componentNameAndNum = componentNameAndNum;
    }

    public String getConstructionControlUnit() {
        return constructionControlUnit;
    }

    public void setConstructionControlUnit(String constructionControlUnit) {
        this.constructionControlUnit = constructionControlUnit;
    }

    public String getConstructionUnitId() {
        return constructionUnitId;
    }

    public void setConstructionUnitId(String constructionUnitId) {
        this.constructionUnitId = constructionUnitId;
    }

    /**
     * Despite the is prefix this returns the String delFlag, the same value getDelFlag returns.
     */
    public String isDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public String getDesignLevel() {
        return designLevel;
    }

    public void setDesignLevel(String designLevel) {
        this.designLevel = designLevel;
    }

    public String getDwjclb() {
        return dwjclb;
    }

    public void setDwjclb(String dwjclb) {
        this.dwjclb = dwjclb;
    }

    public String getInstrumentsAndEquipment() {
        return instrumentsAndEquipment;
    }

    public void setInstrumentsAndEquipment(String instrumentsAndEquipment) {
        this.instrumentsAndEquipment = instrumentsAndEquipment;
    }

    public String getLaboratoryId() {
        return laboratoryId;
    }

    public void setLaboratoryId(String laboratoryId) {
        this.laboratoryId = laboratoryId;
    }

    public String getPouringDate() {
        return pouringDate;
    }

    public void setPouringDate(String pouringDate) {
        this.pouringDate = pouringDate;
    }

    public String getPresumptiveValue() {
        return presumptiveValue;
    }

    public void setPresumptiveValue(String presumptiveValue) {
        this.presumptiveValue = presumptiveValue;
    }

    /**
     * Returns 0 until setProjectId is called, because an int field cannot be null; a caller cannot
     * tell an unset id from a real 0.
     */
    public int getProjectId() {
        return projectId;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }

    public String getProjectLocation() {
        return projectLocation;
    }

    public void setProjectLocation(String projectLocation) {
        this.projectLocation = projectLocation;
    }

    /**
     * Returns the same value as getPumpingConcrete.
     */
    public String isPumpingConcrete() {
        return pumpingConcrete;
    }

    public void setPumpingConcrete(String pumpingConcrete) {
        this.pumpingConcrete = pumpingConcrete;
    }

    /**
     * recordNo and autoRecordNo are independent fields; neither setter touches the other.
     */
    public String getRecordNo() {
        return recordNo;
    }

    public void setRecordNo(String recordNo) {
        this.recordNo = recordNo;
    }

    public String getAutoRecordNo() {
        return autoRecordNo;
    }

    public void setAutoRecordNo(String autoRecordNo) {
        this.autoRecordNo = autoRecordNo;
    }

    public String getRelateCode() {
        return relateCode;
    }

    public void setRelateCode(String relateCode) {
        this.relateCode = relateCode;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * stateFlag starts at 0 like projectId, so an unset flag reads the same as a flag set to 0.
     */
    public int getStateFlag() {
        return stateFlag;
    }

    public void setStateFlag(int stateFlag) {
        this.stateFlag = stateFlag;
    }

    public String getStructureNameAndPile() {
        return structureNameAndPile;
    }

    public void setStructureNameAndPile(String structureNameAndPile) {
        this.structureNameAndPile = structureNameAndPile;
    }

    public String getSurfaceStatus() {
        return surfaceStatus;
    }

    public void setSurfaceStatus(String surfaceStatus) {
        this.surfaceStatus = surfaceStatus;
    }

    public String getTenderId() {
        return tenderId;
    }

    public void setTenderId(String tenderId) {
        this.tenderId = tenderId;
    }

    public String getTestAngle() {
        return testAngle;
    }

    public void setTestAngle(String testAngle) {
        this.testAngle = testAngle;
    }

    public String getTestProject() {
        return testProject;
    }

    public void setTestProject(String testProject) {
        this.testProject = testProject;
    }

    public String getTestBasis() {
        return testBasis;
    }

    public void setTestBasis(String testBasis) {
        this.testBasis = testBasis;
    }

    public String getTestConditions() {
        return testConditions;
    }

    public void setTestConditions(String testConditions) {
        this.testConditions = testConditions;
    }

    /**
     * testConditionsKey is stored apart from testConditions; nothing in this class keeps the two
     * in step.
     */
    public String getTestConditionsKey() {
        return testConditionsKey;
    }

    public void setTestConditionsKey(String testConditionsKey) {
        this.testConditionsKey = testConditionsKey;
    }

    public String getTestDate() {
        return testDate;
    }

    public void setTestDate(String testDate) {
        this.testDate = testDate;
    }

    /**
     * These fields are declared after their accessors; all of them start as null except the ints
     * projectId and stateFlag.
     */
    private String constructionControlUnit;
    private String constructionUnitId;

    private String designLevel;
    private String dwjclb;
    private String instrumentsAndEquipment;
    private String laboratoryId;
    private String pouringDate;
    private String presumptiveValue;
    private int projectId;
    private String projectLocation;

    private String autoRecordNo;
    private String relateCode;
    private String remark;
    private int stateFlag;

    private String surfaceStatus;
    private String tenderId;
    private String testAngle;
    private String testProject;
    private String testBasis;
    private String testConditions;
    private String testConditionsKey;
    private String testDate;


    private String recordNo;

}
