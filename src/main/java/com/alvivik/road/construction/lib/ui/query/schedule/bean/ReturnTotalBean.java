package com.alvivik.road.construction.lib.ui.query.schedule.bean;

import com.alvivik.baselib.base.BaseBean;

/**
 * 各标段产量：沥青混合料读 dtotal/dasphalt，水稳读 dTotal/dShuini
 */
public class ReturnTotalBean extends BaseBean {

    private String bname;
    private double dtotal;
    private double dasphalt;
    private double dTotal;
    private double dShuini;

    public String getBname() {
        return bname;
    }

    public void setBname(String bname) {
        this.bname = bname;
    }

    public double getDtotal() {
        return dtotal;
    }

    public void setDtotal(double dtotal) {
        this.dtotal = dtotal;
    }

    public double getDasphalt() {
        return dasphalt;
    }

    public void setDasphalt(double dasphalt) {
        this.dasphalt = dasphalt;
    }

    public double getdTotal() {
        return dTotal;
    }

    public void setdTotal(double dTotal) {
        this.dTotal = dTotal;
    }

    public double getdShuini() {
        return dShuini;
    }

    public void setdShuini(double dShuini) {
        this.dShuini = dShuini;
    }

    @Override
    public String getObjectName() {
        return null;
    }
}
