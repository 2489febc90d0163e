/*
 * Generic message holder: receivers branch on the integer id, then read the text and the typed
 * payload. Every field starts at 0 or null until its setter runs, so an unset id reads as 0.
 */
package com.alvivik.szwh.ui.home.followcarreport.bean;

import java.io.Serializable;

/**
 * 页面之间经 EventBus 传递的消息：msgId 区分，content、data 为内容
 */
public class MessageBean<T> implements Serializable {

    private int msgId;
    private String content;
    private T data;

    public int getMsgId() {
        return msgId;
    }

    public void setMsgId(int msgId) {
        this.msgId = msgId;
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
}
