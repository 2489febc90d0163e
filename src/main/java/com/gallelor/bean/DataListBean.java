package com.gallelor.bean;

import com.alvivik.baselib.base.BaseBean;
import com.contrarywind.interfaces.IPickerViewData;

/**
 * One entry of a server dictionary (test basis, surface state, test condition, design grade...):
 * the label shown in pickers and the value sent back.
 */
public class DataListBean extends BaseBean implements IPickerViewData {

    private String dictLabel;
    private String dictValue;

    public String getDictLabel() {
        return dictLabel;
    }

    public void setDictLabel(String dictLabel) {
        this.dictLabel = dictLabel;
    }

    public String getDictValue() {
        return dictValue;
    }

    public void setDictValue(String dictValue) {
        this.dictValue = dictValue;
    }

    @Override
    public String getPickerViewText() {
        return dictLabel;
    }

    @Override
    public String getObjectName() {
        return dictLabel;
    }
}
