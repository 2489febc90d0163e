/*
 * Links a Pile to a DetectionFile and records the pile's formation date, diameter, length, grade,
 * test date and file status alongside that link. Every constructor leaves id and the measurement
 * fields null. Mapping annotations sit on the getters: pile is many-to-one through PILE_ID and
 * file is one-to-one through FILE_ID, each joining to the target's ID column.
 */
package com.XXX.data.model.detectionobj;

import com.XXX.base.constant.PileGrade;
import com.XXX.data.model.DetectionFile;
import com.XXX.data.model.DetectionRecord;
import com.XXX.data.pile.vo.Pile;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToOne;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

public class PileFile {
	private Integer id;
	private Pile pile;
	private DetectionFile file;
	
	private Date formationDate;
	private Float diameter;
	private Float length;
	private PileGrade grade;
	private Date testDate;
	
	private DetectionRecord.STATUS fileStatus;

	public PileFile() {
		super();
	}
	
	
	/**
	 * Delegates to the two-argument constructor with a null pile, so the pile reference stays
	 * empty until setPile is called.
	 */
	public PileFile(DetectionFile file) {
		this(null, file);
	}


	public PileFile(Pile pile, DetectionFile file) {
		super();
		this.pile = pile;
		this.file = file;
	}
	
	

	/**
	 * The id comes from the generator on insert, so it is null on every object built by these
	 * constructors.
	 */
	@Column(name = "ID")
	@Id
	@GeneratedValue
	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	@ManyToOne
	@JoinColumn( name = "PILE_ID", referencedColumnName = "ID")
	public Pile getPile() {
		return pile;
	}
	public void setPile(Pile pile) {
		this.pile = pile;
	}
	
	@OneToOne
	@JoinColumn( name="FILE_ID", referencedColumnName = "ID")
	public DetectionFile getFile() {
		return file;
	}
	public void setFile(DetectionFile file) {
		this.file = file;
	}
	
	@Column(name="FORMATIONDATE")
	@Temporal(TemporalType.TIMESTAMP)
	public Date getFormationDate() {
		return formationDate;
	}
	public void setFormationDate(Date formationDate) {
		this.formationDate = formationDate;
	}
	
	@Column(name="DIAMETER")
	public Float getDiameter() {
		return diameter;
	}


	public void setDiameter(Float diameter) {
		this.diameter = diameter;
	}

	@Column(name="LENGTH")
	public Float getLength() {
		return length;
	}


	public void setLength(Float length) {
		this.length = length;
	}

	/**
	 * Grade goes through EnumIntValPersistType with PileGrade as its enumClz parameter.
	 */
	@Column(name="GRADE")
	@Type(type="com.XXX.base.hibernate.EnumIntValPersistType", parameters = {@Parameter(name="enumClz", value="com.XXX.base.constant.PileGrade")})
	public PileGrade getGrade() {
		return grade;
	}


	public void setGrade(PileGrade grade) {
		this.grade = grade;
	}

	/**
	 * Stored as an ordinal, so the order of the DetectionRecord.STATUS constants fixes the meaning
	 * of stored FILE_STATUS values.
	 */
	@Column(name="FILE_STATUS")
	@Enumerated(EnumType.ORDINAL)
	public DetectionRecord.STATUS getFileStatus() {
		return fileStatus;
	}

	public void setFileStatus(DetectionRecord.STATUS fileStatus) {
		this.fileStatus = fileStatus;
	}

	@Column(name = "TESTDATE")
	@Temporal(TemporalType.TIMESTAMP)
	public Date getTestDate() {
		return testDate;
	}

	public void setTestDate(Date testDate) {
		this.testDate = testDate;
	}
	
}
