/*
 * Binds DayAnalysebean transport records into the shared road_item_production_list layout, showing
 * plate, transported quantity in tonnes and ctime. Unlike CurrentAdapter it has no flag and hides
 * all three action views, so its rows offer no child click targets.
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

import java.util.List;

/**
 * 沥青运输的历史：车牌号、日期、运输量；点一行看该次运输的轨迹
 */
public class LqHistroyAdapter extends BaseWithEmptyAdapter<DayAnalysebean> {

    public LqHistroyAdapter(Context context, List<DayAnalysebean> dataList) {
        super(context, dataList);
    }

    @Override
    public int getDataItemViewLayoutId(int position, Object item) {
        return R.layout.road_item_production_list;
    }

    @Override
    public void convertData(BaseViewHolder holder, Object item, int position) {
        // The bean comes from dataList by position, and the item argument is not read. total gets
        // "0" as its fallback and passes through StringUtil.convertSuitableString before " t" is
        // appended.
        DayAnalysebean bean = dataList.get(position);
        ((TextView) holder.getView(R.id.tv_production_title)).setText("车牌号：" + convertEmptyIfNull(bean.getPlate(), "-"));
        ((TextView) holder.getView(R.id.tv_production_detail)).setText("运输量：" + StringUtil.convertSuitableString(convertEmptyIfNull(bean.getTotal(), "0")) + " t");
        ((TextView) holder.getView(R.id.tv_production_time)).setText(convertEmptyIfNull(bean.getCtime()));
        // Hidden on every bind, since recycled holders would otherwise keep an earlier visibility.
        holder.getView(R.id.text_gx_detail).setVisibility(View.GONE);
        holder.getView(R.id.text_his_playback).setVisibility(View.GONE);
        holder.getView(R.id.text_lqpro_find_detail).setVisibility(View.GONE);
    }
}
