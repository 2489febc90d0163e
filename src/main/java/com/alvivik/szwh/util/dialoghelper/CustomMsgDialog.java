/*
 * Shows a message dialog with two buttons, styled by R.style.CustomDialog. The setters only store
 * text and the listener, and they return this so calls can be chained. show() copies the stored
 * values into the views, so anything set after show() appears only at the next show(). Both
 * buttons dismiss the dialog first and then call the listener.
 */
package com.alvivik.szwh.util.dialoghelper;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alvivik.szwh.R;

/**
 * 提示框：一段文字加取消、确定。点任一按钮都会关闭，并回调 OnClickBottomListener。
 */
public class CustomMsgDialog extends Dialog {

    private String message;
    private String positive;
    private String negtive;
    private OnClickBottomListener onClickBottomListener;

    public CustomMsgDialog(Context context) {
        super(context, R.style.CustomDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_custom_msg);
        // Only taps outside the dialog are blocked. The back key can still cancel it, and that
        // path calls neither listener method.
        setCanceledOnTouchOutside(false);
        findViewById(R.id.custom_msg_positive).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the callback runs. With no listener set, the button
                // only closes the dialog.
                dismiss();
                if (onClickBottomListener != null) {
                    onClickBottomListener.onPositiveClick();
                }
            }
        });
        findViewById(R.id.custom_msg_negtive).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onClickBottomListener != null) {
                    onClickBottomListener.onNegtiveClick();
                }
            }
        });
    }

    @Override
    public void show() {
        // super.show() must come first: it runs onCreate on the first show, and before that
        // findViewById has no layout to search. A null message sets empty text.
        super.show();
        ((TextView) findViewById(R.id.custom_msg_message)).setText(message);
        // Empty or null button text leaves the label from the layout in place.
        if (!TextUtils.isEmpty(positive)) {
            ((TextView) findViewById(R.id.custom_msg_positive)).setText(positive);
        }
        if (!TextUtils.isEmpty(negtive)) {
            ((TextView) findViewById(R.id.custom_msg_negtive)).setText(negtive);
        }
    }

    public CustomMsgDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    public CustomMsgDialog setPositive(String positive) {
        this.positive = positive;
        return this;
    }

    public CustomMsgDialog setNegtive(String negtive) {
        this.negtive = negtive;
        return this;
    }

    public CustomMsgDialog setOnClickBottomListener(OnClickBottomListener listener) {
        this.onClickBottomListener = listener;
        return this;
    }

    public interface OnClickBottomListener {
        void onPositiveClick();

        void onNegtiveClick();
    }
}
