/*
 * A plain mutable holder of five String fields, each with a getter and a setter. Nothing validates
 * the values, so null or empty Strings pass straight through.
 */
package com.alvivik.road.construction.lib.ui.home.bean;

import java.io.Serializable;

/**
 * 路面施工的用户信息（保存在 "user_info"）
 */
public class UserBean implements Serializable {
    private String id;
    private String username;
    private String loginName;
    private String mobile;
    private String wxNickName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getWxNickName() {
        return wxNickName;
    }

    public void setWxNickName(String wxNickName) {
        this.wxNickName = wxNickName;
    }
}
