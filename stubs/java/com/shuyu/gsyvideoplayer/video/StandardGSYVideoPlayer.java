/*
 * Plain stand-in for GSYVideoPlayer (not served here: its players decode with native code), written for
 * this app's calls only. A player keeps the address, title and options it is given and reports its
 * play state to its listeners; it decodes and shows no video. No setting feeds it.
 */
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.GSYStateUiListener;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;

import java.util.HashMap;
import java.util.Map;

/**
 * A player: a top bar (back button, title, full-screen button) over the thumbnail, and a start button.
 * Tapping start (or startPlayLogic) prepares and plays the address: the state listener hears
 * PREPARING, then on the main looper PLAYING and the callback's onPrepared. Nothing is decoded.
 */
public class StandardGSYVideoPlayer extends FrameLayout {

    public static final int STATE_NORMAL = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PLAYING = 2;
    public static final int STATE_PAUSE = 5;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final FrameLayout thumbContainer;
    private final TextView titleView;
    private final ImageView backButton;
    private final ImageView fullscreenButton;
    private final ImageView startButton;
    private String url;
    private String title;
    private boolean cacheWithPlay;
    private Map<String, Object> options = new HashMap<>();
    private int state = STATE_NORMAL;
    private GSYStateUiListener stateUiListener;
    private GSYSampleCallBack videoAllCallBack;
    private LockClickListener lockClickListener;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        thumbContainer = new FrameLayout(context);
        addView(thumbContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        LinearLayout top = new LinearLayout(context);
        backButton = button(context, android.R.drawable.ic_menu_revert, "back");
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        fullscreenButton = button(context, android.R.drawable.ic_menu_zoom, "full screen");
        top.addView(backButton, new LinearLayout.LayoutParams(size, size));
        top.addView(titleView, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        top.addView(fullscreenButton, new LinearLayout.LayoutParams(size, size));
        addView(top, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        startButton = button(context, android.R.drawable.ic_media_play, "play");
        startButton.setOnClickListener(v -> startPlayLogic());
        addView(startButton, new LayoutParams(size * 3 / 2, size * 3 / 2, android.view.Gravity.CENTER));
    }

    /** A button of the player: the platform's icon for it, its name for a screen reader */
    private static ImageView button(Context context, int icon, String name) {
        ImageView button = new ImageView(context);
        button.setImageResource(icon);
        button.setContentDescription(name);
        return button;
    }

    /** Sets the address to play and its title; returns false for an empty address. */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        this.url = url;
        this.cacheWithPlay = cacheWithPlay;
        this.title = title;
        titleView.setText(title);
        setState(STATE_NORMAL);
        return url != null && !url.isEmpty();
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public boolean isCacheWithPlay() {
        return cacheWithPlay;
    }

    /** The option last given through the builder's setter named "set" + name, or null. */
    public Object getOption(String name) {
        return options.get(name);
    }

    public void setOptions(Map<String, Object> options) {
        this.options = new HashMap<>(options);
    }

    public int getCurrentState() {
        return state;
    }

    public void setThumbImageView(View view) {
        thumbContainer.removeAllViews();
        if (view != null) thumbContainer.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setGSYStateUiListener(GSYStateUiListener listener) {
        stateUiListener = listener;
    }

    public void setVideoAllCallBack(GSYSampleCallBack callBack) {
        videoAllCallBack = callBack;
    }

    public void setLockClickListener(LockClickListener listener) {
        lockClickListener = listener;
    }

    public TextView getTitleTextView() {
        return titleView;
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public ImageView getFullscreenButton() {
        return fullscreenButton;
    }

    public ImageView getStartButton() {
        return startButton;
    }

    /** Whether the screen turns with the device while playing: the builder's RotateViewAuto. */
    public boolean isRotateWithSystem() {
        return Boolean.TRUE.equals(options.get("RotateViewAuto"));
    }

    public void startPlayLogic() {
        if (url == null || url.isEmpty()) return;
        GSYVideoManager.setCurrent(this);
        setState(STATE_PREPARING);
        main.post(() -> {
            if (state != STATE_PREPARING) return;
            setState(STATE_PLAYING);
            if (videoAllCallBack != null) videoAllCallBack.onPrepared(url, title, this);
        });
    }

    public void onVideoPause() {
        if (state == STATE_PLAYING) setState(STATE_PAUSE);
    }

    public void onVideoResume() {
        if (state == STATE_PAUSE) setState(STATE_PLAYING);
    }

    public void release() {
        setState(STATE_NORMAL);
    }

    private void setState(int newState) {
        if (state == newState) return;
        state = newState;
        startButton.setVisibility(newState == STATE_PLAYING ? GONE : VISIBLE);
        if (stateUiListener != null) stateUiListener.onStateChanged(newState);
    }
}
