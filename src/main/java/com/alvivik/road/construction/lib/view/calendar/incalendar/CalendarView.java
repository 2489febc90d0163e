/*
 * Custom view that lays out one month as a fixed 6 by 7 grid of Cell objects and draws each
 * through its CalendarDraw. setShowDate rebuilds the grid and requests a redraw. Measuring derives
 * cell size from the width alone, and touches become grid coordinates routed through
 * measureClickCell. Slots outside the month hold null, and both drawing and clicking skip them.
 */
package com.alvivik.road.construction.lib.view.calendar.incalendar;

import android.content.Context;
import android.graphics.Canvas;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.alvivik.baselib.util.DateUtil;
import com.alvivik.road.construction.lib.view.calendar.CustomDate;

import java.util.Calendar;

/**
 * 月历：mShowDate 所在的月（月份从 1 开始），周日开头，每行 7 天，共 TOTAL_ROW 行，不在该月的格子空着。
 * 点一个格子先交给 CalendarDraw（记下点选的日子），再交给 OnCellClickListener，然后重画。
 */
public class CalendarView extends View {

    protected static final int TOTAL_ROW = 6;

    protected CustomDate mShowDate;
    protected Cell[][] cells = new Cell[TOTAL_ROW][7];
    private final CalendarDraw calendarDraw;
    private OnCellClickListener onClickListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CalendarView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        calendarDraw = new CalendarDraw(context);
    }

    public void setShowDate(CustomDate date) {
        this.mShowDate = date;
        fillMonthDate();
        invalidate();
    }

    public CustomDate getShowDate() {
        return mShowDate;
    }

    public CalendarDraw geCalendarDraw() {
        return calendarDraw;
    }

    public void setOnClickListener(OnCellClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public OnCellClickListener getOnClickListener() {
        return onClickListener;
    }

    public int getTotalRow() {
        return TOTAL_ROW;
    }

    /**
     * 点了第 row 行第 col 列；空格子不算
     */
    public void measureClickCell(int col, int row) {
        // Touch mapping yields column 7 or row 6 when the finger lands exactly on the right or
        // bottom edge. Those, and any call before a month is set, are ignored.
        if (mShowDate == null || col >= 7 || row >= TOTAL_ROW)
            return;
        Cell clickCell = cells[row][col];
        if (clickCell == null || clickCell.getDate() == null)
            return;
        // CalendarDraw records the selection before the listener runs, and invalidate then
        // repaints the highlight.
        calendarDraw.onClick(this, clickCell);
        if (onClickListener != null) {
            onClickListener.onClick(this, clickCell);
        }
        invalidate();
    }

    private void fillMonthDate() {
        int monthDays = DateUtil.getMonthDays(mShowDate.year, mShowDate.month);
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(mShowDate.year, mShowDate.month - 1, 1);
        // DAY_OF_WEEK is 1 for Sunday, so the offset runs from 0 to 6; a month starting on
        // Wednesday gives 3.
        int firstDayOffset = calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        for (int row = 0; row < TOTAL_ROW; row++) {
            for (int col = 0; col < 7; col++) {
                // With offset 3, row 0 column 3 gives day 1, and row 0 column 0 gives -2, which
                // becomes a null cell. Six rows supply 42 slots, enough for 31 days plus 6 leading
                // blanks.
                int day = row * 7 + col - firstDayOffset + 1;
                cells[row][col] = day < 1 || day > monthDays ? null
                        : new Cell(new CustomDate(mShowDate.year, mShowDate.month, day, col), row, col);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Height ignores its spec and uses integer width / 7 times the row count, so a width of
        // 700 px gives 600 px.
        setMeasuredDimension(width, width / 7 * getTotalRow());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mShowDate == null)
            return;
        float cellWidth = getWidth() / 7f;
        float cellHeight = getHeight() / (float) getTotalRow();
        for (int row = 0; row < getTotalRow(); row++) {
            for (int col = 0; col < 7; col++) {
                Cell cell = cells[row][col];
                if (cell != null && cell.getDate() != null) {
                    calendarDraw.drawCell(canvas, cell, cellWidth, cellHeight);
                }
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Accepting the down event keeps later events coming to this view, including the up event
        // that picks a cell.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_UP && getWidth() > 0 && getHeight() > 0) {
            if (event.getX() >= 0 && event.getY() >= 0) {
                // x * 7 / width picks the column: at width 700, x 250 gives column 2.
                measureClickCell((int) (event.getX() * 7 / getWidth()), (int) (event.getY() * getTotalRow() / getHeight()));
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    /** 点了某个格子 */
    public interface OnCellClickListener {
        void onClick(CalendarView view, Cell cell);
    }

    /** 翻页停下后显示的日子 */
    public interface OnCalendarPageChanged {
        void onPageChanged(CustomDate date);
    }
}
