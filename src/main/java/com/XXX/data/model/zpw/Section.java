/*
 * Maps one measured profile of a ZpwPile to table L_ZPWPILE_SECTION. It holds the layout settings,
 * the low-speed and high-speed zone values, the overall statistics and a defect text. Every number
 * is stored as callers set it, and nothing here computes one value from another. The raw readings
 * in datas are transient, and the link to the pile is the owning side of ZpwPile.sections.
 */
package com.XXX.data.model.zpw;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Transient;

import net.sf.json.JSONArray;

@Entity
@Table(name = "L_ZPWPILE_SECTION")
public class Section implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer id;

	private String name; // 桩段名称

	private ZpwPile pile; // 桩

	/**
	 * Starts null and is never persisted, so a Section loaded from the database has no readings
	 * until a caller sets them.
	 */
	private JSONArray datas = null;

	private Float initialDepth; // 初始测量深度

	private Float spacing; // 测点间距

	private Float pipeDist; // 超声波管间距

	private String defectDescription; // 缺陷描述

	private String uniformityGrade; // 均匀性等级

	private Float vc1; // 低速区的平均声速Vc1

	private Float vc2; // 高速区的平均声速Vc2

	private Float ac1; // 低速区的声波幅值 Ac1

	private Float ac2; // 高速区的声波幅值 Ac2

	private Float fc1; // 低速区的声波频率 Fc1

	private Float fc2; // 高速区的声波频率 Fc2

	// 整体参数：

	private Float vm; // 整体平均声速Vm

	private Float sv; // 声速标准差

	private Float am; // 平均声波幅值Am

	private Float sa; // 幅值标准差

	private Float fm; // 平均声波频率Fm

	private Float sf; // 信号频率标准差

	/**
	 * The three variation coefficients are stored, not derived, so whoever changes sv, sa, sf or
	 * the means must update these too.
	 */
	private Float cveSpeed; // 声速变异系数

	private Float cveAmp; // 幅值变异系数

	private Float cveFreq; // 频率变异系数

	/**
	 * Generated by the provider on insert; new sections start with a null id.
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

	@Column(name = "NAME")
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * This side owns the PILE foreign key. A section added only to ZpwPile.sections is saved with
	 * no pile unless setPile is also called. Lazy fetch means the pile loads on first access,
	 * inside an open session.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "PILE")
	public ZpwPile getPile() {
		return pile;
	}

	public void setPile(ZpwPile pile) {
		this.pile = pile;
	}

	@Transient
	public JSONArray getDatas() {
		return datas;
	}

	public void setDatas(JSONArray datas) {
		this.datas = datas;
	}

	@Column(name = "INITIALDEPTH")
	public Float getInitialDepth() {
		return initialDepth;
	}

	public void setInitialDepth(Float initialDepth) {
		this.initialDepth = initialDepth;
	}

	@Column(name = "SPACING")
	public Float getSpacing() {
		return spacing;
	}

	public void setSpacing(Float spacing) {
		this.spacing = spacing;
	}

	@Column(name = "PIPEDIST")
	public Float getPipeDist() {
		return pipeDist;
	}

	public void setPipeDist(Float pipeDist) {
		this.pipeDist = pipeDist;
	}

	/**
	 * The column name DEFECT differs from the property name, so native SQL must use DEFECT.
	 */
	@Column(name = "DEFECT")
	public String getDefectDescription() {
		return defectDescription;
	}

	public void setDefectDescription(String defectDescription) {
		this.defectDescription = defectDescription;
	}

	/**
	 * A free string, not an enum, so any value is accepted.
	 */
	@Column(name = "UNIFORMITY_GRADE")
	public String getUniformityGrade() {
		return uniformityGrade;
	}

	public void setUniformityGrade(String uniformityGrade) {
		this.uniformityGrade = uniformityGrade;
	}

	@Column(name = "VC1")
	public Float getVc1() {
		return vc1;
	}

	public void setVc1(Float vc1) {
		this.vc1 = vc1;
	}

	@Column(name = "VC2")
	public Float getVc2() {
		return vc2;
	}

	public void setVc2(Float vc2) {
		this.vc2 = vc2;
	}

	@Column(name = "AC1")
	public Float getAc1() {
		return ac1;
	}

	public void setAc1(Float ac1) {
		this.ac1 = ac1;
	}

	@Column(name = "AC2")
	public Float getAc2() {
		return ac2;
	}

	public void setAc2(Float ac2) {
		this.ac2 = ac2;
	}

	@Column(name = "FC1")
	public Float getFc1() {
		return fc1;
	}

	public void setFc1(Float fc1) {
		this.fc1 = fc1;
	}

	@Column(name = "FC2")
	public Float getFc2() {
		return fc2;
	}

	public void setFc2(Float fc2) {
		this.fc2 = fc2;
	}

	@Column(name = "VM")
	public Float getVm() {
		return vm;
	}

	public void setVm(Float vm) {
		this.vm = vm;
	}

	@Column(name = "SV")
	public Float getSv() {
		return sv;
	}

	public void setSv(Float sv) {
		this.sv = sv;
	}

	@Column(name = "AM")
	public Float getAm() {
		return am;
	}

	public void setAm(Float am) {
		this.am = am;
	}

	@Column(name = "SA")
	public Float getSa() {
		return sa;
	}

	public void setSa(Float sa) {
		this.sa = sa;
	}

	@Column(name = "FM")
	public Float getFm() {
		return fm;
	}

	public void setFm(Float fm) {
		this.fm = fm;
	}

	@Column(name = "SF")
	public Float getSf() {
		return sf;
	}

	public void setSf(Float sf) {
		this.sf = sf;
	}

	@Column(name = "CVESPEED")
	public Float getCveSpeed() {
		return cveSpeed;
	}

	public void setCveSpeed(Float cveSpeed) {
		this.cveSpeed = cveSpeed;
	}

	@Column(name = "CVEAMP")
	public Float getCveAmp() {
		return cveAmp;
	}

	public void setCveAmp(Float cveAmp) {
		this.cveAmp = cveAmp;
	}

	@Column(name = "CVEFREQ")
	public Float getCveFreq() {
		return cveFreq;
	}

	public void setCveFreq(Float cveFreq) {
		this.cveFreq = cveFreq;
	}
}
