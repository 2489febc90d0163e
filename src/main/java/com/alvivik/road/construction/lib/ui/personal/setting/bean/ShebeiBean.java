/*
 * Holds a device id and a device name as strings.
 */
package com.alvivik.road.construction.lib.ui.personal.setting.bean;

import com.alvivik.baselib.base.BaseBean;

/**
 * 水稳拌和设备
 */
public class ShebeiBean extends BaseBean {

    private String shebeiid;
    private String shebeiname;

    public String getShebeiid() {
        return shebeiid;
    }

    public void setShebeiid(String shebeiid) {
        this.shebeiid = shebeiid;
    }

    public String getShebeiname() {
        return shebeiname;
    }

    public void setShebeiname(String shebeiname) {
        this.shebeiname = shebeiname;
    }

    @Override
    public String getObjectName() {
        // Returns shebeiname, so the device is labelled by its name, or by null when the name is
        // unset.
        return shebeiname;
    }
}
