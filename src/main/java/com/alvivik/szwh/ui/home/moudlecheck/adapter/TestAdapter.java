/*
 * Holds MessageDataBean items and adds no binding beyond the base class's convert; its layout
 * method returns 0 for every view type.
 */
package com.alvivik.szwh.ui.home.moudlecheck.adapter;

import android.content.Context;

import com.alvivik.baselib.base.BaseAdapter;
import com.alvivik.szwh.ui.home.message.bean.MessageDataBean;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;

import java.util.List;

public class TestAdapter extends BaseAdapter<MessageDataBean> {
    public TestAdapter(Context context, List<MessageDataBean> dataList) {
        super(context, dataList);
    }

    @Override
    protected int getItemViewLayoutId(int viewType, Object item) {
        return 0;
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item, int position) {
        super.convert(holder, item, position);
    }
}
