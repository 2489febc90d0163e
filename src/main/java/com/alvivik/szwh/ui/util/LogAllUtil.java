/*
 * Writes an error-level log message in pieces of at most 3000 characters, one log line per piece.
 */
package com.alvivik.szwh.ui.util;

import android.util.Log;

/**
 * 日志：长内容分段输出（logcat 单条约 4000 字符）
 */
public class LogAllUtil {

    private static final int MAX = 3000;

    private LogAllUtil() {
    }

    public static void e(String tag, String msg) {
        String text = String.valueOf(msg);
        // For example, 7000 characters give pieces of 3000, 3000 and 1000. A null message is
        // printed as "null".
        for (int i = 0; i < text.length(); i += MAX) {
            Log.e(tag, text.substring(i, Math.min(text.length(), i + MAX)));
        }
        // The loop writes nothing for empty text, so one empty line is logged instead.
        if (text.isEmpty()) {
            Log.e(tag, text);
        }
    }
}
