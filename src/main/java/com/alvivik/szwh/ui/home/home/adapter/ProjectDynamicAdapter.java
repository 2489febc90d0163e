/*
 * Lists NotifyBean entries in item_project_dynamic rows, each showing a title, an update date and
 * an icon chosen from the entry's project type. Four type codes map to their own icons.
 */
package com.alvivik.szwh.ui.home.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvivik.baselib.base.BaseAdapter;
import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.home.message.bean.NotifyBean;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;

import java.util.List;

public class ProjectDynamicAdapter extends BaseAdapter<NotifyBean> {
    public ProjectDynamicAdapter(Context context, List<NotifyBean> dataList) {
        super(context, dataList);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
       TextView textView = holder.getView(R.id.tv_dynamic_name);
        TextView tvDate= holder.getView(R.id.tv_dynamic_date);
        ImageView imageView = holder.getView(R.id.iv);
         textView.setText(dataList.get(position).getTitle());
        // A null or empty date is written as an empty string, so a recycled row does not keep
        // another entry's date.
        if (!TextUtils.isEmpty(dataList.get(position).getUpDate())) {
            tvDate.setText(dataList.get(position).getUpDate());
        } else {
            tvDate.setText("");
        }
        // Only "inform", "industry", "progress" and "party" set an icon. An empty type or any
        // other code leaves the ImageView unchanged, so on a recycled row it still shows the
        // previous entry's icon.
        if (!TextUtils.isEmpty(dataList.get(position).getProjectType())) {
            switch (dataList.get(position).getProjectType()) {
                case "inform":
                    imageView.setImageResource(R.mipmap.icon_notify_gg);
                    break;
                case "industry":
                    imageView.setImageResource(R.mipmap.icon_notify_dt);
                    break;
                case "progress":
                    imageView.setImageResource(R.mipmap.icon_notify_jd);
                    break;
                case "party":
                    imageView.setImageResource(R.mipmap.icon_notify_dj);
                    break;

            }
        }
    }

    @Override
    protected int getItemViewLayoutId(int position, Object item) {
        return R.layout.item_project_dynamic;
    }
}
