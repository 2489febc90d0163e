/*
 * Holds one entry of the horizontal selection bar. itemName is shown and select marks the entry as
 * chosen, as SelectItemAdapter reads them. id, extraName and work are carried for the caller and
 * are not read by the adapter. It is Serializable, so it can travel in an Intent or Bundle.
 */
package com.alvivik.road.construction.lib.ui.view.combine;

import java.io.Serializable;

/**
 * 横向选择条的一项：显示 itemName，select 为选中；id、extraName、work 为调用方带的数据
 */
public class SelectItemBean implements Serializable {
    private String itemName;
    private String id;
    private String extraName;
    private boolean work;
    private boolean select;

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getExtraName() {
        return extraName;
    }

    public void setExtraName(String extraName) {
        this.extraName = extraName;
    }

    public boolean isWork() {
        return work;
    }

    public void setWork(boolean work) {
        this.work = work;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
