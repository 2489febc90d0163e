/*
 * Holds one weighbridge detail record: its name, department, tender, SN, status, remark and
 * position as latitude and longitude; getObjectName gives it no display name.
 */
package com.alvivik.szwh.ui.home.engineering.bean;

import com.alvivik.baselib.base.BaseBean;

public class GcwlDibangDetailBean extends BaseBean {

    public String deptName;
    public Integer id;
    public Double lat;
    public Double lon;
    public String remark;
    public String snName;
    public Integer status;
    public String tenderName;
    public String weighbridgeName;

    @Override
    public String getObjectName() {
        return null;
    }
}
