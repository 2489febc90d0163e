package com.alvivik.road.construction.lib.ui.home.bean;

import java.io.Serializable;

public class ProjectBean implements Serializable {
    private String bdlat;
    private String bdlng;
    private String id;
    private String projectName;
    private boolean selected;

    public String getBdlat() {
        return bdlat;
    }

    public String getBdlng() {
        return bdlng;
    }

    public String getId() {
        return id;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
