/*
 * One post in the circle feed: author, project and tender labels, text, a cover and attached
 * files, counters for likes and comments, and the comments shown with it as CircleCommentBean. It
 * extends BaseWithEmptyPageBean rather than BaseBean and overrides nothing here.
 */
package com.alvivik.szwh.ui.home.projectcircle.bean;

import com.gallelor.base.BaseWithEmptyPageBean;
import java.util.List;

/**
 * 圈子的一条动态
 */
public class CircleDataBean extends BaseWithEmptyPageBean {

    private int id;
    /**
     * commentsNum is stored apart from projectCommentsList, and nothing here keeps the count equal
     * to the list size. Update both when adding or removing a comment locally.
     */
    private int commentsNum;
    /**
     * likeCount changes independently of projectCircleLikeId. Updating one does not touch the
     * other.
     */
    private int likeCount;
    /**
     * status here is a primitive int that reads 0 when absent, unlike the nullable Integer status
     * in CircleCommentBean and RecommentEntity.
     */
    private int status;
    private String content;
    private String coverUrl;
    private String createBy;
    private String createTime;
    private String dicValue;
    private String fullname;
    private String headImage;
    /**
     * isProcessing is held as a String, not a boolean, and ProjectCircleVO sends it the same way.
     */
    private String isProcessing;
    private String projectCircleLikeId;
    private String projectName;
    private String tenderName;
    private List<FileDealBean> fileList;
    /**
     * May be null when the post comes without comments. Each element can carry nested replies in
     * its own commentsList.
     */
    private List<CircleCommentBean> projectCommentsList;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCommentsNum() {
        return commentsNum;
    }

    public void setCommentsNum(int commentsNum) {
        this.commentsNum = commentsNum;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getCreateBy() {
        return createBy;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDicValue() {
        return dicValue;
    }

    public void setDicValue(String dicValue) {
        this.dicValue = dicValue;
    }

    public String getFullname() {
        return fullname;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public String getIsProcessing() {
        return isProcessing;
    }

    public void setIsProcessing(String isProcessing) {
        this.isProcessing = isProcessing;
    }

    public String getProjectCircleLikeId() {
        return projectCircleLikeId;
    }

    public void setProjectCircleLikeId(String projectCircleLikeId) {
        this.projectCircleLikeId = projectCircleLikeId;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getTenderName() {
        return tenderName;
    }

    public void setTenderName(String tenderName) {
        this.tenderName = tenderName;
    }

    public List<FileDealBean> getFileList() {
        return fileList;
    }

    public void setFileList(List<FileDealBean> fileList) {
        this.fileList = fileList;
    }

    public List<CircleCommentBean> getProjectCommentsList() {
        return projectCommentsList;
    }

    public void setProjectCommentsList(List<CircleCommentBean> projectCommentsList) {
        this.projectCommentsList = projectCommentsList;
    }

}
