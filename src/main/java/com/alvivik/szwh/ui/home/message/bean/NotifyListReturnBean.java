/*
 * Response wrapper carrying a list of NotifyBean items, the item type that NotifyListAdapter
 * binds; the list is exposed through a plain getter and setter.
 */
package com.alvivik.szwh.ui.home.message.bean;

import com.alvivik.baselib.base.BaseBean;

import java.util.List;

public class NotifyListReturnBean extends BaseBean {
    @Override
    public String getObjectName() {
        return null;
    }

    private List<NotifyBean> list;

    public List<NotifyBean> getList() {
        return list;
    }

    public void setList(List<NotifyBean> list) {
        this.list = list;
    }
}
