/*
 * startActivity launches SinglePixelActivity. Its onCreate shrinks its window and then hands
 * itself back to the singleton through setActivity. finishActivity later finishes that instance
 * through a weak reference and clears the reference. The caller decides when each of the two calls
 * happens.
 */
package com.alvivik.szwh.service;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import java.lang.ref.WeakReference;

/**
 * 灭屏时打开一个 1 像素的页面让应用留在前台（定位上传不被系统停掉），亮屏时关掉它
 */
public class ScreenManager {

    private static ScreenManager sInstance;
    private final Context mContext;
    /**
     * Weak so that a destroyed one-pixel activity can still be garbage collected. It is null
     * before the first onCreate and after finishActivity.
     */
    private WeakReference<Activity> mActivityWref;

    private ScreenManager(Context context) {
        mContext = context.getApplicationContext();
    }

    /**
     * synchronized so two threads cannot each create an instance; any context passed after the
     * first call is ignored.
     */
    public static synchronized ScreenManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new ScreenManager(context);
        }
        return sInstance;
    }

    void setActivity(Activity activity) {
        mActivityWref = new WeakReference<>(activity);
    }

    public void startActivity() {
        Intent intent = new Intent(mContext, SinglePixelActivity.class);
        // Required because mContext is the application context, not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    public void finishActivity() {
        if (mActivityWref != null) {
            Activity activity = mActivityWref.get();
            if (activity != null) {
                activity.finish();
            }
            // Cleared even when the activity was already collected, so a second finishActivity
            // call does nothing.
            mActivityWref = null;
        }
    }

    /**
     * 1 像素的透明页面
     */
    public static class SinglePixelActivity extends Activity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            Window window = getWindow();
            // Anchors the window at the top-left corner and shrinks it to 1 by 1 pixel, so the
            // page is practically invisible.
            window.setGravity(Gravity.START | Gravity.TOP);
            WindowManager.LayoutParams params = window.getAttributes();
            params.x = 0;
            params.y = 0;
            params.width = 1;
            params.height = 1;
            window.setAttributes(params);
            // Registers only after the window is set up, so a later finishActivity can close this
            // exact instance.
            ScreenManager.getInstance(this).setActivity(this);
        }
    }
}
