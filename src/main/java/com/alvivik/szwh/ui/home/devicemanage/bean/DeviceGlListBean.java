/*
 * Holds the fields one device list row needs. DeviceGlListAdapter reads five of them plus
 * equipmentSnNumber.
 */
package com.alvivik.szwh.ui.home.devicemanage.bean;

import com.alvivik.baselib.base.BaseBean;

public class DeviceGlListBean extends BaseBean {

    public String workDate;
    /**
     * id is an Integer here but a String in DeviceGlDetailBean.
     */
    public Integer id;
    public String equipmentName;
    public String tenderName;
    public String equipmentTypeName;
    public String status;
    public String totalWorkTime;
    public String equipmentSnNumber;
    public String equipmentNumber;

    @Override
    public String getObjectName() {
        return null;
    }
}
