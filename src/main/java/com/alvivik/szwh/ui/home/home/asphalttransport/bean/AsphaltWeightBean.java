/*
 * Holds the asphalt weight figures for one tender: the project and tender ids, the tender name,
 * and a total weight and a today weight. Every value, the weights included, is stored as a String.
 */
package com.alvivik.szwh.ui.home.home.asphalttransport.bean;

import com.alvivik.baselib.base.BaseBean;

public class AsphaltWeightBean extends BaseBean {
    private String projectId;
    private String tenderId;
    private String tenderName;
    /**
     * The weights are strings, so any code that sums or compares them must parse them first.
     */
    private String allWeight;
    private String todayWeight;

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getTenderId() {
        return tenderId;
    }

    public void setTenderId(String tenderId) {
        this.tenderId = tenderId;
    }

    public String getTenderName() {
        return tenderName;
    }

    public void setTenderName(String tenderName) {
        this.tenderName = tenderName;
    }

    public String getAllWeight() {
        return allWeight;
    }

    public void setAllWeight(String allWeight) {
        this.allWeight = allWeight;
    }

    public String getTodayWeight() {
        return todayWeight;
    }

    public void setTodayWeight(String todayWeight) {
        this.todayWeight = todayWeight;
    }

    /**
     * Returns null; this bean supplies no object name.
     */
    @Override
    public String getObjectName() {
        return null;
    }
}
