/*
 * Holds a contact's name and phone as text, plus an int avatar that ContractAdapter passes
 * straight to setImageResource.
 */
package com.alvivik.road.construction.lib.ui.discussion.bean;

import com.alvivik.baselib.base.BaseBean;

/**
 * 联系人：姓名、电话、头像
 */
public class ContractBean extends BaseBean {

    private String name;
    private String phone;
    /**
     * Used as a drawable resource id. An unset bean keeps 0 here.
     */
    private int head;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getHead() {
        return head;
    }

    public void setHead(int head) {
        this.head = head;
    }

    @Override
    public String getObjectName() {
        return null;
    }
}
