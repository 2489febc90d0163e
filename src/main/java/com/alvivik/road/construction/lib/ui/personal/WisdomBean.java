/*
 * Mutable item with getters and setters for a description, an image resource id and an address.
 * getObjectName returns null, so it gives BaseBean no name.
 */
package com.alvivik.road.construction.lib.ui.personal;

import com.alvivik.baselib.base.BaseBean;

/**
 * 智慧商城一项：说明、图片与地址
 */
public class WisdomBean extends BaseBean {

    private String description;
    private int resid;
    private String addressurl;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getResid() {
        return resid;
    }

    public void setResid(int resid) {
        this.resid = resid;
    }

    public String getAddressurl() {
        return addressurl;
    }

    public void setAddressurl(String addressurl) {
        this.addressurl = addressurl;
    }

    @Override
    public String getObjectName() {
        return null;
    }
}
