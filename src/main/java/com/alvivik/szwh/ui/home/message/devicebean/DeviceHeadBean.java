/*
 * Response wrapper whose equipmentWarningDetailList holds the DeviceListBean summaries, one per
 * list entry.
 */
package com.alvivik.szwh.ui.home.message.devicebean;

import com.alvivik.baselib.base.BaseBean;

import java.util.List;

public class DeviceHeadBean extends BaseBean {
    @Override
    public String getObjectName() {
        return null;
    }

    public List<DeviceListBean> equipmentWarningDetailList;
}
