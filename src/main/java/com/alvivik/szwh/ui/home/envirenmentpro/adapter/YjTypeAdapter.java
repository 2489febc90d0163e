/*
 * Shows AsphaltTypeBean entries as selectable option chips. Each chip's text is the bean's
 * getDicValue, and its colours follow the bean's checked flag. The chip width comes from the width
 * field in dp, which callers can change through setWidth before rows are bound.
 */
package com.alvivik.szwh.ui.home.envirenmentpro.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvivik.baselib.base.BaseAdapter;
import com.alvivik.baselib.util.DisplayUtil;
import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.home.followcarreport.bean.AsphaltTypeBean;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.util.List;

/**
 * FileName: YjTypeAdapter
 */
public class YjTypeAdapter extends BaseAdapter<AsphaltTypeBean> {
    /**
     * Chip width in dp, converted to pixels at bind time; it is 100 unless setWidth changes it.
     */
    private int width = 100;
    public int getWidth() {
        return width;
    }

    /**
     * Only rows bound after this call pick up the new width; rows already on screen keep theirs
     * until they are bound again.
     */
    public void setWidth(int width) {
        this.width = width;
    }

    public YjTypeAdapter(Context context, List<AsphaltTypeBean> dataList) {
        super(context, dataList);
    }

    @Override
    protected int getItemViewLayoutId(int position, Object item) {
        return R.layout.layout_banme_item;
    }

    @Override
    protected void convert(BaseViewHolder holder, Object o, int position) {
        super.convert(holder, o, position);
        // Registered again on every bind, so recycled chips always carry the child-click listener
        // on the option text.
        holder.setOnClickListener(R.id.txt_bname_option,new SuperBaseAdapter.OnItemChildClickListener());
        TextView tv = holder.getView(R.id.txt_bname_option);
        //设置tv
        LinearLayout.LayoutParams lp=new LinearLayout.LayoutParams(DisplayUtil.dpTopx(width), ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.topMargin=DisplayUtil.dpTopx(10);
        lp.leftMargin=DisplayUtil.dpTopx(5);
        tv.setLayoutParams(lp);
        tv.setPadding(0, DisplayUtil.dpTopx(5), 0, DisplayUtil.dpTopx(5));

        AsphaltTypeBean asphaltTypeBean = dataList.get(position);
        if (asphaltTypeBean != null) {
            tv.setText(asphaltTypeBean.getDicValue());
            // Checked chips are white text on the blue shape, and unchecked ones are grey text on
            // the grey shape. Both branches set text colour and background, so a recycled chip
            // never keeps the other state.
            if (asphaltTypeBean.isChecked()) {
                tv.setTextColor(mContext.getResources().getColor(R.color.white));
                tv.setBackground(mContext.getResources().getDrawable(R.drawable.shape_blue_checked));
            } else {
                tv.setTextColor(mContext.getResources().getColor(R.color.color_646464));
                tv.setBackground(mContext.getResources().getDrawable(R.drawable.shape_gray_uncheck));
            }
        }
    }
}
