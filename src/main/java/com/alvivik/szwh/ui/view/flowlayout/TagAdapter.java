/*
 * Supplies the items for TagFlowLayout and builds a view for each item through getView. The layout
 * registers itself with attach, and notifyDataChanged passes the change on to it.
 */
package com.alvivik.szwh.ui.view.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * TagFlowLayout 的数据：每项由 getView 生成一个标签
 */
public abstract class TagAdapter<T> {

    private final List<T> datas;
    private TagFlowLayout owner;

    public TagAdapter(List<T> datas) {
        // The given list is stored as is, so later changes to it appear after notifyDataChanged. A
        // null list becomes an empty list.
        this.datas = datas == null ? new ArrayList<T>() : datas;
    }

    public int getCount() {
        return datas.size();
    }

    public T getItem(int position) {
        return datas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    void attach(TagFlowLayout layout) {
        this.owner = layout;
    }

    /**
     * 数据变了，重新生成标签（已选的清空）
     */
    public void notifyDataChanged() {
        // Before attach there is no layout, so the call does nothing.
        if (owner != null) {
            owner.onChanged();
        }
    }
}
