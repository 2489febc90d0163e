/*
 * Holds one transport dynamics record, which TransportDynamicAdapter shows as one row. The adapter
 * reads the create time, company name, asphalt noid and standard, plate and alarm count.
 * asphaltTypeid is not read by that adapter. Every field is a String.
 */
package com.alvivik.szwh.ui.home.home.asphalttransport.bean;

import com.alvivik.baselib.base.BaseBean;

public class TransportDynamicBean extends BaseBean {
    /**
     * The adapter formats this value with DateUtil.getDateStringAccurateMinute, so it must be in a
     * form that method accepts.
     */
    private String createTime;
    private String companyName;
    private String asphaltTypeid;
    private String asphaltNoid;
    private String asphaltStandard;
    private String plate;
    /**
     * Kept as text. The adapter substitutes "0" when it is null and appends "次".
     */
    private String alarmCount;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getAsphaltTypeid() {
        return asphaltTypeid;
    }

    public void setAsphaltTypeid(String asphaltTypeid) {
        this.asphaltTypeid = asphaltTypeid;
    }

    public String getAsphaltNoid() {
        return asphaltNoid;
    }

    public void setAsphaltNoid(String asphaltNoid) {
        this.asphaltNoid = asphaltNoid;
    }

    public String getAsphaltStandard() {
        return asphaltStandard;
    }

    public void setAsphaltStandard(String asphaltStandard) {
        this.asphaltStandard = asphaltStandard;
    }

    public String getPlate() {
        return plate;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    public String getAlarmCount() {
        return alarmCount;
    }

    public void setAlarmCount(String alarmCount) {
        this.alarmCount = alarmCount;
    }

    @Override
    public String getObjectName() {
        return null;
    }
}
