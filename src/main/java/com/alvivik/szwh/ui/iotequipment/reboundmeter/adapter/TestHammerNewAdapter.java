/*
 * Shows hammer-test records with structure name, date, record number, a tag for state flag 3 and a
 * progress count. Each row passes touches to one optional listener and leaves them unconsumed.
 * Missing fields show as blank text. The progress count appears only when the record has a
 * non-zero survey area number.
 */
package com.alvivik.szwh.ui.iotequipment.reboundmeter.adapter;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.iotequipment.reboundmeter.bean.SysNoBean;

public class TestHammerNewAdapter extends BaseQuickAdapter<SysNoBean, BaseViewHolder> {

    private OnTouchListener onTouchListener;

    public void setOnTouchListener(OnTouchListener onTouchListener) {
        this.onTouchListener = onTouchListener;
    }

    public TestHammerNewAdapter() {
        super(R.layout.item_new_hammer, null);
    }

    @Override
    protected void convert(BaseViewHolder holder, SysNoBean item) {

        TextView textGjName = holder.getView(R.id.text_gj_name);
        TextView tvItemTime = holder.getView(R.id.text_item_time);
        TextView tvGjCode = holder.getView(R.id.text_gj_code);
        TextView textItemRate = holder.getView(R.id.text_item_rate);
        TextView tvIsSelected = holder.getView(R.id.tv_is_slelect);
        holder.itemView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (onTouchListener != null) {
                    onTouchListener.onTouch(v, event);
                }
                return false;
            }
        });
        if (item != null) {
            // Each field is set on every bind, and is empty when missing, so a recycled row never
            // shows the previous record's text.
            textGjName.setText(TextUtils.isEmpty(item.getStructureNameAndPile()) ? "" : item.getStructureNameAndPile());
            tvItemTime.setText(TextUtils.isEmpty(item.getShowDate()) ? "" : item.getShowDate());
            tvGjCode.setText(TextUtils.isEmpty(item.getRecordNo()) ? "" : item.getRecordNo());

            // The tag shows only for state flag "3"; any other, empty or null flag hides it with
            // GONE.
            if (!TextUtils.isEmpty(item.getStateFlag()) && item.getStateFlag().equals("3")) {
                tvIsSelected.setVisibility(View.VISIBLE);
            } else {
                tvIsSelected.setVisibility(View.GONE);
            }


            String surveyAreaNumber = item.getSurveyAreaNumber();
            // The survey area number is text; "0" or empty hides the rate rather than showing a
            // count over zero.
            if (TextUtils.isEmpty(surveyAreaNumber) || "0".equals(surveyAreaNumber)) {
                textItemRate.setVisibility(View.GONE);
            } else {
                textItemRate.setVisibility(View.VISIBLE);
                // The rate reads getNotNullNumber over the survey area number, for example 3/8
                // when getNotNullNumber gives 3 and the number is "8".
                textItemRate.setText(item.getNotNullNumber() + "/" + surveyAreaNumber);
            }

        }


    }

    public interface OnTouchListener {

        void onTouch(View v, MotionEvent event);

    }

}
