/*
 * Loads one daily-control record by the "id" extra, shows its fields and attachments, and lets the
 * logged-in user either write a reply with pictures and videos or give a rating with a remark,
 * depending on the record's status and whose record it is. init asks DailyControlLogic for the
 * record, and the answer arrives in onSuccessResponse under get_daily_data, which stores dailyBean
 * and calls showDetailData to set visibility and wire up the reply listeners. Each added picture
 * or clip is shown at once from its local path and then uploaded. The returned server URLs are
 * appended to imgZgList or videoZgList, which must stay index-aligned with uploadZgImgList and
 * uploadZgVideoList. Requests are matched to answers by resource ids: msg.what on success and
 * msg.arg1 on error.
 */
package com.alvivik.szwh.ui.home.dailycontrol;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Message;
import android.provider.MediaStore;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.alvivik.baselib.base.permission.BasePermissionActivity;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.picture.CapturePhotoHelper;
import com.alvivik.baselib.picture.PicturePreviewActivity;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.road.construction.lib.ui.view.media.bean.ImageBean;
import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BasetendsTakePhotoActivity;
import com.alvivik.szwh.ui.home.dailycontrol.bean.DailyDetailBean;
import com.alvivik.szwh.ui.home.dailycontrol.bean.UpFileBean;
import com.alvivik.szwh.ui.util.MediaUtility;
import com.alvivik.szwh.ui.view.AddVideoLayout;
import com.alvivik.szwh.ui.view.FormActionAddLayout;
import com.alvivik.szwh.ui.view.OptionLayout;
import com.alvivik.szwh.ui.view.PlayVideoActivity;
import com.alvivik.szwh.ui.view.PointLengthFilter;
import com.alvivik.szwh.ui.view.adapter.AddImgAdapter;
import com.alvivik.szwh.ui.view.adapter.AddVideoAdapter;
import com.alvivik.szwh.ui.view.dialog.BottomSelectDialogHelper;
import com.alvivik.szwh.util.FileUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Builds on BasetendsTakePhotoActivity, which supplies the takeSuccess, takeCancel and takeFail
 * callbacks and the onSuccessResponse and onErrorResponse hooks overridden here; it is also the
 * source of mContext, registLogic, showProgress and requestPermission as the code uses them.
 */
public class DailyDetailActivity extends BasetendsTakePhotoActivity {

    /**
     * The description and requirement fields are filled from the record and made non-focusable in
     * showDetailData; the reply, measure and remark fields stay editable.
     */
    @BindView(R.id.edit_description)
    EditText editDescrip;
    @BindView(R.id.edit_rectification_requirement)
    EditText editZgrequire;
    @BindView(R.id.edit_hq_remark)
    EditText textRemark;
    @BindView(R.id.option_edit_record)
    OptionLayout optionEditNo;
    @BindView(R.id.option_rcgk_type)
    OptionLayout optionType;
    @BindView(R.id.option_rcgk_check)
    OptionLayout optionCheck;
    @BindView(R.id.option_rcgk_tender)
    OptionLayout optionTender;
    @BindView(R.id.add_deal_img)
    FormActionAddLayout addImgLayout;
    @BindView(R.id.layout_add_video)
    AddVideoLayout addVideoLayout;
    @BindView(R.id.tv_zg_day)
    TextView tvZgDay;
    @BindView(R.id.tv_over_day)
    TextView tvOverDay;
    /**
     * layoutRequire, layoutzgHis and layoutfind are made visible only when the status is neither 1
     * nor 3, and oldRequire is then hidden.
     */
    @BindView(R.id.lin_zg_require)
    LinearLayout layoutRequire;
    @BindView(R.id.edit_zg_cs)
    TextView textZgcs;
    @BindView(R.id.edit_hq_cs)
    TextView textHqcs;
    @BindView(R.id.text_zg_cs_user)
    TextView textZgcsUser;
    @BindView(R.id.add_img_zg)
    FormActionAddLayout addZgimgLayout;
    @BindView(R.id.add_video_zg)
    AddVideoLayout addZgVedioLayout;
    @BindView(R.id.add_sh_img)
    FormActionAddLayout addShImgLayout;
    @BindView(R.id.layout_sh_video)
    AddVideoLayout addShVedioLayout;
    @BindView(R.id.edit_cs_zg)
    EditText editZgcs;
    @BindView(R.id.edit_reply_zg)
    EditText editZgreply;
    /**
     * Submit bar; the same view is the click target handled under R.id.layout_bottom in onClick.
     */
    @BindView(R.id.layout_bottom)
    LinearLayout submitLayout;
    @BindView(R.id.lin_replay_layout)
    LinearLayout replayLayout;
    @BindView(R.id.lin_zg_histroy)
    LinearLayout layoutzgHis;
    @BindView(R.id.tv_handl_name)
    TextView textHandname;
    @BindView(R.id.lin_find_question)
    LinearLayout layoutfind;
    @BindView(R.id.lin_old_require)
    LinearLayout oldRequire;
    /**
     * The review section: it is shown for statuses 2 and 4, and the rating choice resuShLayout is
     * shown only for status 2 when the logged-in user created the record.
     */
    @BindView(R.id.lin_sh_layout)
    LinearLayout layoutSh;
    @BindView(R.id.lin_sh_file_show)
    LinearLayout layoutShFiles;
    @BindView(R.id.text_sh_unqualify)
    TextView textUnqualify;
    @BindView(R.id.text_sh_common)
    TextView textCommon;
    @BindView(R.id.text_sh_good)
    TextView textGood;
    @BindView(R.id.text_sh_excellent)
    TextView textExcellent;
    @BindView(R.id.lin_resu_sh)
    LinearLayout resuShLayout;

    /**
     * photoHelper and the two dialog helpers are created only in replay or replaySh, so the add
     * listeners that use them work only after showDetailData has run one of these.
     */
    private CapturePhotoHelper photoHelper;
    private BottomSelectDialogHelper bottomSelectDialogHelper;
    private BottomSelectDialogHelper bottomVidepHelper;
    /**
     * Pictures attached to the record itself, shown read-only in addImgLayout; rebuilt on each
     * showDetailData.
     */
    private List<ImageBean> uploadImgList = new ArrayList<ImageBean>();
    /**
     * Videos attached to the record itself, shown read-only in addVideoLayout.
     */
    private List<ImageBean> videoList = new ArrayList<ImageBean>();
    private List<ImageBean> uploadZgImgList = new ArrayList<ImageBean>();
    /**
     * Items shown in the reply video grid; for new clips localVideoUrl holds the file and imgUrl
     * its thumbnail, while for statuses 2 and 4 imgUrl holds the server URL.
     */
    private List<ImageBean> uploadZgVideoList = new ArrayList<ImageBean>();
    /**
     * Server URLs returned by picture uploads, in upload order, sent as picList on submit; it is
     * never longer than uploadZgImgList.
     */
    private List<UpFileBean> imgZgList = new ArrayList<UpFileBean>();
    /**
     * Server URLs returned by video uploads, one per clip, sent as videoList on submit.
     */
    private List<UpFileBean> videoZgList = new ArrayList<UpFileBean>();
    /**
     * One filter instance, shared by all five text inputs through this array.
     */
    private InputFilter[] inputStr;
    private DailyControlLogic dailyLogic;
    /**
     * Null until the get_daily_data answer arrives; onClick ignores submit until then.
     */
    private DailyDetailBean dailyBean;
    /**
     * Record id from the intent, sent as dangerDailyControlId on both submits; it stays null when
     * the extra is missing, and then no record is requested.
     */
    private String id;
    /**
     * The positions of the pending deletes, -1 while none is pending; the answer names no file, so
     * a second delete of the same kind waits for it.
     */
    private int delImgPos = -1;
    private int delVedioPos = -1;
    /**
     * Rating choices in fixed order; a choice's index plus one becomes spresult, so textExcellent
     * gives 1 and textUnqualify gives 4.
     */
    private List<TextView> textList = new ArrayList<TextView>();
    /**
     * Created once and reused, so each showDialogTip call replaces its content view.
     */
    private Dialog mDialog;
    /**
     * Rating sent as spresult; it starts at 1, the first entry of textList, so submitting without
     * tapping a choice sends 1.
     */
    private int spresult=1;
    @Override
    protected void afterReLoginAction(List<Integer> list) {

    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_daily_detail;
    }

    /**
     * Starts the record request, sets up the two read-only attachment grids and fills textList.
     * The reply grids are wired later, in showDetailData.
     */
    @Override
    public void init() {
        dailyLogic = registLogic(new DailyControlLogic(this, mContext));
        // Without a non-empty "id" extra no request is sent, so dailyBean stays null and nothing
        // beyond this setup happens.
        if (getIntent() != null && !TextUtils.isEmpty(getIntent().getStringExtra("id"))) {

            id = getIntent().getStringExtra("id");
            showProgress();
            dailyLogic.getDangerDailyDetailById(id, R.id.get_daily_data);
        }

        // The record's own attachments can be neither added to nor removed here, so both the
        // delete control and the default add slot are hidden.
        addImgLayout.setHideDelete(true);
        addImgLayout.setHideDefault(true);
        addImgLayout.setOnClickItemListener(new AddImgAdapter.OnClickItemListener() {
            @Override
            public void onClickAddPicture() {

            }

            @Override
            public void onDeletePicture(int position) {

            }

            @Override
            public void onClickPicture(int position) {
                // The preview list is built at click time from uploadImgList, so position indexes
                // the same items the grid shows.
                List<String> list = new ArrayList<>();
                for (int j = 0; j < uploadImgList.size(); j++) {
                    list.add(uploadImgList.get(j).getImgUrl());
                }
                PicturePreviewActivity.actionStart(mContext, list, position);
            }
        });
        addVideoLayout.setHideDelete(true);
        addVideoLayout.setHideDefault(true);
        addVideoLayout.setOnClickItemListener(new AddVideoAdapter.OnAddVideoClickListener() {
            @Override
            public void onClickAddVideo() {

            }

            @Override
            public void onDeleteVideo(int position) {

            }

            @Override
            public void onClickVideo(int position) {
                // The size check guards against an empty list; position is trusted to be within
                // range.
                if (videoList.size() > 0 && !TextUtils.isEmpty(videoList.get(position).getImgUrl())) {
                    PlayVideoActivity.playStart(mContext, videoList.get(position).getImgUrl());
                }
            }
        });

        // Order must match the spresult values noted on textList.
        textList.add(textExcellent);
        textList.add(textGood);
        textList.add(textCommon);
        textList.add(textUnqualify);
        PointLengthFilter filter = new PointLengthFilter();
        filter.setSetShowType(true);
        filter.setInputType(2);

        inputStr = new InputFilter[]{filter};
        editDescrip.setFilters(inputStr);
        editZgrequire.setFilters(inputStr);
        editZgreply.setFilters(inputStr);
        editZgcs.setFilters(inputStr);
        textRemark.setFilters(inputStr);

    }

    /**
     * Prepares the editable reply grids; showDetailData calls it only for status 1 or 3 when the
     * logged-in user is the handler.
     */
    private void replay() {
        photoHelper = new CapturePhotoHelper();
        bottomSelectDialogHelper = new BottomSelectDialogHelper(mContext);
        bottomVidepHelper = new BottomSelectDialogHelper(mContext);
        addImage();
        addVideo();
    }

    /**
     * Prepares the reply grids as read-only displays for statuses 2 and 4, hiding their add slot
     * and delete controls, then wires preview and playback only.
     */
    private void replaySh() {
        photoHelper = new CapturePhotoHelper();
        bottomSelectDialogHelper = new BottomSelectDialogHelper(mContext);
        bottomVidepHelper = new BottomSelectDialogHelper(mContext);
        addShImgLayout.setHideDefault(true);
        addShImgLayout.setHideDelete(true);
        addShVedioLayout.setHideDefault(true);
        addShVedioLayout.setHideDelete(true);
        addImageSh();
        addVideoSh();
    }

    /**
     * Wires the editable reply picture grid: adding opens the take-or-pick dialog, deleting asks
     * the server to remove the uploaded file, and clicking previews.
     */
    private void addImage() {
        addZgimgLayout.setOnClickItemListener(new AddImgAdapter.OnClickItemListener() {
            @Override
            public void onClickAddPicture() {
                // An upload's answer does not say whose it is, so new pictures wait for the last
                // upload to answer; meanwhile its progress shows again.
                if (uploadZgImgList.size() > imgZgList.size()) {
                    showProgress();
                    return;
                }
                bottomSelectDialogHelper.showAddPictureDialog(new BottomSelectDialogHelper.OnDialogItemClickListener() {
                    @Override
                    public void onTakePhoto() {
                        photoHelper.onClick(getTakePhoto(), true, 1, 1, false);
                    }

                    @Override
                    public void onSelectPicture() {
                        // Passes the room left out of four; for example, with three pictures
                        // shown, 4 - 3 = 1 is passed.
                        photoHelper.onClick(getTakePhoto(), true, 0, 4 - uploadZgImgList.size(), false);
                    }

                    @Override
                    public void recordVideo() {

                    }
                });
            }

            @Override
            public void onDeletePicture(int position) {
                // A picture still uploading has no server URL yet, so only positions within
                // imgZgList delete a file.
                if (delImgPos < 0 && position < imgZgList.size()) {
                    delImgPos = position;
                    // The file name is the text after the last '/', so "dir/x.jpg" gives "x.jpg";
                    // with no '/' lastIndexOf returns -1 and the whole string is used.
                    String fileName = imgZgList.get(delImgPos).getUrl().substring(imgZgList.get(delImgPos).getUrl().lastIndexOf("/") + 1);

                    // Nothing is removed yet: both lists lose the entry at delImgPos only when the
                    // delete_file_by_name answer succeeds.
                    dailyLogic.removeFileListBySysFileNames(fileName, R.id.delete_file_by_name);
                }
            }

            @Override
            public void onClickPicture(int position) {
                List<String> list = new ArrayList<>();
                for (int j = 0; j < uploadZgImgList.size(); j++) {
                    list.add(uploadZgImgList.get(j).getImgUrl());
                }
                PicturePreviewActivity.actionStart(mContext, list, position);
            }
        });
    }

    /**
     * Wires the editable reply video grid: adding picks a clip or records one, deleting removes
     * the uploaded file, and clicking plays the local file.
     */
    private void addVideo() {
        addZgVedioLayout.setOnClickItemListener(new AddVideoAdapter.OnAddVideoClickListener() {
            @Override
            public void onClickAddVideo() {
                // As for pictures: a new clip waits for the last clip's upload to answer.
                if (uploadZgVideoList.size() > videoZgList.size()) {
                    showProgress();
                    return;
                }
                bottomVidepHelper.showAddVideoDialog(new BottomSelectDialogHelper.OnDialogAddVideoClickListener() {
                    @Override
                    public void onSelectVideo() {
                        // The picked clip comes back to onActivityResult under 9998.
                        startActivityForResult(new Intent(Intent.ACTION_PICK)
                                .setDataAndType(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "video/*"), 9998);
                    }

                    @Override
                    public void onRecord() {
                        // Recording needs both the camera and storage permissions; if they are
                        // refused, only a toast is shown and no recording starts.
                        requestPermission(new BasePermissionActivity.GrantPermissionListener() {
                            @Override
                            public String[] initPermissionList() {
                                return new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                            }

                            @Override
                            public void denyPermission() {
                                AppUtil.toast(mContext, "关闭权限则无法进行拍照");
                            }

                            @Override
                            public void grantPermission() {
                                Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                                // If no installed app handles video capture, the user gets a toast
                                // and nothing is started.
                                if (intent.resolveActivity(mContext.getPackageManager()) == null) {
                                    AppUtil.toast(mContext, "相机不可用");
                                    return;
                                }

                                // The name is "MP4_" plus 14 digits in yyyyMMddHHmmss form, so two
                                // recordings started in the same second get the same name.
                                String videoFileName = String.format("MP4_%s.mp4", new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date()));
                                File mediaFile = new File(FileUtil.getCacheDir(), videoFileName);
                                // Kept in the field because onActivityResult reads the recording
                                // back from this path under request 9999.
                                mVideoPath = mediaFile.getAbsolutePath();
                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                                    intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mediaFile));
                                } else {
                                    ContentValues contentValues = new ContentValues(1);
                                    contentValues.put(MediaStore.Video.Media.DATA, mVideoPath);
                                    Uri uri = mContext.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, contentValues);
                                    intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                                }
                                // EXTRA_DURATION_LIMIT is in seconds, so recordings stop at 30
                                // seconds.
                                intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 30);
                                startActivityForResult(intent, 9999);

                            }
                        });
                    }
                });
            }

            @Override
            public void onDeleteVideo(int position) {
                // As with pictures: one delete at a time, and only for clips whose upload has
                // returned a URL.
                if (delVedioPos < 0 && position < videoZgList.size()) {
                    delVedioPos = position;
                    String fileName = videoZgList.get(delVedioPos).getUrl().substring(videoZgList.get(delVedioPos).getUrl().lastIndexOf("/") + 1);

                    dailyLogic.removeFileListBySysFileNames(fileName, R.id.delete_vedio_by_name);
                }
            }

            @Override
            public void onClickVideo(int position) {
                // Plays the local file, which every clip added on this screen has.
                if (uploadZgVideoList.size() > 0 && !TextUtils.isEmpty(uploadZgVideoList.get(position).getLocalVideoUrl())) {
                    PlayVideoActivity.playStart(mContext, uploadZgVideoList.get(position).getLocalVideoUrl());
                }
            }
        });
    }

    
    /**
     * Read-only preview of the reply's pictures; add and delete do nothing here.
     */
    private void addImageSh() {
        addShImgLayout.setOnClickItemListener(new AddImgAdapter.OnClickItemListener() {
            @Override
            public void onClickAddPicture() {


            }

            @Override
            public void onDeletePicture(int position) {

            }

            @Override
            public void onClickPicture(int position) {
                List<String> list = new ArrayList<>();
                // For statuses 2 and 4, showDetailData has filled uploadZgImgList with the reply's
                // server URLs, so this previews remote pictures.
                for (int j = 0; j < uploadZgImgList.size(); j++) {
                    list.add(uploadZgImgList.get(j).getImgUrl());
                }
                PicturePreviewActivity.actionStart(mContext, list, position);
            }
        });
    }

    /**
     * Read-only playback of the reply's videos. Here imgUrl holds the server URL, unlike the
     * editable grid, which plays localVideoUrl.
     */
    private void addVideoSh() {
        addShVedioLayout.setOnClickItemListener(new AddVideoAdapter.OnAddVideoClickListener() {
            @Override
            public void onClickAddVideo() {
            }

            @Override
            public void onDeleteVideo(int position) {
            }

            @Override
            public void onClickVideo(int position) {
                if (uploadZgVideoList.size() > 0 && !TextUtils.isEmpty(uploadZgVideoList.get(position).getImgUrl())) {
                    PlayVideoActivity.playStart(mContext, uploadZgVideoList.get(position).getImgUrl());
                }
            }
        });
    }

    /**
     * Set when recording starts or from a picked clip's Uri; read in onActivityResult.
     */
    private String mVideoPath;

    /**
     * Uploads only the last clip in uploadZgVideoList, which is the one onActivityResult just
     * added; its URL comes back under rcgk_upload_video.
     */
    private void uploadVideo() {
        if (uploadZgVideoList != null && uploadZgVideoList.size() > 0) {
            List<String> list = new ArrayList<>();
            List<String> imgUrlList = new ArrayList<>();
            list.add(uploadZgVideoList.get(uploadZgVideoList.size() - 1).getLocalVideoUrl());
            imgUrlList.add(uploadZgVideoList.get(uploadZgVideoList.size() - 1).getImgUrl());

            if (!list.isEmpty()) {
                showProgress();
                // The progress shown here is what onClickAddVideo shows again while this upload is
                // pending.
                dailyLogic.rcgkUploadFile(list, R.id.rcgk_upload_video);
            }
        }
    }

    @Override
    protected void initToolbar() {
        new TitleBuilder(mContext)
                .setTitle("整改回复")
                .setShowToolbar(true)
                .setShowBackEnable(true)
                .build();
    }

    /**
     * The four rating texts share one handler; the bottom bar submits according to the record's
     * status.
     */
    @OnClick({R.id.layout_bottom,R.id.text_sh_excellent, R.id.text_sh_good,R.id.text_sh_unqualify,R.id.text_sh_common})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.text_sh_excellent:
            case R.id.text_sh_good:
            case R.id.text_sh_common:
            case R.id.text_sh_unqualify:
                changeTextImag(view);
                break;
            case R.id.layout_bottom:
                // Before the record has loaded, a tap on submit does nothing.
                if(dailyBean!=null) {
                    // For status 1 or 3 the reply text is required; for status 2 the remark is
                    // required. Each empty-field toast uses that field's hint as its message.
                    if (dailyBean.getStatus() == 1 || dailyBean.getStatus() == 3) {
                        if (TextUtils.isEmpty(editZgreply.getText())) {
                            AppUtil.toast(mContext, editZgreply.getHint().toString());
                            return;
                        }
                        updateDangerDailyReviser();
                    } else if (dailyBean.getStatus() == 2) {
                        if (TextUtils.isEmpty(textRemark.getText())) {
                            AppUtil.toast(mContext, textRemark.getHint().toString());
                            return;
                        }
                        updateDangerDailyById();


                    }
                }
                break;
        }
    }
    /**
     * Finds the tapped choice by comparing displayed text, not view id, then marks it checked and
     * the rest unchecked. Tapping textCommon, index 2, sets spresult to 3.
     */
    private void changeTextImag(View view) {
        // Reset so that a view whose text matches no choice leaves spresult at 1.
        spresult=1;
        for (int i = 0; i < textList.size(); i++) {
            TextView texts = textList.get(i);
            if (textList.get(i).getText().equals(((TextView) view).getText())) {
                spresult=i+1;

                texts.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.btn_check), null, null, null);
                texts.setCompoundDrawablePadding(4);
            } else {
                texts.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.btn_uncheck), null, null, null);
                texts.setCompoundDrawablePadding(4);
            }
        }
    }
    /**
     * Sets which sections are visible from the status and the user ids, then fills the read-only
     * fields and the attachment grids.
     */
    private void showDetailData() {
        if (dailyBean != null) {
            // Submit appears for the handler when the status is 1 or 3, or for the creator when
            // the status is 2; in every other case it keeps its layout default.
            if ((dailyBean.getHandlerUserId() == dailyBean.getLoginUserId() && (dailyBean.getStatus() == 1 || dailyBean.getStatus() == 3))
                    ||(dailyBean.getLoginUserId() == dailyBean.getCreateUserId()&&dailyBean.getStatus() == 2)) {
                submitLayout.setVisibility(View.VISIBLE);
            }

            if (dailyBean.getStatus() == 1 || dailyBean.getStatus() == 3) {
                // Only the handler gets the reply inputs and the editable grids; other users see
                // the record only.
                if (dailyBean.getLoginUserId() == dailyBean.getHandlerUserId()) {
                    replayLayout.setVisibility(View.VISIBLE);
                    replay();
                }

            } else {
                layoutfind.setVisibility(View.VISIBLE);
                layoutzgHis.setVisibility(View.VISIBLE);
                layoutRequire.setVisibility(View.VISIBLE);
                oldRequire.setVisibility(View.GONE);
                // Statuses 2 and 4 show the first reply read-only. Status 4 also hides submit, and
                // in status 2 only the creator sees the rating choices.
                if (dailyBean.getStatus() == 2 || dailyBean.getStatus() == 4) {
                    replaySh();
                    if (dailyBean.getStatus() == 4) {
                        layoutSh.setVisibility(View.VISIBLE);
                        submitLayout.setVisibility(View.GONE);
                    } else {
                        layoutSh.setVisibility(View.VISIBLE);
                        if(dailyBean.getCreateUserId() == dailyBean.getLoginUserId()) {
                            resuShLayout.setVisibility(View.VISIBLE);
                        }
                    }
                    // Only the first entry of the reviser list is shown.
                    if (dailyBean.getReviserList().size() > 0) {
                        textZgcs.setText(TextUtils.isEmpty(dailyBean.getReviserList().get(0).getReviserDescription()) ? "" : dailyBean.getReviserList().get(0).getReviserDescription());
                        textHqcs.setText(TextUtils.isEmpty(dailyBean.getReviserList().get(0).getStepDescription()) ? "" : dailyBean.getReviserList().get(0).getStepDescription());
                        // Cleared before refilling so that a repeated load does not duplicate the
                        // items.
                        uploadZgImgList.clear();
                        for (int i = 0; i < dailyBean.getReviserList().get(0).getPicList().size(); i++) {
                            ImageBean imageBean = new ImageBean();
                            imageBean.setImgUrl(dailyBean.getReviserList().get(0).getPicList().get(i).getUrl());
                            uploadZgImgList.add(imageBean);
                        }
                        addShImgLayout.addPictureDataSetChanged(uploadZgImgList);
                        uploadZgVideoList.clear();
                        for (int i = 0; i < dailyBean.getReviserList().get(0).getVideoList().size(); i++) {
                            ImageBean imageBean = new ImageBean();
                            imageBean.setImgUrl(dailyBean.getReviserList().get(0).getVideoList().get(i).getUrl());
                            uploadZgVideoList.add(imageBean);
                        }
                        addShVedioLayout.addVideoDataSetChanged(uploadZgVideoList);
                    } else {
                        textZgcs.setText("");
                        textHqcs.setText("");
                        // With no reply entry, the whole reply-file area is hidden.
                        layoutShFiles.setVisibility(View.GONE);
                    }
                    textZgcs.setFocusable(false);
                    textHqcs.setFocusable(false);
                    textZgcsUser.setText(TextUtils.isEmpty(dailyBean.getHandlerUserName()) ? "" : dailyBean.getHandlerUserName());
                }

            }

        }
        // Option rows get a single space when the value is empty, while edit texts get an empty
        // string.
        optionEditNo.setEditText(TextUtils.isEmpty(dailyBean.getNum()) ? " " : dailyBean.getNum());
        optionType.setEditText(TextUtils.isEmpty(dailyBean.getInspectClassName()) ? " " : dailyBean.getInspectClassName());
        optionCheck.setEditText(TextUtils.isEmpty(dailyBean.getInspectItemName()) ? " " : dailyBean.getInspectItemName());
        optionTender.setEditText(!TextUtils.isEmpty(dailyBean.getTenderName()) ? dailyBean.getTenderName() : " ");
        editDescrip.setText(TextUtils.isEmpty(dailyBean.getDescription()) ? "" : dailyBean.getDescription());
        editZgrequire.setText(TextUtils.isEmpty(dailyBean.getReviseRequire()) ? "" : dailyBean.getReviseRequire());
        textHandname.setText(!TextUtils.isEmpty(dailyBean.getCreateName()) ? dailyBean.getCreateName() : "");
        tvZgDay.setText("整改期限 " + dailyBean.getReviseDay() + " 天");
        editZgrequire.setFocusable(false);
        editDescrip.setFocusable(false);
        // The absolute value is shown, so an overdue day count of -12 or 12 both display "12".
        String content = String.valueOf(Math.abs(dailyBean.getOverdueDay()));
        String allStr = "逾期 " + content + " 天";

        // The prefix before the number has no digits, so indexOf finds the number itself; for
        // "12", start to end spans exactly those two characters, and only they take the blue span.
        int start = allStr.indexOf(content);
        int end = start + content.length();

        SpannableStringBuilder style = new SpannableStringBuilder(allStr);
        //要选择变色的数字的范围
        style.setSpan(new ForegroundColorSpan(Color.parseColor("#25A2FE")), start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tvOverDay.setText(style);

        // Cleared each time; the grid is updated only when there is at least one picture, so an
        // empty list leaves the grid unchanged.
        uploadImgList.clear();
        if (dailyBean.getPicList() != null && dailyBean.getPicList().size() > 0) {
            for (int j = 0; j < dailyBean.getPicList().size(); j++) {
                ImageBean imageBean = new ImageBean(dailyBean.getPicList().get(j).getUrl(), false);
                uploadImgList.add(imageBean);
            }
        }
        if (uploadImgList.size() > 0) {
            addImgLayout.addPictureDataSetChanged(uploadImgList);
        }

        if (dailyBean.getVideoList() != null && dailyBean.getVideoList().size() > 0) {
            for (int j = 0; j < dailyBean.getVideoList().size(); j++) {
                ImageBean imageBean = new ImageBean(dailyBean.getVideoList().get(j).getUrl(), false);
                videoList.add(imageBean);
            }
        }
        if (videoList.size() > 0) {
            addVideoLayout.addVideoDataSetChanged(videoList);
        }
    }

    /**
     * Sends the reply with status 2. picList and videoList hold only uploads that had answered by
     * submit time, and each key is left out when its list is empty.
     */
    private void updateDangerDailyReviser() {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("dangerDailyControlId", id);
        paramsMap.put("reviserDescription", editZgreply.getText().toString());
        paramsMap.put("stepDescription", editZgcs.getText().toString());
        paramsMap.put("status", 2);
        paramsMap.put("phone", dailyLogic.getUser().getMobile());
        if (imgZgList.size() > 0) {
            paramsMap.put("picList", imgZgList);
        }
        if (videoZgList.size() > 0) {
            paramsMap.put("videoList", videoZgList);
        }
        dailyLogic.updateDangerDailyReviser(paramsMap, R.id.zg_replay_daily);
    }

    /**
     * Sends the remark as spcontent and the chosen rating as spresult, also with status 2. It uses
     * the same answer id as the reply submit, so both end in the same success dialog.
     */
    private void updateDangerDailyById() {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("dangerDailyControlId", id);
        paramsMap.put("spcontent", textRemark.getText().toString());
        paramsMap.put("status", 2);
        paramsMap.put("spresult", spresult);
        paramsMap.put("phone", dailyLogic.getUser().getMobile());
            dailyLogic.updateDangerDailyById(paramsMap, R.id.zg_replay_daily);

    }

    @Override
    public void takeSuccess(TResult result) {
        List<TImage> images = result.getImages();
        List<String> list = new ArrayList<>();
        for (int i = 0; i < images.size(); i++) {
            String originalPath = "file://" + images.get(i).getOriginalPath();
            ImageBean img = new ImageBean(originalPath, false);
            // Appending before the upload answers makes uploadZgImgList longer than imgZgList, and
            // that gap is what makes onClickAddPicture wait.
            uploadZgImgList.add(img);

            String url = images.get(i).getCompressPath();
            list.add(url);
        }
        addZgimgLayout.addPictureDataSetChanged(uploadZgImgList);
        showProgress();
        // All pictures from one pick go up in a single request; the answer appends their URLs in
        // order.
        dailyLogic.rcgkUploadFile(list, R.id.rcgk_upload_file);
    }

    @Override
    public void takeCancel() {

    }

    @Override
    public void takeFail(TResult result, String msg) {

    }
    /**
     * Shows either a confirm dialog (isShowAdvisory false) or a tip dialog with a close icon and
     * an optional icon. After a submit it is called with false, null, true, which gives a single
     * confirm button.
     */
    @Override
    protected void showDialogTip(String advise, boolean isShowAdvisory, Drawable drawableIcon, boolean isOnlyTwoButton) {
        if (mDialog == null) {
            mDialog = new Dialog(mContext, R.style.MyDialogStyle);
        }
        if (!isShowAdvisory) {
            View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_unbind_wx, null);
            mDialog.setContentView(dialogView);
            TextView textTip = (TextView) dialogView.findViewById(R.id.edit_input_phone);
            TextView textSure = (TextView) dialogView.findViewById(R.id.text_sure);
            textTip.setText(TextUtils.isEmpty(advise) ? "" : advise);
            textTip.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
            textTip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            textTip.setTextColor(getResources().getColor(R.color.black));

            // With isOnlyTwoButton true the cancel button and its divider are hidden, leaving only
            // the confirm button.
            if (isOnlyTwoButton) {
                dialogView.findViewById(R.id.view_dialog_ver).setVisibility(View.GONE);
                dialogView.findViewById(R.id.text_cancel).setVisibility(View.GONE);
                textSure.setBackground(getResources().getDrawable(R.drawable.select_pressed_bottom));
                textSure.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
                textSure.setTextColor(getResources().getColor(R.color.color_25A2FE));

                textSure.setText("我知道了");
            } else {
                textSure.setTextColor(getResources().getColor(R.color.color_108EE9));
                textSure.setTypeface(Typeface.DEFAULT_BOLD, Typeface.BOLD);
                textSure.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            }

            TextView textCancel = (TextView) dialogView.findViewById(R.id.text_cancel);
            textCancel.setTextColor(getResources().getColor(R.color.text_main_color));
            textCancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

            textCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mDialog.dismiss();
                }
            });
            textSure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Confirm dismisses the dialog and also closes the screen.
                    mDialog.dismiss();
                    finish();
                }
            });

        } else {
            View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_onsite_tip, null);
            mDialog.setContentView(dialogView);

            dialogView.findViewById(R.id.image_close_dialog).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mDialog.dismiss();
                }
            });
            TextView textTip = (TextView) dialogView.findViewById(R.id.text_tip_content);
            textTip.setText(advise);
            if (drawableIcon != null) {
                ImageView imageTip = (ImageView) dialogView.findViewById(R.id.image_tip_type);
                imageTip.setImageDrawable(drawableIcon);
            }
        }

        // Touching outside does not dismiss it; only the dialog's own buttons close it.
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.show();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The camera's intent is ignored. The recording is read from mVideoPath (a picked video's
        // path from the returned Uri), and a thumbnail path is made for the list item.
        if (requestCode == 9999 || requestCode == 9998) {
            if (resultCode == Activity.RESULT_OK) {
                if (requestCode == 9998) {
                    // A picked clip's file path is looked up from the returned Uri; a recording
                    // keeps the path set before the camera started.
                    mVideoPath = MediaUtility.getPath(mContext, data.getData());
                }
                ImageBean videoBean = new ImageBean();
                videoBean.setLocalVideoUrl(mVideoPath);
                Log.e("TAG", "mVideoPath------- " + mVideoPath);
                // imgUrl holds a thumbnail path for the grid, while localVideoUrl keeps the clip
                // for playback and upload.
                videoBean.setImgUrl(MediaUtil.getLocalVideoBitmapPath(mVideoPath));
                uploadZgVideoList.add(videoBean);
                addZgVedioLayout.addVideoDataSetChanged(uploadZgVideoList);
                uploadVideo();
            }
        } else {
            // Any other request code goes to the superclass.
            super.onActivityResult(requestCode, resultCode, data);
        }

    }

    /**
     * Runs the superclass handling first, then drops any answer whose code is non-zero without
     * changing state.
     */
    @Override
    public void onSuccessResponse(Message msg) {
        super.onSuccessResponse(msg);
        BaseResult baseResult = (BaseResult) msg.obj;
        if (!(baseResult.getCode() == 0)) {
            return;
        }
        switch (msg.what) {
            case R.id.rcgk_upload_file:
                // URLs are appended in the order returned, so several pictures from one pick map
                // to the items appended together in takeSuccess.
                List<String> imglist = (List<String>) baseResult.getData();
                if (imglist != null && imglist.size() > 0) {

                    for (int i = 0; i < imglist.size(); i++) {
                        UpFileBean upfile = new UpFileBean();
                        upfile.setUrl(imglist.get(i));
                        imgZgList.add(upfile);
                    }
                }
                break;
            case R.id.rcgk_upload_video:
                List<String> vedio = (List<String>) baseResult.getData();
                UpFileBean upfile = new UpFileBean();
                // Each video upload carries one clip, so only the first returned URL is used.
                upfile.setUrl(vedio.get(0));
                videoZgList.add(upfile);
                break;
            case R.id.zg_replay_daily:
                 showDialogTip("整改回复已提交",false,null,true);
                break;
            case R.id.get_daily_data:
                dailyBean = (DailyDetailBean) baseResult.getData();
                showDetailData();
                break;
            case R.id.delete_file_by_name:
                // Both lists lose the entry at the same index, so the remaining URLs stay paired
                // with their shown items; delImgPos is then freed for the next delete.
                imgZgList.remove(delImgPos);
                if (uploadZgImgList.size() > 0) {
                    uploadZgImgList.remove(delImgPos);
                    addZgimgLayout.removePictureDataSetChanged(delImgPos);
                }
                delImgPos = -1;
                break;
            case R.id.delete_vedio_by_name:
                videoZgList.remove(delVedioPos);
                if (uploadZgVideoList.size() > 0) {
                    uploadZgVideoList.remove(delVedioPos);
                    // The video grid is given the whole list again rather than a single removal.
                    addZgVedioLayout.addVideoDataSetChanged(uploadZgVideoList);
                }
                delVedioPos = -1;
                break;
        }
    }

    /**
     * Toasts the server message, then uses msg.arg1 to find which request failed.
     */
    @Override
    public void onErrorResponse(Message msg) {
        super.onErrorResponse(msg);
        BaseResult baseResult = (BaseResult) msg.obj;
        AppUtil.toast(mContext, baseResult.getMsg());
        // A failed upload adds no server URL, so its files leave the shown list too, which keeps
        // each shown item at the index of its URL.
        if (msg.arg1 == R.id.rcgk_upload_file) {
            // Drops shown items that have no URL, trimming from the end. For example, with 3 shown
            // and 2 URLs, the last shown picture is removed.
            while (uploadZgImgList.size() > imgZgList.size()) {
                uploadZgImgList.remove(uploadZgImgList.size() - 1);
            }
            addZgimgLayout.addPictureDataSetChanged(uploadZgImgList);
        } else if (msg.arg1 == R.id.rcgk_upload_video) {
            while (uploadZgVideoList.size() > videoZgList.size()) {
                uploadZgVideoList.remove(uploadZgVideoList.size() - 1);
            }
            addZgVedioLayout.addVideoDataSetChanged(uploadZgVideoList);
        } else if (msg.arg1 == R.id.delete_file_by_name) {
            // A failed delete frees the pending slot so that the user can try again.
            delImgPos = -1;
        } else if (msg.arg1 == R.id.delete_vedio_by_name) {
            delVedioPos = -1;
        }
    }
}
