/*
 * Draws a red filled circle with a white message count centred in it, showing "99+" for counts
 * above 99. Radius and text size come from attributes, or from density-based defaults when absent,
 * and the paints are built after they are read. onSizeChanged caches the view size that drawCirle
 * uses to place the circle, and setMsgCount stores a new count and triggers a redraw.
 */
package com.alvivik.szwh.ui.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.alvivik.baselib.util.DisplayUtil;
import com.alvivik.szwh.R;

public class CustomBallView extends View {

    private int width;
    private int height;
    //消息数量
    private int msgCount = 0;
    private Paint paint;
    private Paint txpaint;
    /**
     * Default radius from DisplayUtil.dpTopx(10); an attribute value replaces it.
     */
    private float radius = DisplayUtil.dpTopx(10);
    /**
     * Default text size is 10 scaled by screen density, e.g. 30 pixels at density 3.
     */
    private int msgCountSize = (int) (getResources().getDisplayMetrics().density * 10);

    public CustomBallView(Context context) {
        this(context,null);
        initAttribute(context,null);
    }

    public CustomBallView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        initAttribute(context,attrs);
    }

    /**
     * Every constructor chain ends here; initPaint runs after initAttribute so the text paint
     * picks up the attribute's text size.
     */
    public CustomBallView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttribute(context,attrs);
        initPaint();
    }

    //初始化画笔
    private void initPaint() {
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.RED);
        paint.setAntiAlias(true);//抗锯齿
        paint.setDither(true);//防抖动


        txpaint = new Paint();
        txpaint.setDither(true);// 设定是否使用图像抖动处理，会使绘制出来的图片颜色更加平滑和饱满，图像更加清晰
        txpaint.setAntiAlias(true);// 设置画笔的锯齿效果。 true是去除，大家一看效果就明白了
        txpaint.setColor(Color.WHITE);
        txpaint.setTextSize(msgCountSize);
        txpaint.setTextAlign(Paint.Align.CENTER);
    }


    private void initAttribute(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomBallView, 0, 0);
        if (typedArray == null) { return ; }
        try {
            // Read with getFloat, so the attribute is a plain number in pixels, not a dimension.
            radius = typedArray.getFloat(R.styleable.CustomBallView_ball_radius,radius);
            // Read as an integer, so the text size is a whole number of pixels; an absent
            // attribute keeps the density-based default.
            msgCountSize = typedArray.getInteger(R.styleable.CustomBallView_ball_text_size,msgCountSize);
        } finally {
            typedArray.recycle();
        }
    }



    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Cached for drawing; both are zero until the first layout, so any draw before then
        // centres at (0, 0).
        width = w;
        height = h;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawCirle(canvas);

    }


    private void drawRectF(Canvas canvas) {
        //矩形
        String cont = "";
        float rectwidth = 0;
        if (msgCount <= 9 && msgCount >= 0) {
            rectwidth = DisplayUtil.dpTopx(20);
            cont = String.valueOf(msgCount);
        } else if (msgCount <=99 && msgCount>=10) {
            cont = String.valueOf(msgCount);
            rectwidth = DisplayUtil.dpTopx(25);
        } else {
            cont = "99+";
            rectwidth = DisplayUtil.dpTopx(30);
        }
        float rectHeight = DisplayUtil.dpTopx(20);

        RectF badgeRect = new RectF(width / 2.0F - rectwidth / 2, height / 2.0F - rectHeight / 2, width / 2.0F + rectwidth / 2, height / 2.0F + rectHeight / 2);

        //x,y方向的圆角半径
        canvas.drawRoundRect(badgeRect,DisplayUtil.dpTopx(10),DisplayUtil.dpTopx(10),paint);

        Paint.FontMetrics fontMetrics = txpaint.getFontMetrics();

        float top = fontMetrics.top;
        float bottom = fontMetrics.bottom;
        int baseLineY = (int) (badgeRect.centerY() - top / 2 - bottom / 2);
        canvas.drawText(cont,badgeRect.centerX(),baseLineY,txpaint);
    }


    private void drawCirle(Canvas canvas) {

        float cirleW = width/2.0F;
        float cirleH = height/2.0F;
        // The radius is capped at half the width only, not the height; e.g. width 30 with radius
        // 40 draws a circle of radius 15.
        if (radius > cirleW) {
            canvas.drawCircle(cirleW,cirleH,cirleW,paint);
        } else {
            canvas.drawCircle(cirleW,cirleH,radius,paint);
        }


        Paint.FontMetricsInt fontMetricsInt = txpaint.getFontMetricsInt();
        // Puts the middle of the text box on the circle centre; e.g. centre 20, top -28, bottom 8:
        // 20 - 18 + 28 = 30 as the baseline.
        float baseline = cirleH  -( (fontMetricsInt.bottom-fontMetricsInt.top)/2)-fontMetricsInt.top;

        // Counts from 0 to 99 are drawn as is, as are negative counts, e.g. -1 prints "-1"; 100
        // and above print "99+".
        if (msgCount > 99) {
            canvas.drawText("99+",cirleW,baseline,txpaint);
        } else {
            canvas.drawText(String.valueOf(msgCount),cirleW,baseline,txpaint);
        }

    }

    public void setMsgCount(int msgCount) {
        // invalidate makes onDraw repaint with the new count.
        this.msgCount = msgCount;
        invalidate();
    }
}
