/*
 * Binds each CompactionDataBean into the shared road_item_production_list row. The title joins the
 * shebeiname and biaoduanname values, the detail line joins zhuanghao, cailiaoleixing and
 * jiegouceng, and the last line shows lasttime, with "-" passed as the fallback for most fields.
 * Of the row's three action links, only text_lqpro_find_detail is shown.
 */
package com.alvivik.road.construction.lib.ui.home.asphalt.compaction.fragment.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BaseWithEmptyAdapter;
import com.alvivik.road.construction.lib.ui.home.asphalt.compaction.fragment.bean.CompactionDataBean;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.util.List;

/**
 * 在场压实机械的列表：设备、标段、桩号、材料类型与结构层、最后刷新时间；“查看视频”交给 OnItemChildClickListener，点一行看历史回放
 */
public class CompactionListAdapter extends BaseWithEmptyAdapter<CompactionDataBean> {

    public CompactionListAdapter(Context context, List<CompactionDataBean> dataList) {
        super(context, dataList);
    }

    @Override
    public int getDataItemViewLayoutId(int position, Object item) {
        return R.layout.road_item_production_list;
    }

    @Override
    public void convertData(BaseViewHolder holder, Object item, int position) {
        CompactionDataBean bean = dataList.get(position);
        ((TextView) holder.getView(R.id.tv_production_title)).setText(convertEmptyIfNull(bean.getShebeiname(), "-")
                + "  标段：" + convertEmptyIfNull(bean.getBiaoduanname(), "-"));
        ((TextView) holder.getView(R.id.tv_production_detail)).setText("施工桩号：" + convertEmptyIfNull(bean.getZhuanghao(), "-")
                + "  " + convertEmptyIfNull(bean.getCailiaoleixing()) + " " + convertEmptyIfNull(bean.getJiegouceng()));
        ((TextView) holder.getView(R.id.tv_production_time)).setText("最后刷新时间：" + convertEmptyIfNull(bean.getLasttime(), "-"));
        // CurrentProduceAdapter uses the same layout and hides this link, so its text and
        // visibility are set on every bind and a recycled row never keeps the other adapter's
        // state.
        TextView video = holder.getView(R.id.text_lqpro_find_detail);
        video.setText("查看视频");
        video.setVisibility(View.VISIBLE);
        // Clicks on the link go to a SuperBaseAdapter.OnItemChildClickListener, which keeps them
        // apart from a click on the row itself.
        holder.setOnClickListener(R.id.text_lqpro_find_detail, new SuperBaseAdapter.OnItemChildClickListener());
        // The other two links of the shared layout stay hidden for compaction rows.
        holder.getView(R.id.text_gx_detail).setVisibility(View.GONE);
        holder.getView(R.id.text_his_playback).setVisibility(View.GONE);
    }
}
