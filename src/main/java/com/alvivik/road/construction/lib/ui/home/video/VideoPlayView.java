/*
 * Wraps an IjkVideoView in a FrameLayout, passing the playback calls straight to it, and overlays
 * a text button at the bottom end. A click on the button flips the isFull flag, changes the button
 * label and reports the new value to the listener. The view changes only the button text, so any
 * resizing or layout change is left to the listener.
 */
package com.alvivik.road.construction.lib.ui.home.video;

import android.content.Context;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import tv.danmaku.ijk.media.widget.media.IjkVideoView;

/**
 * 列表里播放视频的小窗：IjkVideoView 加右下角的“全屏”按钮；点按钮在全屏与小窗间切换，并告诉 IFullScreenListener
 */
public class VideoPlayView extends FrameLayout {

    private final IjkVideoView videoView;
    private final TextView fullButton;
    /**
     * isFull starts false and changes only on button clicks.
     */
    private boolean isFull;
    private IFullScreenListener listener;

    public VideoPlayView(Context context) {
        super(context);
        videoView = new IjkVideoView(context);
        // The video is added first, so the button added after it draws on top.
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        fullButton = new TextView(context);
        fullButton.setText("全屏");
        fullButton.setTextColor(0xFFFFFFFF);
        // Converts 8dp to pixels; e.g. at density 2.0 the padding is 16 px, with any fraction
        // truncated by the int cast.
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
        fullButton.setPadding(padding, padding, padding, padding);
        addView(fullButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        fullButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                isFull = !isFull;
                fullButton.setText(isFull ? "退出全屏" : "全屏");
                // With no listener set, a click still toggles the flag and the label.
                if (listener != null) {
                    listener.onClickFull(isFull);
                }
            }
        });
    }

    public void setListener(IFullScreenListener listener) {
        this.listener = listener;
    }

    public void setVideoPath(String path) {
        // A null path is replaced by an empty string, so Uri.parse never receives null.
        videoView.setVideoURI(Uri.parse(path == null ? "" : path));
    }

    public void start() {
        videoView.start();
    }

    public void stop() {
        // stop pauses the player rather than releasing it.
        videoView.pause();
    }

    public boolean isPlaying() {
        return videoView.isPlaying();
    }

    /**
     * 当前播放到的位置（毫秒）
     */
    public int getPosition() {
        return videoView.getCurrentPosition();
    }

    /**
     * Receives the new isFull value after each toggle; it is true when the button now reads 退出全屏.
     */
    public interface IFullScreenListener {
        void onClickFull(boolean isFull);
    }
}
