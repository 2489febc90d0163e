/*
 * Holds one detection area: the raw rebound readings, the carbonation length, and the averaged,
 * corrected and strength values derived from them. It is not an entity. HtComponentDetail stores
 * lists of these through DetectionAreasPersistType, which writes and reads back only reboundVals
 * and carbonizeLen. The other fields are not saved, so on a loaded area they are null, or 0.0 for
 * the double fields.
 */
package com.XXX.data.model.htd;

import java.io.Serializable;
import java.util.List;

public class HtDetectionArea implements Serializable {

    /**
     * May contain null entries for missing readings, which come from JSON nulls when the list is
     * loaded.
     */
    private List<Integer> reboundVals;
    private Float avgReboundVal;
    private Float angleCorrectVal;
    private Float pouringSideCorrectVal;
    private Float carbonizeLen;
    private Float strength;
    /**
     * pump and pumpCorrectVal are primitive doubles, so they read 0.0 when never set, unlike the
     * nullable Float fields.
     */
    private double pump;
    private double pumpCorrectVal;
    
    private List<Float> srcCarbonizeLens;
    
    private Integer coordinateWidth;
    private Integer coordinateHeight;

    public List<Integer> getReboundVals() {
        return reboundVals;
    }

    public void setReboundVals(List<Integer> reboundVals) {
        this.reboundVals = reboundVals;
    }

    public Float getAvgReboundVal() {
        return avgReboundVal;
    }

    public void setAvgReboundVal(Float avgReboundVal) {
        this.avgReboundVal = avgReboundVal;
    }

    public Float getAngleCorrectVal() {
        return angleCorrectVal;
    }

    public void setAngleCorrectVal(Float angleCorrectVal) {
        this.angleCorrectVal = angleCorrectVal;
    }

    public Float getPouringSideCorrectVal() {
        return pouringSideCorrectVal;
    }

    public void setPouringSideCorrectVal(Float pouringSideCorrectVal) {
        this.pouringSideCorrectVal = pouringSideCorrectVal;
    }

    public Float getCarbonizeLen() {
        return carbonizeLen;
    }

    public void setCarbonizeLen(Float carbonizeLen) {
        this.carbonizeLen = carbonizeLen;
    }

    public Float getStrength() {
        return strength;
    }

    public void setStrength(Float strength) {
        this.strength = strength;
    }

    public double getPump() {
        return pump;
    }

    public void setPump(double pump) {
        this.pump = pump;
    }

    public double getPumpCorrectVal() {
        return pumpCorrectVal;
    }

    public void setPumpCorrectVal(double pumpCorrectVal) {
        this.pumpCorrectVal = pumpCorrectVal;
    }

    public List<Float> getSrcCarbonizeLens() {
        return srcCarbonizeLens;
    }

    public void setSrcCarbonizeLens(List<Float> srcCarbonizeLens) {
        this.srcCarbonizeLens = srcCarbonizeLens;
    }

    public Integer getCoordinateWidth() {
        return coordinateWidth;
    }

    public void setCoordinateWidth(Integer coordinateWidth) {
        this.coordinateWidth = coordinateWidth;
    }

    public Integer getCoordinateHeight() {
        return coordinateHeight;
    }

    public void setCoordinateHeight(Integer coordinateHeight) {
        this.coordinateHeight = coordinateHeight;
    }
}
