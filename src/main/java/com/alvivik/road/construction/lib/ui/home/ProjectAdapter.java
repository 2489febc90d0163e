/*
 * Lists projects for switching. Each row's text color and check icon follow only the bean's
 * isSelected flag, so to move the highlight, code that changes the selection must update the flags
 * and then refresh the adapter.
 */
package com.alvivik.road.construction.lib.ui.home;

import android.content.Context;
import android.widget.TextView;

import com.alvivik.baselib.base.BaseAdapter;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.home.bean.ProjectBean;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;

import java.util.List;

/**
 * 切换项目的列表：选中的项目为蓝色并打勾
 */
public class ProjectAdapter extends BaseAdapter<ProjectBean> {

    public ProjectAdapter(Context context, List<ProjectBean> dataList) {
        super(context, dataList);
    }

    @Override
    protected int getItemViewLayoutId(int position, Object item) {
        return R.layout.road_item_project;
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item, int position) {
        ProjectBean bean = dataList.get(position);
        TextView name = holder.getView(R.id.tv_project_name);
        name.setText(bean.getProjectName());
        // Selected rows use blue text and all others use the default dark text, so exactly one row
        // looks selected only if exactly one bean has the flag set.
        name.setTextColor(mContext.getResources().getColor(bean.isSelected() ? R.color.blue : R.color.text_show_black));
        // INVISIBLE rather than GONE keeps the icon's space, so names line up whether or not a row
        // is selected.
        holder.getView(R.id.iv_project_selected).setVisibility(bean.isSelected() ? android.view.View.VISIBLE : android.view.View.INVISIBLE);
    }
}
