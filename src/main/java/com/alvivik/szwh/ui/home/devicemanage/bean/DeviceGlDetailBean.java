/*
 * Holds the full record for one piece of equipment as public fields, all strings except deptId. It
 * does no checking or conversion, so dates, phone numbers and work times stay as strings exactly
 * as they were filled in.
 */
package com.alvivik.szwh.ui.home.devicemanage.bean;

import com.alvivik.baselib.base.BaseBean;

public class DeviceGlDetailBean extends BaseBean {

    public String createBy;
    public String createTime;
    public String updateBy;
    public String updateTime;
    public String remark;
    public String searchValue;
    /**
     * deptId is a boxed Integer, so it can be null and callers must check it before unboxing.
     */
    public Integer deptId;
    public String deptName;
    public String id;
    public String equipmentGroupId;
    public String tenderId;
    public String equipmentType;
    public String equipmentName;
    public String tenderName;
    public String equipmentTypeName;
    /**
     * testingCheck, ownership and status each come with a separate string field next to them
     * (testingCheckValue, ownershipValue, equipmentStatus). The bean does nothing to keep these
     * pairs in step.
     */
    public String testingCheck;
    public String testingCheckValue;
    public String projectName;
    public String projectId;
    public String produceDate;
    public String approachDate;
    public String leavingDate;
    public String leadingPhone;
    public String status;
    public String equipmentNumber;
    public String equipmentSnNumber;
    public String leading;
    public String ownership;
    public String ownershipValue;
    public String equipmentStatus;
    public String jobName;
    public String equipmentPhotoPath;
    public String equipmentCategory;
    public String specification;
    public String totalWorkTime;
    public String dayWorkTime;
    public String workDate;
    public String deviceLicensePlate;

    @Override
    public String getObjectName() {
        return null;
    }
}
