/*
 * Renders selectable type tabs from GcwlTypeBean items, writing each title into both the label and
 * the indicator view and styling both by isCheck. The adapter only reads isCheck, so whoever
 * changes the selection must update the beans and refresh the adapter.
 */
package com.alvivik.szwh.ui.home.engineering.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.home.engineering.bean.GcwlTypeBean;

public class GcwlTypeAdapter extends BaseQuickAdapter<GcwlTypeBean, BaseViewHolder> {

    public GcwlTypeAdapter() {
        super(R.layout.item_gcwl_type, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, GcwlTypeBean item) {

        TextView title = helper.getView(R.id.tv_title);
        TextView icon = helper.getView(R.id.iv_title);

        title.setText(TextUtils.isEmpty(item.title) ? "" : item.title);
        icon.setText(TextUtils.isEmpty(item.title) ? "" : item.title);
        // Checked tabs get a blue label over a blue indicator, unchecked ones a grey label on
        // white; setTextSize takes sp here, so a checked label grows from 15 to 17sp.
        if (item.isCheck) {
            title.setTextColor(mContext.getResources().getColor(R.color.color_25A2FE));
            title.setTextSize(17);
            icon.setBackgroundColor(mContext.getResources().getColor(R.color.color_25A2FE));
        } else {
            title.setTextColor(mContext.getResources().getColor(R.color.color_A5A5A5));
            title.setTextSize(15);
            icon.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }


    }


}
