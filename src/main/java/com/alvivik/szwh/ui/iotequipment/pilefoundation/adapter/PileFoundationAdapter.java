/*
 * Turns PileDataBean items into rows of the steel_protect_item layout. For each row, convert fills
 * the bridge name, display date and test number, builds a "K…+…" string from the km and m parts,
 * and shows a colored submission badge chosen by the status string. Missing text values become
 * empty strings, so a recycled row never keeps an earlier item's text when the bean is present.
 */
package com.alvivik.szwh.ui.iotequipment.pilefoundation.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.iotequipment.pilefoundation.bean.PileDataBean;

public class PileFoundationAdapter extends BaseQuickAdapter<PileDataBean, BaseViewHolder> {

    public PileFoundationAdapter() {
        // Passes no initial data list; rows are supplied later through the adapter's data methods.
        super(R.layout.steel_protect_item, null);
    }


    //自动回调两个参数，一个是viewholder，一个是bean
    @Override
    protected void convert(BaseViewHolder baseViewHolder, PileDataBean pileDataBean) {
        TextView textName = baseViewHolder.getView(R.id.text_gj_name);
        TextView textTime = baseViewHolder.getView(R.id.text_item_time);
        TextView textCode = baseViewHolder.getView(R.id.text_gj_code);
        TextView textRate = baseViewHolder.getView(R.id.text_item_rate);
        TextView status=baseViewHolder.getView(R.id.text_submit_status);
        textRate.setTextColor(mContext.getResources().getColor(R.color.color_8C8C8C));
        // A null bean leaves every view as it was, including the badge and its visibility.
        if (pileDataBean != null) {
            textName.setText(TextUtils.isEmpty(pileDataBean.getBridgeName()) ? "" : pileDataBean.getBridgeName());
            textTime.setText(TextUtils.isEmpty(pileDataBean.getShowDate()) ? "" : pileDataBean.getShowDate());
            textCode.setText(TextUtils.isEmpty(pileDataBean.getTestNo()) ? "" : pileDataBean.getTestNo());
            // Each part is added only when non-empty: km "12" and m "350" give "K12+350", km empty
            // with m "350" gives "+350", and both empty give an empty string.
            textRate.setText((TextUtils.isEmpty(pileDataBean.getPileKm()) ? "" : "K" + pileDataBean.getPileKm())
                    + (TextUtils.isEmpty(pileDataBean.getPileM()) ? "" : "+" + pileDataBean.getPileM()));

            if (!TextUtils.isEmpty(pileDataBean.getStatus())){
                status.setVisibility(View.VISIBLE);
                /*
                 * 状态判断显示
                 * 1：未提交
                 * 其他：已提交
                 * **/
                int textColor = 0;
                int backColor=0;
                // Any non-empty value other than exactly "1", such as "0" or "2", takes the
                // submitted branch.
                if ("1".equals(pileDataBean.getStatus())){
                    status.setText("未提交");
                    textColor=mContext.getResources().getColor(R.color.color_FF8342);
                    backColor=mContext.getResources().getColor(R.color.color_FFE3C9);
                }else {
                    status.setText("已提交");
                    textColor=mContext.getResources().getColor(R.color.color_4095FF);
                    backColor=mContext.getResources().getColor(R.color.color_C9E7FF);
                }
                status.setTextColor(textColor);
                status.setBackgroundColor(backColor);
            } else {
                // GONE rather than INVISIBLE so the badge takes no space; it must be reset here
                // because a recycled row may still show an earlier item's badge.
                status.setVisibility(View.GONE);
            }
        }
    }
}
