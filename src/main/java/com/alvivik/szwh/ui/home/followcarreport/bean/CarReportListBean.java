/*
 * Wraps one page of follow-car report results as a list of CarReportBean; the list stays null
 * until setList is called.
 */
package com.alvivik.szwh.ui.home.followcarreport.bean;

import com.alvivik.baselib.base.BaseBean;
import java.util.List;

/**
 * 随车报告的一页
 */
public class CarReportListBean extends BaseBean {

    private List<CarReportBean> list;

    public List<CarReportBean> getList() {
        return list;
    }

    public void setList(List<CarReportBean> list) {
        this.list = list;
    }

    @Override
    public String getObjectName() {
        return null;
    }
}
