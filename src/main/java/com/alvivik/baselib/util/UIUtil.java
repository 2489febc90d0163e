/*
 * Reports screen size from the physical display, plus the system status bar and navigation bar
 * dimensions; the navigation bar lookup is shared with AppUtil.
 */
package com.alvivik.baselib.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * 屏幕宽高、状态栏与导航栏高度
 */
public class UIUtil {

    private UIUtil() {
    }

    public static int getScreenWidth(Context context) {
        return metrics(context).widthPixels;
    }

    /**
     * 屏幕完整高度（含状态栏与导航栏）
     */
    public static int getScreenHeight(Context context) {
        return metrics(context).heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        Resources res = context.getResources();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        // A resource id of 0 means the platform defines no such dimension, which gives 0.
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    public static int getNavigationBarHeight(Context context) {
        // Returns the dimension even when no bar is displayed;
        // AppUtil.getNavigationBarHeightIfRoom checks for that case.
        return AppUtil.getNavigationBarHeight(context);
    }

    private static DisplayMetrics metrics(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            // getRealMetrics fills in the whole display size. Without a WindowManager, the
            // resources' display metrics are used instead.
            wm.getDefaultDisplay().getRealMetrics(metrics);
            return metrics;
        }
        return context.getResources().getDisplayMetrics();
    }
}
