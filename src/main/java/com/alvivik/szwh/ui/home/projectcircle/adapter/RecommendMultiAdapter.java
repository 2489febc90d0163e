/*
 * Shows recommendation entries as three view types, each with its own layout: text with a picture,
 * text only, and an inline video player. The item type each entity reports selects the layout, and
 * convert switches on the holder's view type to fill the views of that layout. A video row keeps
 * its OrientationUtils in a tag on the player view, so a later bind of the same recycled view can
 * release it. A private helper reads one frame from a video path through MediaMetadataRetriever
 * and returns null on failure.
 */
package com.alvivik.szwh.ui.home.projectcircle.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.GSYStateUiListener;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.alvivik.baselib.util.DisplayUtil;
import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.home.projectcircle.bean.RecommentEntity;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.List;

/**
 * Description：
 * 展示图文消息 文本信息 和视频信息
 */
public class RecommendMultiAdapter extends BaseMultiItemQuickAdapter<RecommentEntity, BaseViewHolder> {

    /**
     * Item types 0, 1 and 2 map to three layouts; no layout is registered here for any other type.
     */
    public RecommendMultiAdapter(List<RecommentEntity> data) {
        super(data);
        addItemType(1, R.layout.item_recomment_text);
        addItemType(0, R.layout.item_recomment_text_and_pic);
        addItemType(2, R.layout.item_recomment_video);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommentEntity entity) {
        // The holder's view type comes from the entity's item type through the mapping in the
        // constructor, so each case only looks up ids from its own layout.
        switch (helper.getItemViewType()) {
            case 0://左文右图
                // addOnClickListener registers the like and comment views, so taps on them reach
                // the adapter's item-child click listener.
                helper.addOnClickListener(R.id.text_thump_like);
                helper.addOnClickListener(R.id.text_pro_comment);
                helper.setText(R.id.text_recomment_left_text, entity.getContent());
                helper.setText(R.id.text_recomment_source, entity.getReference());
                // Only characters 10 to 15 of the creation time are shown, so createTime must be
                // at least 16 characters long or substring throws StringIndexOutOfBoundsException.
                helper.setText(R.id.text_recommend_time, entity.getCreateTime().substring(10, 16));
                helper.setText(R.id.text_pro_comment, String.valueOf(entity.getCommentsNum()));
                ImageView imageView = helper.getView(R.id.recomment_image_right);
                TextView textView = helper.getView(R.id.text_thump_like);
                textView.setText(String.valueOf(entity.getLikeCount()));
                // The whole URL string is loaded as it is, without splitting on commas and without
                // a resize transformation.
                Picasso.with(mContext)
                        .load(entity.getUrl())
                        .error(R.mipmap.icon_pro_bg)
                        .placeholder(R.mipmap.icon_pro_bg)
                        .into(imageView);
                Drawable drawable;
                // Status 1 selects the liked thumb icon and color_FFA100 text, and any other
                // status the plain icon and color_9A9A9A. The icon bounds are then set from its
                // minimum size because setCompoundDrawables does not size the drawable itself.
                if (entity.getStatus() == 1) {
                    drawable = mContext.getResources().getDrawable(R.mipmap.icon_pro_thump_ed);
                } else {
                    drawable = mContext.getResources().getDrawable(R.mipmap.icon_pro_thump);
                }
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                textView.setCompoundDrawables(drawable, null, null, null);
                textView.setCompoundDrawablePadding(DisplayUtil.dpTopx(5));
                textView.setTextColor(entity.getStatus() == 1 ? mContext.getResources().getColor(R.color.color_FFA100) : mContext.getResources().getColor(R.color.color_9A9A9A));
                break;
            case 1://纯文本
                helper.addOnClickListener(R.id.text_thump_like);
                helper.addOnClickListener(R.id.text_pro_comment);
                TextView textView2 = helper.getView(R.id.text_thump_like);
                helper.setText(R.id.text_recomment_title, TextUtils.isEmpty(entity.getTitle()) ? "" : entity.getTitle());
                // The title and content fall back to "" when empty, but the source and time are
                // set exactly as the entity returns them.
                helper.setText(R.id.text_recomment_source, entity.getReference());
                helper.setText(R.id.text_recomment_content, TextUtils.isEmpty(entity.getContent()) ? "" : entity.getContent());
                helper.setText(R.id.text_recommend_time, entity.getTime());
                helper.setText(R.id.text_pro_comment, String.valueOf(entity.getCommentsNum()));
                textView2.setText(String.valueOf(entity.getLikeCount()));
                Drawable drawable2;
                if (entity.getStatus() == 1) {
                    drawable2 = mContext.getResources().getDrawable(R.mipmap.icon_pro_thump_ed);
                } else {
                    drawable2 = mContext.getResources().getDrawable(R.mipmap.icon_pro_thump);
                }
                drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
                textView2.setCompoundDrawables(drawable2, null, null, null);
                textView2.setCompoundDrawablePadding(DisplayUtil.dpTopx(5));
                textView2.setTextColor(entity.getStatus() == 1 ? mContext.getResources().getColor(R.color.color_FFA100) : mContext.getResources().getColor(R.color.color_9A9A9A));
                break;
            case 2://纯视频
                StandardGSYVideoPlayer videoPlayerView = helper.getView(R.id.video_player_view);
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) videoPlayerView.getLayoutParams();
                // The player height is set to 205dp on every bind, and the cast requires the
                // player's parent to be a LinearLayout.
                lp.height = DisplayUtil.dpTopx(205);
                videoPlayerView.setLayoutParams(lp);
                // A new ImageView is created on each bind to act as the player's thumbnail; it is
                // filled with the cover image and cropped to fill its area.
                final ImageView imageView1 = new ImageView(mContext);
                imageView1.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Picasso.with(mContext)
                        .load(entity.getCoverUrl())
                        .error(R.mipmap.icon_pro_bg)
                        .placeholder(R.mipmap.icon_pro_bg)
                        .into(imageView1);
                // A recycled player view may still hold the OrientationUtils from its previous
                // bind in this tag. That object's listener is released first, so orientation
                // listeners do not pile up over rebinds.
                Object oldOrientationUtils = videoPlayerView.getTag(R.id.video_player_view);
                if (oldOrientationUtils instanceof OrientationUtils) {
                    ((OrientationUtils) oldOrientationUtils).releaseListener();
                }
                // OrientationUtils needs an Activity, so the adapter's context must be one or this
                // cast throws ClassCastException.
                final OrientationUtils orientationUtils = new OrientationUtils((Activity) mContext, videoPlayerView);
                videoPlayerView.setTag(R.id.video_player_view, orientationUtils);
                // Rotation following stays off until the video is prepared; onPrepared then turns
                // it on only if the player rotates with the system setting.
                orientationUtils.setEnable(false);
                videoPlayerView.getTitleTextView().setVisibility(View.VISIBLE);
                videoPlayerView.getBackButton().setVisibility(View.GONE);
                videoPlayerView.getFullscreenButton().setVisibility(View.GONE);
                GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
                // The options allow touch gestures, turn off automatic rotation, landscape lock
                // and full-screen animation, and set the entity's URL and title. Caching is turned
                // off while the video plays.
                gsyVideoOption.setThumbImageView(imageView1)
                        .setIsTouchWiget(true)
                        .setRotateViewAuto(false)
                        .setLockLand(false)
                        .setAutoFullWithSize(false)
                        .setShowFullAnimation(false)
                        .setNeedLockFull(true)
                        .setUrl(entity.getUrl())
                        .setCacheWithPlay(false)
                        .setVideoTitle(entity.getTitle())
                        .setGSYStateUiListener(new GSYStateUiListener() {
                            // onStateChanged is empty, so player state changes trigger nothing
                            // here; the callbacks below handle orientation.
                            @Override
                            public void onStateChanged(int state) {

                            }
                        })
                        .setVideoAllCallBack(new GSYSampleCallBack() {
                            @Override
                            public void onPrepared(String url, Object... objects) {
                                super.onPrepared(url, objects);
                                orientationUtils.setEnable(videoPlayerView.isRotateWithSystem());
                            }

                            @Override
                            public void onQuitFullscreen(String url, Object... objects) {
                                super.onQuitFullscreen(url, objects);
                                if (orientationUtils != null) {
                                    // Leaving fullscreen returns the screen to portrait through
                                    // the orientation helper captured for this bind.
                                    orientationUtils.backToProtVideo();
                                }
                            }
                        }).setLockClickListener(new LockClickListener() {
                    @Override
                    public void onClick(View view, boolean lock) {
                        if (orientationUtils != null) {
                            // Locking the player turns orientation following off and unlocking
                            // turns it on again, so the lock also freezes rotation.
                            orientationUtils.setEnable(!lock);
                        }
                    }
                }).build(videoPlayerView);

                break;
        }

    }

    /**
     * 获取视频缩略图
     *
     * @param videoPath 视频地址
     * @param width     压缩width
     * @param height    压缩height
     * @return 视频帧，失败时为null
     */
    private Bitmap createVideoThumbnail(String videoPath, int width, int height) {
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // On API 14 and above the overload that takes a header map is used, here with an empty
            // map.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                retriever.setDataSource(videoPath, new HashMap());
            } else {
                retriever.setDataSource(videoPath);
            }
            // Calling getFrameAtTime without a time lets the retriever pick a representative
            // frame. Argument and runtime failures below leave bitmap null.
            bitmap = retriever.getFrameAtTime();
        } catch (IllegalArgumentException ex) {
            // Assume this is a corrupt video file
        } catch (RuntimeException ex) {
            // Assume this is a corrupt video file.
        } finally {
            // release runs in finally, so the retriever is freed whether or not a frame was read.
            // Its own runtime or I/O failures are swallowed, so the method still returns the
            // bitmap or null.
            try {
                retriever.release();
            } catch (RuntimeException | java.io.IOException ex) {
                // Ignore failures while cleaning up.
            }
        }
        return bitmap;
    }
}
