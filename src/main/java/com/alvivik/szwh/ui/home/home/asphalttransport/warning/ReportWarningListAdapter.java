/*
 * Fills one warning row per ReportWarningBean, writing its plate, creation time and alarm sign
 * content into three text views of item_warning_list. Empty-page handling is left to the
 * BaseWithEmptyPageAdapter parent.
 */
package com.alvivik.szwh.ui.home.home.asphalttransport.warning;

import android.content.Context;
import android.widget.TextView;

import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseWithEmptyPageAdapter;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;

import java.util.List;

public class ReportWarningListAdapter extends BaseWithEmptyPageAdapter<ReportWarningBean> {

    public ReportWarningListAdapter(Context mContext, List<ReportWarningBean> objectList) {
        super(mContext, objectList);
    }

    @Override
    public void convertData(BaseViewHolder holder, Object data, int position) {
        TextView tvPlate = (TextView) holder.getView(R.id.tv_plate);
        TextView tvDate = (TextView) holder.getView(R.id.tv_date);
        TextView tvWarningContent = (TextView) holder.getView(R.id.tv_warning_content);

        // The row is read from dataList by position rather than from the data argument. A null
        // entry leaves the three views showing whatever text the recycled holder last held.
        ReportWarningBean warningBean = dataList.get(position);
        if (warningBean != null) {
            tvPlate.setText(warningBean.getPlate());
            tvDate.setText(warningBean.getCreateTime());
            tvWarningContent.setText(warningBean.getAlarmSignContent());
        }
    }

    @Override
    public int getDataItemViewLayoutId(int viewType, Object object) {
        return R.layout.item_warning_list;
    }
}
