/*
 * Calendar view that shows one week as a single row of seven cells. The row starts at mShowDate.
 * setShowDate and each accepted click rebuild the row through fillWeekDate and redraw it. A click
 * is first passed to the calendar draw object and then to any click listener.
 */
package com.alvivik.road.construction.lib.view.calendar.incalendar;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.alvivik.baselib.util.DateUtil;
import com.alvivik.road.construction.lib.view.calendar.CustomDate;

public class CalendarWeekView extends CalendarView {

    public CalendarWeekView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CalendarWeekView(Context context) {
        super(context);
    }

    public CalendarWeekView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The date given becomes the first cell of the row, not the start of a calendar week.
     */
    public void setShowDate(CustomDate date) {
        this.mShowDate = date;
        fillWeekDate();
        invalidate();
    }

    @Override
    public void measureClickCell(int col, int row) {
        // Clicks are ignored before a show date is set, outside the seven columns or rows, and on
        // empty cells.
        if (mShowDate == null)
            return;
        if (col >= 7 || row >= TOTAL_ROW)
            return;
        Cell clickCell = cells[row][col];
        if (clickCell == null || clickCell.getDate() == null)
            return;
        // The draw object sees the click first, then the listener; the row is rebuilt afterwards
        // so changes are redrawn.
        geCalendarDraw().onClick(this, clickCell);
        if (getOnClickListener() != null) {
            getOnClickListener().onClick(this, clickCell);
        }
        fillWeekDate();
        invalidate();
    }

    private void fillWeekDate() {
        // This holds the day count of the show date's own month, which is where an overflowing day
        // rolls into the next month.
        int lastMonthDays = DateUtil.getMonthDays(mShowDate.year, mShowDate.month);
        int currentWeek = 0;
        int startYear = mShowDate.year;
        int startMonth = mShowDate.month;
        int startDay = mShowDate.day;

        // Row 0 gets a fresh seven-cell array on every call.
        cells[currentWeek] = new Cell[7];
        for (int currentDay = 0; currentDay < 7; ++currentDay) {
            // Example: starting on day 29 of a 30-day month, the columns read 29 and 30, then day
            // 31 becomes day 1 of the next month, and so on up to day 35, which becomes day 5.
            int nextDay = startDay + currentDay;
            int nextMonth = startMonth;
            int nextYear = startYear;
            if (nextDay > lastMonthDays) {
                nextMonth++;
                nextDay -= lastMonthDays;
                // From month 12, a rollover moves to month 1 of the next year. Seven days can
                // cross at most one month boundary, so a single subtraction is enough.
                if (nextMonth > 12) {
                    nextMonth = 1;
                    nextYear++;
                }
            }
            Cell cell = cells[currentWeek][currentDay];
            if (cell != null && cell.getDate() != null) {
                CustomDate date = cell.getDate();
                date.update(nextYear, nextMonth, nextDay, currentDay);
                cell.update(date, currentWeek, currentDay);
            } else {
                CustomDate solarDate = new CustomDate(nextYear, nextMonth, nextDay,
                        currentDay);
                cells[currentWeek][currentDay] = new Cell(solarDate,
                        currentWeek, currentDay);
            }

        }
    }

    /**
     * A single row, which matches the one week that fillWeekDate fills.
     */
    @Override
    public int getTotalRow() {
        return 1;
    }

}
