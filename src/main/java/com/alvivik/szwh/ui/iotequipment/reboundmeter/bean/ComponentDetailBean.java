/*
 * Detail of one rebound-test component, used to refill the edit form. Most choices come as a pair,
 * an id or key plus a display name (laboratory, tender, construction unit, test basis, supervising
 * unit, surface status, test conditions, instrument), all as strings. The one exception is a
 * boolean for pumped concrete. Nothing keeps a pair in step or checks dates and ages, and
 * getObjectName returns recordNo, not autoRecordNo.
 */
package com.alvivik.szwh.ui.iotequipment.reboundmeter.bean;

import com.alvivik.baselib.base.BaseBean;

/**
 * 回弹构件详情：编辑构件时回填表单
 */
public class ComponentDetailBean extends BaseBean {
    private String id;
    private String laboratoryId;
    private String laboratoryName;
    /**
     * A single string with no paired name field in this class.
     */
    private String dwjclb;//单位检测类别
    private String tenderId;
    private String tenderName;
    /**
     * bimbjguid and bimbdguid are separate strings; nothing here ties one to the other.
     */
    private String bimbjguid;//BIM 构件
    private String bimbdguid;//BIM 标段
    /**
     * autoRecordNo and recordNo are set independently, and neither is derived from the other here.
     */
    private String autoRecordNo;
    private String recordNo;
    private String constructionUnitId;//施工单位
    private String constructionUnitName;
    /**
     * testBasis and testBasisValue are separate strings; setting one leaves the other unchanged.
     */
    private String testBasis;//检测依据
    private String testBasisValue;
    /**
     * Paired with constructionControlUnitName; the two are set separately.
     */
    private String constructionControlUnit;//监理单位
    private String constructionControlUnitName;
    private String projectLocation;//工程部位
    /**
     * structureNameAndPile and componentNameAndNum are combined display strings, and nothing here
     * splits the name from the pile or number.
     */
    private String structureNameAndPile;
    private String componentNameAndNum;
    private String testDate;
    /**
     * surfaceStatus and surfaceName are set separately, like the other pairs.
     */
    private String surfaceStatus;//测面状态
    private String surfaceName;
    /**
     * A primitive boolean, so a missing value reads as false, not as unknown.
     */
    private boolean pumpingConcrete;//是否泵送
    /**
     * The angle is text; parse it before using it as a number.
     */
    private String testAngle;//检测角度
    /**
     * testConditions and testConditionsKey are stored apart, so the form has to set both.
     */
    private String testConditions;
    private String testConditionsKey;
    /**
     * pouringDate, testDate and age are independent strings; age is not computed from the two
     * dates here.
     */
    private String pouringDate;//浇筑日期
    private String age;//龄期
    /**
     * Instrument ids come as one comma-separated string, e.g. "a,b" for two instruments.
     * instrumentName is a separate string that nothing here aligns with those ids.
     */
    private String instrumentsAndEquipment;//仪器设备 id，逗号分隔
    private String instrumentName;
    /**
     * The design strength grade is text and is never parsed here.
     */
    private String designLevel;//设计强度等级
    private String remark;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getProjectLocation() {
        return projectLocation;
    }

    public void setProjectLocation(String projectLocation) {
        this.projectLocation = projectLocation;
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

    public String getTestDate() {
        return testDate;
    }

    public void setTestDate(String testDate) {
        this.testDate = testDate;
    }

    public String getSurfaceStatus() {
        return surfaceStatus;
    }

    public void setSurfaceStatus(String surfaceStatus) {
        this.surfaceStatus = surfaceStatus;
    }

    public String getSurfaceName() {
        return surfaceName;
    }

    public void setSurfaceName(String surfaceName) {
        this.surfaceName = surfaceName;
    }

    public boolean isPumpingConcrete() {
        return pumpingConcrete;
    }

    public void setPumpingConcrete(boolean pumpingConcrete) {
        this.pumpingConcrete = pumpingConcrete;
    }

    public String getTestAngle() {
        return testAngle;
    }

    public void setTestAngle(String testAngle) {
        this.testAngle = testAngle;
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

    public String getPouringDate() {
        return pouringDate;
    }

    public void setPouringDate(String pouringDate) {
        this.pouringDate = pouringDate;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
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

    public String getDesignLevel() {
        return designLevel;
    }

    public void setDesignLevel(String designLevel) {
        this.designLevel = designLevel;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    @Override
    public String getObjectName() {
        // Null until a record number is set, even when autoRecordNo holds a value.
        return recordNo;
    }
}
