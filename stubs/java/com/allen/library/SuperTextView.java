// Small stand-in for SuperTextView (com.allen.library), written for this app's calls.
package com.allen.library;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row: left icon, left text, then the right text and right icon at the end. In a layout the
 * texts can be given with app:stv_leftText and app:stv_rightText.
 */
public class SuperTextView extends LinearLayout {
    private static final String APP_NS = "http://schemas.android.com/apk/res-auto";
    private final ImageView leftIcon;
    private final TextView leftText;
    private final TextView rightText;
    private final ImageView rightIcon;

    public SuperTextView(Context context) {
        this(context, null);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (12 * density);
        setPadding(pad, pad, pad, pad);
        setMinimumHeight((int) (48 * density));
        leftIcon = new ImageView(context);
        leftText = new TextView(context);
        rightText = new TextView(context);
        rightIcon = new ImageView(context);
        leftIcon.setVisibility(GONE);
        rightIcon.setVisibility(GONE);
        leftText.setTextColor(0xFF333333);
        rightText.setTextColor(0xFF666666);
        rightText.setGravity(Gravity.END);
        addView(leftIcon);
        addView(leftText);
        addView(rightText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(rightIcon);
        leftText.setPadding(leftText.getPaddingLeft() + pad / 2, 0, pad / 2, 0);
        rightText.setPadding(pad / 2, 0, pad / 2, 0);
        if (attrs != null) {
            leftText.setText(text(context, attrs, "stv_leftText"));
            rightText.setText(text(context, attrs, "stv_rightText"));
        }
    }

    private static CharSequence text(Context context, AttributeSet attrs, String name) {
        int res = attrs.getAttributeResourceValue(APP_NS, name, 0);
        return res != 0 ? context.getText(res) : attrs.getAttributeValue(APP_NS, name);
    }

    public SuperTextView setLeftString(CharSequence text) {
        leftText.setText(text);
        return this;
    }

    public SuperTextView setRightString(CharSequence text) {
        rightText.setText(text);
        return this;
    }

    public String getRightString() {
        return rightText.getText().toString();
    }

    public SuperTextView setLeftIcon(int resId) {
        leftIcon.setImageResource(resId);
        leftIcon.setVisibility(VISIBLE);
        return this;
    }

    public SuperTextView setRightIcon(int resId) {
        rightIcon.setImageResource(resId);
        rightIcon.setVisibility(VISIBLE);
        return this;
    }

    public SuperTextView setLeftTextIsBold(boolean bold) {
        leftText.setTypeface(null, bold ? Typeface.BOLD : Typeface.NORMAL);
        return this;
    }

    public SuperTextView setRightTextIsBold(boolean bold) {
        rightText.setTypeface(null, bold ? Typeface.BOLD : Typeface.NORMAL);
        return this;
    }
}
