// Small stand-in for SuperRecycleView's SuperSwipeMenuRecyclerView, written for this app's calls.
package com.superrecycleview.superlibrary.recycleview.swipemenu;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

/** A SuperRecyclerView whose rows are SuperSwipeMenuLayouts: touching a row closes the menus of the others. */
public class SuperSwipeMenuRecyclerView extends SuperRecyclerView {

    public SuperSwipeMenuRecyclerView(Context context) {
        super(context);
    }

    public SuperSwipeMenuRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            Rect bounds = new Rect();
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                child.getHitRect(bounds);
                if (child instanceof SuperSwipeMenuLayout && !bounds.contains((int) e.getX(), (int) e.getY())) {
                    ((SuperSwipeMenuLayout) child).closeMenu();
                }
            }
        }
        return super.dispatchTouchEvent(e);
    }
}
