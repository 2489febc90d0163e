/*
 * Data bean of strings, two ints and a boolean, with only getters and setters and no logic. It
 * extends BaseWithEmptyPageBean, so it also carries that show-empty flag. It has no getObjectName
 * override of its own and inherits the one that returns null.
 */
package com.gallelor.bean;

import com.gallelor.base.BaseWithEmptyPageBean;

public class BmiBean extends BaseWithEmptyPageBean {

    private String supplierName;
    /**
     * An int, so it reads 0 until set, whereas the String fields stay null.
     */
    private int testCount;
    /**
     * Kept as a String, so no numeric parsing or rounding happens in this bean.
     */
    private String amount;
    /**
     * createTimeString and createTime are separate fields, and setting one never changes the
     * other.
     */
    private String createTimeString;
    private String code;
    private String purpose;
    private String createUserPhone;
    private String specification;
    private String resourceName;
    private String sectionId;
    private String reportType;
    private String resourceCode;
    private String createTime;
    private String id;
    /**
     * A plain int with no range check here. It reads 0 until set.
     */
    private int chooseFlag;
    private String sectionShortName;
    /**
     * Stored independently of any project held elsewhere. No accessor compares it with
     * ReboundDeviceInit's projectId.
     */
    private String projectId;
    /**
     * The accessors are isChecked and setChecked, so the setter name drops the "is" prefix. The
     * flag starts as false.
     */
    private boolean isChecked;

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public int getTestCount() {
        return testCount;
    }

    public void setTestCount(int testCount) {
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

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
