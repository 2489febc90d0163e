/*
 * Base for one option in a multiple-choice list. Subclasses supply the value to submit through
 * getTarget(), and the selected flag, false until set, records whether the option is ticked.
 */
package com.alvivik.szwh.base;

import com.alvivik.baselib.base.BaseBean;

/**
 * 多选框的一项：getObjectName 为显示文字，getTarget 为提交的值，selected 为是否选中
 */
public abstract class BaseMultChoiceBean extends BaseBean {

    private boolean selected;

    public abstract String getTarget();

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
