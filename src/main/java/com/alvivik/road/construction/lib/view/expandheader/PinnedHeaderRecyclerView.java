/*
 * RecyclerView subclass that only forwards two constructors and adds no layout, drawing or touch
 * behaviour of its own.
 */
package com.alvivik.road.construction.lib.view.expandheader;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 分组列表（分组头由适配器给出）
 */
public class PinnedHeaderRecyclerView extends RecyclerView {

    public PinnedHeaderRecyclerView(Context context) {
        super(context);
    }

    public PinnedHeaderRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
