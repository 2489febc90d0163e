/*
 * Aggregates everything about one upload: the wrapped FileInfo, user-entered plan and device
 * fields, parse and upload status codes, GPS, and a list of attachments with their own status. The
 * constructor creates an empty FileInfo, so getFile returns a non-null object until setFile
 * replaces it. The attachment list, plan and precondition map stay null until their setters run.
 * setAttachFileStatus updates one attachment's status by path, so attachments must be assigned
 * before it is called.
 */
package com.fenvotia.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Map;

/**
 * 所有上传详细信息: 前端用户填写的，文件基本信息。
 * 上传的json文件，也能组装得到该类的所有字段属性
 */
public class FileRecordInfo implements Serializable {
    private String msg;

    private int preconditionPosition;

    public int getPreconditionPosition() {
        return preconditionPosition;
    }

    public void setPreconditionPosition(int preconditionPosition) {
        this.preconditionPosition = preconditionPosition;
    }

    private int mId;
    private FileInfo mFile;

    // 用于所有json文件上传
    private String mJsonFilePath;
    private int mJsonFileSize;

    // 用于点选的列表的单个上传log
    private String mUploadSize;
    private String mUploadStart;


    private String mSystemID; // 权威服务器是系统id

    /**
     * Free-form key/value map stored by reference; later changes to the passed map show through
     * getPreconditionMap.
     */
    private Map<String, Object> preconditionMap;

    private String deviceName;
    private String deviceCode;

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceCode() {
        return deviceCode;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public Plan getPlan() {
        return plan;
    }

    public void setPlan(Plan plan) {
        this.plan = plan;
    }

    /**
     * Holds a plan both as a serialized string and as an untyped object; nothing here keeps the
     * two in step.
     */
    public static final class Plan {
        public String serialPlanStr;
        public Object strategyPlanObj;

    }

    private Plan plan;

    public int getId() {
        return mId;
    }

    public void setId(int id) {
        this.mId = id;
    }

    public FileRecordInfo() {
        // Created at construction so callers can fill file fields through getFile() without
        // calling setFile first.
        mFile = new FileInfo();
    }

    public FileInfo getFile() {
        return mFile;
    }

    public String getmUploadSize() {
        return mUploadSize;
    }

    public void setmUploadSize(String mUploadSize) {
        this.mUploadSize = mUploadSize;
    }

    public String getmUploadStart() {
        return mUploadStart;
    }

    public void setmUploadStart(String mUploadStart) {
        this.mUploadStart = mUploadStart;
    }

    /**
     * Replaces the FileInfo made by the constructor; passing null makes later getFile calls return
     * null.
     */
    public void setFile(FileInfo file) {
        this.mFile = file;
    }

    public String getmSystemID() {
        return mSystemID;
    }

    public void setmSystemID(String mSystemID) {
        this.mSystemID = mSystemID;
    }

    // 0:无数据 1:解析失败  2:校验失败  3:解析成功
    private int mParseStatus;

    /**
     * Like mParseStatus, this starts at 0 on a new record, which reads as not uploaded; the codes
     * differ from AttachFileInfoJson, where 1 means success and 0 failure.
     */
    private int mUploadStatus; // 0:没上传 1:上传失败 2:上传成功
    private String mUploadTime;
    private int mUserId;
    private double mGpsLongitude;
    private double mGpsLatitude;
    private String mPlanId;
    private String mUploadPara;

    public int getParseStatus() {
        return mParseStatus;
    }

    public void setParseStatus(int parseStatus) {
        this.mParseStatus = parseStatus;
    }

    public int getUploadStatus() {
        return mUploadStatus;
    }

    public void setUploadStatus(int uploadStatus) {
        this.mUploadStatus = uploadStatus;
    }

    public String getUploadTime() {
        return mUploadTime;
    }

    public void setUploadTime(String uploadTime) {
        this.mUploadTime = uploadTime;
    }

    public int getUserId() {
        return mUserId;
    }

    public void setUserId(int userId) {
        this.mUserId = userId;
    }

    public double getGpsLongitude() {
        return mGpsLongitude;
    }

    public void setGpsLongitude(double gpsLongitude) {
        this.mGpsLongitude = gpsLongitude;
    }

    public double getGpsLatitude() {
        return mGpsLatitude;
    }

    public void setGpsLatitude(double gpsLatitude) {
        this.mGpsLatitude = gpsLatitude;
    }

    public String getPlanId() {
        return mPlanId;
    }

    public void setPlanId(String planId) {
        this.mPlanId = planId;
    }

    public String getUploadPara() {
        return mUploadPara;
    }

    public void setUploadPara(String para) {
        this.mUploadPara = para;
    }

    public String getJsonFilePath() {
        return mJsonFilePath;
    }

    public void setJsonFilePath(String mJsonFilePath) {
        this.mJsonFilePath = mJsonFilePath;
    }

    public int getJsonFileSize() {
        return mJsonFileSize;
    }

    public void setJsonFileSize(int mJsonFileSize) {
        this.mJsonFileSize = mJsonFileSize;
    }

    /**
     * Returns the stored list itself, so edits by the caller change this record's attachments.
     */
    public ArrayList<AttachFileInfoJson> getAttachFiles() {
        return mAttachFiles;
    }

    public void setAttachFiles(ArrayList<AttachFileInfoJson> mAttachFiles) {
        this.mAttachFiles = mAttachFiles;
    }

    private ArrayList<AttachFileInfoJson> mAttachFiles; //附件

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Map<String, Object> getPreconditionMap() {
        return preconditionMap;
    }

    public void setPreconditionMap(Map<String, Object> preconditionMap) {
        this.preconditionMap = preconditionMap;
    }

    /**
     * Finds the first attachment whose path equals file ignoring case, sets its status and stops;
     * if none matches, nothing changes. Example: with paths "/a.jpg" then "/A.JPG", file "/a.jpg"
     * updates only the first.
     */
    public void setAttachFileStatus(String file, int status) {
        // The list must have been set first: on a new record it is null and this loop would throw.
        for (int i = 0; i < mAttachFiles.size(); i++) {
            if (mAttachFiles.get(i).path.equalsIgnoreCase(file)) {
                mAttachFiles.get(i).uploadStatus = status;
                return;
            }
        }
    }
}
