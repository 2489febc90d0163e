/*
 * Post information for the signed-in user. It holds a post type and a daily-control flag, both as
 * strings.
 */
package com.alvivik.szwh.ui.home.dailycontrol.bean;

import com.alvivik.baselib.base.BaseBean;

/**
 * 登录人员的岗位：dailygk 为 "0" 且 type 在 1 到 3 之间时可以新增安全检查
 */
public class UserPostBean extends BaseBean {

    /**
     * Kept as a String, so a numeric range test on it has to parse it first.
     */
    private String type;
    /**
     * A string flag compared as text; null until set.
     */
    private String dailygk;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDailygk() {
        return dailygk;
    }

    public void setDailygk(String dailygk) {
        this.dailygk = dailygk;
    }

    @Override
    public String getObjectName() {
        return null;
    }
}
