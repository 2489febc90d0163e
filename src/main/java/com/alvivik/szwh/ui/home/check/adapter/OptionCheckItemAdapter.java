/*
 * Shows AsphaltTypeBean options from layout_banme_item as fixed-width labels, white on
 * shape_blue_checked when checked and color_646464 on shape_gray_uncheck otherwise. Each bind
 * gives the label fresh layout parameters and registers it for child clicks, so the look of a
 * label depends only on convert and the width field.
 */
package com.alvivik.szwh.ui.home.check.adapter;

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

public class OptionCheckItemAdapter extends BaseAdapter<AsphaltTypeBean> {



    /**
     * Label width in dp, turned into pixels with DisplayUtil.dpTopx at bind time; setWidth affects
     * only rows bound after the call.
     */
    private int width=100;

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public OptionCheckItemAdapter(Context mContext, List<AsphaltTypeBean> dataList) {
        super(mContext, dataList);
    }

    @Override
    protected int getItemViewLayoutId(int viewType, Object item) {
        return R.layout.layout_banme_item;
    }

    @Override
    protected void convert(BaseViewHolder holder, Object data, int position) {
        super.convert(holder, data, position);
        // Registers the label with the holder's child-click handling, so taps on the text are
        // reported as item child clicks.
        holder.setOnClickListener(R.id.txt_bname_option, new SuperBaseAdapter.OnItemChildClickListener());
        TextView textView = (TextView) holder.getView(R.id.txt_bname_option);
        // New LinearLayout params on each bind replace any earlier ones: the width is width dp,
        // the height wraps, with a 10 dp top margin and a 5 dp left margin. The casts are needed
        // because the variable is typed as ViewGroup.LayoutParams.
        ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(DisplayUtil.dpTopx(width), ViewGroup.LayoutParams.WRAP_CONTENT);
        ((LinearLayout.LayoutParams) params).topMargin = DisplayUtil.dpTopx(10.0f);
        ((LinearLayout.LayoutParams) params).leftMargin = DisplayUtil.dpTopx(5.0f);
        textView.setLayoutParams(params);
        textView.setPadding(0, DisplayUtil.dpTopx(5.0f), 0, DisplayUtil.dpTopx(5.0f));
        AsphaltTypeBean bean = (AsphaltTypeBean) dataList.get(position);
        if (bean != null) {
            textView.setText(bean.getDicValue());
            if (bean.isChecked()) {
                textView.setTextColor(mContext.getResources().getColor(R.color.white));
                textView.setBackground(mContext.getResources().getDrawable(R.drawable.shape_blue_checked));
            } else {
                textView.setTextColor(mContext.getResources().getColor(R.color.color_646464));
                textView.setBackground(mContext.getResources().getDrawable(R.drawable.shape_gray_uncheck));
            }
        }
    }
}
