/*
 * Shows WeekReportReturnBean.RecordsBean rows in road_item_week_report, with one text view each
 * for module, biaoduanname, the date range and score. Rows come from dataList by position; the
 * item argument is not read.
 */
package com.alvivik.road.construction.lib.ui.query.quality.adapter;

import android.content.Context;

import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BaseWithEmptyAdapter;
import com.alvivik.road.construction.lib.ui.query.quality.bean.WeekReportReturnBean;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;

import java.util.List;

/**
 * 周报列表：模块、标段、起止日期和得分
 */
public class WeekReportAdapter extends BaseWithEmptyAdapter<WeekReportReturnBean.RecordsBean> {

    public WeekReportAdapter(Context context, List<WeekReportReturnBean.RecordsBean> dataList) {
        super(context, dataList);
    }

    @Override
    public int getDataItemViewLayoutId(int position, Object o) {
        return R.layout.road_item_week_report;
    }

    @Override
    public void convertData(BaseViewHolder holder, Object data, int position) {
        WeekReportReturnBean.RecordsBean bean = dataList.get(position);
        holder.setText(R.id.tv_module, convertEmptyIfNull(bean.getModule(), "-"));
        holder.setText(R.id.tv_tender, convertEmptyIfNull(bean.getBiaoduanname(), "-"));
        // Each end of the range gets its own "-" fallback, so the " 至 " separator is always
        // written even when one or both ends are missing.
        holder.setText(R.id.tv_report_date, convertEmptyIfNull(bean.getStarttime(), "-") + " 至 " + convertEmptyIfNull(bean.getEndtime(), "-"));
        holder.setText(R.id.tv_score, convertEmptyIfNull(bean.getScore(), "-"));
    }
}
