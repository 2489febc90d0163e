package com.alvivik.road.construction.lib.ui.home.bean;

import java.io.Serializable;

public class UserBean implements Serializable {
    private String username;
    private String wxNickName;

    public String getUsername() {
        return username;
    }

    public String getWxNickName() {
        return wxNickName;
    }

    public void setWxNickName(String wxNickName) {
        this.wxNickName = wxNickName;
    }
}
