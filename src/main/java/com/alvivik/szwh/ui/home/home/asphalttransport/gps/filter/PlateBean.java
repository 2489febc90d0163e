/*
 * Describes one transport vehicle for the GPS filter: its plate, last reported position, speed and
 * state, load details, alarm and park figures, and a selection flag for the filter list. It
 * implements Serializable with no transient fields, so the selection flag is written out and read
 * back together with the data. All data fields are Strings, left null until set.
 */
package com.alvivik.szwh.ui.home.home.asphalttransport.gps.filter;

import java.io.Serializable;

/**
 * 运输车辆及其最新位置
 */
public class PlateBean implements Serializable {

    /**
     * plate is the only field that identifies the vehicle here; there is no separate id.
     */
    private String plate;
    /**
     * The coordinates are stored as strings, so placing a marker needs them parsed to numbers
     * first; a null or non-numeric value cannot be placed.
     */
    private String latituduBd;
    private String longtudeBd;
    private String localtion;
    private String speed;
    private String stateValue;
    private String phonedate;
    private String factoryDate;
    private String asphaltNoid;
    private String asphaltStandard;
    private String supper;
    private String weight;
    private String alarmCount;
    private String parkTime;
    /** 筛选时是否选中 */
    public boolean isSelected;

    public String getPlate() {
        return plate;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    public String getLatituduBd() {
        return latituduBd;
    }

    public void setLatituduBd(String latituduBd) {
        this.latituduBd = latituduBd;
    }

    public String getLongtudeBd() {
        return longtudeBd;
    }

    public void setLongtudeBd(String longtudeBd) {
        this.longtudeBd = longtudeBd;
    }

    public String getLocaltion() {
        return localtion;
    }

    public void setLocaltion(String localtion) {
        this.localtion = localtion;
    }

    public String getSpeed() {
        return speed;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    public String getStateValue() {
        return stateValue;
    }

    public void setStateValue(String stateValue) {
        this.stateValue = stateValue;
    }

    public String getPhonedate() {
        return phonedate;
    }

    public void setPhonedate(String phonedate) {
        this.phonedate = phonedate;
    }

    public String getFactoryDate() {
        return factoryDate;
    }

    public void setFactoryDate(String factoryDate) {
        this.factoryDate = factoryDate;
    }

    public String getAsphaltNoid() {
        return asphaltNoid;
    }

    public void setAsphaltNoid(String asphaltNoid) {
        this.asphaltNoid = asphaltNoid;
    }

    public String getAsphaltStandard() {
        return asphaltStandard;
    }

    public void setAsphaltStandard(String asphaltStandard) {
        this.asphaltStandard = asphaltStandard;
    }

    public String getSupper() {
        return supper;
    }

    public void setSupper(String supper) {
        this.supper = supper;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getAlarmCount() {
        return alarmCount;
    }

    public void setAlarmCount(String alarmCount) {
        this.alarmCount = alarmCount;
    }

    public String getParkTime() {
        return parkTime;
    }

    public void setParkTime(String parkTime) {
        this.parkTime = parkTime;
    }

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * The parameter shadows the field name, and this. is what makes the assignment reach the field
     * rather than the parameter.
     */
    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }
}
