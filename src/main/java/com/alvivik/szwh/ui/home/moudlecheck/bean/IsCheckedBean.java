/*
 * Holds a checked flag and a label string set through setChildItem; getObjectName, the BaseBean
 * override, returns null rather than that label.
 */
package com.alvivik.szwh.ui.home.moudlecheck.bean;

import com.alvivik.baselib.base.BaseBean;

/**
 * 可选中的一项（现场检测的检测项、测点等），带它的名称（如"测点1"）。
 */
public class IsCheckedBean extends BaseBean {

    private boolean checked;
    private String childItem;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setChildItem(String childItem) {
        this.childItem = childItem;
    }

    /**
     * Returns null, not childItem, so anything that labels BaseBean items through getObjectName
     * gets no text from this class.
     */
    @Override
    public String getObjectName() {
        return null;
    }
}
