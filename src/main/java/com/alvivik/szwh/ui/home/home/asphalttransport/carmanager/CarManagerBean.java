/*
 * Keeps one vehicle row of the car-management list. Every value, the counts included, is a String,
 * so anything numeric must be parsed by whoever reads it, and a field stays null when it was never
 * set.
 */
package com.alvivik.szwh.ui.home.home.asphalttransport.carmanager;

import com.gallelor.base.BaseWithEmptyPageBean;

/**
 * 车辆管理的一辆车：车牌、司机、今日里程、累计里程、运输次数和报警次数
 */
public class CarManagerBean extends BaseWithEmptyPageBean {

    private String plate;
    private String carUser;
    private String todaylicheng;
    private String licheng;
    /**
     * transportCount is text, so comparing counts as strings misorders them: "10".compareTo("9")
     * is negative.
     */
    private String transportCount;
    /**
     * alarmSign is kept as text here, not as a boolean flag or a number.
     */
    private String alarmSign;

    public String getPlate() {
        return plate;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    public String getCarUser() {
        return carUser;
    }

    public void setCarUser(String carUser) {
        this.carUser = carUser;
    }

    public String getTodaylicheng() {
        return todaylicheng;
    }

    public void setTodaylicheng(String todaylicheng) {
        this.todaylicheng = todaylicheng;
    }

    public String getLicheng() {
        return licheng;
    }

    public void setLicheng(String licheng) {
        this.licheng = licheng;
    }

    public String getTransportCount() {
        return transportCount;
    }

    public void setTransportCount(String transportCount) {
        this.transportCount = transportCount;
    }

    public String getAlarmSign() {
        return alarmSign;
    }

    public void setAlarmSign(String alarmSign) {
        this.alarmSign = alarmSign;
    }

    @Override
    public String getObjectName() {
        return null;
    }
}
