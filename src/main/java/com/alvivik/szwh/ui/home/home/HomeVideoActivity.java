/*
 * Full-screen activity that plays one of two remote clips, chosen by the "type" intent extra, with
 * a Picasso-loaded image as the clip's thumbnail. init configures the StandardGSYVideoPlayer bound
 * to playerView. The lifecycle overrides forward resume, pause and destroy to the shared
 * GSYVideoManager, so playback follows the activity's state and is released with it.
 */
package com.alvivik.szwh.ui.home.home;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYStateUiListener;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseWisdomSiteActivity;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * 首页视频播放
 */

public class HomeVideoActivity extends BaseWisdomSiteActivity {
    /**
     * Holds the extra once init has read it. Any non-empty value other than "0" selects the second
     * clip.
     */
    private String type = "0";
    private String url = "http://media.example/roadapp/video/video_1.m4V";
    private String urlImg = "";
    @BindView(R.id.video_player_view)
    StandardGSYVideoPlayer playerView;

    @Override
    public int getLayoutID() {
        return R.layout.item_recomment_video;
    }

    @Override
    protected void initToolbar() {

    }

    @Override
    public void init() {
        // If there is no intent, or the "type" extra is missing or empty, the whole setup is
        // skipped and playerView stays unconfigured. In that case the initial url and urlImg
        // values are never passed to the player.
        if (getIntent() != null && !TextUtils.isEmpty(getIntent().getStringExtra("type"))) {
            type = getIntent().getStringExtra("type");
            if (type.equals("0")) {
                url = "http://media.example/roadapp/video/video_1.m4V";
                urlImg = "http://media.example/roadapp/video/video_1.png";
            } else {
                url = "http://media.example/roadapp/video/video_2.m4V";
                urlImg = "http://media.example/roadapp/video/video_2.png";
            }
            // The thumbnail view is created in code rather than taken from the layout. Picasso
            // fills it asynchronously, showing white until the image loads and the placeholder
            // drawable if loading fails.
            ImageView imageView = new ImageView(mContext);
            Picasso.with(mContext).load(urlImg).error(R.drawable.icon_video_placeholder).placeholder(R.color.white).into(imageView);
            // Orientation handling is created and then disabled, so rotating the device does not
            // switch the player into or out of full screen.
            OrientationUtils orientationUtils = new OrientationUtils(((Activity) mContext), playerView);
            orientationUtils.setEnable(false);
            playerView.getTitleTextView().setVisibility(View.VISIBLE);
            playerView.getBackButton().setVisibility(View.VISIBLE);
            playerView.getFullscreenButton().setVisibility(View.GONE);
            playerView.getBackButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The player's back button closes the activity, and onDestroy then releases
                    // playback.
                    finish();
                }
            });
            GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
            // None of these options take effect until build(playerView) runs at the end of the
            // chain. setCacheWithPlay(true) caches the stream while it plays.
            gsyVideoOption.setThumbImageView(imageView)
                    .setIsTouchWiget(true)
                    .setRotateViewAuto(false)
                    .setLockLand(false)
                    .setAutoFullWithSize(false)
                    .setShowFullAnimation(false)
                    .setNeedLockFull(true)
                    .setUrl(url)
                    .setCacheWithPlay(true)
                    .setVideoTitle("")
                    .setGSYStateUiListener(new GSYStateUiListener() {
                        @Override
                        public void onStateChanged(int state) {

                        }
                    })
                    .build(playerView);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        GSYVideoManager.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        GSYVideoManager.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // GSYVideoManager is shared across the app, so this releases every video the manager
        // holds, not just one player.
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    protected void afterReLoginAction(List<Integer> needLoginUrl) {

    }

    @Override
    public boolean isNeedFullScreen() {
        return true;
    }
}
