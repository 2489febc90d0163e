/*
 * A stock option for picker wheels: content is both the object name and the text shown in the
 * picker, and type is carried beside it.
 */
package com.alvivik.szwh.ui.home.engineering.bean;

import com.contrarywind.interfaces.IPickerViewData;
import com.alvivik.baselib.base.BaseBean;

public class GcwlStockBean extends BaseBean implements IPickerViewData {
    public String content;
    public Integer type;


    @Override
    public String getObjectName() {
        return content;
    }

    @Override
    public String getPickerViewText() {
        return content;
    }
}
