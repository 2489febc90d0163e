package com.alvivik.baselib.base;
import android.content.Context;
import java.util.*;
import com.superrecycleview.superlibrary.adapter.*;
public abstract class BaseAdapter<T> extends SuperBaseAdapter {
    protected List<T> dataList;
    public BaseAdapter(Context c) { this(c, new ArrayList<T>()); }
    public BaseAdapter(Context c, List<T> d) { super(c, d); dataList = d; }
    @Override protected void convert(BaseViewHolder h, Object item, int position) {}
}
