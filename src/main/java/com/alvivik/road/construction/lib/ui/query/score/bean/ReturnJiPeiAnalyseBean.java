/*
 * One gradation point: a sieve label and its passing value, both strings, so numeric ordering or
 * plotting needs parsing first.
 */
package com.alvivik.road.construction.lib.ui.query.score.bean;

import com.alvivik.baselib.base.BaseBean;

/**
 * 级配分析一点：筛孔与通过率
 */
public class ReturnJiPeiAnalyseBean extends BaseBean {

    private String sieve;
    private String value;

    public String getSieve() {
        return sieve;
    }

    public void setSieve(String sieve) {
        this.sieve = sieve;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String getObjectName() {
        return null;
    }
}
