/*
 * Enum of rebar scan modes, each with a stored integer code and a display name; a code-to-constant
 * map built at class load serves the lookups, and toDictionary exposes each constant as one
 * dictionary entry.
 */
package com.XXX.data.model.steel;

import com.XXX.base.constant.DictionaryType;
import com.XXX.base.constant.EnumDictionary;
import com.XXX.base.constant.IEnumToDictionary;
import com.XXX.base.hibernate.EnumPersistable;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 钢筋扫查模式
 * 
 */
public enum ScanMode implements IEnumToDictionary, EnumPersistable<ScanMode> {
	
	/**
	 * 普通
	 */
	NORMAL(0, "普通"),
	/**
	 * 剖面
	 */
	SECTION(1, "剖面"),
	/**
	 * 网格
	 */
	GRID(2, "网格"),
	/**
	 * 精细
	 */
	CAREFUL(3, "精细"),
	/**
	 * 图像
	 */
	IMAGE(4, "图像"),
	/**
	 * JGJ
	 */
	JGJ(5, "JGJ");
	
	/**
	 * Keyed by the codes set at construction, so a later setNo changes getPersistVal but not this
	 * map.
	 */
	private static Map<Integer, ScanMode> allMode = new LinkedHashMap<Integer, ScanMode>();
	
	static {
		for(ScanMode mode : ScanMode.values()) {
			allMode.put(mode.no, mode);
		}
	}
	
	private Integer no;
	
	private String name;
	
	private ScanMode(int no, String name) {
		this.no = no;
		this.name = name;
	}
	
	/**
	 * Unknown or null codes give NORMAL, and getEnumVal inherits that fallback.
	 */
	public static ScanMode valueOf(Integer no) {
		if(allMode.containsKey(no)) {
			return allMode.get(no);
		} else {
			return NORMAL;
		}
	}

	public Integer getNo() {
		return no;
	}

	public void setNo(Integer no) {
		this.no = no;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
	
	@Override
	public List<EnumDictionary> toDictionary() {
		List<EnumDictionary> keys = new ArrayList<EnumDictionary>();
		
		EnumDictionary key = new EnumDictionary();
		// The id is the type value times 1000 plus the code, so with type value v, GRID gets
		// v*1000+2; sort follows declaration order.
		key.setId(DictionaryType.DETECTION_TYPE.getVal() * 1000 + this.no);
		key.setNo(this.no);
		key.setName(this.name);
		key.setType(DictionaryType.SCAN_MODE);
		key.setSort(this.ordinal());
		key.setEnumVal(this);
		keys.add(key);
		
		return keys;
	}

	@Override
	public ScanMode getEnumVal(Integer persistVal) {
		return ScanMode.valueOf(persistVal);
	}

	@Override
	public Integer getPersistVal() {
		return no;
	}
	
}
