/*
 * Binds DayAnalysebean rows into the road_item_production_list layout, which LqHistroyAdapter and
 * TanpuAdapter also use. Each row shows the name, the produced quantity in tonnes and ctime.
 * convertData takes the bean from dataList by position and sets the visibility of every action
 * view on each bind. The only state is isCurrentDay, set through setType and read at bind time, so
 * set it before rows are bound or refresh the list after changing it.
 */
package com.alvivik.road.construction.lib.ui.productsbs.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BaseWithEmptyAdapter;
import com.alvivik.road.construction.lib.ui.productsbs.bean.DayAnalysebean;
import com.alvivik.road.construction.lib.ui.util.StringUtil;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.util.List;

/**
 * 改性沥青生产的日分析与历史列表：名称、日期、产量；历史列表（type 为 false）有“详情”，交给 OnItemChildClickListener
 */
public class CurrentAdapter extends BaseWithEmptyAdapter<DayAnalysebean> {

    /**
     * Defaults to false, so the detail view shows until setType(true) is called.
     */
    private boolean isCurrentDay;

    public CurrentAdapter(Context context, List<DayAnalysebean> dataList) {
        super(context, dataList);
    }

    /**
     * true 为当日分析（不显示“详情”）
     */
    public void setType(boolean isCurrentDay) {
        this.isCurrentDay = isCurrentDay;
    }

    @Override
    public int getDataItemViewLayoutId(int position, Object item) {
        return R.layout.road_item_production_list;
    }

    @Override
    public void convertData(BaseViewHolder holder, Object item, int position) {
        // The item argument is not read; the row's bean always comes from dataList at this
        // position.
        DayAnalysebean bean = dataList.get(position);
        ((TextView) holder.getView(R.id.tv_production_title)).setText(convertEmptyIfNull(bean.getName(), "-"));
        ((TextView) holder.getView(R.id.tv_production_detail)).setText("产量：" + StringUtil.convertSuitableString(convertEmptyIfNull(bean.getTotal(), "0")) + " t");
        ((TextView) holder.getView(R.id.tv_production_time)).setText(convertEmptyIfNull(bean.getCtime()));
        View detail = holder.getView(R.id.text_gx_detail);
        // Set on every bind, to GONE or VISIBLE, because a recycled holder would otherwise keep
        // the previous row's visibility.
        detail.setVisibility(isCurrentDay ? View.GONE : View.VISIBLE);
        holder.setOnClickListener(R.id.text_gx_detail, new SuperBaseAdapter.OnItemChildClickListener());
        // The shared layout also carries text_his_playback and text_lqpro_find_detail for other
        // lists, so both are hidden here on every bind.
        holder.getView(R.id.text_his_playback).setVisibility(View.GONE);
        holder.getView(R.id.text_lqpro_find_detail).setVisibility(View.GONE);
    }
}
