/*
 * Paints one day cell per call and holds the single selected day shared by all cells of its view.
 * The selection is kept by value. Each day's text is centred in its grid slot, with a filled
 * circle drawn behind the selected day.
 */
package com.alvivik.road.construction.lib.view.calendar.incalendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.alvivik.road.construction.lib.view.calendar.CustomDate;

/**
 * 画 CalendarView 的格子：日子居中，今天用蓝字，点选的日子画蓝色圆底、白字。
 * 点了格子时 CalendarView 先交给 onClick，记下点选的日子。
 */
public class CalendarDraw {

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int selectedColor = Color.parseColor("#1E88E5");
    private CustomDate selectedDate;

    public CalendarDraw(Context context) {
        textPaint.setTextAlign(Paint.Align.CENTER);
        // Multiplying by display density turns 14 density-independent units into pixels.
        textPaint.setTextSize(14 * context.getResources().getDisplayMetrics().density);
        selectedPaint.setColor(selectedColor);
    }

    public void onClick(CalendarView view, Cell cell) {
        CustomDate date = cell.getDate();
        // 格子重排时日期对象会被改成别的日子，这里留一份
        selectedDate = new CustomDate(date.year, date.month, date.day, date.week);
    }

    public void drawCell(Canvas canvas, Cell cell, float cellWidth, float cellHeight) {
        CustomDate date = cell.getDate();
        // Centre of the slot: with cellWidth 100, column 2 gives cx 250.
        float cx = cellWidth * cell.getCol() + cellWidth / 2;
        float cy = cellHeight * cell.getRow() + cellHeight / 2;
        if (date.isSameDay(selectedDate)) {
            canvas.drawCircle(cx, cy, Math.min(cellWidth, cellHeight) * 0.4f, selectedPaint);
            textPaint.setColor(Color.WHITE);
        } else {
            textPaint.setColor(date.isSameDay(new CustomDate()) ? selectedColor : Color.DKGRAY);
        }
        // Lowering the baseline by a third of the text size roughly centres the digits on cy.
        canvas.drawText(String.valueOf(date.day), cx, cy + textPaint.getTextSize() / 3, textPaint);
    }
}
