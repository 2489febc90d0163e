/*
 * Persists one core-sampling detection record in L_CORESAMPLE, adding pile number, archive flag
 * and detection unit columns to what DetectionRecord maps; JPA reads the column mapping from the
 * annotations on the getters.
 */
package com.XXX.data.model.FetchCore;

import com.XXX.base.constant.BoolEnum;
import com.XXX.data.model.DetectionRecord;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Table;

@Entity
@Table(name = "L_CORESAMPLE")
public class CoreSample extends DetectionRecord implements Serializable {

	private static final long serialVersionUID = 1111L;

	/** 桩号，请务必和 Pile 类中的字段类型保持一致 */
	private String pileno;
	/** {@link BoolEnum} 是否已经归档 */
	private BoolEnum isArchived;
	/** 取芯检测单位 */
	private Integer detectionCompany;

	@Column(name = "PILENO")
	public String getPileno() {
		return pileno;
	}

	public void setPileno(String pileno) {
		this.pileno = pileno;
	}

	/**
	 * Stored as the enum's ordinal, so reordering the BoolEnum constants changes how existing
	 * IS_ARCHIVED values are read back.
	 */
	@Column(name = "IS_ARCHIVED")
	@Enumerated(EnumType.ORDINAL)
	public BoolEnum getIsArchived() {
		return isArchived;
	}

	public void setIsArchived(BoolEnum isArchived) {
		this.isArchived = isArchived;
	}

	/**
	 * Held as a plain integer column; no entity association is mapped here.
	 */
	@Column(name = "DETECTION_COMPANY")
	public Integer getDetectionCompany() {
		return detectionCompany;
	}

	public void setDetectionCompany(Integer detectionCompany) {
		this.detectionCompany = detectionCompany;
	}
}
