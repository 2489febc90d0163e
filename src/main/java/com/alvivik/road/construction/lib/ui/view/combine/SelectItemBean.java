package com.alvivik.road.construction.lib.ui.view.combine;

import java.io.Serializable;

public class SelectItemBean implements Serializable {
    private String extraName;
    private String id;
    private boolean work;
    private String itemName;
    private boolean select;

    public String getExtraName() {
        return extraName;
    }

    public String getId() {
        return id;
    }

    public boolean isWork() {
        return work;
    }

    public void setExtraName(String extraName) {
        this.extraName = extraName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setWork(boolean work) {
        this.work = work;
    }
}
