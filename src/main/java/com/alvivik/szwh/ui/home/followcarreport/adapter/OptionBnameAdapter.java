/*
 * Shows BidBean options as fixed-width chip buttons whose text and style follow each bean's
 * checked flag. setNewBid chooses which bean name is shown and setWidth sets the chip width; both
 * take effect only on rows bound afterwards. Taps on a chip go to the inherited
 * OnItemChildClickListener.
 */
package com.alvivik.szwh.ui.home.followcarreport.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvivik.baselib.base.BaseAdapter;
import com.alvivik.baselib.util.DisplayUtil;
import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.home.followcarreport.bean.BidBean;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;

import java.util.List;

public class OptionBnameAdapter extends BaseAdapter<BidBean> {
    /**
     * Chip width in the unit that DisplayUtil.dpTopx converts from; 100 until setWidth is called.
     */
    private int width=100;
    /**
     * When true, rows show getName; otherwise they show getTenderName.
     */
    private boolean isNewBid=false;

    public OptionBnameAdapter(Context context, List<BidBean> list) {
       super(context,list);
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }


    public boolean isNewBid() {
        return isNewBid;
    }

    public void setNewBid(boolean newBid) {
        isNewBid = newBid;
    }

    @Override
    protected int getItemViewLayoutId(int position, Object item) {
        return R.layout.layout_banme_item;
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item, int position) {
        super.convert(holder,item,position);
        holder.setOnClickListener(R.id.txt_bname_option, new OnItemChildClickListener());
        TextView txtOption= (TextView) holder.getView(R.id.txt_bname_option);
        // Layout parameters are rebuilt on every bind, so a changed width also reaches reused
        // rows. The width passes through dpTopx and the height wraps content, with a top margin of
        // 10, a left margin of 5 and vertical padding of 5, all through the same conversion.
        LinearLayout.LayoutParams layoutPararms = new LinearLayout.LayoutParams(DisplayUtil.dpTopx(width), ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutPararms.topMargin= DisplayUtil.dpTopx(10.0F);
        layoutPararms.leftMargin= DisplayUtil.dpTopx(5.0F);
        txtOption.setLayoutParams(layoutPararms);
        txtOption.setPadding(0,DisplayUtil.dpTopx(5.0F),0,DisplayUtil.dpTopx(5.0F));
        BidBean bidBean=dataList.get(position);
        if (bidBean!=null){
            if (isNewBid){
                txtOption.setText(bidBean.getName());
            }else {
                txtOption.setText(bidBean.getTenderName());
            }

            // Checked chips get white text on the blue checked shape; the others get color_646464
            // text on the gray shape.
            if (bidBean.isIschecked()){
                txtOption.setTextColor(mContext.getResources().getColor(R.color.white));
                txtOption.setBackground(mContext.getResources().getDrawable(R.drawable.shape_blue_checked));
            }else {
                txtOption.setTextColor(mContext.getResources().getColor(R.color.color_646464));
                txtOption.setBackground(mContext.getResources().getDrawable(R.drawable.shape_gray_uncheck));
            }
        }
    }
}
