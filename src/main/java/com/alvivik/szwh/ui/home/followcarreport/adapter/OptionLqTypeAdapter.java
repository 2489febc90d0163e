/*
 * Shows AsphaltTypeBean options as chip buttons, reusing the bid chip layout. Each chip's text is
 * the dictionary value and its style follows the checked flag. Chip taps go to the inherited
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
import com.alvivik.szwh.ui.home.followcarreport.bean.AsphaltTypeBean;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;

import java.util.List;

public class OptionLqTypeAdapter extends BaseAdapter<AsphaltTypeBean> {
    /**
     * Has no setter, so every chip uses 100 as the width passed to dpTopx.
     */
    private int width=100;
    public OptionLqTypeAdapter(Context contex, List<AsphaltTypeBean> list) {
       super(contex,list);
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
        // Sizing matches the bid chips: the width from this field via dpTopx, wrapped height, a
        // top margin of 10, a left margin of 5 and vertical padding of 5 through the same
        // conversion, all reapplied on each bind.
        LinearLayout.LayoutParams layoutPararms = new LinearLayout.LayoutParams(DisplayUtil.dpTopx(width), ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutPararms.topMargin= DisplayUtil.dpTopx(10.0F);
        layoutPararms.leftMargin= DisplayUtil.dpTopx(5.0F);
        txtOption.setLayoutParams(layoutPararms);
        txtOption.setPadding(0,DisplayUtil.dpTopx(5.0F),0,DisplayUtil.dpTopx(5.0F));
        AsphaltTypeBean typeBean=dataList.get(position);
        if (typeBean!=null){
            txtOption.setText(typeBean.getDicValue());
            // Checked chips use white text on the blue shape; unchecked ones use color_646464 text
            // on the gray shape.
            if (typeBean.isChecked()){
                txtOption.setTextColor(mContext.getResources().getColor(R.color.white));
                txtOption.setBackground(mContext.getResources().getDrawable(R.drawable.shape_blue_checked));
            }else {
                txtOption.setTextColor(mContext.getResources().getColor(R.color.color_646464));
                txtOption.setBackground(mContext.getResources().getDrawable(R.drawable.shape_gray_uncheck));
            }
        }
    }

}
