/*
 * Holds a type code and its display name as a Serializable value, and implements IPickerViewData
 * so a picker wheel shows typeName through getPickerViewText while code reads the code from
 * getType.
 */
package com.alvivik.szwh.ui.home.moudlecheck.bean;

import com.contrarywind.interfaces.IPickerViewData;
import java.io.Serializable;

/**
 * 检测记录列表按检测类型筛选的一项：类型代码和名称。
 */
public class ParamsCacheBean implements Serializable, IPickerViewData {

    private String type;
    private String typeName;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    /**
     * The wheel shows typeName only, so two entries with the same name but different type codes
     * look identical in the picker.
     */
    @Override
    public String getPickerViewText() {
        return typeName;
    }
}
