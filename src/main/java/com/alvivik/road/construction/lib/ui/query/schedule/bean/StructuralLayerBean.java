/*
 * Holds one structural-layer name, which getObjectName also returns, so the bean serves as its own
 * label wherever items are named by that method.
 */
package com.alvivik.road.construction.lib.ui.query.schedule.bean;

import com.alvivik.baselib.base.BaseBean;

/**
 * 结构层
 */
public class StructuralLayerBean extends BaseBean {

    private String jiegouceng;

    public String getJiegouceng() {
        return jiegouceng;
    }

    public void setJiegouceng(String jiegouceng) {
        this.jiegouceng = jiegouceng;
    }

    @Override
    public String getObjectName() {
        return jiegouceng;
    }
}
