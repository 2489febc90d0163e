/*
 * Shows the suggestion list as rows of text, coloured and marked selected from each bean's checked
 * flag. The checked state lives in the SuggestBean list, so the caller changes the flags and
 * refreshes; taps on the text go to the adapter's item-child click handling.
 */
package com.alvivik.road.construction.lib.ui.warning.adapter;

import android.content.Context;
import android.widget.TextView;

import com.alvivik.baselib.base.BaseAdapter;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.warning.bean.SuggestBean;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.util.List;

/**
 * 专家意见单选列表：点击意见文字交给 item child 点击（text_suggest_item），选中项高亮
 */
public class SuggestAdapter extends BaseAdapter<SuggestBean> {

    public SuggestAdapter(Context context, List<SuggestBean> dataList) {
        super(context, dataList);
    }

    @Override
    protected int getItemViewLayoutId(int position, Object item) {
        return R.layout.road_item_suggest;
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item, int position) {
        SuggestBean bean = dataList.get(position);
        TextView textView = holder.getView(R.id.text_suggest_item);
        textView.setText(bean.getDetail());
        // setSelected drives any selector state on the view, while the text colour is set here
        // directly: blue when checked, black otherwise.
        textView.setSelected(bean.isChecked());
        textView.setTextColor(mContext.getResources().getColor(bean.isChecked() ? R.color.blue : R.color.text_show_black));
        // Sends taps on the text to item-child click handling instead of a whole-row click.
        holder.setOnClickListener(R.id.text_suggest_item, new SuperBaseAdapter.OnItemChildClickListener());
    }
}
