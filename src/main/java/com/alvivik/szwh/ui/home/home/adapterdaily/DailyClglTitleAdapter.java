/*
 * Renders a row of title tabs from DailyClglTitleBean items, using the same title layout as the
 * personnel tabs; each item's isCheck flag alone decides whether the tab is drawn in the selected
 * or unselected colours.
 */
package com.alvivik.szwh.ui.home.home.adapterdaily;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.home.home.bean.DailyClglTitleBean;

public class DailyClglTitleAdapter extends BaseQuickAdapter<DailyClglTitleBean, BaseViewHolder> {
    public DailyClglTitleAdapter() {
        super(R.layout.item_daily_rygl_title, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, DailyClglTitleBean bean) {
        TextView tvTitle = helper.getView(R.id.tv_title);
        // iv_title is a TextView used as an indicator strip; it gets the same text as the title,
        // and its background colour, highlight blue or white, is what marks the selection.
        TextView ivTitle = helper.getView(R.id.iv_title);
        tvTitle.setText(TextUtils.isEmpty(bean.name) ? "" : bean.name);
        ivTitle.setText(!TextUtils.isEmpty(bean.name) ? bean.name : "");
        if (bean.isCheck) {
            tvTitle.setTextColor(mContext.getResources().getColor(R.color.color_25A2FE));
            ivTitle.setBackgroundColor(mContext.getResources().getColor(R.color.color_25A2FE));
        } else {
            tvTitle.setTextColor(mContext.getResources().getColor(R.color.color_A5A5A5));
            ivTitle.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }
    }
}
