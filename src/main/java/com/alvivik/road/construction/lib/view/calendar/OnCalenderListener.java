package com.alvivik.road.construction.lib.view.calendar;

/**
 * 月历的回调（月份从 1 开始）
 */
public interface OnCalenderListener {

    /** 点了某一天 */
    void clickDate(CustomDate date);

    /** 显示的月份变了（date 为该月 1 日） */
    void showDate(CustomDate date);

    /** 量出的格子高度（像素） */
    void onMeasureCellHeight(int cellSpace);

    /** 该月的行数 */
    void changeRowCount(int rows);

    /** 某天的记录状态，无记录为 null */
    RecordState setSignDateStatus(CustomDate customDate);
}
