/*
 * Shows one supervision task in detail and lets the user act on it according to the role string
 * passed in by the caller. init reads the list item, role and title from the intent extras,
 * prepares the star row and the task-file adapter, and asks SuperviseLogic for the task detail.
 * The reply comes back in onSuccessResponse, keyed by msg.what. That method fills the fields and
 * chooses the visible sections from the role and the item's status. Files taken by camera, gallery
 * or FilePickerActivity are uploaded through the same logic and appended to chargeFileList when
 * the upload succeeds. submitTask then sends either a completion with those attachments or a star
 * score with a remark.
 */
package com.alvivik.szwh.ui.home.processsupervisie;

import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.baselib.base.permission.BasePermissionActivity;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.picture.CapturePhotoHelper;
import com.alvivik.baselib.picture.PicturePreviewActivity;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BasetendsTakePhotoActivity;
import com.alvivik.szwh.ui.home.message.doc.StartActivityHelper;
import com.alvivik.szwh.ui.home.processsupervisie.adapter.SuperviseFileAdapter;
import com.alvivik.szwh.ui.home.processsupervisie.bean.SuperviseDetailBean;
import com.alvivik.szwh.ui.home.processsupervisie.bean.SuperviseFileBean;
import com.alvivik.szwh.ui.home.processsupervisie.bean.SuperviseListBean;
import com.alvivik.szwh.ui.home.processsupervisie.dialoghelper.FileSelectDialog;
import com.alvivik.szwh.ui.home.processsupervisie.filepicker.FilePickerActivity;
import com.alvivik.szwh.ui.home.processsupervisie.filepicker.PickerManager;
import com.alvivik.szwh.ui.home.processsupervisie.filepicker.model.FileEntity;
import com.alvivik.szwh.ui.view.NoInterceptEventEditText;
import com.alvivik.szwh.ui.view.OptionLayout;
import com.alvivik.szwh.ui.view.dialog.BottomSelectDialogHelper;
import com.weavey.loading.lib.LoadingLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述：督导督办详情页
 */
public class SuperviseDetailActivity extends BasetendsTakePhotoActivity {

    /**
     * The five star views in order, so index i is star i+1. initStar and the status-3 score
     * display fill the first n entries. The list is populated in init.
     */
    private List<ImageView> imgStarList = new ArrayList<>();
    private BaseActivity.TitleBuilder titleBuilder;
    /**
     * The list item from the "item" extra. Its id keys the detail, submit and evaluate requests,
     * and its status (cases 0 to 3 are handled) drives which sections are shown.
     */
    private SuperviseListBean listBean;
    /**
     * Assigned only when the detail request succeeds. initStar reads createBy and currentLogonUser
     * from it.
     */
    private SuperviseDetailBean detailBean;
    /**
     * Chosen score, where 0 means no star is selected. The evaluate request sends it as taskScore.
     */
    private int selectStarPos = 0;
    /**
     * Tag read by the shared confirm callback. "0" marks a pending attachment delete, and it is
     * the only value this class ever sets.
     */
    private String actionType = "0";
    /**
     * Role string from the "className" extra. It is compared with the literals "负责", "分配" and "知会"
     * to choose the layout and which request submitTask sends.
     */
    private String fromName;
    /**
     * taskFileAdapter always shows the task's own files in mode "1". chargeFileAdapter is created
     * only after the detail loads and only for status 1, 2 or 3, so it stays null otherwise.
     */
    private SuperviseFileAdapter taskFileAdapter;
    private SuperviseFileAdapter chargeFileAdapter;
    private List<SuperviseFileBean> taskFileList = new ArrayList<>();
    /**
     * Files returned by FilePickerActivity, copied from the PickerManager singleton. Only the
     * first one is uploaded.
     */
    private List<FileEntity> chargeEntityList = new ArrayList<>();
    /**
     * The responsible person's attachments. At status 1 they are local uploads appended one by
     * one. At status 2 or 3 they come from proofList. submitTask sends this list as fileList, and
     * adding stops at five entries.
     */
    private List<SuperviseFileBean> chargeFileList = new ArrayList<>();
    /**
     * Local paths of the upload in flight. The upload_head_img success branch reads entry 0 to get
     * the display name, so the list must still hold that path when the response arrives.
     */
    private List<String> uploadUrl = new ArrayList<>();
    /**
     * Index that the confirm callback removes. It is set by the delete click just before the
     * confirm dialog opens.
     */
    private int deleteChargePos;

    private CapturePhotoHelper capturePhotoHelper;
    private BottomSelectDialogHelper bottomSelectDialogHelper;
    private SuperviseLogic superviseLogic;

    /**
     * ButterKnife injects the annotated fields below from activity_supervise_detail.
     */
    @BindView(R.id.option_title)
    OptionLayout opTitle;
    @BindView(R.id.tv_important_type)
    TextView tvImportantType;
    @BindView(R.id.option_finish_date)
    OptionLayout opDate;
    @BindView(R.id.option_department)
    OptionLayout opDepartment;
    @BindView(R.id.option_distribute_person)
    OptionLayout opDistribute;
    @BindView(R.id.option_charge_person)
    OptionLayout opCharge;
    @BindView(R.id.option_informer)
    OptionLayout opInformer;
    @BindView(R.id.et_task_desc)
    NoInterceptEventEditText etTaskDesc;
    @BindView(R.id.option_result)
    OptionLayout opResult;
    @BindView(R.id.rc_add_task_file)
    RecyclerView rcTaskFile;
    @BindView(R.id.rc_add_charge_file)
    RecyclerView rcChargeFile;
    @BindView(R.id.et_finish_content)
    NoInterceptEventEditText etFinishContent;
    @BindView(R.id.iv_star_1)
    ImageView ivStar1;
    @BindView(R.id.iv_star_2)
    ImageView ivStar2;
    @BindView(R.id.iv_star_3)
    ImageView ivStar3;
    @BindView(R.id.iv_star_4)
    ImageView ivStar4;
    @BindView(R.id.iv_star_5)
    ImageView ivStar5;
    @BindView(R.id.et_explain)
    NoInterceptEventEditText etExplain;
    @BindView(R.id.superviseDetailLoading)
    LoadingLayout loadingLayout;
    @BindView(R.id.ll_charge)
    LinearLayout linCharge;
    @BindView(R.id.ll_distribute)
    LinearLayout linDistribute;
    @BindView(R.id.ll_sure)
    LinearLayout linSure;
    @BindView(R.id.tv_add_charge_file)
    TextView tvAddChargeFile;

    @Override
    public void init() {
        // Every request passes an R.id value that comes back as msg.what, which is how
        // onSuccessResponse and onErrorResponse tell the replies apart.
        superviseLogic = registLogic(new SuperviseLogic(this, mContext));
        // getExtras() is dereferenced directly, so the caller must always supply the "item",
        // "className" and "title" extras.
        listBean = (SuperviseListBean) getIntent().getExtras().getSerializable("item");
        fromName = getIntent().getExtras().getString("className");
        //标题由上一个页面传入
        setTitleName(getIntent().getExtras().getString("title"));
        // Insertion order fixes the star index mapping used by initStar and the score display.
        imgStarList.add(ivStar1);
        imgStarList.add(ivStar2);
        imgStarList.add(ivStar3);
        imgStarList.add(ivStar4);
        imgStarList.add(ivStar5);
        //多行模式
        opTitle.setMultiline();
        opTitle.setSelectMode(1);
        opDate.setSelectMode(1);
        opDistribute.setSelectMode(1);
        opDepartment.setSelectMode(1);
        opCharge.setSelectMode(1);
        opInformer.setMultiline();
        opInformer.setSelectMode(1);
        opResult.setSelectMode(1);
        // The description box gets false, while the finish-content and explanation boxes start at
        // true. Several status branches in onSuccessResponse later switch those two to false.
        etTaskDesc.setInterceptEvent(false);
        etFinishContent.setInterceptEvent(true);
        etExplain.setInterceptEvent(true);

        capturePhotoHelper = new CapturePhotoHelper();
        bottomSelectDialogHelper = new BottomSelectDialogHelper(mContext);
        initAdapter();

        // Requests the detail once at start-up. The success branch sets the loading layout to
        // Success and the error branch sets it to Error.
        superviseLogic.getTaskDetail(listBean.id,R.id.supervise_get_task_detail);
        loadingLayout.setStatus(LoadingLayout.Loading);
        // After an error, reload shows progress and repeats the same detail request with the same
        // id.
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                showProgress();
                superviseLogic.getTaskDetail(listBean.id,R.id.supervise_get_task_detail);
            }
        });

        //弹框的取消与确认回调
        setCancelOnClickListener(new OnCancelListener() {
            @Override
            public void onCancelClick(View v) {
                // Cancelling the shared tip dialog closes the whole activity, not just the dialog.
                finish();
            }
        });

        setOnSureClickListner(new OnSureClickListner() {
            @Override
            public void onSureClick(View v) {
                // Acts only on a pending delete. It removes the entry at deleteChargePos, which
                // the iv_delete click stored before opening the dialog, and then refreshes the
                // adapter.
                if (actionType.equals("0")){
                    chargeFileList.remove(deleteChargePos);
                    chargeFileAdapter.notifyDataSetChanged();
                }
            }
        });


    }

    /**
     * Nothing needs to be replayed after a re-login here.
     */
    @Override
    protected void afterReLoginAction(List<Integer> list) {

    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_supervise_detail;
    }

    /**
     * Binds taskFileList as the data of a mode "1" adapter. The list is still empty at this point.
     * onSuccessResponse fills it and calls setNewData again.
     */
    public void initAdapter(){
        taskFileAdapter = new SuperviseFileAdapter();
        taskFileAdapter.setFileStatus("1");
        rcTaskFile.setLayoutManager(new LinearLayoutManager(mContext));
        rcTaskFile.setAdapter(taskFileAdapter);
        taskFileAdapter.setNewData(taskFileList);
        taskFileAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                SuperviseFileBean bean = (SuperviseFileBean) adapter.getItem(position);
                switch (view.getId()){
                    case R.id.ll_task_file:
                    //展示附件
                    switch (bean.showFileType){
                        case 0: //图片
                            List<String> urlList = new ArrayList<>();
                            urlList.add(bean.url);
                            PicturePreviewActivity.actionStart(mContext, urlList, 0);
                            break;
                        case 1: //word文档
                        case 2: //pdf
                            StartActivityHelper.naviFileUrl(mContext, bean.url, bean.baseName);
                            break;
                    }
                    break;
                }
            }
        });
    }

    /**
     * Each star tap goes to initStar with its 1-based position. The add-file tap asks for
     * permissions first.
     */
    @OnClick({R.id.tv_sure,R.id.iv_star_1,R.id.iv_star_2,R.id.iv_star_3,R.id.iv_star_4,R.id.iv_star_5,
    R.id.tv_add_charge_file})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.tv_sure:
                //提交按钮
                submitTask();
                break;
            case R.id.iv_star_1:
                initStar(1);
                break;
            case R.id.iv_star_2:
                initStar(2);
                break;
            case R.id.iv_star_3:
                initStar(3);
                break;
            case R.id.iv_star_4:
                initStar(4);
                break;
            case R.id.iv_star_5:
                initStar(5);
                break;
            case R.id.tv_add_charge_file:
                //添加附件
                requestPermission(new BasePermissionActivity.GrantPermissionListener() {
                    @Override
                    public String[] initPermissionList() {
                        return new String[]{"android.permission.WRITE_EXTERNAL_STORAGE",
                                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE"};
                    }

                    @Override
                    public void denyPermission() {
                        //拒绝
                        AppUtil.toast(mContext, "关闭权限则无法读取文件");

                    }

                    @Override
                    public void grantPermission() {

                        // The count is checked before picking. With four attachments one more can
                        // still be added, bringing the total to five. At five, only a toast
                        // appears.
                        if (chargeFileList.size() >= 5){
                            AppUtil.toast(mContext,"最多只能上传5个附件");
                            return;
                        }

                        FileSelectDialog fileSelectDialog = new FileSelectDialog(mContext);
                        fileSelectDialog.setOnClickListener(new FileSelectDialog.OnClickListener() {
                            @Override
                            public void onSureClick(int type) {
                                //照片
                                if (type == 1){
                                    bottomSelectDialogHelper.showAddPictureDialog(new BottomSelectDialogHelper.OnDialogItemClickListener() {
                                        @Override
                                        public void onTakePhoto() {
                                            // The camera entry passes 1 as the third argument and
                                            // the gallery entry passes 0; that is the only
                                            // difference between them. Both deliver their result
                                            // to takeSuccess.
                                            capturePhotoHelper.onClick(getTakePhoto(), true, 1, 1, false);
                                        }
                                        @Override
                                        public void recordVideo() {

                                        }
                                        @Override
                                        public void onSelectPicture() {
                                            capturePhotoHelper.onClick(getTakePhoto(),true,0,1,false);
                                        }
                                    });
                                }else {
                                    //文件
                                    Intent intent = new Intent(mContext, FilePickerActivity.class);
                                    // onActivityResult matches this same request code to start the
                                    // upload.
                                    startActivityForResult(intent, 0X000001);
                                }

                            }
                        }).show();

                    }
                });
        }
    }

    //提交接口
    public void submitTask(){
        // Parameters depend on the role. A fromName other than "负责" or "分配" builds nothing, shows
        // no progress and sends no request.
        Map<String, Object> params = new HashMap<>();
        //负责的
        if (fromName.equals("负责")){
            //任务id
            params.put("id",listBean.id);
            //类型，1表示完成任务，2表示评价任务
            params.put("type","1");
            //完成情况说明
            params.put("concentDescribe",etFinishContent.getText().toString());
            //附件列表
            params.put("fileList",chargeFileList);
            // The success tip is shown by onSuccessResponse, and a failure message is shown by
            // onErrorResponse.
            showProgress();
            superviseLogic.submitTask(params, R.id.supervise_submit_task);
        }else if (fromName.equals("分配")){
            //任务id
            params.put("id",listBean.id);
            //类型，1表示完成任务，2表示评价任务
            params.put("type","2");
            //评分
            params.put("taskScore",selectStarPos);
            //备注
            params.put("remark",etExplain.getText().toString());
            // taskScore comes from selectStarPos, so an evaluation sent without any star carries
            // 0.
            showProgress();
            superviseLogic.evaluateTask(params, R.id.supervise_evaluate_task);
        }
    }

    @Override
    public void onSuccessResponse(Message msg) {
        // The base handler runs first. The branches below then cast msg.obj to BaseResult for each
        // request id.
        super.onSuccessResponse(msg);
        int requestCode = msg.what;
        BaseResult result = (BaseResult) msg.obj;
        switch (requestCode){
            case R.id.supervise_get_task_detail:
                // Fills detailBean, which initStar relies on for its creator check.
                detailBean = (SuperviseDetailBean) result.getData();
                loadingLayout.setStatus(LoadingLayout.Success);
                // Sections are chosen by role and then by list status. With "负责", status 0 hides
                // the charge and confirm sections, and status 1 shows the charge section with the
                // confirm bar kept. Statuses 2 and 3 hide the confirm bar and the add-file button.
                // Status 3 also shows the distribute section.
                switch (fromName){
                    case "负责":
                        switch (listBean.status){
                            case 0:
                                linSure.setVisibility(View.GONE);
                                linCharge.setVisibility(View.GONE);
                                break;
                            case 1:
                                linCharge.setVisibility(View.VISIBLE);
                                break;
                            case 2:
                                linCharge.setVisibility(View.VISIBLE);
                                linDistribute.setVisibility(View.GONE);
                                linSure.setVisibility(View.GONE);
                                tvAddChargeFile.setVisibility(View.GONE);
                                etFinishContent.setInterceptEvent(false);
                                etExplain.setInterceptEvent(false);
                                break;
                            case 3:
                                linCharge.setVisibility(View.VISIBLE);
                                linDistribute.setVisibility(View.VISIBLE);
                                linSure.setVisibility(View.GONE);
                                tvAddChargeFile.setVisibility(View.GONE);
                                etFinishContent.setInterceptEvent(false);
                                etExplain.setInterceptEvent(false);
                                break;
                        }
                        break;
                    case "分配":
                        // With "分配", statuses 0 and 1 hide the charge section and the confirm bar.
                        // Status 3 shows everything read-only. Status 2 is described at the
                        // creator check below.
                        switch (listBean.status){
                            case 0:
                                linCharge.setVisibility(View.GONE);
                                linSure.setVisibility(View.GONE);
                                tvAddChargeFile.setVisibility(View.GONE);
                                etFinishContent.setInterceptEvent(false);
                                break;
                            case 1:
                                linCharge.setVisibility(View.GONE);
                                linSure.setVisibility(View.GONE);
                                tvAddChargeFile.setVisibility(View.GONE);
                                etFinishContent.setInterceptEvent(false);
                                break;
                            case 2:
                                linCharge.setVisibility(View.VISIBLE);
                                linDistribute.setVisibility(View.VISIBLE);
                                tvAddChargeFile.setVisibility(View.GONE);
                                etFinishContent.setInterceptEvent(false);
                                // The confirm bar and the explanation box stay available only when
                                // the current user created the task. ""+ turns currentLogonUser
                                // into a String, so createBy "12" matches a user value of 12.
                                if (!detailBean.createBy.equals(""+detailBean.currentLogonUser)){
                                    linSure.setVisibility(View.GONE);
                                    etExplain.setInterceptEvent(false);
                                }
                                break;
                            case 3:
                                linCharge.setVisibility(View.VISIBLE);
                                linDistribute.setVisibility(View.VISIBLE);
                                linSure.setVisibility(View.GONE);
                                tvAddChargeFile.setVisibility(View.GONE);
                                etFinishContent.setInterceptEvent(false);
                                etExplain.setInterceptEvent(false);
                                break;
                        }
                        break;
                    case "知会":
                        // "知会" uses the same layout as "负责" for statuses 2 and 3, and the same
                        // layout as "分配" for statuses 0 and 1.
                        switch (listBean.status){
                            case 0:
                                linCharge.setVisibility(View.GONE);
                                linSure.setVisibility(View.GONE);
                                tvAddChargeFile.setVisibility(View.GONE);
                                etFinishContent.setInterceptEvent(false);
                                break;
                            case 1:
                                linCharge.setVisibility(View.GONE);
                                linSure.setVisibility(View.GONE);
                                tvAddChargeFile.setVisibility(View.GONE);
                                etFinishContent.setInterceptEvent(false);
                                break;
                            case 2:
                                linCharge.setVisibility(View.VISIBLE);
                                linDistribute.setVisibility(View.GONE);
                                linSure.setVisibility(View.GONE);
                                tvAddChargeFile.setVisibility(View.GONE);
                                etFinishContent.setInterceptEvent(false);
                                etExplain.setInterceptEvent(false);
                                break;
                            case 3:
                                linCharge.setVisibility(View.VISIBLE);
                                linDistribute.setVisibility(View.VISIBLE);
                                linSure.setVisibility(View.GONE);
                                tvAddChargeFile.setVisibility(View.GONE);
                                etFinishContent.setInterceptEvent(false);
                                etExplain.setInterceptEvent(false);
                                break;
                        }
                        break;
                }
                opTitle.setEditText(detailBean.taskTitle);
                // importTask 0 is shown as the first label in blue, and any other value as the
                // second label in red.
                if (detailBean.importTask == 0){
                    tvImportantType.setText("一般任务");
                    tvImportantType.setTextColor(getResources().getColor(R.color.color_25A2FE));
                }else {
                    tvImportantType.setText("重要任务");
                    tvImportantType.setTextColor(getResources().getColor(R.color.color_red));
                }
                // Shows only the first ten characters of finishDate. A shorter string makes
                // substring throw.
                opDate.setEditText(detailBean.finishDate.substring(0,10));
                opDistribute.setEditText(detailBean.userName);
                opDepartment.setEditText(detailBean.deptName);
                // Joins the names with commas, so {"A","B","C"} becomes "A,B,C". The empty check
                // restarts on an empty name, so {"", "B"} gives "B" with no leading comma. A null
                // or empty array leaves the field untouched.
                if (detailBean.dutyUser != null && detailBean.dutyUser.length > 0){
                    String dutyStr = "";
                    for (int i = 0;i<detailBean.dutyUser.length;i++){
                        if (TextUtils.isEmpty(dutyStr)){
                            dutyStr = detailBean.dutyUser[i];
                        }else {
                            dutyStr += ("," + detailBean.dutyUser[i]);
                        }
                    }
                    opCharge.setEditText(dutyStr);
                }
                // Same join as the responsible-person names, applied to the notified users.
                if (detailBean.notifyUser != null && detailBean.notifyUser.length > 0){
                    String notifyStr = "";
                    for (int i = 0;i<detailBean.notifyUser.length;i++){
                        if (TextUtils.isEmpty(notifyStr)){
                            notifyStr = detailBean.notifyUser[i];
                        }else {
                            notifyStr += ("," + detailBean.notifyUser[i]);
                        }
                    }
                    opInformer.setEditText(notifyStr);
                }
                etTaskDesc.setText(detailBean.taskDescribe);
                // resultThings 0 shows "需要", and any other value shows "不需要".
                opResult.setEditText(detailBean.resultThings==0?"需要":"不需要");
                //获取任务文件列表
                if (detailBean.taskFileList != null && detailBean.taskFileList.size() > 0){
                    taskFileList.addAll(detailBean.taskFileList);
                    for (int i = 0;i<taskFileList.size();i++){
                        String value = taskFileList.get(i).url;
                        // The extension is the text after the last dot, and the match is case
                        // sensitive. "a/b.pdf" gives "pdf" → 2, while "a/b.JPG" matches nothing. A
                        // URL with no dot yields the whole string. An unmatched file keeps
                        // whatever showFileType it already had.
                        String typeStr = value.substring(value.lastIndexOf(".")+1);
                        switch (typeStr){
                            case "jpg":
                            case "jpeg":
                            case "png":
                                taskFileList.get(i).showFileType = 0;
                                break;
                            case "doc":
                            case "docx":
                                taskFileList.get(i).showFileType = 1;
                                break;
                            case "pdf":
                                taskFileList.get(i).showFileType = 2;
                                break;
                            default:
                                break;
                        }
                    }
                    taskFileAdapter.setNewData(taskFileList);
                }else {
                    // With no task files, the list view is hidden rather than left blank.
                    rcTaskFile.setVisibility(View.GONE);
                }

                //如果需要上传附件的话，设置允许删除
                if (listBean.status == 1){
                    // Status 1 gets a mode "0" adapter, which the comment above ties to deletion.
                    // It starts with the still-empty chargeFileList, which uploads then fill.
                    chargeFileAdapter = new SuperviseFileAdapter();
                    chargeFileAdapter.setFileStatus("0");
                    rcChargeFile.setLayoutManager(new LinearLayoutManager(mContext));
                    rcChargeFile.setAdapter(chargeFileAdapter);
                    chargeFileAdapter.setNewData(chargeFileList);
                }

                if (listBean.status == 2 || listBean.status == 3){
                    etFinishContent.setText(detailBean.concentDescribe);
                    // Statuses 2 and 3 get a read-only adapter. setNewData is called here before
                    // proofList is copied in, and again after the copy.
                    chargeFileAdapter = new SuperviseFileAdapter();
                    chargeFileAdapter.setFileStatus("1");
                    rcChargeFile.setLayoutManager(new LinearLayoutManager(mContext));
                    rcChargeFile.setAdapter(chargeFileAdapter);
                    chargeFileAdapter.setNewData(chargeFileList);
                    //获取完成情况以及附件列表
                    if (detailBean.proofList != null && detailBean.proofList.size() > 0){
                        chargeFileList.addAll(detailBean.proofList);
                        for (int i = 0;i<chargeFileList.size();i++){
                            String value = chargeFileList.get(i).url;
                            // Uses the same extension rule as the task files, so a proof file has
                            // the same previewer or document behaviour.
                            String typeStr = value.substring(value.lastIndexOf(".")+1);
                            switch (typeStr){
                                case "jpg":
                                case "jpeg":
                                case "png":
                                    chargeFileList.get(i).showFileType = 0;
                                    break;
                                case "doc":
                                case "docx":
                                    chargeFileList.get(i).showFileType = 1;
                                    break;
                                case "pdf":
                                    chargeFileList.get(i).showFileType = 2;
                                    break;
                                default:
                                    break;
                            }
                        }
                        chargeFileAdapter.setNewData(chargeFileList);
                    }else {
                        rcChargeFile.setVisibility(View.GONE);
                    }
                }
                //状态为0时没有负责人附件列表
                if (chargeFileAdapter != null) {
                chargeFileAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        SuperviseFileBean bean = (SuperviseFileBean) adapter.getItem(position);
                        switch (view.getId()){
                            case R.id.ll_task_file:
                                //展示附件
                                switch (bean.showFileType){
                                    case 0: //图片
                                        List<String> urlList = new ArrayList<>();
                                        urlList.add(bean.url);
                                        PicturePreviewActivity.actionStart(mContext, urlList, 0);
                                        break;
                                    case 1: //word文档
                                    case 2: //pdf
                                        StartActivityHelper.naviFileUrl(mContext, bean.url, bean.baseName);
                                        break;
                                }
                                break;
                            case R.id.iv_delete:
                                //删除
                                actionType = "0";
                                // The position is stored before the dialog opens because the
                                // confirm callback reads it later and has no other way to know
                                // which row was chosen.
                                deleteChargePos = position;
                                showDialogTip("确认要删除当前附件?",false,null,false);
                                break;
                        }
                    }
                });
                }

                // The score is shown only at status 3. For example, taskScore 3 fills stars one to
                // three, and 0 shows all five empty. Values above five would run past the
                // five-entry imgStarList.
                if (listBean.status == 3){
                    if (detailBean.taskScore != 0){
                        for (int i = 0;i<detailBean.taskScore;i++){
                            imgStarList.get(i).setImageResource(R.mipmap.icon_supervise_star1);
                        }
                    }else {
                        ivStar1.setImageResource(R.mipmap.icon_supervise_star2);
                        ivStar2.setImageResource(R.mipmap.icon_supervise_star2);
                        ivStar3.setImageResource(R.mipmap.icon_supervise_star2);
                        ivStar4.setImageResource(R.mipmap.icon_supervise_star2);
                        ivStar5.setImageResource(R.mipmap.icon_supervise_star2);
                    }

                    etExplain.setText(detailBean.remark);
                }
                break;
            case R.id.upload_head_img:
                // Only the first returned URL is used, paired with entry 0 of uploadUrl. A
                // multi-image upload from takeSuccess therefore adds one attachment.
                List<String> imgUrl = (List<String>) result.getData();
                if (imgUrl.size()>0){
                    SuperviseFileBean bean = new SuperviseFileBean();
                    //取斜杠的下标
                    int splicIndex = uploadUrl.get(0).lastIndexOf("/");
                    //取点符号的位置
                    int fileIndex = uploadUrl.get(0).lastIndexOf(".");
                    //文件name
                    bean.baseName = uploadUrl.get(0).substring(splicIndex+1);
                    //取斜杠的下标
                    int fileNameSplic = imgUrl.get(0).lastIndexOf("/");
                    //取点符号的位置
                    int fileNameIndex = imgUrl.get(0).lastIndexOf(".");
                    //文件name
                    bean.fileName = imgUrl.get(0).substring(fileNameSplic+1);
                    //文件类型
                    String type = imgUrl.get(0).substring(fileNameIndex+1);
                    // This switch has no default, so an unlisted extension leaves the new bean's
                    // showFileType at its initial value.
                    switch (type){
                        case "jpg":
                        case "jpeg":
                        case "png":
                            bean.showFileType = 0;
                            break;
                        case "doc":
                        case "docx":
                            bean.showFileType = 1;
                            break;
                        case "pdf":
                            bean.showFileType = 2;
                            break;
                    }
                    bean.url = imgUrl.get(0);
                    // Appends the new entry and rebinds. chargeFileAdapter must already exist,
                    // which holds only after a detail load at status 1 to 3.
                    chargeFileList.add(bean);
                    chargeFileAdapter.setNewData(chargeFileList);
                }

                break;
            case R.id.supervise_evaluate_task:
            case R.id.supervise_submit_task:
                // Submit and evaluate share the same success tip. Its cancel callback, registered
                // in init, finishes the activity.
                showDialogTip("提交成功",true,getResources().getDrawable(R.mipmap.icon_cache_success),false);
                break;
            default:
                break;
        }

    }


    @Override
    public void onErrorResponse(Message msg) {
        // Upload failures fall through this switch and are left to the base handler.
        super.onErrorResponse(msg);
        BaseResult result = (BaseResult) msg.obj;
        int requestCode = msg.what;
        switch (requestCode){
            case R.id.supervise_submit_task:
            case R.id.supervise_evaluate_task:
                AppUtil.toast(mContext,result.getMsg());
                break;
            case R.id.supervise_get_task_detail:
                AppUtil.toast(mContext,result.getMsg());
                // Switching to Error lets the reload listener from init retry the detail request.
                loadingLayout.setStatus(LoadingLayout.Error);
                break;
        }
    }

    /**
     * 点击逻辑：
     * 1.当前用户不是创建人时不能评分
     * 2.状态为2且来源为负责或知会时不能评分
     * 再次点击同一颗星则取消评分
     * */
    public void initStar(int pos){
        // Only the task creator may score. Both values are compared as strings, as in the "分配"
        // status 2 branch.
        if (!detailBean.createBy.equals(""+detailBean.currentLogonUser)){
            return;
        }
        // At status 2, the "负责" and "知会" roles cannot score, even though the creator check above
        // already passed.
        if (listBean.status == 2 && (fromName.equals("负责") || fromName.equals("知会"))){
            return;
        }
        // Clears all five stars before refilling, so moving from 4 to 2 empties stars three and
        // four.
        ivStar1.setImageResource(R.mipmap.icon_supervise_star2);
        ivStar2.setImageResource(R.mipmap.icon_supervise_star2);
        ivStar3.setImageResource(R.mipmap.icon_supervise_star2);
        ivStar4.setImageResource(R.mipmap.icon_supervise_star2);
        ivStar5.setImageResource(R.mipmap.icon_supervise_star2);
        // Tapping the current score clears it; for example, 3 then 3 gives 0 with no filled stars.
        // Any other tap, such as 3 then 5, sets the new score and fills stars one to five.
        if (selectStarPos == pos){
            selectStarPos = 0;
        }else {
            selectStarPos = pos;
            for (int i = 0;i<pos;i++){
                imgStarList.get(i).setImageResource(R.mipmap.icon_supervise_star1);
            }
        }
    }

    @Override
    public void takeCancel() {

    }

    @Override
    public void takeFail(TResult result, String msg) {

    }

    @Override
    public void takeSuccess(TResult result) {
        // Replaces uploadUrl with the compressed paths of every returned image and sends them
        // together under the upload_head_img id. Only the first of each is read when the reply
        // arrives.
        List<TImage> imgList = result.getImages();
        uploadUrl.clear();
        for (int i = 0;i<imgList.size();i++){
           uploadUrl.add(imgList.get(i).getCompressPath());
        }
        showProgress();
        superviseLogic.rcgkUploadFile(uploadUrl,R.id.upload_head_img);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 0X000001 must match the code passed to startActivityForResult. The picked files come
        // from the PickerManager singleton.
        if (resultCode == RESULT_OK && requestCode == 0X000001) {
            // Runs only for RESULT_OK on the picker code. The list is cleared first, so the
            // previous selection never mixes with the new one.
            chargeEntityList.clear();
            //拿到选择的文件
            chargeEntityList.addAll(PickerManager.getInstance().files);
            uploadUrl.clear();
            //上传第一个文件
            uploadUrl.add(chargeEntityList.get(0).getPath());
            showProgress("上传附件");
            superviseLogic.rcgkUploadFile(uploadUrl,R.id.upload_head_img);
        }

    }

    @Override
    protected void initToolbar() {
        // titleBuilder is assigned only here. setTitleName dereferences it, so init must run after
        // this method.
        titleBuilder = new BaseActivity.TitleBuilder(mContext);
    }

    public void setTitleName(String title){
        // Builds a toolbar with a back button, the given title and the right-hand action shown.
        titleBuilder
                .setShowToolbar(true)
                .setShowBackEnable()
                .setTitle(title)
                .setShowRightAction(true).build();

    }

}
