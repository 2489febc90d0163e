/*
 * Callback that TimerManager invokes on its timer thread each period.
 */
package com.alvivik.baselib.timer;

/**
 * 定时任务每次到点时回调（在计时线程里）
 */
public interface OnScheduleActionListener {
    void onScheduleAction();
}
