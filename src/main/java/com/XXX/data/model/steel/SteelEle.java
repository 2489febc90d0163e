/*
 * Data record for one rebar detection result: it links to its DetectionFile, owns its
 * SteelEleComponent list, and carries thickness bounds and per-type deviation limits that exist
 * only in memory. The count getters derive their values from the component list.
 */
package com.XXX.data.model.steel;

import com.XXX.data.model.Data;
import com.XXX.data.model.DetectionFile;
import com.XXX.data.model.StructureCompStatus;
import com.XXX.data.model.StructureCompType;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;
import javax.persistence.Transient;

/**
 * 钢筋相关数据
 * 
 */
public class SteelEle extends Data implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer id;

	/**
	 * 钢筋所属检测文件
	 */
	private DetectionFile detectionFile;

	/**
	 * 钢筋相关构件
	 */
	private List<SteelEleComponent> components;

	private Short pMaxYThick;
	private Short pMinYThick;
	/**
	 * 厚度偏差限制，键为构件类型
	 */
	private Map<StructureCompType, Short[]> thickDeviationLimit = new HashMap<StructureCompType, Short[]>();

	@Column(name = "ID")
	@Id
	@GeneratedValue
	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	@Override
	@OneToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "DETECTION_FILE")
	public DetectionFile getDetectionFile() {
		return detectionFile;
	}

	@Override
	public void setDetectionFile(DetectionFile detectionFile) {
		this.detectionFile = detectionFile;
	}

	/**
	 * Saving or deleting this record does the same to its components, and a component dropped from
	 * the list is deleted; each component's steelEle property owns the link and must point back
	 * here.
	 */
	@OneToMany(cascade = CascadeType.ALL, fetch = FetchType.LAZY, mappedBy = "steelEle", orphanRemoval = true)
	public List<SteelEleComponent> getComponents() {
		return components;
	}

	public void setComponents(List<SteelEleComponent> components) {
		this.components = components;
	}

	@Transient
	public Short getpMaxYThick() {
		return pMaxYThick;
	}

	public void setpMaxYThick(Short pMaxYThick) {
		this.pMaxYThick = pMaxYThick;
	}

	@Transient
	public Short getpMinYThick() {
		return pMinYThick;
	}

	public void setpMinYThick(Short pMinYThick) {
		this.pMinYThick = pMinYThick;
	}

	@Transient
	public Map<StructureCompType, Short[]> getThickDeviationLimit() {
		return thickDeviationLimit;
	}

	public void setThickDeviationLimit(
			Map<StructureCompType, Short[]> thickDeviationLimit) {
		this.thickDeviationLimit = thickDeviationLimit;
	}

	@Transient
	public Integer getDataNums() {
		return components == null ? 0 : components.size();
	}

	@Transient
	public Integer getValidDataNums() {
		if (components == null) {
			return 0;
		}

		int cnt = 0;
		for (SteelEleComponent comp : components) {
			// Calling equals on the constant makes a null status count as not valid instead of
			// throwing; statuses VALID, null, VALID give 2.
			if (StructureCompStatus.VALID.equals(comp.getStatus())) {
				cnt++;
			}
		}
		return cnt;
	}
}
