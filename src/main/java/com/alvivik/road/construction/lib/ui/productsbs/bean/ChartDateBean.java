package com.alvivik.road.construction.lib.ui.productsbs.bean;

import java.io.Serializable;
import java.util.List;

public class ChartDateBean implements Serializable {
    private List<CycleListBean> cycleList;
    private List<SbsListBean> sbsList;
    private List<TempListBean> tempList;
    private List<TotalListBean> totalList;

    public List<CycleListBean> getCycleList() {
        return cycleList;
    }

    public List<SbsListBean> getSbsList() {
        return sbsList;
    }

    public List<TempListBean> getTempList() {
        return tempList;
    }

    public List<TotalListBean> getTotalList() {
        return totalList;
    }

    public static class CycleListBean implements Serializable {
    }

    public static class SbsListBean implements Serializable {
    }

    public static class TempListBean implements Serializable {
    }

    public static class TotalListBean implements Serializable {
    }
}
