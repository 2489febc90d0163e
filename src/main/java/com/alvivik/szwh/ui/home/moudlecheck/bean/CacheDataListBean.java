/*
 * Adds to BaseLimitBean a single list of CacheDataBean items, with a plain getter and setter.
 */
package com.alvivik.szwh.ui.home.moudlecheck.bean;

import com.alvivik.szwh.base.BaseLimitBean;

import java.util.List;

public class CacheDataListBean extends BaseLimitBean {
    private List<CacheDataBean> list;

    public List<CacheDataBean> getList() {
        return list;
    }

    public void setList(List<CacheDataBean> list) {
        this.list = list;
    }
}
