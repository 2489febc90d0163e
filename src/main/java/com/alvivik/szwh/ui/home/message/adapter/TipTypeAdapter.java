/*
 * Draws SafetyWarnBean entries as selectable tabs in item_msg_tip_type. Each tab shows its
 * dicValue, and its text color and background come from the bean's check flag.
 */
package com.alvivik.szwh.ui.home.message.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.home.message.bean.SafetyWarnBean;

public class TipTypeAdapter extends BaseQuickAdapter<SafetyWarnBean, BaseViewHolder> {

    public TipTypeAdapter() {
        super(R.layout.item_msg_tip_type, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, SafetyWarnBean item) {
        TextView tv_tab_item = helper.getView(R.id.tv);
        ImageView iv_point = helper.getView(R.id.iv_point);
        tv_tab_item.setText(TextUtils.isEmpty(item.getDicValue()) ? "" : item.getDicValue());
        // Both branches set the text color and the background, so a recycled tab never keeps the
        // other state's style. The selection is held in each bean's check flag, not in the
        // adapter.
        if (item.isCheck()) {
            tv_tab_item.setTextColor(mContext.getResources().getColor(R.color.color_4A4A4A));
            tv_tab_item.setBackground(mContext.getResources().getDrawable(R.drawable.shape_main_color_checked));
        } else {
            tv_tab_item.setTextColor(mContext.getResources().getColor(R.color.color_A5A5A5));
            tv_tab_item.setBackground(mContext.getResources().getDrawable(R.drawable.shape_uncheck_white));
        }
    }

}
