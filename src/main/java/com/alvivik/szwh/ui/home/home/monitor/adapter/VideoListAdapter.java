/*
 * Adapts a list of VideoBean to rows inflated from item_video_list; the context and list are
 * passed to BaseAdapter.
 */
package com.alvivik.szwh.ui.home.home.monitor.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.alvivik.baselib.base.BaseAdapter;
import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.home.home.monitor.bean.VideoBean;

import java.util.List;

public class VideoListAdapter extends BaseAdapter<VideoBean> {

    public VideoListAdapter(Context mContext, List<VideoBean> list) {
        super(mContext, list);
    }

    @Override
    protected int getItemViewLayoutId(int viewType, Object data) {
        return R.layout.item_video_list;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    }
}
