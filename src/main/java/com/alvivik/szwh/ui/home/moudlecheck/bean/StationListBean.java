/*
 * Holds one measuring point's identity and position. Ids and sequence numbers are ints, while lane
 * and pile and side numbers are strings. It extends IsCheckedBean and adds only plain getter and
 * setter pairs, with no computation. Unlike SampleWaterRateListBean, it overrides no inherited
 * method here.
 */
package com.alvivik.szwh.ui.home.moudlecheck.bean;

/**
 * 测点数据
 *
 */
public class StationListBean extends IsCheckedBean {
    /**
     * 主键
     */
    private int id;
    /**
     * deflectionStationGroupId
     */
    private int deflectionStationGroupId;
    /***
     * groupSeqno
     */
    private int groupSeqno;
    /**
     * 测点序号
     */
    private int seqno;
    /**
     * 车道
     */
    private String lane;
    /**
     * Uses the same six position fields as SampleWaterRateListBean, all free-form strings. Nothing
     * checks that start and end, or left and right, are consistent.
     */
    private String leftEndNumber;
    private String leftStartNumber;
    private String measurePileNumberLi;
    private String measurePileNumberMeter;
    private String rightEndNumber;
    private String rightStartNumber;

    /**
     * Stays 0 until set. The group id is stored on each point and is not checked against any
     * StationGroupListBean that lists the point.
     */
    public int getDeflectionStationGroupId() {
        return deflectionStationGroupId;
    }

    public void setDeflectionStationGroupId(int deflectionStationGroupId) {
        this.deflectionStationGroupId = deflectionStationGroupId;
    }

    public int getGroupSeqno() {
        return groupSeqno;
    }

    public void setGroupSeqno(int groupSeqno) {
        this.groupSeqno = groupSeqno;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLane() {
        return lane;
    }

    public void setLane(String lane) {
        this.lane = lane;
    }

    public String getLeftEndNumber() {
        return leftEndNumber;
    }

    public void setLeftEndNumber(String leftEndNumber) {
        this.leftEndNumber = leftEndNumber;
    }

    public String getLeftStartNumber() {
        return leftStartNumber;
    }

    public void setLeftStartNumber(String leftStartNumber) {
        this.leftStartNumber = leftStartNumber;
    }

    public String getMeasurePileNumberLi() {
        return measurePileNumberLi;
    }

    public void setMeasurePileNumberLi(String measurePileNumberLi) {
        this.measurePileNumberLi = measurePileNumberLi;
    }

    public String getMeasurePileNumberMeter() {
        return measurePileNumberMeter;
    }

    public void setMeasurePileNumberMeter(String measurePileNumberMeter) {
        this.measurePileNumberMeter = measurePileNumberMeter;
    }

    public String getRightEndNumber() {
        return rightEndNumber;
    }

    public void setRightEndNumber(String rightEndNumber) {
        this.rightEndNumber = rightEndNumber;
    }

    public String getRightStartNumber() {
        return rightStartNumber;
    }

    public void setRightStartNumber(String rightStartNumber) {
        this.rightStartNumber = rightStartNumber;
    }

    /**
     * seqno and groupSeqno are independent ints. Nothing here keeps them unique or ordered within
     * a group.
     */
    public int getSeqno() {
        return seqno;
    }

    public void setSeqno(int seqno) {
        this.seqno = seqno;
    }
}
