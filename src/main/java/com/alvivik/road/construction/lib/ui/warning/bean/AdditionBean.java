package com.alvivik.road.construction.lib.ui.warning.bean;

import java.io.Serializable;

public class AdditionBean implements Serializable {
    private String alertId;
    private String content;
    private String status;

    public void setAlertId(String alertId) {
        this.alertId = alertId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
