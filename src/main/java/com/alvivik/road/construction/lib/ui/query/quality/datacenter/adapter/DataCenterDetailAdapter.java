/*
 * Binds DataCenterBean items into road_item_data_center, writing detailDescribe and showing
 * layout_detail_expand only when the bean's expand flag is true. Because the flag lives in the
 * bean rather than the view, a recycled holder shows the right state for whichever item it is
 * bound to. The adapter only reads isExpand, so the click handler for layout_detail_content must
 * call setExpand and refresh the row before the change shows.
 */
package com.alvivik.road.construction.lib.ui.query.quality.datacenter.adapter;

import android.content.Context;
import android.view.View;

import com.alvivik.baselib.base.BaseAdapter;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.query.quality.datacenter.bean.DataCenterBean;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.util.List;

/**
 * 数据中心指标列表：点击指标行（layout_detail_content）展开或收起详情
 */
public class DataCenterDetailAdapter extends BaseAdapter<DataCenterBean> {

    public DataCenterDetailAdapter(Context context, List<DataCenterBean> dataList) {
        super(context, dataList);
    }

    @Override
    protected int getItemViewLayoutId(int position, Object item) {
        return R.layout.road_item_data_center;
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item, int position) {
        DataCenterBean bean = dataList.get(position);
        holder.setText(R.id.tv_detail_describe, bean.getDetailDescribe());
        // GONE rather than INVISIBLE, so a collapsed row takes no space for the detail area.
        holder.getView(R.id.layout_detail_expand).setVisibility(bean.isExpand() ? View.VISIBLE : View.GONE);
        holder.setOnClickListener(R.id.layout_detail_content, new SuperBaseAdapter.OnItemChildClickListener());
    }
}
