/*
 * Holds one comment as mutable fields with getters and setters. Replies nest as further
 * CircleCommentBean instances in commentsList, so a thread forms a tree of this one type, and
 * attached files come as FileDealBean URLs. getObjectName gives BaseBean no display name.
 */
package com.alvivik.szwh.ui.home.projectcircle.bean;

import com.alvivik.baselib.base.BaseBean;
import java.util.List;

/**
 * 圈子或推荐文章的评论，commentsList 为它的回复
 */
public class CircleCommentBean extends BaseBean {

    private int id;
    private int parentId;
    /**
     * likeCount is a primitive and reads 0 when the data leaves it out. Nothing here ties it to
     * projectCircleLikeId.
     */
    private int likeCount;
    /**
     * Unlike the int fields, status is a boxed Integer and stays null when absent, so callers that
     * unbox it must check for null first.
     */
    private Integer status;
    /**
     * replyType is a primitive int, so a missing value cannot be told apart from an explicit 0.
     */
    private int replyType;
    private String content;
    private String createTime;
    private String headImage;
    private String fromUserId;
    private String fromUserName;
    private String toUserName;
    private String replyUser;
    private String commentsUser;
    private String commentsUserHead;
    private String projectCircleLikeId;
    /**
     * Attachments of this comment. The list may be null when unset, so check before iterating.
     */
    private List<FileDealBean> fileList;
    /**
     * Replies to this comment. It may be null, and each reply can hold its own commentsList at any
     * depth.
     */
    private List<CircleCommentBean> commentsList;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    /**
     * May return null; see status.
     */
    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public int getReplyType() {
        return replyType;
    }

    public void setReplyType(int replyType) {
        this.replyType = replyType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public String getFromUserId() {
        return fromUserId;
    }

    public void setFromUserId(String fromUserId) {
        this.fromUserId = fromUserId;
    }

    public String getFromUserName() {
        return fromUserName;
    }

    public void setFromUserName(String fromUserName) {
        this.fromUserName = fromUserName;
    }

    public String getToUserName() {
        return toUserName;
    }

    public void setToUserName(String toUserName) {
        this.toUserName = toUserName;
    }

    public String getReplyUser() {
        return replyUser;
    }

    public void setReplyUser(String replyUser) {
        this.replyUser = replyUser;
    }

    public String getCommentsUser() {
        return commentsUser;
    }

    public void setCommentsUser(String commentsUser) {
        this.commentsUser = commentsUser;
    }

    public String getCommentsUserHead() {
        return commentsUserHead;
    }

    public void setCommentsUserHead(String commentsUserHead) {
        this.commentsUserHead = commentsUserHead;
    }

    public String getProjectCircleLikeId() {
        return projectCircleLikeId;
    }

    public void setProjectCircleLikeId(String projectCircleLikeId) {
        this.projectCircleLikeId = projectCircleLikeId;
    }

    public List<FileDealBean> getFileList() {
        return fileList;
    }

    public void setFileList(List<FileDealBean> fileList) {
        this.fileList = fileList;
    }

    public List<CircleCommentBean> getCommentsList() {
        return commentsList;
    }

    public void setCommentsList(List<CircleCommentBean> commentsList) {
        this.commentsList = commentsList;
    }

    @Override
    public String getObjectName() {
        // Returns null, so this bean supplies no object name to BaseBean.
        return null;
    }

}
