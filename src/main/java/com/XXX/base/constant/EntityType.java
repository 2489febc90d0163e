/*
 * Enumerates entity kinds. Each kind has a persisted integer code and a Chinese label, and most
 * also carry the model class they map to. Through EnumPersistable the code is what gets stored.
 * getEnumVal turns a stored code back into a constant, as EnumIntValPersistType does when it reads
 * a column.
 */
package com.XXX.base.constant;

import com.XXX.archive.model.DetectionItem;
import com.XXX.archive.model.DetectionScheme;
import com.XXX.archive.model.Project;
import com.XXX.base.hibernate.EnumPersistable;
import com.XXX.data.model.DetectionFile;
import com.XXX.data.model.FetchCore.CoreSample;
import com.XXX.data_report.model.DetectionReport;
import com.XXX.project.model.DetectionArchive;

/*
 * 文件名：com.XXX.base.constant.EntityType.java
 * 所属模块：  0基础模块
 * 描 述 ：泛指  从属于BaseModel体系的实体类型
 */
public enum EntityType implements EnumPersistable<EntityType>{
	/* 0基础模块*/
	MODULE(1,"模块"),ROLE(2,"角色"),USER(3, "用户"),
	
	/*项目管理模块*/
	PROJECT(4,"工程",Project.class),DETECTIONFILE(7,"检测文件",DetectionFile.class),
	DETECTIONREPORT(8,"检测报告",DetectionReport.class),INTERIMREPORT(9,"临时报告",DetectionReport.class),
	DETECTIONSCHEME(10,"检测方案",DetectionScheme.class),DETECTIONITEM(11,"检测项",DetectionItem.class),
	
	/*工程档案管理*/
	DETECTIONARCHIVE(12,"检测文件档案",DetectionArchive.class),
	
	/*数据管理*/
	CORESAMPLE(13,"取芯对象",CoreSample.class);
	
	
	private String desc = null;
	private int val;
	/**
	 * Null for MODULE, ROLE and USER. DETECTIONREPORT and INTERIMREPORT both hold
	 * DetectionReport.class, so a class alone does not identify one constant.
	 */
	private Class beanClaz; //枚举值对应类信息
	EntityType(int val){
		this.val = val;
	}
	EntityType(int val,String desc){
		this.val = val;
		this.desc = desc;
	}
	EntityType(int val,String desc,Class beanClaz) {
		this.val=val;
		this.desc=desc;
		this.beanClaz=beanClaz;
	}
	/**
	 * This is an instance method, so a caller needs some constant to call it on. Codes 5, 6 and
	 * any other unlisted value return null. A null argument throws NullPointerException when the
	 * switch unboxes it.
	 */
	public EntityType getEnumVal(Integer value) {
		switch (value) {
			case 1: return MODULE;
			case 2: return ROLE;
			case 3: return USER;
			case 4: return PROJECT;
			case 7: return DETECTIONFILE;
			case 8: return DETECTIONREPORT;
			case 9: return INTERIMREPORT;
			case 10: return DETECTIONSCHEME;
			case 11: return DETECTIONITEM;
			case 12: return DETECTIONARCHIVE;
			case 13: return CORESAMPLE;
		}
		return null;
	}
	
	public Integer getPersistVal() {
		return this.val;
	}
	public String getDesc() {
		return this.desc;
	}
	public int getVal() {
		return val;
	}
	/**
	 * Setters change the single shared constant, so a new value is seen by every user of that
	 * constant.
	 */
	public void setVal(int val) {
		this.val = val;
	}
	public Class getBeanClaz() {
		return beanClaz;
	}
	public void setBeanClaz(Class beanClaz) {
		this.beanClaz = beanClaz;
	}
	public void setDesc(String desc) {
		this.desc = desc;
	}
}
