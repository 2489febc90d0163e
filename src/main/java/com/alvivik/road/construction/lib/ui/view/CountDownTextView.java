/*
 * Runs a CountDownTimer that rewrites this view's text each second and restores the saved text
 * when the countdown ends or the view leaves the window. start only schedules startNow on a
 * main-thread handler, so the delay, the creation of the timer and its ticks all happen on the
 * main thread.
 */
package com.alvivik.road.construction.lib.ui.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 获取验证码的倒计时按钮：init 设秒数，start 开始；倒计时中显示“N秒后重新获取”并每秒调用 onTick，
 * 结束时恢复原来的文字并调用 onFinish。
 */
public class CountDownTextView extends AppCompatTextView {

    /**
     * Read only when a timer is built, so calling init mid-countdown affects only the next start.
     */
    private long seconds = 60;
    private CountDownTimer timer;
    /**
     * Saved only when no timer exists, so a restart during a countdown keeps the original text,
     * not the countdown text.
     */
    private CharSequence normalText;
    private OnTickListener onTickListener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public CountDownTextView(Context context) {
        super(context);
    }

    public CountDownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountDownTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 倒计时的秒数
     */
    public void init(long seconds) {
        this.seconds = seconds;
    }

    /**
     * delayMillis 毫秒后开始倒计时
     */
    public void start(long delayMillis) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startNow();
            }
        }, delayMillis);
    }

    private void startNow() {
        if (timer != null) {
            timer.cancel();
        } else {
            normalText = getText();
        }
        timer = new CountDownTimer(seconds * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up: 59400 ms left shows 60 and 58999 shows 59, so the first tick shows
                // the full count.
                setText((millisUntilFinished + 999) / 1000 + "秒后重新获取");
                if (onTickListener != null) {
                    onTickListener.onTick();
                }
            }

            @Override
            public void onFinish() {
                // Cleared before the text is restored, so the next startNow saves the current text
                // again.
                timer = null;
                setText(normalText);
                if (onTickListener != null) {
                    onTickListener.onFinish();
                }
            }
        };
        timer.start();
    }

    public void setOnTickListener(OnTickListener onTickListener) {
        this.onTickListener = onTickListener;
    }

    @Override
    protected void onDetachedFromWindow() {
        // This also drops a pending delayed start, so no timer is created for a detached view.
        handler.removeCallbacksAndMessages(null);
        if (timer != null) {
            timer.cancel();
            timer = null;
            setText(normalText);
        }
        super.onDetachedFromWindow();
    }

    public interface OnTickListener {
        void onTick();

        void onFinish();
    }
}
