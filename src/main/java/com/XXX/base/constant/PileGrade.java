/*
 * Maps each grade to its stored number 1–4 through a lookup table that a static block fills once,
 * in declaration order. getEnumVal does not use the constant it is called on and returns null for
 * any number outside 1–4, such as 0 or 5.
 */
package com.XXX.base.constant;

import com.XXX.base.hibernate.EnumPersistable;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 桩身完整性类别，持久化值为类别编号 1~4
 */
public enum PileGrade implements EnumPersistable<PileGrade> {
	GRADE_I(1, "Ⅰ类桩"),
	GRADE_II(2, "Ⅱ类桩"),
	GRADE_III(3, "Ⅲ类桩"),
	GRADE_IV(4, "Ⅳ类桩");

	private static Map<Integer, PileGrade> allTypes = new LinkedHashMap<Integer, PileGrade>();

	static {
		for (PileGrade grade : values()) {
			allTypes.put(grade.no, grade);
		}
	}

	private Integer no;
	private String name;

	private PileGrade(Integer no, String name) {
		this.no = no;
		this.name = name;
	}

	public Integer getNo() {
		return no;
	}

	public String getName() {
		return name;
	}

	@Override
	public Integer getPersistVal() {
		return no;
	}

	@Override
	public PileGrade getEnumVal(Integer persistVal) {
		return allTypes.get(persistVal);
	}
}
