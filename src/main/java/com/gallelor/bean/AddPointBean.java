/*
 * Plain data bean for one measuring point: a point number, the id of its survey area and a value,
 * with getObjectName returning null.
 */
package com.gallelor.bean;

import com.alvivik.baselib.base.BaseBean;

public class AddPointBean extends BaseBean {

     /**
      * An int, so it reads 0 until set, while surveyAreaId and value stay null.
      */
     private   int measuringPointNumber ;
     private   String surveyAreaId;
     private   String value;


    public int getMeasuringPointNumber() {
        return measuringPointNumber;
    }

    public void setMeasuringPointNumber(int measuringPointNumber) {
        this.measuringPointNumber = measuringPointNumber;
    }

    public String getSurveyAreaId() {
        return surveyAreaId;
    }

    public void setSurveyAreaId(String surveyAreaId) {
        this.surveyAreaId = surveyAreaId;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String getObjectName() {
        return null;
    }
}
