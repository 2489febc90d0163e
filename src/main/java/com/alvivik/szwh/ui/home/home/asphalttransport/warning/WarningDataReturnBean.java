/*
 * Generic page wrapper: the caller fixes T, so one class carries either kind of warning row
 * without casts, and the list stays null until set.
 */
package com.alvivik.szwh.ui.home.home.asphalttransport.warning;

import com.alvivik.baselib.base.BaseBean;

import java.util.List;

/**
 * 预警列表的一页，list 为运输预警或报告预警
 */
public class WarningDataReturnBean<T> extends BaseBean {

    private List<T> list;

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }

    @Override
    public String getObjectName() {
        return null;
    }
}
