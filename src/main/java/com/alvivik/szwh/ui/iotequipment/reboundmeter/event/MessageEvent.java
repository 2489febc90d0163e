package com.alvivik.szwh.ui.iotequipment.reboundmeter.event;

/**
 * Carries one EventCode value and an optional payload. object stays null when the one-argument
 * constructor is used.
 */
public class MessageEvent {
    private int refashTestHammer;

    public Object getObject() {
        return object;
    }

    private Object object;
    public MessageEvent(int refashTestHammer) {
        this.refashTestHammer = refashTestHammer;
    }

    public MessageEvent(int refashTestHammer, Object object) {
        this.refashTestHammer = refashTestHammer;
        this.object = object;
    }


    public int getRefashTestHammer() {
        return refashTestHammer;
    }


}
