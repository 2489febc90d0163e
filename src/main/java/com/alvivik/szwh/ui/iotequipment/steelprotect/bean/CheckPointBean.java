/*
 * Holds one measuring point of a cover-thickness survey area: its place in the area and the two
 * readings C1 and C2, both stored as text.
 */
package com.alvivik.szwh.ui.iotequipment.steelprotect.bean;

import com.alvivik.baselib.base.BaseBean;

/**
 * 钢筋保护层测点：C1、C2 两次读数（mm）
 */
public class CheckPointBean extends BaseBean {
    private String id;
    private String surveyAreaId;//测区
    /**
     * A primitive int, so a point built without a number reads as 0 rather than null.
     */
    private int measuringPointNumber;//测点序号
    private String c1;
    private String c2;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSurveyAreaId() {
        return surveyAreaId;
    }

    public void setSurveyAreaId(String surveyAreaId) {
        this.surveyAreaId = surveyAreaId;
    }

    public int getMeasuringPointNumber() {
        return measuringPointNumber;
    }

    public void setMeasuringPointNumber(int measuringPointNumber) {
        this.measuringPointNumber = measuringPointNumber;
    }

    public String getC1() {
        return c1;
    }

    public void setC1(String c1) {
        this.c1 = c1;
    }

    public String getC2() {
        return c2;
    }

    public void setC2(String c2) {
        this.c2 = c2;
    }

    @Override
    public String getObjectName() {
        // Names the point by its first reading only, so two points with the same C1 share a name
        // and a point without C1 has a null name.
        return c1;
    }
}
