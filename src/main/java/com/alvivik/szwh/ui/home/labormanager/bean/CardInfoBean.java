/*
 * Keeps the three account values as plain strings, with no parsing or validation done here.
 */
package com.alvivik.szwh.ui.home.labormanager.bean;

import java.io.Serializable;

/**
 * 专用账户：开户银行、银行账号和余额。
 */
public class CardInfoBean implements Serializable {

    private String openBankName;
    private String bankAccount;
    /**
     * The balance is text, so any arithmetic first needs parsing, for example with new BigDecimal,
     * which throws on a null or non-numeric value.
     */
    private String balanceStr;

    public String getOpenBankName() {
        return openBankName;
    }

    public void setOpenBankName(String openBankName) {
        this.openBankName = openBankName;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public String getBalanceStr() {
        return balanceStr;
    }

    public void setBalanceStr(String balanceStr) {
        this.balanceStr = balanceStr;
    }
}
