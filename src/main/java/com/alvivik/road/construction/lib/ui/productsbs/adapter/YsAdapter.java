/*
 * Binds TanpuBean records into a layout shared with another item kind, showing only its
 * paving-info section: section name, last refresh time, station number and material type, each
 * after a fixed Chinese label. The detail text of every row is wired for child-click dispatch, so
 * the owner of the adapter handles that tap through the adapter's item-child click listener, and
 * the row tap through the data item listener.
 */
package com.alvivik.road.construction.lib.ui.productsbs.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BaseWithEmptyAdapter;
import com.alvivik.road.construction.lib.ui.productsbs.bean.TanpuBean;
import com.alvivik.road.construction.lib.ui.util.StringUtil;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.util.List;

public class YsAdapter extends BaseWithEmptyAdapter<TanpuBean> {

    public YsAdapter(Context mContext, List<TanpuBean> list) {
        super(mContext, list);
    }

    @Override
    public int getDataItemViewLayoutId(int position, Object o) {
        return R.layout.road_layout_warn_pro_item;
    }

    @Override
    public void convertData(BaseViewHolder holder, Object o, int position) {
        // The layout is shared, so each bind hides the warning section and shows the paving
        // section explicitly; a recycled view could otherwise keep the other state.
        holder.getView(R.id.layout_yjinfo).setVisibility(View.GONE);
        holder.getView(R.id.layout_tpinfo).setVisibility(View.VISIBLE);
        // Registers the detail text as a clickable child, so taps on it reach the listener set
        // with setOnItemChildClickListener.
        holder.setOnClickListener(R.id.text_lqpro_find_detail, new SuperBaseAdapter.OnItemChildClickListener());
        TextView sg_num = (TextView) holder.getView(R.id.text_sg_zh);
        TextView cl_type = (TextView) holder.getView(R.id.text_cl_type);
        TextView bname = (TextView) holder.getView(R.id.text_bname);
        TextView date = (TextView) holder.getView(R.id.text_date_time);
        TanpuBean bean = dataList.get(position);
        // For a null bean the text views are left as they were, which on a recycled view means the
        // previous row's text.
        if (bean != null) {
            // A null or empty field becomes an empty suffix, so the label still shows, e.g. "标段: "
            // with nothing after it.
            bname.setText("标段: " + (TextUtils.isEmpty(bean.getBiaoduanName()) ? "" : bean.getBiaoduanName()));
            date.setText("最后刷新时间: " + StringUtil.convertStringIfNull(bean.getLasttime()));
            sg_num.setText("施工桩号: " + (TextUtils.isEmpty(bean.getZhuanghao()) ? "" : bean.getZhuanghao()));
            cl_type.setText("材料类型: " + (TextUtils.isEmpty(bean.getCailiaoleixing()) ? "" : bean.getCailiaoleixing()));
        }
    }

}
