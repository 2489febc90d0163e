/*
 * Shows AsphaltTypeBean options from env_item as text labels divided by vertical lines. Checked
 * items are blue, others use textcolor, and every row's background is color. paddingRL, color and
 * textcolor are read at bind time, so their setters only affect rows bound afterwards.
 * curCheckedText is stored and returned but not read while binding.
 */
package com.alvivik.szwh.ui.home.check.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvivik.baselib.base.BaseAdapter;
import com.alvivik.baselib.util.DisplayUtil;
import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.home.followcarreport.bean.AsphaltTypeBean;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;

import java.util.List;

public class GetEnvAdapter extends BaseAdapter<AsphaltTypeBean> {


    /**
     * In dp; converted with DisplayUtil.dpTopx into the left and right padding of the label, 8 by
     * default.
     */
    private int paddingRL = 8;

    public int getPaddingRL() {
        return paddingRL;
    }

    public void setPaddingRL(int paddingRL) {
        this.paddingRL = paddingRL;
    }

    private String curCheckedText;

    public String getCurCheckedText() {
        return curCheckedText;
    }

    public void setCurCheckedText(String curCheckedText) {
        this.curCheckedText = curCheckedText;
    }

    /**
     * Field initializers run after the BaseAdapter constructor, so mContext is already set when
     * these colour defaults are read.
     */
    private int color = mContext.getResources().getColor(R.color.white);

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    private int textcolor = mContext.getResources().getColor(R.color.color_646464);

    public int getTextcolor() {
        return textcolor;
    }

    public void setTextcolor(int textcolor) {
        this.textcolor = textcolor;
    }

    public GetEnvAdapter(Context mContext, List<AsphaltTypeBean> dataList) {
        super(mContext, dataList);
    }

    @Override
    protected int getItemViewLayoutId(int viewType, Object item) {
        return R.layout.env_item;
    }

    @Override
    protected void convert(BaseViewHolder holder, Object data, int position) {
        super.convert(holder, data, position);
        TextView textView = (TextView) holder.getView(R.id.text_env_item);
        View view_ver = holder.getView(R.id.view_ver_env);
        LinearLayout linearLayout = (LinearLayout) holder.getView(R.id.lin_item_env);
        textView.setPadding(DisplayUtil.dpTopx(paddingRL), 0, DisplayUtil.dpTopx(paddingRL), 0);
        AsphaltTypeBean bean = dataList.get(position);
        if (bean != null) {
            textView.setText(bean.getDicValue());
            if (bean.isChecked()) {
                textView.setTextColor(mContext.getResources().getColor(R.color.blue));
            } else {
                textView.setTextColor(textcolor);
            }
        }
        // The divider is hidden only after the last item: with three items, positions 0 and 1 show
        // it and position 2 hides it. The else branch restores it on recycled views.
        if (position == dataList.size()-1) {
            view_ver.setVisibility(View.GONE);
        } else {
            view_ver.setVisibility(View.VISIBLE);
        }
        linearLayout.setBackgroundColor(color);
    }
}
