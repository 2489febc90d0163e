/*
 * Enumerates detection methods. Each has a numeric code, a display name, a parent detection type
 * and two comma-separated extension sets: files shown as they are and files that must be zipped
 * before viewing. The constructor splits those strings into lists and also joins them into one
 * allow string. needZipView and canbeDirectionView test an extension against the lists. A static
 * code map, filled after the constants are built, backs valueOf(Integer) and the persistence
 * lookup. toDictionary emits one entry linked to the parent type.
 */
package com.XXX.base.constant;

import com.XXX.base.hibernate.EnumPersistable;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public enum DetectionMethod implements  IEnumToDictionary, EnumPersistable<DetectionMethod> {
    /**
     * Codes do not follow declaration order (9 sits before 5), so the ordinal-based sort and the
     * code differ. Codes must stay unique, because the map keeps only the last constant put under
     * a repeated code.
     */
    ULTRASONIC_TRANSMISSION(1,"超声透射", DetectionType.PILE_INTEGRITY,"ZPW" , ""),//超声透射
    LOW_STRAIN(2,"低应变", DetectionType.PILE_INTEGRITY,"ZIT,PTE,PIT","") ,	//低应变
    REBOUND(4,"回弹法", DetectionType.MIXED_SOIL_STRENGTH,"HTD","HT"),				//回弹法
    FETCH_CORE(9,"取芯测试法",DetectionType.PILE_INTEGRITY,"BMP,JPG,GIF",""), 		//取芯测试法
    ELECTOMAGNETIC(5,"电磁法", DetectionType.STEEL_DETECTION, "R65,ZRW,R66,801,650" ,""), //电磁法
    STEELTHICK(7,"钢筋保护层厚度", DetectionType.STEEL_DETECTION,"",""), //钢筋保护层厚度
    FLOORTHICK(6,"楼板测厚", DetectionType.STRUCTURE_SIZE,"ZTW",""); //楼板测厚
    
    private static Map<Integer,DetectionMethod> allMethods = new LinkedHashMap<Integer, DetectionMethod>();
    
    static {
        for(DetectionMethod method : values()){
            allMethods.put(method.no, method);
        }
    }
    DetectionMethod(Integer no, String name, DetectionType detectionType, String directViewExtNames, String needZipViewExtNames) {
        this.no = no;
        this.name = name;
        this.detectionType = detectionType;
        // A comma is added only when the zip string is non-empty, so REBOUND yields "HTD,HT" while
        // STEELTHICK yields an empty string.
        this.allowFileExtNames = directViewExtNames + ("".equals(needZipViewExtNames) ==true ? "" : "," + needZipViewExtNames);
        this.needZipViewFileExtNames = new ArrayList<String>();
        if( needZipViewExtNames != null && "".equals(needZipViewExtNames) == false ) {
            // split keeps each entry exactly as written, with no trimming or case change, so later
            // lookups must use the same spelling, e.g. "PTE" and not "pte".
            String[] needZipViewExts = needZipViewExtNames.split(",");
            for( String ext : needZipViewExts) {
                this.needZipViewFileExtNames.add(ext);
            }
        }
        this.directViewFileExtNames = new ArrayList<String>();
        if( directViewExtNames != null && "".equals(directViewExtNames) == false ) {
        	String[] directViewExts = directViewExtNames.split(",");
			for( String directViewExt : directViewExts) {
				this.directViewFileExtNames.add(directViewExt);
			}
        }
    }

    private Integer no;
    private String name;
    private DetectionType detectionType;
    private String allowFileExtNames;
	private List<String> needZipViewFileExtNames = null;
	private List<String> directViewFileExtNames = null;

    public Integer getNo() {
        return no;
    }

    /**
     * Changing the code does not rekey allMethods, so valueOf still finds this constant only under
     * its old code.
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

    public DetectionType getDetectionType() {
        return detectionType;
    }

    public void setDetectionType(DetectionType detectionType) {
        this.detectionType = detectionType;
    }

    @Override
    public List<EnumDictionary> toDictionary() {
        List<EnumDictionary> list = new ArrayList<EnumDictionary>();
        EnumDictionary dictionary = new EnumDictionary();
        // DETECTION_METHOD has value 12, so LOW_STRAIN (code 2) gets id 12002.
        dictionary.setId(DictionaryType.DETECTION_METHOD.getVal() * 1000 + no);
        dictionary.setNo(no);
        dictionary.setName(name);
        dictionary.setType(DictionaryType.DETECTION_METHOD);
        dictionary.setSort(ordinal());
        // pno carries the parent type's code, e.g. 1 for every pile-integrity method.
        dictionary.setPno(detectionType.getNo());
        dictionary.setEnumVal(this);
        dictionary.setParentEnumVal(detectionType);
        list.add(dictionary);
        return list;
    }

    /**
     * Overloads the generated valueOf(String) and returns null for an unknown code such as 3.
     */
    public static DetectionMethod valueOf(Integer no) {
        return allMethods.get(no);
    }

    @Override
    public DetectionMethod getEnumVal(Integer persistVal) {
        return valueOf(persistVal);
    }
    
    @Override
    public Integer getPersistVal() {
        return no;
    }

    public String getAllowFileExtNames() {
        return allowFileExtNames;
    }

    /**
     * Replacing this string leaves the two extension lists untouched, so needZipView and
     * canbeDirectionView keep their old answers.
     */
    public void setAllowFileExtNames(String allowFileExtNames) {
        this.allowFileExtNames = allowFileExtNames;
    }
	public List<String> getNeedZipViewFileExtNames() {
		return needZipViewFileExtNames;
	}
	public void setNeedZipViewFileExtNames(List<String> needZipViewFileExtNames) {
		this.needZipViewFileExtNames = needZipViewFileExtNames;
	}
	
	/**
	 * 检查文件类型是否为需要压缩的类型
	 * @param ext
	 */
	public boolean needZipView(String ext) {
		// Only REBOUND has a non-empty zip list, so every other method answers false here.
		if(this.needZipViewFileExtNames.size() > 0) {
			return this.needZipViewFileExtNames.contains(ext);
		}
		return false;
	}
	
	/**
	 * 检查文件类型是否可以直接显示
	 * @param ext
	 * @return true可以直接显示,false不能直接显示
	 */
	public boolean canbeDirectionView(String ext) {
		// Exact, case-sensitive match; STEELTHICK has an empty list, so it never matches.
		return this.directViewFileExtNames.contains(ext);
	}

	public List<String> getDirectViewFileExtNames() {
		return directViewFileExtNames;
	}

	public void setDirectViewFileExtNames(List<String> directViewFileExtNames) {
		this.directViewFileExtNames = directViewFileExtNames;
	}
}
