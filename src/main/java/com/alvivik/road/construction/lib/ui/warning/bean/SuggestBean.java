package com.alvivik.road.construction.lib.ui.warning.bean;

import java.io.Serializable;

public class SuggestBean implements Serializable {
    private String detail;
    private String id;
    private boolean checked;
    private boolean other;

    public String getDetail() {
        return detail;
    }

    public String getId() {
        return id;
    }

    public boolean isChecked() {
        return checked;
    }

    public boolean isOther() {
        return other;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOther(boolean other) {
        this.other = other;
    }
}
