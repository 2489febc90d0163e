/*
 * Holds one suggestion: an id, its text and two flags. checked is what SuggestAdapter reads to
 * highlight the row; other is stored separately from the id.
 */
package com.alvivik.road.construction.lib.ui.warning.bean;

import com.alvivik.baselib.base.BaseBean;

/**
 * 专家意见一条；“其他”（id OTHER）为自定义意见
 */
public class SuggestBean extends BaseBean {

    private String id;
    private String detail;
    /**
     * Both flags start false.
     */
    private boolean checked;
    private boolean other;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isOther() {
        return other;
    }

    public void setOther(boolean other) {
        this.other = other;
    }

    @Override
    public String getObjectName() {
        return null;
    }
}
