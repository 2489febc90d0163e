/*
 * Mutable bean pairing detailDescribe text with an expand flag that DataCenterDetailAdapter reads
 * at bind time. expand is a primitive that defaults to false, so a new item starts collapsed;
 * getObjectName returns null.
 */
package com.alvivik.road.construction.lib.ui.query.quality.datacenter.bean;

import com.alvivik.baselib.base.BaseBean;

/**
 * 数据中心一项指标；expand 为展开详情
 */
public class DataCenterBean extends BaseBean {

    private String detailDescribe;
    private boolean expand;

    public String getDetailDescribe() {
        return detailDescribe;
    }

    public void setDetailDescribe(String detailDescribe) {
        this.detailDescribe = detailDescribe;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    @Override
    public String getObjectName() {
        return null;
    }
}
