package com.gallelor.bean;

import com.alvivik.baselib.base.BaseBean;

/**
 * One measuring point of a test zone (system/reboundMeasuringPoint/list): its rebound value.
 */
public class SurveySeeBean extends BaseBean {

    private String value;

    public String getValue() {
        return value;
    }

    @Override
    public String getObjectName() {
        return null;
    }
}
