/*
 * Fills a warning-list row from a WarningInfoBean, using the same row layout as the to-do list,
 * and picks the state label from isprocessed.
 */
package com.alvivik.road.construction.lib.ui.warning.adapter;

import android.content.Context;
import android.widget.TextView;

import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BaseWithEmptyAdapter;
import com.alvivik.road.construction.lib.ui.warning.bean.WarningInfoBean;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;

import java.util.List;

/**
 * 预警信息列表：模块、内容、时间和处理状态
 */
public class WarnInfoAdapter extends BaseWithEmptyAdapter<WarningInfoBean> {

    public WarnInfoAdapter(Context context, List<WarningInfoBean> dataList) {
        super(context, dataList);
    }

    @Override
    public int getDataItemViewLayoutId(int position, Object o) {
        return R.layout.road_item_wait_deal;
    }

    @Override
    public void convertData(BaseViewHolder holder, Object data, int position) {
        WarningInfoBean bean = dataList.get(position);
        holder.setText(R.id.text_wait_module, convertEmptyIfNull(bean.getModulename(), "-") + "预警");
        holder.setText(R.id.text_wait_content, convertEmptyIfNull(bean.getContent(), "-"));
        holder.setText(R.id.text_wait_time, convertEmptyIfNull(bean.getAlerttime(), "-"));
        TextView tvState = holder.getView(R.id.text_wait_state);
        // The index is isprocessed: 0 unprocessed, 1 processed, 2 to review, 3 redo.
        String[] states = {"未处理", "已处理", "待审核", "重新处理"};
        int state = bean.getIsprocessed();
        // Values outside the table, such as -1 or 4, show an empty label instead of throwing.
        tvState.setText(state >= 0 && state < states.length ? states[state] : "");
        // Only state 1 is blue; every other value, out-of-range ones included, is red.
        tvState.setTextColor(mContext.getResources().getColor(state == 1 ? R.color.blue : R.color.color_red));
    }
}
