/*
 * Per-area record of double-valued measurements plus an Integer list of raw readings. It has no
 * logic of its own. Until they are set, the doubles read 0.0, while areaID and data read null.
 */
package com.fenvotia.parser.ht;

import java.io.Serializable;
import java.util.List;

public class AreaData_data  implements Serializable{

	private Integer areaID; //测区号
	private double carbon;
	private double aveReb;	
	private double angleModReb;
	private double faceModReb;
	private double modStrength;	
	private double pump;
	private double pumpStrength;
	/**
	 * Starts as null, not as an empty list. setData stores the caller's list reference and getData
	 * returns that same reference, so a change made through either one is seen by both.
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
	public  Integer getAreaID() {
		return areaID;
	}
	public  void setAreaID(Integer areaID) {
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
	public List<Integer> getData() {
		return data;
	}
	public void setData(List<Integer> data) {
		this.data = data;
	}
	
}
