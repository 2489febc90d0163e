/*
 * Enumerates company kinds, each with a fixed numeric code and a display name. The code is the
 * persisted value. A static map from code to constant, filled at class load, turns it back into
 * the constant. Each constant also exports itself as one dictionary entry in the company-type id
 * block.
 */
package com.XXX.base.constant;

import com.XXX.base.hibernate.EnumPersistable;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public enum CompanyType implements IEnumToDictionary, EnumPersistable<CompanyType> {
	OWNER(1, "业主单位"),//业主
	CONSTRUCTION(2,"施工单位"),//施工
	SUPERVISOR(3,"监理单位"),//监理
	DESIGN(4,"设计单位"),//设计
	DEVELOPMENT(5,"建设单位"),//建设单位
	SUPERVISION(6,"监督单位"),//监督单位
	TESTER(7, "检测单位"), //检测单位
	DELEGATOR(8, "委托单位"); //委托单位
	
	private static Map<Integer,CompanyType> allTypes = new LinkedHashMap<Integer, CompanyType>();
	
	static {
		for(CompanyType type : values()){
			allTypes.put(type.no, type);
		}
	}

	private CompanyType(Integer no, String name) {
		this.no = no;
		this.name = name;
	}
	
	private Integer no;
	private String name;
	@Override
	public List<EnumDictionary> toDictionary() {
		List<EnumDictionary> list = new ArrayList<EnumDictionary>();
		EnumDictionary dictionary = new EnumDictionary();
		// The id is the category value times 1000 plus the code, so DESIGN (code 4) under
		// COMPANY_TYPE (value 2) gets 2004.
		dictionary.setId(DictionaryType.COMPANY_TYPE.getVal() * 1000 + no);
		dictionary.setNo(no);
		dictionary.setName(name);
		dictionary.setType(DictionaryType.COMPANY_TYPE);
		dictionary.setSort(ordinal());
		dictionary.setEnumVal(this);
		list.add(dictionary);
		return list;
	}
	@Override
	public CompanyType getEnumVal(Integer persistVal) {
		// Returns null for a code no constant carries, such as 9.
		return allTypes.get(persistVal);
	}
	@Override
	public Integer getPersistVal() {
		return no;
	}
	public Integer getNo() {
		return no;
	}

	public String getName() {
		return name;
	}
}
