/*
 * Lists ProjectBean entries by project name in layout_project_item rows, which is the layout
 * returned for every position. The selected entry gets a grey background and blue text; the rest
 * get a pressed-state background and grey text.
 */
package com.alvivik.szwh.ui.home.home.adapter;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvivik.baselib.base.BaseAdapter;
import com.alvivik.szwh.R;
import com.alvivik.szwh.SzwhApplication;
import com.alvivik.szwh.ui.home.home.bean.ProjectBean;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;

import java.util.List;

public class ProjectAdapter extends BaseAdapter<ProjectBean> {
    public ProjectAdapter(Context context, List<ProjectBean> dataList) {
        super(context, dataList);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        LinearLayout lin= holder.getView(R.id.lin_item_back);
        TextView textView=holder.getView(R.id.text_pro_item);
          // Each branch sets both background and text colour, so a recycled row does not keep a
          // previous selection. Text colours are read through the application context, while
          // backgrounds use the adapter's context.
          if(dataList.get(position).isSelected()) {
              lin.setBackgroundColor(mContext.getResources().getColor(R.color.layout_back_gray));
              textView.setTextColor(SzwhApplication.getContext().getResources().getColor(R.color.blue));
          }else {
              lin.setBackground(mContext.getResources().getDrawable(R.drawable.select_pressed_item));
              textView.setTextColor(SzwhApplication.getContext().getResources().getColor(R.color.text_gray_color));
          }

          textView.setText(dataList.get(position).getProjectName());

    }

    @Override
    protected int getItemViewLayoutId(int position, Object item) {
        return R.layout.layout_project_item;
    }
}
