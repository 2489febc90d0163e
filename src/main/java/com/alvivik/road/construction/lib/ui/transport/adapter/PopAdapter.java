/*
 * Fills road_item_map_pop rows from PopBean entries. The type given to setType decides both the
 * name fallback and the prefix of the detail line.
 */
package com.alvivik.road.construction.lib.ui.transport.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.alvivik.baselib.base.BaseAdapter;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.transport.bean.PopBean;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;

import java.util.List;

/**
 * 地图弹窗里的信息行：名称，和按菜单类型（type）标明的当天量与更新时间
 */
public class PopAdapter extends BaseAdapter<PopBean> {

    private String type = "";

    public PopAdapter(Context context, List<PopBean> dataList) {
        super(context, dataList);
    }

    public void setType(String type) {
        // Null is turned into an empty string, so type.equals below never fails.
        this.type = type == null ? "" : type;
    }

    @Override
    protected int getItemViewLayoutId(int position, Object item) {
        return R.layout.road_item_map_pop;
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item, int position) {
        PopBean bean = dataList.get(position);
        // A null entry is skipped, so the views of that row are not set.
        if (bean == null) {
            return;
        }
        TextView name = holder.getView(R.id.tv_pop_name);
        TextView detail = holder.getView(R.id.tv_pop_detail);
        name.setText(TextUtils.isEmpty(bean.getName()) ? type : bean.getName());
        // The prefix is 今日产量： only when type equals the text_grid_product string; in every other
        // case it is 今日施工：.
        String unit = type.equals(mContext.getString(R.string.text_grid_product)) ? "今日产量：" : "今日施工：";
        // For example, an empty daydun and an empty lasttime give "今日施工：0 吨"; when lasttime is
        // set, two spaces and lasttime are added at the end.
        detail.setText(unit + (TextUtils.isEmpty(bean.getDaydun()) ? "0" : bean.getDaydun()) + " 吨"
                + (TextUtils.isEmpty(bean.getLasttime()) ? "" : "  " + bean.getLasttime()));
    }
}
