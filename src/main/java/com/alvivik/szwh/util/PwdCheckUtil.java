/*
 * Password check that requires both letters and digits, plus a helper that hides the soft keyboard
 * for an activity.
 */
package com.alvivik.szwh.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 密码规则与软键盘
 */
public class PwdCheckUtil {

    private PwdCheckUtil() {
    }

    /**
     * 同时含有字母和数字
     */
    public static boolean isMfind(String text) {
        // Only ASCII letters and digits count; "abc123" gives true, while "abcdef" and null give
        // false.
        return text != null && text.matches(".*[A-Za-z].*") && text.matches(".*\\d.*");
    }

    /**
     * 收起软键盘
     */
    public static void hidenSoft(Activity activity) {
        if (activity == null) {
            return;
        }
        View focus = activity.getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Falls back to the decor view's token when nothing has focus, so the keyboard can
            // still be hidden.
            imm.hideSoftInputFromWindow(focus != null ? focus.getWindowToken()
                    : activity.getWindow().getDecorView().getWindowToken(), 0);
        }
    }
}
