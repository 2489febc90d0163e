/*
 * Holds two strings, a total amount and a time, with no parsing, so the total must be converted
 * before any sum or comparison.
 */
package com.alvivik.szwh.ui.home.labormanager.bean;

import java.io.Serializable;

/**
 * 工资发放累计：累计发放金额和最近发放时间。
 */
public class LaborBean implements Serializable {

    private String totalMoney;
    private String lastGrantTime;

    public String getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }

    public String getLastGrantTime() {
        return lastGrantTime;
    }

    public void setLastGrantTime(String lastGrantTime) {
        this.lastGrantTime = lastGrantTime;
    }
}
