/*
 * Plain data holder of ten String fields, each read and written through a matching getter and
 * setter with no checks or conversion, so any value, null included, passes through unchanged.
 */
package com.alvivik.szwh.ui.home.home.asphalttransport.query.bean;

import com.alvivik.baselib.base.BaseBean;

public class DetailDataBean extends BaseBean {
    /**
     * Every field starts as null and stays null until its setter runs.
     */
    private String companyName;
    private String companyType;
    private String zhenrudu;
    private String ruanhuadian;
    private String yandu;
    private String result;
    /**
     * The result field and the three fields ending in Result are set on their own; nothing in this
     * class derives any of them from zhenrudu, ruanhuadian or yandu.
     */
    private String ruanHuaDianResult;
    private String zhenRuDuResult;
    private String yanDuResult;
    private String localtion;

    /**
     * Returns null instead of a name, so any BaseBean code that reads getObjectName gets nothing
     * for this type.
     */
    @Override
    public String getObjectName() {
        return null;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCompanyType() {
        return companyType;
    }

    public void setCompanyType(String companyType) {
        this.companyType = companyType;
    }

    public String getZhenrudu() {
        return zhenrudu;
    }

    public void setZhenrudu(String zhenrudu) {
        this.zhenrudu = zhenrudu;
    }

    public String getRuanhuadian() {
        return ruanhuadian;
    }

    public void setRuanhuadian(String ruanhuadian) {
        this.ruanhuadian = ruanhuadian;
    }

    public String getYandu() {
        return yandu;
    }

    public void setYandu(String yandu) {
        this.yandu = yandu;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getRuanHuaDianResult() {
        return ruanHuaDianResult;
    }

    public void setRuanHuaDianResult(String ruanHuaDianResult) {
        this.ruanHuaDianResult = ruanHuaDianResult;
    }

    public String getZhenRuDuResult() {
        return zhenRuDuResult;
    }

    public void setZhenRuDuResult(String zhenRuDuResult) {
        this.zhenRuDuResult = zhenRuDuResult;
    }

    public String getYanDuResult() {
        return yanDuResult;
    }

    public void setYanDuResult(String yanDuResult) {
        this.yanDuResult = yanDuResult;
    }

    public String getLocaltion() {
        return localtion;
    }

    public void setLocaltion(String localtion) {
        this.localtion = localtion;
    }
}
