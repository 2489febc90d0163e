package com.alvivik.road.construction.lib.ui.query.schedule.bean;

import java.io.Serializable;

public class ReturnTotalBean implements Serializable {
    private String bname;
    private String dasphalt;
    private String dtotal;
    private String dShuini;
    private String dTotal;

    public String getBname() {
        return bname;
    }

    public String getDasphalt() {
        return dasphalt;
    }

    public String getDtotal() {
        return dtotal;
    }

    public String getdShuini() {
        return dShuini;
    }

    public String getdTotal() {
        return dTotal;
    }
}
