/*
 * Describes one dictionary entry (code, label, value, sort order, type) and lets it appear as a
 * picker option. The picker label and getObjectName both come from dictLabel.
 */
package com.alvivik.szwh.ui.home.personaltrajectory.bean;

import com.contrarywind.interfaces.IPickerViewData;
import com.alvivik.baselib.base.BaseBean;

public class RyGuijiPostBean extends BaseBean implements IPickerViewData {
    public String createTime;
    public String remark;
    public String searchValue;
    public String isDefault;
    public String cssClass;
    public String dictType;
    public String createBy;
    public String status;
    public String listClass;
    public Integer dictCode;
    public String updateBy;
    /**
     * Not the picker label: dictLabel is what users see, and dictValue travels alongside it.
     */
    public String dictValue;
    public Integer dictSort;
    public String dictLabel;
    public String updateTime;

    @Override
    public String getObjectName() {
        // Same value as getPickerViewText, so both paths show dictLabel; a null label yields null.
        return dictLabel;
    }

    @Override
    public String getPickerViewText() {
        // Sets the text the picker shows for this option.
        return dictLabel;
    }
}
