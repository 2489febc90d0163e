/*
 * Maps an attachment row in L_ATTACHMENT_ARCHIVE that points back to the archive it belongs to by
 * id and entity type, plus a file size string, on top of the columns Attachment maps. The nested
 * RelObj carries the same id and type pair but has no persistence mapping of its own.
 */
package com.XXX.data.model.attachment;

import com.XXX.base.constant.EntityType;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

/** 归档附件 */
@Entity
@Table(name = "L_ATTACHMENT_ARCHIVE")
public class ArchiveAttachment extends Attachment {

	private Integer archiveId;

	private EntityType archiveType;

	/**
	 * Unmapped holder of an archive id and type; nothing in this class copies values between it
	 * and the entity's own fields.
	 */
	public static class RelObj {
		private Integer archiveId;

		private EntityType archiveType;

		public Integer getArchiveId() {
			return archiveId;
		}

		public void setArchiveId(Integer archiveId) {
			this.archiveId = archiveId;
		}

		public EntityType getArchiveType() {
			return archiveType;
		}

		public void setArchiveType(EntityType archiveType) {
			this.archiveType = archiveType;
		}
	}

	public ArchiveAttachment() {
		super();
	}

	@Column(name = "ARCHIVE_ID")
	public Integer getArchiveId() {
		return archiveId;
	}

	public void setArchiveId(Integer archiveId) {
		this.archiveId = archiveId;
	}

	/**
	 * Persisted through the custom EnumIntValPersistType, which receives EntityType as its enumClz
	 * parameter.
	 */
	@Column(name = "ARCHIVE_TYPE")
	@Type(type = "com.XXX.base.hibernate.EnumIntValPersistType", parameters = {
			@Parameter(name = "enumClz", value = "com.XXX.base.constant.EntityType") })
	public EntityType getArchiveType() {
		return archiveType;
	}

	public void setArchiveType(EntityType archiveType) {
		this.archiveType = archiveType;
	}
	
	private String fileSize;

	/**
	 * @param fileSize 要设置的 fileSize
	 */
	public void setFileSize(String fileSize) {
		this.fileSize = fileSize;
	}

	/**
	 * @return fileSize
	 */
	public String getFileSize() {
		return fileSize;
	}
	
}
