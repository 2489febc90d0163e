/*
 * Carries a single string, the chosen asphalt type name, which stays null until set; the bean
 * reports no object name of its own.
 */
package com.alvivik.szwh.ui.home.followcarreport.bean;

import com.alvivik.baselib.base.BaseBean;

/**
 * 已选的沥青类型名称
 */
public class LqtypeCheckedBean extends BaseBean {

    private String checkedName;

    public String getCheckedName() {
        return checkedName;
    }

    public void setCheckedName(String checkedName) {
        this.checkedName = checkedName;
    }

    @Override
    public String getObjectName() {
        return null;
    }
}
