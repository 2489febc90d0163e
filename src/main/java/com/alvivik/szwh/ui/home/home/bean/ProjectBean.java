/*
 * Holds one project's id, code, name, coordinates and a selected flag, and uses the project name
 * as its object name.
 */
package com.alvivik.szwh.ui.home.home.bean;

import com.alvivik.baselib.base.BaseBean;

/**
 * 项目（当前选中的项目保存在本地）
 */
public class ProjectBean extends BaseBean {

    private String id;
    private String projectCode;
    private String projectName;
    /**
     * The coordinates are strings and need parsing before any numeric use; each is null when the
     * response has none.
     */
    private String latitude;
    private String longitude;
    /**
     * Stays false unless setSelected(true) is called; nothing here keeps only one project selected
     * at a time.
     */
    private boolean selected;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProjectCode() {
        return projectCode;
    }

    public void setProjectCode(String projectCode) {
        this.projectCode = projectCode;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public String getObjectName() {
        return projectName;
    }
}
