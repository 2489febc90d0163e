/*
 * Holds one point of a section curve, the element type of SonicBean's curve list: depth, sample
 * time, delay, RecvHeight, gain and several short-named values, plus a uuid and a SectionId. All
 * values are strings passed through unchanged by plain accessors.
 */
package com.alvivik.szwh.ui.iotequipment.pilefoundation.bean;

import com.alvivik.baselib.base.BaseBean;

public class WaveBean extends BaseBean {

    private String Depth;
    private String PSD;
    private String SampleTime;
    private String Delay;
    private String RecvHeight;
    private String V;
    private String A;
    private String T;
    private String T1;
    private String Gain;
    private String SWMaxI;
    private String P;
    /**
     * Never generated here; it stays null unless a caller sets it.
     */
    private String uuid;
    /**
     * A point is tied to a section only by this string; nothing checks it against the SonicBean
     * holding the list.
     */
    private String SectionId;

    public String getSectionId() {
        return SectionId;
    }

    public void setSectionId(String sectionId) {
        // The parameter sectionId differs from the field only in case, so the bare assignment
        // reaches the field.
        SectionId = sectionId;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getDepth() {
        return Depth;
    }

    public void setDepth(String depth) {
        Depth = depth;
    }

    public String getRecvHeight() {
        return RecvHeight;
    }

    public void setRecvHeight(String recvHeight) {
        RecvHeight = recvHeight;
    }

    public String getSampleTime() {
        return SampleTime;
    }

    public void setSampleTime(String sampleTime) {
        SampleTime = sampleTime;
    }

    public String getGain() {
        return Gain;
    }

    public void setGain(String gain) {
        Gain = gain;
    }

    public String getDelay() {
        return Delay;
    }

    public void setDelay(String delay) {
        Delay = delay;
    }

    public String getSWMaxI() {
        return SWMaxI;
    }

    public void setSWMaxI(String SWMaxI) {
        // The parameter shares the field's name, so this. is required; setPSD does the same for
        // the same reason.
        this.SWMaxI = SWMaxI;
    }

    public String getT1() {
        return T1;
    }

    public void setT1(String t1) {
        T1 = t1;
    }

    public String getT() {
        return T;
    }

    public void setT(String t) {
        T = t;
    }

    public String getA() {
        return A;
    }

    public void setA(String a) {
        A = a;
    }

    public String getP() {
        return P;
    }

    public void setP(String p) {
        P = p;
    }

    public String getPSD() {
        return PSD;
    }

    public void setPSD(String PSD) {
        this.PSD = PSD;
    }

    public String getV() {
        return V;
    }

    public void setV(String v) {
        V = v;
    }

    /**
     * Returns null, so callers of getObjectName get no name for a point.
     */
    @Override
    public String getObjectName() {
        return null;
    }
}
