/*
 * Composes and publishes a project-circle post: text, one category tag, a chosen tender location,
 * optional reminder recipients, a visibility choice, and up to nine images or a single video.
 * Picker results land in mediaList and the grid adapter. Images upload at once. A video over 20 MB
 * is compressed first, then uploaded together with a generated cover image. Each upload response
 * appends server URLs to fileUrl, kept index-aligned with fileMedia, while uploadingMedia queues
 * the media of each pending upload so a response can be paired with its batch. The toolbar's
 * publish action validates the form and builds a ProjectCircleVO from this shared state, and
 * isSendCircle blocks a second send until a response arrives.
 */
package com.alvivik.szwh.ui.home.projectcircle;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.style.PictureCropParameterStyle;
import com.luck.picture.lib.style.PictureParameterStyle;
import com.luck.picture.lib.style.PictureWindowAnimationStyle;
import com.luck.picture.lib.tools.ScreenUtils;
import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.baselib.util.DisplayUtil;
import com.alvivik.road.construction.lib.ui.view.media.bean.ImageBean;
import com.alvivik.szwh.R;
import com.alvivik.szwh.SzwhApplication;
import com.alvivik.szwh.base.BaseWisdomSiteActivity;
import com.alvivik.szwh.constant.Constants;
import com.alvivik.szwh.ui.home.message.bean.SafetyWarnBean;
import com.alvivik.szwh.ui.home.processinspection.OptionDealManActivity;
import com.alvivik.szwh.ui.home.processinspection.bean.DealManOptBean;
import com.alvivik.szwh.ui.home.projectcircle.adapter.FullyGridLayoutManager;
import com.alvivik.szwh.ui.home.projectcircle.adapter.GridImageAdapter;
import com.alvivik.szwh.ui.home.projectcircle.bean.FileDealBean;
import com.alvivik.szwh.ui.home.projectcircle.bean.PartSomeBodyBean;
import com.alvivik.szwh.ui.home.projectcircle.bean.ProCircleTenderBean;
import com.alvivik.szwh.ui.home.projectcircle.bean.ProjectCheckBean;
import com.alvivik.szwh.ui.home.projectcircle.bean.ProjectCircleVO;
import com.alvivik.szwh.ui.home.projectcircle.bean.UserSetBean;
import com.alvivik.szwh.ui.home.projectcircle.helper.Util;
import com.alvivik.szwh.ui.util.FileSizeUtil;
import com.alvivik.szwh.ui.util.glide.GlideEngine;
import com.alvivik.szwh.ui.view.NoInterceptEventEditText;
import com.alvivik.szwh.ui.view.dialog.BottomSelectDialogHelper;
import com.alvivik.szwh.ui.view.flowlayout.FlowLayout;
import com.alvivik.szwh.ui.view.flowlayout.TagAdapter;
import com.alvivik.szwh.ui.view.flowlayout.TagFlowLayout;
import com.alvivik.szwh.ui.view.widget.CircleProgressBarView;
import com.alvivik.szwh.ui.view.widget.ExpandTextView;
import com.alvivik.szwh.ui.view.widget.SwitchView;
import com.vincent.videocompressor.VideoCompress;

import java.io.File;
import java.lang.ref.WeakReference;
import java.net.URISyntaxException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * 发布新闻
 */
public class PublishNewsActivity extends BaseWisdomSiteActivity {
    /**
     * Log tag used for the video compression progress lines and for picker cancellation.
     */
    private static final String TAG = "Hmy";

    @BindView(R.id.expand_text_view)
    ExpandTextView expandTextView;

    /**
     * Category tags built from typeList. addProjectCircle turns the selected tag position into a
     * dictionary key from typeList at the same position.
     */
    @BindView(R.id.flow_layout_type)
    TagFlowLayout tagFlowLayout;

    @BindView(R.id.text_pub_tender)
    TextView textTender;

    @BindView(R.id.text_deal_man)
    TextView textDealman;

    @BindView(R.id.text_part_sb)
    TextView textSb;

    @BindView(R.id.image_pub_tender)
    ImageView imageTender;

    @BindView(R.id.image_deal_man)
    ImageView imageDeal;

    /**
     * When on, the reminder row is shown, publishing requires at least one entry in userSetBeans,
     * and the post is sent with isProcessing "1" instead of "0".
     */
    @BindView(R.id.switch_deal_with)
    SwitchView switchView;

    /**
     * Reminder row, visible only while switchView is on.
     */
    @BindView(R.id.lin_tip_sb_see)
    LinearLayout layoutSbsee;

    /**
     * Together with imageSomebCheck, this acts as a two-way choice: setPublicDrawable always
     * leaves exactly one of the two showing the checked drawable.
     */
    @BindView(R.id.iv_pub_check)
    ImageView imagePubCheck;

    @BindView(R.id.iv_someb_check)
    ImageView imageSomebCheck;

    /**
     * Sends the dictionary, upload, remove and publish requests. onSuccessResponse dispatches on
     * msg.what, matching the resource id passed with each request.
     */
    private ProCircleLogic proCircleLogic;

    private List<ProjectCheckBean> tagFlowTypeList = new ArrayList<>();

    /**
     * Loaded in initPubView and read only by setPublicDrawable, so it must not be used before
     * initPubView runs.
     */
    private Drawable checked;

    private Drawable uncheck;

    @BindView(R.id.tv_left_edit)
    TextView textLeft;

    /**
     * Publishing is refused while this is empty. Its text watcher shows textLeft only while the
     * input has no text.
     */
    @BindView(R.id.edit_input_publish)
    NoInterceptEventEditText editTextPub;

    /**
     * Public Downloads directory, where compressed videos are written as VID_ plus a timestamp
     * plus .mp4.
     */
    private String outputDir;

    /**
     * Null until the tender picker returns OK. Both publishing and opening the reminder picker
     * refuse to proceed while it is null.
     */
    private ProCircleTenderBean tenderBean;

    private BottomSelectDialogHelper bottomVidepHelper;

    private List<ImageBean> uploadVideoList = new ArrayList<>();

    /**
     * Image-or-video chooser, built once on first use by showAddPictureDialog and reused
     * afterwards.
     */
    private Dialog bottomDialog;

    /**
     * JSON returned by the reminder picker. It is sent back as HAD_CHOICE to preselect earlier
     * picks, and is emptied when the tender changes or the switch is turned off.
     */
    private String dealJson;

    /**
     * JSON returned by the partial-visibility picker, sent back as HAD_CHOICE so earlier picks
     * stay selected when the picker reopens.
     */
    private String partsbJson;

    private Gson gson;

    /**
     * 是否公开,默认为true,true:公开,false:公开部分人
     */
    private boolean isPublic = true;

    /**
     * Fixed text that initPubView shows in expandTextView.
     */
    private String content = "茫茫的长白大山，浩瀚的原始森林，大山脚下，原始森林环抱中散落着几十户人家的一个小山村，茅草房，对面炕，烟筒立在屋后边。在村东头有一个独立的房子，那就是青年点，窗前有一道小溪流过。学子在这里吃饭，由这里出发每天随社员去地里干活。干的活要么上山伐树，抬树，要么砍柳树毛子开荒种地。在山里，可听那吆呵声：“顺山倒了！”放树谨防回头棒！树上的枯枝打到别的树上再蹦回来，这回头棒打人最厉害。";

    /**
     * Picker styles, filled in by getDefaultStyle during init and passed to every PictureSelector
     * call.
     */
    private PictureParameterStyle mPictureParameterStyle;
    private PictureCropParameterStyle mCropParameterStyle;
    private PictureWindowAnimationStyle mWindowAnimationStyle;

    /**
     * Theme passed to the gallery picker in initSelector.
     */
    private int themeId;
    /**
     * Brand color that getDefaultStyle copies into the picker's status bar and title bar colors.
     */
    private int mainColor;

    @Override
    public void init() {
        proCircleLogic = registLogic(new ProCircleLogic(mContext, this));
        // The request id text_ys_type is the case in onSuccessResponse that fills typeList and the
        // tag layout.
        proCircleLogic.getDicList("project_circle_category", R.id.text_ys_type);
        gson = new Gson();

        mainColor = mContext.getResources().getColor(R.color.color_25A2FE);


        themeId = R.style.picture_default_style;

        getDefaultStyle();


        mWindowAnimationStyle = new PictureWindowAnimationStyle();

        initPicVideo();
        initPubView();
    }

    /**
     * Sets up the four-column media grid. Its add tile opens the chooser or the picker, tapping an
     * item previews it, and deleting an item drops it locally and asks the server to remove its
     * uploaded copy.
     */
    private void initPicVideo() {
        FullyGridLayoutManager manager = new FullyGridLayoutManager(mContext, 4, GridLayoutManager.VERTICAL, false);

        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(4, ScreenUtils.dip2px(this, 8), false));
        // onAddPicClickListener is a field initialized at its declaration, so it already exists
        // when init runs this method.
        mAdapter = new GridImageAdapter(mContext, onAddPicClickListener);
        // Starts at nine slots. onAddPicClickListener and the chooser dialog lower this to one for
        // video.
        mAdapter.setSelectMax(maxSelectNum);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // The adapter's data is the list shown in the grid, so position indexes the tapped
                // item directly.
                List<LocalMedia> selectList = mAdapter.getData();
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                   // Turns the MIME string into a picker type constant. Anything that is neither
                   // video nor audio goes to the default branch and previews as an image, with the
                   // whole list available for swiping.
                   int mimeType =  PictureMimeType.getMimeType(media.getMimeType());
                    switch (mimeType){
                        default://图片
                            PictureSelector.create(PublishNewsActivity.this)
                                    .themeStyle(R.style.picture_default_style)
                                    .setPictureStyle(mPictureParameterStyle)
                                    .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) // 设置横竖屏
                                    .isNotPreviewDownload(false)// 预览图片长按是否可以下载
                                    .loadImageEngine(GlideEngine.createGlideEngine())// 外部预览图片
                                    .openExternalPreview(position, selectList);
                            break;
                        case PictureConfig.TYPE_VIDEO://视频
                            PictureSelector.create(PublishNewsActivity.this)
                                    .themeStyle(R.style.picture_default_style)
                                    .setPictureStyle(mPictureParameterStyle)
                                    .externalPictureVideo(TextUtils.isEmpty(media.getAndroidQToPath()) ? media.getPath() : media.getAndroidQToPath());
                            break;
                        case PictureConfig.TYPE_AUDIO://音频
                            PictureSelector.create(PublishNewsActivity.this)
                                    .externalPictureAudio(FileSizeUtil.isContent(media.getPath()) ? media.getAndroidQToPath() :media.getPath());
                            break;
                    }
                }
            }
        });
        mAdapter.setOnDelClickListener(new GridImageAdapter.OnDelClickListener() {
            @Override
            public void onItemDelClick(View v, int position) {
                // delUrlPos holds the tapped position here; below it becomes the media's fileUrl
                // index, kept until the remove_file response trims fileUrl there.
                delUrlPos = position;
                // The removed item is kept in delMedia so its index in fileMedia can be found
                // below.
                LocalMedia delMedia = mediaList.remove(delUrlPos);
                mAdapter.notifyDataSetChanged();
                // A video pick is all-or-nothing, so removing any item while video paths are held
                // drops the whole video state. The next pick is then not treated as a video.
                if (compressVideoUrl.size() > 0) {
                    compressVideoUrl.remove(delUrlPos);
                    isCompressVideo = false;
                    isChoiceVideo = false;
                    compressVideoUrl.clear();
                }
                // uploadPicUrl only holds the latest pick's images, so the position is checked
                // against its size before removing.
                if (delUrlPos < uploadPicUrl.size()) {
                    uploadPicUrl.remove(delUrlPos);
                }

                // The server copy of that media is deleted through the remove request. The local
                // fileUrl entry is kept until onSuccessResponse gets the remove_file result. Media
                // still uploading is deleted when its upload returns.
                delUrlPos = fileMedia.indexOf(delMedia);
                // The index is -1 when this media's upload has not returned yet. In that case the
                // upload response finds the media missing from mediaList and deletes its URLs as
                // orphans.
                if (delUrlPos >= 0) {
                    List<String> list = new ArrayList<>();
                    // Example: fileUrl [a.png, b.png] with fileMedia [m1, m2]. Deleting m2 sets
                    // delUrlPos to 1 and sends b.png for removal.
                    list.add(fileUrl.get(delUrlPos).getUrl());
                    deleteFile(list);
                }
            }
        });
    }

    /**
     * Wires the input watcher, the visibility checkboxes, the reminder switch and the toolbar
     * cancel action.
     */
    private void initPubView() {
        expandTextView.setText(content);
        editTextPub.setInterceptEvent(true);
        editTextPub.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // textLeft is shown only while the input is empty.
                if (!TextUtils.isEmpty(s.toString())) {
                    textLeft.setVisibility(View.GONE);
                } else {
                    textLeft.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        checked = mContext.getResources().getDrawable(R.mipmap.icon_check_box_checked);
        uncheck = mContext.getResources().getDrawable(R.mipmap.icon_check_box_uncheck);
        outputDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
        switchView.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchView view) {
                // Both toggle callbacks set the switch state explicitly, so the visible state
                // follows each tap.
                switchView.setOpened(true);
                layoutSbsee.setVisibility(View.VISIBLE);
            }

            @Override
            public void toggleToOff(SwitchView view) {
                switchView.setOpened(false);
                layoutSbsee.setVisibility(View.GONE);
                // Turning reminders off discards the picked recipients and resets the label, color
                // and icon, so no stale recipients are posted.
                userSetBeans.clear();
                textDealman.setText("提醒谁看");
                textDealman.setTextColor(mContext.getResources().getColor(R.color.color_4A4A4A));
                imageDeal.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_tip_sb));
                dealJson = "";
            }
        });

        setCancelOnClickListener(new OnCancelListener() {
            @Override
            public void onCancelClick(View view) {
                // Cancelling closes the screen without publishing anything.
                finish();
            }
        });
    }

    /**
     * 文件选择器
     */
    private void initSelector() {
        // Allows only the remaining slots. Example: 3 items already picked gives 9 - 3 = 6.
        int selectMax = maxSelectNum - mediaList.size();
        // 进入相册
        PictureSelector.create(PublishNewsActivity.this)
                .openGallery(chooseMode)// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎
                .theme(themeId)// 主题样式设置
                .isWeChatStyle(false)// 是否开启微信图片选择风格
                .isUseCustomCamera(false)// 是否使用自定义相机

                .setLanguage(language)// 设置语言
                .setPictureStyle(mPictureParameterStyle)// 动态自定义相册主题
                .setPictureCropStyle(mCropParameterStyle)// 动态自定义裁剪主题
                .setPictureWindowAnimationStyle(mWindowAnimationStyle)// 自定义页面启动动画
                .isWithVideoImage(false)// 图片和视频是否可以同选

                .maxSelectNum(selectMax)// 最大图片选择数量
                .minSelectNum(0)// 最小选择数量
                .maxVideoSelectNum(1) // 视频最大选择数量
                .imageSpanCount(4)// 每行显示个数
                .isReturnEmpty(false)// 未选择数据时点击按钮是否可以返回
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)// 设置横屏或竖屏
                .isOriginalImageControl(false)// 是否显示原图控制按钮
                .selectionMode(chooseMode == PictureMimeType.ofImage() ? PictureConfig.MULTIPLE : PictureConfig.SINGLE)// 多选 or 单选
                .isSingleDirectReturn(false)// 单选模式下是否直接返回
                .previewImage(true)// 是否可预览图片
                .previewVideo(true)// 是否可预览视频
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击缩放效果
                .imageFormat(".png")// 拍照保存图片格式后缀
                .compress(isCompress)// 是否压缩
                .synOrAsy(false)// 同步true或异步false压缩
                .hideBottomControls(false)// 是否隐藏uCrop工具栏
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .circleDimmedLayer(true)// 是否圆形裁剪
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .videoMaxSecond(31)// 显示多少秒以内的视频or音频也可适用
                .recordVideoSecond(30)//视频秒数录制
                .cutOutQuality(90)// 裁剪输出质量
                .minimumCompressSize(100)// 小于多少kb的图片不压缩
                .forResult(new MyResultCallback(mAdapter));
    }

    /**
     * Starts as all media types. The chooser dialog switches it to image-only or video-only.
     */
    private int chooseMode = PictureMimeType.ofAll();

    /**
     * 上传文件
     *
     * @param uploadList
     */
    private void uploadProcirFile(List<String> uploadList) {
        showProgress("附件上传中...");
        proCircleLogic.uploadProcirFile(uploadList, R.id.rcgk_upload_file);
    }

    /**
     * 删除文件
     *
     * @param deleteList
     */
    private void deleteFile(List<String> deleteList) {
        showProgress("附件删除中...");
        proCircleLogic.removeFile(deleteList, R.id.remove_file);
    }

    /**
     * Passed unchanged to the picker's setLanguage.
     */
    private int language = -1;
    /**
     * Upper limit on the number of grid items, used by both the adapter and the picker.
     */
    private int maxSelectNum = 9;
    private List<LocalMedia> selectList = new ArrayList<>();

    /**
     * 新增项目圈
     */
    private void addProjectCircle() {
        showProgress();
        int type = 0;
        Set<Integer> typeIndex = tagFlowLayout.getSelectedList();
        if (typeIndex.size() > 0) {
            // Keeps the last index the set iterates. With one tag selected this is that tag, e.g.
            // selected {2} gives typeList.get(2).getDicKey().
            for (Integer index : typeIndex) {
                type = index;
            }
        }
        ProjectCircleVO circleVO = new ProjectCircleVO();
        circleVO.setCategory(typeList.get(type).getDicKey());
        circleVO.setContent(editTextPub.getText().toString());
        circleVO.setIsProcessing(switchView.isOpened() ? "1" : "0");
        circleVO.setProjectCode(proCircleLogic.getProject().getProjectCode());
        // tenderBean is known to be non-null here because the toolbar handler returns early when
        // it is null.
        circleVO.setTenderId(tenderBean.getId());
        circleVO.setType("1");
        // Copied so that removing the cover entry below leaves fileUrl untouched.
        List<FileDealBean> postFiles = new ArrayList<>(fileUrl);
        circleVO.setFileList(postFiles);
        // When a video was uploaded, the uploaded list holds the video followed by the cover image
        // that uploadVideo generated, so a video never becomes the cover. The first entry within
        // the first compressVideoUrl.size() URLs that does not contain "mp4" becomes the cover.
        // Example: [x.mp4, y.png] gives cover y.png, coverPos 1. That entry is then taken out of
        // the posted file list.
        if (compressVideoUrl.size() > 0) {
            int coverPos = -1;
            for (int i = 0; i < compressVideoUrl.size(); i++) {
                if (!fileUrl.get(i).getUrl().contains("mp4")) {
                    circleVO.setCoverUrl(fileUrl.get(i).getUrl());
                    coverPos = i;
                    break;
                }
            }
            if (coverPos >= 0) {
                postFiles.remove(coverPos);
            }
        }
        circleVO.setPermissionsList(partSomeBodyBeans);
        circleVO.setUserSet(userSetBeans);
        // The send_circle response, success or error, sets isSendCircle back to true.
        proCircleLogic.addProjectCircle(circleVO, R.id.send_circle);
    }

    @Override
    protected void initToolbar() {
        new BaseActivity.TitleBuilder(mContext).setShowToolbar(true).setShowBackEnable()
                .setShowLeftAction(true).setTitle("发布动态")
                .setShowRightAction(true).setRightActionTxt("发布")
                .setOnRightActionClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (TextUtils.isEmpty(editTextPub.getText().toString())) {
                            AppUtil.toast(mContext, "请输入描述内容");
                            return;
                        }
                        if (tagFlowLayout.getSelectedList().size() <= 0) {
                            AppUtil.toast(mContext, "请选择类别");
                            return;
                        }
                        if (tenderBean == null) {
                            AppUtil.toast(mContext, "请选择添加地点");
                            return;
                        }
                        if (switchView.isOpened() && userSetBeans.size() <= 0) {
                            AppUtil.toast(mContext, "请选择提醒人");
                            return;
                        }
                        // Cleared before the request, so repeated taps send only one post until a
                        // response arrives.
                        if (isSendCircle) {
                            isSendCircle = false;
                            addProjectCircle();
                        }
                    }
                }).build();
    }

    /**
     * 上传视频
     */
    private void uploadVideo() {
        Bitmap bitmap = FileSizeUtil.getLocalVideoBitmap(compressVideoUrl.get(0));
        // Folder for the generated cover images, created on first use.
        String saveDirPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator
            + "com.alvivik.szwh" + File.separator;
        File saveDir = new File(saveDirPath);
        if (!saveDir.exists()) {
            saveDir.mkdirs();
        }
        String compFileName = FileSizeUtil.save(saveDir, combineBitmap(bitmap, BitmapFactory.decodeResource(SzwhApplication.getContext().getResources(), R.drawable.icon_video_play)));
        // If saving produced no name, only the video is uploaded and no cover is posted.
        if (!TextUtils.isEmpty(compFileName)) {
            compressVideoUrl.add(compFileName);
        }
        // A video is picked alone, so mediaList holds just that video.
        uploadingMedia.add(new ArrayList<>(mediaList));
        uploadProcirFile(compressVideoUrl);
    }

    /**
     * True while a video over 20 MB is being compressed. onResult then waits for the handler to
     * start uploadVideo instead of calling it itself.
     */
    private boolean isCompressVideo = false;
    /**
     * Set when an mp4 is picked and cleared when a grid item is deleted.
     */
    private boolean isChoiceVideo = false;

    /**
     * Category dictionary entries, in the same order as the tags.
     */
    private List<SafetyWarnBean> typeList = new ArrayList<>();

    /**
     * 设置默认样式
     */
    private void getDefaultStyle() {
        mPictureParameterStyle = new PictureParameterStyle();
        // 是否改变状态栏字体颜色(黑白切换)
        mPictureParameterStyle.isChangeStatusBarFontColor = false;
        // 是否开启右下角已完成(0/9)风格
        mPictureParameterStyle.isOpenCompletedNumStyle = false;
        // 是否开启类似QQ相册带数字选择风格
        mPictureParameterStyle.isOpenCheckNumStyle = false;
        // 相册状态栏背景色
        mPictureParameterStyle.pictureStatusBarColor = mainColor;
        // 相册列表标题栏背景色
        mPictureParameterStyle.pictureTitleBarBackgroundColor = mainColor;
        // 相册父容器背景色
        mPictureParameterStyle.pictureContainerBackgroundColor = ContextCompat.getColor(this, R.color.black);
        // 相册列表标题栏右侧上拉箭头
        mPictureParameterStyle.pictureTitleUpResId = R.drawable.picture_icon_arrow_up;
        // 相册列表标题栏右侧下拉箭头
        mPictureParameterStyle.pictureTitleDownResId = R.drawable.picture_icon_arrow_down;
        // 相册文件夹列表选中圆点
        mPictureParameterStyle.pictureFolderCheckedDotStyle = R.drawable.picture_orange_oval;
        // 相册返回箭头
        mPictureParameterStyle.pictureLeftBackIcon = R.drawable.picture_icon_back;
        // 标题栏字体颜色
        mPictureParameterStyle.pictureTitleTextColor = ContextCompat.getColor(this, R.color.picture_color_white);
        // 相册右侧取消按钮字体颜色
        mPictureParameterStyle.pictureCancelTextColor = ContextCompat.getColor(this, R.color.picture_color_white);
        // 相册列表勾选图片样式
        mPictureParameterStyle.pictureCheckedStyle = R.drawable.picture_checkbox_selector;
        // 相册列表底部背景色
        mPictureParameterStyle.pictureBottomBgColor = ContextCompat.getColor(this, R.color.picture_color_grey);
        // 已选数量圆点背景样式
        mPictureParameterStyle.pictureCheckNumBgStyle = R.drawable.oval_blue_point;
        // 相册列表底下预览文字色值(预览按钮可点击时的色值)
        mPictureParameterStyle.picturePreviewTextColor = ContextCompat.getColor(this, R.color.color_25A2FE);
        // 相册列表底下不可预览文字色值(预览按钮不可点击时的色值)
        mPictureParameterStyle.pictureUnPreviewTextColor = ContextCompat.getColor(this, R.color.picture_color_white);
        // 相册列表已完成色值(已完成 可点击色值)
        mPictureParameterStyle.pictureCompleteTextColor = ContextCompat.getColor(this, R.color.color_25A2FE);
        // 相册列表未完成色值(请选择 不可点击色值)
        mPictureParameterStyle.pictureUnCompleteTextColor = ContextCompat.getColor(this, R.color.picture_color_white);
        // 预览界面底部背景色
        mPictureParameterStyle.picturePreviewBottomBgColor = ContextCompat.getColor(this, R.color.picture_color_grey);
        // 外部预览界面删除按钮样式
        mPictureParameterStyle.pictureExternalPreviewDeleteStyle = R.drawable.picture_icon_delete;
        // 原图按钮勾选样式
        mPictureParameterStyle.pictureOriginalControlStyle = R.drawable.picture_original_wechat_checkbox;
        // 原图文字颜色
        mPictureParameterStyle.pictureOriginalFontColor = ContextCompat.getColor(this, R.color.white);
        // 外部预览界面是否显示删除按钮
        mPictureParameterStyle.pictureExternalPreviewGonePreviewDelete = true;
        // 设置NavBar Color
        mPictureParameterStyle.pictureNavBarColor = Color.parseColor("#393a3e");
        // Crop screen colors are taken from the same palette, and the status bar font setting
        // follows the picker style's setting.
        mCropParameterStyle = new PictureCropParameterStyle(
                ContextCompat.getColor(this, R.color.grgray),
                ContextCompat.getColor(this, R.color.grgray),
                Color.parseColor("#393a3e"),
                ContextCompat.getColor(this, R.color.white),
                mPictureParameterStyle.isChangeStatusBarFontColor);
    }

    @OnClick({R.id.lin_add_place, R.id.lin_tip_sb_see, R.id.rel_pub_body, R.id.rel_some_body})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lin_add_place:
                // Passes the current tender id, when there is one, so the picker can show the
                // existing choice.
                Intent intent = new Intent(mContext, ChoicePersonActivity.class);
                intent.putExtra(Constants.CHOICE_TYPE, "Tender");
                if (tenderBean != null) {
                    intent.putExtra("id", tenderBean.getId());
                }
                startActivityForResult(intent, REQUEST_TENDER);
                break;
            case R.id.lin_tip_sb_see:
                // Reminder recipients are looked up for a tender, so a tender must be picked
                // first.
                if (tenderBean == null) {
                    AppUtil.toast(mContext, "请先选择地点");
                    return;
                }
                Intent dealManIntent = new Intent(mContext, OptionDealManActivity.class);
                dealManIntent.putExtra("IS_SINGLE_CHOICE", "false");
                dealManIntent.putExtra("tenderId", tenderBean.getId());
                // The string flags tell OptionDealManActivity to run as a multi-choice reminder
                // picker.
                dealManIntent.putExtra("IS_CHOICE_TYPE", "Dealman");
                if (!TextUtils.isEmpty(dealJson)) {
                    dealManIntent.putExtra("HAD_CHOICE", dealJson);
                }
                startActivityForResult(dealManIntent, REQUEST_DEAL_MAN);
                break;
            case R.id.rel_pub_body:
                isPublic = true;
                setPublicDrawable(isPublic);
                break;
            case R.id.rel_some_body:
                // Choosing partial visibility immediately opens the people picker that fills
                // partSomeBodyBeans.
                isPublic = false;
                setPublicDrawable(isPublic);

                Intent partSbIntent = new Intent(mContext, OptionDealManActivity.class);
                partSbIntent.putExtra("IS_SINGLE_CHOICE", "false");
                partSbIntent.putExtra("IS_CHOICE_TYPE", "PartSb");
                if (!TextUtils.isEmpty(partsbJson)) {
                    partSbIntent.putExtra("HAD_CHOICE", partsbJson);
                }
                startActivityForResult(partSbIntent, REQUEST_PART_SB);
                break;
        }
    }

    /**
     * Request codes that onActivityResult uses to tell the three pickers apart.
     */
    private int REQUEST_TENDER = 1;
    private int REQUEST_DEAL_MAN = 2;
    private int REQUEST_PART_SB = 3;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_TENDER) {
            // A new tender resets the reminder label, color, icon and dealJson to their defaults.
            tenderBean = (ProCircleTenderBean) data.getSerializableExtra(Constants.DATA_INTENT);
            textTender.setText(tenderBean.getTenderName());
            textTender.setTextColor(mContext.getResources().getColor(R.color.color_25A2FE));
            imageTender.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_add_place_ed));

            textDealman.setText("提醒谁看");
            textDealman.setTextColor(mContext.getResources().getColor(R.color.color_4A4A4A));
            imageDeal.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_tip_sb));
            dealJson = "";
        } else if (requestCode == REQUEST_DEAL_MAN) {
            // Each result replaces the earlier recipients instead of adding to them.
            userSetBeans.clear();
            dealJson = data.getStringExtra(Constants.DATA_INTENT);
            List<DealManOptBean> manOptBeans = gson.fromJson(dealJson, new TypeToken<List<DealManOptBean>>() {
            }.getType());
            StringBuilder dealMan = new StringBuilder();
            for (DealManOptBean optBean : manOptBeans) {
                // Names are joined with "、", e.g. picks A then B give "A、B".
                dealMan.append(TextUtils.isEmpty(dealMan.toString()) ? optBean.getUserName() : "、" + optBean.getUserName());
                UserSetBean userSetBean = new UserSetBean();
                userSetBean.setUserId(optBean.getUserId());
                userSetBeans.add(userSetBean);
            }
            textDealman.setText(dealMan.toString());
            textDealman.setTextColor(mContext.getResources().getColor(R.color.color_25A2FE));
            imageDeal.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_tip_sb_checked));
        } else if (requestCode == REQUEST_PART_SB) {
            // Each pick becomes a permission entry of type "0", replacing the earlier list.
            partSomeBodyBeans.clear();
            partsbJson = data.getStringExtra(Constants.DATA_INTENT);
            List<DealManOptBean> manOptBeans = gson.fromJson(partsbJson, new TypeToken<List<DealManOptBean>>() {
            }.getType());
            StringBuilder partSb = new StringBuilder();
            for (DealManOptBean optBean : manOptBeans) {
                partSb.append(TextUtils.isEmpty(partSb.toString()) ? optBean.getUserName() : "、" + optBean.getUserName());
                PartSomeBodyBean partSomeBodyBean = new PartSomeBodyBean();
                partSomeBodyBean.setType("0");
                partSomeBodyBean.setUserId(optBean.getUserId());
                partSomeBodyBeans.add(partSomeBodyBean);
            }
            textSb.setText(partSb.toString());
        }
    }

    /**
     * Shows the checked icon on the chosen option and the unchecked icon on the other.
     */
    private void setPublicDrawable(boolean isPublic) {
        imagePubCheck.setImageDrawable(isPublic ? checked : uncheck);
        imageSomebCheck.setImageDrawable(isPublic ? uncheck : checked);
    }

    /**
     * 视频压缩，低保真压缩视频
     */
    private void videoCompress(String srcPath, String destPath) {
        VideoCompress.compressVideoLow(srcPath, destPath, new VideoCompress.CompressListener() {
            @Override
            public void onStart() {
                showDialogTip();
            }

            @Override
            public void onSuccess() {
                compressVideoUrl.clear();
                Log.e(TAG, "destPath------ " + destPath);
                Log.e(TAG, "视频压缩后内存大小------ " + FileSizeUtil.getAutoFileOrFilesSize(destPath));
                // compressVideoUrl now holds only the compressed file, which uploadVideo reads at
                // index 0.
                compressVideoUrl.add(destPath);
                Message message = Message.obtain();
                message.what = R.id.get_progress_bar;
                message.obj = 100;
                handler.sendMessage(message);
            }

            @Override
            public void onFail() {
                Message message = Message.obtain();
                message.what = R.id.video_compress_failed;
                handler.sendMessage(message);
            }

            @Override
            public void onProgress(float percent) {
                Log.e(TAG, String.valueOf(percent) + "%");
                Message message = Message.obtain();
                message.what = R.id.get_progress_bar;
                // The float percent is truncated, e.g. 42.7 becomes 42.
                message.obj = (int) percent;
                handler.sendMessage(message);
            }
        });
    }

    private Dialog progressDialog;

    private CircleProgressBarView progressBarView;
    private TextView textPercent;

    /**
     * Locale used to format the compressed video's timestamp name. On Android N and later it is
     * the first entry of the locale list, before N the single locale field.
     */
    private Locale getLocale() {
        Configuration config = getResources().getConfiguration();
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? getSystemLocale(config) : getSystemLocaleLegacy(config);
    }

    public static Locale getSystemLocaleLegacy(Configuration config) {
        return config.locale;
    }

    public static Locale getSystemLocale(Configuration config) {
        return config.getLocales().get(0);
    }

    /**
     * Creates the progress dialog on first use and resets the bar to 0 on each show. It must run
     * before handler gets a progress message, because the handler uses the views created here.
     */
    protected void showDialogTip() {
        if (progressDialog == null) {
            progressDialog = new Dialog(mContext, R.style.MyDialogStyle);
            View inflate = LayoutInflater.from(mContext).inflate(R.layout.layout_circle_progress, null);
            progressDialog.setContentView(inflate);
            progressBarView = inflate.findViewById(R.id.circle_progress_bar);
            textPercent = inflate.findViewById(R.id.text_video_compress);
        }
        progressBarView.setCurrentProgress(0);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    /**
     * Receives the compression messages from videoCompress, updates the progress bar, and reacts
     * to completion or failure.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == R.id.get_progress_bar) {
                int value = (int) msg.obj;
                progressBarView.setCurrentProgress(value);//更新进度
                // A value of 100 means compression succeeded: the dialog closes and the video plus
                // its cover are uploaded.
                if (value == 100) {
                    textPercent.setText("视频压缩完成");
                    progressDialog.dismiss();
                    uploadVideo();
                }
            } else if (msg.what == R.id.video_compress_failed) {
                textPercent.setText("视频压缩失败");
                // On failure the dialog closes and nothing is uploaded.
                progressDialog.dismiss();
            }
        }
    };

    @Override
    protected void afterReLoginAction(List<Integer> list) {
    }

    @Override
    public void onSuccessResponse(Message msg) {
        super.onSuccessResponse(msg);
        BaseResult result = (BaseResult) msg.obj;
        if (result.getCode() == 0) {
            List<FileDealBean> fileDealBeans = new ArrayList<>();
            switch (msg.what) {
                case R.id.text_ys_type:
                    typeList.clear();
                    // The data for this request is the list of category dictionary entries.
                    typeList.addAll((List<SafetyWarnBean>) result.getData());
                    TagAdapter tagAdapter = new TagAdapter<SafetyWarnBean>(typeList) {
                        @Override
                        public View getView(FlowLayout parent, int position, SafetyWarnBean safetyWarnBean) {
                            View tagView = LayoutInflater.from(mContext).inflate(R.layout.layout_flow_item,
                                    tagFlowLayout, false);
                            TextView textTypeName = tagView.findViewById(R.id.text_flow_item);
                            textTypeName.setText(safetyWarnBean.getDicValue());
                            return tagView;
                        }
                    };
                    tagFlowLayout.setAdapter(tagAdapter);
                    break;

                case R.id.rcgk_upload_file:
                    AppUtil.toast(mContext, "文件上传成功");
                    List<String> fileList = (List<String>) result.getData();
                    // Takes the oldest pending batch. If none is queued it uses an empty list, so
                    // every URL is paired with null media.
                    List<LocalMedia> batch = uploadingMedia.isEmpty() ? new ArrayList<LocalMedia>() : uploadingMedia.remove(0);
                    List<String> orphanUrl = new ArrayList<>();
                    // URL i belongs to batch media i. Example: batch [m1, m2] with m1 deleted
                    // meanwhile and fileList [u1, u2]: u1 is deleted as an orphan, u2 is appended
                    // with m2.
                    for (int i = 0; i < fileList.size(); i++) {
                        LocalMedia media = i < batch.size() ? batch.get(i) : null;
                        // Null media, such as a video cover or a URL beyond the batch, is always
                        // kept.
                        if (media != null && !mediaList.contains(media)) {
                            orphanUrl.add(fileList.get(i));
                            continue;
                        }
                        FileDealBean fileDealBean = new FileDealBean();
                        fileDealBean.setUrl(fileList.get(i));
                        fileDealBeans.add(fileDealBean);
                        fileMedia.add(media);
                    }
                    fileUrl.addAll(fileDealBeans);
                    if (!orphanUrl.isEmpty()) {
                        // -1 makes the remove_file response leave fileUrl alone, because the
                        // orphans were never added to it.
                        delUrlPos = -1;
                        deleteFile(orphanUrl);
                    }
                    break;
                case R.id.send_circle:
                    // Re-enables publishing after a successful post.
                    isSendCircle = true;
                    showDialogTip("发布成功", true, null, false);
                    break;
                case R.id.remove_file:
                    // The bounds check skips the trim when delUrlPos is -1 after an orphan
                    // cleanup, or when it falls outside the list.
                    if (delUrlPos >= 0 && delUrlPos < fileUrl.size()) {
                        fileUrl.remove(delUrlPos);
                        fileMedia.remove(delUrlPos);
                    }
                    break;
            }
        }
    }

    @Override
    public void onErrorResponse(Message msg) {
        super.onErrorResponse(msg);
        if (msg.arg1 == R.id.rcgk_upload_file && !uploadingMedia.isEmpty()) {
            uploadingMedia.remove(0);
        }
        if (msg.what == R.id.send_circle) {
            isSendCircle = true;
        }
    }

    /**
     * Compressed image paths from the latest pick, in the same order as that pick's batch. Cleared
     * on each picker result.
     */
    private List<String> uploadPicUrl = new ArrayList<>();
    /**
     * Raw paths of the videos in the latest pick.
     */
    private List<String> videoUrl = new ArrayList<>();
    /**
     * Paths to upload for a video: the video, then its cover once uploadVideo adds it.
     * addProjectCircle treats a non-empty list as meaning a video is being posted.
     */
    private List<String> compressVideoUrl = new ArrayList<>();
    /**
     * Server URLs of the uploaded files, in response order. The same index in fileMedia gives the
     * picked media for each URL.
     */
    private List<FileDealBean> fileUrl = new ArrayList<>();
    // The picked media of each fileUrl entry (null for a video cover), and the media of each
    // upload still on its way.
    private List<LocalMedia> fileMedia = new ArrayList<>();
    private List<List<LocalMedia>> uploadingMedia = new ArrayList<>();

    /// 删除指定位置的文件
    private int delUrlPos;
    /**
     * False while a publish request is in flight.
     */
    private boolean isSendCircle = true;
    private int animationMode = -1;
    /**
     * Passed to the picker's compress option. onResult uploads each image by its getCompressPath
     * value.
     */
    private boolean isCompress = true;

    /**
     * Users allowed to see the post, filled from the partial-visibility picker.
     */
    private List<PartSomeBodyBean> partSomeBodyBeans = new ArrayList<>();

    /**
     * Reminder recipients, filled from the reminder picker and cleared when the switch is turned
     * off.
     */
    private List<UserSetBean> userSetBeans = new ArrayList<>();

    /**
     * Returns a copy of background with foreground drawn centered on it, or null when background
     * is null. Example: a 640x360 background with a 100x100 icon places the icon at (270, 130).
     */
    public Bitmap combineBitmap(Bitmap background, Bitmap foreground) {
        if (background == null) {
            return null;
        }
        int bgWidth = background.getWidth();
        int bgHeight = background.getHeight();
        //create the new blank bitmap 创建一个新的和SRC长度宽度一样的位图
        Bitmap newbmp = Bitmap.createBitmap(bgWidth, bgHeight, Bitmap.Config.ARGB_8888);
        Canvas cv = new Canvas(newbmp);
        //draw bg into
        cv.drawBitmap(background, 0, 0, null);//在 0，0坐标开始画入bg
        //draw fg into
        cv.drawBitmap(foreground, (bgWidth - foreground.getWidth()) / 2, (bgHeight - foreground.getHeight()) / 2, null);//居中画入fg
        //save all clip 保存
        cv.save();
        //store 存储
        cv.restore();
        return newbmp;
    }

    /**
     * When media is already picked, the picker reopens in the same kind: a video first item limits
     * the grid to one item, anything else to nine. When the grid is empty, the image-or-video
     * chooser appears.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            if (mediaList.size() > 0) {
                // Only media whose MIME type equals the picker's mp4 type counts as video here.
                if (mediaList.get(0).getMimeType().equals(PictureMimeType.ofMP4())) {
                    mAdapter.setSelectMax(1);
                } else {
                    mAdapter.setSelectMax(maxSelectNum);
                }
                initSelector();
            } else {
                showAddPictureDialog();
            }
        }
    };

    @Override
    public int getLayoutID() {
        return R.layout.activity_publish_news;
    }

    /**
     * Media grid, set up by initPicVideo.
     */
    @BindView(R.id.recycler_media)
    RecyclerView mRecyclerView;
    private GridImageAdapter mAdapter;

    /**
     * Picked media in grid order. onResult hands this list to the adapter, and deletion removes
     * from it by grid position.
     */
    private List<LocalMedia> mediaList = new ArrayList<>();



    /**
     * Handles the picker result. It reaches the adapter through a WeakReference, so if the adapter
     * has been collected, mediaList is still updated but the grid is not refreshed.
     */
    private class MyResultCallback implements OnResultCallbackListener<LocalMedia> {
        private WeakReference<GridImageAdapter> mAdapterWeakReference;

        public MyResultCallback(GridImageAdapter adapter) {
            super();
            this.mAdapterWeakReference = new WeakReference<>(adapter);
        }

        @Override
        public void onResult(List<LocalMedia> result) {
            videoUrl.clear();
            uploadPicUrl.clear();
            compressVideoUrl.clear();
            isCompressVideo = false;
            List<LocalMedia> batch = new ArrayList<>();
            for (int i = 0; i < result.size(); i++) {
                LocalMedia media = result.get(i);
                mediaList.add(media);
                if (media.getMimeType().equals(PictureMimeType.ofMP4())) {
                    isChoiceVideo = true;
                }
                if (media.getMimeType().equals(PictureMimeType.ofMP4())) {
                    videoUrl.add(media.getPath());
                } else {
                    batch.add(media);
                    uploadPicUrl.add(media.getCompressPath());
                }
            }
            if (mAdapterWeakReference.get() != null) {
                mAdapterWeakReference.get().setList(mediaList);
                mAdapterWeakReference.get().notifyDataSetChanged();
            }
            // Videos above 20 MB, as measured by FileSizeUtil, are compressed first.
            // Smaller ones go straight into compressVideoUrl. On Android Q and later the picker
            // returns a content Uri, so it is turned into a file path before measuring.
            if (videoUrl.size() > 0) {
                for (int i = 0; i < videoUrl.size(); i++) {
                    // 视频压缩
                    try {
                        // On Android Q and later the picker path is a content Uri, which is
                        // converted to a file path before its size is measured.
                        String url = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? Util.getFilePath(mContext, Uri.parse(videoUrl.get(i))) :
                                videoUrl.get(i);
                        // Example: a 35 MB video is compressed into outputDir, while a 12 MB one
                        // is queued for upload as is.
                        if (FileSizeUtil.getFileOrFilesSize(url, FileSizeUtil.SIZETYPE_MB) > 20) {
                            isCompressVideo = true;
                            String compFileName = outputDir + File.separator + "VID_"
                                    + new SimpleDateFormat("yyyyMMdd_HHmmss", getLocale()).format(new Date()) + ".mp4";
                            videoCompress(url, compFileName);
                        } else {
                            compressVideoUrl.add(url);
                        }
                    } catch (URISyntaxException e) {
                        e.printStackTrace();
                    }
                }
                // Uploads now only when no compression is running. Otherwise the handler starts
                // the upload when compression reports 100.
                if (!isCompressVideo) {
                    if (compressVideoUrl.size() > 0) {
                        uploadVideo();
                    }
                }
            }
            if (uploadPicUrl.size() > 0) {
                //上传文件
                uploadingMedia.add(batch);
                uploadProcirFile(uploadPicUrl);
            }
        }

        @Override
        public void onCancel() {
            Log.i(TAG, "PictureSelector Cancel");
        }
    }

    /**
     * Chooser for the first pick. "图片" allows up to nine images with multiple selection, "视频"
     * allows one video with single selection. Calling it again while the dialog is showing closes
     * it.
     */
    public void showAddPictureDialog() {
        if (bottomDialog == null) {
            bottomDialog = new Dialog(mContext, R.style.BottomDialog);
            View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_content, null);
            TextView textGallery = contentView.findViewById(R.id.tv_gallery);
            TextView textTakePhoto = contentView.findViewById(R.id.tv_take_photo);
            textGallery.setText("图片");
            textTakePhoto.setText("视频");
            textGallery.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bottomDialog.dismiss();
                    mAdapter.setSelectMax(maxSelectNum);
                    chooseMode = PictureMimeType.ofImage();
                    initSelector();
                }
            });
            textTakePhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bottomDialog.dismiss();
                    mAdapter.setSelectMax(1);
                    chooseMode = PictureMimeType.ofVideo();
                    initSelector();
                }
            });
            bottomDialog.setContentView(contentView);
            bottomDialog.setCanceledOnTouchOutside(true);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
            // The dialog is the screen width minus 16 dp and sits 8 dp above the bottom edge.
            layoutParams.width = mContext.getResources().getDisplayMetrics().widthPixels - DisplayUtil.dpTopx(mContext, 16);
            layoutParams.bottomMargin = DisplayUtil.dpTopx(mContext, 8);
            contentView.setLayoutParams(layoutParams);
            bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
            bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        }
        if (bottomDialog.isShowing()) {
            bottomDialog.dismiss();
        } else {
            bottomDialog.show();
        }
    }

}
