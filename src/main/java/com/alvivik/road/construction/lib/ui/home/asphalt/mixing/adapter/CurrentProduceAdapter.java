/*
 * Binds CurrentProduceBean rows into road_item_production_list. The title is typeName with total
 * in tonnes, the detail line depends on the isAsphalt flag fixed at construction, and the time
 * line shows dTime; all three action links are hidden.
 */
package com.alvivik.road.construction.lib.ui.home.asphalt.mixing.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BaseWithEmptyAdapter;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.bean.CurrentProduceBean;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;

import java.util.List;

/**
 * 拌和站最近的生产：材料类型、产量、时间；沥青站另列油石比与出料温度，水稳站另列水泥用量
 */
public class CurrentProduceAdapter extends BaseWithEmptyAdapter<CurrentProduceBean> {

    private final boolean isAsphalt;

    public CurrentProduceAdapter(Context context, List<CurrentProduceBean> dataList, boolean isAsphalt) {
        super(context, dataList);
        this.isAsphalt = isAsphalt;
    }

    @Override
    public int getDataItemViewLayoutId(int position, Object item) {
        return R.layout.road_item_production_list;
    }

    @Override
    public void convertData(BaseViewHolder holder, Object item, int position) {
        CurrentProduceBean bean = dataList.get(position);
        ((TextView) holder.getView(R.id.tv_production_title)).setText(convertEmptyIfNull(bean.getTypeName(), "-")
                + "  产量：" + convertEmptyIfNull(bean.getTotal(), "-") + " t");
        // For an asphalt station with dos "4.8" and mixTemp "160", the line reads 油石比(%)：4.8
        // 出料温度(℃)：160. A non-asphalt station shows only the shuini value, and dos and mixTemp are
        // not read.
        String detail = isAsphalt
                ? "油石比(%)：" + convertEmptyIfNull(bean.getDos(), "-") + "  出料温度(℃)：" + convertEmptyIfNull(bean.getMixTemp(), "-")
                : "水泥用量(t)：" + convertEmptyIfNull(bean.getShuini(), "-");
        ((TextView) holder.getView(R.id.tv_production_detail)).setText(detail);
        ((TextView) holder.getView(R.id.tv_production_time)).setText(convertEmptyIfNull(bean.getDTime()));
        // CompactionListAdapter shares this layout and shows one of these links, so each bind
        // hides them explicitly.
        holder.getView(R.id.text_gx_detail).setVisibility(View.GONE);
        holder.getView(R.id.text_his_playback).setVisibility(View.GONE);
        holder.getView(R.id.text_lqpro_find_detail).setVisibility(View.GONE);
    }
}
