/*
 * Basic info for one tested pile, shared by the list and detail screens. Most references come as a
 * pair, an id or code plus its display name (laboratory, tender, category, bridge, design label),
 * all as strings. status "1" means not submitted and "2" means submitted and read only. The class
 * stores status but enforces nothing, so screens must check it before allowing edits.
 */
package com.alvivik.szwh.ui.iotequipment.pilefoundation.bean;

import com.alvivik.baselib.base.BaseBean;

/**
 * 检测桩基本信息（列表、详情共用）。status 为 "1" 未提交，"2" 已提交（只读）
 */
public class PileDataBean extends BaseBean {
    private String id;
    private String laboratoryId;//试验室
    private String laboratoryName;
    private String tenderId;//标段
    private String tenderName;
    /**
     * category holds the code and categoryValue the shown text. The same split applies to
     * designLabel and designLabelValue, and setting one field never updates its partner.
     */
    private String category;//桩类型
    private String categoryValue;
    private String testNo;//试验编号
    /**
     * The generated test number is kept apart from testNo, and nothing here copies one into the
     * other.
     */
    private String autoTestNo;//自动生成的试验编号
    private String bridgeId;//桥梁
    private String bridgeName;
    /**
     * pileNo and the split pileKm/pileM are separate fields. Changing one leaves the others as
     * they were.
     */
    private String pileNo;//桩号
    private String pileKm;//桩号公里数
    private String pileM;//桩号米数
    private String designLabel;//设计标号
    private String designLabelValue;
    private String designPileLength;//设计桩长
    /**
     * All dates here are plain strings in whatever format the source sends; none is parsed.
     */
    private String perfusionDate;//灌注日期
    private String startTime;//检测日期
    /**
     * Kept apart from startTime and perfusionDate; whoever fills the list row decides which date
     * goes here.
     */
    private String showDate;//列表显示的日期
    /**
     * Compared as a string: "1" is not submitted and "2" is submitted and read only. Any other
     * value, null included, matches neither.
     */
    private String status;//1 未提交 2 已提交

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

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getCategoryValue() {
        return categoryValue;
    }

    public void setCategoryValue(String categoryValue) {
        this.categoryValue = categoryValue;
    }

    public String getTestNo() {
        return testNo;
    }

    public void setTestNo(String testNo) {
        this.testNo = testNo;
    }

    public String getAutoTestNo() {
        return autoTestNo;
    }

    public void setAutoTestNo(String autoTestNo) {
        this.autoTestNo = autoTestNo;
    }

    public String getBridgeId() {
        return bridgeId;
    }

    public void setBridgeId(String bridgeId) {
        this.bridgeId = bridgeId;
    }

    public String getBridgeName() {
        return bridgeName;
    }

    public void setBridgeName(String bridgeName) {
        this.bridgeName = bridgeName;
    }

    public String getPileNo() {
        return pileNo;
    }

    public void setPileNo(String pileNo) {
        this.pileNo = pileNo;
    }

    public String getPileKm() {
        return pileKm;
    }

    public void setPileKm(String pileKm) {
        this.pileKm = pileKm;
    }

    public String getPileM() {
        return pileM;
    }

    public void setPileM(String pileM) {
        this.pileM = pileM;
    }

    public String getDesignLabel() {
        return designLabel;
    }

    public void setDesignLabel(String designLabel) {
        this.designLabel = designLabel;
    }

    public String getDesignLabelValue() {
        return designLabelValue;
    }

    public void setDesignLabelValue(String designLabelValue) {
        this.designLabelValue = designLabelValue;
    }

    public String getDesignPileLength() {
        return designPileLength;
    }

    public void setDesignPileLength(String designPileLength) {
        this.designPileLength = designPileLength;
    }

    public String getPerfusionDate() {
        return perfusionDate;
    }

    public void setPerfusionDate(String perfusionDate) {
        this.perfusionDate = perfusionDate;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getShowDate() {
        return showDate;
    }

    public void setShowDate(String showDate) {
        this.showDate = showDate;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public String getObjectName() {
        // Returns testNo, not autoTestNo, so the result is null until a test number is set, even
        // when a generated one exists.
        return testNo;
    }
}
