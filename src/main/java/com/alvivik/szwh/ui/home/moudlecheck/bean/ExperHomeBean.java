/*
 * One menu entry pairing a drawable resource id with a label.
 */
package com.alvivik.szwh.ui.home.moudlecheck.bean;

import java.io.Serializable;

/**
 * 试验检测设备菜单的一项：图标和名称。
 */
public class ExperHomeBean implements Serializable {

    /**
     * An int resource id that defaults to 0, which Android treats as no resource, so an entry
     * needs it set before an icon can be shown.
     */
    private int imageRes;
    private String itemName;

    public int getImageRes() {
        return imageRes;
    }

    public void setImageRes(int imageRes) {
        this.imageRes = imageRes;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }
}
