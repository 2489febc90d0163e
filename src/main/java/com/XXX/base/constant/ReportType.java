/*
 * Two report base types, pile (0) and structure (1), persisted as their number.
 */
package com.XXX.base.constant;

import com.XXX.base.hibernate.EnumPersistable;

/*
 * 文件名：com.XXX.base.constant.ReportType.java
 * 描 述 ：报告基础类型
 */
public enum ReportType implements EnumPersistable<ReportType>  {
	PILE(0,"基桩类"),STRUCTURE(1,"结构类");
	private Integer no;
	private String name;

	/**
	 * 构造函数
	 */
	private ReportType(Integer no,String name){
		this.no = no;
		this.name = name;
	}
	/**
	 * 根据关联值获取枚举类型关联值
	 */
	public static ReportType valueOf(Integer value){
		switch (value) {
			case 0: return PILE;
			case 1: return STRUCTURE;
		}
		return null;
	}
	@Override
	public ReportType getEnumVal(Integer value) {
		return ReportType.valueOf(value);
	}
	public Integer getNo() {
		return no;
	}
	@Override
	public Integer getPersistVal() {
		return no;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setNo(Integer no) {
		this.no = no;
	}
}
