/*
 * Structure component kinds, each with a numeric code and a display label. The codes are not
 * contiguous: 0–9 for cast, precast and other kinds, and 100–103 for steel kinds. The persisted
 * value is the code, not the ordinal. allTypes maps code to constant for valueOf(Integer), which
 * falls back to OTHER. toDictionary exposes each constant as a single dictionary entry, and
 * getEnumByName maps a display label back to a constant.
 */
package com.XXX.data.model;

import com.XXX.base.constant.DictionaryType;
import com.XXX.base.constant.EnumDictionary;
import com.XXX.base.constant.IEnumToDictionary;
import com.XXX.base.hibernate.EnumPersistable;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public enum StructureCompType 
    implements IEnumToDictionary, EnumPersistable<StructureCompType> {
	CAST_PLATE(0, "现浇板"),
	CAST_WALL(1, "现浇墙"),
	CAST_BEAM(2, "现浇梁"),
	CAST_PILLAR(3, "现浇柱"),
	PRECAST_PLATE(4, "预制板"),
	PRECAST_WALL(5, "预制墙"),
	PRECAST_BEAM(6, "预制梁"),
	PRECAST_PILLAR(7, "预制柱"),
	PRECAST_FRAME(8, "预制桁架"),
	OTHER(9, "其他"),
	STEEL_PLATE(100, "板"),
	STEEL_BEAM(101, "梁"),
	STEEL_PILLAR(102, "柱"),
	STEEL_WALL(103, "墙");
	
	/**
	 * Keyed by code rather than ordinal, and LinkedHashMap keeps declaration order when iterated.
	 */
	private static Map<Integer, StructureCompType> allTypes = new LinkedHashMap<>();
	private Integer no;
	private String name;
	StructureCompType(int no, String name) {
		this.no = no;
		this.name = name;
	}
	
	static {
		for (StructureCompType structCompType: values()) {
			allTypes.put(structCompType.no, structCompType);
		}
	}
	
	public static StructureCompType valueOf(Integer no) {
		if (allTypes.isEmpty()) {
			for (StructureCompType structCompType: values()) {
				allTypes.put(structCompType.no, structCompType);
			}
		}
		// valueOf(101) returns STEEL_BEAM. valueOf(10) and valueOf(null) return OTHER because no
		// such key exists.
		if (allTypes.containsKey(no)) {
			return allTypes.get(no);
		} else {
			return OTHER;
		}
	}
	
	public Integer getNo() {
		return no;
	}
	/**
	 * Enum constants are shared, so this changes the code everywhere it is used, and allTypes
	 * still holds the old key.
	 */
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
		List<EnumDictionary> list = new ArrayList<>();
		EnumDictionary dct = new EnumDictionary();
		// The id combines the dictionary type value and the code as type value × 1000 + code.
		// STEEL_WALL therefore gets type value × 1000 + 103.
		dct.setId(DictionaryType.STRUCTURE_COMPTYPE.getVal() * 1000 + this.no);
		dct.setNo(this.no);
		dct.setName(this.name);
		dct.setType(DictionaryType.STRUCTURE_COMPTYPE);
		// Sort follows declaration order, not the code, so STEEL_PLATE sorts at 10 although its
		// code is 100.
		dct.setSort(this.ordinal());
		dct.setEnumVal(this);
		list.add(dct);
		return list;
	}
	
	@Override
	public StructureCompType getEnumVal(Integer value) {
		// Calls the static valueOf through the instance, so the result depends only on value, not
		// on this.
		return this.valueOf(value);
	}
	
	/**
	 * Matches labels of the first nine constants only. OTHER's label, any steel label, an unknown
	 * label and null all return OTHER.
	 */
	public static StructureCompType getEnumByName(String name) {
    	if (StructureCompType.CAST_PLATE.getName().equals(name)) {
    		return StructureCompType.CAST_PLATE;
    	} else if (StructureCompType.CAST_WALL.getName().equals(name)) {
    		return StructureCompType.CAST_WALL;
    	} else if (StructureCompType.CAST_BEAM.getName().equals(name)) {
    		return StructureCompType.CAST_BEAM;
    	} else if (StructureCompType.CAST_PILLAR.getName().equals(name)) {
    		return StructureCompType.CAST_PILLAR;
    	} else if (StructureCompType.PRECAST_PLATE.getName().equals(name)) {
    		return StructureCompType.PRECAST_PLATE;
    	} else if (StructureCompType.PRECAST_WALL.getName().equals(name)) {
    		return StructureCompType.PRECAST_WALL;
    	} else if (StructureCompType.PRECAST_BEAM.getName().equals(name)) {
    		return StructureCompType.PRECAST_BEAM;
    	} else if (StructureCompType.PRECAST_PILLAR.getName().equals(name)) {
    		return StructureCompType.PRECAST_PILLAR;
    	}else if (StructureCompType.PRECAST_FRAME.getName().equals(name)) {
    		return StructureCompType.PRECAST_FRAME;
		} else {
    		return StructureCompType.OTHER;
    	}
	}
	
	@Override
	public Integer getPersistVal() {
		return this.no;
	}
}
