/*
 * Fills a to-do row from a ScheduleBean: module name with a warning suffix, content, alert time
 * and a state label. Missing text shows as a dash.
 */
package com.alvivik.road.construction.lib.ui.warning.adapter;

import android.content.Context;
import android.widget.TextView;

import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BaseWithEmptyAdapter;
import com.alvivik.road.construction.lib.ui.warning.bean.ScheduleBean;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;

import java.util.List;

/**
 * 待办任务列表：模块、预警内容、时间和处理状态（0、3 待处理，其余待审核）
 */
public class WaitDealAdapter extends BaseWithEmptyAdapter<ScheduleBean> {

    public WaitDealAdapter(Context context, List<ScheduleBean> dataList) {
        super(context, dataList);
    }

    @Override
    public int getDataItemViewLayoutId(int position, Object o) {
        return R.layout.road_item_wait_deal;
    }

    @Override
    public void convertData(BaseViewHolder holder, Object data, int position) {
        ScheduleBean bean = dataList.get(position);
        TextView tvModule = holder.getView(R.id.text_wait_module);
        TextView tvState = holder.getView(R.id.text_wait_state);
        // A null module name gives "-预警".
        tvModule.setText(convertEmptyIfNull(bean.getModulename(), "-") + "预警");
        holder.setText(R.id.text_wait_content, convertEmptyIfNull(bean.getContent(), "-"));
        holder.setText(R.id.text_wait_time, convertEmptyIfNull(bean.getAlerttime(), "-"));
        // isprocessed 0 or 3 counts as to-deal, with a red label; every other value, 1 and 2
        // included, gets the to-review label in blue.
        boolean toDeal = bean.getIsprocessed() == 0 || bean.getIsprocessed() == 3;
        tvState.setText(toDeal ? "待处理" : "待审核");
        tvState.setTextColor(mContext.getResources().getColor(toDeal ? R.color.color_red : R.color.blue));
    }
}
