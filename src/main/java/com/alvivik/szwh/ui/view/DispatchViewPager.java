/*
 * ViewPager whose swipe paging can be switched off through the dispatch_scrollable attribute or
 * setScrollable. When off, it neither intercepts nor consumes touch events, so they reach child
 * views and dragging does not change the page.
 */
package com.alvivik.szwh.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import com.alvivik.szwh.R;

public class DispatchViewPager extends ViewPager {

    private boolean scrollable = true;

    public DispatchViewPager(Context context) {
        super(context);
        initAttributes(context, null);
    }

    public DispatchViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false lets children receive the whole gesture.
        if (!scrollable) {
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Not consuming here stops drag paging; programmatic page changes are not affected, since
        // only touch handling is overridden.
        if (!scrollable) {
            return false;
        }
        return super.onTouchEvent(ev);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DispatchViewPager, 0, 0);
        if (typedArray == null) {
            return;
        }

        try {
            // If reading fails, the pager stays scrollable.
            this.scrollable = typedArray.getBoolean(R.styleable.DispatchViewPager_dispatch_scrollable, true);
        } catch (Exception e) {

        } finally {
            typedArray.recycle();
        }
    }

    public void setScrollable(boolean scrollable) {
        // Checked on every touch event, so a change applies from the next event on.
        this.scrollable = scrollable;

    }
}
