package com.alvivik.road.construction.lib.ui.home.shuiwen.mixing.fragment.bean;

import java.io.Serializable;

public class StatisticsDataBean implements Serializable {
    private String data;

    public String getData() {
        return data;
    }
}
