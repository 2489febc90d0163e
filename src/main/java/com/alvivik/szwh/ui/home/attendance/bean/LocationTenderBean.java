package com.alvivik.szwh.ui.home.attendance.bean;

import com.alvivik.baselib.base.BaseBean;
import com.contrarywind.interfaces.IPickerViewData;

/**
 * 考勤定位的标段
 */
public class LocationTenderBean extends BaseBean implements IPickerViewData {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getObjectName() {
        return name;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }
}
