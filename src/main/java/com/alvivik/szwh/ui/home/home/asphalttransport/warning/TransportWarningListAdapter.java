/*
 * Fills one warning row per TransportWarningBean into the same item_warning_list layout the report
 * adapter uses. Here the date comes from phonedate and the content line from alarmType.
 */
package com.alvivik.szwh.ui.home.home.asphalttransport.warning;

import android.content.Context;
import android.widget.TextView;

import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseWithEmptyPageAdapter;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;

import java.util.List;

public class TransportWarningListAdapter extends BaseWithEmptyPageAdapter<TransportWarningBean> {

    public TransportWarningListAdapter(Context mContext, List<TransportWarningBean> objectList) {
        super(mContext, objectList);
    }

    @Override
    public void convertData(BaseViewHolder holder, Object data, int position) {
        TextView tvPlate = (TextView) holder.getView(R.id.tv_plate);
        TextView tvDate = (TextView) holder.getView(R.id.tv_date);
        TextView tvWarningContent = (TextView) holder.getView(R.id.tv_warning_content);

        // A null bean skips all three setText calls, so a reused holder keeps the previous row's
        // plate, date and content.
        TransportWarningBean warningBean = dataList.get(position);
        if (warningBean != null) {
            tvPlate.setText(warningBean.getPlate());
            tvDate.setText(warningBean.getPhonedate());
            tvWarningContent.setText(warningBean.getAlarmType());
        }
    }

    @Override
    public int getDataItemViewLayoutId(int viewType, Object object) {
        return R.layout.item_warning_list;
    }
}
