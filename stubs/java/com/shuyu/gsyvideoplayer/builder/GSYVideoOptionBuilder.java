/*
 * Plain stand-in for GSYVideoPlayer (not served here: its players decode with native code), written for
 * this app's calls only. A player keeps the address, title and options it is given and reports its
 * play state to its listeners; it decodes and shows no video. No setting feeds it.
 */
package com.shuyu.gsyvideoplayer.builder;

import android.view.View;

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.GSYStateUiListener;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.HashMap;
import java.util.Map;

/** Collects a player's options; build hands them all to the player. */
public class GSYVideoOptionBuilder {

    private final Map<String, Object> settings = new HashMap<>();
    private String url;
    private String title;
    private boolean cacheWithPlay;
    private View thumbImageView;
    private GSYStateUiListener stateUiListener;
    private GSYSampleCallBack videoAllCallBack;
    private LockClickListener lockClickListener;

    public GSYVideoOptionBuilder setUrl(String url) {
        this.url = url;
        return this;
    }

    public GSYVideoOptionBuilder setVideoTitle(String title) {
        this.title = title;
        return this;
    }

    public GSYVideoOptionBuilder setCacheWithPlay(boolean cacheWithPlay) {
        this.cacheWithPlay = cacheWithPlay;
        return this;
    }

    public GSYVideoOptionBuilder setThumbImageView(View view) {
        thumbImageView = view;
        return this;
    }

    public GSYVideoOptionBuilder setGSYStateUiListener(GSYStateUiListener listener) {
        stateUiListener = listener;
        return this;
    }

    public GSYVideoOptionBuilder setVideoAllCallBack(GSYSampleCallBack callBack) {
        videoAllCallBack = callBack;
        return this;
    }

    public GSYVideoOptionBuilder setLockClickListener(LockClickListener listener) {
        lockClickListener = listener;
        return this;
    }

    public GSYVideoOptionBuilder setIsTouchWiget(boolean value) {
        settings.put("IsTouchWiget", value);
        return this;
    }

    public GSYVideoOptionBuilder setRotateViewAuto(boolean value) {
        settings.put("RotateViewAuto", value);
        return this;
    }

    public GSYVideoOptionBuilder setLockLand(boolean value) {
        settings.put("LockLand", value);
        return this;
    }

    public GSYVideoOptionBuilder setAutoFullWithSize(boolean value) {
        settings.put("AutoFullWithSize", value);
        return this;
    }

    public GSYVideoOptionBuilder setShowFullAnimation(boolean value) {
        settings.put("ShowFullAnimation", value);
        return this;
    }

    public GSYVideoOptionBuilder setNeedLockFull(boolean value) {
        settings.put("NeedLockFull", value);
        return this;
    }

    public void build(StandardGSYVideoPlayer player) {
        player.setThumbImageView(thumbImageView);
        player.setGSYStateUiListener(stateUiListener);
        player.setVideoAllCallBack(videoAllCallBack);
        player.setLockClickListener(lockClickListener);
        player.setOptions(settings);
        player.setUp(url, cacheWithPlay, title);
    }
}
