/*
 * Binds each notification to a row showing its start time and title, with a red dot visible only
 * while its status equals MSG_UNREAD. Every position uses the same row layout, and the empty-page
 * behaviour comes from BaseWithEmptyPageAdapter.
 */
package com.alvivik.szwh.ui.home.message.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseWithEmptyPageAdapter;
import com.alvivik.szwh.ui.home.message.bean.NotifiBean;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;

import java.util.List;

public class NotifiAdapter extends BaseWithEmptyPageAdapter<NotifiBean> {
    /**
     * Status codes compared with NotifiBean.getStatus(); only "1" shows the dot, so "2" or any
     * other value hides it.
     */
    public static final String MSG_READED="2";
    public static final String MSG_UNREAD="1";

    public NotifiAdapter(Context context, List<NotifiBean> list){
        super(context,list);
    }
    @Override
    public void convertData(BaseViewHolder helper, Object item, int position) {
        TextView noifiTime = helper.getView(R.id.text_notifi_time);
        TextView noifiContent= helper.getView(R.id.text_notifi_content);
        View redPoint = helper.getView(R.id.view_red_point);
        // Reads from the inherited dataList by position and ignores the item argument.
        NotifiBean notifiBean= dataList.get(position);
        if(notifiBean!=null){
            noifiTime.setText(notifiBean.getStartTime());
            noifiContent.setText(notifiBean.getTitle());
            redPoint.setVisibility(MSG_UNREAD.equals(notifiBean.getStatus())?View.VISIBLE:View.GONE);
        }

    }

    @Override
    public int getDataItemViewLayoutId(int position, Object item) {
        return R.layout.layout_notifi_item;
    }
}
