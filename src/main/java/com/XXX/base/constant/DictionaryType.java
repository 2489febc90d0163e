/*
 * Lists the dictionary categories, each with a persisted integer value, a description and, for
 * some, the enum class that supplies its entries. At class load two static maps are built.
 * allTypes indexes only the categories without a related enum class. parent records that methods
 * sit under types, and that bases and standards sit under methods. The value also serves as the
 * thousands block in ids the enums compute as value times 1000 plus code.
 */
package com.XXX.base.constant;

import com.XXX.base.hibernate.EnumPersistable;
import com.XXX.data.model.StructureCompType;
import com.XXX.data.model.steel.ScanMode;

import java.io.Serializable;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.persistence.Transient;

public enum DictionaryType  implements Serializable,EnumPersistable<DictionaryType>{
	PROJECT_TYPE(1, "工程类型",null),
	COMPANY_TYPE(2, "公司类型",CompanyType.class),
	CERTIFICATION_TYPE(3, "证书类型",null),
	PLANT_TYPE(4, "职务类型",null),
	EDUBACKGROUND_TYPE(5, "学历类型",null),
	PROFESSIANAL_TYPE(6, "职称",null),
	DETECTION_GOAL(10, "检测目的",null),
	DETECTION_TYPE(11, "检测类型",DetectionType.class),
	DETECTION_METHOD(12, "检测方法",DetectionMethod.class),
	DETECTION_BASIS(13, "检测依据",null),
	DETECTION_STANDARD(14, "检测标准",null),
	DEVICE_STATUS(15, "设备状态",null),
	DEVICE_TYPE(16, "设备类型",null),
	/**
	 * Values jump to 101 and 102, which gives these categories id blocks well away from the
	 * detection ones.
	 */
	SCAN_MODE(101, "扫描类型",ScanMode.class),
	STRUCTURE_COMPTYPE(102, "组件类型",StructureCompType.class);
	
	@Transient
	public static Map<Integer, DictionaryType> allTypes = new LinkedHashMap<Integer, DictionaryType>();
	@Transient
	public static Map<DictionaryType, DictionaryType> parent = new HashMap<DictionaryType, DictionaryType>();
	static {
		DictionaryType[] types = values();
		for (DictionaryType type : types) {
			// This leaves out COMPANY_TYPE, DETECTION_TYPE, DETECTION_METHOD, SCAN_MODE and
			// STRUCTURE_COMPTYPE.
			if(type.getRelatedEnumClz() == null )//只收录没有关联枚举类的类型
				allTypes.put(type.val, type);
		}
	}
	
	static {
		// DETECTION_TYPE has no entry of its own, so parent.get on it returns null.
		parent.put(DictionaryType.DETECTION_METHOD, DictionaryType.DETECTION_TYPE);
		parent.put(DictionaryType.DETECTION_BASIS, DictionaryType.DETECTION_METHOD);
		parent.put(DictionaryType.DETECTION_STANDARD, DictionaryType.DETECTION_METHOD);
	}
	
	private Integer val = null;
	private String desc = null;
	private Class relatedEnumClz;
	
	private DictionaryType(Integer val, String desc, Class relatedEnumClz) {
		this.val = val;
		this.desc = desc;
		this.relatedEnumClz = relatedEnumClz;
	}
	
	public String getDesc() {
		return desc;
	}
	@Override
	public DictionaryType getEnumVal(Integer persistVal) {
		// Because allTypes skips enum-backed categories, this returns null for 2, 11, 12, 101 and
		// 102.
		return allTypes.get(persistVal);
	}
	
	@Override
	public Integer getPersistVal() {
		return val;
	}

	public Integer getVal() {
		return val;
	}

	/**
	 * Changing val neither rekeys allTypes nor keeps ids already computed as val times 1000 in
	 * step.
	 */
	public void setVal(Integer val) {
		this.val = val;
	}

	public Class getRelatedEnumClz() {
		return relatedEnumClz;
	}

	public void setRelatedEnumClz(Class relatedEnumClz) {
		this.relatedEnumClz = relatedEnumClz;
	}
	
}
