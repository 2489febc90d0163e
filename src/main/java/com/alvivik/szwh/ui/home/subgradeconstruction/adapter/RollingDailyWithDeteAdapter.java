/*
 * Binds roll plan records into the same item_rolling_daily_wh layout that RollingDailyAdapter
 * uses, keeping the layout's own field meanings. Each row shows the area name with a
 * construction-area suffix, the equipment count, and shortened start and end times. Delete and
 * edit buttons get child-click listeners, and the isCanSwip flag controls whether the swipe menu
 * can open.
 */
package com.alvivik.szwh.ui.home.subgradeconstruction.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvivik.baselib.util.DisplayUtil;
import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseWithEmptyPageAdapter;
import com.alvivik.szwh.ui.home.subgradeconstruction.bean.RollDataBean;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.recycleview.swipemenu.SuperSwipeMenuLayout;

import java.util.List;

public class RollingDailyWithDeteAdapter extends BaseWithEmptyPageAdapter<RollDataBean> {

    /**
     * Defaults to false. It takes effect only when a row is next bound.
     */
    private boolean isCanSwip = false;

    public void setCanSwip(boolean canSwip) {
        isCanSwip = canSwip;
    }

    public RollingDailyWithDeteAdapter(Context context, List<RollDataBean> list) {
        super(context, list);
    }

    @Override
    public int getDataItemViewLayoutId(int viewType, Object item) {
        return R.layout.item_rolling_daily_wh;
    }

    @Override
    public void convertData(BaseViewHolder holder, Object item, int position) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        params.setMargins(DisplayUtil.dpTopx(10), 0, DisplayUtil.dpTopx(10), 0);
        holder.itemView.setLayoutParams(params);
        ((SuperSwipeMenuLayout) holder.itemView).setSwipeEnable(isCanSwip);
        // Unlike RollingDailyAdapter, this adapter wires an edit button next to delete and does
        // not touch the enter button.
        holder.setOnClickListener(R.id.tv_group_delete, new OnItemChildClickListener());
        holder.setOnClickListener(R.id.tv_group_edit, new OnItemChildClickListener());
        TextView tvSgqy = (TextView) holder.getView(R.id.text_item_sgqy);
        TextView tvCount = (TextView) holder.getView(R.id.text_rolling_count);
        TextView tvPlanStart = (TextView) holder.getView(R.id.text_rolling_plan_start);
        TextView tvPlanEnd = (TextView) holder.getView(R.id.text_rolling_plan_end);

        // The bean comes from dataList by position.
        RollDataBean bean = dataList.get(position);
        if (bean != null) {
            // The suffix is added even when the area name is empty, in which case only the suffix
            // shows.
            tvSgqy.setText((TextUtils.isEmpty(bean.getAreaName()) ? "" : bean.getAreaName()) + "（施工区域）");
            tvCount.setText(TextUtils.isEmpty(bean.getEquipNum()) ? "" : bean.getEquipNum());
            // substring(5, 16) keeps characters 5 to 15. For a value shaped like "yyyy-MM-dd
            // HH:mm:ss" this leaves "MM-dd HH:mm", dropping the year and seconds. Any non-empty
            // value must therefore be at least 16 characters long.
            tvPlanStart.setText(TextUtils.isEmpty(bean.getStartTime()) ? "" : bean.getStartTime().substring(5, 16));
            tvPlanEnd.setText(!TextUtils.isEmpty(bean.getEndTime()) ? bean.getEndTime().substring(5, 16) : "");
        }
    }
}
