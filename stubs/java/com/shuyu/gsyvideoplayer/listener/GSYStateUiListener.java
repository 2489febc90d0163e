/*
 * Plain stand-in for GSYVideoPlayer (not served here: its players decode with native code), written for
 * this app's calls only. A player keeps the address, title and options it is given and reports its
 * play state to its listeners; it decodes and shows no video. No setting feeds it.
 */
package com.shuyu.gsyvideoplayer.listener;

/** Told each new play state (StandardGSYVideoPlayer.STATE_*). */
public interface GSYStateUiListener {

    void onStateChanged(int state);
}
