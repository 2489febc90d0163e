/*
 * Renders each RyGuijiAccountBean.AccountList entry as a card with its work hours and a date taken
 * from startTime. Each entry's isSelect flag switches the card between a highlighted style and a
 * plain one. Whoever holds the list sets isSelect and then refreshes the adapter to move the
 * highlight.
 */
package com.alvivik.szwh.ui.home.personaltrajectory.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.home.personaltrajectory.bean.RyGuijiAccountBean;

public class RyGuijiDetailAdapter extends BaseQuickAdapter<RyGuijiAccountBean.AccountList, BaseViewHolder> {

    public RyGuijiDetailAdapter() {
        super(R.layout.item_ry_guiji_detail, null);
    }


    @Override
    protected void convert(BaseViewHolder helper, RyGuijiAccountBean.AccountList record) {

        ImageView ivLine = (ImageView) helper.getView(R.id.iv_line);
        LinearLayout linLayout = (LinearLayout) helper.getView(R.id.lin_layout);
        TextView tvTotalTime = (TextView) helper.getView(R.id.tv_total_time);
        TextView tvTip = (TextView) helper.getView(R.id.tv_tip);
        TextView tvDate = (TextView) helper.getView(R.id.tv_date);

        tvTotalTime.setText(TextUtils.isEmpty(record.workHours) ? "" : record.workHours);
        // Expects a non-empty startTime to have at least ten characters and shows only the first
        // ten; an empty or null value shows nothing.
        tvDate.setText(!TextUtils.isEmpty(record.startTime) ? record.startTime.substring(0, 10) : "");

        // Both branches set the line visibility, the background and all three text colours. Rows
        // are reused, so skipping any of these in one branch would leave the other style's value
        // behind.
        if (record.isSelect) {

            // When selected, iv_line is shown and all three texts use color_0F70EA.
            ivLine.setVisibility(View.VISIBLE);
            linLayout.setBackground(mContext.getResources().getDrawable(R.drawable.shape_corner10_dark_blue_2));
            tvTotalTime.setTextColor(mContext.getResources().getColor(R.color.color_0F70EA));
            tvTip.setTextColor(mContext.getResources().getColor(R.color.color_0F70EA));
            tvDate.setTextColor(mContext.getResources().getColor(R.color.color_0F70EA));
        } else {
            // When unselected, the line is removed from the layout (GONE, not INVISIBLE). The
            // total time text turns color_4A4A4A and the tip and date texts turn color_999999.
            ivLine.setVisibility(View.GONE);
            linLayout.setBackground(mContext.getResources().getDrawable(R.drawable.shape_corner10_white));
            tvTotalTime.setTextColor(mContext.getResources().getColor(R.color.color_4A4A4A));
            tvTip.setTextColor(mContext.getResources().getColor(R.color.color_999999));
            tvDate.setTextColor(mContext.getResources().getColor(R.color.color_999999));
        }


    }
}
