/*
 * Base for list items that carries the flag marking a placeholder row.
 */
package com.alvivik.road.construction.lib.base;

import com.alvivik.baselib.base.BaseBean;

/**
 * 列表项的基类：isShowEmpty 为 true 的项由 BaseWithEmptyAdapter 画成缺省页
 */
public class BaseWithEmptyBean extends BaseBean {
    /**
     * Defaults to false, so ordinary items are never drawn as the placeholder.
     */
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
