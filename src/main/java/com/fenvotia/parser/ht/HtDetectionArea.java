/*
 * Holds the readings and derived values for one test area. HtParser fills only reboundVals and
 * srcCarbonizeLens. The averaged, corrected, strength, core, coordinate and pump fields are plain
 * holders that the shown parser leaves null, or 0.0 for the two doubles.
 */
package com.fenvotia.parser.ht;

import java.io.Serializable;
import java.util.List;

public class HtDetectionArea implements Serializable{

    /**
     * Normally holds only readings in the range 20 to 86. When the parser meets an out-of-range
     * reading after the first slot, it stores all 16 raw slots here, out-of-range ones included.
     */
    private List<Integer> reboundVals;//回弹值
    private Float avgReboundVal; //该测区平均回弹
    private Float angleCorrectVal;//角度修正值
    private Float pouringSideCorrectVal;//测面修正值

    /**
     * Holds three depths per area, taken from the file's shared depth table and divided by 100;
     * for example, a raw 250 gives 2.5.
     */
    private List<Float> srcCarbonizeLens;
    private Float carbonizeLen;//该测区的碳化深度
    private Float strength;    //该测区特征值

	private Float coreStrength;//取芯强度
	private Integer coordinateWidth;//相对坐标--------宽
	private Integer coordinateHeight;//相对坐标------高
	/**
	 * Because pump and pumpCorrectVal are primitive doubles, they read 0.0, not null, when unset,
	 * unlike the Float fields.
	 */
	private double pump;//泵送
	private double pumpCorrectVal;


	/**
	 * Leaves every field at its default value.
	 */
	public HtDetectionArea(){
		

	}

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

	public void setStrength(Float strength){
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

	public Integer getCoordinateWidth(){
    	return coordinateWidth;
	}
	
	public void setCoordinateWidth(Integer coordinateWidth){
		this.coordinateWidth = coordinateWidth;
	}
	
	public Integer getCoordinateHeight(){
    		return coordinateHeight;
	}
	
	public void setCoordinateHeight(Integer coordinateHeight){
		this.coordinateHeight = coordinateHeight;	
	}

    public Float getCoreStrength(){
    	return coreStrength;
    }
    
    public void setCoreStrength(Float coreStrength){
    	this.coreStrength = coreStrength;
    }
}
