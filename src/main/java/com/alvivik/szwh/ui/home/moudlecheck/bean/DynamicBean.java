/*
 * Four text fields for one feed item: tender name, display time, dynamicMessage and content, with
 * plain accessors.
 */
package com.alvivik.szwh.ui.home.moudlecheck.bean;

import com.gallelor.base.BaseWithEmptyPageBean;

/**
 * 检测动态：标段、时间和动态内容。
 */
public class DynamicBean extends BaseWithEmptyPageBean {

    private String tenderName;
    private String showTime;
    /**
     * dynamicMessage and content are separate fields and neither falls back to the other, so a
     * view reading one stays blank if only the other is filled.
     */
    private String dynamicMessage;
    private String content;

    public String getTenderName() {
        return tenderName;
    }

    public void setTenderName(String tenderName) {
        this.tenderName = tenderName;
    }

    public String getShowTime() {
        return showTime;
    }

    public void setShowTime(String showTime) {
        this.showTime = showTime;
    }

    public String getDynamicMessage() {
        return dynamicMessage;
    }

    public void setDynamicMessage(String dynamicMessage) {
        this.dynamicMessage = dynamicMessage;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
