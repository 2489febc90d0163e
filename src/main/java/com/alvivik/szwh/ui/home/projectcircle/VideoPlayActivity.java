/*
 * Plays one video full-screen from a URL passed in the launching intent, showing a cover image
 * until playback starts. init reads the "video_url" and "cover_url" extras, loads the cover into a
 * new ImageView with Picasso, sets up the StandardGSYVideoPlayer bound to playerView, and applies
 * options through a GSYVideoOptionBuilder. When the URL extra is absent or empty, the player is
 * left unconfigured. The resume, pause and destroy callbacks forward to the shared GSYVideoManager
 * so that playback follows the screen's lifecycle.
 */
package com.alvivik.szwh.ui.home.projectcircle;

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
import com.alvivik.szwh.constant.Constants;
import com.squareup.picasso.Picasso;

import java.util.List;

/** 视频播放 */
public class VideoPlayActivity extends BaseWisdomSiteActivity {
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
        // Runs on every entry to init, before the URL check, so the shared static value changes
        // even when no video is played.
        Constants.PROJECT_CIRCLE_REFRESH = "2";
        playerView.setPadding(0, 0, 0, 0);
        // getIntent() is checked for null and the URL extra for null or empty through
        // TextUtils.isEmpty; the cover URL is not checked here.
        if (null != getIntent() && !TextUtils.isEmpty(getIntent().getStringExtra("video_url"))) {
            String url = getIntent().getStringExtra("video_url");
            String imgUrl = getIntent().getStringExtra("cover_url");

            // The builder takes this view as the player's thumbnail, and Picasso fills it
            // asynchronously, using icon_pro_bg while loading and on failure.
            ImageView thumbImageView = new ImageView(mContext);
            Picasso.with(mContext)
                    .load(imgUrl)
                    .error(R.mipmap.icon_pro_bg)
                    .placeholder(R.mipmap.icon_pro_bg)
                    .into(thumbImageView);

            // The cast requires mContext to be this activity; setEnable(false) stops the helper
            // from rotating the screen when the device turns.
            OrientationUtils orientationUtils = new OrientationUtils((Activity) mContext, playerView);
            //初始化不打开外部的旋转
            orientationUtils.setEnable(false);
            //增加title
            playerView.getTitleTextView().setVisibility(View.VISIBLE);
            //增加返回按钮
            playerView.getBackButton().setVisibility(View.VISIBLE);
            //隐藏全屏按钮
            playerView.getFullscreenButton().setVisibility(View.GONE);
            //设置返回按键功能
            playerView.getBackButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
            // Touch gestures are enabled, while automatic rotation, landscape lock and the
            // full-screen animation are off; the title is empty even though the title view is made
            // visible above. setCacheWithPlay(true) caches the stream while it plays, the state
            // listener is empty, and build(playerView) applies every option to the bound player.
            gsyVideoOption.setThumbImageView(thumbImageView)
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
                    }).build(playerView);
        }

    }

    @Override
    protected void afterReLoginAction(List<Integer> oprNo) {

    }

    @Override
    public boolean isNeedFullScreen(){
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Playback is resumed only after the base activity has resumed.
        GSYVideoManager.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the shared manager's current video whenever the screen leaves the foreground.
        GSYVideoManager.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases every video held by the shared manager so that no player outlives this screen.
        GSYVideoManager.releaseAllVideos();
    }
}
