/*
 * Holds one detection area's readings and derived values as a plain serializable bean. It carries
 * the raw single-point rebound list, the carbonation value, the averaged and corrected rebound
 * values, and the pump values and strength estimates. Values go in and out only through the paired
 * accessors, with no computation or validation inside the class.
 */
package com.XXX.data.model.htd;

import java.io.Serializable;
import java.util.List;

/**
 * 检测区域信息
 */
public class AreaData_data implements Serializable {
    /**
     * 检测区域序号
     */
    private Integer areaID;
    /**
     * 碳化数值
     */
    private double  carbon;

    /**
     * 回弹平均值
     */
    private double aveReb;
    /**
     * 角度修正后的平均值
     */
    private double angleModReb;
    /**
     * 浇筑面修正后的值
     */
    private double faceModReb;
    /**
     * 碳化深度修正后的强度评估值
     */
    private double modStrength;
    /**
     * 泵压力数值
     */
    private double pump;
    /**
     * 泵压力强度评估值
     */
    private double pumpStrength;
    /**
     * 单点回弹数据
     */
    private List<Integer> data=null;

    public double getPump() {
        return pump;
    }

    public void setPump(double pump) {
        this.pump = pump;
    }

    public double getPumpStrength() {
        return pumpStrength;
    }

    public void setPumpStrength(double pumpStrength) {
        this.pumpStrength = pumpStrength;
    }

    /**
     * areaID is an Integer and may be null, unlike the double fields, which read as 0.0 until they
     * are set.
     */
    public Integer getAreaID() {
        return areaID;
    }

    public void setAreaID(Integer areaID) {
        this.areaID = areaID;
    }

    public double getCarbon() {
        return carbon;
    }

    public void setCarbon(double carbon) {
        this.carbon = carbon;
    }

    public double getAveReb() {
        return aveReb;
    }

    public void setAveReb(double aveReb) {
        this.aveReb = aveReb;
    }

    public double getAngleModReb() {
        return angleModReb;
    }

    public void setAngleModReb(double angleModReb) {
        this.angleModReb = angleModReb;
    }

    public double getFaceModReb() {
        return faceModReb;
    }

    public void setFaceModReb(double faceModReb) {
        this.faceModReb = faceModReb;
    }

    public double getModStrength() {
        return modStrength;
    }

    public void setModStrength(double modStrength) {
        this.modStrength = modStrength;
    }

    /**
     * Returns the stored list itself, which is null until setData is called; null entries are
     * passed through as they are.
     */
    public List<Integer> getData() {
        return data;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show through getData.
     */
    public void setData(List<Integer> data) {
        this.data = data;
    }
}
