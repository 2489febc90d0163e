/*
 * Shows each IsCheckedBean as a swipeable row with a delete action and a label made of a type name
 * and a running number. A checked row is shaded gray with white text. The label prefix and the
 * number offset come from setChildType and setCurPos, and both are read again on every bind.
 * Delete taps go through the base adapter's item-child click path.
 */
package com.alvivik.szwh.ui.home.moudlecheck.adapter;

import android.content.Context;
import android.widget.TextView;

import com.alvivik.baselib.base.BaseAdapter;
import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.home.moudlecheck.bean.IsCheckedBean;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.recycleview.swipemenu.SuperSwipeMenuLayout;

import java.util.List;

public class AddDataAdapter extends BaseAdapter<IsCheckedBean> {
    /**
     * Offset counted in blocks of ten in the row number; with the default of 0, numbering starts
     * at 1.
     */
    private int curPos=0;
    private String childType="试验含水率";
    public AddDataAdapter(Context mContext, List<IsCheckedBean> dataList) {
        super(mContext, dataList);

    }

    public void setCurPos(int curPos) {
        this.curPos = curPos;
    }

    public void setChildType(String childType) {
        this.childType = childType;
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
        IsCheckedBean bean=dataList.get(position);
        if (bean!=null){
            // The parentheses make the number an integer sum before it joins the string: curPos 2
            // at position 3 gives 3 + 1 + 20 = 24, appended to childType.
            textView_group.setText(childType+(position + 1+curPos*10));
            // Both branches set the text and the background, so a recycled row never keeps the
            // other state's colors.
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
