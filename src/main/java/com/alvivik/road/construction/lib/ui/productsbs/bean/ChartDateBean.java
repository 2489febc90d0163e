/*
 * Groups four parallel series, cycleList, sbsList, tempList and totalList, each a list of small
 * beans that pair a date string with one string value. There are only getters, so the lists stay
 * null unless filled from outside these methods, and callers should check for null before
 * iterating. Every value is a String, so any numeric parsing is left to the reader.
 */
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

    /**
     * It has the same date-plus-value shape as SbsListBean, TempListBean and TotalListBean; only
     * the value field's name differs.
     */
    public static class CycleListBean implements Serializable {
        private String cycle;
        private String date;

        public String getCycle() {
            return cycle;
        }

        public String getDate() {
            return date;
        }
    }

    public static class SbsListBean implements Serializable {
        private String date;
        private String sbs;

        public String getDate() {
            return date;
        }

        public String getSbs() {
            return sbs;
        }
    }

    public static class TempListBean implements Serializable {
        private String date;
        private String temp;

        public String getDate() {
            return date;
        }

        public String getTemp() {
            return temp;
        }
    }

    public static class TotalListBean implements Serializable {
        private String date;
        private String total;

        public String getDate() {
            return date;
        }

        public String getTotal() {
            return total;
        }
    }
}
