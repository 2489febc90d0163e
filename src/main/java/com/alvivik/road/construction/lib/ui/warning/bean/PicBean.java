package com.alvivik.road.construction.lib.ui.warning.bean;

import java.io.Serializable;

public class PicBean implements Serializable {
    private String pic;

    public String getPic() {
        return pic;
    }
}
