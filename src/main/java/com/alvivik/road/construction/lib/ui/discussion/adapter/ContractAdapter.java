/*
 * Fills one contact row per ContractBean with its avatar, name and phone, reading each bean from
 * the adapter's list by position.
 */
package com.alvivik.road.construction.lib.ui.discussion.adapter;

import android.content.Context;

import com.alvivik.baselib.base.BaseAdapter;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.discussion.bean.ContractBean;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;

import java.util.List;

/**
 * 联系人列表：头像、姓名、电话
 */
public class ContractAdapter extends BaseAdapter<ContractBean> {

    public ContractAdapter(Context context, List<ContractBean> dataList) {
        super(context, dataList);
    }

    @Override
    protected int getItemViewLayoutId(int position, Object item) {
        return R.layout.road_item_contract;
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item, int position) {
        ContractBean bean = dataList.get(position);
        // head is used as a drawable resource id, so it must hold a real resource id and not a URL
        // or a file index.
        holder.setImageResource(R.id.img_contract_head, bean.getHead());
        holder.setText(R.id.text_contract_name, bean.getName());
        holder.setText(R.id.text_contract_phone, bean.getPhone());
    }
}
