/*
 * Binds each WisdomBean to road_item_wisdom: the image from its resource id, then the description
 * and address text.
 */
package com.alvivik.road.construction.lib.ui.personal;

import android.content.Context;

import com.alvivik.baselib.base.BaseAdapter;
import com.alvivik.road.construction.lib.R;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;

import java.util.List;

/**
 * 智慧商城列表：图片、说明和地址
 */
public class WisdomAdapter extends BaseAdapter<WisdomBean> {

    public WisdomAdapter(Context context, List<WisdomBean> dataList) {
        super(context, dataList);
    }

    @Override
    protected int getItemViewLayoutId(int position, Object item) {
        return R.layout.road_item_wisdom;
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item, int position) {
        // Reads the bean from dataList by position rather than from item; resid must be a valid
        // drawable id for setImageResource.
        WisdomBean bean = dataList.get(position);
        holder.setImageResource(R.id.img_wisdom, bean.getResid());
        holder.setText(R.id.text_wisdom_desc, bean.getDescription());
        holder.setText(R.id.text_wisdom_url, bean.getAddressurl());
    }
}
