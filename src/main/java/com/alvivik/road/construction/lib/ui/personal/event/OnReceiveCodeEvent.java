/*
 * Immutable event carrying one code string, set in the constructor and read back with getCode.
 */
package com.alvivik.road.construction.lib.ui.personal.event;

/**
 * EventBus 事件：微信授权返回的 code，用于绑定或微信登录
 */
public class OnReceiveCodeEvent {

    private String code;

    public OnReceiveCodeEvent(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
