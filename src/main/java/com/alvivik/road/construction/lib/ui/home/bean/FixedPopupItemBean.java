/*
 * A fixed choice with an id and a display name. Unlike the server beans it has setters, so code
 * can build the options itself.
 */
package com.alvivik.road.construction.lib.ui.home.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;

/**
 * 固定选项（如视频类型）：选择器里显示 fixedName
 */
public class FixedPopupItemBean implements Serializable, IPickerViewData {
    private String fixedName;
    private String id;

    public String getFixedName() {
        return fixedName;
    }

    public String getId() {
        return id;
    }

    public void setFixedName(String fixedName) {
        this.fixedName = fixedName;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public String getPickerViewText() {
        // The picker shows only fixedName, so it returns null if no name was set. The id is never
        // displayed.
        return fixedName;
    }
}
