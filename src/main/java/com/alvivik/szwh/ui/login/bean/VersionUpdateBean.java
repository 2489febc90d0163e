/*
 * Carries the server's description of the newest app version. DownloadApkActivity reads it from
 * its "version" intent extra, downloads from url and shows description as the update text.
 */
package com.alvivik.szwh.ui.login.bean;

import com.alvivik.baselib.base.BaseBean;

/**
 * 服务器上的最新版本：code 为版本号，force 为 1 时必须更新，url 为安装包地址
 */
public class VersionUpdateBean extends BaseBean {

    private String code;
    private String name;
    private String description;
    private String url;
    /**
     * A primitive int, so a response without the field reads as 0, which is not the value 1 that
     * marks a forced update.
     */
    private int force;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getForce() {
        return force;
    }

    public void setForce(int force) {
        this.force = force;
    }

    @Override
    public String getObjectName() {
        // Returns null because this bean has no display name, so any code that shows getObjectName
        // must allow for null.
        return null;
    }

}
