/*
 * Holds one test result row for a car report: a project id, a parameter id, a type id and a single
 * float reading.
 */
package com.alvivik.szwh.ui.home.followcarreport.bean;

import com.alvivik.baselib.base.BaseBean;

public class TestItemBean extends BaseBean {

    private String testProid;
    private String testParamid;

    /**
     * datas is a single float, despite its plural name, and it is 0.0 when never set.
     */
    private float datas;
    private String zbtypeid;

    public String getZbtypeid() {
        return zbtypeid;
    }

    public void setZbtypeid(String zbtypeid) {
        this.zbtypeid = zbtypeid;
    }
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

    @Override
    public String getObjectName() {
        return null;
    }
}
