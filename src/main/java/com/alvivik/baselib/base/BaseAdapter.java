/*
 * Typed layer over SuperBaseAdapter. A null list passed in is swapped for a new empty one before
 * it reaches the parent.
 */
package com.alvivik.baselib.base;

import android.content.Context;

import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表适配器基类：数据放在 dataList（与父类共用同一个列表），子类给出每项的布局并在 convert 里绑定
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class BaseAdapter<T> extends SuperBaseAdapter {

    protected Context mContext;
    protected List<T> dataList;

    public BaseAdapter(Context context) {
        this(context, new ArrayList<T>());
    }

    public BaseAdapter(Context context, List<T> dataList) {
        super(context, dataList == null ? new ArrayList<T>() : dataList);
        this.mContext = context;
        // Taken from mData rather than the argument, so dataList is never null and is the parent's
        // own list, even with the one-argument constructor.
        this.dataList = mData;
    }

    @Override
    protected abstract int getItemViewLayoutId(int position, Object item);

    @Override
    protected void convert(BaseViewHolder holder, Object item, int position) {
    }

    /**
     * null 显示为 ""
     */
    protected String convertEmptyIfNull(String value) {
        return value == null ? "" : value;
    }
}
