/*
 * Serializable record of one attachment file, tracking its type, path and upload outcome.
 */
package com.fenvotia.model;

import java.io.Serializable;

public class AttachFileInfoJson implements Serializable {
    public int type;//1照片 2录音 3录像

    public String path;

    public int uploadStatus;  //0:上传失败  1:上传成功 -1:没有尝试上传

    public void setUploadStatus(int uploadStatus) {
        this.uploadStatus = uploadStatus;
    }

    public AttachFileInfoJson(int type, String path) {
        this.type = type;
        this.path = path;
        // Starts at -1, not yet attempted; FileRecordInfo.setAttachFileStatus later overwrites it
        // by matching the path.
        this.uploadStatus = -1;
    }

}
