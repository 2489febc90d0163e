/*
 * One user id in ProjectCircleVO's userSet list.
 */
package com.alvivik.szwh.ui.home.projectcircle.bean;

import com.alvivik.baselib.base.BaseBean;

/**
 * 发圈时提醒处理的人
 */
public class UserSetBean extends BaseBean {

    private String userId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String getObjectName() {
        // Returns null; no object name.
        return null;
    }

}
