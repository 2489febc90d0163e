/*
 * Holds an id and name pair for a filter entry; getObjectName returns null, so the name is reached
 * only through getName.
 */
package com.alvivik.road.construction.lib.ui.warning.bean;

import com.alvivik.baselib.base.BaseBean;

/**
 * 预警筛选项（车牌、预警类型、材料类型）
 */
public class PlateBean extends BaseBean {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getObjectName() {
        return null;
    }
}
