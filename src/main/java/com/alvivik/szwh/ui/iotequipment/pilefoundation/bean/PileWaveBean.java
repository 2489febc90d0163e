/*
 * One point of a pile section waveform: a depth with its sound speed v and amplitude a, all
 * strings. getObjectName returns the depth.
 */
package com.alvivik.szwh.ui.iotequipment.pilefoundation.bean;

import com.alvivik.baselib.base.BaseBean;

/**
 * 剖面波形的一个点：深度处的声速 v 与波幅 a
 */
public class PileWaveBean extends BaseBean {
    private String depth;//深度
    /**
     * v and a are text, so parse both before plotting.
     */
    private String v;//声速
    private String a;//波幅

    public String getDepth() {
        return depth;
    }

    public void setDepth(String depth) {
        this.depth = depth;
    }

    public String getV() {
        return v;
    }

    public void setV(String v) {
        this.v = v;
    }

    public String getA() {
        return a;
    }

    public void setA(String a) {
        this.a = a;
    }

    @Override
    public String getObjectName() {
        return depth;
    }
}
