/*
 * Adapter that binds MenuBean items into rows with an icon, a name and a divider. convert reads
 * each row's data straight from dataList by position instead of using dataObj.
 */
package com.alvivik.road.construction.lib.ui.transport;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvivik.baselib.base.BaseAdapter;
import com.alvivik.road.construction.lib.R;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;

import java.util.List;

public class BaseWorkAdapter extends BaseAdapter<MenuBean> {

    public BaseWorkAdapter(Context mContext, List<MenuBean> dataList) {
        super(mContext, dataList);
    }

    @Override
    protected int getItemViewLayoutId(int position, Object item) {
        return R.layout.road_layout_base_item;
    }

    @Override
    protected void convert(BaseViewHolder holder, Object dataObj, int position) {
        super.convert(holder, dataObj, position);
        ImageView ivBase = (ImageView) holder.getView(R.id.iv_base);
        TextView tvBaseName = (TextView) holder.getView(R.id.tv_base_name);
        View view_heng_base = holder.getView(R.id.view_heng_base);
        // The divider shows on every row except the last two. With five items, rows 0 to 2 show it
        // and rows 3 and 4 hide it, and a list of two or fewer shows none. Both branches set
        // visibility because recycled holders keep the state from their last row.
        if (position < dataList.size() - 2)
        {
            view_heng_base.setVisibility(View.VISIBLE);
        }else {
            view_heng_base.setVisibility(View.GONE);
        }
        ivBase.setImageResource(dataList.get(position).getResId());
        // Uses menuName when it is non-empty and falls back to name when it is null or empty.
        tvBaseName.setText(TextUtils.isEmpty(dataList.get(position).getMenuName()) ? dataList.get(position).getName() : dataList.get(position).getMenuName());
    }
}
