/*
 * Contract for turning an enum's constants into EnumDictionary entries.
 */
package com.XXX.base.constant;

import java.util.List;

public interface IEnumToDictionary {
	//枚举字典转化
	public List<EnumDictionary> toDictionary();
}
