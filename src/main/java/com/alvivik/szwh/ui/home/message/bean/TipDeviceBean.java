/*
 * Public-field model for one device record. It holds the serial number, the latitudeBd,
 * longitudeBd and pointsBd strings, the device name, the assigned person's name, phone and job,
 * and the audit fields.
 */
package com.alvivik.szwh.ui.home.message.bean;

import com.alvivik.baselib.base.BaseBean;

public class TipDeviceBean extends BaseBean {
    public Integer id;
    public String equipmentSnNumber;
    public String latitudeBd ;

    public String longitudeBd;

    public String pointsBd;
    public String equipmentName;
    public String userName;
    public String phone;
    public String jobName;
    public String remark;
    public Integer createBy;
    public String createTime;
    public Integer updateBy;
    public String updateTime;
    public String searchValue;

    @Override
    public String getObjectName() {
        return null;
    }
}
