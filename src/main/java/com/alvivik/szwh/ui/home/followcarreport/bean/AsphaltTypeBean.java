/*
 * Dictionary item for pickers and selection lists. It holds a key, a display value, a checked flag
 * and an extra int type.
 */
package com.alvivik.szwh.ui.home.followcarreport.bean;

import com.alvivik.baselib.base.BaseBean;
import com.contrarywind.interfaces.IPickerViewData;

/**
 * 字典项（沥青类型、检测参数等）：dicKey 提交，dicValue 显示
 */
public class AsphaltTypeBean extends BaseBean implements IPickerViewData {

    private String dicKey;
    private String dicValue;
    private boolean checked;
    /**
     * Stays 0 when only the constructors below are used, since neither of them sets it.
     */
    private int simpleType;

    /**
     * Leaves every field at its default: null strings, false and 0.
     */
    public AsphaltTypeBean() {
    }

    /**
     * Builds an item from a key and a display value; for example, ("1", "A") shows A in a picker.
     * checked and simpleType keep their defaults.
     */
    public AsphaltTypeBean(String dicKey, String dicValue) {
        this.dicKey = dicKey;
        this.dicValue = dicValue;
    }

    public String getDicKey() {
        return dicKey;
    }

    public void setDicKey(String dicKey) {
        this.dicKey = dicKey;
    }

    public String getDicValue() {
        return dicValue;
    }

    public void setDicValue(String dicValue) {
        this.dicValue = dicValue;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public int getSimpleType() {
        return simpleType;
    }

    public void setSimpleType(int simpleType) {
        this.simpleType = simpleType;
    }

    /**
     * Both overrides return dicValue, so the picker text and the object name match.
     */
    @Override
    public String getObjectName() {
        return dicValue;
    }

    @Override
    public String getPickerViewText() {
        return dicValue;
    }
}
