/*
 * Plain stand-in for GSYVideoPlayer (not served here: its players decode with native code), written for
 * this app's calls only. A player keeps the address, title and options it is given and reports its
 * play state to its listeners; it decodes and shows no video. No setting feeds it.
 */
package com.shuyu.gsyvideoplayer.listener;

import android.view.View;

/** Told when the user locks or unlocks the screen of a playing video. */
public interface LockClickListener {

    void onClick(View view, boolean lock);
}
