/*
 * Plain stand-in for the Umeng push SDK, written for this app's calls only. The served package
 * (com.umeng.umsdk:push 6.0.1) does not run here: its classes fail JVM verification, and with
 * verification off enable/disable never answer (they wait on Umeng's push servers).
 * Push is switched on and off and aliases are kept at once, with success. A message is delivered as a
 * tap on its notification: while push is on and the app has set a notification click handler, to its
 * launchApp (Umeng's own channel while the app runs); otherwise (a vendor channel's tap while the app
 * is offline) the app's UmengNotifyClickActivity subclass opens with the message body in the extra
 * "body". Setting: system property szwh.push.message = a message body (the JSON the app reads, e.g.
 * {"extra":"..."}), delivered once when push is enabled; tests may call deliverMessage.
 */
package com.umeng.message;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

/**
 * Opened by a tap on a push notification: hands its intent to onMessage (after onCreate has run)
 * when the intent carries a message body in the extra "body".
 */
public class UmengNotifyClickActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handOver(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handOver(intent);
    }

    private void handOver(final Intent intent) {
        if (intent == null || intent.getStringExtra("body") == null) return;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!isFinishing()) onMessage(intent);
        });
    }

    /** The message of the notification tapped: its body is in the extra "body". */
    public void onMessage(Intent intent) {
    }
}
