/*
 * Text view that centers a top icon and its text together as one block, vertically. Gravity is
 * forced to the top so the framework lays out from the top edge. onDraw then moves the whole
 * drawing down by half of the space left over.
 */
package com.alvivik.szwh.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 上方带图标的文字：图标和文字作为一个整体在控件里竖直居中（文字从图标下方紧接着排）
 */
public class DrawableVerticalCenterTextView extends AppCompatTextView {

    public DrawableVerticalCenterTextView(Context context) {
        this(context, null);
    }

    public DrawableVerticalCenterTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public DrawableVerticalCenterTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Index 1 is the top drawable. Without one, or before a layout exists, the view draws
        // normally.
        Drawable top = getCompoundDrawables()[1];
        if (top == null || getLayout() == null) {
            super.onDraw(canvas);
            return;
        }
        float content = top.getBounds().height() + getCompoundDrawablePadding() + getLayout().getHeight();
        float available = getHeight() - getPaddingTop() - getPaddingBottom();
        canvas.save();
        // For example, 200 px available, a 40 px icon, an 8 px gap and 52 px of text make a 100 px
        // block and a 50 px shift. A block taller than the space is not moved.
        canvas.translate(0, Math.max(0, (available - content) / 2));
        super.onDraw(canvas);
        canvas.restore();
    }
}
