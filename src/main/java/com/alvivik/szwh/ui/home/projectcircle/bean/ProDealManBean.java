/*
 * A Serializable holder for a handling person's user id, user name and mobile number. Unlike the
 * other beans it extends no base class, so it has no getObjectName. Being Serializable lets it
 * travel in a Bundle or Intent extra.
 */
package com.alvivik.szwh.ui.home.projectcircle.bean;

import java.io.Serializable;

/**
 * 项目圈子的处理人
 */
public class ProDealManBean implements Serializable {

    private String userId;
    private String username;
    private String mobile;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
