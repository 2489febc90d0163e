/*
 * Binds each BhResuDetailBean into a layout_report_detail_item row showing the test item, the
 * measured data, the technical requirement and the judgement, and always makes the judgement row
 * visible. Rows whose judgement is exactly 不合格 get the judgement and the data in color_red, while
 * all other rows use color_4A4A4A.
 */
package com.alvivik.szwh.ui.home.check.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvivik.baselib.base.BaseAdapter;
import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.home.check.bean.BhResuDetailBean;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;

import java.util.List;

public class BhCheckResuAdapter extends BaseAdapter<BhResuDetailBean> {

    public BhCheckResuAdapter(Context mContext, List<BhResuDetailBean> dataList) {
        super(mContext, dataList);
    }

    @Override
    protected int getItemViewLayoutId(int viewType, Object item) {
        return R.layout.layout_report_detail_item;
    }

    @Override
    protected void convert(BaseViewHolder holder, Object data, int position) {
        super.convert(holder, data, position);
        LinearLayout hgResu = (LinearLayout) holder.getView(R.id.lin_judge_resu);
        TextView resuType = (TextView) holder.getView(R.id.text_check_resu_type);
        TextView resuEnv = (TextView) holder.getView(R.id.text_check_resu_env);
        TextView resuValue = (TextView) holder.getView(R.id.text_check_resu_value);
        TextView hgState = (TextView) holder.getView(R.id.text_check_resu_hg);
        // Set on every bind, ahead of the null check, so the judgement row is shown even when the
        // item is null.
        hgResu.setVisibility(View.VISIBLE);
        BhResuDetailBean bean = (BhResuDetailBean) dataList.get(position);
        if (bean != null) {
            // The item name's size is set in sp on every bind, so it stays at 10 sp whatever the
            // layout declares.
            resuType.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10.0f);
            resuType.setText(bean.getTestProValue());
            resuEnv.setText(String.valueOf(bean.getData()));
            resuValue.setText(bean.getTecRequirement());
            String judgeResu = bean.getJudgementResult();
            hgState.setText(judgeResu);
            // Both texts are recoloured in each branch, so a recycled row that was red for a
            // failing item turns back to grey when it shows a passing one.
            if (judgeResu.equals("不合格")) {
                hgState.setTextColor(mContext.getResources().getColor(R.color.color_red));
                resuEnv.setTextColor(mContext.getResources().getColor(R.color.color_red));
            } else {
                hgState.setTextColor(mContext.getResources().getColor(R.color.color_4A4A4A));
                resuEnv.setTextColor(mContext.getResources().getColor(R.color.color_4A4A4A));
            }
        }
    }
}
