/*
 * Attaches to the root view's ViewTreeObserver on construction. On every layout pass it compares
 * the root view's height with the visible window frame to decide whether the soft keyboard is
 * shown. It remembers the last state and notifies every added listener only when that state flips,
 * passing the height difference on open.
 */
package com.alvivik.szwh.ui.home.projectcircle.helper;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.LinkedList;
import java.util.List;

/**
 * 按根视图可见区域的变化判断软键盘的弹出与收起：可见区域比根视图矮出 100 像素以上即为弹出
 */
public class SoftKeyboardStateHelper implements ViewTreeObserver.OnGlobalLayoutListener {

    public interface SoftKeyboardStateListener {

        void onSoftKeyboardOpened(int keyboardHeightInPx);

        void onSoftKeyboardClosed();
    }

    private final List<SoftKeyboardStateListener> listeners = new LinkedList<>();
    private final View activityRootView;
    /**
     * Starts false, so the first pass whose difference is over 100 counts as an open.
     */
    private boolean isSoftKeyboardOpened;

    public SoftKeyboardStateHelper(View activityRootView) {
        this.activityRootView = activityRootView;
        // Registering here means layout passes can arrive before any listener is added. A flip at
        // that point updates the flag without notifying anyone.
        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        Rect r = new Rect();
        activityRootView.getWindowVisibleDisplayFrame(r);
        // The root height minus the visible frame height. For example, root 1920 with frame top 72
        // and bottom 1200 gives 1920 − 1128 = 792, which is reported as an open with 792.
        int heightDiff = activityRootView.getRootView().getHeight() - (r.bottom - r.top);
        // A difference of exactly 100 matches neither branch, so the state holds at the boundary.
        // The flag check stops repeat callbacks while the height moves within the same state.
        if (!isSoftKeyboardOpened && heightDiff > 100) {
            isSoftKeyboardOpened = true;
            // Listeners run in the order they were added, on the thread that delivers layout
            // callbacks.
            for (SoftKeyboardStateListener listener : listeners) {
                listener.onSoftKeyboardOpened(heightDiff);
            }
        } else if (isSoftKeyboardOpened && heightDiff < 100) {
            isSoftKeyboardOpened = false;
            for (SoftKeyboardStateListener listener : listeners) {
                listener.onSoftKeyboardClosed();
            }
        }
    }

    public void addSoftKeyboardStateListener(SoftKeyboardStateListener listener) {
        listeners.add(listener);
    }
}
