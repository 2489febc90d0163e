/*
 * Candidate handler row for a selectable list. It holds a user id, a post name and a selection
 * flag, and gives no object name.
 */
package com.alvivik.szwh.ui.home.dailycontrol.bean;

import com.gallelor.base.BaseWithEmptyPageBean;

/**
 * 可选的整改负责人：userId 与岗位名称；checked 为是否选中
 */
public class DealmanBean extends BaseWithEmptyPageBean {

    /**
     * Numeric user key; 0 until set.
     */
    private int userId;
    private String userPostName;
    /**
     * False by default; each bean keeps its own selection, changed through setChecked.
     */
    private boolean checked;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserPostName() {
        return userPostName;
    }

    public void setUserPostName(String userPostName) {
        this.userPostName = userPostName;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * Returns null rather than the post name.
     */
    @Override
    public String getObjectName() {
        return null;
    }
}
