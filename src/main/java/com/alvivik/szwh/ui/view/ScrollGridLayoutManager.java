/*
 * Grid layout manager whose vertical scrolling can be switched off at runtime through a flag,
 * leaving all other behaviour to GridLayoutManager.
 */
package com.alvivik.szwh.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * @Desc 是否能滚动的gridlayoutmanager
 */
public class ScrollGridLayoutManager extends GridLayoutManager {
    // 是否允许垂直滚动
    private boolean isScrollEnabled = true;

    public ScrollGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public ScrollGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    public ScrollGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    /**
     * 设置ScrollView里的RecyclerView不能上下滚动
     *
     * @param isScrollEnabled false:禁止上下滚动 true:可以上下滚动
     */
    public void setScrollEnabled(boolean isScrollEnabled) {
        this.isScrollEnabled = isScrollEnabled;
    }

    /**
     * 重写垂直滚动是否可以滚动，true，可以滚动，false，不可以滚动
     */
    @Override
    public boolean canScrollVertically() {
        // Combined with super so a horizontal grid still reports false; for example, a vertical
        // grid with the flag set to false returns false, and RecyclerView will not scroll it
        // vertically.
        return isScrollEnabled && super.canScrollVertically();
    }
}
