/*
 * Renders each monitoring point as a name line, a PM2.5 line and a noise line, filling in
 * placeholders so that no row shows blank values. The view button on each row is wired for
 * child-click handling.
 */
package com.alvivik.road.construction.lib.ui.environment;

import android.content.Context;
import android.text.TextUtils;

import com.alvivik.baselib.base.BaseAdapter;
import com.alvivik.road.construction.lib.R;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.util.List;

/**
 * 环境监测点列表：点击“查看”（text_sure_environ）交给 item child 点击
 */
public class EnvironmentAdapter extends BaseAdapter<EnvironmentBean> {

    public EnvironmentAdapter(Context context, List<EnvironmentBean> dataList) {
        super(context, dataList);
    }

    @Override
    protected int getItemViewLayoutId(int position, Object item) {
        return R.layout.road_item_environment;
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item, int position) {
        EnvironmentBean bean = dataList.get(position);
        // The fallback name counts positions from 1, so the third row with no name shows "监测点3".
        holder.setText(R.id.text_environ_name, TextUtils.isEmpty(bean.getName()) ? "监测点" + (position + 1) : bean.getName());
        // A missing reading shows "-": pm25 "35" gives "PM2.5：35", and a null or empty value gives
        // "PM2.5：-".
        holder.setText(R.id.text_environ_pm, "PM2.5：" + (TextUtils.isEmpty(bean.getPm25()) ? "-" : bean.getPm25()));
        holder.setText(R.id.text_environ_noise, "噪声：" + (TextUtils.isEmpty(bean.getNoise()) ? "-" : bean.getNoise()));
        // A new listener object is created and attached to the view button each time a row is
        // bound.
        holder.setOnClickListener(R.id.text_sure_environ, new SuperBaseAdapter.OnItemChildClickListener());
    }
}
