/*
 * Enum of the two scan directions, persisted as codes 0 and 1; a code-to-constant map filled once
 * at class load backs both lookups.
 */
package com.XXX.data.model.steel;

import com.XXX.base.hibernate.EnumPersistable;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 扫查方向
 * 
 */
public enum ScanDirection implements EnumPersistable<ScanDirection> {
	
	X(0), Y(1);
	
	private Integer no;
	
	private ScanDirection(Integer no) {
		this.no = no;
	}
	
	private static Map<Integer, ScanDirection> allDirs = new LinkedHashMap<Integer, ScanDirection>();
	static {
		ScanDirection[] dirs = values();
		for(ScanDirection dir : dirs){
			allDirs.put(dir.no, dir);
		}
	}
	
	/**
	 * Unknown or null codes give X here, while getEnumVal returns null for them.
	 */
	public static ScanDirection valueOf(Integer no){
		if(allDirs.containsKey(no)){
			return allDirs.get(no);
		} else{
			return X;
		}
	}

	@Override
	public ScanDirection getEnumVal(Integer persistVal) {
		return allDirs.get(persistVal);
	}

	@Override
	public Integer getPersistVal() {
		return no;
	}
	
}
