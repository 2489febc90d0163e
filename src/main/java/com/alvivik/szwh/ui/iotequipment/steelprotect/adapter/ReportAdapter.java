/*
 * Fills layout_report_item rows for ReportBean items with report number, report date and type
 * name, showing null or empty values as empty text.
 */
package com.alvivik.szwh.ui.iotequipment.steelprotect.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseWithEmptyPageAdapter;
import com.alvivik.szwh.ui.iotequipment.steelprotect.bean.ReportBean;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;

import java.util.List;

public class ReportAdapter extends BaseWithEmptyPageAdapter<ReportBean> {
    /**
     * The given list is handed to the base adapter, and this class reads it back through dataList.
     */
    public ReportAdapter(Context mContext, List<ReportBean> dataList) {
        super(mContext, dataList);
    }

    @Override
    public void convertData(BaseViewHolder holder, Object o, int position) {

        final TextView tvItemName = holder.getView(R.id.tv_item_name);
        final TextView tvReportTime = holder.getView(R.id.tv_report_time);
        final TextView tvBycHtd = holder.getView(R.id.tv_byc_hd);

        // The item comes from dataList by position, not from the passed object.
        ReportBean item = dataList.get(position);
        if (item != null) {
            tvItemName.setText(TextUtils.isEmpty(item.getReportNumber()) ? "" : item.getReportNumber());
            tvReportTime.setText(TextUtils.isEmpty(item.getReportDate()) ? "" : item.getReportDate());
            tvBycHtd.setText(TextUtils.isEmpty(item.getTypeName()) ? "" : item.getTypeName());
        }
    }


    @Override
    public int getDataItemViewLayoutId(int position, Object item) {
        return R.layout.layout_report_item;
    }
}
