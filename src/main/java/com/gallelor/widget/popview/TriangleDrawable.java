/*
 * Draws a filled, anti-aliased triangle that spans the drawable's bounds, with its tip at the
 * middle of the edge named by the direction and its base along the opposite edge. The colour is
 * fixed at construction; alpha and colour filter change the paint and request a redraw.
 */
package com.gallelor.widget.popview;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * A filled triangle over the drawable's bounds, used as the little arrow of a popup menu. The
 * direction is where the tip points: {@link #TOP} (12) for a menu hanging under its anchor.
 */
public class TriangleDrawable extends Drawable {

    /**
     * Direction codes: any value other than BOTTOM, LEFT or RIGHT draws the TOP shape, because
     * draw handles it as the default case.
     */
    public static final int TOP = 12;
    public static final int BOTTOM = 13;
    public static final int LEFT = 14;
    public static final int RIGHT = 15;

    private final int mArrowDirection;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public TriangleDrawable(int arrowDirection, int bgColor) {
        mArrowDirection = arrowDirection;
        mPaint.setColor(bgColor);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        // A new path is built on each draw so it follows the current bounds; bounds 0,0,20,10 with
        // BOTTOM give corners (0,0), (20,0) and tip (10,10).
        Path path = new Path();
        switch (mArrowDirection) {
            case BOTTOM:
                path.moveTo(b.left, b.top);
                path.lineTo(b.right, b.top);
                path.lineTo(b.exactCenterX(), b.bottom);
                break;
            case LEFT:
                path.moveTo(b.right, b.top);
                path.lineTo(b.right, b.bottom);
                path.lineTo(b.left, b.exactCenterY());
                break;
            case RIGHT:
                path.moveTo(b.left, b.top);
                path.lineTo(b.left, b.bottom);
                path.lineTo(b.right, b.exactCenterY());
                break;
            default:
                path.moveTo(b.left, b.bottom);
                path.lineTo(b.right, b.bottom);
                path.lineTo(b.exactCenterX(), b.top);
                break;
        }
        // Closing adds the third side back to the start point before the fill.
        path.close();
        canvas.drawPath(path, mPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // The parts of the bounds outside the triangle are left uncovered, so the drawable is
        // reported translucent.
        return PixelFormat.TRANSLUCENT;
    }
}
