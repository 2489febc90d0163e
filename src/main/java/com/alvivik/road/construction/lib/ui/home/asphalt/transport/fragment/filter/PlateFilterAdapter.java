/*
 * Renders each PlateBean as a plate label from road_item_plate_filter. The label's text, selected
 * state and colour are all taken from the bean on each bind, so a change to a bean's selected flag
 * only shows once that item is bound again.
 */
package com.alvivik.road.construction.lib.ui.home.asphalt.transport.fragment.filter;

import android.content.Context;
import android.widget.TextView;

import com.alvivik.baselib.base.BaseAdapter;
import com.alvivik.road.construction.lib.R;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.util.List;

/**
 * 车牌筛选的格子：选中的车牌为选中状态，点车牌交给 OnItemChildClickListener
 */
public class PlateFilterAdapter extends BaseAdapter<PlateBean> {

    public PlateFilterAdapter(Context context, List<PlateBean> dataList) {
        super(context, dataList);
    }

    @Override
    protected int getItemViewLayoutId(int position, Object item) {
        // Every position uses the same layout.
        return R.layout.road_item_plate_filter;
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item, int position) {
        // Reads the bean from dataList by position instead of casting item.
        PlateBean bean = dataList.get(position);
        TextView plate = holder.getView(R.id.tv_plate);
        plate.setText(bean.getPlate());
        // setSelected drives any state-dependent background on the label. The text colour is set
        // directly: blue when selected, otherwise text_show_black.
        plate.setSelected(bean.isSelected());
        plate.setTextColor(mContext.getResources().getColor(bean.isSelected() ? R.color.blue : R.color.text_show_black));
        holder.setOnClickListener(R.id.tv_plate, new SuperBaseAdapter.OnItemChildClickListener());
    }
}
