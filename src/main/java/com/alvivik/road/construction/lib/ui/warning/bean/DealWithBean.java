/*
 * Holds one option: a fixed name, a state string and a selected flag. The name also serves as its
 * display name.
 */
package com.alvivik.road.construction.lib.ui.warning.bean;

import com.alvivik.baselib.base.BaseBean;

/**
 * 选项一项：名称、状态值（作下标用）、是否选中
 */
public class DealWithBean extends BaseBean {

    private String itemName;
    private String state;
    private boolean select;

    /**
     * The name is set only here; state starts null and select starts false.
     */
    public DealWithBean(String itemName) {
        this.itemName = itemName;
    }

    public String getItemName() {
        return itemName;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    @Override
    public String getObjectName() {
        return itemName;
    }
}
