/*
 * Binds each TransportDynamicBean to one row of the item_transport_dynamic layout. A row shows the
 * plate, the departure time formatted to the minute, the asphalt as "noid/standard", the supplier
 * company and the alarm count followed by "次". Rows come from the list held by the BaseAdapter
 * parent.
 */
package com.alvivik.szwh.ui.home.home.asphalttransport.adapter;

import android.content.Context;
import android.widget.TextView;

import com.alvivik.baselib.base.BaseAdapter;
import com.alvivik.baselib.util.DateUtil;
import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.home.home.asphalttransport.bean.TransportDynamicBean;
import com.alvivik.szwh.util.StringUtil;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;

import java.util.List;

public class TransportDynamicAdapter extends BaseAdapter<TransportDynamicBean> {
    /**
     * 构造函数
     *
     * @param context      上下文
     * @param dataBeanList adapter 中使用的集合
     */
    public TransportDynamicAdapter(Context context, List<TransportDynamicBean> dataBeanList) {
        super(context, dataBeanList);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        TextView plateView = (TextView) holder.getView(R.id.tv_plate);
        TextView departureTimeView = (TextView) holder.getView(R.id.tv_departure_time);
        TextView asphaltTypeView = (TextView) holder.getView(R.id.tv_asphalt_type);
        TextView supplierView = (TextView) holder.getView(R.id.tv_supplier);
        TextView warningActionView = (TextView) holder.getView(R.id.tv_warning_action);

        // dataList is the list passed to the constructor and kept by the base adapter, so the
        // position indexes straight into the caller's list.
        TransportDynamicBean dynamicBean = dataList.get(position);

        // A null entry skips all the setText calls below, so its row receives no new text.
        if (dynamicBean != null) {
            plateView.setText(dynamicBean.getPlate());
            departureTimeView.setText(DateUtil.getDateStringAccurateMinute(dynamicBean.getCreateTime()));
            // Example: noid "70" with standard "A" is shown as "70/A".
            asphaltTypeView.setText(dynamicBean.getAsphaltNoid() + "/" + dynamicBean.getAsphaltStandard());
            supplierView.setText(dynamicBean.getCompanyName());
            // "0" is passed as the fallback for a null count, so a missing count displays as "0次"
            // and a count of "3" displays as "3次".
            warningActionView.setText(StringUtil.convertStringIfNull(dynamicBean.getAlarmCount(), "0") + "次");
        }
    }

    @Override
    protected int getItemViewLayoutId(int viewType, Object itemData) {
        return R.layout.item_transport_dynamic;
    }
}
