/*
 * Per-tender device summary for one date. It holds several count fields and two detail lists,
 * offline-over-week devices and outElectronic devices, each typed by its own bean, plus a mutable
 * isCheck flag.
 */
package com.alvivik.szwh.ui.home.message.devicebean;

import com.alvivik.baselib.base.BaseBean;

import java.util.List;

public class DeviceListBean extends BaseBean {
    public String date;
    public int outElectronicNumber;
    public int inElectronicNumber;
    public int offLineOverWeekNumber;
    public int todayOnlineNumber;
    public int onCenceNumber;

    public int tenderId;
    public String tenderName;

    public List<DeviceOffLineBean> offLineOverWeekEquipmentList;
    public List<DeviceElectronicBean> outElectronicEquipmentList;

    public boolean isCheck;

    @Override
    public String getObjectName() {
        return null;
    }
}
