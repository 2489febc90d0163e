/*
 * Maps one reflected-wave pile test to table L_ZITPILE through property access, since every JPA
 * annotation sits on a getter. The per-blow traces in blows are transient. So this mapping stores
 * only the scalar settings, dates, evaluation text and grade, and links the detection file through
 * column DETECTION_FILE.
 */
package com.XXX.data.model.zit;

import com.XXX.base.constant.PileGrade;
import com.XXX.data.model.Data;
import com.XXX.data.model.DetectionFile;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.persistence.Transient;

/**
 * 反射波法测桩
 */
@Entity
@Table(name = "L_ZITPILE")
public class ZitPile extends Data implements Serializable {

	private static final long serialVersionUID = 4987358446883705665L;

	private Integer id;

	private String name; // 检测点名称

	private List<Blow> blows; // 反射波的多击数据和信息

	private Float samplingInterval; // 采样间隔

	private Float estimatedLen; // 预估桩长

	private Float estimatedWaveVelocity; // 预估桩身波速

	private Float estimatedDia; // 预估桩径

	private Date pileFormation; // 成桩日期

	private Date testDate; // 测试日期

	private String integrityEvaluation; // 桩身完整性评价

	private PileGrade pileGrade; // 桩身完整性等级

	private DetectionFile detectionFile;

	@Column(name = "ESTIMATEDIA")
	public Float getEstimatedDia() {
		return estimatedDia;
	}

	public void setEstimatedDia(Float estimatedDia) {
		this.estimatedDia = estimatedDia;
	}

	@Column(name = "PILEFORMATION")
	public Date getPileFormation() {
		return pileFormation;
	}

	public void setPileFormation(Date pileFormation) {
		this.pileFormation = pileFormation;
	}

	@Column(name = "TESTDATE")
	public Date getTestDate() {
		return testDate;
	}

	public void setTestDate(Date testDate) {
		this.testDate = testDate;
	}

	@Column(name = "INTEGRITYEVALUATION")
	public String getIntegrityEvaluation() {
		return integrityEvaluation;
	}

	public void setIntegrityEvaluation(String integrityEvaluation) {
		this.integrityEvaluation = integrityEvaluation;
	}

	@Column(name = "PILEGRADE")
	public PileGrade getPileGrade() {
		return pileGrade;
	}

	public void setPileGrade(PileGrade pileGrade) {
		this.pileGrade = pileGrade;
	}

	/**
	 * Fixed at 1: the whole pile counts as one data item for the Data base class, however many
	 * blows it holds.
	 */
	@Override
	@Transient
	public Integer getDataNums() {
		return 1;
	}

	/**
	 * Also fixed at 1, so every ZitPile counts as valid whatever its contents.
	 */
	@Override
	@Transient
	public Integer getValidDataNums() {
		return 1;
	}

	/**
	 * The key comes from the provider's generator on insert, so new records leave it null.
	 */
	@Override
	@Column(name = "ID")
	@Id
	@GeneratedValue
	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	@Column(name = "NAME")
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Transient, so blows set here live only in memory and are neither written nor reloaded with
	 * the entity by this mapping.
	 */
	@Transient
	public List<Blow> getBlows() {
		return blows;
	}

	public void setBlows(List<Blow> blows) {
		this.blows = blows;
	}

	@Column(name = "SAMPLINGINTERVAL")
	public Float getSamplingInterval() {
		return samplingInterval;
	}

	public void setSamplingInterval(Float samplingInterval) {
		this.samplingInterval = samplingInterval;
	}

	@Column(name = "ESTIMATEDLEN")
	public Float getEstimatedLen() {
		return estimatedLen;
	}

	public void setEstimatedLen(Float estimatedLen) {
		this.estimatedLen = estimatedLen;
	}

	@Column(name = "ESTIMATEDWAVEVELOCITY")
	public Float getEstimatedWaveVelocity() {
		return estimatedWaveVelocity;
	}

	public void setEstimatedWaveVelocity(Float estimatedWaveVelocity) {
		this.estimatedWaveVelocity = estimatedWaveVelocity;
	}

	/**
	 * 设置 detectionFile
	 * 
	 * @param detectionFile
	 *            the detectionFile to set
	 */
	@Override
	public void setDetectionFile(DetectionFile detectionFile) {
		this.detectionFile = detectionFile;
	}

	/**
	 * 获取 detectionFile
	 * 
	 * @return the detectionFile
	 */
	@Override
	@OneToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "DETECTION_FILE")
	public DetectionFile getDetectionFile() {
		// Fetched lazily, so the first access may query the database and needs the persistence
		// session still open.
		return detectionFile;
	}

	@Transient
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
}
