/*
 * Lists announcements. Each row shows the date part of the update time and the title, plus a red
 * dot while the item's status equals MSG_UNREAD.
 */
package com.alvivik.szwh.ui.home.message.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseWithEmptyPageAdapter;
import com.alvivik.szwh.ui.home.message.bean.NotifyBean;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;

import java.util.List;

/**
 * 公告
 */

public class NotifyAdapter extends BaseWithEmptyPageAdapter<NotifyBean> {

    /**
     * Notify message item status
     */
    public final static String MSG_UNREAD = "1";
    public final static String MSG_READED = "2";

    public NotifyAdapter(Context context, List<NotifyBean> dataList) {
        super(context, dataList);
    }

    @Override
    public void convertData(BaseViewHolder holder, Object data, int position) {
        TextView tv_time = holder.getView(R.id.text_notifi_time);
        TextView tv_content = holder.getView(R.id.text_notifi_content);
        View view = holder.getView(R.id.view_red_point);
        NotifyBean notifyBean = dataList.get(position);
        if (notifyBean != null) {
            // Keeps the first ten characters of a non-empty update time, which is the date part of
            // a "yyyy-MM-dd HH:mm:ss" value. A non-empty time shorter than ten characters makes
            // substring throw.
            tv_time.setText(TextUtils.isEmpty(notifyBean.getUpdateTime()) ? "" : notifyBean.getUpdateTime().substring(0, 10));
            tv_content.setText(notifyBean.getTitle());
            // The dot appears only for status "1". Calling equals on the constant means a null
            // status hides the dot.
            view.setVisibility(MSG_UNREAD.equals(notifyBean.getStatus()) ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public int getDataItemViewLayoutId(int position, Object item) {
        return R.layout.layout_notifi_item;
    }

}
