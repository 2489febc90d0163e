package com.XXX.base.constant;

/*
 * 文件名：com.XXX.base.constant.SqlConstants.java
 * 所属模块：根模块
 */
public class SqlConstants {

	/**
	 * 查询字句中 of like
	 */
	public static final String HQL_LIKE = "like";
	
	/**
	 * SQL语句中 of like的模糊匹配符
	 */
	public static final String SQL_LIKE="%";
}
