/*
 * Shared mapped superclass for detection records. Its mapped getters become columns in each
 * subclass entity's own table rather than in a table of its own. It holds the record's detection
 * type and method, its links to archive, scheme and item ids, its creator and creation time, and a
 * lifecycle STATUS. Mapping annotations sit on getters, so JPA reads and writes through the
 * accessors, and subclasses such as DetectionFile set the protected fields directly from their
 * constructors.
 */
package com.XXX.data.model;

import com.XXX.base.constant.DetectionMethod;
import com.XXX.base.constant.DetectionType;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.MappedSuperclass;
import javax.persistence.Transient;

import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

@MappedSuperclass
@Inheritance(strategy=InheritanceType.TABLE_PER_CLASS)
public class DetectionRecord {
	/**
	 * Protected so subclass constructors can fill these without setters.
	 */
	protected DetectionType detectionType;
	protected DetectionMethod detectionMethod;
	protected Integer archive; //检测对象id
	protected Integer detectionScheme; //方案id
	protected Integer detectionItem; //项目id
	protected Date createTime;
	protected Integer creator;//创建者id
	private Integer id;
	private STATUS status;
	private String name; //检测记录的名称，只是用于前端显示

	
	public enum STATUS{
		NEWLY ("新上传的记录"),
		VALID ("有效的记录"),
		INVALID ("无效的记录"),
		UPDATED ("被修改的记录"),
		DELETED ("被删除的记录");
		
		private String desc;
		STATUS(String desc) {
			this.desc = desc;
		}
		
		public String getDesc() {
			return desc;
		}
		
		/**
		 * Overloads the generated valueOf(String) to map a stored ordinal back to a constant. 1
		 * gives VALID, 2 gives INVALID, and null, -1 or 5 also fall back to INVALID.
		 */
		public static STATUS valueOf(Integer no) {
			if (no != null && no >= 0 && no < values().length) {
				return values()[no];
			} else {
				return INVALID;
			}
		}
	}
	
	public DetectionRecord() {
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
	@Transient
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	
	/**
	 * Stored through the custom Hibernate type named here, which receives the enum class as its
	 * enumClz parameter. The same pattern is used for the detection method below.
	 */
	@Column(name="DETECTION_TYPE")
	@Type(type="com.XXX.base.hibernate.EnumIntValPersistType", 
			parameters= {@Parameter(name="enumClz", value="com.XXX.base.constant.DetectionType")})
	public DetectionType getDetectionType() {
		return detectionType;
	}
	public void setDetectionType(DetectionType detectionType) {
		this.detectionType = detectionType;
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

	@Column(name="ARCHIVE")
	public Integer getArchive() {
		return archive;
	}
	public void setArchive(Integer archive) {
		this.archive = archive;
	}
	
	@Column(name="DETECTION_SCHEME")
	public Integer getDetectionScheme() {
		return detectionScheme;
	}
	public void setDetectionScheme(Integer detectionScheme) {
		this.detectionScheme = detectionScheme;
	}
	
	@Column(name="DETECTION_ITEM")
	public Integer getDetectionItem() {
		return detectionItem;
	}
	public void setDetectionItem(Integer detectionItem) {
		this.detectionItem = detectionItem;
	}
	
	@Column(name="CREATE_TIME")
	public Date getCreateTime() {
		return createTime;
	}
	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}
	
	@Column(name="CREATOR")
	public Integer getCreator() {
		return creator;
	}
	public void setCreator(Integer creator) {
		this.creator = creator;
	}
	
	/**
	 * Stored by ordinal, the same index that valueOf(Integer) reads, so the constant order of
	 * STATUS must stay fixed.
	 */
	@Column(name="STATUS")
	@Enumerated(EnumType.ORDINAL)
	public STATUS getStatus() {
		return status;
	}
	public void setStatus(STATUS status) {
		this.status = status;
	}
}
