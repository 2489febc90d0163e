package com.alvivik.road.construction.lib.ui.home.bean;

import java.io.Serializable;

public class BidsBean implements Serializable {
    private String id;
    private String pickerViewText;
    private String projectName;
    private boolean select;

    public String getId() {
        return id;
    }

    public String getPickerViewText() {
        return pickerViewText;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
