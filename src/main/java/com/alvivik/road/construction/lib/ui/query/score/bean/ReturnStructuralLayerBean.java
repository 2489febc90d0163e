/*
 * Holds a single jiegouceng string with a getter and a setter; it stays null until set, and
 * getObjectName returns null.
 */
package com.alvivik.road.construction.lib.ui.query.score.bean;

import com.alvivik.baselib.base.BaseBean;

/**
 * 标段下的结构层
 */
public class ReturnStructuralLayerBean extends BaseBean {

    private String jiegouceng;

    public String getJiegouceng() {
        return jiegouceng;
    }

    public void setJiegouceng(String jiegouceng) {
        this.jiegouceng = jiegouceng;
    }

    @Override
    public String getObjectName() {
        return null;
    }
}
