/*
 * Maps one pile test built from Section profiles to table L_ZPWPILE and owns those profiles, which
 * are saved and deleted along with it. Scalar results such as length, averages, grade and dates
 * sit in their own columns. Several piles may point at the same detection file.
 */
package com.XXX.data.model.zpw;

import com.XXX.base.constant.PileGrade;
import com.XXX.data.model.Data;
import com.XXX.data.model.DetectionFile;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

@Entity
@Table(name = "L_ZPWPILE")
public class ZpwPile extends Data implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer id;

	private String name; // 检测点名称

	/**
	 * Starts null, so a new pile needs a list assigned before sections can be added.
	 */
	private List<Section> sections = null; // 桩身的剖面

	/**
	 * Stored separately, and this class does not keep it in step with sections.size().
	 */
	private Integer sectionNum; // 截面数量

	private PileGrade grade; // 判定桩身完整性结果

	private Float pileLen; // 桩身长度

	private Float aveVel; // 平均速度

	private Float aveAmp; // 平均幅值

	private Date pileFormation; // 成桩日期

	private Date testDate; // 测试日期

	private Float pileDiameter; // 桩径

	private String pileNote; // 桩身简述

	private DetectionFile detectionFile;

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
	 * Cascade ALL with orphanRemoval means saving the pile saves its sections, and a section
	 * removed from this list is deleted. Each section must also have setPile pointing here, since
	 * Section owns the join column. With Hibernate, putting a new list object on a managed pile
	 * can fail, so clear and refill the existing list.
	 */
	@OneToMany(cascade = CascadeType.ALL, orphanRemoval = true, mappedBy = "pile")
	public List<Section> getSections() {
		return sections;
	}

	public void setSections(List<Section> sections) {
		this.sections = sections;
	}

	@Column(name = "SECTION_NUM")
	public Integer getSectionNum() {
		return sectionNum;
	}

	public void setSectionNum(Integer sectionNum) {
		this.sectionNum = sectionNum;
	}

	/**
	 * Fixed at 1: a pile counts as one data item whatever its section count.
	 */
	@Override
	@Transient
	public Integer getDataNums() {
		return 1;
	}

	@Override
	@Transient
	public Integer getValidDataNums() {
		return 1;
	}

	/**
	 * Many-to-one, unlike ZitPile's one-to-one, so several piles can reference one detection file
	 * through DETECTION_FILE.
	 */
	@Override
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "DETECTION_FILE")
	public DetectionFile getDetectionFile() {
		return detectionFile;
	}

	@Override
	public void setDetectionFile(DetectionFile detectionFile) {
		this.detectionFile = detectionFile;
	}

	/**
	 * Written through the custom Hibernate type named here, which is given PileGrade as its enum
	 * class, instead of the default enum mapping.
	 */
	@Type(type = "com.XXX.base.hibernate.EnumIntValPersistType", parameters = {
			@Parameter(name = "enumClz", value = "com.XXX.base.constant.PileGrade") })
	@Column(name = "GRADE")
	public PileGrade getGrade() {
		return grade;
	}

	public void setGrade(PileGrade grade) {
		this.grade = grade;
	}

	@Column(name = "PILELEN")
	public Float getPileLen() {
		return pileLen;
	}

	public void setPileLen(Float pileLen) {
		this.pileLen = pileLen;
	}

	@Column(name = "AVEVEL")
	public Float getAveVel() {
		return aveVel;
	}

	public void setAveVel(Float aveVel) {
		this.aveVel = aveVel;
	}

	@Column(name = "AVEAMP")
	public Float getAveAmp() {
		return aveAmp;
	}

	public void setAveAmp(Float aveAmp) {
		this.aveAmp = aveAmp;
	}

	@Column(name = "PILENOTE")
	public String getPileNote() {
		return pileNote;
	}

	public void setPileNote(String pileNote) {
		this.pileNote = pileNote;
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

	public Float getPileDiameter() {
		return pileDiameter;
	}

	public void setPileDiameter(Float pileDiameter) {
		this.pileDiameter = pileDiameter;
	}
}
