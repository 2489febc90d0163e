/*
 * Wraps the detail response as two lists, reports and DetailDataBean rows, and either list is null
 * when the response leaves it out.
 */
package com.alvivik.szwh.ui.home.home.asphalttransport.query.bean;

import com.alvivik.baselib.base.BaseBean;
import java.util.List;

/**
 * 运输报告详情：reportlist 的第一条为报告，dataList 为出厂与到场的比对数据
 */
public class ReportDetailReturnBean extends BaseBean {

    /**
     * A reader taking the first report must check for null and for an empty list first, since
     * get(0) fails on either.
     */
    private List<ReportBean> reportlist;
    private List<DetailDataBean> dataList;

    public List<ReportBean> getReportlist() {
        return reportlist;
    }

    public void setReportlist(List<ReportBean> reportlist) {
        this.reportlist = reportlist;
    }

    public List<DetailDataBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DetailDataBean> dataList) {
        this.dataList = dataList;
    }

    @Override
    public String getObjectName() {
        return null;
    }
}
