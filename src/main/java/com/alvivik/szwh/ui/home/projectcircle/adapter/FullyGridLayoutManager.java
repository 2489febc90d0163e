/*
 * A GridLayoutManager that reports it cannot scroll vertically, so vertical scrolling is left to
 * an enclosing scrollable parent.
 */
package com.alvivik.szwh.ui.home.projectcircle.adapter;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * 放在滚动布局里的网格：不自己滚动，高度随内容展开
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
