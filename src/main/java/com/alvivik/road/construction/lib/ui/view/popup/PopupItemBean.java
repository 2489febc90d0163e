/*
 * Adds a selection flag to list items; the filter popup clears every flag, then sets the tapped
 * item's.
 */
package com.alvivik.road.construction.lib.ui.view.popup;

import com.alvivik.baselib.base.BaseBean;

/**
 * 筛选弹窗里的一项：getObjectName 为显示的文字，isSelect 为是否选中
 */
public abstract class PopupItemBean extends BaseBean {
    private boolean isSelect;

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
