package com.alvivik.szwh.ui.home.moudlecheck.bean;

import com.alvivik.baselib.base.BaseBean;

/**
 * 可选中的一项（现场检测的检测项、测点等）。
 */
public class IsCheckedBean extends BaseBean {

    private boolean checked;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public String getObjectName() {
        return null;
    }
}
