/*
 * Full-screen screen that plays one video from a URL carried in its launch intent. It uses a
 * VideoView with the platform MediaController and a progress bar shown until the player is
 * prepared. playStart builds the intent, and init reads it back and wires the player.
 */
package com.alvivik.szwh.ui.view;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.VideoView;

import butterknife.BindView;

import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseWisdomSiteActivity;

import java.util.List;

/**
 * 视屏播放
 */
public class PlayVideoActivity extends BaseWisdomSiteActivity {

    public final static String PLAY_VIDEO_URL = "play_video_url";
    String videoUrl;

    @Override
    public int getLayoutID() {
        return R.layout.activity_play_video;
    }

    @Override
    public void init() {
        // The URL comes from the extra that playStart stores. The code below needs videoView and
        // progressBar already bound by PlayVideoActivity_ViewBinding.
        videoUrl = getIntent().getStringExtra(PLAY_VIDEO_URL);
        Uri uri = Uri.parse(videoUrl);

        MediaController controller = new MediaController(mContext);
        // Linked both ways: the view displays the controller, and the controller drives playback
        // through the view.
        videoView.setMediaController(controller);
        controller.setMediaPlayer(videoView);

        videoView.setVideoURI(uri);
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // Returning false marks the error as unhandled, so VideoView applies its own error
                // handling.
                return false;
            }
        });

        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Playback starts only once the media is prepared, and the progress bar is hidden
                // at the same moment.
                progressBar.setVisibility(View.GONE);
                videoView.start();
            }
        });
    }

    @BindView(R.id.video_view)
    VideoView videoView;
    @BindView(R.id.pb)
    ProgressBar   progressBar;

    public static void playStart(Context context, String url) {
        Intent intent = new Intent(context, PlayVideoActivity.class);
        intent.putExtra(PLAY_VIDEO_URL, url);
        context.startActivity(intent);
    }

    @Override
    public boolean isNeedFullScreen() {
        return true;
    }

    @Override
    protected void afterReLoginAction(List<Integer> waitingRequestIds) {

    }

    @Override
    protected void initToolbar() {

    }
}
