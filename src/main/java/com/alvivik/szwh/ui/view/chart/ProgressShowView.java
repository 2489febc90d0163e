/*
 * Draws one thick gray line with rounded ends and an inner blur on a white background, at fixed
 * pixel coordinates from x 40 to 900 along y 40. init builds the paint and switches to a software
 * layer once, and onDraw only repeats the same line.
 */
package com.alvivik.szwh.ui.view.chart;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.alvivik.szwh.R;

public class ProgressShowView extends View {
    private Paint bottomPaint ;

    public ProgressShowView(Context context) {
        super(context);
        init();
    }

    public ProgressShowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ProgressShowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        bottomPaint = new Paint();
        // A 40 px stroke with round caps means the line at y 40 covers y 20 to 60 and its caps
        // reach 20 px past each end.
        bottomPaint.setStrokeWidth(40);
        bottomPaint.setColor(getResources().getColor(R.color.color_A7A7A7));
        bottomPaint.setStrokeCap(Paint.Cap.ROUND);
        bottomPaint.setStyle(Paint.Style.STROKE);
        bottomPaint.setDither(true);
        // 抗锯齿
        bottomPaint.setAntiAlias(true);
        // 关闭硬件加速就可以实现啦
         setLayerType(View.LAYER_TYPE_SOFTWARE, null);
         // The INNER blur softens the stroke inward from its edges over a 10 px radius, and the
         // software layer set above lets this mask filter render.
         bottomPaint.setMaskFilter(new BlurMaskFilter(10, BlurMaskFilter.Blur.INNER));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.WHITE);
        canvas.drawLine(40,40,900,40,bottomPaint);
    }
}
