package com.alvivik.road.construction.lib.ui.query.score.bean;

import java.io.Serializable;

/**
 * 占比图的一项：名称与数值
 */
public class ReturnRateBean implements Serializable {
    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
