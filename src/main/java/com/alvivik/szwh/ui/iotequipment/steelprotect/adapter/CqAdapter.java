/*
 * Binds CqBean items to steel_cq_item rows showing name, survey area code, point count and a
 * has-data tip, and gives every row the same touch listener supplied from outside.
 */
package com.alvivik.szwh.ui.iotequipment.steelprotect.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.iotequipment.steelprotect.bean.CqBean;

public class CqAdapter extends BaseQuickAdapter<CqBean, BaseViewHolder> {
    /**
     * Read at bind time, so setOnTouchListener must be called before rows are bound; rows bound
     * earlier keep the previous listener, null until set, until they are rebound.
     */
    private View.OnTouchListener mOnTouchListener;

    public void setOnTouchListener(View.OnTouchListener onTouchListener) {
        mOnTouchListener = onTouchListener;
    }

    public CqAdapter() {
        // Starts with an empty list because the data argument is null.
        super(R.layout.steel_cq_item, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, CqBean item) {

        final TextView tvCqName = helper.getView(R.id.text_cq_name);
        final TextView tvCqPoint = helper.getView(R.id.text_cq_point);
        final TextView tvCqCode = helper.getView(R.id.text_cq_code);
        final TextView tvCqTip = helper.getView(R.id.text_cq_tip);

        // A null item leaves the row text unchanged.
        if (item != null) {
            tvCqName.setText(TextUtils.isEmpty(item.getTestFaceName()) ? "" : item.getTestFaceName());
            tvCqCode.setText(TextUtils.isEmpty(item.getSurveyAreaCode()) ? "" : item.getSurveyAreaCode());
            // pointNumber is compared as text, so only exactly "0" counts as no data. For example,
            // "00" shows "有数据". When pointNumber is empty, tvCqPoint is cleared.
            if (!TextUtils.isEmpty(item.getPointNumber())) {
                tvCqPoint.setText("测点数: " + item.getPointNumber());
                tvCqTip.setText(item.getPointNumber().equals("0") ? "无数据" : "有数据");
                tvCqTip.setTextColor(Color.parseColor(item.getPointNumber().equals("0") ? "#8C8C8C" : "#25A2FE"));
            } else {
                tvCqPoint.setText("");
                tvCqTip.setTextColor(Color.parseColor("#8C8C8C"));
                tvCqTip.setText("无数据");
            }
        }

        // Reapplied on every bind so recycled views carry the current listener.
        helper.itemView.setOnTouchListener(mOnTouchListener);
    }
}
