/*
 * ViewPager that swallows IllegalArgumentException from its touch handling and treats the event as
 * neither intercepted nor handled.
 */
package com.alvivik.baselib.picture;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 放可缩放图片（PhotoView）的 ViewPager：多指缩放时 ViewPager 拦截事件可能抛 IllegalArgumentException，这里忽略它
 */
public class HackyViewPager extends ViewPager {

    public HackyViewPager(Context context) {
        super(context);
    }

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // Returning false lets the gesture carry on to the child, such as a zooming PhotoView,
            // instead of crashing.
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // The faulty event is dropped, and later events are processed normally.
            return false;
        }
    }
}
