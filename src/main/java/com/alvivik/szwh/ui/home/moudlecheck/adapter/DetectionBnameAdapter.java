/*
 * Shows BidNewBean names as selectable chips with a blue look when checked and a gray look when
 * not. Each chip's width comes from the adapter's width field. Every bind builds fresh layout
 * params, so a width set through setWidth applies to each row bound after it. Chip taps go through
 * the base adapter's item-child click path.
 */
package com.alvivik.szwh.ui.home.moudlecheck.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvivik.baselib.base.BaseAdapter;
import com.alvivik.baselib.util.DisplayUtil;
import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.home.moudlecheck.beans.BidNewBean;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.util.List;

public class DetectionBnameAdapter extends BaseAdapter<BidNewBean> {
    /**
     * Width in dp units, passed through DisplayUtil.dpTopx on each bind; the default is 100.
     */
    private int width=100;
    public DetectionBnameAdapter(Context mContext, List<BidNewBean> dataList) {
        super( mContext, dataList);
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    @Override
    protected int getItemViewLayoutId(int viewType, Object item) {
        return R.layout.layout_banme_item;
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, Object item, int position) {
        super.convert(viewHolder, item, position);
        viewHolder.setOnClickListener(R.id.txt_bname_option, new SuperBaseAdapter.OnItemChildClickListener());
        TextView textView = viewHolder.getView(R.id.txt_bname_option);

        // The new params replace the layout's own: fixed width, wrap-content height, a 10 top
        // margin and a 5 left margin, plus 5 of vertical padding, each passed through dpTopx.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DisplayUtil.dpTopx(width), ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin=DisplayUtil.dpTopx(10.0F);
        params.leftMargin=DisplayUtil.dpTopx(5.0F);
        textView.setLayoutParams(params);
        textView.setPadding(0,DisplayUtil.dpTopx(5.0F),0,DisplayUtil.dpTopx(5.0F));
        BidNewBean bean=dataList.get(position);
        if (bean!=null){
            textView.setText(bean.getName());

            // Both branches set text color and background, so a recycled chip does not keep the
            // other state.
            if (bean.isIschecked()){
                textView.setTextColor(mContext.getResources().getColor(R.color.white));
                textView.setBackground(mContext.getResources().getDrawable(R.drawable.shape_blue_checked));
            }else {
                textView.setTextColor(mContext.getResources().getColor(R.color.color_646464));
                textView.setBackground(mContext.getResources().getDrawable(R.drawable.shape_gray_uncheck));
            }
        }
    }
}
