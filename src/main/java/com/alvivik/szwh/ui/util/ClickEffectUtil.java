/*
 * Lets through at most one click per second across the whole app, using one shared timestamp
 * guarded by the class lock.
 */
package com.alvivik.szwh.ui.util;

import android.os.SystemClock;

/**
 * 防止连续点击
 */
public class ClickEffectUtil {

    /** 两次有效点击的最短间隔（毫秒） */
    private static final long MIN_INTERVAL = 1000;
    /**
     * Starts one interval in the past, so the very first call returns true for any clock value.
     */
    private static long lastClickTime = -MIN_INTERVAL;

    private ClickEffectUtil() {
    }

    /**
     * 距上次有效点击已过 1 秒时返回 true（本次算作有效点击），否则 false
     */
    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime >= MIN_INTERVAL) {
            lastClickTime = now;
            return true;
        }
        return false;
    }
}
