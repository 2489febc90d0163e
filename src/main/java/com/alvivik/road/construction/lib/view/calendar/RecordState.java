package com.alvivik.road.construction.lib.view.calendar;

/**
 * 日历上某天的记录状态
 */
public enum RecordState {
    /** 有记录 */
    Sign
}
