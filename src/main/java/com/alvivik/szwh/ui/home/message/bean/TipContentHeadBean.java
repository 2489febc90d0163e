/*
 * Response wrapper whose public list holds the TipContentBean messages that the tip adapter
 * renders.
 */
package com.alvivik.szwh.ui.home.message.bean;

import com.alvivik.baselib.base.BaseBean;

import java.util.List;

public class TipContentHeadBean extends BaseBean {
    @Override
    public String getObjectName() {
        return null;
    }

    public List<TipContentBean> list;
}
