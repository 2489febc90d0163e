/*
 * Workflow status codes 1 to 6 with Chinese labels, persisted as their integer code.
 */
package com.XXX.base.constant;

import com.XXX.base.hibernate.EnumPersistable;

/*
 * 文件名：com.XXX.base.constant.FlowStatus.java
 * 描 述 ：流程状态值
 */
public enum FlowStatus implements EnumPersistable<FlowStatus> {
	NEW(1,"新建"),CHECKING(2,"审核中"),CHECKED(3,"审核通过"),FALLBACK(4,"退回"),DETECTION(5,"检测中"),DETECTIONED(6,"检测完成");
	private int val;
	private String desc=null;
	FlowStatus(int val,String desc){
		this.val=val;
		this.desc=desc;
	}
	public String getDesc(){
		return this.desc;
	}
	public Integer getVal() {
		return val;
	}
	/**
	 * Inverse of getPersistVal: 3 gives CHECKED. Codes outside 1 to 6 return null, and a null
	 * argument fails on unboxing in the switch.
	 */
	public FlowStatus getEnumVal(Integer value) {
		switch (value) {
			case 1: return NEW;
			case 2: return CHECKING;
			case 3: return CHECKED;
			case 4: return FALLBACK;
			case 5: return DETECTION;
			case 6: return DETECTIONED;
		}
		return null;
	}
	public Integer getPersistVal() {
		return this.val;
	}
}
