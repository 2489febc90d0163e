/*
 * A tab entry for GcwlTypeAdapter: title is shown, and isCheck, false by default, picks the
 * highlighted style.
 */
package com.alvivik.szwh.ui.home.engineering.bean;

import com.alvivik.baselib.base.BaseBean;

public class GcwlTypeBean extends BaseBean {
    public String title;
    public boolean isCheck=false;

    @Override
    public String getObjectName() {
        return null;
    }
}
