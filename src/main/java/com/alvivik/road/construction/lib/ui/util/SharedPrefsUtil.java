/*
 * Reads and writes string and boolean values in one private preferences file. Writes use apply, so
 * they reach the disk asynchronously, while reads in the same process see the new value at once.
 */
package com.alvivik.road.construction.lib.ui.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 简单键值的本地保存（SharedPreferences 文件 road_construction_sp）
 */
public class SharedPrefsUtil {

    private static final String SP_NAME = "road_construction_sp";

    private static SharedPreferences sp(Context context) {
        // Going through the application context means any Context, an Activity included, resolves
        // the same single file by name.
        return context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static void putValue(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    public static void putValue(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    public static String getValue(Context context, String key, String defValue) {
        return sp(context).getString(key, defValue);
    }

    public static boolean getValue(Context context, String key, boolean defValue) {
        return sp(context).getBoolean(key, defValue);
    }

    /**
     * 删除一个键
     */
    public static void clearData(Context context, String key) {
        sp(context).edit().remove(key).apply();
    }
}
