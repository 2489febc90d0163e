/*
 * ScrollView that shifts its first child by translation when dragged past either end, then
 * animates it back on release. onTouchEvent tracks finger deltas, and isAtEdge decides whether a
 * move goes to that offset or to normal scrolling.
 */
package com.alvivik.baselib.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

/**
 * 到顶或到底后继续拖动时内容跟着移动一段（阻尼一半），松手后弹回
 */
public class BounceScrollView extends ScrollView {

    private static final float DAMPING = 0.5f;
    /**
     * Set only after inflation; if the view is built in code it stays null and touches go straight
     * to ScrollView.
     */
    private View inner;
    private float lastY;
    private boolean dragging;

    public BounceScrollView(Context context) {
        super(context);
    }

    public BounceScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BounceScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            inner = getChildAt(0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // Also recorded here because a child may take the down event; onTouchEvent would then
            // first see a move and measure it from a stale Y.
            lastY = ev.getY();
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (inner == null) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float y = ev.getY();
                float dy = y - lastY;
                lastY = y;
                if (isAtEdge(dy)) {
                    dragging = true;
                    // Example: a 40 px downward move at the top adds 20 px of offset; returning
                    // true keeps ScrollView from also scrolling.
                    inner.setTranslationY(inner.getTranslationY() + dy * DAMPING);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    inner.animate().translationY(0).setDuration(200).start();
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * 往下拉且已在顶部，或往上推且已在底部，或内容已经被拉离了原位
     */
    private boolean isAtEdge(float dy) {
        // While the content is displaced, every move goes to the offset, so pushing back shrinks
        // it before scrolling resumes.
        if (inner.getTranslationY() != 0) {
            return true;
        }
        // Example: content 1500 px tall in a 1000 px view gives 500; shorter content gives 0, so
        // both edges count as reached.
        int maxScroll = Math.max(0, inner.getMeasuredHeight() - getHeight());
        return (dy > 0 && getScrollY() == 0) || (dy < 0 && getScrollY() >= maxScroll);
    }
}
