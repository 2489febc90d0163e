/*
 * One url string per slide, Serializable so a list of them can be placed in a Bundle or Intent.
 */
package com.alvivik.szwh.ui.home.moudlecheck.bean;

import java.io.Serializable;

/**
 * 试验检测首页的轮播图。
 */
public class BannerBean implements Serializable {

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
