/*
 * Device entry for a contrarywind pickerview picker: getPickerViewText returns devicename as the
 * option label, and getDeviceid gives the matching id.
 */
package com.alvivik.road.construction.lib.ui.productsbs.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;

/**
 * 供应商的改性沥青生产设备：设备 id 与名称（筛选栏的设备选择器显示名称，确定时发 id）
 */
public class DeviceBean implements Serializable, IPickerViewData {
    private String deviceid;
    private String devicename;

    public String getDeviceid() {
        return deviceid;
    }

    @Override
    public String getPickerViewText() {
        return devicename;
    }
}
