/*
 * Represents one test section of a pile as strings plus a curve list: identifiers, the section
 * number, averaged, minimum and statistical values, test geometry and mode, three spare fields,
 * pile number and diameter, category, defect description and a status. SectionAdapter reads
 * sectionNo, category, pileNo and defectDescription to fill a list row; the other values are only
 * stored and returned. Every accessor is a direct field read or write with no validation, so unset
 * values stay null.
 */
package com.alvivik.szwh.ui.iotequipment.pilefoundation.bean;

import com.alvivik.baselib.base.BaseBean;

import java.util.List;

public class PileListBean extends BaseBean {

    /**
     * id and baseInfoId are separate values; nothing here checks or links them, so callers must
     * set both.
     */
    private String id;
    private String baseInfoId;
    /**
     * SectionAdapter shows a bare label when this is null or empty.
     */
    private String sectionNo;
    private String noValue;
    private String nodesCount;
    /**
     * Averages and minimums arrive already computed; this class does no arithmetic on them.
     */
    private String avgV;
    private String avgA;
    private String avgF;
    private String minV;
    private String minA;
    private String vc;
    private String ac;
    private String fc;
    private String sv;
    private String sa;
    private String sf;
    /**
     * Kept as strings; any numeric comparison needs parsing by the caller, and a malformed value
     * only fails there.
     */
    private String cveV;
    private String cveAmp;
    private String cveFreq;
    private String homogeneity;
    private String depth;
    /**
     * Test settings held as text; units and formats are whatever the setter receives.
     */
    private String testMode;
    private String tubeDistance;
    private String sensorDe;
    private String zeroTime;
    private String initialDepth;
    /**
     * field1, field2 and field3 are not read by either adapter; they are only stored and returned.
     */
    private String field1;
    private String field2;
    private String field3;
    /**
     * setCurve stores the caller's list reference and getCurve returns that same instance, so
     * changes made through either side show in the other, and a null list stays null.
     */
    private List<PileWaveBean> curve;
    private String pileNo;
    private String pileDiameter;
    private String category;
    /**
     * Shown without a label by SectionAdapter, which turns null or empty into an empty string.
     */
    private String defectDescription;
    /**
     * Stored unchanged; no code here gives meaning to particular status values.
     */
    private String status;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        // Parameter names match the fields exactly, so every setter in this class needs this. to
        // reach the field instead of the parameter.
        this.id = id;
    }

    public String getBaseInfoId() {
        return baseInfoId;
    }

    public void setBaseInfoId(String baseInfoId) {
        this.baseInfoId = baseInfoId;
    }

    public String getSectionNo() {
        return sectionNo;
    }

    public void setSectionNo(String sectionNo) {
        this.sectionNo = sectionNo;
    }


    public String getNoValue() {
        return noValue;
    }

    public void setNoValue(String noValue) {
        this.noValue = noValue;
    }

    public String getNodesCount() {
        return nodesCount;
    }

    public void setNodesCount(String nodesCount) {
        this.nodesCount = nodesCount;
    }

    public String getAvgV() {
        return avgV;
    }

    public void setAvgV(String avgV) {
        this.avgV = avgV;
    }

    public String getAvgA() {
        return avgA;
    }

    public void setAvgA(String avgA) {
        this.avgA = avgA;
    }

    public String getAvgF() {
        return avgF;
    }

    public void setAvgF(String avgF) {
        this.avgF = avgF;
    }

    public String getMinV() {
        return minV;
    }

    public void setMinV(String minV) {
        this.minV = minV;
    }

    public String getMinA() {
        return minA;
    }

    public void setMinA(String minA) {
        this.minA = minA;
    }

    public String getVc() {
        return vc;
    }

    public void setVc(String vc) {
        this.vc = vc;
    }

    public String getAc() {
        return ac;
    }

    public void setAc(String ac) {
        this.ac = ac;
    }

    public String getFc() {
        return fc;
    }

    public void setFc(String fc) {
        this.fc = fc;
    }

    public String getSv() {
        return sv;
    }

    public void setSv(String sv) {
        this.sv = sv;
    }

    public String getSa() {
        return sa;
    }

    public void setSa(String sa) {
        this.sa = sa;
    }

    public String getSf() {
        return sf;
    }

    public void setSf(String sf) {
        this.sf = sf;
    }

    public String getCveV() {
        return cveV;
    }

    public void setCveV(String cveV) {
        this.cveV = cveV;
    }

    public String getCveAmp() {
        return cveAmp;
    }

    public void setCveAmp(String cveAmp) {
        this.cveAmp = cveAmp;
    }

    public String getCveFreq() {
        return cveFreq;
    }

    public void setCveFreq(String cveFreq) {
        this.cveFreq = cveFreq;
    }

    public String getHomogeneity() {
        return homogeneity;
    }

    public void setHomogeneity(String homogeneity) {
        this.homogeneity = homogeneity;
    }

    public String getDepth() {
        return depth;
    }

    public void setDepth(String depth) {
        this.depth = depth;
    }

    public String getTestMode() {
        return testMode;
    }

    public void setTestMode(String testMode) {
        this.testMode = testMode;
    }

    public String getTubeDistance() {
        return tubeDistance;
    }

    public void setTubeDistance(String tubeDistance) {
        this.tubeDistance = tubeDistance;
    }

    public String getSensorDe() {
        return sensorDe;
    }

    public void setSensorDe(String sensorDe) {
        this.sensorDe = sensorDe;
    }

    public String getZeroTime() {
        return zeroTime;
    }

    public void setZeroTime(String zeroTime) {
        this.zeroTime = zeroTime;
    }

    public String getInitialDepth() {
        return initialDepth;
    }

    public void setInitialDepth(String initialDepth) {
        this.initialDepth = initialDepth;
    }

    public String getField1() {
        return field1;
    }

    public void setField1(String field1) {
        this.field1 = field1;
    }

    public String getField2() {
        return field2;
    }

    public void setField2(String field2) {
        this.field2 = field2;
    }

    public String getField3() {
        return field3;
    }

    public void setField3(String field3) {
        this.field3 = field3;
    }

    public String getPileDiameter() {
        return pileDiameter;
    }

    public void setPileDiameter(String pileDiameter) {
        this.pileDiameter = pileDiameter;
    }

    /**
     * Read by SectionAdapter and shown after the pile number label.
     */
    public String getPileNo() {
        return pileNo;
    }

    public void setPileNo(String pileNo) {
        this.pileNo = pileNo;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public List<PileWaveBean> getCurve() {
        return curve;
    }

    public void setCurve(List<PileWaveBean> curve) {
        this.curve = curve;
    }

    public String getDefectDescription() {
        return defectDescription;
    }

    public void setDefectDescription(String defectDescription) {
        this.defectDescription = defectDescription;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Returns null, so callers of getObjectName must handle a null name for this bean.
     */
    @Override
    public String getObjectName() {
        return null;
    }
}
