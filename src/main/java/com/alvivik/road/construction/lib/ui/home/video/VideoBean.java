package com.alvivik.road.construction.lib.ui.home.video;

import java.io.Serializable;

public class VideoBean implements Serializable {
    private String liveUrl;
    private String videoImg;
    private String videoName;

    public String getLiveUrl() {
        return liveUrl;
    }

    public String getVideoImg() {
        return videoImg;
    }

    public String getVideoName() {
        return videoName;
    }
}
