/*
 * Holds the id and name of a device used as a warning filter entry; getObjectName returns null
 * rather than the name.
 */
package com.alvivik.road.construction.lib.ui.warning.bean;

import com.alvivik.baselib.base.BaseBean;

/**
 * 预警筛选项：沥青/水稳拌和设备
 */
public class LqSwShebeiBean extends BaseBean {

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
        return null;
    }
}
