/*
 * Mutable pairing of a day with its grid row and column. The constructor goes through update, so
 * an existing cell can be pointed at another day.
 */
package com.alvivik.road.construction.lib.view.calendar.incalendar;

import com.alvivik.road.construction.lib.view.calendar.CustomDate;

/**
 * 月历上的一个格子：它的日子和所在的行、列
 */
public class Cell {

    private CustomDate date;
    private int row;
    private int col;

    public Cell(CustomDate date, int row, int col) {
        update(date, row, col);
    }

    public void update(CustomDate date, int row, int col) {
        this.date = date;
        this.row = row;
        this.col = col;
    }

    public CustomDate getDate() {
        return date;
    }

    public int getRow() {
        return row;
    }

    public int getCol() {
        return col;
    }
}
