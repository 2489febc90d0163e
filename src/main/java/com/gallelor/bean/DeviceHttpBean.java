package com.gallelor.bean;

import com.alvivik.baselib.base.BaseBean;

/**
 * A machine offered in the multiple-choice device dialog; select is the tick kept on screen.
 */
public class DeviceHttpBean extends BaseBean {

    private String id;
    private String machineName;
    private boolean select;

    public String getId() {
        return id;
    }

    public String getMachineName() {
        return machineName;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    @Override
    public String getObjectName() {
        return machineName;
    }
}
