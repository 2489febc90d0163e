/*
 * Shows each string item as it is in the tv_up field of the not-signed row layout, one name per
 * row, rather than in the paired layout of the sign adapter.
 */
package com.alvivik.szwh.ui.home.home.adapterdaily;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvivik.szwh.R;

/**
 * 已签到未签到
 */
public class RyglUnSignWeekAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public RyglUnSignWeekAdapter() {
        super(R.layout.item_daily_rygl_unsign, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, String bean) {
        helper.setText(R.id.tv_up, bean);
    }
}
