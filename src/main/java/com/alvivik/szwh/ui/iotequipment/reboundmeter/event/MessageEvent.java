/*
 * Pairs an int code with an optional payload; after the one-argument constructor getObject returns
 * null, so receivers should check before casting.
 */
package com.alvivik.szwh.ui.iotequipment.reboundmeter.event;

public class MessageEvent {
    private int code;

    public Object getObject() {
        return object;
    }

    private Object object;
    public MessageEvent(int code) {
        this.code = code;
    }

    public MessageEvent(int code, Object object) {
        this.code = code;
        this.object = object;
    }


    public int getCode() {
        return code;
    }


}
