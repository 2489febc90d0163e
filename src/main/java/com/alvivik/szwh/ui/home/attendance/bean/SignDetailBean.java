package com.alvivik.szwh.ui.home.attendance.bean;

import com.alvivik.baselib.base.BaseBean;

/**
 * Holds one sign record as public fields with no accessors, read and written directly. id and
 * checkMode are Integer and may be null, the two booleans default to false, and getObjectName
 * returns null.
 */
public class SignDetailBean extends BaseBean {

    public Integer id;
    public String dakaTime;
    public Integer checkMode;
    public String remark;
    public boolean isHealthStatus;
    public String projectId;
    public String projectName;
    public String jobId;
    public String createBy;
    public String createTime;
    public String updateBy;
    public String updateTime;
    public boolean delFlag;

    @Override
    public String getObjectName() {
        return null;
    }
}
