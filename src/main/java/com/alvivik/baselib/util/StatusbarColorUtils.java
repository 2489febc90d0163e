/*
 * Switches an activity's status bar icons and text to the dark style by setting a decor view flag.
 */
package com.alvivik.baselib.util;

import android.app.Activity;
import android.os.Build;
import android.view.View;

/**
 * 状态栏文字颜色
 */
public class StatusbarColorUtils {

    private StatusbarColorUtils() {
    }

    /**
     * 浅色状态栏背景上用深色文字和图标（Android 6.0 起有效）
     */
    public static void useLightMode(Activity activity) {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        // The OR keeps flags already set on the decor view. The flag exists only from API 23,
        // hence the version check.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
