package com.alvivik.road.construction.lib.ui.view.popup;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * 自定义Layout控件，抬起时回调点击监听，可跳过一次抬起事件
 */
public class AdapterPopupLayout extends RelativeLayout {

    /**
     * When true, the next ACTION_UP is swallowed without calling the listener, and the flag then
     * clears itself. It skips once per set.
     */
    private boolean isClickDownDismiss = false;
    private OnClickLayoutListener onClickLayoutListener;

    public AdapterPopupLayout(Context context) {
        super(context);
    }

    public AdapterPopupLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdapterPopupLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (!isClickDownDismiss) {
                if (onClickLayoutListener != null) {
                    onClickLayoutListener.onClick(this);
                }
            } else {
                isClickDownDismiss = false;
            }
        }
        // Consuming every event, including ACTION_DOWN, is what delivers the later ACTION_UP here.
        // It also stops touches from reaching views underneath.
        return true;
    }

    public void setClickDownDismiss(boolean isClickDownDismiss) {
        this.isClickDownDismiss = isClickDownDismiss;
    }

    public void setOnClickLayoutListener(OnClickLayoutListener onClickLayoutListener) {
        this.onClickLayoutListener = onClickLayoutListener;
    }

    public interface OnClickLayoutListener {
        void onClick(View view);
    }
}
