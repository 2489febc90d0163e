/*
 * Holds a single cailiaoleixing string.
 */
package com.alvivik.road.construction.lib.ui.personal.setting.bean;

import com.alvivik.baselib.base.BaseBean;

/**
 * 水稳材料类型
 */
public class ShuiwenCltypeBean extends BaseBean {

    private String cailiaoleixing;

    public String getCailiaoleixing() {
        return cailiaoleixing;
    }

    public void setCailiaoleixing(String cailiaoleixing) {
        this.cailiaoleixing = cailiaoleixing;
    }

    @Override
    public String getObjectName() {
        // Returns the same string, so the value is both the data and its display name.
        return cailiaoleixing;
    }
}
