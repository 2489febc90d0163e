package com.alvivik.szwh.ui.home.attendance.bean;

import java.io.Serializable;

/**
 * 人员当前状态：type 为 "1" 时开启定位
 */
public class AttenStateBean implements Serializable {

    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
