/*
 * One entry in the circle message list: sender name and avatar, time, remind user, message
 * content, the text of the related comment and post, a read flag, and the id of the circle post it
 * refers to.
 */
package com.alvivik.szwh.ui.home.projectcircle.bean;

import com.gallelor.base.BaseWithEmptyPageBean;

/**
 * 圈子消息（提醒、评论、点赞）
 */
public class CircleMsgBean extends BaseWithEmptyPageBean {

    private int id;
    /**
     * isRead is a primitive int, so a message whose data leaves it out reads as 0.
     */
    private int isRead;
    /**
     * A String here, while CircleDataBean.id is an int. Matching the two needs a conversion, and a
     * non-numeric value would fail to parse.
     */
    private String projectCircleId;
    private String fullname;
    private String headImage;
    /**
     * Kept as the raw string it arrives in. Nothing here parses or formats it.
     */
    private String time;
    private String remindUser;
    private String content;
    private String sign;
    /**
     * Kept in its own field, apart from content and circleContent, so a message can show the
     * comment text and the post text side by side.
     */
    private String commentsContent;
    private String circleContent;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public String getProjectCircleId() {
        return projectCircleId;
    }

    public void setProjectCircleId(String projectCircleId) {
        this.projectCircleId = projectCircleId;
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

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getRemindUser() {
        return remindUser;
    }

    public void setRemindUser(String remindUser) {
        this.remindUser = remindUser;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getCommentsContent() {
        return commentsContent;
    }

    public void setCommentsContent(String commentsContent) {
        this.commentsContent = commentsContent;
    }

    public String getCircleContent() {
        return circleContent;
    }

    public void setCircleContent(String circleContent) {
        this.circleContent = circleContent;
    }

}
