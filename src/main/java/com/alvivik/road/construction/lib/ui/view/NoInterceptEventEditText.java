package com.alvivik.road.construction.lib.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 控制是否不拦截事件的edittext
 */
public class NoInterceptEventEditText extends AppCompatEditText {

    /**
     * False by default, so the view ignores touches until setInterceptEvent(true) is called.
     */
    private boolean      isInterceptEvent;

    public NoInterceptEventEditText(Context context) {
        super(context);
    }

    public NoInterceptEventEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoInterceptEventEditText(Context context, AttributeSet attrs,
                                    int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }



    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When this is disabled, super is not called and false is returned, so the touch is left
        // to parent views instead of focusing or editing this field.
        return isInterceptEvent && super.onTouchEvent(event);
    }

    public void setInterceptEvent(boolean interceptEvent) {
        isInterceptEvent = interceptEvent;
    }


}
