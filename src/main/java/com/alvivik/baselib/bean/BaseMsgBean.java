/*
 * Serializable carrier of three fields set through setters. money is kept as text, so any parsing
 * of the amount is left to the receiver.
 */
package com.alvivik.baselib.bean;

import java.io.Serializable;

/**
 * 通过 EventBus 发送的消息：msgId 区分消息，content、money 为内容
 */
public class BaseMsgBean implements Serializable {

    private int msgId;
    private String content;
    private String money;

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

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
