/*
 * Binds each WarningRecordBean to a road_item_warning_record row that shows its content and its
 * alert time.
 */
package com.alvivik.road.construction.lib.ui.query.warning.adapter;

import android.content.Context;

import com.alvivik.baselib.base.BaseAdapter;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.query.warning.bean.WarningRecordBean;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;

import java.util.List;

/**
 * 预警记录列表：内容和时间
 */
public class WarningRecordListAdapter extends BaseAdapter<WarningRecordBean> {

    public WarningRecordListAdapter(Context context, List<WarningRecordBean> dataList) {
        super(context, dataList);
    }

    @Override
    protected int getItemViewLayoutId(int position, Object item) {
        return R.layout.road_item_warning_record;
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item, int position) {
        // The bean is read from dataList by position; the item argument is not used.
        WarningRecordBean bean = dataList.get(position);
        // Only null is turned into "-"; an empty string is shown as empty, for both the content
        // and the time.
        holder.setText(R.id.text_warning_content, bean.getContent() == null ? "-" : bean.getContent());
        holder.setText(R.id.text_warning_time, bean.getAlerttime() == null ? "-" : bean.getAlerttime());
    }
}
