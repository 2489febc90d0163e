/*
 * Shows each plate as a tile from item_car_plate, with highlight colours when the item's
 * isSelected flag is true. It registers a child click on the tile so the host can toggle the
 * selection and refresh the list.
 */
package com.alvivik.szwh.ui.home.home.asphalttransport.gps.filter;

import android.content.Context;
import android.widget.TextView;

import com.alvivik.baselib.base.BaseAdapter;
import com.alvivik.szwh.R;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.util.List;

/**
 * 车牌筛选-车牌列表适配器
 */
public class PlateFilterAdapter extends BaseAdapter<PlateBean> {


    public PlateFilterAdapter(Context context, List<PlateBean> dataList) {
        super(context, dataList);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        PlateBean item = dataList.get(position);
        // Registers the tile as a clickable child on every bind, so the adapter's item-child
        // listener receives taps on it.
        holder.setOnClickListener(R.id.tv_plate, new SuperBaseAdapter.OnItemChildClickListener());
        TextView tvPlate = ((TextView) holder.getView(R.id.tv_plate));
        // isSelected picks both colours together: the highlight background with white text when
        // true, otherwise the plain background with dark text.
        tvPlate.setBackgroundColor(mContext.getResources().getColor(item.isSelected ? R.color.color_44B1FE : R.color.color_F1F1F1));
        tvPlate.setTextColor(mContext.getResources().getColor(item.isSelected ? R.color.white : R.color.color_333333));
        tvPlate.setText(item.getPlate());
    }


    @Override
    protected int getItemViewLayoutId(int position, Object item) {
        // Every row uses the same layout whatever its position or item.
        return R.layout.item_car_plate;
    }


}
