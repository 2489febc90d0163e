/*
 * Holds one child row: a value, a title, a hilt title, a K and an M stake string, and a flag for
 * showing the add button. AddHeadBean.setChildBeans overwrites each child's title with its head's
 * title; everything else is plain getters and setters.
 */
package com.alvivik.szwh.ui.home.processinspection.bean;

import com.alvivik.baselib.base.BaseBean;

public class AddChildBean extends BaseBean {
    private String value;//值
    private boolean isShowAdd;//是否显示子布局添加按钮
    private String title;//标题
    private String kStakeNo;//k
    private String mStakeNo;//m
    private String hiltTitle;//子布局子标题

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isShowAdd() {
        return isShowAdd;
    }

    /**
     * The field is named isShowAdd, but its accessors follow the usual bean naming for a boolean:
     * isShowAdd and setShowAdd.
     */
    public void setShowAdd(boolean showAdd) {
        isShowAdd = showAdd;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getHiltTitle() {
        return hiltTitle;
    }

    public void setHiltTitle(String hiltTitle) {
        this.hiltTitle = hiltTitle;
    }

    public String getKStakeNo() {
        return kStakeNo;
    }

    public void setKStakeNo(String kStakeNo) {
        this.kStakeNo = kStakeNo;
    }

    public String getMStakeNo() {
        return mStakeNo;
    }

    public void setMStakeNo(String mStakeNo) {
        this.mStakeNo = mStakeNo;
    }

    /**
     * Always returns null, as the other beans in this package do.
     */
    @Override
    public String getObjectName() {
        return null;
    }
}
