/*
 * Serializable key/value pair for a picker; unlike the BaseBean picker types it has no
 * getObjectName and exposes dicValue only through getPickerViewText.
 */
package com.alvivik.szwh.ui.home.moudlecheck.bean;

import com.contrarywind.interfaces.IPickerViewData;
import java.io.Serializable;

/**
 * 数据字典项（检测方法、标准值等）：键和显示的值。
 */
public class CdTypeBean implements Serializable, IPickerViewData {

    /**
     * Never returned by the picker text.
     */
    private String dicKey;
    private String dicValue;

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

    @Override
    public String getPickerViewText() {
        return dicValue;
    }
}
