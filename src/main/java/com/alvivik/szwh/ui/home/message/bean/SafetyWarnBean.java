/*
 * Holds one dictionary entry with a key, a display value and a selection flag; getPickerViewText
 * and getObjectName both return dicValue.
 */
package com.alvivik.szwh.ui.home.message.bean;

import com.alvivik.baselib.base.BaseBean;
import com.contrarywind.interfaces.IPickerViewData;

/**
 * 字典项（预警类型、圈子分类等）
 */
public class SafetyWarnBean extends BaseBean implements IPickerViewData {

    private String dicKey;
    private String dicValue;
    /**
     * Selection state kept on the item itself and outside the key/value pair; it defaults to
     * false, so a freshly created entry starts unchecked.
     */
    private boolean check;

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

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    @Override
    public String getObjectName() {
        return dicValue;
    }

    @Override
    public String getPickerViewText() {
        return dicValue;
    }
}
