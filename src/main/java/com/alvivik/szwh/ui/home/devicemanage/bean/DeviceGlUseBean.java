/*
 * Holds the same six fields as DeviceGlTypeBean but does not implement picker data and returns
 * null from getObjectName.
 */
package com.alvivik.szwh.ui.home.devicemanage.bean;

import com.alvivik.baselib.base.BaseBean;

public class DeviceGlUseBean extends BaseBean {

    public String equipmentTypeName;
    public String equipmentType;
    public String onSence;
    public String workingDuration;
    public String departure;
    public String date;

    @Override
    public String getObjectName() {
        return null;
    }
}
