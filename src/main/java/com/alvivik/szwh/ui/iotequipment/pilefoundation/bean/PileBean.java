/*
 * Holds one set of device identity, pile dimension, acquisition setting and file details as plain
 * strings. No value is parsed, checked or defaulted, so each getter returns null until its setter
 * runs, and any numeric value must be converted by the caller.
 */
package com.alvivik.szwh.ui.iotequipment.pilefoundation.bean;

import com.alvivik.baselib.base.BaseBean;

public class PileBean extends BaseBean {

    private String MachineId;
    private String VendorID;
    private String Standard;
    private String PileDiameter;
    private String PileLength;
    private String Step;
    /**
     * Counts kept as text; nothing here checks that they are numeric or agree with any list size.
     */
    private String TotalPipe;
    private String SectionCount;
    private String AmpRatio;
    private String SampleInterval;
    private String SamplePoints;
    private String HighFilter;
    private String LowFilter;
    private String TransmitVoltage;
    private String ADBytes;
    private String SerialNo;
    /**
     * Kept in whatever format the setter receives; no date parsing happens here.
     */
    private String StartTime;
    private String FileName;


    public String getVendorID() {
        return VendorID;
    }

    public void setVendorID(String vendorID) {
        // The parameter vendorID differs from the field VendorID only in case, which Java treats
        // as distinct names, so no this. is needed.
        VendorID = vendorID;
    }

    public String getMachineId() {
        return MachineId;
    }

    public void setMachineId(String machineId) {
        MachineId = machineId;
    }

    public String getSerialNo() {
        return SerialNo;
    }

    public void setSerialNo(String serialNo) {
        SerialNo = serialNo;
    }

    public String getStandard() {
        return Standard;
    }

    public void setStandard(String standard) {
        Standard = standard;
    }

    public String getStartTime() {
        return StartTime;
    }

    public void setStartTime(String startTime) {
        StartTime = startTime;
    }

    public String getFileName() {
        return FileName;
    }

    public void setFileName(String fileName) {
        FileName = fileName;
    }

    public String getPileDiameter() {
        return PileDiameter;
    }

    public void setPileDiameter(String pileDiameter) {
        PileDiameter = pileDiameter;
    }

    public String getPileLength() {
        return PileLength;
    }

    public void setPileLength(String pileLength) {
        PileLength = pileLength;
    }

    public String getStep() {
        return Step;
    }

    public void setStep(String step) {
        Step = step;
    }

    public String getTotalPipe() {
        return TotalPipe;
    }

    public void setTotalPipe(String totalPipe) {
        TotalPipe = totalPipe;
    }

    public String getSampleInterval() {
        return SampleInterval;
    }

    public void setSampleInterval(String sampleInterval) {
        SampleInterval = sampleInterval;
    }

    public String getSamplePoints() {
        return SamplePoints;
    }

    public void setSamplePoints(String samplePoints) {
        SamplePoints = samplePoints;
    }

    public String getTransmitVoltage() {
        return TransmitVoltage;
    }

    public void setTransmitVoltage(String transmitVoltage) {
        TransmitVoltage = transmitVoltage;
    }

    public String getADBytes() {
        return ADBytes;
    }

    public void setADBytes(String ADBytes) {
        // Here the parameter has exactly the field's name and shadows it, so this. is required;
        // without it the parameter would be assigned to itself and the field would stay null.
        this.ADBytes = ADBytes;
    }

    public String getHighFilter() {
        return HighFilter;
    }

    public void setHighFilter(String highFilter) {
        HighFilter = highFilter;
    }

    public String getLowFilter() {
        return LowFilter;
    }

    public void setLowFilter(String lowFilter) {
        LowFilter = lowFilter;
    }

    public String getAmpRatio() {
        return AmpRatio;
    }

    public void setAmpRatio(String ampRatio) {
        AmpRatio = ampRatio;
    }

    public String getSectionCount() {
        return SectionCount;
    }

    public void setSectionCount(String sectionCount) {
        SectionCount = sectionCount;
    }

    /**
     * Returns null rather than a name, so any caller of getObjectName on this bean must cope with
     * null.
     */
    @Override
    public String getObjectName() {
        return null;
    }
}
