/*
 * Carries the latest app version sent by the server. versionCode and versionName are strings, so
 * any comparison with the installed version must parse them first, and apkUrl names the package to
 * fetch.
 */
package com.alvivik.road.construction.lib.ui.download;

import com.alvivik.baselib.base.BaseBean;

/**
 * 最新版本信息（app/appVersion/getLastVersion）
 */
public class VersionBean extends BaseBean {

    private String versionCode;
    private String versionName;
    private String description;  // 更新说明，换行写作 \\n
    private String apkUrl;

    public String getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getApkUrl() {
        return apkUrl;
    }

    public void setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
    }

    @Override
    public String getObjectName() {
        return null;
    }
}
