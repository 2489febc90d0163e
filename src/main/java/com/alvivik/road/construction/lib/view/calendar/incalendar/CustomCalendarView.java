/*
 * LinearLayout that rebuilds itself as rows of inflated day cells for one month, held as year and
 * a 0-based month. A VagueAdapter supplies the cell layout and fills each cell, and the view stays
 * empty without one. A GestureDetector sees touches both before children get them and in this
 * view's own handling. A mostly horizontal fling steps the month and notifies the listener, while
 * notifyData and setVagueAdapter rebuild without notifying.
 */
package com.alvivik.road.construction.lib.view.calendar.incalendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.alvivik.road.construction.lib.view.calendar.incalendar.adapter.VagueAdapter;
import com.alvivik.road.construction.lib.view.calendar.incalendar.entity.CustomDate;
import com.alvivik.road.construction.lib.view.calendar.incalendar.listener.OnMonthChangedListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 月历：每行 7 天（周日开头），每天的格子由 VagueAdapter 建并绑定（月份从 0 开始）；
 * 左右滑动（setCanFling/setCanDrag 打开时）换到下一月、上一月，并交给 OnMonthChangedListener。
 * showOverflowDate 为 true 时，首尾的空位显示上月、下月的日期格子。
 */
public class CustomCalendarView extends LinearLayout {

    private VagueAdapter<?> vagueAdapter;
    private OnMonthChangedListener onMonthChangedListener;
    private int year;
    private int month;
    private boolean canDrag;
    private boolean canFling;
    private boolean showOverflowDate;
    private SimpleDateFormat titleFormat = new SimpleDateFormat("yyyy-MM", Locale.CHINA);
    private final GestureDetector gestureDetector;

    public CustomCalendarView(Context context) {
        this(context, null);
    }

    public CustomCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // The detector treats later events as a gesture only when the down event is
                // accepted, so returning false here disables flings. canDrag and canFling act the
                // same way.
                return canFling || canDrag;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Flings are dropped when disabled, when the start event is missing, or when
                // vertical speed wins. A leftward fling (negative velocityX) moves forward one
                // month.
                if (!(canFling || canDrag) || e1 == null || Math.abs(velocityX) < Math.abs(velocityY)) {
                    return false;
                }
                changeMonth(velocityX < 0 ? 1 : -1);
                return true;
            }
        });
    }

    public void setCanDrag(boolean canDrag) {
        this.canDrag = canDrag;
    }

    /**
     * 月历不缩放，保留这个设置以便调用
     */
    public void setScaleEnable(boolean scaleEnable) {
    }

    public void setShowOverflowDate(boolean showOverflowDate) {
        this.showOverflowDate = showOverflowDate;
    }

    public void setCanFling(boolean canFling) {
        this.canFling = canFling;
    }

    public void setTitleFormat(String format, Locale locale) {
        titleFormat = new SimpleDateFormat(format, locale);
    }

    /**
     * 当前月份的标题（按 setTitleFormat）
     */
    public String getTitle() {
        return titleFormat.format(new CustomDate(year, month, 1).getTime());
    }

    public void setOnMonthChangedListener(OnMonthChangedListener onMonthChangedListener) {
        this.onMonthChangedListener = onMonthChangedListener;
    }

    public void setVagueAdapter(VagueAdapter<?> vagueAdapter) {
        this.vagueAdapter = vagueAdapter;
        buildMonth();
    }

    /**
     * 显示某年某月（月份从 0 开始）并重新绑定格子
     */
    public void notifyData(int year, int month) {
        this.year = year;
        this.month = month;
        buildMonth();
    }

    private void changeMonth(int delta) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // Lenient Calendar normalises the month: month 11 with delta 1 sets 12, which reads back
        // as month 0 of the next year.
        calendar.set(year, month + delta, 1);
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        buildMonth();
        if (onMonthChangedListener != null) {
            onMonthChangedListener.onMonthChanged(new CustomDate(year, month, 1));
        }
    }

    private void buildMonth() {
        // Each rebuild drops all earlier rows and cells, so views handed to the adapter before are
        // detached.
        removeAllViews();
        if (vagueAdapter == null) {
            return;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, 1);
        int offset = calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        Calendar today = Calendar.getInstance();
        // Stepping back offset days puts calendar on the Sunday that opens the first row, which
        // may fall in the previous month.
        calendar.add(Calendar.DAY_OF_MONTH, -offset);
        // Rounds up to whole weeks: offset 5 with 31 days gives 42 cells (6 rows), and offset 0
        // with 28 days gives 28 (4 rows).
        int cells = (offset + days + 6) / 7 * 7;
        LinearLayout row = null;
        for (int i = 0; i < cells; i++) {
            if (i % 7 == 0) {
                row = new LinearLayout(getContext());
                row.setOrientation(HORIZONTAL);
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            boolean inMonth = calendar.get(Calendar.MONTH) == month;
            View cell = LayoutInflater.from(getContext()).inflate(vagueAdapter.getLayoutId(), row, false);
            // Zero width with weight 1 splits each row evenly among its 7 cells.
            LayoutParams params = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
            row.addView(cell, params);
            if (inMonth || showOverflowDate) {
                int y = calendar.get(Calendar.YEAR);
                int m = calendar.get(Calendar.MONTH);
                int d = calendar.get(Calendar.DAY_OF_MONTH);
                bindDay(cell, y, m, d);
                // Only an in-month cell can be flagged as today, even when overflow dates show the
                // same day.
                if (inMonth && y == today.get(Calendar.YEAR) && m == today.get(Calendar.MONTH) && d == today.get(Calendar.DAY_OF_MONTH)) {
                    vagueAdapter.flagToday(cell);
                }
                cell.setAlpha(inMonth ? 1f : 0.4f);
            } else {
                // INVISIBLE rather than GONE keeps the empty slot's width, so the remaining cells
                // stay under their weekday.
                cell.setVisibility(INVISIBLE);
            }
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
    }

    /**
     * Writes the day number into tv_day_of_month when the layout has one, then hands the cell to
     * the adapter with the 0-based month.
     */
    private void bindDay(View cell, int year, int month, int day) {
        android.widget.TextView dayText = cell.findViewById(com.alvivik.road.construction.lib.R.id.tv_day_of_month);
        if (dayText != null) {
            dayText.setText(String.valueOf(day));
        }
        vagueAdapter.onBindVague(cell, year, month, day);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Feeding the detector here lets it see flings that start over child cells, while
        // returning super's result leaves those touches with the children.
        gestureDetector.onTouchEvent(ev);
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }
}
