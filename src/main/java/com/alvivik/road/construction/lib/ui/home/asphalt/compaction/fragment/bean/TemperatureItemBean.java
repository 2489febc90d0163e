/*
 * A popup list entry whose display name, returned by getObjectName, is whatever setItemName last
 * stored; it stays null until set.
 */
package com.alvivik.road.construction.lib.ui.home.asphalt.compaction.fragment.bean;

import com.alvivik.road.construction.lib.ui.view.popup.PopupItemBean;

/**
 * 温度图可选的一种温度（拌和、石料、沥青温度）
 */
public class TemperatureItemBean extends PopupItemBean {
    private String itemName;

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    @Override
    public String getObjectName() {
        return itemName;
    }
}
