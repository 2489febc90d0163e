/*
 * Holds one row's display strings for the communication list. count and msgcount are text rather
 * than numbers, so the adapter prints them as they are and hides the badge only when msgcount is
 * empty.
 */
package com.alvivik.road.construction.lib.ui.discussion.bean;

import com.alvivik.baselib.base.BaseBean;

/**
 * 沟通群或联系人一行
 */
public class CommuionBean extends BaseBean {

    private String commuioname;
    private String msgcount;
    private String count;

    public String getCommuioname() {
        return commuioname;
    }

    public void setCommuioname(String commuioname) {
        this.commuioname = commuioname;
    }

    public String getMsgcount() {
        return msgcount;
    }

    public void setMsgcount(String msgcount) {
        this.msgcount = msgcount;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    /**
     * Returns null, so this bean supplies no object name.
     */
    @Override
    public String getObjectName() {
        return null;
    }
}
