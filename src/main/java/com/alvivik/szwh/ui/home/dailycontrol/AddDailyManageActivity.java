/*
 * A form for adding a new safety inspection record. It collects a record number, an inspection
 * class, the checked items, a section, a description, a deadline and a rectification requirement,
 * plus pictures and video clips, and passes the finished AddDailyBean to DealManActivity. Tapping
 * a picker field sends a request through DailyControlLogic. The reply reaches onSuccessResponse
 * under the request id in msg.what, which fills the choice list and opens the picker or the
 * multi-select dialog. Pictures and clips are each kept in two lists: one holds what is shown at
 * once, the other holds server paths added only when an upload succeeds, and the two are matched
 * by index. A delete goes to the server first and changes both lists only when the server answers.
 */
package com.alvivik.szwh.ui.home.dailycontrol;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Message;
import android.provider.MediaStore;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.picture.CapturePhotoHelper;
import com.alvivik.baselib.picture.PicturePreviewActivity;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.road.construction.lib.ui.view.media.bean.ImageBean;
import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BasetendsTakePhotoActivity;
import com.alvivik.szwh.ui.home.dailycontrol.adapter.MultiDataAdapter;
import com.alvivik.szwh.ui.home.dailycontrol.bean.AddDailyBean;
import com.alvivik.szwh.ui.home.dailycontrol.bean.DaiylTypeBean;
import com.alvivik.szwh.ui.home.dailycontrol.bean.RcgkTenderBean;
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
import com.alvivik.szwh.util.TimeUtils;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 安全管理 提交新增数据
 */
public class AddDailyManageActivity extends BasetendsTakePhotoActivity {
    @BindView(R.id.layout_add_video)
    AddVideoLayout addVideoLayout;
    @BindView(R.id.add_img_recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.option_edit_record)
    OptionLayout optionEditNo;
    @BindView(R.id.option_end_date)
    OptionLayout optionEndDate;
    @BindView(R.id.option_rcgk_check)
    OptionLayout optionCheck;
    @BindView(R.id.option_rcgk_tender)
    OptionLayout optionTender;
    @BindView(R.id.option_rcgk_type)
    OptionLayout optionType;//检查类型
    @BindView(R.id.edit_description)
    EditText editDescrip;
    @BindView(R.id.add_deal_img)
    FormActionAddLayout addImgLayout;
    @BindView(R.id.edit_rectification_requirement)
    EditText editZgrequire;

    /**
     * Registered in init. Every server request below goes through it, and the answers return to
     * onSuccessResponse or onErrorResponse.
     */
    private DailyControlLogic dailyLogic;
    private BottomSelectDialogHelper bottomSelectDialogHelper;
    /**
     * A second helper used only for the add-video dialog, so the picture dialog and the video
     * dialog are built separately.
     */
    private BottomSelectDialogHelper bottomVidepHelper;
    private CapturePhotoHelper photoHelper;
    private List<ImageBean> uploadImgList = new ArrayList<>();//界面显示的图片集合
    private List<ImageBean> uploadVideoList = new ArrayList<>();//界面显示的视频集合
    /**
     * Index i here holds the server path of the shown picture at index i of uploadImgList. The
     * shown list can only be longer, by the pictures of an upload still waiting for its answer.
     */
    private List<UpFileBean> imgList = new ArrayList<>();//需要上传服务器的图片集合
    private List<UpFileBean> videoList = new ArrayList<>();//需要上传服务器的视频集合
    private List<DaiylTypeBean> daiylTypeBeans = new ArrayList<>();//安全检查类型
    /**
     * The checked state is stored on these beans. The list is cleared when the class changes, so
     * the next tap on the check field fetches the items again.
     */
    private List<DaiylTypeBean> dailyCheckBeans = new ArrayList<>();//安全检查类型选择集合
    private List<RcgkTenderBean> tenderBeans = new ArrayList<>();//标段
    /**
     * Created on first use and reused after that. showDialog inflates a new content view into it
     * each time.
     */
    private Dialog mDialog;
    /**
     * Each holds the position chosen for deletion until the server answers, and -1 while none is
     * pending; the answer names no file, so a second delete of the same kind waits for it.
     */
    private int delImgPos = -1, delVedioPos = -1;
    private MultiDataAdapter multiDataAdapter;
    private RecyclerView recycler;
    /**
     * Stays null when the launching intent has no inspectType extra or it is empty; it is copied
     * unchanged into the bean.
     */
    private String inspectType;
    private InputFilter[] inputStr;
    /**
     * Set just before the capture app starts (request 9999) or from the picked Uri (request 9998),
     * and read in onActivityResult, so it must keep its value between the launch and the result.
     */
    private String mVideoPath = null;

    /**
     * Stays empty until a class is picked. It is also sent as the dictType of the check-item
     * request, so tapping the check field before choosing a class sends an empty type.
     */
    private String gkType = "";//检查类型 Id
    private String tenderId = "";//标段 Id
    /**
     * Comma-joined dictValues of the checked items. It is rebuilt each time the dialog's confirm
     * button is pressed.
     */
    private StringBuilder sbInspectItem = new StringBuilder();//检查内容 Id

    @Override
    public int getLayoutID() {
        return R.layout.activity_add_daily_manage;
    }

    @Override
    public void init() {
        dailyLogic = registLogic(new DailyControlLogic(this, mContext));
        // A missing or empty extra leaves inspectType unset rather than overwriting it with an
        // empty string.
        if (getIntent() != null && !TextUtils.isEmpty(getIntent().getStringExtra("inspectType"))) {
            inspectType = getIntent().getStringExtra("inspectType");
        }
        photoHelper = new CapturePhotoHelper();
        bottomSelectDialogHelper = new BottomSelectDialogHelper(mContext);
        bottomVidepHelper = new BottomSelectDialogHelper(mContext);
        initOption();
        addImage();
        addVideo();

        // One filter array is shared by both text fields, so the description and the requirement
        // follow the same input rule.
        PointLengthFilter filter = new PointLengthFilter();
        filter.setSetShowType(true);
        filter.setInputType(2);
        inputStr = new InputFilter[]{filter};
        editDescrip.setFilters(inputStr);
        editZgrequire.setFilters(inputStr);
    }

    private void initOption() {
        optionType.setOnPickClickListener(new OptionLayout.OnPickClickListener() {
            @Override
            public void onClick(View view) {
                // The class list is fetched on every tap, and the picker opens only when the reply
                // arrives under get_daily_type.
                showProgress();
                Map<String, Object> map = new HashMap<>();
                map.put("dictType", "inspect_class");
                dailyLogic.getDangerDailyTypeList(map, R.id.get_daily_type);
            }
        });
        optionType.setOnItemSelectListener(new OptionLayout.OnItemSelectListener() {
            @Override
            public void onItemSelect(int options1, int options2, int options3, View view) {
                // The picker can report a choice before any list has loaded. options1 is an index
                // into daiylTypeBeans. Clearing the check items and their text makes the next tap
                // on optionCheck fetch the items of the new class.
                if (daiylTypeBeans.size() > 0) {
                    gkType = daiylTypeBeans.get(options1).getDictValue();
                    optionType.setEditText(daiylTypeBeans.get(options1).getPickerViewText());
                    dailyCheckBeans.clear();
                    optionCheck.setEditText("");
                }
            }
        });
        optionCheck.setOnPickClickListener(new OptionLayout.OnPickClickListener() {
            @Override
            public void onClick(View view) {
                // Items are fetched once per class. Reopening the dialog reuses the loaded beans,
                // so earlier ticks stay.
                if (dailyCheckBeans.size() > 0) {
                    showDialog();
                } else {
                    showProgress();
                    Map<String, Object> map = new HashMap<>();
                    // The chosen class's dictValue is used as the dictionary type for its items;
                    // the reply arrives under get_daily_list.
                    map.put("dictType", gkType);
                    dailyLogic.getDangerDailyTypeList(map, R.id.get_daily_list);
                }
            }
        });
        optionCheck.setOnItemSelectListener(new OptionLayout.OnItemSelectListener() {
            // Check items are chosen in the multi-select dialog, not through this picker, so the
            // callback does nothing.
            @Override
            public void onItemSelect(int options1, int options2, int options3, View view) {
            }
        });
        optionTender.setOnPickClickListener(new OptionLayout.OnPickClickListener() {
            @Override
            public void onClick(View view) {
                // The section list is fetched on every tap; the reply under get_daily_tender opens
                // the picker.
                showProgress();
                dailyLogic.getWorkAreaList(R.id.get_daily_tender);
            }
        });
        optionTender.setOnItemSelectListener(new OptionLayout.OnItemSelectListener() {
            @Override
            public void onItemSelect(int options1, int options2, int options3, View view) {
                if (tenderBeans.size() > 0) {
                    // The numeric id is stored as a string, because the bean takes tenderId as
                    // text.
                    tenderId = String.valueOf(tenderBeans.get(options1).getId());
                    optionTender.setEditText(tenderBeans.get(options1).getPickerViewText());
                }
            }
        });
        optionEndDate.setOnTimePickViewListener(new OptionLayout.OnTimePickViewListener() {
            @Override
            public void onTimePickSelect(Date date, View view) {
                // The formatted text is the value that addDangerDaily later reads as reviseLimit.
                optionEndDate.setEditText(TimeUtils.getTime(date));
            }
        });
    }

    private void addImage() {
        addImgLayout.setOnClickItemListener(new AddImgAdapter.OnClickItemListener() {
            @Override
            public void onClickPicture(int position) {
                List<String> list = new ArrayList<>();
                for (int i = 0; i < uploadImgList.size(); i++) {
                    list.add(uploadImgList.get(i).getImgUrl());
                }
                PicturePreviewActivity.actionStart(mContext,
                        list, position);
            }

            @Override
            public void onClickAddPicture() {
                // An upload's answer does not say whose it is, so new pictures wait for the last
                // upload to answer; meanwhile its progress shows again.
                if (uploadImgList.size() > imgList.size()) {
                    showProgress();
                    return;
                }
                bottomSelectDialogHelper.showAddPictureDialog(new BottomSelectDialogHelper.OnDialogItemClickListener() {
                    @Override
                    public void onTakePhoto() {
                        // Both choices hand control to the photo library, and its result is
                        // delivered to takeSuccess.
                        photoHelper.onClick(getTakePhoto(), true, 1, 1, false);
                    }

                    @Override
                    public void onSelectPicture() {
                        photoHelper.onClick(getTakePhoto(), true, 0, 4, false);
                    }

                    @Override
                    public void recordVideo() {

                    }
                });
            }

            @Override
            public void onDeletePicture(int position) {
                // imgList only gains an entry once its upload response arrives, while
                // uploadImgList gains entries as soon as images are picked; the position is
                // applied to imgList here, so a picture still uploading deletes nothing.
                if (delImgPos < 0 && position < imgList.size()) {
                    delImgPos = position;
                    // The server file name is the part after the last '/'. For example,
                    // ".../upload/abc.jpg" gives "abc.jpg"; a path with no '/' gives lastIndexOf
                    // -1, so the whole string is used.
                    String fileName = imgList.get(delImgPos).getUrl().substring(imgList.get(delImgPos)
                            .getUrl().lastIndexOf("/") + 1);
                    // The answer under delete_file_by_name removes index delImgPos from both
                    // picture lists.
                    dailyLogic.removeFileListBySysFileNames(fileName, R.id.delete_file_by_name);
                }
            }
        });
    }

    private void addVideo() {
        addVideoLayout.setOnClickItemListener(new AddVideoAdapter.OnAddVideoClickListener() {
            @Override
            public void onClickVideo(int position) {
                // Only clips that have a local path can be played; clips without one ignore the
                // tap.
                if (uploadVideoList.size() > 0) {
                    if (!TextUtils.isEmpty(uploadVideoList.get(position).getLocalVideoUrl())) {
                        PlayVideoActivity.playStart(mContext, uploadVideoList.get(position).getLocalVideoUrl());
                    }
                }
            }

            @Override
            public void onClickAddVideo() {
                // As for pictures: a new clip waits for the last clip's upload to answer.
                if (uploadVideoList.size() > videoList.size()) {
                    showProgress();
                    return;
                }
                bottomVidepHelper.showAddVideoDialog(new BottomSelectDialogHelper.OnDialogAddVideoClickListener() {
                    @Override
                    public void onRecord() {
                        // Permission is checked on each record tap; the camera is started only
                        // from grantPermission.
                        requestPermission(new GrantPermissionListener() {
                            @Override
                            public String[] initPermissionList() {
                                return new String[]{Manifest.permission.CAMERA,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE};
                            }

                            @Override
                            public void denyPermission() {//权限被拒绝
                                AppUtil.toast(mContext, "关闭权限则无法进行拍照");
                            }

                            @Override
                            public void grantPermission() {//权限已通过
                                Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                                // If no installed app can handle video capture, it returns before
                                // any file or MediaStore entry is created.
                                if (intent.resolveActivity(mContext.getPackageManager()) == null) {
                                    AppUtil.toast(mContext, "相机不可用");
                                    return;
                                }
                                SimpleDateFormat simpleDateFormat =
                                        new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);
                                // yyyyMMddHHmmss gives 14 digits, so the file is "MP4_" plus 14
                                // digits plus ".mp4" in the cache directory. Names repeat only
                                // within the same second.
                                String fileName = String.format("MP4_%s.mp4",
                                        simpleDateFormat.format(new Date()));
                                File file = new File(FileUtil.getCacheDir(), fileName);
                                // The path is saved because the result intent is not read for it;
                                // onActivityResult uses this field for request 9999.
                                mVideoPath = file.getAbsolutePath();
                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                                    Uri uri = Uri.fromFile(file);
                                    intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                                } else {
                                    ContentValues contentValues = new ContentValues(1);
                                    contentValues.put(MediaStore.Video.Media.DATA, mVideoPath);
                                    Uri uri = mContext.getContentResolver()
                                            .insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                                                    contentValues);
                                    intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                                }
                                // The limit is in seconds, so recording stops at 30 seconds.
                                intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 30);
                                startActivityForResult(intent, 9999);
                            }
                        });
                    }

                    @Override
                    public void onSelectVideo() {
                        // The picked clip comes back to onActivityResult under 9998.
                        startActivityForResult(new Intent(Intent.ACTION_PICK)
                                .setDataAndType(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "video/*"), 9998);
                    }
                });

            }

            @Override
            public void onDeleteVideo(int position) {
                // Same rule as for pictures: only a clip whose upload has answered, and only one
                // delete at a time.
                if (delVedioPos < 0 && position < videoList.size()) {
                    delVedioPos = position;
                    String fileName = videoList.get(delVedioPos).getUrl().substring(videoList.get(delVedioPos)
                            .getUrl().lastIndexOf("/") + 1);
                    dailyLogic.removeFileListBySysFileNames(fileName, R.id.delete_vedio_by_name);
                }
            }
        });
    }

    /**
     * Uploads only the last shown clip, which is the one onActivityResult has just added, so each
     * request carries exactly one file. The thumbnail path is only logged. The reply arrives under
     * rcgk_upload_video.
     */
    private void uploadVideo() {
        if (uploadVideoList != null && uploadVideoList.size() > 0) {
            List<String> list = new ArrayList<>();
            List<String> listBitmap = new ArrayList<>();
            list.add(uploadVideoList.get(uploadVideoList.size() - 1).getLocalVideoUrl());
            Log.i("dog", list.get(0));
            listBitmap.add(uploadVideoList.get(uploadVideoList.size() - 1).getImgUrl());
            Log.i("dog", listBitmap.get(0));
            if (!list.isEmpty()) {
                showProgress();
                dailyLogic.rcgkUploadFile(list, R.id.rcgk_upload_video);
            }


        }
    }

    @Override
    protected void afterReLoginAction(List<Integer> list) {

    }

    @Override
    protected void initToolbar() {
        // Builds the toolbar with its title and a back button.
        new TitleBuilder(mContext).setTitle("新增安全检查")
                .setShowToolbar(true)
                .setShowBackEnable(true).build();
    }

    @OnClick({R.id.layout_bottom})
    public void onClick(View v) {
        // Fields are checked in form order. The first empty one shows its own hint as a toast and
        // stops, so only one message appears at a time.
        if (v.getId() == R.id.layout_bottom) {
            if (TextUtils.isEmpty(optionEditNo.getEditText())) {
                AppUtil.toast(mContext, optionEditNo.getEditHintText());
                return;
            }
            if (TextUtils.isEmpty(optionType.getEditText())) {
                AppUtil.toast(mContext, optionType.getEditHintText());
                return;
            }

            if (TextUtils.isEmpty(optionCheck.getEditText())) {
                AppUtil.toast(mContext, optionCheck.getEditHintText());
                return;
            }
            if (TextUtils.isEmpty(optionTender.getEditText())) {
                AppUtil.toast(mContext, optionTender.getEditHintText());
                return;
            }
            if (TextUtils.isEmpty(editDescrip.getText())) {
                // Uses the EditText's hint as the message, so the layout must set a hint on both
                // text fields.
                AppUtil.toast(mContext, editDescrip.getHint().toString());
                return;
            }
            if (TextUtils.isEmpty(optionEndDate.getEditText())) {
                AppUtil.toast(mContext, optionEndDate.getEditHintText());
                return;
            }
            if (TextUtils.isEmpty(editZgrequire.getText())) {
                AppUtil.toast(mContext, editZgrequire.getHint().toString());
                return;
            }

            // Nothing is sent to the server here; the bean goes to DealManActivity as an extra,
            // which requires AddDailyBean to be Serializable or Parcelable.
            AddDailyBean bean = addDangerDaily();
            Intent intent = new Intent(mContext, DealManActivity.class);
            intent.putExtra("addBean", bean);
            startActivity(intent);
        }
    }

    private AddDailyBean addDangerDaily() {
        // Built from the current field values. Status is fixed at "1", and the project code and
        // phone come from the logic's stored project and user. Only files whose upload has
        // answered are in imgList and videoList.
        AddDailyBean addBean = new AddDailyBean();
        addBean.setNum(optionEditNo.getEditText());
        addBean.setInspectType(inspectType);
        addBean.setInspectClass(gkType);
        addBean.setInspectItem(sbInspectItem.toString());
        addBean.setTenderId(tenderId);
        addBean.setProjectCode(dailyLogic.getProject().getProjectCode());
        addBean.setReviseRequire(editZgrequire.getText().toString());
        addBean.setDescription(editDescrip.getText().toString());
        addBean.setStatus("1");
        addBean.setReviseLimit(optionEndDate.getEditText());
        addBean.setPhone(dailyLogic.getUser().getMobile());
        addBean.setPicList(imgList);
        addBean.setVideoList(videoList);
        return addBean;
    }


    // 检查内容多选弹窗
    protected void showDialog() {
        if (mDialog == null) {
            mDialog = new Dialog(mContext, R.style.MyDialogStyle);
        }
        // A new view and adapter are made on each showing, so the list always shows the current
        // dailyCheckBeans.
        View v = LayoutInflater.from(mContext).inflate(R.layout.dialog_list_view, null);
        mDialog.setContentView(v);
        recycler = (RecyclerView) v.findViewById(R.id.recycler_list_view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(linearLayoutManager);
        multiDataAdapter = new MultiDataAdapter(mContext, dailyCheckBeans);
        recycler.setAdapter(multiDataAdapter);
        multiDataAdapter.notifyDataSetChanged();
        // 监听
        multiDataAdapter.setOnItemClickListener(new SuperBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Toggles the tick on the bean itself; the tick survives closing the dialog until
                // the class changes.
                dailyCheckBeans.get(position).setChecked(!dailyCheckBeans.get(position).isChecked());
                multiDataAdapter.notifyDataSetChanged();
            }
        });

        v.findViewById(R.id.text_sure_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                StringBuilder builder = new StringBuilder();
                // Reset first so a second confirm replaces the selection instead of adding to it.
                sbInspectItem.setLength(0);
                for (int i = 0; i < dailyCheckBeans.size(); i++) {
                    // The emptiness test is on the label builder, so unchecked items at the start
                    // add no leading comma. For example, with A ticked, B not ticked and C ticked:
                    // "A", then "" for B, then ",C", giving "A,C", and sbInspectItem gets the
                    // matching values "vA,vC".
                    if (TextUtils.isEmpty(builder.toString())) {// 第一个元素
                        builder.append(dailyCheckBeans.get(i).isChecked() ? dailyCheckBeans.get(i).getDictLabel() : "");
                        sbInspectItem.append(dailyCheckBeans.get(i).isChecked() ? dailyCheckBeans.get(i).getDictValue() : "");
                    } else {// 不是第一个元素
                        builder.append(dailyCheckBeans.get(i).isChecked() ? "," + dailyCheckBeans.get(i).getDictLabel() : "");
                        sbInspectItem.append(dailyCheckBeans.get(i).isChecked() ? "," + dailyCheckBeans.get(i).getDictValue() : "");
                    }
                }
                optionCheck.setEditText(builder.toString());
            }
        });
        // Touching outside does not close the dialog; the confirm button dismisses it and applies
        // the choice.
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.show();
    }

    @Override
    public void takeSuccess(TResult result) {
        List<TImage> images = result.getImages();
        List<String> compressList = new ArrayList<>();
        for (int i = 0; i < images.size(); i++) {
            ImageBean imageBean = new ImageBean("file://" + images.get(i).getOriginalPath(), false);
            uploadImgList.add(imageBean);
            compressList.add(images.get(i).getCompressPath());
        }
        addImgLayout.addPictureDataSetChanged(uploadImgList);
        showProgress();
        // Every picture taken or picked in one go is sent in one request; the reply under
        // rcgk_upload_file adds their server paths.
        dailyLogic.rcgkUploadFile(compressList, R.id.rcgk_upload_file);

    }

    @Override
    public void takeFail(TResult result, String msg) {

    }

    @Override
    public void takeCancel() {

    }

    @Override
    public void onSuccessResponse(Message msg) {
        super.onSuccessResponse(msg);
        // Code 0 is the only success handled here; any other code falls through without a message.
        BaseResult result = (BaseResult) msg.obj;
        if (result.getCode() == 0) {
            switch (msg.what) {
                case R.id.get_daily_tender:
                    tenderBeans.clear();
                    // The cast is unchecked; the data is taken to be a list of RcgkTenderBean.
                    tenderBeans.addAll((List<RcgkTenderBean>) result.getData());
                    if (tenderBeans != null && tenderBeans.size() > 0) {
                        // The picker opens only when there is at least one section to choose.
                        optionTender.notifyDataSetChanged(tenderBeans);
                        optionTender.showPickVerView();
                    }
                    break;
                case R.id.get_daily_type:
                    daiylTypeBeans.clear();
                    daiylTypeBeans.addAll((List<DaiylTypeBean>) result.getData());
                    if (daiylTypeBeans != null && daiylTypeBeans.size() > 0) {
                        optionType.notifyDataSetChanged(daiylTypeBeans);
                        optionType.showPickVerView();
                    }
                    break;
                case R.id.get_daily_list:
                    dailyCheckBeans.clear();
                    dailyCheckBeans.addAll((List<DaiylTypeBean>) result.getData());
                    // The dialog opens even when the list is empty. In that case a later tap
                    // fetches the items again, because dailyCheckBeans stays empty.
                    showDialog();
                    break;
                case R.id.rcgk_upload_file://上传图片
                    List<String> listUrl = (List<String>) result.getData();
                    if (listUrl != null && listUrl.size() > 0) {
                        // Each returned path becomes one imgList entry, appended in the order the
                        // server returns them.
                        for (int i = 0; i < listUrl.size(); i++) {
                            UpFileBean bean = new UpFileBean();
                            bean.setUrl(listUrl.get(i));// 服务器上的图片路径
                            imgList.add(bean);
                        }

                    }
                    break;
                case R.id.rcgk_upload_video://上传视频
                    List<String> urlList = (List<String>) result.getData();
                    UpFileBean upFileBean = new UpFileBean();
                    // Only the first returned path is kept, since each video upload sends a single
                    // clip.
                    upFileBean.setUrl(urlList.get(0));// 服务器上的视频路径
                    videoList.add(upFileBean);
                    break;
                case R.id.delete_file_by_name:
                    // delImgPos is an index, so the same slot is removed from both lists, which
                    // stay aligned.
                    imgList.remove(delImgPos);
                    if (uploadImgList.size() > 0) {
                        uploadImgList.remove(delImgPos);
                        // The picture view removes just that position, while the video case below
                        // redraws the whole list.
                        addImgLayout.removePictureDataSetChanged(delImgPos);
                    }
                    // Frees the slot so another picture can be deleted.
                    delImgPos = -1;
                    break;
                case R.id.delete_vedio_by_name:
                    videoList.remove(delVedioPos);
                    if (uploadVideoList.size() > 0) {
                        uploadVideoList.remove(delVedioPos);
                        addVideoLayout.addVideoDataSetChanged(uploadVideoList);
                    }
                    // Frees the slot so another clip can be deleted.
                    delVedioPos = -1;
                    break;
            }
        }
    }

    @Override
    public void onErrorResponse(Message message) {
        super.onErrorResponse(message);
        BaseResult result = (BaseResult) message.obj;
        // The server's message is shown for every failed request.
        AppUtil.toast(mContext, result.getMsg());
        // A failed upload adds nothing to imgList/videoList, so its files leave the shown list
        // too, which keeps each shown item at the index of its server path.
        if (message.arg1 == R.id.rcgk_upload_file) {
            while (uploadImgList.size() > imgList.size()) {
                uploadImgList.remove(uploadImgList.size() - 1);
            }
            addImgLayout.addPictureDataSetChanged(uploadImgList);
        } else if (message.arg1 == R.id.rcgk_upload_video) {
            while (uploadVideoList.size() > videoList.size()) {
                uploadVideoList.remove(uploadVideoList.size() - 1);
            }
            addVideoLayout.addVideoDataSetChanged(uploadVideoList);
        } else if (message.arg1 == R.id.delete_file_by_name) {
            // A failed delete keeps both lists unchanged and only frees the slot.
            delImgPos = -1;
        } else if (message.arg1 == R.id.delete_vedio_by_name) {
            delVedioPos = -1;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 9999 must match the request code passed to startActivityForResult for video capture and
        // 9998 the one for picking a video, whose path is read from the returned Uri;
        // every other code goes to super so the photo library can deliver its own results to
        // takeSuccess.
        if (requestCode == 9999 || requestCode == 9998) {
            if (resultCode == RESULT_OK) {
                if (requestCode == 9998) {
                    // A picked clip's file path is resolved from its content Uri. A recorded clip
                    // keeps the path set before capture started.
                    mVideoPath = MediaUtility.getPath(mContext, data.getData());
                }
                ImageBean bean = new ImageBean();
                bean.setLocalVideoUrl(mVideoPath);
                Log.e("TAG", "mVideoPath------- " + mVideoPath + " ");
                // The thumbnail path becomes the shown image of the clip, and the local path is
                // used for playback.
                bean.setImgUrl(MediaUtil.getLocalVideoBitmapPath(mVideoPath));
                uploadVideoList.add(bean);
                addVideoLayout.addVideoDataSetChanged(uploadVideoList);
                // Each new clip is uploaded at once; onClickAddVideo holds back another clip until
                // this upload answers.
                uploadVideo();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
