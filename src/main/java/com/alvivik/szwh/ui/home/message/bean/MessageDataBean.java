/*
 * One page of warning messages: total is the overall count across pages, and list holds the rows
 * of the current page.
 */
package com.alvivik.szwh.ui.home.message.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 消息分页
 */
public class MessageDataBean implements Serializable {

    private int total;
    /**
     * Nothing here defaults it to an empty list, so it stays null until set.
     */
    private List<MessageBean> list;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<MessageBean> getList() {
        return list;
    }

    public void setList(List<MessageBean> list) {
        this.list = list;
    }
}
