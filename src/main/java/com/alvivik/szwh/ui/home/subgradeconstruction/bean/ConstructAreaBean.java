/*
 * A construction area with a String id and a name. The name serves both as the BaseBean object
 * name and as the text a picker wheel shows through IPickerViewData.
 */
package com.alvivik.szwh.ui.home.subgradeconstruction.bean;

import com.alvivik.baselib.base.BaseBean;
import com.contrarywind.interfaces.IPickerViewData;

/**
 * 施工区域
 */
public class ConstructAreaBean extends BaseBean implements IPickerViewData {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getObjectName() {
        return name;
    }

    @Override
    public String getPickerViewText() {
        // The same name as getObjectName, so a null name shows as no text in the picker.
        return name;
    }
}
