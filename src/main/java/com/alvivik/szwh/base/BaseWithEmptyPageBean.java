/*
 * Base bean that carries one flag telling the UI whether to show an empty-state page, and returns
 * null from getObjectName.
 */
package com.alvivik.szwh.base;

import com.alvivik.baselib.base.BaseBean;

/**
 * 统一控制是否显示缺省页
 */
public class BaseWithEmptyPageBean extends BaseBean {
    private boolean isShowEmpty;

    public boolean isShowEmpty() {
        return isShowEmpty;
    }

    public void setShowEmpty(boolean showEmpty) {
        isShowEmpty = showEmpty;
    }

    @Override
    public String getObjectName() {
        return null;
    }
}
