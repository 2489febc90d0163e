/*
 * Shows one group chat message per row as plain text. A message with null or empty content shows
 * the placeholder "[消息]" instead of a blank row.
 */
package com.alvivik.road.construction.lib.ui.discussion.group;

import android.content.Context;
import android.text.TextUtils;

import com.alvivik.baselib.base.BaseAdapter;
import com.alvivik.road.construction.lib.R;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;

import java.util.List;

/**
 * 群聊消息列表
 */
public class CommunicateMsgAdapter extends BaseAdapter<MsgBean> {

    public CommunicateMsgAdapter(Context context, List<MsgBean> dataList) {
        super(context, dataList);
    }

    @Override
    protected int getItemViewLayoutId(int position, Object item) {
        return R.layout.road_item_msg;
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item, int position) {
        MsgBean bean = dataList.get(position);
        // Only the content text view is bound, and the bean is read from dataList by position
        // rather than from the item argument.
        holder.setText(R.id.text_msg_content, TextUtils.isEmpty(bean.getContent()) ? "[消息]" : bean.getContent());
    }
}
