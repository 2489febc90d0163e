/*
 * Pairs one report header with the list of result rows that belong to it, as two plain fields with
 * getters and setters; getObjectName returns null.
 */
package com.alvivik.szwh.ui.home.check.bean;

import com.alvivik.baselib.base.BaseBean;

import java.util.List;

public class BhDeatilBean extends BaseBean {
   private BhCheckDetailBean asphaltTestReport;
    private List<BhResuDetailBean> asphaltTestReportData;

    public BhCheckDetailBean getAsphaltTestReport() {
        return asphaltTestReport;
    }

    public void setAsphaltTestReport(BhCheckDetailBean asphaltTestReport) {
        this.asphaltTestReport = asphaltTestReport;
    }

    /**
     * May be null if never set; callers iterating the rows must check for that.
     */
    public List<BhResuDetailBean> getAsphaltTestReportData() {
        return asphaltTestReportData;
    }

    public void setAsphaltTestReportData(List<BhResuDetailBean> asphaltTestReportData) {
        this.asphaltTestReportData = asphaltTestReportData;
    }

    @Override
    public String getObjectName() {
        return null;
    }
}
