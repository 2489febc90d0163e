/*
 * Lays out signed-in or not-signed-in names as rows of two, reading them from
 * DailyDetailActivity's static lists rather than from the adapter's own items. type picks the list
 * and must be set before binding; row p shows a name from the first half on top and one from the
 * second half below, and rows past the first half are hidden.
 */
package com.alvivik.szwh.ui.home.home.adapterdaily;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.home.home.daily.DailyDetailActivity;

import java.util.List;

/**
 * 已签到未签到
 */
public class RyglSignAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * "0" selects signList; any other value selects unSignList.
     */
    private String type;

    public RyglSignAdapter() {
        super(R.layout.item_daily_rygl_sign, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, String bean) {
        TextView tvUp = helper.getView(R.id.tv_up);
        TextView tvDown = helper.getView(R.id.tv_down);
        LinearLayout linLayout = helper.getView(R.id.lin_layout);
        // Rows are reused, so all three views are made visible again before the position decides
        // what to hide.
        tvUp.setVisibility(View.VISIBLE);
        tvDown.setVisibility(View.VISIBLE);
        linLayout.setVisibility(View.VISIBLE);
        List<String> names;
        if (type.equals("0")) {
            names = DailyDetailActivity.signList;
        } else {
            names = DailyDetailActivity.unSignList;
        }
        int size = names.size();
        int index = names.size() / 2;
        if (size > 0) {
            int position = helper.getAdapterPosition();
            // Even count, e.g. 6 names: index is 3, rows 0 to 2 pair name p with name p+3, and
            // rows from 3 on are hidden.
            if (size % 2 == 0) {
                if (helper.getAdapterPosition() < index) {
                    tvUp.setText(TextUtils.isEmpty(names.get(position)) ? "张三" : names.get(position));
                    tvDown.setText(TextUtils.isEmpty(names.get(position + index)) ? "李四" : names.get(position + index));
                } else {
                    linLayout.setVisibility(View.GONE);
                }
            } else {
                // 奇数个时上排多一个，下排从 index + 1 开始
                if (helper.getAdapterPosition() <= index) {
                    tvUp.setText(TextUtils.isEmpty(names.get(position)) ? "王五" : names.get(position));
                    // For 5 names index is 2, so row 2 shows only name 2 on top, while rows 0 and
                    // 1 pair name p with name p+3 and later rows are hidden.
                    if (helper.getAdapterPosition() == index) {
                        tvDown.setVisibility(View.GONE);
                    } else {
                        tvDown.setText(TextUtils.isEmpty(names.get(position + index + 1)) ? "赵六" : names.get(position + index + 1));
                    }
                } else {
                    linLayout.setVisibility(View.GONE);
                }
            }

        }
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
