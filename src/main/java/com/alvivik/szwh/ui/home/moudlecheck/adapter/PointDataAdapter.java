/*
 * Binds each StationListBean to a swipe-to-delete row whose label is its 1-based position. A
 * checked item gets a white label on the color_C1C1C1 background, and any other item gets
 * color_333333 text on white. getItemViewLayoutId supplies the row layout, and convert fills it in
 * after the base adapter's own binding.
 */
package com.alvivik.szwh.ui.home.moudlecheck.adapter;

import android.content.Context;
import android.widget.TextView;

import com.alvivik.baselib.base.BaseAdapter;
import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.home.moudlecheck.bean.StationListBean;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.superrecycleview.superlibrary.recycleview.swipemenu.SuperSwipeMenuLayout;

import java.util.List;

public class PointDataAdapter extends BaseAdapter<StationListBean> {


    public PointDataAdapter(Context context, List<StationListBean> dataList) {
        super(context, dataList);

    }

    @Override
    protected void convert(BaseViewHolder holder, Object t, int position) {
        super.convert(holder, t, position);
        // The cast needs group_item's root view to be a SuperSwipeMenuLayout. Swiping is enabled
        // on every bind because recycled rows keep their earlier state.
        SuperSwipeMenuLayout swipeMenuLayout = (SuperSwipeMenuLayout) holder.itemView;
        swipeMenuLayout.setSwipeEnable(true);
        TextView groupDelete = (TextView) holder.getView(R.id.tv_group_delete);
        groupDelete.setText("删除");
        // Registers the delete text as a child click target, so a tap on it reaches the adapter's
        // item-child listener.
        holder.setOnClickListener(R.id.tv_group_delete, new SuperBaseAdapter.OnItemChildClickListener());
        TextView textView = (TextView) holder.getView(R.id.text_onsite_group_item);
        StationListBean data = dataList.get(position);
        // A null entry returns before the label is touched, so the label keeps whatever this
        // recycled row showed last.
        if (data == null) {
            return;
        } else {
            // The label comes from the position, not the bean: position 0 shows 测点1 and position 2
            // shows 测点3.
            textView.setText("测点" + (position + 1));
            // Both text and background colour are set in each branch, so a recycled row never
            // keeps the other state's look.
            if (data.isChecked()) {
                textView.setTextColor(mContext.getResources().getColor(R.color.white));
                textView.setBackgroundColor(mContext.getResources().getColor(R.color.color_C1C1C1));
            } else {
                textView.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                textView.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            }
        }
    }

    @Override
    protected int getItemViewLayoutId(int viewType, Object t) {
        return R.layout.group_item;
    }
}
