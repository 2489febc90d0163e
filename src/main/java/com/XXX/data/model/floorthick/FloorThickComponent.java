/*
 * Floor-thickness test component, a StructureComponent subclass whose own columns live in
 * L_FLOORTHICK_COMPONENT and join to the parent row by ID. It holds the component's location
 * (building, unit, floor), design inputs such as design thickness, allowed deviation and point
 * count, and the results returned by the detection tool: pass rate, maximum, minimum and average
 * thickness and the details list. Column mappings sit on the getters rather than on the fields.
 */
package com.XXX.data.model.floorthick;

import com.XXX.data.model.StructureCompStatus;
import com.XXX.data.model.StructureCompType;
import com.XXX.data.model.StructureComponent;

import java.util.Date;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.PrimaryKeyJoinColumn;
import javax.persistence.Table;

import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

@Entity
@Table(name = "L_FLOORTHICK_COMPONENT")
@PrimaryKeyJoinColumn(name = "ID")
public class FloorThickComponent extends StructureComponent {

	private String name;
	/** 上偏差值 */
	private Integer upDev;
	/** 下偏差值 */
	private Integer downDev;

	/**
	 * 构件类型
	 */
	private StructureCompType compType;
	/**
	 * 楼号
	 */
	private String buildingNo;
	/**
	 * 单元号
	 */
	private String unitNo;
	/**
	 * 层号
	 */
	private Integer floor;
	/**
	 * 设计厚度
	 */
	private Float designThick;
	/**
	 * 测点个数
	 */
	private Integer pointNum;
	/**
	 * 规范厚度允许偏差
	 */
	private Float stdThick;
	/**
	 * 见证取样检测，0：未见证，1：见证
	 */
	private Integer certified;
	/**
	 * 混凝土强度等级
	 */
	private Integer conGrade;
	/**
	 * 浇筑日期
	 */
	private Date proDate;
	/**
	 * 检测日期
	 */
	private Date testDate;

	/**
	 * Backs the overriding getStatus and setStatus below, so this class keeps the status in its
	 * own field and STATUS column.
	 */
	private StructureCompStatus status;

	/* [ BEGIN : 由检测工具传回的数据 */
	/** 合格率 */
	private Float percentPass;
	/** 最大厚度 */
	private Float maxThick;
	/** 最小厚度 */
	private Float minThick;
	/** 平均厚度 */
	private Float avgThick;
	/**
	 * 按算法定下的测量数据尺寸，长指沿楼层主方向的测量个数，宽指垂直于楼层主方向的测量个数
	 */
	private List<Integer> details;
	/* END] */

	@Column(name = "COMPTYPE")
	@Type(type = "com.XXX.base.hibernate.EnumIntValPersistType", parameters = { @Parameter(name = "enumClz", value = "com.XXX.data.model.StructureCompType") })
	public StructureCompType getCompType() {
		// Read and written through EnumIntValPersistType with StructureCompType as its enumClz,
		// per the annotations on this getter.
		return compType;
	}

	public void setCompType(StructureCompType compType) {
		this.compType = compType;
	}

	@Column(name = "BUILDINGNO")
	public String getBuildingNo() {
		return buildingNo;
	}

	public void setBuildingNo(String buildingNo) {
		this.buildingNo = buildingNo;
	}

	@Column(name = "UNITNO")
	public String getUnitNo() {
		return unitNo;
	}

	public void setUnitNo(String unitNo) {
		this.unitNo = unitNo;
	}

	@Column(name = "FLOOR")
	public Integer getFloor() {
		return floor;
	}

	public void setFloor(Integer floor) {
		this.floor = floor;
	}

	@Column(name = "DESIGNTHICK")
	public Float getDesignThick() {
		return designThick;
	}

	public void setDesignThick(Float designThick) {
		this.designThick = designThick;
	}

	@Column(name = "POINTNUM")
	public Integer getPointNum() {
		return pointNum;
	}

	public void setPointNum(Integer pointNum) {
		this.pointNum = pointNum;
	}

	@Column(name = "STDTHICK")
	public Float getStdThick() {
		return stdThick;
	}

	public void setStdThick(Float stdThick) {
		this.stdThick = stdThick;
	}

	@Column(name = "CERTIFIED")
	public Integer getCertified() {
		return certified;
	}

	public void setCertified(Integer certified) {
		this.certified = certified;
	}

	@Column(name = "CONGRADE")
	public Integer getConGrade() {
		return conGrade;
	}

	public void setConGrade(Integer conGrade) {
		this.conGrade = conGrade;
	}

	@Column(name = "PRODATE")
	public Date getProDate() {
		return proDate;
	}

	public void setProDate(Date proDate) {
		this.proDate = proDate;
	}

	@Column(name = "TESTDATE")
	public Date getTestDate() {
		return testDate;
	}

	public void setTestDate(Date testDate) {
		this.testDate = testDate;
	}

	/**
	 * The four result columns from here to AVGTHICK are plain Float values stored as supplied;
	 * nothing in this class derives them from details.
	 */
	@Column(name = "PERCENTPASS")
	public Float getPercentPass() {
		return percentPass;
	}

	public void setPercentPass(Float percentPass) {
		this.percentPass = percentPass;
	}

	@Column(name = "MAXTHICK")
	public Float getMaxThick() {
		return maxThick;
	}

	public void setMaxThick(Float maxThick) {
		this.maxThick = maxThick;
	}

	@Column(name = "MINTHICK")
	public Float getMinThick() {
		return minThick;
	}

	public void setMinThick(Float minThick) {
		this.minThick = minThick;
	}

	@Column(name = "AVGTHICK")
	public Float getAvgThick() {
		return avgThick;
	}

	public void setAvgThick(Float avgThick) {
		this.avgThick = avgThick;
	}

	/**
	 * Stored through DataAreasPersistType as JSON text in a CLOB, so [4,6] is saved as "[4,6]" and
	 * a NULL column loads as an empty list, not null.
	 */
	@Column(name = "DETAILS")
	@Type(type = "com.XXX.data.model.floorthick.DataAreasPersistType")
	public List<Integer> getDetails() {
		return details;
	}

	public void setDetails(List<Integer> details) {
		this.details = details;
	}

	@Column(name = "NAME")
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setUpDev(Integer upDev) {
		this.upDev = upDev;
	}

	@Column(name = "UP_DEV")
	public Integer getUpDev() {
		return upDev;
	}

	public void setDownDev(Integer downDev) {
		this.downDev = downDev;
	}

	@Column(name = "DOWN_DEV")
	public Integer getDownDev() {
		return downDev;
	}

	/**
	 * Overrides the parent's status accessor to store the value as the enum ordinal in this table,
	 * so reordering the StructureCompStatus constants changes what existing rows mean.
	 */
	@Override
	@Column(name = "STATUS")
	@Enumerated(EnumType.ORDINAL)
	public StructureCompStatus getStatus() {
		return status;
	}

	/**
	 * Writes only this class's status field, which getStatus returns.
	 */
	@Override
	public void setStatus(StructureCompStatus status) {
		this.status = status;
	}

}
