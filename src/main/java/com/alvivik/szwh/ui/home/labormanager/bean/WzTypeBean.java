/*
 * Holds one material category choice for a picker: an id and the name the picker displays.
 */
package com.alvivik.szwh.ui.home.labormanager.bean;

import com.contrarywind.interfaces.IPickerViewData;
import java.io.Serializable;

/**
 * 物资类别（仓库管理的筛选项）。
 */
public class WzTypeBean implements Serializable, IPickerViewData {

    private String id;
    private String itemName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    @Override
    public String getPickerViewText() {
        // Only itemName is shown; id is kept for reading back through getId.
        return itemName;
    }
}
