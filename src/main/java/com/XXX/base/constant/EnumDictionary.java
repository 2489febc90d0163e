/*
 * Extends Dictionary with the enum constant an entry stands for and, where entries nest, its
 * parent constant; IEnumToDictionary implementations return lists of these.
 */
package com.XXX.base.constant;

import com.XXX.param.model.Dictionary;

/**
 * @categary com.XXX.base.constant 枚举字典
 */
public class EnumDictionary extends Dictionary
{
	private static final long serialVersionUID = 1L;
	private Enum<?> enumVal  = null; //枚举值
	private Enum<?> parentEnumVal  = null; //父枚举值
	public Enum<?> getEnumVal() {
		return enumVal;
	}
	public void setEnumVal(Enum<?> enumVal) {
		this.enumVal = enumVal;
	}
	public Enum<?> getParentEnumVal() {
		return parentEnumVal;
	}
	public void setParentEnumVal(Enum<?> parentEnumVal) {
		this.parentEnumVal = parentEnumVal;
	}
	
}
