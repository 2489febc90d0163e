/*
 * Holds one inspection-application record as plain mutable fields, each reached through a getter
 * and setter that store or return the value unchanged, with no checks or conversion. Identifiers,
 * names, statuses and dates are all kept as strings, so a null or empty value passes straight
 * through to whoever reads it. The three primitive fields fall back to 0 or false when never set.
 * Nothing here ties one field to another, so callers may fill and read them in any order.
 */
package com.alvivik.szwh.ui.home.processinspection.bean;

import com.gallelor.base.BaseWithEmptyPageBean;

public class InspectApplyBean extends BaseWithEmptyPageBean {

    /**
     * Tender name and id sit apart from the record fields below but behave the same way: both stay
     * null until their setters run.
     */
    private String tenderName;
    private String tenderId;

    public String getTenderName() {
        return tenderName;
    }

    public void setTenderName(String tenderName) {
        this.tenderName = tenderName;
    }

    public String getTenderId() {
        return tenderId;
    }

    public void setTenderId(String tenderId) {
        this.tenderId = tenderId;
    }

    /**
     * Record identifier, kept as a string; no format or non-empty rule is enforced here.
     */
    private String id;
    private String bridgeName;
    private String position;
    private String checkStatus;
    private String pouringFormName;
    /**
     * The numeric code of the checked item is a primitive int next to its display name. An unset
     * value therefore reads as 0 and cannot be told apart from a real 0. checkProjectName is not
     * derived from it and must be set separately.
     */
    private int checkProject;
    private String culvertPosition;
    private String checkProjectName;
    private String buildNumber;
    /**
     * Starts false on every new instance. Its accessors are isChecked and setChecked, so under
     * bean naming the property is called checked while the field is called isChecked.
     */
    private boolean isChecked;
    /**
     * 审核时间
     */
    private String verifyDate;
    /**
     * 试验人id
     */
    private String experimentUserId;
    /**
     * Held as a string, unlike the int status field below, so the two can disagree and neither is
     * checked against the other.
     */
    private String ivStatus;
    /**
     * 提交时间
     */
    private String submitDate;
    /**
     * 委托日期
     */
    private String entrustDate;
    /**
     * 核查日期
     */
    private String verifyFinishDate;
    private String roadParagraph;
    private String locationName;
    private String culvertName;
    private String amplitudeName;
    private String positionName;
    private String horizon;
    /**
     * Creation time is a string like the other dates, and no parsing happens here. Ordering or
     * comparing these values needs the caller to know their format.
     */
    private String createTime;
    private String stakeNo;
    private String placeName;
    /**
     * Integer status, separate from checkStatus and ivStatus. As a primitive it defaults to 0, and
     * the getter returns 0 when no value was ever set.
     */
    private int status;
    private String constructionProcess;
    private String materialTypeName;

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public int getCheckProject() {
        return checkProject;
    }

    public void setCheckProject(int checkProject) {
        this.checkProject = checkProject;
    }

    public String getCheckProjectName() {
        return checkProjectName;
    }

    public void setCheckProjectName(String checkProjectName) {
        this.checkProjectName = checkProjectName;
    }

    public String getCulvertName() {
        return culvertName;
    }

    public void setCulvertName(String culvertName) {
        this.culvertName = culvertName;
    }

    public String getPouringFormName() {
        return pouringFormName;
    }

    public void setPouringFormName(String pouringFormName) {
        this.pouringFormName = pouringFormName;
    }

    public String getAmplitudeName() {
        return amplitudeName;
    }

    public void setAmplitudeName(String amplitudeName) {
        this.amplitudeName = amplitudeName;
    }

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public String getHorizon() {
        return horizon;
    }

    public void setHorizon(String horizon) {
        this.horizon = horizon;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStakeNo() {
        return stakeNo;
    }

    public void setStakeNo(String stakeNo) {
        this.stakeNo = stakeNo;
    }

    public String getPlaceName() {
        return placeName;
    }

    public void setPlaceName(String placeName) {
        this.placeName = placeName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getConstructionProcess() {
        return constructionProcess;
    }

    public void setConstructionProcess(String constructionProcess) {
        this.constructionProcess = constructionProcess;
    }

    public String getMaterialTypeName() {
        return materialTypeName;
    }

    public void setMaterialTypeName(String materialTypeName) {
        this.materialTypeName = materialTypeName;
    }

    public String getBridgeName() {
        return bridgeName;
    }

    public void setBridgeName(String bridgeName) {
        this.bridgeName = bridgeName;
    }

    public String getCulvertPosition() {
        return culvertPosition;
    }

    public void setCulvertPosition(String culvertPosition) {
        this.culvertPosition = culvertPosition;
    }

    public String getBuildNumber() {
        return buildNumber;
    }

    public void setBuildNumber(String buildNumber) {
        this.buildNumber = buildNumber;
    }

    public String getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(String checkStatus) {
        this.checkStatus = checkStatus;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public boolean isChecked() {
        return isChecked;
    }

    /**
     * Writes the field directly with no this. prefix, because the parameter name checked does not
     * shadow the field isChecked.
     */
    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public String getVerifyDate() {
        return verifyDate;
    }

    public void setVerifyDate(String verifyDate) {
        this.verifyDate = verifyDate;
    }

    public String getExperimentUserId() {
        return experimentUserId;
    }

    public void setExperimentUserId(String experimentUserId) {
        this.experimentUserId = experimentUserId;
    }

    public String getIvStatus() {
        return ivStatus;
    }

    public void setIvStatus(String ivStatus) {
        this.ivStatus = ivStatus;
    }

    public String getSubmitDate() {
        return submitDate;
    }

    public void setSubmitDate(String submitDate) {
        this.submitDate = submitDate;
    }

    public String getEntrustDate() {
        return entrustDate;
    }

    public void setEntrustDate(String entrustDate) {
        this.entrustDate = entrustDate;
    }

    public String getVerifyFinishDate() {
        return verifyFinishDate;
    }

    public void setVerifyFinishDate(String verifyFinishDate) {
        this.verifyFinishDate = verifyFinishDate;
    }

    public String getRoadParagraph() {
        return roadParagraph;
    }

    public void setRoadParagraph(String roadParagraph) {
        this.roadParagraph = roadParagraph;
    }
}
