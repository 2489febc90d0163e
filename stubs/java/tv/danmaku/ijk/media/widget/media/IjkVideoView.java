/*
 * Plain stand-in for ijkplayer (not served here: it decodes with native code), written for this app's
 * calls only. The video view keeps the address it is given, reports "prepared" to its listener and
 * keeps a playing/paused state; it decodes and shows no video. No setting feeds it.
 */
package tv.danmaku.ijk.media.widget.media;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.MediaController;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * Shows a video: setVideoURI opens a player for the address, which reports prepared to the listener
 * on the main looper (a listener set just after setVideoURI still hears it).
 */
public class IjkVideoView extends FrameLayout implements MediaController.MediaPlayerControl {

    private final Handler main = new Handler(Looper.getMainLooper());
    private Uri uri;
    private IjkMediaPlayer player;
    private IMediaPlayer.OnPreparedListener onPreparedListener;
    private MediaController mediaController;
    private int aspectRatio;
    private boolean startWhenPrepared;

    public IjkVideoView(Context context) {
        super(context);
    }

    public IjkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVideoURI(Uri uri) {
        this.uri = uri;
        openVideo();
    }

    public Uri getVideoURI() {
        return uri;
    }

    private void openVideo() {
        if (uri == null) return;
        final IjkMediaPlayer opened = new IjkMediaPlayer(uri.toString());
        player = opened;
        main.post(() -> {
            if (player != opened) return;
            if (onPreparedListener != null) onPreparedListener.onPrepared(opened);
            if (startWhenPrepared) opened.start();
        });
    }

    public void setOnPreparedListener(IMediaPlayer.OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setMediaController(MediaController controller) {
        mediaController = controller;
        if (controller != null) {
            controller.setMediaPlayer(this);
            controller.setAnchorView(this);
        }
    }

    /** The aspect-ratio mode (the SDK's spelling): kept, nothing is drawn. */
    public void changeAspectRaito(int mode) {
        aspectRatio = mode;
    }

    public int getAspectRatio() {
        return aspectRatio;
    }

    /** Reopens the address if the player was let go. */
    public void resume() {
        if (player == null) openVideo();
    }

    /** Stops and lets the player go; resume opens the address again. */
    public void stopPlayback() {
        if (player != null) player.pause();
        player = null;
        startWhenPrepared = false;
    }

    @Override
    public void start() {
        startWhenPrepared = true;
        if (player != null) player.start();
    }

    @Override
    public void pause() {
        startWhenPrepared = false;
        if (player != null) player.pause();
    }

    @Override
    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    @Override
    public int getDuration() {
        return 0;
    }

    @Override
    public int getCurrentPosition() {
        return 0;
    }

    @Override
    public void seekTo(int pos) {
    }

    @Override
    public int getBufferPercentage() {
        return 0;
    }

    @Override
    public boolean canPause() {
        return true;
    }

    @Override
    public boolean canSeekBackward() {
        return false;
    }

    @Override
    public boolean canSeekForward() {
        return false;
    }

    @Override
    public int getAudioSessionId() {
        return 0;
    }
}
