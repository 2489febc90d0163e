/*
 * Error-level logging helpers over android.util.Log; the one-argument form uses the fixed tag, and
 * a null message prints as "null".
 */
package com.alvivik.baselib.log;

import android.util.Log;

/**
 * 日志输出
 */
public class AppLog {

    private static final String TAG = "AppLog";

    private AppLog() {
    }

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
