/*
 * Lists GuidenceTypeBean entries as swipeable, numbered group rows with a delete action. A checked
 * row is shaded gray with white text. Delete taps go through the base adapter's item-child click
 * path, which lets the host identify the row by position.
 */
package com.alvivik.szwh.ui.home.moudlecheck.adapter;

import android.content.Context;
import android.widget.TextView;

import com.alvivik.baselib.base.BaseAdapter;
import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.home.moudlecheck.bean.GuidenceTypeBean;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.recycleview.swipemenu.SuperSwipeMenuLayout;

import java.util.List;

public class GroupOnSiteAdapter extends BaseAdapter<GuidenceTypeBean> {
    private boolean isHome=false;
    public GroupOnSiteAdapter(Context mContext, List<GuidenceTypeBean> dataList) {
        super(mContext, dataList);
    }

    public boolean isHome() {
        return isHome;
    }

    public void setHome(boolean home) {
        isHome = home;
    }

    @Override
    protected int getItemViewLayoutId(int viewType, Object item) {
        return R.layout.group_item;
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, Object item, int position) {
        super.convert(viewHolder, item, position);
        ((SuperSwipeMenuLayout)viewHolder.itemView).setSwipeEnable(true);
        TextView textView=viewHolder.getView(R.id.tv_group_delete);
        textView.setText("删除");
        viewHolder.setOnClickListener(R.id.tv_group_delete,new OnItemChildClickListener());
        TextView textView_group=viewHolder.getView(R.id.text_onsite_group_item);
        GuidenceTypeBean bean=dataList.get(position);
        if (bean!=null){
            // The number comes from the position, so position 0 reads as group 1, and rows after a
            // removed one are renumbered when they are rebound.
            textView_group.setText("第"+(position + 1)+"组");
            // Both branches set text color and background, so recycled rows never keep the other
            // state.
            if (bean.isChecked()){
               textView_group.setTextColor(mContext.getResources().getColor(R.color.white));
               textView_group.setBackgroundColor(mContext.getResources().getColor(R.color.color_C1C1C1));
            }else {
                textView_group.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                textView_group.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            }
        }

    }
}
