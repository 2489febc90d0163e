/*
 * Holds one account-flow record as plain string fields with getters and setters and no logic of
 * its own. SpecialAdapter reads its tender name, flow time, flow type and formatted flow amount to
 * build a list row. The other fields are carried here but not read by that adapter.
 */
package com.alvivik.szwh.ui.home.labormanager.bean;

import com.gallelor.base.BaseWithEmptyPageBean;

public class SpecialBean extends BaseWithEmptyPageBean {

    private String projectId;
    private String id;
    private String balance;
    private String tenderId;
    private String tenderName;
    /**
     * Compared as text by SpecialAdapter: 1 shows a plus sign, 2 shows a minus sign, and any other
     * value shows no sign.
     */
    private String flowType;
    private String flowTime;
    /**
     * Display form of the amount, printed after the sign prefix; flowMoney is held alongside it
     * and is not read by SpecialAdapter.
     */
    private String flowMoneyStr;
    private String laborAccountId;
    private String flowMoney;


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getTenderId() {
        return tenderId;
    }

    public void setTenderId(String tenderId) {
        this.tenderId = tenderId;
    }

    public String getTenderName() {
        return tenderName;
    }

    public void setTenderName(String tenderName) {
        this.tenderName = tenderName;
    }

    public String getLaborAccountId() {
        return laborAccountId;
    }

    public void setLaborAccountId(String laborAccountId) {
        this.laborAccountId = laborAccountId;
    }

    public String getFlowType() {
        return flowType;
    }

    public void setFlowType(String flowType) {
        this.flowType = flowType;
    }

    public String getFlowMoney() {
        return flowMoney;
    }

    public void setFlowMoney(String flowMoney) {
        this.flowMoney = flowMoney;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getFlowTime() {
        return flowTime;
    }

    public void setFlowTime(String flowTime) {
        this.flowTime = flowTime;
    }

    public String getFlowMoneyStr() {
        return flowMoneyStr;
    }

    public void setFlowMoneyStr(String flowMoneyStr) {
        this.flowMoneyStr = flowMoneyStr;
    }

    /**
     * Returns null for every record; no name is derived from the fields.
     */
    @Override
    public String getObjectName() {
        return null;
    }



}
