/*
 * Shows each MenuBean as one icon row, using the road_item_menu_icon layout.
 */
package com.alvivik.road.construction.lib.ui.transport;

import android.content.Context;
import android.widget.ImageView;

import com.alvivik.baselib.base.BaseAdapter;
import com.alvivik.road.construction.lib.R;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;

import java.util.List;

/**
 * 首页常用菜单的横排小图标
 */
public class MenuAdapter extends BaseAdapter<MenuBean> {

    public MenuAdapter(Context context, List<MenuBean> dataList) {
        super(context, dataList);
    }

    @Override
    protected int getItemViewLayoutId(int position, Object item) {
        return R.layout.road_item_menu_icon;
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item, int position) {
        // Only resId is used here; the bean's names, flag and url are never shown.
        ImageView imageView = holder.getView(R.id.iv_menu_icon);
        imageView.setImageResource(dataList.get(position).getResId());
    }
}
