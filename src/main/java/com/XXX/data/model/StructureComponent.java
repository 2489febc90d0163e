/*
 * JPA entity for one structure component in L_STRUCT_COMPONENT. It links lazily to the
 * DetectionFile it came from and carries the detection method, company, scheme, item and archive
 * ids. JOINED inheritance lets subclass entities keep their own columns in separate tables joined
 * on the shared ID. Its getId and getDetectionFile/setDetectionFile mirror Data's accessors,
 * although the class does not extend Data.
 */
package com.XXX.data.model;

import com.XXX.base.constant.DetectionMethod;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;
import javax.persistence.Table;

import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

@Entity
@Inheritance(strategy=InheritanceType.JOINED)
@Table(name = "L_STRUCT_COMPONENT")
public class StructureComponent implements Serializable {
	private static final long serialVersionUID = 8511072157447278053L;
	
	private Integer id;
	private DetectionMethod detectionMethod;
	/**
	 * Stored by ordinal: INVALID is 0 and VALID is 1.
	 */
	private StructureCompStatus status;
	private DetectionFile detectionFile;
	private Integer detectionCompany;//检测单位ID
	private Integer detectionScheme;
	private Integer detectionItem;
	private Integer detectionArchive;
	
	public StructureComponent() {
		super();
	}
	
	@Column(name="ID")
	@Id @GeneratedValue
	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}
	
	@Column(name="DETECTION_METHOD")
	@Type(type="com.XXX.base.hibernate.EnumIntValPersistType", 
			parameters= {@Parameter(name="enumClz", value="com.XXX.base.constant.DetectionMethod")})
	public DetectionMethod getDetectionMethod() {
		return detectionMethod;
	}

	public void setDetectionMethod(DetectionMethod detectionMethod) {
		this.detectionMethod = detectionMethod;
	}

	@Column(name="STATUS")
	@Enumerated(EnumType.ORDINAL)
	public StructureCompStatus getStatus() {
		return status;
	}

	public void setStatus(StructureCompStatus status) {
		this.status = status;
	}
	
	/**
	 * DETECTION_FILE holds the file's id. With LAZY fetch, Hibernate may return a proxy here, and
	 * reading its fields after the session closes raises LazyInitializationException.
	 */
	@OneToOne(fetch=FetchType.LAZY)
	@JoinColumn(name="DETECTION_FILE")
	public DetectionFile getDetectionFile() {
		return detectionFile;
	}

	public void setDetectionFile(DetectionFile detectionFile) {
		this.detectionFile = detectionFile;
	}
	
	/**
	 * Stored separately from the file's own DETECTION_COMPANY column, so the two values can
	 * differ.
	 */
	@Column(name = "DETECTION_COMPANY")
	public Integer getDetectionCompany() {
		return detectionCompany;
	}
	public void setDetectionCompany(Integer detectionCompany) {
		this.detectionCompany = detectionCompany;
	}
	
	@Column(name = "DETECTION_SCHEME")
	public Integer getDetectionScheme() {
		return detectionScheme;
	}
	public void setDetectionScheme(Integer detectionScheme) {
		this.detectionScheme = detectionScheme;
	}
	
	@Column(name = "DETECTION_ITEM")
	public Integer getDetectionItem() {
		return detectionItem;
	}
	public void setDetectionItem(Integer detectionItem) {
		this.detectionItem = detectionItem;
	}
	
	@Column(name = "DETECTION_ARCHIVE")
	public Integer getDetectionArchive() {
		return detectionArchive;
	}
	public void setDetectionArchive(Integer detectionArchive) {
		this.detectionArchive = detectionArchive;
	}
}
