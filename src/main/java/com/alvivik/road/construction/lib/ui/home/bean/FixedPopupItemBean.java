package com.alvivik.road.construction.lib.ui.home.bean;

import java.io.Serializable;

public class FixedPopupItemBean implements Serializable {
    private String fixedName;
    private String id;

    public String getFixedName() {
        return fixedName;
    }

    public String getId() {
        return id;
    }

    public void setFixedName(String fixedName) {
        this.fixedName = fixedName;
    }

    public void setId(String id) {
        this.id = id;
    }
}
