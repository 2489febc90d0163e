package com.alvivik.szwh.ui.home.home.bean;

import android.os.Bundle;

import com.alvivik.baselib.base.BaseBean;

/**
 * Pairs a module name and its two image resource ids with a target class and a Bundle of extras.
 */
public class ModuleMenuRelationBean extends BaseBean {

    /**
     * A raw Class, so nothing at compile time limits which type may be stored.
     */
    public Class jumpClazz;
    public Bundle bundle;
    public int resIdGrey;
    public String moduleName;
    public int resId;

    @Override
    public String getObjectName() {
        return null;
    }
}
