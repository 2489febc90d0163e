/*
 * Binds each CommuionBean in the adapter's list to one row. The adapter-wide type decides the
 * content: type 0 shows the group name, a member count and an unread badge, while any other value
 * shows a fixed contacts row. setType only stores the value, so rows already on screen keep their
 * old look until the adapter rebinds them.
 */
package com.alvivik.road.construction.lib.ui.discussion.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.alvivik.baselib.base.BaseAdapter;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.discussion.bean.CommuionBean;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;

import java.util.List;

/**
 * 沟通列表：type 0 为群（群名、未读数、人数），type 1 为联系人行
 */
public class CommuionAdapter extends BaseAdapter<CommuionBean> {

    /**
     * Defaults to 0, so every row renders as a group until setType is called with another value.
     */
    private int type;

    public CommuionAdapter(Context context, List<CommuionBean> dataList) {
        super(context, dataList);
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected int getItemViewLayoutId(int position, Object item) {
        return R.layout.road_item_commuion;
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item, int position) {
        // The item argument is not used; the bean is read again from dataList by position.
        CommuionBean bean = dataList.get(position);
        if (type == 0) {
            holder.setText(R.id.text_commuion_name, bean.getCommuioname());
            // The count is wrapped as text, so a count of "12" shows as "(12人)".
            holder.setText(R.id.text_commuion_count, "(" + bean.getCount() + "人)");
            holder.setText(R.id.text_commuion_msg, bean.getMsgcount());
            // The unread badge is hidden when msgcount is null or empty, so zero unread needs an
            // empty value rather than "0" to hide it.
            holder.getView(R.id.text_commuion_msg).setVisibility(TextUtils.isEmpty(bean.getMsgcount()) ? View.GONE : View.VISIBLE);
        } else {
            // The contacts row ignores the bean's fields and clears the count, so leftover text
            // from a recycled group row does not show.
            holder.setText(R.id.text_commuion_name, "通讯录");
            holder.setText(R.id.text_commuion_count, "");
            holder.getView(R.id.text_commuion_msg).setVisibility(View.GONE);
        }
    }
}
