/*
 * Plays the URL from the "video_url" intent extra in full screen with the ijkplayer video view.
 * init sets the aspect ratio, loads the native libraries, attaches a media controller and shows a
 * progress indicator. Playback starts once the player reports it is prepared. onResume and onPause
 * resume and pause the view, and onDestroy stops playback and ends the native profiling that init
 * began. The invalid-token prompt is suppressed on this screen.
 */
package com.alvivik.road.construction.lib.ui.home.video;

import android.net.Uri;

import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.road.construction.lib.R;

import java.util.List;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;
import tv.danmaku.ijk.media.widget.media.AndroidMediaController;
import tv.danmaku.ijk.media.widget.media.IjkVideoView;

public class VideoPlayerActivity extends BaseActivity {
    IjkVideoView playerView;

    @Override
    public int getLayoutID() {
        return R.layout.activity_m3u8;
    }

    @Override
    public void init() {
        String url = getIntent().getStringExtra("video_url");
        playerView.changeAspectRaito(3);
        // The native libraries are loaded before the URI is set, so the player exists only after
        // they are available.
        IjkMediaPlayer.loadLibrariesOnce(null);
        IjkMediaPlayer.native_profileBegin("libijkplayer.so");
        AndroidMediaController mAndroidMediaController = new AndroidMediaController(this, false);
        playerView.setMediaController(mAndroidMediaController);
        showProgress();
        playerView.setVideoURI(Uri.parse(url));
        // The progress indicator is hidden and playback started only from this callback, after the
        // stream is prepared.
        playerView.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(IMediaPlayer iMediaPlayer) {
                hideProgress();
                iMediaPlayer.start();
            }
        });
    }

    @Override
    protected void onInvalidToken() {
        //取消token失效弹窗
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Playback is paused in onPause and continues here; start is skipped when resume has
        // already left the view playing.
        playerView.resume();
        if (!playerView.isPlaying()) {
            playerView.start();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        playerView.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        playerView.stopPlayback();
        // Ends the profiling session begun in init, after playback has stopped.
        IjkMediaPlayer.native_profileEnd();
    }

    protected void afterReloginAction(List<Integer> list) {
    }

    @Override
    public boolean isNeedFullScreen() {
        return true;
    }

    @Override
    protected void initToolbar() {

    }
}
