/*
 * Builds an alert dialog in code through its Builder, which stores the title, message,
 * cancelability and up to two buttons until create is called. create lays out a white vertical
 * column: an optional bold title, the message, then a row of buttons. In that row the negative
 * button, if set, sits left of the positive one, and the buttons share the width equally. The
 * window is made transparent and sized to 80 percent of the screen width.
 */
package com.alvivik.road.construction.lib.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 提示对话框：标题（可无）、内容，和“取消”“确定”两个按钮（按设置了的显示）。
 * 点按钮时把对话框和 DialogInterface.BUTTON_NEGATIVE / BUTTON_POSITIVE 交给监听，再关闭对话框。
 */
public class AlertView extends Dialog {

    /**
     * Private, so instances come only from Builder.create, which supplies all the content.
     */
    private AlertView(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private String title;
        private String message;
        /**
         * Defaults to true, so the back key closes the dialog unless setCancelable(false) is
         * called.
         */
        private boolean cancelable = true;
        private String positiveText;
        private String positiveColor;
        private DialogInterface.OnClickListener positiveListener;
        private String negativeText;
        private String negativeColor;
        private DialogInterface.OnClickListener negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * Passes a null color, which button replaces with the default "#108EE9".
         */
        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            return setPositiveButton(text, null, listener);
        }

        /**
         * @param color 文字颜色，如 "#000000"
         */
        public Builder setPositiveButton(String text, String color, DialogInterface.OnClickListener listener) {
            this.positiveText = text;
            this.positiveColor = color;
            this.positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            return setNegativeButton(text, null, listener);
        }

        public Builder setNegativeButton(String text, String color, DialogInterface.OnClickListener listener) {
            this.negativeText = text;
            this.negativeColor = color;
            this.negativeListener = listener;
            return this;
        }

        public AlertView create() {
            final AlertView dialog = new AlertView(context);
            // Must come before setContentView, since Android accepts window feature requests only
            // before content is added.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(cancelable);
            float density = context.getResources().getDisplayMetrics().density;
            int padding = (int) (16 * density);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(Color.WHITE);
            // A null or empty title adds no view, so the message becomes the top row.
            if (!TextUtils.isEmpty(title)) {
                TextView titleView = text(title, 17, Color.BLACK, padding);
                titleView.getPaint().setFakeBoldText(true);
                root.addView(titleView);
            }
            // The message row is always added; a null message shows as empty text.
            root.addView(text(message, 15, Color.DKGRAY, padding));
            LinearLayout buttons = new LinearLayout(context);
            buttons.setOrientation(LinearLayout.HORIZONTAL);
            // A button appears only when its text was set; with neither button set, the button row
            // is empty.
            if (negativeText != null) {
                buttons.addView(button(dialog, negativeText, negativeColor, negativeListener, DialogInterface.BUTTON_NEGATIVE, padding));
            }
            if (positiveText != null) {
                buttons.addView(button(dialog, positiveText, positiveColor, positiveListener, DialogInterface.BUTTON_POSITIVE, padding));
            }
            root.addView(buttons);
            dialog.setContentView(root);
            Window window = dialog.getWindow();
            if (window != null) {
                // A transparent window background leaves only the white root visible and drops the
                // default frame.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // Example: a screen 1080 px wide gives a dialog 864 px wide; the height wraps the
                // content.
                window.setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.8f), ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            return dialog;
        }

        private TextView text(String value, int size, int color, int padding) {
            TextView textView = new TextView(context);
            textView.setText(value);
            textView.setTextSize(size);
            textView.setTextColor(color);
            textView.setGravity(Gravity.CENTER);
            textView.setPadding(padding, padding, padding, padding / 2);
            return textView;
        }

        private TextView button(final AlertView dialog, String value, String color, final DialogInterface.OnClickListener listener,
                                final int which, int padding) {
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so a
            // caller's color must be a valid #RRGGBB or named color.
            TextView button = text(value, 16, TextUtils.isEmpty(color) ? Color.parseColor("#108EE9") : Color.parseColor(color), padding);
            // Zero width with weight 1 splits the row equally: two buttons get half each, and a
            // single button fills the row.
            button.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener runs before dismiss, so it sees the dialog still showing; a
                    // null listener means the tap only closes the dialog.
                    if (listener != null) {
                        listener.onClick(dialog, which);
                    }
                    dialog.dismiss();
                }
            });
            return button;
        }
    }
}
