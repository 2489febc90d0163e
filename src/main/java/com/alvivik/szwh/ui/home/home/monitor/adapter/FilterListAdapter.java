/*
 * Adapts a list of FilterBean to rows inflated from item_filter_list; the context and list are
 * passed to BaseAdapter.
 */
package com.alvivik.szwh.ui.home.home.monitor.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.alvivik.baselib.base.BaseAdapter;
import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.home.home.monitor.bean.FilterBean;

import java.util.List;

public class FilterListAdapter extends BaseAdapter<FilterBean> {

    public FilterListAdapter(Context mContext, List<FilterBean> list) {
        super(mContext, list);
    }

    @Override
    protected int getItemViewLayoutId(int viewType, Object data) {
        return R.layout.item_filter_list;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    }
}
