package com.alvivik.road.construction.lib.ui.query.schedule.bean;

import java.io.Serializable;

public class ReturnMaterialTypeBean implements Serializable {
    private String cailiaoleixingList;

    public String getCailiaoleixingList() {
        return cailiaoleixingList;
    }
}
