package com.alvivik.road.construction.lib.ui.home.asphalt.compaction.fragment.bean;

import java.io.Serializable;

public class TemperatureItemBean implements Serializable {
    private String itemName;

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }
}
