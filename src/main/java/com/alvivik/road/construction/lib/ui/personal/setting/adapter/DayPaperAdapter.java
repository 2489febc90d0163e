/*
 * Binds each DayPaperBean in the list to road_item_daypaper, showing its name and score and
 * attaching child-click listeners to its update and delete buttons.
 */
package com.alvivik.road.construction.lib.ui.personal.setting.adapter;

import android.content.Context;

import com.alvivik.baselib.base.BaseAdapter;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.personal.setting.bean.DayPaperBean;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.util.List;

/**
 * 日报设置列表：得分，带修改（item_paper_update）和删除（item_paper_delete）按钮
 */
public class DayPaperAdapter extends BaseAdapter<DayPaperBean> {

    public DayPaperAdapter(Context context, List<DayPaperBean> dataList) {
        super(context, dataList);
    }

    @Override
    protected int getItemViewLayoutId(int position, Object item) {
        return R.layout.road_item_daypaper;
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item, int position) {
        // Reads the bean by position from dataList and ignores item, so dataList must be the list
        // being displayed.
        DayPaperBean bean = dataList.get(position);
        // A null name falls back to a 1-based label, so position 0 shows 日报1.
        holder.setText(R.id.text_paper_name, bean.getName() == null ? "日报" + (position + 1) : bean.getName());
        // The score is shown as stored with 分 appended and is neither parsed nor formatted.
        holder.setText(R.id.text_paper_score, bean.getScore() + "分");
        holder.setOnClickListener(R.id.item_paper_update, new SuperBaseAdapter.OnItemChildClickListener());
        holder.setOnClickListener(R.id.item_paper_delete, new SuperBaseAdapter.OnItemChildClickListener());
    }
}
