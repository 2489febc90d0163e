/*
 * General message object: msgId names the kind of message, and the other fields carry whatever
 * that message needs, such as text, typed data, a list, a refresh flag, category, processing
 * state, module and project details. No field is required; unused ones stay null, false or 0.
 */
package com.alvivik.szwh.ui.home.home.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 经 EventBus 传递的消息：msgId 区分消息，其余为内容
 */
public class MsgBean<T> implements Serializable {

    /**
     * An int defaulting to 0, so a message sent without setMsgId carries 0.
     */
    private int msgId;
    private String type;
    private String content;
    private T data;
    /**
     * dataList is a raw List, so its elements come back as Object and need a cast, and the
     * compiler does not check what is put in.
     */
    private List dataList;
    /**
     * A primitive boolean, false unless set, so "no refresh" and "not set" look the same.
     */
    private boolean refresh;
    private String category;
    /**
     * isProcessing is a String, not a boolean, and its getter is getIsProcessing rather than an
     * is- getter.
     */
    private String isProcessing;
    private String child_type;
    private String moduleName;
    private String projectId;
    private String projectCode;

    public int getMsgId() {
        return msgId;
    }

    public void setMsgId(int msgId) {
        this.msgId = msgId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public List getDataList() {
        return dataList;
    }

    public void setDataList(List dataList) {
        this.dataList = dataList;
    }

    public boolean isRefresh() {
        return refresh;
    }

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getIsProcessing() {
        return isProcessing;
    }

    public void setIsProcessing(String isProcessing) {
        this.isProcessing = isProcessing;
    }

    public String getChild_type() {
        return child_type;
    }

    public void setChild_type(String child_type) {
        this.child_type = child_type;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getProjectCode() {
        return projectCode;
    }

    public void setProjectCode(String projectCode) {
        this.projectCode = projectCode;
    }
}
