/*
 * Holds one notice in the older shape: a String id, title, content, start time, status and a list
 * of attached files. Each attachment is a nested FileBean with a url and a file name. It parallels
 * NotifyBean, but with a String id and a single startTime in place of NotifyBean's int id and
 * three time strings.
 */
package com.alvivik.szwh.ui.home.message.bean;

import com.gallelor.base.BaseWithEmptyPageBean;
import java.io.Serializable;
import java.util.List;

/**
 * 通知公告（旧版）
 */
public class NotifiBean extends BaseWithEmptyPageBean {

    /**
     * String, not int, so ids of this shape cannot be mixed with NotifyBean ids without
     * conversion.
     */
    private String id;
    private String title;
    private String content;
    private String startTime;
    private String status;
    /**
     * Stays null until set; nothing here substitutes an empty list.
     */
    private List<FileBean> fileList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<FileBean> getFileList() {
        return fileList;
    }

    public void setFileList(List<FileBean> fileList) {
        this.fileList = fileList;
    }

    /**
     * A nested type separate from NotifyBean.FileBean even though both hold url and filename, so
     * one cannot be assigned to the other.
     */
    public static class FileBean implements Serializable {

        private String url;
        private String filename;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getFilename() {
            return filename;
        }

        public void setFilename(String filename) {
            this.filename = filename;
        }

    }

}
