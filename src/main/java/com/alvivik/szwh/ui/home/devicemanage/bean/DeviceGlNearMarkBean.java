/*
 * One equipment entry with a position given as a longitude and latitude.
 */
package com.alvivik.szwh.ui.home.devicemanage.bean;

import com.alvivik.baselib.base.BaseBean;

public class DeviceGlNearMarkBean extends BaseBean {

    public String equipmentNumber;
    public String equipmentName;
    public String tenderName;
    /**
     * lon and lat are boxed Doubles, so either can be null.
     */
    public Double lon;
    public Double lat;

    @Override
    public String getObjectName() {
        return null;
    }
}
