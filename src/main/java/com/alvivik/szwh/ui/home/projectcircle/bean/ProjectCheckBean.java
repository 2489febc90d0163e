/*
 * One option in the circle filter range: a display name, a type string and a checked flag that
 * defaults to false.
 */
package com.alvivik.szwh.ui.home.projectcircle.bean;

import com.alvivik.baselib.base.BaseBean;

/**
 * 圈子筛选范围项
 */
public class ProjectCheckBean extends BaseBean {

    private String itemName;
    private String type;
    /**
     * Per-instance selection state. Nothing here clears the other options when one is checked.
     */
    private boolean checked;

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public String getObjectName() {
        // Returns null; no object name.
        return null;
    }

}
