/*
 * Renders each BicycleInfoBean as a road_item_bicycle_info row on top of BaseWithEmptyAdapter.
 * Each row shows the name, today's run time in hours and an online or offline marker.
 */
package com.alvivik.road.construction.lib.ui.query.efficiency.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BaseWithEmptyAdapter;
import com.alvivik.road.construction.lib.ui.query.efficiency.bean.BicycleInfoBean;
import com.alvivik.road.construction.lib.ui.util.StringUtil;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;

import java.util.List;

public class BicycleInfoAdapter extends BaseWithEmptyAdapter<BicycleInfoBean> {
    public BicycleInfoAdapter(Context mContext, List<BicycleInfoBean> dataList) {
        super(mContext, dataList);
    }

    @Override
    public int getDataItemViewLayoutId(int position, BicycleInfoBean item) {
        return R.layout.road_item_bicycle_info;
    }

    @Override
    public void convertData(BaseViewHolder holder, BicycleInfoBean item, int itemPosition) {
        // The row is read from dataList at itemPosition instead of from item; a null entry leaves
        // the recycled row's views as they were.
        BicycleInfoBean bicycleInfoBean =  dataList.get(itemPosition);
        if (bicycleInfoBean != null) {
            TextView tvName = holder.getView(R.id.tv_name);
            TextView tvRunTime = holder.getView(R.id.tv_run_time);
            ImageView imgIsOnline = holder.getView(R.id.img_is_online);
            TextView tvIsOnline = holder.getView(R.id.tv_is_online);
            tvName.setText(bicycleInfoBean.getShebeiname());
            double times = bicycleInfoBean.getZaixiantime();
            // getZaixiantime is divided by 60 to get hours, so 90 becomes 1.5 before
            // StringUtil.convertToDouble formats it and "h" is appended.
            tvRunTime.setText("今日" + StringUtil.convertToDouble(String.valueOf(times / 60.0)) + "h");
            // isZaixian selects the icon, the label 在线 or 离线, and the text colour, so all three
            // change together.
            imgIsOnline.setImageResource(bicycleInfoBean.isZaixian() ? R.mipmap.icon_light : R.mipmap.icon_dark);
            tvIsOnline.setText(bicycleInfoBean.isZaixian() ? "在线" : "离线");
            tvIsOnline.setTextColor(mContext.getResources().getColor(bicycleInfoBean.isZaixian() ? R.color.color_7ED321 : R.color.text_color_9b9b9b));
        }
    }
}
