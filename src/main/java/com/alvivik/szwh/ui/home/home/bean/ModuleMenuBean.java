package com.alvivik.szwh.ui.home.home.bean;

import com.alvivik.baselib.base.BaseBean;

/**
 * Holds a module name with two image resource ids, resId and resIdGrey.
 */
public class ModuleMenuBean extends BaseBean {

    public int resIdGrey;
    public String moduleName;
    public int resId;

    @Override
    public String getObjectName() {
        return null;
    }
}
