/*
 * Adds a show-empty flag, false until set, to BaseBean and returns null from getObjectName, so
 * subclasses inherit both.
 */
package com.gallelor.base;

import com.alvivik.baselib.base.BaseBean;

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
