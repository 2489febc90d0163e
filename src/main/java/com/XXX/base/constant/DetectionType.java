/*
 * Enumerates the four top-level detection categories, each with a numeric code and a display name.
 * A static code map filled at class load backs both valueOf(Integer) and the persistence lookup.
 * toDictionary emits one entry per category in the detection-type id block. DetectionMethod
 * entries point back here through their parent code.
 */
package com.XXX.base.constant;

import com.XXX.base.hibernate.EnumPersistable;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Description : 检测类型
 */
public enum DetectionType implements IEnumToDictionary, EnumPersistable<DetectionType> {
    // 桩完整性、混凝土强度、钢筋检测、结构尺寸
    PILE_INTEGRITY(1,"基桩完整性"), MIXED_SOIL_STRENGTH(2, "混凝土强度"), STEEL_DETECTION(3, "钢筋检测"), STRUCTURE_SIZE(4,"结构尺寸");
    
    
    private static Map<Integer,DetectionType> allTypes = new LinkedHashMap<Integer, DetectionType>();

    static {
        for(DetectionType type : values()){
            allTypes.put(type.no, type);
        }
    }
    
    private Integer no;
    private String name;

    private DetectionType(Integer no, String name) {
        this.no = no;
        this.name = name;
    }

    public Integer getNo() {
        return no;
    }

    /**
     * A new code leaves allTypes keyed by the old one, so a lookup by the new code returns null.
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
        List<EnumDictionary> list = new ArrayList<EnumDictionary>();
        EnumDictionary dictionary = new EnumDictionary();
        // DETECTION_TYPE has value 11, so STRUCTURE_SIZE (code 4) gets id 11004.
        dictionary.setId(DictionaryType.DETECTION_TYPE.getVal() * 1000 + no);
        dictionary.setNo(no);
        dictionary.setName(name);
        dictionary.setType(DictionaryType.DETECTION_TYPE);
        dictionary.setSort(ordinal());
        dictionary.setEnumVal(this);
        list.add(dictionary);
        return list;
    }

    public static DetectionType valueOf(Integer no) {
    	// Returns null for any code outside 1 to 4.
    	return allTypes.get(no);
    }
    
	@Override
	public DetectionType getEnumVal(Integer persistVal) {
		return allTypes.get(persistVal);
	}

	@Override
	public Integer getPersistVal() {
		return no;
	}
}
