/*
 * Dictionary entry that can serve as a picker row, through IPickerViewData, and as a multi-select
 * item, through its checked flag. Both the picker and getObjectName show dictLabel.
 */
package com.alvivik.szwh.ui.home.dailycontrol.bean;

import com.alvivik.baselib.base.BaseBean;
import com.contrarywind.interfaces.IPickerViewData;

/**
 * 字典项（检查类型、检查内容、幅段等）：dictLabel 显示，dictValue 提交；checked 为多选时的选中状态
 */
public class DaiylTypeBean extends BaseBean implements IPickerViewData {

    private String dictLabel;
    private String dictValue;
    /**
     * False until setChecked is called; it does not depend on the label or the value.
     */
    private boolean checked;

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

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * Returns the label, not the value, so dictValue never shows up in the picker.
     */
    @Override
    public String getPickerViewText() {
        return dictLabel;
    }

    @Override
    public String getObjectName() {
        return dictLabel;
    }
}
