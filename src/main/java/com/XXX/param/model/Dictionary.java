/*
 * Serializable bean for one dictionary entry, with only getters and setters and no checks. Every
 * field is a boxed type and may be null. By the field comments, pno holds the parent entry's no,
 * not its id.
 */
package com.XXX.param.model;

import com.XXX.base.constant.DictionaryType;

import java.io.Serializable;

/**
 * 字典项：id、编号、名称、字典类型、排序及父项编号
 */
public class Dictionary implements Serializable {
	/**
	 * Fixed at 1 so serialized instances stay readable after compatible field changes.
	 */
	private static final long serialVersionUID = 1L;

	private Integer id;
	private Integer no; //编号
	private String name; //名称
	private DictionaryType type; //字典类型
	private Integer sort; //排序
	private Integer pno; //父项编号

	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public Integer getNo() {
		return no;
	}
	public void setNo(Integer no) {
		this.no = no;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public DictionaryType getType() {
		return type;
	}
	public void setType(DictionaryType type) {
		this.type = type;
	}
	public Integer getSort() {
		return sort;
	}
	public void setSort(Integer sort) {
		this.sort = sort;
	}
	public Integer getPno() {
		return pno;
	}
	public void setPno(Integer pno) {
		this.pno = pno;
	}
}
