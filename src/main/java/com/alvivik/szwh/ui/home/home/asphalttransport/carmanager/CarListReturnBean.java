/*
 * Wraps one page of CarManagerBean rows. CarManagerActivity appends getList() to its loaded rows
 * each time a page arrives.
 */
package com.alvivik.szwh.ui.home.home.asphalttransport.carmanager;

import com.alvivik.baselib.base.BaseBean;

import java.util.List;

public class CarListReturnBean extends BaseBean{
    private List<CarManagerBean> list;

    public List<CarManagerBean> getList() {
        return list;
    }

    public void setList(List<CarManagerBean> list) {
        this.list = list;
    }

    @Override
    public String getObjectName() {
        return null;
    }
}
