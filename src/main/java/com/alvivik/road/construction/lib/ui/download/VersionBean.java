package com.alvivik.road.construction.lib.ui.download;

import java.io.Serializable;

public class VersionBean implements Serializable {
    private String apkUrl;
    private String description;

    public String getApkUrl() {
        return apkUrl;
    }

    public String getDescription() {
        return description;
    }
}
