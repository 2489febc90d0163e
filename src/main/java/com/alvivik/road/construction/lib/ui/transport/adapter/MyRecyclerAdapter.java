/*
 * Binds each GysBean to a road_item_map_pop row, with the device name on top and today's output
 * below it.
 */
package com.alvivik.road.construction.lib.ui.transport.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.home.bean.GysBean;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.util.List;

/**
 * 底部列表：各沥青生产设备与当天产量（空或 "0" 显示“未生产”）
 */
public class MyRecyclerAdapter extends SuperBaseAdapter<GysBean> {

    public MyRecyclerAdapter(List<GysBean> dataList) {
        // No Context is passed to the super constructor; convert works only with the holder's
        // views.
        super(null, dataList);
    }

    @Override
    protected int getItemViewLayoutId(int position, GysBean item) {
        return R.layout.road_item_map_pop;
    }

    @Override
    protected void convert(BaseViewHolder holder, GysBean item, int position) {
        TextView name = holder.getView(R.id.tv_pop_name);
        TextView detail = holder.getView(R.id.tv_pop_detail);
        name.setText(item.getDevicename());
        // Only an empty value or the exact string "0" counts as no output. "0.0" prints as
        // "今日产量：0.0 吨", and "12.5" prints as "今日产量：12.5 吨".
        detail.setText(TextUtils.isEmpty(item.getDaydun()) || "0".equals(item.getDaydun()) ? "未生产" : "今日产量：" + item.getDaydun() + " 吨");
    }
}
