/*
 * Holds the server path returned for an uploaded file. url is its only state, and getObjectName
 * returns null.
 */
package com.alvivik.szwh.ui.home.dailycontrol.bean;

import com.alvivik.baselib.base.BaseBean;

/**
 * 已上传到服务器的附件，url 为服务器上的路径
 */
public class UpFileBean extends BaseBean {

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String getObjectName() {
        return null;
    }
}
