/*
 * Carries the form data for one new check as a flat set of fields. Each field has a plain getter
 * and setter that store or return the value as given, with no checks, conversions or defaults
 * beyond Java's own. Callers fill the bean field by field and read it back the same way, so the
 * order of setter calls does not matter. An unset field reads as null, or as 0 for the one numeric
 * field.
 */
package com.alvivik.szwh.ui.home.processinspection.bean;

import com.alvivik.baselib.base.BaseBean;

public class AddCheckBean extends BaseBean {
    /**
     * Identifiers kept as strings; nothing in the bean ties projectCode to tenderId or checks that
     * either is set.
     */
    private String projectCode;
    private String tenderId;
    private String position;//部位
    /**
     * The only numeric field: an int that reads as 0 until setCheckProject is called, so a caller
     * cannot tell an unset value from an explicit 0.
     */
    private int checkProject;//检测项目
    private String amplitude;//幅值
    private String location;//位置
    /**
     * Unlike its neighbours it has no label comment; it is stored and returned unchanged like the
     * rest.
     */
    private String horizon;
    /**
     * A stake number is held as four separate strings, a K part and an M part for both the start
     * and the end. This bean never joins, parses or compares them, so a start that lies after the
     * end is not caught here.
     */
    private String startKStakeNo;//起始桩号K
    private String startMStakeNo;//起始桩号M
    private String endKStakeNo;//结束桩号K
    private String endMStakeNo;//结束桩号M
    /**
     * Free-text strings; the setters accept null or empty values without complaint.
     */
    private String submitBy;//报验人
    private String roadParagraph;//路段
    private String constructionProcess;//施工工序
    /**
     * The culvert, pouring, component and bridge fields sit side by side, and the bean does not
     * require any of them to be set together or to match one another.
     */
    private String culvertName;//涵洞名称
    private String culvertPosition;//涵洞部位
    private String pouringForm;//浇筑形式
    private String buildNumber;//构件编号
    private String bridgeName;//桥梁名称
    private String place;//地点
    private String materialType;//材料类型

    public String getProjectCode() {
        return projectCode;
    }

    public void setProjectCode(String projectCode) {
        this.projectCode = projectCode;
    }

    public String getTenderId() {
        return tenderId;
    }

    public void setTenderId(String tenderId) {
        this.tenderId = tenderId;
    }

    /**
     * Returns the raw int, which is 0 when setCheckProject was never called.
     */
    public int getCheckProject() {
        return checkProject;
    }

    public void setCheckProject(int checkProject) {
        this.checkProject = checkProject;
    }

    public String getAmplitude() {
        return amplitude;
    }

    public void setAmplitude(String amplitude) {
        this.amplitude = amplitude;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getHorizon() {
        return horizon;
    }

    public void setHorizon(String horizon) {
        this.horizon = horizon;
    }

    public String getStartKStakeNo() {
        return startKStakeNo;
    }

    public void setStartKStakeNo(String startKStakeNo) {
        this.startKStakeNo = startKStakeNo;
    }

    public String getStartMStakeNo() {
        return startMStakeNo;
    }

    public void setStartMStakeNo(String startMStakeNo) {
        this.startMStakeNo = startMStakeNo;
    }

    public String getEndKStakeNo() {
        return endKStakeNo;
    }

    public void setEndKStakeNo(String endKStakeNo) {
        this.endKStakeNo = endKStakeNo;
    }

    public String getEndMStakeNo() {
        return endMStakeNo;
    }

    public void setEndMStakeNo(String endMStakeNo) {
        this.endMStakeNo = endMStakeNo;
    }

    public String getSubmitBy() {
        return submitBy;
    }

    public void setSubmitBy(String submitBy) {
        this.submitBy = submitBy;
    }

    public String getCulvertName() {
        return culvertName;
    }

    public void setCulvertName(String culvertName) {
        this.culvertName = culvertName;
    }

    public String getCulvertPosition() {
        return culvertPosition;
    }

    public void setCulvertPosition(String culvertPosition) {
        this.culvertPosition = culvertPosition;
    }

    public String getPouringForm() {
        return pouringForm;
    }

    public void setPouringForm(String pouringForm) {
        this.pouringForm = pouringForm;
    }

    public String getBuildNumber() {
        return buildNumber;
    }

    public void setBuildNumber(String buildNumber) {
        this.buildNumber = buildNumber;
    }

    public String getBridgeName() {
        return bridgeName;
    }

    public void setBridgeName(String bridgeName) {
        this.bridgeName = bridgeName;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getConstructionProcess() {
        return constructionProcess;
    }

    public void setConstructionProcess(String constructionProcess) {
        this.constructionProcess = constructionProcess;
    }

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public String getMaterialType() {
        return materialType;
    }

    public void setMaterialType(String materialType) {
        this.materialType = materialType;
    }

    public String getRoadParagraph() {
        return roadParagraph;
    }

    public void setRoadParagraph(String roadParagraph) {
        this.roadParagraph = roadParagraph;
    }

    /**
     * Overrides BaseBean's getObjectName and always returns null, so code that calls it through a
     * BaseBean reference gets null for this type.
     */
    @Override
    public String getObjectName() {
        return null;
    }
}
