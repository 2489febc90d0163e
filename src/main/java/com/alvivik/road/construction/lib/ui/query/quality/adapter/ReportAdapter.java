/*
 * Binds each ReportBean in dataList to a report row and forwards taps on the row's entry view,
 * with the row position, to an OnClickModuleListener. Each text value goes through
 * convertEmptyIfNull with "-" as the fallback. The entry view is enabled and blue only when
 * isWork() is true; otherwise it is disabled and gray. setOnClickModuleListener returns the
 * adapter so it can be chained after construction.
 */
package com.alvivik.road.construction.lib.ui.query.quality.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BaseWithEmptyAdapter;
import com.alvivik.road.construction.lib.ui.query.quality.bean.ReportBean;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;

import java.util.List;

public class ReportAdapter extends BaseWithEmptyAdapter<ReportBean> {
    /**
     * Must be set before an enabled entry view is tapped, since the click handler calls it with no
     * null check.
     */
    public OnClickModuleListener onClickModuleListener;

    public ReportAdapter(Context context, List<ReportBean> dataList) {
        super(context, dataList);
    }

    @Override
    public int getDataItemViewLayoutId(int position, Object o) {
        return R.layout.road_item_report;
    }

    @Override
    public void convertData(BaseViewHolder holder, Object data, final int position) {
        TextView tvModule = holder.getView(R.id.tv_module);
        TextView tvTender = holder.getView(R.id.tv_tender);
        TextView tvReportDate = holder.getView(R.id.tv_report_date);
        TextView tvStructuralLayer = holder.getView(R.id.tv_structural_layer);
        TextView tvPileNo = holder.getView(R.id.tv_pile_no);
        TextView tvScore = holder.getView(R.id.tv_score);
        TextView tvModuleEnter = holder.getView(R.id.tv_module_enter);
        // position indexes dataList directly; for a null entry the texts and enabled state are
        // left as they were, but the click listener is still attached.
        ReportBean reportBean = dataList.get(position);
        if (reportBean != null) {
            tvModule.setText(convertEmptyIfNull(reportBean.getModule(), "-"));
            tvReportDate.setText(convertEmptyIfNull(reportBean.getDate(), "-"));
            tvTender.setText(convertEmptyIfNull(reportBean.getBiaoduanname(), "-"));
            tvPileNo.setText(convertEmptyIfNull(reportBean.getZhuanghao(), "-"));
            tvStructuralLayer.setText(convertEmptyIfNull(reportBean.getJiegouceng(), "-"));
            tvScore.setText(convertEmptyIfNull(reportBean.getScore(), "-"));
            if (reportBean.isWork()) {
                tvModuleEnter.setEnabled(true);
                tvModuleEnter.setTextColor(mContext.getResources().getColor(R.color.blue));
            } else {
                tvModuleEnter.setEnabled(false);
                tvModuleEnter.setTextColor(mContext.getResources().getColor(R.color.hint_gray_color));
            }
        }
        // A new listener is attached on every bind and captures this bind's position, which is the
        // dataList index handed to the callback.
        tvModuleEnter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickModuleListener.onClick(position);
            }
        });
    }

    public ReportAdapter setOnClickModuleListener(OnClickModuleListener onClickModuleListener) {
        this.onClickModuleListener = onClickModuleListener;
        return this;
    }

    public interface OnClickModuleListener {
        void onClick(int position);
    }
}
