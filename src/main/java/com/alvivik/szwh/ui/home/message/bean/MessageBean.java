/*
 * Plain holder for one warning message row: a numeric id and seven text fields, each with its own
 * getter and setter and no logic between them.
 */
package com.alvivik.szwh.ui.home.message.bean;

import com.gallelor.base.BaseWithEmptyPageBean;

/**
 * 预警消息列表的一条；也作为 EventBus 消息（id 为 R.id 值）
 */
public class MessageBean extends BaseWithEmptyPageBean {

    /**
     * Primitive int, so an unset id reads as 0 rather than null.
     */
    private int id;
    private String type;
    private String title;
    private String content;
    /**
     * Kept as text, so any read-state check has to compare strings, not numbers.
     */
    private String status;
    /**
     * warningTime and showTime are separate strings; nothing here parses or formats them, so each
     * getter returns exactly the text that was set.
     */
    private String warningTime;
    private String showTime;
    private String headImageUrl;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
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

    public String getWarningTime() {
        return warningTime;
    }

    public void setWarningTime(String warningTime) {
        this.warningTime = warningTime;
    }

    public String getShowTime() {
        return showTime;
    }

    public void setShowTime(String showTime) {
        this.showTime = showTime;
    }

    public String getHeadImageUrl() {
        return headImageUrl;
    }

    public void setHeadImageUrl(String headImageUrl) {
        this.headImageUrl = headImageUrl;
    }

}
