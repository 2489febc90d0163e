/*
 * Carries the filter values for a test-data search. Single choices, such as the project,
 * parameter, type, sample and time range, are single values. Filters that allow several choices,
 * such as asphalt type, company, tender and test project, are lists of integer ids. The class only
 * stores these values; it does not check them against each other, for example whether startTime
 * comes before endTime.
 */
package com.alvivik.szwh.ui.home.check.bean;

import com.alvivik.baselib.base.BaseBean;

import java.util.List;

/**
 * 检测数据对象
 */

public class DataSearchVO extends BaseBean {

    /**
     * Time bounds are free-form strings; no format is enforced here, so sender and receiver must
     * agree on one.
     */
    private String  endTime;
    /**
     * projectId and companyType are primitive ints, so they read 0 when never set, while every
     * String and List field reads null. A caller cannot tell "unset" from an id of 0.
     */
    private int projectId;
    private String testParamid;
    private String zbTypeid;
    /**
     * The list fields hold several selected ids at once, e.g. [3, 7] for two asphalt types. A null
     * list and an empty list are both possible and are not treated the same here.
     */
    private List<Integer> asphaltTypeid;
    private List<Integer> companyId;
    private List<Integer> tenderId;
    private int companyType;
    private String sampleId;
    private String startTime;
    private List<Integer> testProid;

    public int getCompanyType() {
        return companyType;
    }

    public void setCompanyType(int companyType) {
        this.companyType = companyType;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getProjectId() {
        return projectId;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }

    public String getSampleId() {
        return sampleId;
    }

    public void setSampleId(String sampleId) {
        this.sampleId = sampleId;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getTestParamid() {
        return testParamid;
    }

    public void setTestParamid(String testParamid) {
        this.testParamid = testParamid;
    }

    public String getZbTypeid() {
        return zbTypeid;
    }

    public void setZbTypeid(String zbTypeid) {
        this.zbTypeid = zbTypeid;
    }

    public List<Integer> getAsphaltTypeid() {
        return asphaltTypeid;
    }

    public void setAsphaltTypeid(List<Integer> asphaltTypeid) {
        this.asphaltTypeid = asphaltTypeid;
    }

    public List<Integer> getCompanyId() {
        return companyId;
    }

    public void setCompanyId(List<Integer> companyId) {
        this.companyId = companyId;
    }

    public List<Integer> getTenderId() {
        return tenderId;
    }

    public void setTenderId(List<Integer> tenderId) {
        this.tenderId = tenderId;
    }

    public List<Integer> getTestProid() {
        return testProid;
    }

    public void setTestProid(List<Integer> testProid) {
        this.testProid = testProid;
    }

    @Override
    public String getObjectName() {
        return null;
    }
}
