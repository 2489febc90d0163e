/*
 * Renders the tender tabs of a daily report detail from DailyReportDetailBean items, showing each
 * tenderName in the title layout and colouring the tab by the item's isCheck flag.
 */
package com.alvivik.szwh.ui.home.home.adapterdaily;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.home.home.bean.DailyReportDetailBean;

public class DailyRyglTitleAdapter extends BaseQuickAdapter<DailyReportDetailBean, BaseViewHolder> {
    public DailyRyglTitleAdapter() {
        super(R.layout.item_daily_rygl_title, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, DailyReportDetailBean bean) {
        TextView tvTitle = helper.getView(R.id.tv_title);
        // iv_title acts as the underline strip: it takes the same text, and its background
        // switches to the highlight colour when isCheck is true and to white otherwise, while
        // tv_title switches between highlight and grey text.
        TextView ivTitle = helper.getView(R.id.iv_title);
        tvTitle.setText(TextUtils.isEmpty(bean.tenderName) ? "" : bean.tenderName);
        ivTitle.setText(!TextUtils.isEmpty(bean.tenderName) ? bean.tenderName : "");
        if (bean.isCheck) {
            tvTitle.setTextColor(mContext.getResources().getColor(R.color.color_25A2FE));
            ivTitle.setBackgroundColor(mContext.getResources().getColor(R.color.color_25A2FE));
        } else {
            tvTitle.setTextColor(mContext.getResources().getColor(R.color.color_A5A5A5));
            ivTitle.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }
    }
}
