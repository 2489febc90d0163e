/*
 * Adapter that binds MenuBean items into cells with an icon, a caption and a divider. The divider
 * depends only on position, not on the list size.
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

public class ContractAdapter extends BaseAdapter<MenuBean> {
    public ContractAdapter(Context mContext, List<MenuBean> dataList) {
        super(mContext, dataList);
    }

    @Override
    protected int getItemViewLayoutId(int position, Object item) {
        return R.layout.road_layout_constract_item;
    }

    @Override
    protected void convert(BaseViewHolder holder, Object dataObj, int position) {
        super.convert(holder, dataObj, position);
        ImageView ivContract = (ImageView) holder.getView(R.id.iv_contract);
        TextView tvGridText = (TextView) holder.getView(R.id.tv_grid_text);
        View view_base_contract = holder.getView(R.id.view_constract_view);
        // Only positions 0 to 3 show the divider, so a list of ten hides it on rows 4 to 9. Both
        // branches are needed because recycled holders keep their last visibility.
        if (position<=3){
            view_base_contract.setVisibility(View.VISIBLE);
        }else {
            view_base_contract.setVisibility(View.GONE);
        }
        // The bean comes from dataList by position, not from dataObj, so the adapter's list is the
        // source for every field.
        MenuBean beanContract = dataList.get(position);
        ivContract.setImageResource(beanContract.getResId());
        // An empty or null menuName falls back to name, so the caption is only blank when both are
        // empty.
        tvGridText.setText(TextUtils.isEmpty(beanContract.getMenuName()) ? beanContract.getName() : beanContract.getMenuName());
    }
}
