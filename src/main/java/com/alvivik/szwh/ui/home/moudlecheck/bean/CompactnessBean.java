/*
 * Holds one record as a flat set of string fields, two int fields, several lists of
 * ExperimentGroupListBean rows and a list of FileImageBean attachments. Each field has a plain
 * getter and setter with no validation, conversion or copying. Measurements, positions and times
 * are all kept as strings, so any parsing, range checking or formatting happens in the callers.
 * The bean extends BaseBean and overrides getObjectName to return null. The subgrade capacity list
 * is reachable through two getter/setter pairs that read and write the same field.
 */
package com.alvivik.szwh.ui.home.moudlecheck.bean;

import com.alvivik.baselib.base.BaseBean;

import java.util.List;

public class CompactnessBean extends BaseBean {


    /**
     * Stored as a string like the other measurements here. Nothing in this class checks that it
     * holds a number, and it stays null until set.
     */
    private String backshaftWeight;
    private String bzms;
    private String checkGradation;
    /**
     * Stored separately from cmDfDicValue, and setting one never updates the other. Callers that
     * need them to match must set both.
     */
    private String cmDfDicKey;
    private String companyId;
    /**
     * Both time fields are plain strings with no parsing, so their format is whatever the caller
     * stores.
     */
    private String createTime;
    private String desunCode;
    /**
     * The end position is split into two string fields, and the start position below is split the
     * same way. Nothing here joins the parts, compares start with end, or checks that they are
     * numeric.
     */
    private String endPileNumberLi;
    private String endPileNumberMeter;
    private String fzxbh;
    private String id;
    private String jgbw;
    private String leftWheelPressure;
    private String projectPosition;
    private String rightWheelPressure;
    private String roadTemperature;
    private String sampleCode;
    private String sampleName;
    /**
     * An int, so an unset sort reads as 0 rather than null. Callers cannot tell "never set" apart
     * from an explicit 0.
     */
    private int sort;
    private String startPileNumberLi;
    private String startPileNumberMeter;
    /**
     * Free-form string; this class defines no allowed values and does no checks on what is stored.
     */
    private String status;
    private String superviseId;
    private String type;
    private String updateTime;
    /**
     * userId is an int that defaults to 0 when unset, while companyId and superviseId are strings
     * that default to null.
     */
    private int userId;


    /**
     * experimentGroupList and stationList share the element type ExperimentGroupListBean and are
     * stored independently. Any of these list fields may be null until set.
     */
    private List<ExperimentGroupListBean> experimentGroupList;
    private List<ExperimentGroupListBean> stationList;
    private String projectId;
    private String cmDfDicValue;
    private String superviseName;
    private String companyName;
    private String sampleType;
    private String place;
    private String stabilizerType;
    private String sampleNumber;
    private String stockDiameter;
    private String stockType;
    /**
     * Backing field for both getSubgradeCapcityList/setSubgradeCapcityList and
     * getSubgradeCapacityList/setSubgradeCapacityList. A write through either pair is visible
     * through the other.
     */
    private List<ExperimentGroupListBean> subgradeCapacityList;
    /**
     * Holds FileImageBean entries, unlike the other lists, which all hold ExperimentGroupListBean
     * rows.
     */
    private List<FileImageBean> fileList;
    private String remark;
    private List<ExperimentGroupListBean> greyDoseList;
    private List<ExperimentGroupListBean> stockDrawingList;

    /**
     * These four thickness values are stored as strings with no arithmetic here, so applying a
     * correction or deviation is left to the callers.
     */
    private String  allowableDeviation;
    private String   correctionValue;
    private String   probePadThickness;
    private String   thicknessDesignValue;
    /**
     * Another ExperimentGroupListBean list, kept apart from the lists above and filled only
     * through its own setter.
     */
    private List<ExperimentGroupListBean> thicknessReinforcementList;


    public String getBackshaftWeight() {
        return backshaftWeight;
    }

    public void setBackshaftWeight(String backshaftWeight) {
        this.backshaftWeight = backshaftWeight;
    }

    public String getBzms() {
        return bzms;
    }

    public void setBzms(String bzms) {
        this.bzms = bzms;
    }

    public String getCheckGradation() {
        return checkGradation;
    }

    public void setCheckGradation(String checkGradation) {
        this.checkGradation = checkGradation;
    }

    public String getCmDfDicKey() {
        return cmDfDicKey;
    }

    public void setCmDfDicKey(String cmDfDicKey) {
        this.cmDfDicKey = cmDfDicKey;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDesunCode() {
        return desunCode;
    }

    public void setDesunCode(String desunCode) {
        this.desunCode = desunCode;
    }

    public String getEndPileNumberLi() {
        return endPileNumberLi;
    }

    public void setEndPileNumberLi(String endPileNumberLi) {
        this.endPileNumberLi = endPileNumberLi;
    }

    public String getEndPileNumberMeter() {
        return endPileNumberMeter;
    }

    public void setEndPileNumberMeter(String endPileNumberMeter) {
        this.endPileNumberMeter = endPileNumberMeter;
    }

    public String getFzxbh() {
        return fzxbh;
    }

    public void setFzxbh(String fzxbh) {
        this.fzxbh = fzxbh;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getJgbw() {
        return jgbw;
    }

    public void setJgbw(String jgbw) {
        this.jgbw = jgbw;
    }

    public String getLeftWheelPressure() {
        return leftWheelPressure;
    }

    public void setLeftWheelPressure(String leftWheelPressure) {
        this.leftWheelPressure = leftWheelPressure;
    }

    public String getProjectPosition() {
        return projectPosition;
    }

    public void setProjectPosition(String projectPosition) {
        this.projectPosition = projectPosition;
    }

    public String getRightWheelPressure() {
        return rightWheelPressure;
    }

    public void setRightWheelPressure(String rightWheelPressure) {
        this.rightWheelPressure = rightWheelPressure;
    }

    public String getRoadTemperature() {
        return roadTemperature;
    }

    public void setRoadTemperature(String roadTemperature) {
        this.roadTemperature = roadTemperature;
    }

    public String getSampleCode() {
        return sampleCode;
    }

    public void setSampleCode(String sampleCode) {
        this.sampleCode = sampleCode;
    }

    public String getSampleName() {
        return sampleName;
    }

    public void setSampleName(String sampleName) {
        this.sampleName = sampleName;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getStartPileNumberLi() {
        return startPileNumberLi;
    }

    public void setStartPileNumberLi(String startPileNumberLi) {
        this.startPileNumberLi = startPileNumberLi;
    }

    public String getStartPileNumberMeter() {
        return startPileNumberMeter;
    }

    public void setStartPileNumberMeter(String startPileNumberMeter) {
        this.startPileNumberMeter = startPileNumberMeter;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSuperviseId() {
        return superviseId;
    }

    public void setSuperviseId(String superviseId) {
        this.superviseId = superviseId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }


    /**
     * List getters return the stored reference itself, so a caller that adds or removes rows
     * changes this bean's list directly.
     */
    public List<ExperimentGroupListBean> getExperimentGroupList() {
        return experimentGroupList;
    }

    /**
     * List setters keep the caller's list object rather than a copy, so later changes the caller
     * makes to that list show up here.
     */
    public void setExperimentGroupList(List<ExperimentGroupListBean> experimentGroupList) {
        this.experimentGroupList = experimentGroupList;
    }

    public List<ExperimentGroupListBean> getStationList() {
        return stationList;
    }

    public void setStationList(List<ExperimentGroupListBean> stationList) {
        this.stationList = stationList;
    }

    /**
     * Returns null, so any code that relies on BaseBean's getObjectName must handle a null name
     * for this type.
     */
    @Override
    public String getObjectName() {
        return null;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getCmDfDicValue() {
        return cmDfDicValue;
    }

    public void setCmDfDicValue(String cmDfDicValue) {
        this.cmDfDicValue = cmDfDicValue;
    }

    public String getSuperviseName() {
        return superviseName;
    }

    public void setSuperviseName(String superviseName) {
        this.superviseName = superviseName;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getSampleType() {
        return sampleType;
    }

    public void setSampleType(String sampleType) {
        this.sampleType = sampleType;
    }

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public String getStabilizerType() {
        return stabilizerType;
    }

    public void setStabilizerType(String stabilizerType) {
        this.stabilizerType = stabilizerType;
    }

    public String getSampleNumber() {
        return sampleNumber;
    }

    public void setSampleNumber(String sampleNumber) {
        this.sampleNumber = sampleNumber;
    }

    public String getStockDiameter() {
        return stockDiameter;
    }

    public void setStockDiameter(String stockDiameter) {
        this.stockDiameter = stockDiameter;
    }

    public String getStockType() {
        return stockType;
    }

    public void setStockType(String stockType) {
        this.stockType = stockType;
    }

    public List<FileImageBean> getFileList() {
        return fileList;
    }

    public void setFileList(List<FileImageBean> fileList) {
        this.fileList = fileList;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Reads the same field as getSubgradeCapacityList below, so both getters always return the
     * same list reference.
     */
    public List<ExperimentGroupListBean> getSubgradeCapcityList() {
        return subgradeCapacityList;
    }

    /**
     * Replaces the same list that setSubgradeCapacityList writes, so the most recent call through
     * either setter wins.
     */
    public void setSubgradeCapcityList(List<ExperimentGroupListBean> subgradeCapacityList) {
        this.subgradeCapacityList = subgradeCapacityList;
    }

    public List<ExperimentGroupListBean> getGreyDoseList() {
        return greyDoseList;
    }

    public void setGreyDoseList(List<ExperimentGroupListBean> greyDoseList) {
        this.greyDoseList = greyDoseList;
    }

    public List<ExperimentGroupListBean> getStockDrawingList() {
        return stockDrawingList;
    }

    public void setStockDrawingList(List<ExperimentGroupListBean> stockDrawingList) {
        this.stockDrawingList = stockDrawingList;
    }

    public String getAllowableDeviation() {
        return allowableDeviation;
    }

    public void setAllowableDeviation(String allowableDeviation) {
        this.allowableDeviation = allowableDeviation;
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

    public String getThicknessDesignValue() {
        return thicknessDesignValue;
    }

    public void setThicknessDesignValue(String thicknessDesignValue) {
        this.thicknessDesignValue = thicknessDesignValue;
    }

    /**
     * This correctly spelled pair works on the same subgradeCapacityList field as the pair above.
     */
    public List<ExperimentGroupListBean> getSubgradeCapacityList() {
        return subgradeCapacityList;
    }

    public void setSubgradeCapacityList(List<ExperimentGroupListBean> subgradeCapacityList) {
        this.subgradeCapacityList = subgradeCapacityList;
    }

    /**
     * Returns null until setThicknessReinforcementList has been called, like the other list
     * getters.
     */
    public List<ExperimentGroupListBean> getThicknessReinforcementList() {
        return thicknessReinforcementList;
    }

    public void setThicknessReinforcementList(List<ExperimentGroupListBean> thicknessReinforcementList) {
        this.thicknessReinforcementList = thicknessReinforcementList;
    }
}
