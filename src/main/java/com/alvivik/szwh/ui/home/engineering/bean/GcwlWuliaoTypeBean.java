/*
 * A material type option for picker wheels: name is both the object name and the picker text, and
 * id is kept beside it.
 */
package com.alvivik.szwh.ui.home.engineering.bean;

import com.contrarywind.interfaces.IPickerViewData;
import com.alvivik.baselib.base.BaseBean;

public class GcwlWuliaoTypeBean extends BaseBean implements IPickerViewData {
    public Integer id;
    public String name;

    @Override
    public String getObjectName() {
        return name;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }
}
