/*
 * Mutable carrier for the conditions chosen in the filter bar, one String per condition plus an
 * int page index, with plain getters and setters. Nothing here checks which fields are set or
 * whether they agree, so readers must allow for null in any String field.
 */
package com.alvivik.road.construction.lib.ui.productsbs.bean;

import java.io.Serializable;

/**
 * 筛选栏确定时发给当前页（item 0）或历史页（item 1）的条件：菜单名、标段、日期或起止日期、供应商与设备、材料类型、结构层
 */
public class EventpostBean implements Serializable {
    private String bid;
    private String cailiaoleixing;
    private String date;
    private String deviceId;
    private String enddate;
    /**
     * A primitive int, so an event whose item was never set carries 0 and goes to the current
     * page.
     */
    private int item;
    private String itemname;
    private String jiegouceng;
    /**
     * startdate and enddate are kept apart from date, and no order between them is enforced here.
     */
    private String startdate;
    private String supplierId;

    public String getBid() {
        return bid;
    }

    public String getCailiaoleixing() {
        return cailiaoleixing;
    }

    public String getDate() {
        return date;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getEnddate() {
        return enddate;
    }

    public int getItem() {
        return item;
    }

    public String getItemname() {
        return itemname;
    }

    public String getJiegouceng() {
        return jiegouceng;
    }

    public String getStartdate() {
        return startdate;
    }

    public String getSupplierId() {
        return supplierId;
    }

    public void setBid(String bid) {
        this.bid = bid;
    }

    public void setCailiaoleixing(String cailiaoleixing) {
        this.cailiaoleixing = cailiaoleixing;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setEnddate(String enddate) {
        this.enddate = enddate;
    }

    public void setItem(int item) {
        this.item = item;
    }

    public void setItemname(String itemname) {
        this.itemname = itemname;
    }

    public void setJiegouceng(String jiegouceng) {
        this.jiegouceng = jiegouceng;
    }

    public void setStartdate(String startdate) {
        this.startdate = startdate;
    }

    public void setSupplierId(String supplierId) {
        this.supplierId = supplierId;
    }
}
