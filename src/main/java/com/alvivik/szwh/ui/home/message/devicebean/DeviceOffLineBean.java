/*
 * Public-field model for one entry of DeviceListBean's offLineOverWeekEquipmentList. Its fields
 * match DeviceElectronicBean, including lastTime and the tender and project ids.
 */
package com.alvivik.szwh.ui.home.message.devicebean;

import com.alvivik.baselib.base.BaseBean;

public class DeviceOffLineBean extends BaseBean {

    public int id;
    public String equipmentSnNumber;
    public String equipmentName;
    public String userName;
    public String phone;
    public String jobName;
    public String remark;
    public int createBy;
    public String createTime;
    public int updateBy;
    public String updateTime;
    public boolean delFlag;
    public int tenderId;
    public int projectId;
    public String lastTime;

    @Override
    public String getObjectName() {
        return null;
    }
}
