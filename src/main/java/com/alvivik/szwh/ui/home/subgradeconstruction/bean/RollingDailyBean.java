/*
 * One rolling alert row: tender name, alert time, the parameter that raised it, the actual value,
 * the allowed bounds and how far the value went beyond them. Every field is a string taken as
 * delivered, so nothing here checks that the actual value really lies outside the bounds.
 */
package com.alvivik.szwh.ui.home.subgradeconstruction.bean;

import com.gallelor.base.BaseWithEmptyPageBean;

/**
 * 碾压预警：标段、预警时间、预警参数、实际值、上下限和超出范围。
 */
public class RollingDailyBean extends BaseWithEmptyPageBean {

    private String biaoduanName;
    private String alertTime;
    private String alertType;
    private String actualValue;
    /**
     * Upper and lower limits share one string, and this class does not split them.
     */
    private String upperAndLower;
    /**
     * The out-of-range amount is text, with whatever sign and unit the source sent.
     */
    private String beyondScopeOf;

    public String getBiaoduanName() {
        return biaoduanName;
    }

    public void setBiaoduanName(String biaoduanName) {
        this.biaoduanName = biaoduanName;
    }

    public String getAlertTime() {
        return alertTime;
    }

    public void setAlertTime(String alertTime) {
        this.alertTime = alertTime;
    }

    public String getAlertType() {
        return alertType;
    }

    public void setAlertType(String alertType) {
        this.alertType = alertType;
    }

    public String getActualValue() {
        return actualValue;
    }

    public void setActualValue(String actualValue) {
        this.actualValue = actualValue;
    }

    public String getUpperAndLower() {
        return upperAndLower;
    }

    public void setUpperAndLower(String upperAndLower) {
        this.upperAndLower = upperAndLower;
    }

    public String getBeyondScopeOf() {
        return beyondScopeOf;
    }

    public void setBeyondScopeOf(String beyondScopeOf) {
        this.beyondScopeOf = beyondScopeOf;
    }
}
