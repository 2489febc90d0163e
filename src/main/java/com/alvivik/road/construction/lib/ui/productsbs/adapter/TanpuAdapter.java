/*
 * Binds TanpListBean paving records into the shared road_item_production_list layout. Each row has
 * a biaoduanname title and a detail line of zhuanghao, optional average temperature and speed, and
 * its time text is set to "" so a recycled row shows no leftover date. Only the playback view gets
 * a click listener. hideTemp, set through setHideTemp and read at bind time, decides whether the
 * temperature part is built, so set it before rows are bound.
 */
package com.alvivik.road.construction.lib.ui.productsbs.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BaseWithEmptyAdapter;
import com.alvivik.road.construction.lib.ui.transport.bean.TanpListBean;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.util.List;

/**
 * 摊铺历史（按桩号）：标段、桩号、平均温度与速度；“历史回放”交给 OnItemChildClickListener
 */
public class TanpuAdapter extends BaseWithEmptyAdapter<TanpListBean> {

    /**
     * Defaults to false, so the temperature segment is included unless setHideTemp(true) is
     * called.
     */
    private boolean hideTemp;

    public TanpuAdapter(Context context, List<TanpListBean> dataList) {
        super(context, dataList);
    }

    /**
     * 不显示温度（水稳摊铺）
     */
    public void setHideTemp(boolean hideTemp) {
        this.hideTemp = hideTemp;
    }

    @Override
    public int getDataItemViewLayoutId(int position, Object item) {
        return R.layout.road_item_production_list;
    }

    @Override
    public void convertData(BaseViewHolder holder, Object item, int position) {
        // The detail line joins three parts: the zhuanghao segment, then either "" (hideTemp true)
        // or "  平均温度：<wenduavg> ℃", then "  速度：<sudu> m/min". With hideTemp true it reads
        // "桩号：<zhuanghao>  速度：<sudu> m/min".
        TanpListBean bean = dataList.get(position);
        ((TextView) holder.getView(R.id.tv_production_title)).setText("标段：" + convertEmptyIfNull(bean.getBiaoduanname(), "-"));
        ((TextView) holder.getView(R.id.tv_production_detail)).setText("桩号：" + convertEmptyIfNull(bean.getZhuanghao(), "-")
                + (hideTemp ? "" : "  平均温度：" + convertEmptyIfNull(bean.getWenduavg(), "-") + " ℃")
                + "  速度：" + convertEmptyIfNull(bean.getSudu(), "-") + " m/min");
        ((TextView) holder.getView(R.id.tv_production_time)).setText("");
        // Both unused action views are hidden on every bind, so a recycled holder cannot show
        // them.
        holder.getView(R.id.text_gx_detail).setVisibility(View.GONE);
        holder.getView(R.id.text_lqpro_find_detail).setVisibility(View.GONE);
        // The listener is attached on every bind, but this view's visibility is left as the layout
        // defines it.
        holder.setOnClickListener(R.id.text_his_playback, new SuperBaseAdapter.OnItemChildClickListener());
    }
}
