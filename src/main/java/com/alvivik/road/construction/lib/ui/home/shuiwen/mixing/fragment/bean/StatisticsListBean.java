/*
 * Getter-only Serializable statistics row: record id, structural layer, section and equipment
 * names, material type, and a cement value with its time, all as strings.
 */
package com.alvivik.road.construction.lib.ui.home.shuiwen.mixing.fragment.bean;

import java.io.Serializable;

public class StatisticsListBean implements Serializable {
    private String id;
    private String jiegoucheng;
    private String projectName;
    private String shebeiname;
    private String typeName;
    /**
     * The getters for dShuini and dTime are named getdShuini and getdTime, keeping the lowercase d
     * right after get.
     */
    private String dShuini;
    private String dTime;

    public String getId() {
        return id;
    }

    public String getJiegoucheng() {
        return jiegoucheng;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getShebeiname() {
        return shebeiname;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getdShuini() {
        return dShuini;
    }

    public String getdTime() {
        return dTime;
    }
}
