/*
 * Binds each processing-log record to one row showing user, status, content and time; null fields
 * show as empty text.
 */
package com.alvivik.road.construction.lib.ui.warning.adapter;

import android.content.Context;

import com.alvivik.baselib.base.BaseAdapter;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.warning.bean.WarnDealBean;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;

import java.util.List;

/**
 * 预警处理流程记录：处理人、结果、意见和时间
 */
public class DealProgressAdapter extends BaseAdapter<WarnDealBean> {

    public DealProgressAdapter(Context context, List<WarnDealBean> dataList) {
        super(context, dataList);
    }

    @Override
    protected int getItemViewLayoutId(int position, Object item) {
        return R.layout.road_item_deal_progress;
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item, int position) {
        // Reads the record from dataList by position rather than from the item argument.
        WarnDealBean bean = dataList.get(position);
        // A null becomes an empty string, so a recycled row never keeps the text of the record it
        // showed before.
        holder.setText(R.id.text_deal_user, bean.getUserName() == null ? "" : bean.getUserName());
        holder.setText(R.id.text_deal_status, bean.getStatus() == null ? "" : bean.getStatus());
        holder.setText(R.id.text_deal_content, bean.getContent() == null ? "" : bean.getContent());
        holder.setText(R.id.text_deal_time, bean.getCreateTime() == null ? "" : bean.getCreateTime());
    }
}
