/*
 * Holds one record shown by BmiReportAdapter: mostly string fields with plain getters and setters,
 * plus an int chooseFlag and a boolean isChecked that drive the row's badge and checkbox. The
 * adapter reads only supplierName, createTimeString, createUserPhone, purpose, chooseFlag and
 * isChecked; the other fields are just stored and returned.
 */
package com.alvivik.szwh.ui.iotequipment.steelprotect.bean;

import com.gallelor.base.BaseWithEmptyPageBean;

public class BmiBean extends BaseWithEmptyPageBean {
    private String supplierName;
    private String testCount;//测试次数
    private String amount;
    private String createTimeString;//创建时间
    private String code;
    private String purpose;
    private String createUserPhone;
    private String specification;
    private String resourceName;
    private String sectionId;
    private String reportType;
    private String resourceCode;
    /**
     * Stored apart from createTimeString; the adapter shows createTimeString, not this value.
     */
    private String createTime;
    private String id;
    /**
     * Defaults to 0, which the adapter shows as not chosen; only 1 shows as chosen.
     */
    private int chooseFlag;
    private String sectionShortName;
    private String projectId;
    /**
     * Defaults to false, so a new bean shows the unchecked icon; the adapter reads it but never
     * sets it.
     */
    private boolean isChecked;

    /**
     * Null or empty supplier names show as empty text in the row.
     */
    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public String getTestCount() {
        return testCount;
    }

    public void setTestCount(String testCount) {
        this.testCount = testCount;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCreateTimeString() {
        return createTimeString;
    }

    public void setCreateTimeString(String createTimeString) {
        this.createTimeString = createTimeString;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getPurpose() {
        return purpose;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }

    public String getCreateUserPhone() {
        return createUserPhone;
    }

    public void setCreateUserPhone(String createUserPhone) {
        this.createUserPhone = createUserPhone;
    }

    public String getSpecification() {
        return specification;
    }

    public void setSpecification(String specification) {
        this.specification = specification;
    }

    public String getResourceName() {
        return resourceName;
    }

    public void setResourceName(String resourceName) {
        this.resourceName = resourceName;
    }

    public String getSectionId() {
        return sectionId;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    public String getReportType() {
        return reportType;
    }

    public void setReportType(String reportType) {
        this.reportType = reportType;
    }

    public String getResourceCode() {
        return resourceCode;
    }

    public void setResourceCode(String resourceCode) {
        this.resourceCode = resourceCode;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * BmiReportAdapter compares this against 1; no other value has its own meaning there.
     */
    public int getChooseFlag() {
        return chooseFlag;
    }

    public void setChooseFlag(int chooseFlag) {
        this.chooseFlag = chooseFlag;
    }

    public String getSectionShortName() {
        return sectionShortName;
    }

    public void setSectionShortName(String sectionShortName) {
        this.sectionShortName = sectionShortName;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    /**
     * Returns the flag behind the checkbox icon; after a change through setChecked the row shows
     * the new icon only once it is rebound.
     */
    public boolean isChecked() {
        return isChecked;
    }

    /**
     * Only stores the flag; nothing here refreshes the list.
     */
    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
