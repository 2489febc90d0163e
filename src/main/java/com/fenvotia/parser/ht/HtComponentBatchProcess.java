/*
 * Plain holder for batch-level strength figures tied to an entity id: a grade, k, average and
 * average-minimum area strengths, standard deviation, total strength, and minimum and maximum area
 * strengths. It has no logic and does not implement Serializable, unlike the other records here.
 * Every field is boxed and starts null, so a value that was never set can be told apart from 0.
 */
package com.fenvotia.parser.ht;

public class HtComponentBatchProcess {
	private Integer id;
	private Integer entityId;
	private Integer strengthGrade;//强度等级
	/**
	 * Kept under the name k as it stands; nothing in the shown code gives it a value.
	 */
	private Float  k;
	private Float avgAreaStrength;
	private Float standardDeviation;
	private Float avgMinAreaStrength;//平均最小修正强度值
	private Float calcStrength;//总修正强度
	/**
	 * Filled only by callers; no relation between min, max and average is checked here.
	 */
	private Float minAreaStrength;//最小修正强度值
	private Float maxAreaStrength;//最大修正强度值
	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public Integer getEntityId() {
		return entityId;
	}
	public void setEntityId(Integer entityId) {
		this.entityId = entityId;
	}
	public Integer getStrengthGrade() {
		return strengthGrade;
	}
	public void setStrengthGrade(Integer strengthGrade) {
		this.strengthGrade = strengthGrade;
	}
	public Float getK() {
		return k;
	}
	public void setK(Float k) {
		this.k = k;
	}
	public Float getAvgAreaStrength() {
		return avgAreaStrength;
	}
	public void setAvgAreaStrength(Float avgAreaStrength) {
		this.avgAreaStrength = avgAreaStrength;
	}
	public Float getStandardDeviation() {
		return standardDeviation;
	}
	public void setStandardDeviation(Float standardDeviation) {
		this.standardDeviation = standardDeviation;
	}
	
	public Float getAvgMinAreaStrength() {
		return avgMinAreaStrength;
	}
	public void setAvgMinAreaStrength(Float avgMinAreaStrength) {
		this.avgMinAreaStrength = avgMinAreaStrength;
	}
	public Float getCalcStrength() {
		return calcStrength;
	}
	public void setCalcStrength(Float calcStrength) {
		this.calcStrength = calcStrength;
	}
	public Float getMinAreaStrength() {
		return minAreaStrength;
	}
	public void setMinAreaStrength(Float minAreaStrength) {
		this.minAreaStrength = minAreaStrength;
	}
	public Float getMaxAreaStrength() {
		return maxAreaStrength;
	}
	public void setMaxAreaStrength(Float maxAreaStrength) {
		this.maxAreaStrength = maxAreaStrength;
	}
	
}
