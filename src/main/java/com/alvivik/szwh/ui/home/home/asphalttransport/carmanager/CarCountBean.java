/*
 * Holds the summary figures shown in the header of CarManagerActivity. sportcount fills the
 * online-car count, totalcount fills the total-car count and lichengtotal fills the gxlq value.
 * All three are strings and are shown without any parsing.
 */
package com.alvivik.szwh.ui.home.home.asphalttransport.carmanager;

import com.alvivik.baselib.base.BaseBean;

public class CarCountBean extends BaseBean {
    private String lichengtotal;
    private String sportcount;
    private String totalcount;

    public String getTotalcount() {
        return totalcount;
    }

    public void setTotalcount(String totalcount) {
        this.totalcount = totalcount;
    }

    public String getLichengtotal() {
        return lichengtotal;
    }

    public void setLichengtotal(String lichengtotal) {
        this.lichengtotal = lichengtotal;
    }

    public String getSportcount() {
        return sportcount;
    }

    public void setSportcount(String sportcount) {
        this.sportcount = sportcount;
    }

    @Override
    public String getObjectName() {
        return null;
    }
}
