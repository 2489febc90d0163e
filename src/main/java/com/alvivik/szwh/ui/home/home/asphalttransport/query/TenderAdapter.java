/*
 * Binds each BidBean in the list to a single text cell from item_car_plate, showing its tender
 * name. The cell is painted blue with white text when the bean reports itself checked, or grey
 * with dark text otherwise. Click handling is attached to that same cell on every bind.
 */
package com.alvivik.szwh.ui.home.home.asphalttransport.query;

import android.content.Context;
import android.widget.TextView;

import com.alvivik.baselib.base.BaseAdapter;
import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.home.followcarreport.bean.BidBean;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.util.List;

public class TenderAdapter extends BaseAdapter<BidBean> {

    public TenderAdapter(Context context, List<BidBean> objectList) {
        super(context, objectList);
    }

    @Override
    protected int getItemViewLayoutId(int position, Object item) {
        return R.layout.item_car_plate;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        BidBean bidBean = dataList.get(position);
        holder.setOnClickListener(R.id.tv_plate, new SuperBaseAdapter.OnItemChildClickListener());
        TextView textView = (TextView) holder.getView(R.id.tv_plate);
        // Both colour lines read the same isIschecked flag, so toggling that flag and binding the
        // row again is enough to switch the cell between its two looks.
        textView.setBackgroundColor(mContext.getResources().getColor(bidBean.isIschecked() ? R.color.color_44B1FE : R.color.color_F1F1F1));
        textView.setTextColor(mContext.getResources().getColor(bidBean.isIschecked() ? R.color.white : R.color.color_333333));
        textView.setText(bidBean.getTenderName());
    }


}
