/*
 * Binds NotifyBean items to the item_project_dynamic row of a BaseQuickAdapter list. Each row
 * shows the bean's title and update date, and picks a leading icon from the bean's project type
 * string.
 */
package com.alvivik.szwh.ui.home.message.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.home.message.bean.NotifyBean;

public class NotifyListAdapter extends BaseQuickAdapter<NotifyBean, BaseViewHolder> {

    /**
     * Starts with a null data list, so items have to be supplied to the base class afterwards.
     */
    public NotifyListAdapter() {
        super(R.layout.item_project_dynamic, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, NotifyBean itemEntity) {
        TextView tvProjectName = helper.getView(R.id.tv_dynamic_name);
        TextView tvProjectDate = helper.getView(R.id.tv_dynamic_date);
        ImageView imageView = helper.getView(R.id.iv);

        tvProjectName.setText(itemEntity.getTitle());
        // The date is cleared explicitly when it is empty, so a recycled row never keeps the
        // previous item's date.
        if (!TextUtils.isEmpty(itemEntity.getUpDate())) {
            tvProjectDate.setText(itemEntity.getUpDate());
        } else {
            tvProjectDate.setText("");
        }

        // Only the four listed type strings set an icon. An empty or unlisted type makes no image
        // call, so the ImageView keeps whatever it showed before.
        if (!TextUtils.isEmpty(itemEntity.getProjectType())) {
            switch (itemEntity.getProjectType()) {
                case "industry":
                    imageView.setImageResource(R.mipmap.icon_notify_dt);
                    break;
                case "party":
                    imageView.setImageResource(R.mipmap.icon_notify_dj);
                    break;
                case "inform":
                    imageView.setImageResource(R.mipmap.icon_notify_gg);
                    break;
                case "progress":
                    imageView.setImageResource(R.mipmap.icon_notify_jd);
                    break;
            }
        }
    }
}
