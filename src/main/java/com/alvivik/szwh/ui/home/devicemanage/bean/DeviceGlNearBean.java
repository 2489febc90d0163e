/*
 * One selectable option for DeviceGlNearAdapter: title is displayed and isSelect drives the
 * highlight.
 */
package com.alvivik.szwh.ui.home.devicemanage.bean;

import com.alvivik.baselib.base.BaseBean;

public class DeviceGlNearBean extends BaseBean {
    public boolean isSelect = false;
    public String title;
    public String content;

    @Override
    public String getObjectName() {
        return null;
    }
}
