/*
 * Immutable once built: the type is fixed by the constructor, and data stays null with the
 * one-argument constructor, so readers must cast and null-check getData.
 */
package com.alvivik.baselib.constant;

/**
 * EventBus 上的事件，按 msgType 区分（如 1000 需要重新登录，1001 人脸已存在）
 */
public class BaseMsgEvent {

    private int msgType;
    private Object data;

    public BaseMsgEvent(int msgType) {
        this.msgType = msgType;
    }

    public BaseMsgEvent(int msgType, Object data) {
        this.msgType = msgType;
        this.data = data;
    }

    public int getMsgType() {
        return msgType;
    }

    public Object getData() {
        return data;
    }
}
