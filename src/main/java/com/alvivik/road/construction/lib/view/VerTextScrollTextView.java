/*
 * A single Runnable on a main-looper Handler drives the rolling: each run advances index modulo
 * the line count, animates the new line in and reposts itself. startRolling and setResource remove
 * any pending run before posting, so at most one run is queued, and the rolling flag ends the
 * chain.
 */
package com.alvivik.road.construction.lib.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import java.util.ArrayList;
import java.util.List;

/**
 * 竖向滚动的文字：setResource 给出各行，startRolling 后每 3 秒向上换下一行（只有一行时不滚动），
 * stopRolling 停止，destroySwitcher 释放。setIsmutileline(true) 时一行可以折行显示。
 */
public class VerTextScrollTextView extends TextSwitcher implements ViewSwitcher.ViewFactory {

    private static final long INTERVAL = 3000;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<String> lines = new ArrayList<>();
    private int index;
    private boolean rolling;
    private boolean isMultiLine;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            // Ends the chain without reposting; a later setResource while rolling restarts it.
            if (!rolling || lines.size() < 2) {
                return;
            }
            // Example: with 3 lines, index goes 0, 1, 2, 0.
            index = (index + 1) % lines.size();
            setText(lines.get(index));
            handler.postDelayed(this, INTERVAL);
        }
    };

    public VerTextScrollTextView(Context context) {
        this(context, null);
    }

    public VerTextScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFactory(this);
        // New text slides up from one view height below while the old slides up out of view, 300
        // ms each.
        TranslateAnimation in = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 1, TranslateAnimation.RELATIVE_TO_SELF, 0);
        in.setDuration(300);
        TranslateAnimation out = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, -1);
        out.setDuration(300);
        setInAnimation(in);
        setOutAnimation(out);
    }

    @Override
    public View makeView() {
        TextView textView = new TextView(getContext());
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setTextColor(Color.parseColor("#333333"));
        textView.setTextSize(13);
        // setFactory builds the children before setIsmutileline can run, which is why that method
        // also updates existing children.
        textView.setSingleLine(!isMultiLine);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        return textView;
    }

    public void setIsmutileline(boolean isMultiLine) {
        this.isMultiLine = isMultiLine;
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setSingleLine(!isMultiLine);
        }
    }

    /**
     * 换成这些行，从第一行重新开始
     */
    public void setResource(List<String> list) {
        lines.clear();
        if (list != null) {
            lines.addAll(list);
        }
        index = 0;
        // setCurrentText shows the first line without animation; an empty list shows an empty
        // string.
        setCurrentText(lines.isEmpty() ? "" : lines.get(0));
        if (rolling) {
            handler.removeCallbacks(next);
            // Rescheduling puts the first roll a full interval after the new content.
            handler.postDelayed(next, INTERVAL);
        }
    }

    /**
     * 当前显示的一行
     */
    public String getCurrentLine() {
        // setResource resets index and destroySwitcher empties the list, so this never reads past
        // the end.
        return lines.isEmpty() ? "" : lines.get(index);
    }

    public void startRolling() {
        rolling = true;
        // Removing first keeps repeated calls from queuing a second run.
        handler.removeCallbacks(next);
        handler.postDelayed(next, INTERVAL);
    }

    public void stopRolling() {
        rolling = false;
        handler.removeCallbacks(next);
    }

    public void destroySwitcher() {
        stopRolling();
        lines.clear();
    }
}
