/*
 * Shows machine names as selectable tabs, one label per MatchineBean, and colours each tab
 * according to its checked flag.
 */
package com.alvivik.szwh.ui.home.subgradeconstruction.adapter;

import android.content.Context;
import android.widget.TextView;

import com.alvivik.baselib.base.BaseAdapter;
import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.home.subgradeconstruction.bean.MatchineBean;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;

import java.util.List;

public class MatchineTabAdapter extends BaseAdapter<MatchineBean> {

    public MatchineTabAdapter(Context context, List<MatchineBean> dataList) {
        super(context, dataList);
    }

    @Override
    protected int getItemViewLayoutId(int viewType, Object item) {
        // Every item uses the same tab layout, so viewType and item are ignored.
        return R.layout.item_matchine_tab;
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item, int position) {
        super.convert(holder, item, position);
        TextView tvName = (TextView) holder.getView(R.id.text_matchine_name);

        // The bean is taken from dataList by position, not from the item argument.
        MatchineBean matchineBean= dataList.get(position);
        if (matchineBean!=null){
            tvName.setText(matchineBean.getMachineName());
            // Both branches set the text colour and the background. A recycled view therefore
            // never keeps the selected or unselected styling of the item it showed before.
            if (matchineBean.isChecked()){
                tvName.setTextColor(mContext.getResources().getColor(R.color.color_25A2FE));
                tvName.setBackground(mContext.getResources().getDrawable(R.drawable.ic_blue_round_5dp));
            }else {
                tvName.setTextColor(mContext.getResources().getColor(R.color.text_color_9b9b9b));
                tvName.setBackground(mContext.getResources().getDrawable(R.drawable.ic_gray_round_5dp));
            }
        }
    }
}
