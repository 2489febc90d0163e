/*
 * Binds each MyData to a road_item_popup_filter row and sets the row's name text to empty, so the
 * rows show no text whatever the data holds.
 */
package com.alvivik.road.construction.lib.ui.transport;

import android.content.Context;
import android.widget.TextView;

import com.alvivik.baselib.base.BaseAdapter;
import com.alvivik.road.construction.lib.R;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;

import java.util.List;

/**
 * 首页的列表：头部放各模块菜单，行为 MyData（首页不放行）
 */
public class MyAdapter extends BaseAdapter<MyData> {

    public MyAdapter(Context context, List<MyData> dataList) {
        super(context, dataList);
    }

    @Override
    protected int getItemViewLayoutId(int position, Object item) {
        return R.layout.road_item_popup_filter;
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item, int position) {
        TextView textView = holder.getView(R.id.tv_popup_item_name);
        textView.setText("");
    }
}
