/*
 * Three operation kinds, each with a display label; OperateLogService records the constant's name
 * (INSERT, UPDATE, DELETE), not this label.
 */
package com.XXX.base.constant;

/*
 * 文件名：com.XXX.base.constant.OperateType.java
 * 所属模块：根模块
 * 描 述 ：操作日志的操作类型
 */
public enum OperateType {
	INSERT("新增"), UPDATE("修改"), DELETE("删除");

	private String desc;

	OperateType(String desc) {
		this.desc = desc;
	}

	public String getDesc() {
		return desc;
	}
}
