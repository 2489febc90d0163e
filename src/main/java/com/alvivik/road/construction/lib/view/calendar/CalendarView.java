/*
 * showMonth derives the leading offset, day count and row count, reports them to the listener and
 * invalidates; onMeasure turns the row count into square cells one seventh of the width wide,
 * onDraw places each day by its cell index, and onTouchEvent maps a tap back to that index. The
 * listener is also asked on every draw whether each day carries a sign.
 */
package com.alvivik.road.construction.lib.view.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.Calendar;

/**
 * 一个月的月历（周日开头，每行 7 天）：有记录（RecordState.Sign）的日子下面画一个点，点某天交给 OnCalenderListener.clickDate。
 * 月份从 1 开始。
 */
public class CalendarView extends View {

    private final OnCalenderListener listener;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint signPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int year;
    private int month;
    private int firstDayOffset;
    private int daysInMonth;
    private int rows;

    public CalendarView(Context context, OnCalenderListener listener) {
        super(context);
        this.listener = listener;
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(14 * getResources().getDisplayMetrics().density);
        textPaint.setColor(Color.DKGRAY);
        signPaint.setColor(Color.parseColor("#1E88E5"));
        CustomDate today = new CustomDate();
        showMonth(today.year, today.month);
    }

    /**
     * 显示某年某月（月份从 1 开始）
     */
    public void showMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        // Clearing drops the current time fields so only the set date counts.
        calendar.clear();
        // Calendar months start at 0; a lenient month such as 13 rolls into January of the next
        // year, which is why year and month are read back.
        calendar.set(year, month - 1, 1);
        this.year = calendar.get(Calendar.YEAR);
        this.month = calendar.get(Calendar.MONTH) + 1;
        // Sunday gives 0 and Saturday 6 blank cells before day 1.
        firstDayOffset = calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        // Ceiling division: offset 5 with 31 days gives (36 + 6) / 7 = 6 rows.
        rows = (firstDayOffset + daysInMonth + 6) / 7;
        if (listener != null) {
            listener.changeRowCount(rows);
            listener.showDate(new CustomDate(this.year, this.month, 1));
        }
        invalidate();
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (listener != null) {
            listener.onMeasureCellHeight(w / 7);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, width / 7 * Math.max(rows, 1));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cell = getWidth() / 7f;
        for (int day = 1; day <= daysInMonth; day++) {
            // Example: offset 3, day 10 gives index 12, column 5, row 1.
            int index = firstDayOffset + day - 1;
            float cx = cell * (index % 7) + cell / 2;
            float cy = cell * (index / 7) + cell / 2;
            canvas.drawText(String.valueOf(day), cx, cy + textPaint.getTextSize() / 3, textPaint);
            if (listener != null && listener.setSignDateStatus(new CustomDate(year, month, day)) == RecordState.Sign) {
                canvas.drawCircle(cx, cy + cell / 3, cell / 16, signPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Claiming ACTION_DOWN is needed to receive the ACTION_UP that follows.
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_UP && getWidth() > 0) {
            float cell = getWidth() / 7f;
            // Example: cell 100 px and a tap at (250, 130) give row 1, column 2, index 9, and with
            // offset 3 day 7; blank cells fall outside 1..daysInMonth and are ignored.
            int index = (int) (event.getY() / cell) * 7 + (int) (event.getX() / cell);
            int day = index - firstDayOffset + 1;
            if (day >= 1 && day <= daysInMonth && listener != null) {
                listener.clickDate(new CustomDate(year, month, day));
            }
            return true;
        }
        return super.onTouchEvent(event);
    }
}
