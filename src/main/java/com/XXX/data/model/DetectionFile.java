/*
 * JPA entity for one uploaded detection file, stored in L_DETECTIONFILE with the id, type, method,
 * creator and status columns inherited from DetectionRecord. Hibernate caches it read-write at
 * second level, and DynamicInsert/DynamicUpdate make it write only non-null or changed columns.
 * Three timestamps record the processing pipeline: upload, parse and data save. isNewestFileParsed
 * and isNewestDataSaved compare neighbouring stages to tell whether each later step ran after the
 * earlier one. dataStatus records the outcome of parsing and saving, and getDisplayFileName turns
 * the stored original name into the one shown on pages.
 */
package com.XXX.data.model;

import com.XXX.base.constant.BoolEnum;
import com.XXX.base.constant.DetectionMethod;
import com.XXX.base.constant.DetectionType;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

import org.hibernate.annotations.Cache;
import org.hibernate.annotations.CacheConcurrencyStrategy;
import org.hibernate.annotations.DynamicInsert;
import org.hibernate.annotations.DynamicUpdate;

/**
 * 文件信息
 *
 */
@Entity
@Table(name = "L_DETECTIONFILE")
@Cache(usage=CacheConcurrencyStrategy.READ_WRITE)
@DynamicInsert
@DynamicUpdate
public class DetectionFile extends DetectionRecord implements Serializable {
	private static final long serialVersionUID = 3537511052796401262L;
	
	/**
	 * New instances start as UNPARSED. The value is stored by ordinal, so the order of DATASTATUS
	 * constants defines the numbers in DATA_STATUS.
	 */
	private DATASTATUS dataStatus = DATASTATUS.UNPARSED;
	private Integer project; // 关联工程
	private String filename; // 文件名
	private String oldFileName; //文件原名
	private Date fileUploadTimeScale; // 文件上传时间戳
	private Date srcFileUploadTimeScale;//原始文件上传时间戳
	private Date fileParseTimeScale; // 文件解析时间戳
	private Date dataTimeScale;//数据保存时间戳
	private Integer dataNums; // 文件中包含的数据个数
	private Integer validDataNums; // 文件中包含的有效数据个数
	private Integer hasGenDatas;
	private Integer evaluationGrade; // 构件评级信息
	private String notes;//备注
	private Integer fileNums;//文件中包含的检测文件个数
	private BoolEnum isArchived;//是否已归档
	private Integer detectionCompany;//检测单位ID
	private String instrid;//仪器ID
	private Date gpsTime;
	private Float gpsLongitude;
	private Float gpsLatitude;
	private String detectionObjId;//检测对象id
	
	public DetectionFile(){
		super();
	}
	
	public DetectionFile(String filename){
		super();
		this.filename = filename;
	}
	
	/**
	 * Sets the inherited protected fields directly. status, createTime and the remaining
	 * DetectionRecord fields stay null until set.
	 */
	public DetectionFile(String filename, Integer project,
			DetectionType detectionType, DetectionMethod detectionMethod,
			Integer user) {
		super();
		this.filename = filename;
		this.project = project;
		this.detectionType = detectionType;
		this.detectionMethod = detectionMethod;
		this.creator = user;
	}


	@Column(name = "FILE_NAME")
	public String getFilename() {
		return filename;
	}
	
	public void setFilename(String filename) {
		this.filename = filename;
	}
	
	@Column(name = "PROJECT")
	public Integer getProject() {
		return project;
	}
	
	public void setProject(Integer project) {
		this.project = project;
	}
	
	@Column(name = "HAS_GENDATAS")
	public Integer getHasGenDatas() {
		return hasGenDatas;
	}
	public void setHasGenDatas(Integer hasGenDatas) {
		this.hasGenDatas = hasGenDatas;
	}
	
	@Column(name = "DATANUMS")
	public Integer getDataNums() {
		return dataNums;
	}
	public void setDataNums(Integer dataNums) {
		this.dataNums = dataNums;
	}
	
	@Column(name = "VALID_DATANUMS")
	public Integer getValidDataNums() {
		return validDataNums;
	}
	public void setValidDataNums(Integer validDataNums) {
		this.validDataNums = validDataNums;
	}
	
	public void setOldFileName(String oldFileName) {
		this.oldFileName = oldFileName;
	}
	
	@Column(name = "OLDFILENAME")
	public String getOldFileName() {
		return oldFileName;
	}
	
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "FILEUPLOADTIMESCALE")
	public Date getFileUploadTimeScale() {
		return fileUploadTimeScale;
	}
	public void setFileUploadTimeScale(Date fileUploadTimeScale) {
		this.fileUploadTimeScale = fileUploadTimeScale;
	}
	
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "SRCFILEUPLOADTIMESCALE")
	public Date getSrcFileUploadTimeScale() {
		return srcFileUploadTimeScale;
	}
	public void setSrcFileUploadTimeScale(Date srcFileUploadTimeScale) {
		this.srcFileUploadTimeScale = srcFileUploadTimeScale;
	}
	
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "FILEPARSETIMESCALE")
	public Date getFileParseTimeScale() {
		return fileParseTimeScale;
	}
	public void setFileParseTimeScale(Date fileParseTimeScale) {
		this.fileParseTimeScale = fileParseTimeScale;
	}
	
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DATATIMESCALE")
	public Date getDataTimeScale() {
		return dataTimeScale;
	}

	public void setDataTimeScale(Date dataTimeScale) {
		this.dataTimeScale = dataTimeScale;
	}

	@Column(name = "EVALUATIONGRADE")
	public Integer getEvaluationGrade() {
		return evaluationGrade;
	}
	public void setEvaluationGrade(Integer evaluationGrade) {
		this.evaluationGrade = evaluationGrade;
	}
	
	/**
	 * Ordinal mapping stores 0 for UNPARSED through 3 for DATASAVEDERROR. Reordering or inserting
	 * constants changes the meaning of rows already saved.
	 */
	@Column(name = "DATA_STATUS")
	@Enumerated(EnumType.ORDINAL)
	public DATASTATUS getDataStatus() {
		return dataStatus;
	}
	public void setDataStatus(DATASTATUS dataStatus) {
		this.dataStatus = dataStatus;
	}

	@Column(name = "NOTES")
	public String getNotes() {
		return notes;
	}
	public void setNotes(String notes) {
		this.notes = notes;
	}
	
	@Column(name = "FILENUMS")
	public Integer getFileNums() {
		return fileNums;
	}
	public void setFileNums(Integer fileNums) {
		this.fileNums = fileNums;
	}
	
	/**
	 * Also stored by ordinal, so BoolEnum's constant order fixes the IS_ARCHIVED values.
	 */
	@Column(name = "IS_ARCHIVED")
	@Enumerated(EnumType.ORDINAL)
	public BoolEnum getIsArchived() {
		return isArchived;
	}
	public void setIsArchived(BoolEnum isArchived) {
		this.isArchived = isArchived;
	}
	
	/**
	 * 最新待解析的文件是否已经解析
	 */
	@Transient
	public boolean isNewestFileParsed() {
		// Both timestamps must be set, and the comparison is strict. Upload at 1000 ms and parse
		// at 1000 ms gives false, while parse at 1001 ms gives true. A re-upload after the last
		// parse makes this false again.
		if (this.fileParseTimeScale != null &&
				this.fileUploadTimeScale != null) {
			if (this.fileUploadTimeScale.getTime() < 
					this.fileParseTimeScale.getTime()) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * 解析数据是否是最新的，且已成功保存到数据表中
	 */
	@Transient
	public boolean isNewestDataSaved() {
		// Same rule one stage later: the data save must be strictly after the parse, and a missing
		// timestamp gives false.
		if (this.fileParseTimeScale != null && 
				this.dataTimeScale != null) {
			if (this.fileParseTimeScale.getTime() < 
					this.dataTimeScale.getTime()) {
				return true;
			}
		}
		return false;
	}
	
	@Column(name = "DETECTION_COMPANY")
	public Integer getDetectionCompany() {
		return detectionCompany;
	}
	public void setDetectionCompany(Integer detectionCompany) {
		this.detectionCompany = detectionCompany;
	}
	
	public void setInstrid(String instrid) {
		this.instrid = instrid;
	}
	
	@Column(name = "INSTRID")
	public String getInstrid() {
		return instrid;
	}
	
	@Column(name = "GPSTIME")
	public Date getGpsTime() {
		return gpsTime;
	}

	public void setGpsTime(Date gpsTime) {
		this.gpsTime = gpsTime;
	}

	@Column(name = "GPSLONGITUDE")
	public Float getGpsLongitude() {
		return gpsLongitude;
	}
	
	public void setGpsLongitude(Float gpsLongitude) {
		this.gpsLongitude = gpsLongitude;
	}

	@Column(name = "GPSLATITUDE")
	public Float getGpsLatitude() {
		return gpsLatitude;
	}
	
	public void setGpsLatitude(Float gpsLatitude) {
		this.gpsLatitude = gpsLatitude;
	}
	
	@Column(name = "DETECTIONOBJ_ID")
	public String getDetectionObjId() {
		return detectionObjId;
	}

	public void setDetectionObjId(String detectionObjId) {
		this.detectionObjId = detectionObjId;
	}

	/**
	 * @return 剔除"_o"的文件名，用于页面显示
	 */
	@Transient
	public String getDisplayFileName() {
		// oldFileName must be non-null and contain a dot. Without a dot, lastIndexOf returns -1
		// and substring(0, -1) throws.
		String oldFileNameOri = this.getOldFileName();
		int lastDotIndex = oldFileNameOri.lastIndexOf(".");
		String nameStr = oldFileNameOri.substring(0, lastDotIndex);
		// Strips only a trailing "_o" on the part before the last dot. "report_o.txt" becomes
		// "report" here, while "report_o2.txt" is left unchanged.
		nameStr = nameStr.endsWith("_o") ? nameStr.substring(0, nameStr.length()-2) : nameStr;
		// The postfix keeps the dot, so "report" plus ".txt" rebuilds "report.txt".
		String postfix = oldFileNameOri.substring(lastDotIndex, oldFileNameOri.length());
		return nameStr + postfix;
	}

	
	//数据保存状态
	public enum DATASTATUS {
		UNPARSED("未解析"),    //未解析
		PARSEERROR("解析异常"),
		DATASAVED("数据已成功保存"),   //解析后成功保存
		DATASAVEDERROR("数据保存异常");	//解析后，保存时出现异常
		
		private String name;
		
		private DATASTATUS(String name) {
			this.name = name;
		}
		
		public String getName() {
			return name;
		}
	};
}
