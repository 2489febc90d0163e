/*
 * Exposes the project values as Strings through getters. Only selected has a setter, so list
 * screens mark a project in place while its id, name, code and coordinates stay as received.
 */
package com.alvivik.road.construction.lib.ui.home.bean;

import java.io.Serializable;

/**
 * 路面施工的项目：id、名称、编号，项目位置（百度坐标），在项目列表中是否选中
 */
public class ProjectBean implements Serializable {
    private String bdlat;
    private String bdlng;
    /**
     * MixtureTransportLogic sends getId() as pid, while TongyiLogic.getUserDeptType sends
     * getProjectCode() instead. The two identifiers are not interchangeable.
     */
    private String id;
    private String projectName;
    private String projectCode;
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

    public String getProjectCode() {
        return projectCode;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
