/*
 * One section's output row, holding the section name and two pairs of string amounts, one pair for
 * each module. Amounts are text and must be parsed before charting.
 */
package com.alvivik.road.construction.lib.ui.query.schedule.bean;

import com.alvivik.baselib.base.BaseBean;

/**
 * 各标段产量：沥青混合料读 dtotal/dasphalt，水稳读 dTotal/dShuini
 */
public class ReturnTotalBean extends BaseBean {

    private String bname;
    /**
     * dtotal and dTotal are separate fields whose names differ only in letter case, as do their
     * accessors getDtotal and getdTotal, so pick the pair that matches the module.
     */
    private String dtotal;
    private String dasphalt;
    /**
     * Lower-case d followed by a capital, matching the accessor getdTotal; keep this spelling
     * apart from dtotal.
     */
    private String dTotal;
    private String dShuini;

    public String getBname() {
        return bname;
    }

    public void setBname(String bname) {
        this.bname = bname;
    }

    public String getDtotal() {
        return dtotal;
    }

    public void setDtotal(String dtotal) {
        this.dtotal = dtotal;
    }

    public String getDasphalt() {
        return dasphalt;
    }

    public void setDasphalt(String dasphalt) {
        this.dasphalt = dasphalt;
    }

    public String getdTotal() {
        return dTotal;
    }

    public void setdTotal(String dTotal) {
        this.dTotal = dTotal;
    }

    public String getdShuini() {
        return dShuini;
    }

    public void setdShuini(String dShuini) {
        this.dShuini = dShuini;
    }

    @Override
    public String getObjectName() {
        return null;
    }
}
