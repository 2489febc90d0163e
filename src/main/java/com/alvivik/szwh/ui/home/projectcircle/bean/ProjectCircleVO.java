/*
 * Request body for publishing a circle post. It has String fields for category, content,
 * processing flag, project code, tender id, type and cover URL, plus three lists: attached files
 * as FileDealBean, visibility entries as PartSomeBodyBean and users to notify as UserSetBean.
 * Every field is a reference type, so anything not set stays null.
 */
package com.alvivik.szwh.ui.home.projectcircle.bean;

import com.alvivik.baselib.base.BaseBean;
import java.util.List;

/**
 * 发布圈子的请求体
 */
public class ProjectCircleVO extends BaseBean {

    private String category;
    private String content;
    /**
     * A String flag, as in CircleDataBean, not a boolean.
     */
    private String isProcessing;
    private String projectCode;
    /**
     * A String, so it can take ProCircleTenderBean.getId() directly.
     */
    private String tenderId;
    private String type;
    private String coverUrl;
    /**
     * Each element carries only an uploaded URL. Files have to be uploaded before their URLs go
     * here.
     */
    private List<FileDealBean> fileList;
    /**
     * Visibility entries, each a user id with a type. Null when not set.
     */
    private List<PartSomeBodyBean> permissionsList;
    /**
     * Despite the name this is a List, so order and duplicates stay as given.
     */
    private List<UserSetBean> userSet;

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getIsProcessing() {
        return isProcessing;
    }

    public void setIsProcessing(String isProcessing) {
        this.isProcessing = isProcessing;
    }

    public String getProjectCode() {
        return projectCode;
    }

    public void setProjectCode(String projectCode) {
        this.projectCode = projectCode;
    }

    public String getTenderId() {
        return tenderId;
    }

    public void setTenderId(String tenderId) {
        this.tenderId = tenderId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public List<FileDealBean> getFileList() {
        return fileList;
    }

    public void setFileList(List<FileDealBean> fileList) {
        this.fileList = fileList;
    }

    public List<PartSomeBodyBean> getPermissionsList() {
        return permissionsList;
    }

    public void setPermissionsList(List<PartSomeBodyBean> permissionsList) {
        this.permissionsList = permissionsList;
    }

    public List<UserSetBean> getUserSet() {
        return userSet;
    }

    public void setUserSet(List<UserSetBean> userSet) {
        this.userSet = userSet;
    }

    @Override
    public String getObjectName() {
        // Returns null; no object name.
        return null;
    }

}
