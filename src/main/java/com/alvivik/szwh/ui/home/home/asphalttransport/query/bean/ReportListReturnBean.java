/*
 * Wraps one page of transport reports as a list of ReportBean, which stays null until set; it
 * gives no object name.
 */
package com.alvivik.szwh.ui.home.home.asphalttransport.query.bean;

import com.alvivik.baselib.base.BaseBean;
import java.util.List;

/**
 * 运输报告的一页
 */
public class ReportListReturnBean extends BaseBean {

    private List<ReportBean> list;

    public List<ReportBean> getList() {
        return list;
    }

    public void setList(List<ReportBean> list) {
        this.list = list;
    }

    @Override
    public String getObjectName() {
        return null;
    }
}
