/*
 * Binds each BmiBean to a layout_item_bmi row. Each row shows supplier, time, phone and purpose
 * text, a chosen/not-chosen badge driven by chooseFlag, and a checkbox icon driven by isChecked.
 * It also has a collapsible detail section. Taps on ll_select go to the list's owner as child
 * clicks, while the row handles its own expand toggle. No per-row expand state is kept.
 */
package com.alvivik.szwh.ui.iotequipment.steelprotect.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.iotequipment.steelprotect.bean.BmiBean;

public class BmiReportAdapter extends BaseQuickAdapter<BmiBean, BaseViewHolder> {


    /**
     * Null data makes the adapter start with an empty list; rows appear once data is supplied.
     */
    public BmiReportAdapter() {
        super(R.layout.layout_item_bmi, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, BmiBean item) {
        // Registering this id routes taps on ll_select to the adapter's item-child click callback;
        // the adapter never changes isChecked itself.
        helper.addOnClickListener(R.id.ll_select);
        final TextView tvBmiName = helper.getView(R.id.tv_bmi_name);
        final TextView tvBmiStatus = helper.getView(R.id.tv_bmi_status);
        final TextView tvBmiTime = helper.getView(R.id.tv_bmi_time);
        final TextView tvBmiPhone = helper.getView(R.id.tv_bmi_phone);
        final ImageView ivStatusCheck = helper.getView(R.id.iv_status_check);
        final TextView tvBmiDes = helper.getView(R.id.tv_bmi_des);

        final TextView tvBmiExpand = helper.getView(R.id.tv_expand);
        final LinearLayout layoutExpand = helper.getView(R.id.lin_jc_part);


        // A null item leaves the text, badge and checkbox as a recycled view had them; only the
        // expand section below is reset.
        if (item != null) {
            tvBmiName.setText(TextUtils.isEmpty(item.getSupplierName()) ? "" : item.getSupplierName());
            tvBmiTime.setText(TextUtils.isEmpty(item.getCreateTimeString()) ? "" : item.getCreateTimeString());
            tvBmiPhone.setText(TextUtils.isEmpty(item.getCreateUserPhone()) ? "" : item.getCreateUserPhone());
            tvBmiDes.setText(TextUtils.isEmpty(item.getPurpose()) ? "" : item.getPurpose());
            // Only chooseFlag 1 counts as chosen, and then the checkbox is hidden; 0 or any other
            // value shows the not-chosen badge and the checkbox.
            if (item.getChooseFlag() == 1) {
                tvBmiStatus.setText("已选择");
                tvBmiStatus.setBackground(mContext.getResources().getDrawable(R.drawable.border_had_choice));
                tvBmiStatus.setTextColor(mContext.getResources().getColor(R.color.color_25A2FE));
                ivStatusCheck.setVisibility(View.GONE);
            } else {
                tvBmiStatus.setText("未选择");
                tvBmiStatus.setBackground(mContext.getResources().getDrawable(R.drawable.border_not_choice));
                tvBmiStatus.setTextColor(mContext.getResources().getColor(R.color.color_FF8103));
                ivStatusCheck.setVisibility(View.VISIBLE);
            }
            // The icon follows isChecked even while the checkbox is hidden.
            if (item.isChecked()) {
                ivStatusCheck.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_box_checked));
            } else {
                ivStatusCheck.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_box_uncheck));
            }
        }
        // Resetting here makes every bind, including a recycled view, start collapsed.
        tvBmiExpand.setText("展开");
        layoutExpand.setVisibility(View.GONE);
        helper.getView(R.id.lin_expand_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label text itself is the toggle state, so it must read exactly "展开" when
                // collapsed; any other label is treated as expanded.
                if (tvBmiExpand.getText().toString().equals("展开")) {
                    tvBmiExpand.setText("收起");
                    layoutExpand.setVisibility(View.VISIBLE);
                } else {
                    tvBmiExpand.setText("展开");
                    layoutExpand.setVisibility(View.GONE);
                }
            }
        });
    }
}
