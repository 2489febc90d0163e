package com.alvivik.road.construction.lib.ui.home.shuiwen.mixing.fragment.bean;

import java.io.Serializable;

public class ShuiNiBean implements Serializable {
    private String lineVoList;

    public String getLineVoList() {
        return lineVoList;
    }
}
