/*
 * Toggle switch drawn as a pill-shaped track with a white knob at one end. On a click,
 * performClick either asks the OnStateChangedListener to decide or flips the state itself. Only
 * after that does super.performClick run the ordinary OnClickListener. onDraw reads opened for
 * both the track color and the knob position.
 */
package com.alvivik.szwh.ui.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 开关。点击时：设了 OnStateChangedListener 的交给它（toggleToOn / toggleToOff，由它 setOpened），
 * 否则自己切换；之后才调用外部的 OnClickListener，所以那里读到的是新状态。
 */
public class SwitchView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * Drawn state; it only changes through setOpened.
     */
    private boolean opened;
    private OnStateChangedListener listener;

    public SwitchView(Context context) {
        this(context, null);
    }

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Makes the view clickable so taps reach performClick.
        setClickable(true);
    }

    public boolean isOpened() {
        return opened;
    }

    public void setOpened(boolean opened) {
        this.opened = opened;
        invalidate();
    }

    public void setOnStateChangedListener(OnStateChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean performClick() {
        // With a listener set, the view does not change itself; the listener must call setOpened
        // for the knob to move.
        if (listener != null) {
            if (opened) {
                listener.toggleToOff(this);
            } else {
                listener.toggleToOn(this);
            }
        } else {
            setOpened(!opened);
        }
        // Runs after the state change, so an OnClickListener sees the new state whenever the
        // listener updated it synchronously.
        return super.performClick();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float h = getHeight();
        float w = getWidth();
        rect.set(0, 0, w, h);
        paint.setColor(opened ? Color.parseColor("#25A2FE") : Color.parseColor("#D9D9D9"));
        // A corner radius of half the height gives fully rounded ends.
        canvas.drawRoundRect(rect, h / 2, h / 2, paint);
        paint.setColor(Color.WHITE);
        // Knob radius is half the height minus 2 dp; e.g. h = 60 px at density 2 gives 26 px, and
        // Math.max keeps it at 0 or above for very short views.
        float r = h / 2 - 2 * getResources().getDisplayMetrics().density;
        // The knob center sits h/2 from the right edge when open and h/2 from the left edge when
        // closed.
        canvas.drawCircle(opened ? w - h / 2 : h / 2, h / 2, Math.max(0, r), paint);
    }

    public interface OnStateChangedListener {
        void toggleToOn(SwitchView view);

        void toggleToOff(SwitchView view);
    }
}
