/*
 * Binds a list of selectable options into rows that each hold one option text, and colors each row
 * by the option's checked flag. The base adapter keeps the list as dataList and reads it by
 * position, so a change to a bean's checked state shows only after the adapter is refreshed.
 */
package com.alvivik.szwh.ui.home.projectcircle.adapter;

import android.content.Context;
import android.widget.TextView;

import com.alvivik.baselib.base.BaseAdapter;
import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.home.projectcircle.bean.ProjectCheckBean;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.util.List;

/**
 * Description：部门adapter
 */
public class ProjectCheckAdapter extends BaseAdapter<ProjectCheckBean> {

    public ProjectCheckAdapter(Context context, List<ProjectCheckBean> datas) {
        super(context, datas);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object o, int position) {
        super.convert(holder, o, position);
        // Registers the option text as a child-click target, so a tap on it goes through the
        // library's item-child click handling.
        holder.setOnClickListener(R.id.txt_bname_option, new SuperBaseAdapter.OnItemChildClickListener());
        TextView textView = holder.getView(R.id.txt_bname_option);
        ProjectCheckBean checkBean = dataList.get(position);
        // A null entry binds nothing, so the reused row keeps the text and colors it showed
        // before.
        if (checkBean != null) {
            textView.setText(checkBean.getItemName());
            if (checkBean.isChecked()) {
                textView.setTextColor(mContext.getResources().getColor(R.color.white));
                textView.setBackground(mContext.getResources().getDrawable(R.drawable.shape_blue_checked));
            } else {
                textView.setTextColor(mContext.getResources().getColor(R.color.color_646464));
                textView.setBackground(mContext.getResources().getDrawable(R.drawable.shape_gray_uncheck));
            }
        }
    }

    @Override
    protected int getItemViewLayoutId(int viewType, Object o) {
        return R.layout.layout_banme_item;
    }
}
