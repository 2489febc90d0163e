/*
 * Wraps a java.util.Timer so one listener runs repeatedly on a daemon thread until cancel is
 * called or schedule runs again.
 */
package com.alvivik.baselib.timer;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 周期执行任务：schedule 后每隔一个周期回调一次，直到 cancel
 */
public class TimerManager {

    /** 默认周期：10 秒 */
    public static final long DEFAULT_PERIOD = 10 * 1000L;

    private Timer timer;

    private TimerManager() {
    }

    public static TimerManager newInstance() {
        return new TimerManager();
    }

    /**
     * 一个周期后第一次回调，之后每个周期一次；再次调用会替换前一个任务
     */
    public void schedule(OnScheduleActionListener listener) {
        schedule(listener, DEFAULT_PERIOD);
    }

    public synchronized void schedule(final OnScheduleActionListener listener, long period) {
        // Cancelling first keeps at most one timer per manager; a cancelled Timer cannot be
        // reused, so each call makes a new one.
        cancel();
        if (listener == null) {
            return;
        }
        timer = new Timer("TimerManager", true);
        // Fixed-delay repeats: with 10000 ms the first call comes after 10 s, then about every 10
        // s; a period of 0 or less makes Timer throw IllegalArgumentException.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                listener.onScheduleAction();
            }
        }, period, period);
    }

    public synchronized void cancel() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
