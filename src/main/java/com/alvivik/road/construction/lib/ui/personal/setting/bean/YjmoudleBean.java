/*
 * Holds an id, a moudlename and a state string for one warning module.
 */
package com.alvivik.road.construction.lib.ui.personal.setting.bean;

import com.alvivik.baselib.base.BaseBean;

/**
 * 项目的预警模块及开关
 */
public class YjmoudleBean extends BaseBean {

    private String id;
    private String moudlename;
    /**
     * Plain text; the bean does not decide which value means on or off.
     */
    private String state;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMoudlename() {
        return moudlename;
    }

    public void setMoudlename(String moudlename) {
        this.moudlename = moudlename;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    @Override
    public String getObjectName() {
        // Returns null rather than moudlename.
        return null;
    }
}
