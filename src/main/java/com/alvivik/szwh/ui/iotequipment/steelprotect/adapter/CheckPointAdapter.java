/*
 * Fills layout_check_point rows for CheckPointBean items with the two point values and a 1-based
 * row number.
 */
package com.alvivik.szwh.ui.iotequipment.steelprotect.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.alvivik.baselib.base.BaseAdapter;
import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.iotequipment.steelprotect.bean.CheckPointBean;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;

import java.util.List;

public class CheckPointAdapter extends BaseAdapter<CheckPointBean> {
    public CheckPointAdapter(Context mContext, List<CheckPointBean> dataList) {
        super(mContext, dataList);
    }



    @Override
    protected void convert(BaseViewHolder holder, Object o, int position) {
        // The base convert runs first, then this fills the row views.
        super.convert(holder, o, position);
        final TextView tvCheckNum = holder.getView(R.id.text_check_num);
        final TextView tvCheckPointOne = holder.getView(R.id.text_check_point_one);
        final TextView tvCheckPointTwo = holder.getView(R.id.text_check_point_two);


        // The item is read from dataList by position rather than from the passed object; null or
        // empty c1 and c2 values show as empty text.
        CheckPointBean item = dataList.get(position);
        if (item != null) {
            tvCheckPointOne.setText(TextUtils.isEmpty(item.getC1()) ? "" : item.getC1());
            tvCheckPointTwo.setText(TextUtils.isEmpty(item.getC2()) ? "" : item.getC2());
        }
        // Position is 0-based, so the first row shows 1 and the tenth shows 10.
        tvCheckNum.setText((position + 1) + "");
    }

    @Override
    protected int getItemViewLayoutId(int position, Object item) {
        return R.layout.layout_check_point;
    }
}
