/*
 * Shows a loading dialog that ignores outside touches and whose message ends in dots that
 * alternate between two and three every 600 ms. show() applies the text given to setMessage and
 * starts a DotsTicker thread. That thread sleeps and then sends message 1 to the handler, which
 * rewrites the TextView on the thread that built the dialog. The animation runs only when the
 * shown text exactly matches one of the two fixed labels checked in the handler, each ending in
 * two or three dots.
 */
package com.alvivik.szwh.util.dialoghelper;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.TextView;

import com.alvivik.szwh.R;

public class CustomFaceLoadingDialog extends Dialog {

    private TextView messageTv;
    private String message;
    public CustomFaceLoadingDialog(Context context) {
        super(context, R.style.CustomDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_face_loading);
        setCanceledOnTouchOutside(false);
        initView();
        refreshView();

    }

    private void refreshView() {
        if(!TextUtils.isEmpty(message)){
            messageTv.setText(message);
        }

    }

    @Override
    public void show() {
        super.show();
        // Refreshing after super.show() picks up setMessage calls made after the first show, since
        // onCreate runs only once; a null or empty message leaves the layout's own text in place.
        refreshView();
        // Each call to show() starts its own ticker thread, which returns once isShowing() is
        // false after a sleep.
        Thread thread = new Thread(new DotsTicker());
        thread.start();
    }

    private void initView() {
        messageTv = findViewById(R.id.message);
    }

    public String getMessage() {
        return message;
    }

    public CustomFaceLoadingDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    /**
     * Posts a tick every 600 ms to animate the trailing dots of the message, until the dialog is
     * dismissed.
     */
    public class DotsTicker implements Runnable {
        @Override
        public void run() {
            while (isShowing()) {
                try {
                    while (true) {
                        Thread.sleep(600);
                        if (!isShowing()) {
                            return;
                        }
                        Message msg = new Message();
                        msg.what = 1;
                        handler.sendMessage(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that creates the dialog, so the
     * text changes happen there and not on the ticker thread.
     */
    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1: {
                    String shownText = messageTv.getText().toString();
                    // Flips a two-dot label to three dots and back, so a label ending in ".."
                    // becomes "..." on one tick and ".." on the next; any other text is left
                    // unchanged.
                    if (shownText.equals("人脸登录中..")) {
                        messageTv.setText("人脸登录中...");
                    } else if (shownText.equals("人脸登录中...")) {
                        messageTv.setText("人脸登录中..");
                    }else if (shownText.equals("人脸注册中..")) {
                        messageTv.setText("人脸注册中...");
                    } else if (shownText.equals("人脸注册中...")) {
                        messageTv.setText("人脸注册中..");
                    }
                    break;
                }
            }
        }
    };
}
