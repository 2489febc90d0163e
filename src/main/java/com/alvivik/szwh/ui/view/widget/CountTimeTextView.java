/*
 * Shows a per-second countdown as text. init stores the starting seconds and builds a TimerTask
 * that, on the timer's thread, decrements mSeconds and posts a message while it is above zero. The
 * handler updates the text and calls onTick for positive values, and calls cancelTick then
 * onFinish once the count reaches zero. init must run before start, because start uses the map
 * that init creates.
 */
package com.alvivik.szwh.ui.view.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.alvivik.szwh.R;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class CountTimeTextView extends AppCompatTextView {

    public static final int COUNT_DOWN_DEFAULT = 60;
    private static final int what_count_down_tick = 0x1;
    /**
     * A Handler built without a Looper is bound to the constructing thread's looper, so
     * handleMessage, including setText, runs on the thread that created the view.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case what_count_down_tick:
                    // Counting from init(3): the first run shows 2, then 1, then the decrement to
                    // 0 triggers onFinish, so the starting value itself is never written by this
                    // view.
                    if (mSeconds <= 0) {
                        cancelTick();
                        if (onTickListener != null) {
                            onTickListener.onFinish();
                        }
                    } else {
                        setText(getResources().getString(R.string.btn_count_time_down_seconds, mSeconds));
                        if (onTickListener != null) {
                            onTickListener.onTick();
                        }
                    }
                    break;
            }
        }
    };
    private Map<Integer, Timer> mTimerMap;
    private TimerTask mTimerTask;
    private long mSeconds;
    private OnTickListener onTickListener;

    public CountTimeTextView(Context context) {
        super(context);
    }

    public CountTimeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountTimeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void init(long seconds) {

        // Each call starts with a new timer map and a new task, so counting restarts from the
        // given seconds.
        mTimerMap = new HashMap<>();
        mSeconds = seconds;

        mTimerTask = new TimerTask() {

            @Override
            public void run() {
                // Once the count is zero the task neither decrements nor posts, so onFinish is
                // reached only once per run.
                if (mSeconds > 0) {
                    mSeconds--;
                    mHandler.sendEmptyMessage(what_count_down_tick);
                }
            }
        };
    }

    /**
     * 开始计时
     */
    public void start(int viewId) {
        // A second start with the same id is ignored. The one task can be scheduled only once, so
        // using another id, or restarting after cancelTick, needs a fresh init first.
        if (mTimerMap.get(viewId) == null) {
            Timer mTimer = new Timer();
            mTimerMap.put(viewId, mTimer);
            // Zero delay and a 1000 ms period: the first decrement happens immediately, then once
            // per second.
            mTimerMap.get(viewId).schedule(mTimerTask, 0, 1000);
        }
    }

    /**
     * 取消计时
     */
    public void cancelTick() {
        if (mTimerMap != null) {
            // The timers are cancelled, the map is cleared and the task cancelled. A cancelled
            // task runs no further ticks.
            for (Timer timer : mTimerMap.values()) {
                timer.cancel();
            }
            mTimerMap.clear();
        }
        if (mTimerTask != null) {
            mTimerTask.cancel();
        }
    }

    public void setOnTickListener(OnTickListener onTickListener) {
        this.onTickListener = onTickListener;
    }

    /**
     * Both callbacks are delivered through the handler, on the thread the view was created on.
     */
    public interface OnTickListener {

        void onTick();

        void onFinish();
    }
}
