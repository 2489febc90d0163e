/*
 * Shows GuidenceTypeBean entries as tabs using the guidence_type_item layout. Each bind hides the
 * layout's guidence_text_type view and shows rel_lqtrans_item. It then styles the tab label from
 * the bean's checked flag and shows an unread dot from its status string.
 */
package com.alvivik.szwh.ui.home.message.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alvivik.baselib.base.BaseAdapter;
import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.home.moudlecheck.bean.GuidenceTypeBean;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;

import java.util.List;

public class YjTypeAdapter extends BaseAdapter<GuidenceTypeBean> {

    public YjTypeAdapter(Context mContext, List<GuidenceTypeBean> dataList) {
        super(mContext, dataList);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, Object item, int position) {
        // The base class binding runs first, so the visibility changes and styling below are
        // applied on top of whatever it sets.
        super.convert(viewHolder, item, position);
        viewHolder.getView(R.id.guidence_text_type).setVisibility(View.GONE);
        viewHolder.getView(R.id.rel_lqtrans_item).setVisibility(View.VISIBLE);

        TextView tv_tab_item = viewHolder.getView(R.id.text_tab_item);
        View view_unread_point = viewHolder.getView(R.id.view_unread_point);
        // A null bean at this position leaves the label and the dot as the recycled view had them.
        GuidenceTypeBean guidenceTypeBean = dataList.get(position);
        if (guidenceTypeBean != null) {
            tv_tab_item.setText(guidenceTypeBean.getDicValue());
            if (guidenceTypeBean.isChecked()) {
                tv_tab_item.setTextColor(mContext.getResources().getColor(R.color.white));
                tv_tab_item.setBackground(mContext.getResources().getDrawable(R.drawable.shape_blue_checked));
            } else {
                tv_tab_item.setTextColor(mContext.getResources().getColor(R.color.color_A5A5A5));
                tv_tab_item.setBackground(mContext.getResources().getDrawable(R.drawable.shape_uncheck));
            }
            // Only a status of exactly "1" shows the dot. An empty or any other value hides it
            // with INVISIBLE, which keeps its space so the label does not shift.
            if (!TextUtils.isEmpty(guidenceTypeBean.getmStatus())) {
                if (guidenceTypeBean.getmStatus().equals("1")) {
                    view_unread_point.setVisibility(View.VISIBLE);
                } else {
                    view_unread_point.setVisibility(View.INVISIBLE);
                }
            } else {
                view_unread_point.setVisibility(View.INVISIBLE);
            }

        }
    }

    @Override
    protected int getItemViewLayoutId(int position, Object item) {
        return R.layout.guidence_type_item;
    }
}
