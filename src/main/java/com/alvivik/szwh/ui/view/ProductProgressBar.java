/*
 * Horizontal progress bar with a rounded percentage label at its right end. Progress is stored as
 * a float so the animator can change it smoothly. Both setters cancel any running animation before
 * changing the value, and onDraw divides the width between the bar and the label on each frame.
 */
package com.alvivik.szwh.ui.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 横向的完成率进度条（0–100），右端写百分比。setProgress 直接显示，setRefreshProgress 从 0 动画到该值。
 */
public class ProductProgressBar extends View {

    private final Paint backPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * Ranges from 0 to 100 and is set by setProgress or by the animator's updates.
     */
    private float progress;
    private ValueAnimator animator;

    public ProductProgressBar(Context context) {
        this(context, null);
    }

    public ProductProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        backPaint.setColor(Color.parseColor("#33FFFFFF"));
        progressPaint.setColor(Color.WHITE);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public int getProgress() {
        // Rounded, so during an animation it returns the value of the current frame.
        return Math.round(progress);
    }

    public void setProgress(int progress) {
        // Cancels first so that a running animation doesn't overwrite the new value on its next
        // frame.
        if (animator != null) {
            animator.cancel();
        }
        this.progress = clamp(progress);
        invalidate();
    }

    public void setRefreshProgress(int progress) {
        if (animator != null) {
            animator.cancel();
        }
        // Always starts from 0, not from the current value, and lasts 800 ms.
        animator = ValueAnimator.ofFloat(0, clamp(progress));
        animator.setDuration(800);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                ProductProgressBar.this.progress = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    private static float clamp(int value) {
        return Math.max(0, Math.min(100, value));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        String text = Math.round(progress) + "%";
        // The label area is the text width plus 8 dp, with 4 dp on each side of the text.
        float textWidth = textPaint.measureText(text) + 8 * getResources().getDisplayMetrics().density;
        float barWidth = Math.max(0, getWidth() - textWidth);
        // The bar is 6 dp high, or the view's height if that is smaller, and is centered
        // vertically. A corner radius of half the height makes both ends round.
        float barHeight = Math.min(getHeight(), 6 * getResources().getDisplayMetrics().density);
        float top = (getHeight() - barHeight) / 2;
        rect.set(0, top, barWidth, top + barHeight);
        canvas.drawRoundRect(rect, barHeight / 2, barHeight / 2, backPaint);
        // For example, a 300 px width with a 56 px label area leaves a 244 px track, and a value
        // of 50 fills 122 px of it.
        rect.set(0, top, barWidth * progress / 100, top + barHeight);
        canvas.drawRoundRect(rect, barHeight / 2, barHeight / 2, progressPaint);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Subtracting the average of ascent and descent puts the middle of the text on the middle
        // of the view.
        canvas.drawText(text, getWidth() - textWidth + 4 * getResources().getDisplayMetrics().density,
                getHeight() / 2f - (fm.ascent + fm.descent) / 2, textPaint);
    }
}
