/*
 * Shows asphalt types as tiles, reusing the plate tile layout. A tile is highlighted when its item
 * is checked and is labelled with the item's dictionary value. The host toggles checked through
 * the tile's child click.
 */
package com.alvivik.szwh.ui.home.home.asphalttransport.query;

import android.content.Context;
import android.widget.TextView;

import com.alvivik.baselib.base.BaseAdapter;
import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.home.followcarreport.bean.AsphaltTypeBean;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.util.List;

/**
 * 沥青类型适配器
 */

public class AsphaltTypeAdapter  extends BaseAdapter<AsphaltTypeBean> {

    public AsphaltTypeAdapter(Context context, List<AsphaltTypeBean> dataList) {
        super(context, dataList);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        AsphaltTypeBean item = dataList.get(position);
        // The child id is tv_plate because the tile layout is shared with the plate list.
        holder.setOnClickListener(R.id.tv_plate, new SuperBaseAdapter.OnItemChildClickListener());
        TextView tvPlate = ((TextView) holder.getView(R.id.tv_plate));
        tvPlate.setBackgroundColor(mContext.getResources().getColor(item.isChecked() ? R.color.color_44B1FE : R.color.color_F1F1F1));
        tvPlate.setTextColor(mContext.getResources().getColor(item.isChecked() ? R.color.white : R.color.color_333333));
        // The tile shows dicValue, while the filter dialog collects dicKey for the checked types
        // when the user confirms.
        tvPlate.setText(item.getDicValue());
    }


    /**
     * Every row uses the shared plate tile layout, whatever its position.
     */
    @Override
    protected int getItemViewLayoutId(int position, Object item) {
        return R.layout.item_car_plate;
    }
}
