package com.alvivik.szwh.ui.home.check.bean;

import com.gallelor.base.BaseWithEmptyPageBean;
import java.io.Serializable;
import java.util.List;

/**
 * 拌和站检测记录分页
 */
public class BhDataBean implements Serializable {

    private int totalCount;
    private List<ListBean> list;

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * 一条检测记录
     */
    public static class ListBean extends BaseWithEmptyPageBean {
    }
}
