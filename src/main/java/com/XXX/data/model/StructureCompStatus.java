/*
 * Valid/invalid status for structure components, which StructureComponent persists by ordinal.
 */
package com.XXX.data.model;

public enum StructureCompStatus {
	INVALID("无效的构件"),
	VALID("有效的构件");
	
	private String name = null;
	StructureCompStatus(String name) {
		this.name = name;
	}
}
