/*
 * Mapped superclass that gives each attachment entity a database-generated integer key in column
 * ID. The mapping sits on the getter, so the persistence provider uses property access.
 */
package com.XXX.data.model.attachment;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.MappedSuperclass;

/** 附件基类 */
@MappedSuperclass
public class Attachment implements Serializable {
	private static final long serialVersionUID = 1L;

	private Integer id;

	@Id
	@GeneratedValue
	@Column(name = "ID")
	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}
}
