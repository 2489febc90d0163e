/*
 * A BaseBean whose getObjectName returns null for every instance.
 */
package com.alvivik.szwh.ui.home.home.monitor.bean;

import com.alvivik.baselib.base.BaseBean;

public class FilterBean extends BaseBean {
    @Override
    public String getObjectName() {
        return null;
    }
}
