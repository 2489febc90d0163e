/*
 * Alert dialog whose Builder collects the title, message, button texts and listeners. create
 * inflates the layout, wires both buttons, and in force-update mode hides the negative button and
 * its divider and turns off cancelling. create only builds the dialog; the caller still has to
 * show it.
 */
package com.alvivik.szwh.ui.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.alvivik.szwh.R;

/**
 * 版本更新等提示框，用 Builder 设置标题、说明和按钮。强制更新（setForceupdate(true)）时没有取消按钮，也不能关掉。
 * 点按钮先关闭对话框再回调。
 */
public class DialogAlertView extends Dialog {

    public DialogAlertView(Context context) {
        // Every instance uses the CustomDialog style.
        super(context, R.style.CustomDialog);
    }

    public static class Builder {

        private final Context context;
        private String title;
        private String message;
        /**
         * Defaults to true, but create ignores it when forceupdate is set.
         */
        private boolean cancelable = true;
        /**
         * When true, the positive button does not dismiss, the negative button is hidden and the
         * dialog cannot be cancelled.
         */
        private boolean forceupdate;
        private String positiveText;
        private String negativeText;
        private DialogInterface.OnClickListener positiveListener;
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

        public Builder setForceupdate(boolean forceupdate) {
            this.forceupdate = forceupdate;
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        public DialogAlertView create() {
            final DialogAlertView dialog = new DialogAlertView(context);
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_alert_view, null);
            ((TextView) view.findViewById(R.id.alert_view_title)).setText(title);
            ((TextView) view.findViewById(R.id.alert_view_message)).setText(message);
            TextView positive = view.findViewById(R.id.alert_view_positive);
            TextView negative = view.findViewById(R.id.alert_view_negative);
            // Button texts are replaced only when set; otherwise the layout's own text stays.
            if (positiveText != null) {
                positive.setText(positiveText);
            }
            if (negativeText != null) {
                negative.setText(negativeText);
            }
            positive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // In force-update mode the dialog stays open and the listener runs on every
                    // press; otherwise the dialog is dismissed before the callback runs.
                    if (!forceupdate) {
                        dialog.dismiss();
                    }
                    if (positiveListener != null) {
                        positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                    }
                }
            });
            negative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The negative button always dismisses first, then notifies its listener.
                    dialog.dismiss();
                    if (negativeListener != null) {
                        negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                    }
                }
            });
            // With the negative button gone, negativeListener can never be called.
            if (forceupdate) {
                negative.setVisibility(View.GONE);
                view.findViewById(R.id.alert_view_divider).setVisibility(View.GONE);
            }
            dialog.setContentView(view);
            // For example, cancelable true with forceupdate true gives false, so the back key does
            // not close the dialog.
            dialog.setCancelable(cancelable && !forceupdate);
            // Touches outside never close the dialog, whatever cancelable is.
            dialog.setCanceledOnTouchOutside(false);
            return dialog;
        }
    }
}
