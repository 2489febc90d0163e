/*
 * One measurement in a follow-car report. It holds the test item and parameter ids as strings and
 * the measured value as a float.
 */
package com.alvivik.szwh.ui.home.followcarreport.bean;

import com.alvivik.baselib.base.BaseBean;

/**
 * 随车报告的一项检测：检测项目、检测参数和检测值
 */
public class CarDetailDataBean extends BaseBean {

    private String testProid;
    private String testParamid;
    /**
     * A float, so a value like 0.1 is stored approximately; it is 0 until set.
     */
    private float datas;

    public String getTestProid() {
        return testProid;
    }

    public void setTestProid(String testProid) {
        this.testProid = testProid;
    }

    public String getTestParamid() {
        return testParamid;
    }

    public void setTestParamid(String testParamid) {
        this.testParamid = testParamid;
    }

    public float getDatas() {
        return datas;
    }

    public void setDatas(float datas) {
        this.datas = datas;
    }

    /**
     * Returns null, so the bean offers no display name.
     */
    @Override
    public String getObjectName() {
        return null;
    }
}
