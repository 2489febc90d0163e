/*
 * Binds SteelProtectBean items to steel_protect_item rows with component name, date, record
 * number, a filled-count rate and a "已选" badge for stateFlag 3, and sets an externally supplied
 * touch listener on every row.
 */
package com.alvivik.szwh.ui.iotequipment.steelprotect.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.iotequipment.steelprotect.bean.SteelProtectBean;

public class SteelProtectAdapter extends BaseQuickAdapter<SteelProtectBean, BaseViewHolder> {
    /**
     * Read at bind time; set it before rows bind, since rows bound earlier keep the old listener
     * until rebound.
     */
    private View.OnTouchListener mOnTouchListener;

    public void setOnTouchListener(View.OnTouchListener onTouchListener) {
        mOnTouchListener = onTouchListener;
    }

    public SteelProtectAdapter() {
        super(R.layout.steel_protect_item, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, SteelProtectBean item) {
        final TextView tvGjName = helper.getView(R.id.text_gj_name);
        final TextView tvDonTime = helper.getView(R.id.text_item_time);
        final TextView tvDonCode = helper.getView(R.id.text_gj_code);
        final TextView tvDonRate = helper.getView(R.id.text_item_rate);
        final TextView tvSubmitStatus = helper.getView(R.id.text_submit_status);


        if (item != null) {
            tvGjName.setText(TextUtils.isEmpty(item.getComponentName()) ? "" : item.getComponentName());
            tvDonTime.setText(TextUtils.isEmpty(item.getShowDate()) ? "" : item.getShowDate());
            tvDonCode.setText(TextUtils.isEmpty(item.getRecordNo()) ? "" : item.getRecordNo());
            // A zero notNullNumber hides the rate; otherwise the count is followed by "/" and
            // surveyAreaNumber unless that is zero, so 3 and 5 give "3/5" and 3 and 0 give "3".
            tvDonRate.setText(item.getNotNullNumber() == 0 ? "" : (item.getNotNullNumber() + (item.getSurveyAreaNumber() == 0 ? "" : "/" + item.getSurveyAreaNumber())));
            // Only stateFlag 3 shows the badge; any other value hides it with GONE, so the row
            // keeps no space for it.
            if (item.getStateFlag() == 3) {
                tvSubmitStatus.setVisibility(View.VISIBLE);
                tvSubmitStatus.setText("已选");
                tvSubmitStatus.setTextColor(mContext.getResources().getColor(R.color.color_FF8342));
                tvSubmitStatus.setBackgroundColor(mContext.getResources().getColor(R.color.color_FFE3C9));
            } else {
                tvSubmitStatus.setVisibility(View.GONE);
            }
        }

        helper.itemView.setOnTouchListener(mOnTouchListener);
    }
}
