/*
 * Binds compaction alert records into alert rows showing the section name, alert date, actual
 * value, allowed range, alert type and amount out of range. The out-of-range figure is coloured by
 * its sign so the user can tell readings above the limit apart from the rest.
 */
package com.alvivik.szwh.ui.home.subgradeconstruction.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvivik.baselib.util.DisplayUtil;
import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseWithEmptyPageAdapter;
import com.alvivik.szwh.ui.home.subgradeconstruction.bean.RollingDailyBean;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;

import java.util.List;

public class RollingWarnAdapter extends BaseWithEmptyPageAdapter<RollingDailyBean> {

    public RollingWarnAdapter(Context context, List<RollingDailyBean> list) {
        super(context, list);
    }

    @Override
    public int getDataItemViewLayoutId(int viewType, Object item) {
        return R.layout.item_rolling_warninfo;
    }



    @Override
    public void convertData(BaseViewHolder holder, Object item, int position) {
        // Sets 10dp side margins on every row. The cast assumes RecyclerView layout params.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        params.setMargins(DisplayUtil.dpTopx(10), 0, DisplayUtil.dpTopx(10), 0);
        holder.itemView.setLayoutParams(params);
        TextView tvTender = (TextView) holder.getView(R.id.text_item_tender);
        TextView tvTime = (TextView) holder.getView(R.id.text_rolling_time);
        TextView tvActual = (TextView) holder.getView(R.id.text_item_actual);
        TextView tvRange = (TextView) holder.getView(R.id.text_item_range);
        TextView tvParams = (TextView) holder.getView(R.id.text_item_params);
        TextView tvOverRange = (TextView) holder.getView(R.id.text_item_over_range);

        // The bean is read from dataList by position. A null entry leaves the recycled row's text
        // unchanged.
        RollingDailyBean bean = dataList.get(position);
        if (bean != null) {
            tvTender.setText(TextUtils.isEmpty(bean.getBiaoduanName()) ? "" : bean.getBiaoduanName());
            // substring(0, 10) keeps only the date part of a "yyyy-MM-dd ..." value, so a
            // non-empty alert time must be at least 10 characters long.
            tvTime.setText(TextUtils.isEmpty(bean.getAlertTime()) ? "" : bean.getAlertTime().substring(0,10));
            tvActual.setText(TextUtils.isEmpty(bean.getActualValue()) ? "" : bean.getActualValue());
            tvRange.setText(TextUtils.isEmpty(bean.getUpperAndLower()) ? "" : bean.getUpperAndLower());
            tvParams.setText(TextUtils.isEmpty(bean.getAlertType()) ? "" : bean.getAlertType());

            // a missing or "-" value is shown in the neutral color
            if (!TextUtils.isEmpty(bean.getBeyondScopeOf()) && !bean.getBeyondScopeOf().equals("-")){
                // Any value other than "-" must parse as a float. For example, "0.5" is above zero
                // and turns red, while "0" or "-1.2" turn green.
                if (Float.parseFloat(bean.getBeyondScopeOf()) > 0){
                    tvOverRange.setTextColor(mContext.getResources().getColor(R.color.color_FF0606));
                }else{
                    tvOverRange.setTextColor(mContext.getResources().getColor(R.color.color_02CB14));
                }
            }else {
                tvOverRange.setTextColor(mContext.getResources().getColor(R.color.color_4A4A4A));
            }

            // The text is set after the colour and falls back to an empty string only when the
            // value is empty, so "-" is displayed as-is.
            tvOverRange.setText(!TextUtils.isEmpty(bean.getBeyondScopeOf()) ? bean.getBeyondScopeOf() : "");
        }
    }
}
