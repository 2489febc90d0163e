/*
 * Carries one detail record as plain fields: a project name, a time window, start and end station
 * strings, several scalar figures and two lists of BarDataBean buckets forming histograms, plus a
 * list of equipment. Every scalar is a String, so a caller needing a number must parse it and cope
 * with null or non-numeric text. Setters store the reference given, so a list set here is the same
 * object the caller holds.
 */
package com.alvivik.szwh.ui.home.subgradeconstruction.bean;

import com.alvivik.baselib.base.BaseBean;

import java.util.List;

public class DayDetailBean extends BaseBean {

    /**
     * area : 4
     * startTime : 2019-10-22 00:00
     * endTime : 2019-10-22 23:59
     * startZhStr : 5+155
     * endZhStr : 5+157
     * licheng : 0.0
     * square : 4
     * rollUniformity : 3
     * timesData : [{"xData":"0.20~0.40","yData":"0"},{"xData":"0.40~0.60","yData":"0"},{"xData":"0.60~0.80","yData":"0"},{"xData":"0.80~1.00","yData":"0"},{"xData":"100~101","yData":"0"},{"xData":"101~102","yData":"0"},{"xData":"102~103","yData":"0"},{"xData":"103~104","yData":"0"},{"xData":"104~105","yData":"0"},{"xData":"13~14","yData":"0"},{"xData":"14~15","yData":"0"},{"xData":"15~16","yData":"0"},{"xData":"16~17","yData":"0"},{"xData":"17~18","yData":"0"}]
     * uniformityData : [{"xData":"0%~20%","yData":"2"},{"xData":"20%~40%","yData":"0"},{"xData":"40%~60%","yData":"0"},{"xData":"60%~80%","yData":"2"},{"xData":"80%~100%","yData":"0"}]
     */

    private String nameOfProject;
    private String area;
    private String startTime;
    private String endTime;
    /**
     * Station strings in the sample's form, 5+155 and 5+157; nothing here parses or compares them.
     */
    private String startZhStr;
    private String endZhStr;
    private String licheng;
    private String square;
    private String rollUniformity;
    /**
     * Element type is MatchineBean, a different class from the MachineNameBean that RollManageBean
     * lists.
     */
    private List<MatchineBean> equipList;
    /**
     * Sample buckets arrive in text order (0.20~0.40, then 100~101, then 13~14), not numeric
     * order, so a chart needing ascending ranges must sort them itself.
     */
    private List<BarDataBean> timesData;
    /**
     * In the sample, five percentage buckets in steps of 20 (0%~20% up to 80%~100%), each yData a
     * count as text.
     */
    private List<BarDataBean> uniformityData;


    public String getNameOfProject() {
        return nameOfProject;
    }

    public void setNameOfProject(String nameOfProject) {
        this.nameOfProject = nameOfProject;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getStartZhStr() {
        return startZhStr;
    }

    public void setStartZhStr(String startZhStr) {
        this.startZhStr = startZhStr;
    }

    public String getEndZhStr() {
        return endZhStr;
    }

    public void setEndZhStr(String endZhStr) {
        this.endZhStr = endZhStr;
    }

    public String getLicheng() {
        return licheng;
    }

    public void setLicheng(String licheng) {
        this.licheng = licheng;
    }

    public String getSquare() {
        return square;
    }

    public void setSquare(String square) {
        this.square = square;
    }

    public String getRollUniformity() {
        return rollUniformity;
    }

    public void setRollUniformity(String rollUniformity) {
        this.rollUniformity = rollUniformity;
    }

    public List<MatchineBean> getEquipList() {
        return equipList;
    }

    public void setEquipList(List<MatchineBean> equipList) {
        this.equipList = equipList;
    }

    public List<BarDataBean> getTimesData() {
        return timesData;
    }

    public void setTimesData(List<BarDataBean> timesData) {
        this.timesData = timesData;
    }

    public List<BarDataBean> getUniformityData() {
        return uniformityData;
    }

    public void setUniformityData(List<BarDataBean> uniformityData) {
        this.uniformityData = uniformityData;
    }

    /**
     * Returns null, so this bean supplies no display name.
     */
    @Override
    public String getObjectName() {
        return null;
    }


}
