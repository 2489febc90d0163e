/*
 * A read-only bean of String fields that can carry either device values or supplier values. The
 * picker text is suppliername, so a bean holding only device values shows null in a picker.
 */
package com.alvivik.road.construction.lib.ui.home.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;

/**
 * 沥青生产设备（供应商）：设备 id 与名称、百度坐标、当天产量（吨，"0" 或空为未生产）；
 * 供应商列表（getGongyingShang）的一项是供应商 id 与名称，筛选栏的供应商选择器显示名称
 */
public class GysBean implements Serializable, IPickerViewData {
    private String bdlat;
    private String bdlng;
    private String daydun;
    private String deviceid;
    private String devicename;
    private String supplierid;
    private String suppliername;

    public String getBdlat() {
        return bdlat;
    }

    public String getBdlng() {
        return bdlng;
    }

    public String getDaydun() {
        return daydun;
    }

    public String getDeviceid() {
        return deviceid;
    }

    public String getDevicename() {
        return devicename;
    }

    public String getSupplierid() {
        return supplierid;
    }

    @Override
    public String getPickerViewText() {
        // Only suppliername is shown. devicename has its own getter but never appears in the
        // picker text.
        return suppliername;
    }
}
