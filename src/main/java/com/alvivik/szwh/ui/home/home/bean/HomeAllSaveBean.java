package com.alvivik.szwh.ui.home.home.bean;

import com.alvivik.baselib.base.BaseBean;

import java.util.List;

/**
 * Groups four lists of HomeAllMenuBean, kept and cancelled entries for both the saved items and
 * the user's own menu, so they can be passed around as one object.
 */
public class HomeAllSaveBean extends BaseBean {

    public List<HomeAllMenuBean> saveList;
    public List<HomeAllMenuBean> myListCancel;
    public List<HomeAllMenuBean> myList;
    public List<HomeAllMenuBean> myMenuCancel;

    @Override
    public String getObjectName() {
        return null;
    }


}
