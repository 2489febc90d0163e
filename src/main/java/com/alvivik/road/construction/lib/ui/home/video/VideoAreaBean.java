package com.alvivik.road.construction.lib.ui.home.video;

import java.io.Serializable;

public class VideoAreaBean implements Serializable {
    private String id;
    private String menuName;

    public String getId() {
        return id;
    }

    public String getMenuName() {
        return menuName;
    }
}
