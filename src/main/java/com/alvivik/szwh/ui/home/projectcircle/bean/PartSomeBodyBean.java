/*
 * One entry in ProjectCircleVO's permissionsList: a user id paired with a type string.
 */
package com.alvivik.szwh.ui.home.projectcircle.bean;

import com.alvivik.baselib.base.BaseBean;

/**
 * 发圈时部分可见的人，type "0"
 */
public class PartSomeBodyBean extends BaseBean {

    /**
     * Both fields are Strings and default to null. Set type explicitly for each entry.
     */
    private String type;
    private String userId;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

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
