/*
 * Shows one photo album entry full screen, either as a swipeable set of zoomable photos or as a
 * single video. init requests the entry's details by the id extra, and onSuccessResponse turns the
 * returned PhotoMonthBean into the imgs URL list. It calls showVideo when the first URL contains
 * "mp4" and initViewPage otherwise, and both read monthBean, so they run only after that answer.
 * The bottom actions either delete the whole group after a confirm dialog or open the comment
 * detail; a delete success, a tap on a photo or an OK result from the detail screen closes this
 * screen.
 */
package com.alvivik.szwh.ui.home.projectcircle.mycamera;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYStateUiListener;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.picture.HackyViewPager;
import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseWisdomSiteActivity;
import com.alvivik.szwh.ui.home.projectcircle.CircleDetailActivity;
import com.alvivik.szwh.ui.home.projectcircle.ProCircleLogic;
import com.alvivik.szwh.ui.home.projectcircle.bean.PhotoAlbumBean;
import com.alvivik.szwh.ui.home.projectcircle.bean.PhotoMonthBean;
import com.squareup.picasso.Picasso;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 *
 * 相册大图查看
 */
public class CameraPreviewActivity extends BaseWisdomSiteActivity {
    @BindView(R.id.viewpager)
    HackyViewPager viewpager;
    @BindView(R.id.text_show_pos)
    TextView textShowpos;
    @BindView(R.id.text_photo_content)
    TextView textContent;
    @BindView(R.id.text_photo_time)
    TextView textPhototime;
    /**
     * Page shown first, read from the position extra by initViewPage.
     */
    private int startPosition;
    private String id;
    /**
     * Entry details from the server; null until the detail answer arrives.
     */
    private PhotoMonthBean monthBean;
    @BindView(R.id.lin_show_play_video)
    LinearLayout showVideo;
    @BindView(R.id.video_player_view_photo)
    StandardGSYVideoPlayer playerView;
    private ProCircleLogic proCircleLogic;

    /**
     * Extra keys; PREVIEW_POSITION matches the key that actionStart writes.
     */
    public String PREVIEW_IMG_URL = "preview_img_url";
    public String PREVIEW_POSITION = "position";
    /**
     * One URL per item of monthBean's list, in the same order, so a pager position also indexes
     * monthBean.getList().
     */
    private List<String> imgs = new ArrayList<>();

    @Override
    public int getLayoutID() {
        return R.layout.activity_camera_detail;
    }

    @Override
    public boolean isNeedFullScreen() {
        return false;
    }

    @Override
    public void init() {
        proCircleLogic = registLogic(new ProCircleLogic(this, mContext));
        // Details are fetched only when a non-empty id extra is present, and the answer comes back
        // under the circle_comment request id.
        if (getIntent() != null && !TextUtils.isEmpty(getIntent().getStringExtra("id"))) {
            id = getIntent().getStringExtra("id");
            proCircleLogic.photoAlbumDetails(id, R.id.circle_comment);
        }
        // The confirm button of the delete dialog sends the removal request, and its success
        // closes the screen through the circle_del case.
        setOnSureClickListner(new OnSureClickListner() {
            @Override
            public void onSureClick(View view) {
                if (!TextUtils.isEmpty(id)) {
                    proCircleLogic.removeCircle(id, R.id.circle_del);
                }
            }
        });
    }

    private void initViewPage() {
        // Defaults to 0 when the extra is absent.
        startPosition = getIntent().getIntExtra(PREVIEW_POSITION, 0);
        ScalePagerAdapter adapter = new ScalePagerAdapter();
        viewpager.setAdapter(adapter);
        viewpager.setCurrentItem(startPosition);
        // The counter is one-based: startPosition 2 with five images reads "3/5".
        textShowpos.setText((startPosition + 1) + "/" + imgs.size());
        // The time comes from the same index in monthBean's list, which lines up with imgs.
        textPhototime.setText(monthBean.getList().get(startPosition).getCreateTime());
        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                textShowpos.setText((position + 1) + "/" + imgs.size());
                textPhototime.setText(monthBean.getList().get(position).getCreateTime());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void showVideo() {
        viewpager.setVisibility(View.GONE);
        showVideo.setVisibility(View.VISIBLE);
        // Video mode shows a single item, so the counter is fixed at 1/1 and the time, cover and
        // URL come from the first entry.
        textShowpos.setText("1/1");
        textPhototime.setText(monthBean.getList().get(0).getCreateTime());
        //增加封面
        ImageView imageView = new ImageView(mContext);
        Picasso
                .with(mContext)
                .load(monthBean.getList().get(0).getCoverUrl())
                .error(R.drawable.icon_video_placeholder)
                .placeholder(R.drawable.icon_video_placeholder)
                .into(imageView);
        final String url = monthBean.getList().get(0).getUrl();
        OrientationUtils orientationUtils = new OrientationUtils((Activity) mContext, playerView);
        //设置旋转
        orientationUtils.setEnable(false);
        playerView.getTitleTextView().setVisibility(View.VISIBLE);
        playerView.getTitleTextView().setMaxLines(2);
        playerView.getTitleTextView().setEllipsize(TextUtils.TruncateAt.END);
        playerView.getBackButton().setVisibility(View.GONE);
        playerView.getFullscreenButton().setVisibility(View.GONE);
        GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
        gsyVideoOption.setThumbImageView(imageView)
                .setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setAutoFullWithSize(false)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setUrl(url)
                .setCacheWithPlay(true)
                .setVideoTitle(monthBean.getList().get(0).getTitle())
                .setGSYStateUiListener(new GSYStateUiListener() {
                    @Override
                    public void onStateChanged(int state) {

                    }
                })
                .build(playerView);
    }


    @Override
    protected void initToolbar() {
        new TitleBuilder(mContext)
                .setShowToolbar(true)
                .setShowBackEnable()
                .setTitle("相册详情")
                .setShowRightAction(true)
                .build();
    }

    /**
     * Builds one PhotoView per page from imgs and removes it again in destroyItem.
     */
    private class ScalePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return imgs.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            if (object instanceof PhotoView) {
                container.removeView((PhotoView) object);
            }
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            PhotoView view = new PhotoView(mContext);
            view.setScaleType(ImageView.ScaleType.FIT_CENTER);
            String content = imgs.get(position);
            if (!TextUtils.isEmpty(content)) {
                // Values starting with "http" load as web URLs, anything else is parsed as a Uri,
                // and an empty value shows the default image.
                if (content.substring(0, 4).equals("http")) {
                    Picasso.with(mContext).load(content).placeholder(R.drawable.icon_default)
                            .error(R.drawable.icon_default).into(view);
                } else {
                    Picasso.with(mContext).load(Uri.parse(content)).placeholder(R.drawable.icon_default)
                            .error(R.drawable.icon_default).into(view);
                }
            } else {
                Picasso.with(mContext).load(R.drawable.icon_default).placeholder(R.drawable.icon_default)
                        .error(R.drawable.icon_default).into(view);
            }
            // Tapping a photo closes the preview with the zoom animation.
            view.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
                @Override
                public void onPhotoTap(View view, float x, float y) {
                    finish();
                    overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
                }
            });
            container.addView(view);
            return view;
        }
    }


    /**
     * Starts this screen with a URL list and a start position, under the same position key that
     * initViewPage reads.
     */
    public static void actionStart(Context context, List<String> imageUrls, int position) {
        Intent intent = new Intent(context, CameraPreviewActivity.class);
        intent.putExtra("preview_img_url", (Serializable) imageUrls);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    @OnClick({R.id.text_delete_camera, R.id.text_find_reply})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.text_delete_camera:
                // Only shows the confirmation; the deletion runs in the sure listener set in init.
                showDialogTip("与这张照片同时发布的一组照片\n都会被删除", false, null, false);
                break;
            case R.id.text_find_reply:
                Intent intent = new Intent(mContext, CircleDetailActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("is_come_from_camera", "true");
                // Request code 100 ties this launch to onActivityResult, which closes this screen
                // when the detail screen returns RESULT_OK.
                startActivityForResult(intent, 100);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            Log.e("Jdoe", "返回后requestCode--------- " + requestCode);
            if (requestCode == 100) {
                finish();
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onSuccessResponse(Message msg) {
        super.onSuccessResponse(msg);
        BaseResult response = (BaseResult) msg.obj;
        // Only answers with code 0 are handled.
        if (response.getCode() == 0) {
            switch (msg.what) {
                case R.id.circle_comment://详情
                    monthBean = (PhotoMonthBean) response.getData();
                    // imgs is rebuilt from scratch on every detail answer, one URL per list item.
                    imgs.clear();
                    if (monthBean != null && monthBean.getList() != null
                            && monthBean.getList().size() > 0) {
                        for (int i = 0; i < monthBean.getList().size(); i++) {
                            imgs.add(monthBean.getList().get(i).getUrl());
                        }
                        textContent.setText(monthBean.getList().get(0).getContent());
                    }
                    // The mode is chosen from the first URL alone, and an empty list sets up
                    // neither the pager nor the player.
                    if (!imgs.isEmpty() && imgs.get(0).contains("mp4")) {
                        showVideo();
                    } else if (!imgs.isEmpty()) {
                        initViewPage();
                    }
                    break;
                case R.id.circle_del:
                    finish();
                    break;
            }
        }
    }

    @Override
    protected void afterReLoginAction(List<Integer> requestMsgIds) {

    }

    @Override
    protected void onInvalidToken() {

    }
}
