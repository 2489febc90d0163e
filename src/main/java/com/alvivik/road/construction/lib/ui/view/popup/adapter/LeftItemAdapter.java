/*
 * Binds each PopupItemBean to a single text row, reading the bean from dataList by position; its
 * selected flag picks both the background colour and the text colour.
 */
package com.alvivik.road.construction.lib.ui.view.popup.adapter;

import android.content.Context;
import android.widget.TextView;

import com.alvivik.baselib.base.BaseAdapter;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.util.StringUtil;
import com.alvivik.road.construction.lib.ui.view.popup.PopupItemBean;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;

import java.util.List;

/**
 * 两列筛选弹窗的左列（分组）：选中的一组底色为白，其余为灰
 */
public class LeftItemAdapter extends BaseAdapter<PopupItemBean> {

    public LeftItemAdapter(Context context, List<PopupItemBean> dataList) {
        super(context, dataList);
    }

    @Override
    protected int getItemViewLayoutId(int position, Object item) {
        // Every position uses the same row layout, which must contain tv_popup_item_name.
        return R.layout.road_item_popup_filter;
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item, int position) {
        // The row's look follows isSelect() only at bind time, so after a bean's flag changes, its
        // row has to be rebound before the new colours show.
        PopupItemBean bean = dataList.get(position);
        TextView textView = holder.getView(R.id.tv_popup_item_name);
        textView.setText(StringUtil.convertStringIfNull(bean.getObjectName()));
        textView.setBackgroundColor(mContext.getResources().getColor(bean.isSelect() ? R.color.white : R.color.road_popup_left_bg));
        textView.setTextColor(mContext.getResources().getColor(bean.isSelect() ? R.color.blue : R.color.text_show_black));
    }
}
