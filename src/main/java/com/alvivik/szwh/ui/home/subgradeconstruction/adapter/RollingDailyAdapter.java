/*
 * Binds daily rolling records into the shared item_rolling_daily_wh layout and relabels its
 * generic slots for this use. The count field is hidden, and the title row shows the record time
 * instead. The two plan slots are retitled in code as construction area and compaction uniformity
 * index, with matching icons. The delete and enter buttons get child-click listeners, and the
 * isCanSwip flag decides on each bind whether the row's swipe menu can open.
 */
package com.alvivik.szwh.ui.home.subgradeconstruction.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvivik.baselib.util.DisplayUtil;
import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseWithEmptyPageAdapter;
import com.alvivik.szwh.ui.home.subgradeconstruction.bean.RollDayDataBean;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.recycleview.swipemenu.SuperSwipeMenuLayout;

import java.util.List;

public class RollingDailyAdapter extends BaseWithEmptyPageAdapter<RollDayDataBean> {

    /**
     * Defaults to false. The flag is read only during binding, so rows already on screen keep
     * their old swipe setting until they are bound again.
     */
    private boolean isCanSwip = false;

    public void setCanSwip(boolean canSwip) {
        isCanSwip = canSwip;
    }

    public RollingDailyAdapter(Context context, List<RollDayDataBean> list) {
        super(context, list);
    }

    @Override
    public int getDataItemViewLayoutId(int viewType, Object item) {
        return R.layout.item_rolling_daily_wh;
    }

    @Override
    public void convertData(BaseViewHolder holder, Object item, int position) {
        // Sets 10dp side margins on every row. The cast assumes the row sits directly in a
        // RecyclerView.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        params.setMargins(DisplayUtil.dpTopx(10), 0, DisplayUtil.dpTopx(10), 0);
        holder.itemView.setLayoutParams(params);
        ((SuperSwipeMenuLayout) holder.itemView).setSwipeEnable(isCanSwip);
        // Fresh listeners are attached on every bind, so a recycled row never keeps a click
        // handler from an earlier binding.
        holder.setOnClickListener(R.id.tv_group_delete, new OnItemChildClickListener());
        // The enter button is made visible on every bind.
        holder.getView(R.id.text_sg_goin).setVisibility(View.VISIBLE);
        holder.setOnClickListener(R.id.text_sg_goin, new OnItemChildClickListener());
        TextView tvSgqy = (TextView) holder.getView(R.id.text_item_sgqy);
        TextView tvCount = (TextView) holder.getView(R.id.text_rolling_count);
        TextView tvTitleCount = (TextView) holder.getView(R.id.title_item_count);
        TextView tvPlanStart = (TextView) holder.getView(R.id.text_rolling_plan_start);
        TextView tvTitlePlanStart = (TextView) holder.getView(R.id.title_plan_start);
        TextView tvPlanEnd = (TextView) holder.getView(R.id.text_rolling_plan_end);
        TextView tvTitlePlanEnd = (TextView) holder.getView(R.id.title_plan_end);
        ImageView ivPlanStart = (ImageView) holder.getView(R.id.iv_plan_start);
        ImageView ivPlanEnd = (ImageView) holder.getView(R.id.iv_plan_end);
        // This screen has no count value, so the count text is hidden and title_item_count is
        // reused for the record time.
        tvCount.setVisibility(View.GONE);
        ivPlanStart.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_sg_area));
        ivPlanEnd.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_ys_avg_index));
        // The titles and icons are set on every bind, overriding whatever the shared layout shows
        // for other adapters.
        tvTitlePlanStart.setText("施工区域");
        tvTitlePlanEnd.setText("压实均匀性指数");

        // The bean comes from dataList by position. A null entry leaves the row's fields as they
        // were from its previous binding.
        RollDayDataBean dayDataBean = dataList.get(position);
        if (dayDataBean != null) {
            tvTitleCount.setText(TextUtils.isEmpty(dayDataBean.getCurrentTime()) ? "" : dayDataBean.getCurrentTime());
            tvSgqy.setText(TextUtils.isEmpty(dayDataBean.getBiaoduanName()) ? "" : dayDataBean.getBiaoduanName());
            // An empty area shows "-", while the other empty fields show an empty string.
            tvPlanStart.setText(TextUtils.isEmpty(dayDataBean.getArea()) ? "-" : dayDataBean.getArea());
            tvPlanEnd.setText(!TextUtils.isEmpty(dayDataBean.getRollUniformity()) ? dayDataBean.getRollUniformity() : "");
        }
    }
}
