/*
 * Response wrapper holding a list of NotifiBean. getObjectName returns null, and setList stores
 * the given list as is, without copying it.
 */
package com.alvivik.szwh.ui.home.message.bean;

import com.alvivik.baselib.base.BaseBean;

import java.util.List;

public class NotifiListReturnBean extends BaseBean {
    @Override
    public String getObjectName() {
        return null;
    }
    private List<NotifiBean> list;

    public List<NotifiBean> getList() {
        return list;
    }

    public void setList(List<NotifiBean> notifiBeans) {
        list = notifiBeans;
    }
}
