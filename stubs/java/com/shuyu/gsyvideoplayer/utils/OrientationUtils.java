/*
 * Plain stand-in for GSYVideoPlayer (not served here: its players decode with native code), written for
 * this app's calls only. A player keeps the address, title and options it is given and reports its
 * play state to its listeners; it decodes and shows no video. No setting feeds it.
 */
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/** Turns the screen with the device for a player while enabled; back to portrait on request. */
public class OrientationUtils {

    private final Activity activity;
    private boolean enable = true;

    public OrientationUtils(Activity activity, StandardGSYVideoPlayer player) {
        this.activity = activity;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public boolean isEnable() {
        return enable;
    }

    /** Stops following the device's turns for good. */
    public void releaseListener() {
        enable = false;
    }

    /** Puts the screen back to portrait; returns the delay before the player may be shown again (ms). */
    public int backToProtVideo() {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        return 0;
    }
}
