package com.alvivik.road.construction.lib.ui.productsbs.bean;

import java.io.Serializable;
import java.util.List;

public class LqDayAnalyseBean implements Serializable {
    private List<Object> bhzLisst;
    private List<Object> supplierList;

    public List<Object> getBhzLisst() {
        return bhzLisst;
    }

    public List<Object> getSupplierList() {
        return supplierList;
    }
}
