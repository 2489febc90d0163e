/*
 * JPA entity for one structural component checked in a rebar detection, stored in
 * L_STEELELE_COMPONENT and joined to its parent class's table on ID. It holds identity, dates,
 * scan mode, status, per-direction bar counts, pass rates, deviations and test count, and owns two
 * child lists, statistics and detection lines, that are saved and removed with it. Mapping
 * annotations are on the getters, so a new persistent property needs its annotations on its getter
 * too.
 */
package com.XXX.data.model.steel;

import com.XXX.data.model.StructureCompStatus;
import com.XXX.data.model.StructureCompType;
import com.XXX.data.model.StructureComponent;

import java.util.Date;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.OneToMany;
import javax.persistence.PrimaryKeyJoinColumn;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

/**
 * 钢筋检测构件
 * 
 */
@Entity
@PrimaryKeyJoinColumn(name = "ID")
@Table(name = "L_STEELELE_COMPONENT")
public class SteelEleComponent extends StructureComponent {
	/**
	 * 构件编号
	 */
	private String no;

	/**
	 * 构件名称
	 */
	private String name;

	/**
	 * 强度等级
	 */
	private Integer strengthGrade;

	/**
	 * 构件类型
	 */
	private StructureCompType compType;

	/**
	 * 浇筑日期
	 */
	private Date castingDate;

	/**
	 * 检测/抽检日期
	 */
	private Date detectionDate;

	/**
	 * 扫查模式
	 */
	private ScanMode scanMode;

	/**
	 * 状态
	 */
	private StructureCompStatus status;

	/**
	 * x方向钢筋数量
	 */
	private Short xbarNum;

	/**
	 * y方向钢筋数量
	 */
	private Short ybarNum;

	/**
	 * x方向合格率
	 */
	private Float xqualifiedPercent;
	/**
	 * y方向合格率
	 */
	private Float yqualifiedPercent;
	/**
	 * 上偏差
	 */
	private Integer upDev;
	/**
	 * 下偏差
	 */
	private Integer downDev;

	/**
	 * 测试次数
	 */
	private Integer testTimes;

	private List<SteelEleComponentStatis> statises;

	private List<SteelEleDetectionLine> detectionLines;

	/**
	 * Stored as the enum ordinal, so reordering or inserting constants in StructureCompStatus
	 * changes what existing rows mean.
	 */
	@Override
	@Column(name = "STATUS")
	@Enumerated(EnumType.ORDINAL)
	public StructureCompStatus getStatus() {
		return status;
	}

	@Override
	public void setStatus(StructureCompStatus status) {
		this.status = status;
	}

	@Column(name = "NAME")
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Stored through the custom type named here, which is told the enum class by the enumClz
	 * parameter, rather than by JPA's ordinal or name mapping.
	 */
	@Column(name = "COMP_TYPE")
	@Type(type = "com.XXX.base.hibernate.EnumIntValPersistType", parameters = @Parameter(name = "enumClz", value = "com.XXX.data.model.StructureCompType"))
	public StructureCompType getCompType() {
		return compType;
	}

	public void setCompType(StructureCompType compType) {
		this.compType = compType;
	}

	/**
	 * TIMESTAMP keeps the time of day along with the date; the same holds for detectionDate.
	 */
	@Column(name = "CASTING_DATE")
	@Temporal(TemporalType.TIMESTAMP)
	public Date getCastingDate() {
		return castingDate;
	}

	public void setCastingDate(Date castingDate) {
		this.castingDate = castingDate;
	}

	@Column(name = "DETECTION_DATE")
	@Temporal(TemporalType.TIMESTAMP)
	public Date getDetectionDate() {
		return detectionDate;
	}

	public void setDetectionDate(Date detectionDate) {
		this.detectionDate = detectionDate;
	}

	/**
	 * Same custom type as compType, parameterized with ScanMode.
	 */
	@Column(name = "SCAN_MODE")
	@Type(type = "com.XXX.base.hibernate.EnumIntValPersistType", parameters = @Parameter(name = "enumClz", value = "com.XXX.data.model.steel.ScanMode"))
	public ScanMode getScanMode() {
		return scanMode;
	}

	public void setScanMode(ScanMode scanMode) {
		this.scanMode = scanMode;
	}

	/**
	 * Saving or deleting this component does the same to its statistics, and an item removed from
	 * the list is deleted; each child's component property owns the link and must point back here.
	 */
	@OneToMany(cascade = CascadeType.ALL, fetch = FetchType.LAZY, mappedBy = "component", orphanRemoval = true)
	public List<SteelEleComponentStatis> getStatises() {
		return statises;
	}

	public void setStatises(List<SteelEleComponentStatis> statises) {
		this.statises = statises;
	}

	/**
	 * Same ownership and cascade rules as getStatises, applied to the detection lines.
	 */
	@OneToMany(cascade = CascadeType.ALL, fetch = FetchType.LAZY, mappedBy = "component", orphanRemoval = true)
	public List<SteelEleDetectionLine> getDetectionLines() {
		return detectionLines;
	}

	public void setDetectionLines(List<SteelEleDetectionLine> detectionLines) {
		this.detectionLines = detectionLines;
	}

	@Column(name = "NO")
	public String getNo() {
		return no;
	}

	public void setNo(String no) {
		this.no = no;
	}

	@Column(name = "STRENGTH_GRADE")
	public Integer getStrengthGrade() {
		return strengthGrade;
	}

	public void setStrengthGrade(Integer strengthGrade) {
		this.strengthGrade = strengthGrade;
	}

	/**
	 * Bar counts are Short, so they cannot exceed 32767.
	 */
	@Column(name = "X_BARNUM")
	public Short getXbarNum() {
		return xbarNum;
	}

	public void setXbarNum(Short xbarNum) {
		this.xbarNum = xbarNum;
	}

	@Column(name = "Y_BARNUM")
	public Short getYbarNum() {
		return ybarNum;
	}

	public void setYbarNum(Short ybarNum) {
		this.ybarNum = ybarNum;
	}

	@Column(name = "X_QUALIFIED_PERCENT")
	public Float getXqualifiedPercent() {
		return xqualifiedPercent;
	}

	public void setXqualifiedPercent(Float xqualifiedPercent) {
		this.xqualifiedPercent = xqualifiedPercent;
	}

	@Column(name = "Y_QUALIFIED_PERCENT")
	public Float getYqualifiedPercent() {
		return yqualifiedPercent;
	}

	public void setYqualifiedPercent(Float yqualifiedPercent) {
		this.yqualifiedPercent = yqualifiedPercent;
	}

	public void setUpDev(Integer upDev) {
		this.upDev = upDev;
	}

	/**
	 * Mapped on the getter like every other column; the setter above carries no mapping.
	 */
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

	@Column(name = "TEST_TIMES")
	public Integer getTestTimes() {
		return testTimes;
	}

	public void setTestTimes(Integer testTimes) {
		this.testTimes = testTimes;
	}
}
