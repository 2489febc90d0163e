/*
 * Vertical pair of a text view and a toggle link. Text longer than three lines is shown collapsed
 * to three lines, with "全文" to expand and "收起" to collapse. setText measures the full line count
 * after layout, and apply brings both views in line with the expanded and longText flags.
 */
package com.alvivik.szwh.ui.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 可展开的文字：超过 3 行时先显示 3 行，下面“全文”“收起”切换
 */
public class ExpandTextView extends LinearLayout {

    private static final int MAX_LINES = 3;
    private final TextView contentView;
    private final TextView toggleView;
    /**
     * User's expand state; setText resets it to collapsed.
     */
    private boolean expanded;
    /**
     * Whether the unrestricted text needs more than MAX_LINES lines; only then is the toggle
     * shown.
     */
    private boolean longText;

    public ExpandTextView(Context context) {
        this(context, null);
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        contentView = new TextView(context);
        contentView.setTextColor(Color.parseColor("#333333"));
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        addView(contentView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        toggleView = new TextView(context);
        toggleView.setTextColor(Color.parseColor("#25A2FE"));
        toggleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        toggleView.setVisibility(GONE);
        toggleView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only reachable while the toggle is visible, i.e. when longText is true.
                expanded = !expanded;
                apply();
            }
        });
        addView(toggleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setText(String text) {
        expanded = false;
        // The line limit is lifted before the new text is set, so the posted count measures the
        // whole text and not a clipped one.
        contentView.setMaxLines(Integer.MAX_VALUE);
        contentView.setText(text);
        // Deferred until after layout, because TextView reports 0 lines before it has a layout.
        contentView.post(new Runnable() {
            @Override
            public void run() {
                // 不限行数时量出的行数
                longText = contentView.getLineCount() > MAX_LINES;
                // A 5-line text sets longText, then collapses to 3 lines with "全文" shown.
                apply();
            }
        });
    }

    public CharSequence getText() {
        return contentView.getText();
    }

    private void apply() {
        toggleView.setVisibility(longText ? VISIBLE : GONE);
        toggleView.setText(expanded ? "收起" : "全文");
        // Integer.MAX_VALUE removes the line limit when expanded.
        contentView.setMaxLines(expanded ? Integer.MAX_VALUE : MAX_LINES);
    }
}
