package com.alvivik.szwh.ui.home.attendance.bean;

import java.io.Serializable;

/**
 * 签到记录（也是签到时提交的内容）
 */
public class PersonSignBean implements Serializable {

    private String id;
    private String phone;
    private String projectCode;
    private String signDate;
    private String signDateStr;
    private int type;
    private int signType;
    private int status;
    private int nightStatus;
    private boolean healthy;
    private String temperature;
    private String imageUrl;
    private String startTime;
    private String startTimeStr;
    private String startLocation;
    private String startLatitudeBd;
    private String startLongitudeBd;
    private String startSignType;
    private String endTime;
    private String endTimeStr;
    private String endLocation;
    private String endSignType;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getProjectCode() {
        return projectCode;
    }

    public void setProjectCode(String projectCode) {
        this.projectCode = projectCode;
    }

    public String getSignDate() {
        return signDate;
    }

    public void setSignDate(String signDate) {
        this.signDate = signDate;
    }

    public String getSignDateStr() {
        return signDateStr;
    }

    public void setSignDateStr(String signDateStr) {
        this.signDateStr = signDateStr;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getSignType() {
        return signType;
    }

    public void setSignType(int signType) {
        this.signType = signType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getNightStatus() {
        return nightStatus;
    }

    public void setNightStatus(int nightStatus) {
        this.nightStatus = nightStatus;
    }

    public boolean isHealthy() {
        return healthy;
    }

    public void setHealthy(boolean healthy) {
        this.healthy = healthy;
    }

    public String getTemperature() {
        return temperature;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getStartTimeStr() {
        return startTimeStr;
    }

    public void setStartTimeStr(String startTimeStr) {
        this.startTimeStr = startTimeStr;
    }

    public String getStartLocation() {
        return startLocation;
    }

    public void setStartLocation(String startLocation) {
        this.startLocation = startLocation;
    }

    public String getStartLatitudeBd() {
        return startLatitudeBd;
    }

    public void setStartLatitudeBd(String startLatitudeBd) {
        this.startLatitudeBd = startLatitudeBd;
    }

    public String getStartLongitudeBd() {
        return startLongitudeBd;
    }

    public void setStartLongitudeBd(String startLongitudeBd) {
        this.startLongitudeBd = startLongitudeBd;
    }

    public String getStartSignType() {
        return startSignType;
    }

    public void setStartSignType(String startSignType) {
        this.startSignType = startSignType;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getEndTimeStr() {
        return endTimeStr;
    }

    public void setEndTimeStr(String endTimeStr) {
        this.endTimeStr = endTimeStr;
    }

    public String getEndLocation() {
        return endLocation;
    }

    public void setEndLocation(String endLocation) {
        this.endLocation = endLocation;
    }

    public String getEndSignType() {
        return endSignType;
    }

    public void setEndSignType(String endSignType) {
        this.endSignType = endSignType;
    }
}
