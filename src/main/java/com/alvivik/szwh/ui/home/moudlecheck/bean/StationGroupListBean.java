/*
 * Holds one group of measuring stations: its pile range, its summary statistics and the list of
 * StationListBean points it contains. The statistics and the point count are strings that are set
 * independently of stationList. Nothing here recomputes them when the list changes, so callers
 * must update both together.
 */
package com.alvivik.szwh.ui.home.moudlecheck.bean;

import com.alvivik.baselib.base.BaseBean;

import java.util.List;

/**
 * 测点分组数据 id
 *
 */
public class StationGroupListBean extends BaseBean {

    /**
     * 主键
     */
    private int id;
    /**
     * 弯沉值平均值
     */
    private String deflectionAverage;
    /**
     * deflectionCheckId
     */
    private int deflectionCheckId;
    /**
     * 结束桩号公里
     */
    private String endPileNumberLi;
    /**
     * 结束桩号米
     */
    private String endPileNumberMeter;
    /**
     * 代表值
     */
    private String representValue;
    /**
     * 标准偏差
     */
    private String standardDeviation;
    /**
     * 起始桩号公里
     */
    private String startPileNumberLi;
    /**
     * 起始桩号米
     */
    private String startPileNumberMeter;
    /**
     * 测量总点数
     */
    private String totalMeasurePoint;

    /**
     * 测点数据 list
     */
    private List<StationListBean> stationList;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Returned exactly as stored. It is not derived from stationList, representValue or
     * standardDeviation.
     */
    public String getDeflectionAverage() {
        return deflectionAverage;
    }

    public void setDeflectionAverage(String deflectionAverage) {
        this.deflectionAverage = deflectionAverage;
    }

    public int getDeflectionCheckId() {
        return deflectionCheckId;
    }

    public void setDeflectionCheckId(int deflectionCheckId) {
        this.deflectionCheckId = deflectionCheckId;
    }

    /**
     * The start and end piles are each split into a Li string and a Meter string. The class does
     * not compare them, so an end that comes before the start is accepted.
     */
    public String getEndPileNumberLi() {
        return endPileNumberLi;
    }

    public void setEndPileNumberLi(String endPileNumberLi) {
        this.endPileNumberLi = endPileNumberLi;
    }

    public String getEndPileNumberMeter() {
        return endPileNumberMeter;
    }

    public void setEndPileNumberMeter(String endPileNumberMeter) {
        this.endPileNumberMeter = endPileNumberMeter;
    }

    public String getRepresentValue() {
        return representValue;
    }

    public void setRepresentValue(String representValue) {
        this.representValue = representValue;
    }

    public String getStandardDeviation() {
        return standardDeviation;
    }

    public void setStandardDeviation(String standardDeviation) {
        this.standardDeviation = standardDeviation;
    }

    public String getStartPileNumberLi() {
        return startPileNumberLi;
    }

    public void setStartPileNumberLi(String startPileNumberLi) {
        this.startPileNumberLi = startPileNumberLi;
    }

    public String getStartPileNumberMeter() {
        return startPileNumberMeter;
    }

    public void setStartPileNumberMeter(String startPileNumberMeter) {
        this.startPileNumberMeter = startPileNumberMeter;
    }

    /**
     * Stored as a String rather than an int, so callers must parse it. It can differ from
     * stationList.size().
     */
    public String getTotalMeasurePoint() {
        return totalMeasurePoint;
    }

    public void setTotalMeasurePoint(String totalMeasurePoint) {
        this.totalMeasurePoint = totalMeasurePoint;
    }

    /**
     * Returns the stored list itself, so edits made through it change this group. It is null until
     * a list is set.
     */
    public List<StationListBean> getStationList() {
        return stationList;
    }

    /**
     * Keeps the caller's reference, so later changes to that list show up here.
     */
    public void setStationList(List<StationListBean> stationList) {
        this.stationList = stationList;
    }

    /**
     * Returns null for every instance.
     */
    @Override
    public String getObjectName() {
        return null;
    }
}
