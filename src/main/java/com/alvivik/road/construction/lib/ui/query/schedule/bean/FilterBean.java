/*
 * Pairs the label shown in a filter popup with the value sent for it; getObjectName returns the
 * label.
 */
package com.alvivik.road.construction.lib.ui.query.schedule.bean;

import com.alvivik.road.construction.lib.ui.view.popup.PopupItemBean;

/**
 * 筛选项：显示的名称（typeName）与提交的值（typeInt，如模块 0 沥青、1 水稳、2 全部）
 */
public class FilterBean extends PopupItemBean {

    private String typeName;
    /**
     * Null until setTypeInt is called; ScoreQueryActivity sets it right after construction.
     */
    private String typeInt;

    public FilterBean(String typeName) {
        this.typeName = typeName;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getTypeInt() {
        return typeInt;
    }

    public void setTypeInt(String typeInt) {
        this.typeInt = typeInt;
    }

    @Override
    public String getObjectName() {
        return typeName;
    }
}
