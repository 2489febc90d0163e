/*
 * Static helpers for toasts, blank-string checks, starting activities, reading the app's own
 * version, measuring the navigation bar, reading the navigation setting, recursive file deletion
 * and UTF-8 Base64. The version name and the version code share one package lookup that yields
 * null on failure, and each getter maps that null to an empty string or 0.
 * getNavigationBarHeightIfRoom returns the system dimension only after comparing the real and
 * usable display heights. UIUtil reuses getNavigationBarHeight.
 */
package com.alvivik.baselib.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import android.widget.Toast;

import java.io.File;
import java.nio.charset.Charset;

/**
 * 常用工具：提示、判空、页面跳转、版本号、导航栏高度等
 */
public class AppUtil {

    private AppUtil() {
    }

    /**
     * 短提示；内容为空时不提示
     */
    public static void toast(Context context, String text) {
        if (context == null || isEmpty(text)) {
            return;
        }
        // Uses the application context so the toast keeps no reference to an Activity.
        Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
    }

    /**
     * null、空串和只有空白都算空
     */
    public static boolean isEmpty(CharSequence text) {
        // The null check comes first so toString is never called on null, and trim makes a string
        // of only spaces or tabs count as empty.
        return text == null || text.toString().trim().length() == 0;
    }

    public static void startActivity(Context context, Class<?> cls) {
        startActivity(context, cls, null);
    }

    public static void startActivity(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // Starting an activity from a non-Activity context, such as the application context,
        // requires FLAG_ACTIVITY_NEW_TASK. An Activity keeps the new page in its own task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 手机上是否装了某个应用
     */
    public static boolean isApkInstalled(Context context, String packageName) {
        if (context == null || isEmpty(packageName)) {
            return false;
        }
        try {
            // Flags 0 asks for basic info only. The call matters only for whether it throws,
            // because the exception means the package is absent.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static String getLocalVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        // versionName can be null, so it is mapped to an empty string as well.
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static int getLocalVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            // The checked exception becomes null, which both version getters turn into their
            // default value.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * 系统导航栏的高度（像素），取不到时为 0
     */
    public static int getNavigationBarHeight(Context context) {
        Resources res = context.getResources();
        // Looks up the platform dimension by name; getIdentifier returns 0 when it does not exist,
        // and that case yields 0. The value is returned whether or not a bar is actually shown.
        int id = res.getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    /**
     * 导航栏实际占了屏幕时返回它的高度，否则 0
     */
    public static int getNavigationBarHeightIfRoom(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) {
            return 0;
        }
        Display display = wm.getDefaultDisplay();
        DisplayMetrics real = new DisplayMetrics();
        DisplayMetrics usable = new DisplayMetrics();
        display.getRealMetrics(real);
        display.getMetrics(usable);
        // getRealMetrics covers the whole display, while getMetrics excludes system decoration.
        // With 2400 real and 2280 usable the difference is 120, so the bar counts as present and
        // its dimension, not the 120, is returned.
        return real.heightPixels - usable.heightPixels > 0 ? getNavigationBarHeight(context) : 0;
    }

    /**
     * 是否开启了全面屏手势（此时没有导航栏按键）
     */
    public static boolean navigationGestureEnabled(Context context) {
        // Returns true when the secure navigation_mode setting is 2 or the global
        // force_fsg_nav_bar setting is nonzero. A missing setting reads as 0 through the default
        // argument.
        return Settings.Secure.getInt(context.getContentResolver(), "navigation_mode", 0) == 2
                || Settings.Global.getInt(context.getContentResolver(), "force_fsg_nav_bar", 0) != 0;
    }

    /**
     * 删除文件或整个目录
     */
    public static void deleteLocal(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        if (file.isDirectory()) {
            // Children are deleted first because a directory must be empty before delete can
            // succeed. listFiles returns null on an I/O error, and then only the directory's own
            // delete is attempted.
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteLocal(child);
                }
            }
        }
        // The boolean result of delete is ignored, so a failed delete leaves the file in place
        // without any signal.
        file.delete();
    }

    /**
     * 字符串（UTF-8）的 Base64，不换行
     */
    public static String getBase64(String text) {
        if (text == null) {
            return "";
        }
        // NO_WRAP keeps the output on one line with no trailing newline.
        return Base64.encodeToString(text.getBytes(Charset.forName("UTF-8")), Base64.NO_WRAP);
    }
}
