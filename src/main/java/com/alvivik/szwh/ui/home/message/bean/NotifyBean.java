/*
 * Holds one notice or project update: an int id, title, content, status, three time strings, a
 * project type and a list of attached files. The same shape serves both kinds of item, and this
 * class never checks which one it holds. All members are plain fields with matching accessors and
 * no logic.
 */
package com.alvivik.szwh.ui.home.message.bean;

import com.gallelor.base.BaseWithEmptyPageBean;
import java.io.Serializable;
import java.util.List;

/**
 * 通知公告、项目动态
 */
public class NotifyBean extends BaseWithEmptyPageBean {

    /**
     * Primitive int, so an unset id reads as 0.
     */
    private int id;
    private String title;
    private String content;
    private String status;
    /**
     * createTime, updateTime and upDate are three independent strings and none is computed from
     * another; upDate and updateTime differ only by letter case, so take care to call the getter
     * for the field the source actually fills.
     */
    private String createTime;
    private String updateTime;
    private String upDate;
    /**
     * Plain text; no value set is enforced here.
     */
    private String projectType;
    /**
     * Stays null until set, with no empty-list default, so iterating it needs a null check.
     */
    private List<FileBean> fileList;

    public int getId() {
        return id;
    }

    public void setId(int id) {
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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getUpDate() {
        return upDate;
    }

    public void setUpDate(String upDate) {
        this.upDate = upDate;
    }

    public String getProjectType() {
        return projectType;
    }

    public void setProjectType(String projectType) {
        this.projectType = projectType;
    }

    public List<FileBean> getFileList() {
        return fileList;
    }

    public void setFileList(List<FileBean> fileList) {
        this.fileList = fileList;
    }

    /**
     * Same url and filename pair as NotifiBean.FileBean but a distinct type, so a list of one
     * cannot be assigned to a list of the other.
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
