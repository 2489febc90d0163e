/*
 * One row shape shared by several lists, so only the fields a given response fills are set and the
 * rest stay null. A reader must pick the fields that match its list: payroll rows use batch,
 * tender, job, times, pay amounts, name, id number and attendance, while stock rows use the goods,
 * type, stock number and unit fields.
 */
package com.alvivik.szwh.ui.home.labormanager.bean;

import com.gallelor.base.BaseWithEmptyPageBean;

/**
 * 工资发放记录、发放名单中的一人，也是仓库库存的一行（物资名称、规格、类别、库存数量和单位）。
 */
public class LaborMoneyBean extends BaseWithEmptyPageBean {

    /**
     * id is the only key shared by all row kinds; the class defines no equals, so two rows with
     * the same id are still distinct objects.
     */
    private String id;
    private String batchNumber;
    private String tenderName;
    private String jobName;
    /**
     * grantTime and salaryTime are separate raw strings, and this class does not parse or compare
     * them.
     */
    private String grantTime;
    private String salaryTime;
    /**
     * Pay amounts are text; real and gross pay are stored separately, and neither is derived from
     * the other here.
     */
    private String realPaySalaryStr;
    private String grossPaySalaryStr;
    private String name;
    private String idNumber;
    /**
     * attendanceDay is text, so it must be parsed before any sum over people.
     */
    private String attendanceDay;
    private String goodsName;
    private String goodsSpecificatins;
    private String typeName;
    /**
     * The stock count and its unit are separate strings; a display must join them itself, for
     * example "12" and "t" into "12 t". Comparing counts as strings misorders them, since
     * "10".compareTo("9") is negative.
     */
    private String stockNumber;
    private String stockUnit;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBatchNumber() {
        return batchNumber;
    }

    public void setBatchNumber(String batchNumber) {
        this.batchNumber = batchNumber;
    }

    public String getTenderName() {
        return tenderName;
    }

    public void setTenderName(String tenderName) {
        this.tenderName = tenderName;
    }

    public String getJobName() {
        return jobName;
    }

    public void setJobName(String jobName) {
        this.jobName = jobName;
    }

    public String getGrantTime() {
        return grantTime;
    }

    public void setGrantTime(String grantTime) {
        this.grantTime = grantTime;
    }

    public String getSalaryTime() {
        return salaryTime;
    }

    public void setSalaryTime(String salaryTime) {
        this.salaryTime = salaryTime;
    }

    public String getRealPaySalaryStr() {
        return realPaySalaryStr;
    }

    public void setRealPaySalaryStr(String realPaySalaryStr) {
        this.realPaySalaryStr = realPaySalaryStr;
    }

    public String getGrossPaySalaryStr() {
        return grossPaySalaryStr;
    }

    public void setGrossPaySalaryStr(String grossPaySalaryStr) {
        this.grossPaySalaryStr = grossPaySalaryStr;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public String getAttendanceDay() {
        return attendanceDay;
    }

    public void setAttendanceDay(String attendanceDay) {
        this.attendanceDay = attendanceDay;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsSpecificatins() {
        return goodsSpecificatins;
    }

    public void setGoodsSpecificatins(String goodsSpecificatins) {
        this.goodsSpecificatins = goodsSpecificatins;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getStockNumber() {
        return stockNumber;
    }

    public void setStockNumber(String stockNumber) {
        this.stockNumber = stockNumber;
    }

    public String getStockUnit() {
        return stockUnit;
    }

    public void setStockUnit(String stockUnit) {
        this.stockUnit = stockUnit;
    }
}
