/*
 * Carries one section record: base and section identifiers, test settings, computed statistics as
 * strings, pile number, diameter and length, and a curve of WaveBean points. Each WaveBean in
 * curve carries its own SectionId string, but nothing here checks that it matches this bean's
 * SectionId. All accessors read or write fields directly, so values are whatever the setter last
 * received and null before that.
 */
package com.alvivik.szwh.ui.iotequipment.pilefoundation.bean;

import com.alvivik.baselib.base.BaseBean;

import java.util.List;

public class SonicBean extends BaseBean {

    private String baseInfoId;
    /**
     * SectionId and SectionNo are kept separately; setting one never changes the other.
     */
    private String SectionId;
    private String SectionNo;
    private String TestMode;
    private String TubeDistance;
    private String SensorDE;
    private String NodesCount;
    /**
     * Kept as text; any arithmetic on these needs parsing by the caller.
     */
    private String ZeroTime;
    private String InitialDepth;
    private String SA;
    private String SF;
    private String SV;
    private String MinA;
    private String AvgA;
    private String AC;
    private String MinV;
    private String AvgV;
    private String VC;
    private String AvgF;
    private String FC;
    private String CveAmp;
    private String Homogeneity;
    private String Depth;
    private String CveV;
    private String CveFreq;
    private String pileDiameter;           //桩直径
    private String pileNo;          //桩编号
    private String PileLength;//桩长
    /**
     * Elements are WaveBean, whereas PileListBean's curve holds PileWaveBean, so the two curves
     * are not interchangeable without conversion.
     */
    private List<WaveBean> curve;

    public String getPileNo() {
        return pileNo;
    }

    public void setPileNo(String pileNo) {
        this.pileNo = pileNo;
    }

    public String getPileDiameter() {
        return pileDiameter;
    }

    public void setPileDiameter(String pileDiameter) {
        this.pileDiameter = pileDiameter;
    }

    public String getSectionId() {
        return SectionId;
    }

    public void setSectionId(String SectionId) {
        // The parameter has the field's exact name, so this. is needed; a bare assignment would
        // only reassign the parameter and leave the field null.
        this.SectionId = SectionId;
    }

    public String getTestMode() {
        return TestMode;
    }

    public void setTestMode(String TestMode) {
        this.TestMode = TestMode;
    }

    public String getSectionNo() {
        return SectionNo;
    }

    public void setSectionNo(String SectionNo) {
        this.SectionNo = SectionNo;
    }

    public String getTubeDistance() {
        return TubeDistance;
    }

    public void setTubeDistance(String TubeDistance) {
        this.TubeDistance = TubeDistance;
    }

    /**
     * Named getSensorDE, and likewise getVC, getAC, getFC, getSV, getSA and getSF, while
     * PileListBean uses getSensorDe, getVc and so on, so code moving values between the two beans
     * has to map each pair by hand.
     */
    public String getSensorDE() {
        return SensorDE;
    }

    public void setSensorDE(String SensorDE) {
        this.SensorDE = SensorDE;
    }

    public String getZeroTime() {
        return ZeroTime;
    }

    public void setZeroTime(String ZeroTime) {
        this.ZeroTime = ZeroTime;
    }

    public String getInitialDepth() {
        return InitialDepth;
    }

    public void setInitialDepth(String InitialDepth) {
        this.InitialDepth = InitialDepth;
    }

    public String getNodesCount() {
        return NodesCount;
    }

    public void setNodesCount(String NodesCount) {
        this.NodesCount = NodesCount;
    }

    public String getAvgV() {
        return AvgV;
    }

    public String getFC() {
        return FC;
    }

    public void setFC(String FC) {
        this.FC = FC;
    }

    public void setAvgV(String avgV) {
        this.AvgV = avgV;
    }

    public String getAvgA() {
        return AvgA;
    }

    public void setAvgA(String avgA) {
        this.AvgA = avgA;
    }

    public String getAvgF() {
        return AvgF;
    }

    public void setAvgF(String avgF) {
        this.AvgF = avgF;
    }

    public String getMinV() {
        return MinV;
    }

    public void setMinV(String minV) {
        this.MinV = minV;
    }

    public String getMinA() {
        return MinA;
    }

    public void setMinA(String minA) {
        this.MinA = minA;
    }

    public String getVC() {
        return VC;
    }

    public void setVC(String vc) {
        this.VC = vc;
    }

    public String getAC() {
        return AC;
    }

    public void setAC(String ac) {
        this.AC = ac;
    }

    public String getSV() {
        return SV;
    }

    public void setSV(String sv) {
        this.SV = sv;
    }

    public String getSA() {
        return SA;
    }

    public void setSA(String sa) {
        this.SA = sa;
    }

    public String getSF() {
        return SF;
    }

    public void setSF(String sf) {
        this.SF = sf;
    }

    public String getCveV() {
        return CveV;
    }

    public void setCveV(String cveV) {
        this.CveV = cveV;
    }

    public String getCveAmp() {
        return CveAmp;
    }

    public void setCveAmp(String cveAmp) {
        this.CveAmp = cveAmp;
    }

    public String getCveFreq() {
        return CveFreq;
    }

    public void setCveFreq(String cveFreq) {
        this.CveFreq = cveFreq;
    }

    public String getHomogeneity() {
        return Homogeneity;
    }

    public void setHomogeneity(String homogeneity) {
        // The parameter homogeneity differs from the field Homogeneity only in case, so the bare
        // assignment reaches the field.
        Homogeneity = homogeneity;
    }

    public String getDepth() {
        return Depth;
    }

    public void setDepth(String depth) {
        this.Depth = depth;
    }

    /**
     * The list is stored and returned as is, with no copy; a caller editing the returned list
     * changes this bean's curve.
     */
    public List<WaveBean> getCurve() {
        return curve;
    }

    public void setCurve(List<WaveBean> curve) {
        this.curve = curve;
    }

    public String getBaseInfoId() {
        return baseInfoId;
    }

    public void setBaseInfoId(String baseInfoId) {
        this.baseInfoId = baseInfoId;
    }

    /**
     * PileListBean keeps a pile diameter and number but no length, so this value exists only on
     * this record.
     */
    public String getPileLength() {
        return PileLength;
    }

    public void setPileLength(String pileLength) {
        PileLength = pileLength;
    }

    /**
     * Returns null, so callers of getObjectName get no name for this bean.
     */
    @Override
    public String getObjectName() {
        return null;
    }


}
