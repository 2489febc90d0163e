/*
 * Wraps one page of weekly reports: the records list plus three int counters total, current and
 * pages, all with getters and setters. The nested RecordsBean holds one report's biaoduanid,
 * biaoduanname, starttime, endtime, module and score, all strings. WeekReportAdapter shows module,
 * biaoduanname, starttime, endtime and score. Unset counters read 0 and an unset records list is
 * null, so a reader must check records before iterating.
 */
package com.alvivik.road.construction.lib.ui.query.quality.bean;

import com.alvivik.baselib.base.BaseBean;
import com.alvivik.road.construction.lib.base.BaseWithEmptyBean;
import java.util.List;

/**
 * 周报分页返回（app/projectWeekScore/getWeekReportList）
 */
public class WeekReportReturnBean extends BaseBean {

    /**
     * Null until setRecords is called; a page with no reports may hold either null or an empty
     * list, so check for both.
     */
    private List<RecordsBean> records;
    /**
     * The three counters are primitives, so a missing value reads as 0 rather than null.
     */
    private int total;
    private int current;
    private int pages;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    /**
     * 周报一条
     */
    public static class RecordsBean extends BaseWithEmptyBean {
        private String biaoduanid;
        private String biaoduanname;
        private String starttime;
        private String endtime;
        private String module;
        /**
         * Kept as a String and shown unchanged by WeekReportAdapter.
         */
        private String score;

        public String getBiaoduanid() {
            return biaoduanid;
        }

        public void setBiaoduanid(String biaoduanid) {
            this.biaoduanid = biaoduanid;
        }

        public String getBiaoduanname() {
            return biaoduanname;
        }

        public void setBiaoduanname(String biaoduanname) {
            this.biaoduanname = biaoduanname;
        }

        public String getStarttime() {
            return starttime;
        }

        public void setStarttime(String starttime) {
            this.starttime = starttime;
        }

        public String getEndtime() {
            return endtime;
        }

        public void setEndtime(String endtime) {
            this.endtime = endtime;
        }

        public String getModule() {
            return module;
        }

        public void setModule(String module) {
            this.module = module;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }
    }

    /**
     * Returns null, as do the getObjectName overrides in QueryReportParamBean and DataCenterBean.
     */
    @Override
    public String getObjectName() {
        return null;
    }
}
