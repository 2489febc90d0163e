/*
 * A tender option for picker wheels: tenderName is both the object name and the picker text, and
 * tenderId travels with the chosen item.
 */
package com.alvivik.szwh.ui.home.engineering.bean;

import com.contrarywind.interfaces.IPickerViewData;
import com.alvivik.baselib.base.BaseBean;

public class GcwlTenderBean extends BaseBean implements IPickerViewData {
    public String tenderName;
    public Integer tenderId;

    @Override
    public String getObjectName() {
        return tenderName;
    }

    @Override
    public String getPickerViewText() {
        return tenderName;
    }
}
