package com.XXX.base.hibernate;

/*
 * 文件名：com.XXX.base.hibernate.EnumPersistable.java
 * 所属模块：根模块
 * 描 述 ：通用枚举类  接口
 */
public interface EnumPersistable<T extends Enum<?>>{
	public Integer getPersistVal(); //获取持久化值
	/**
	 * The shown enums return null for numbers with no constant, and it is called on an arbitrary
	 * constant as the receiver.
	 */
	public T getEnumVal(Integer num); //实现枚举实例化
}
