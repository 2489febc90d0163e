/*
 * Plain stand-in for GSYVideoPlayer (not served here: its players decode with native code), written for
 * this app's calls only. A player keeps the address, title and options it is given and reports its
 * play state to its listeners; it decodes and shows no video. No setting feeds it.
 */
package com.shuyu.gsyvideoplayer.listener;

/** Playback events; subclasses override those they need. */
public class GSYSampleCallBack {

    /** The video at url is ready and starts playing. */
    public void onPrepared(String url, Object... objects) {
    }

    /** The player left full screen. */
    public void onQuitFullscreen(String url, Object... objects) {
    }
}
