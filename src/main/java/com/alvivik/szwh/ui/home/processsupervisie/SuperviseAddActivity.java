/*
 * Builds and submits a new supervision task from a form: title, finish date, importance and
 * result-upload switches, a department, grids of responsible and notified users, a description and
 * attachments. One confirmation dialog serves three deletes and the submit, and actionType decides
 * what its sure button does. Users come back from SuperviseSelectActivity as an EventBus MsgBean.
 * Attachments come from the camera or gallery (takeSuccess) or FilePickerActivity
 * (onActivityResult), are uploaded first, and the server URL becomes a SuperviseFileBean in
 * onSuccessResponse. Every network reply reaches onSuccessResponse or onErrorResponse with
 * msg.what set to the R.id passed with the request.
 */
package com.alvivik.szwh.ui.home.processsupervisie;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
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
import com.alvivik.baselib.store.BaseInfoSP;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BasetendsTakePhotoActivity;
import com.alvivik.szwh.constant.Constants;
import com.alvivik.szwh.ui.home.dailycontrol.bean.BaseDailyPageBean;
import com.alvivik.szwh.ui.home.home.bean.MsgBean;
import com.alvivik.szwh.ui.home.message.doc.StartActivityHelper;
import com.alvivik.szwh.ui.home.processsupervisie.adapter.SuperviseFileAdapter;
import com.alvivik.szwh.ui.home.processsupervisie.adapter.SuperviseInformAdapter;
import com.alvivik.szwh.ui.home.processsupervisie.bean.SuperviseDeptBean;
import com.alvivik.szwh.ui.home.processsupervisie.bean.SuperviseFileBean;
import com.alvivik.szwh.ui.home.processsupervisie.bean.SuperviseUserBean;
import com.alvivik.szwh.ui.home.processsupervisie.dialoghelper.FileSelectDialog;
import com.alvivik.szwh.ui.home.processsupervisie.filepicker.FilePickerActivity;
import com.alvivik.szwh.ui.home.processsupervisie.filepicker.PickerManager;
import com.alvivik.szwh.ui.home.processsupervisie.filepicker.model.FileEntity;
import com.alvivik.szwh.ui.login.bean.UserBean;
import com.alvivik.szwh.ui.view.NoInterceptEventEditText;
import com.alvivik.szwh.ui.view.OptionLayout;
import com.alvivik.szwh.ui.view.dialog.BottomSelectDialogHelper;
import com.alvivik.szwh.ui.view.widget.SwitchView;
import com.alvivik.szwh.util.TimeUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SuperviseAddActivity  extends BasetendsTakePhotoActivity {

    /**
     * Created in init through registLogic; every request here goes through it, and its replies
     * come back to onSuccessResponse and onErrorResponse keyed by the R.id given to each call.
     */
    private SuperviseLogic superviseLogic;

    @BindView(R.id.option_title)
    NoInterceptEventEditText opTitle;

    //完成日期
    @BindView(R.id.option_finish_date)
    OptionLayout opDate;

    //是否重要
    @BindView(R.id.switch_important)
    SwitchView switchImportant;

    //分派人
    @BindView(R.id.option_distribute)
    OptionLayout opDistribute;

    //责任单位/部门
    @BindView(R.id.option_department)
    OptionLayout opDepartment;

    //添加责任人列表
    @BindView(R.id.rc_add_charge)
    RecyclerView rcAddCharge;

    //添加知会人列表
    @BindView(R.id.rc_add_informer)
    RecyclerView rcAddInformer;

    //是否上传执行结果
    @BindView(R.id.switch_result)
    SwitchView switchResult;

    //任务描述
    @BindView(R.id.et_task_desc)
    NoInterceptEventEditText etTaskDesc;

    //添加任务附件列表
    @BindView(R.id.rc_add_task_file)
    RecyclerView rcAddTaskFile;

    private CapturePhotoHelper capturePhotoHelper ;
    private BottomSelectDialogHelper bottomSelectDialogHelper;

    /**
     * The responsible and notified grids use the same adapter type; each one shows the list object
     * handed to it by setNewData.
     */
    private  SuperviseInformAdapter chargeAdapter;
    private  SuperviseInformAdapter informAdapter;
    private  SuperviseFileAdapter fileAdapter;


    /**
     * Guards against a second submit while one is in flight: addNewTask clears it, and it is set
     * back to true on a submit success or on any error whose arg1 is the submit request id.
     */
    private boolean isAdd = true;

    /**
     * Selects what the shared dialog's sure button does: "0" removes a responsible user, "1" a
     * notified user, "2" an attachment, and any other value ("3" is set before submit) calls
     * addNewTask.
     */
    private String actionType = "0";


    //任务是否重要标识
    private int  importantFlag = 0;


    //是否上传执行结果标识
    private  int resultFlag  =  1;

    /**
     * Filled from the department response and given to the picker, so the picker's first index
     * points straight into this list.
     */
    private List<SuperviseDeptBean>   deptList = new ArrayList<SuperviseDeptBean>();

    /**
     * The same list object is given to chargeAdapter, so changing it in place and calling
     * notifyDataSetChanged is enough to refresh the grid.
     */
    private   List<SuperviseUserBean> chargeList = new ArrayList<SuperviseUserBean>();

    private   List<SuperviseUserBean> informList = new ArrayList<SuperviseUserBean>();


    /**
     * Copy of the file picker's result; only its first entry is uploaded.
     */
    private  List<FileEntity>  taskEntityList =   new ArrayList<FileEntity>();


    /**
     * Attachments already uploaded, in display order; sent unchanged as "fileList" on submit.
     */
    private  List<SuperviseFileBean>  taskFileList =   new ArrayList<SuperviseFileBean>();

    /**
     * Local paths of the upload in progress; onSuccessResponse takes the display name from its
     * first entry, so it must not change before the upload reply arrives.
     */
    private List<String>    uploadUrl = new ArrayList<String>();

    /**
     * Positions are stored when a delete icon is tapped and used only after the user confirms in
     * the dialog.
     */
    private int deleteChargePos;

    private int deleteInformPos;

    private int deleteTaskFilePos;

    /**
     * Null until a department is picked; set together with opDepartment's text, which the
     * add-responsible and submit checks look at instead of this field.
     */
    private SuperviseDeptBean deptBean;


    @Override
    public int getLayoutID() {
        return R.layout.activity_supervise_add;
    }

    @Override
    public void init() {
        // registLogic ties the logic to this screen so its replies are delivered to the response
        // callbacks below.
        superviseLogic = registLogic(new SuperviseLogic(this,mContext));

        // The signed-in user from stored preferences fills the assigner field; if the stored value
        // is not a UserBean, the field stays as the layout left it.
        Object obj=BaseInfoSP.getInstance().getValueByKey(mContext,Constants.SP_KEY_LOGIN_USER_INFO);
        if(obj instanceof UserBean){
            UserBean bean = (UserBean)obj;
            opDistribute.setEditText(bean.getFullname());
            opDistribute.setSelectMode(1);
        }
        capturePhotoHelper = new CapturePhotoHelper();
        bottomSelectDialogHelper = new BottomSelectDialogHelper(mContext);
        initAdapter();
        initOption();
    }


    /**
     * Sets up the three lists and the shared dialog listeners; it must run before any list is
     * changed, since the adapters are bound to the field lists here.
     */
    public  void  initAdapter(){
        chargeAdapter = new SuperviseInformAdapter();
        rcAddCharge.setLayoutManager(new GridLayoutManager(this, 3));
        rcAddCharge.setAdapter(chargeAdapter);
        // Binding the field list itself, not a copy, is why the dialog handler can remove by
        // position and only notify.
        chargeAdapter.setNewData(chargeList);
        chargeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int cid = view.getId();
                // Deletion is deferred: the position is stored and the dialog asks first, so a tap
                // on the grid alone never changes the list.
                if(cid == R.id.iv_delete){
                    actionType = "0";
                    deleteChargePos = position;
                    showDialogTip("确定要删除当前负责人?", false, null, false);
                }
            }
        });


        informAdapter = new SuperviseInformAdapter();
        rcAddInformer.setLayoutManager(new GridLayoutManager(this, 3));
        rcAddInformer.setAdapter(informAdapter);
        informAdapter.setNewData(informList);
        informAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int cid = view.getId();
                if(cid == R.id.iv_delete){
                    actionType = "1";
                    deleteInformPos = position;
                    showDialogTip("确定要删除当前知会人?", false, null, false);
                }
            }
        });

        fileAdapter = new SuperviseFileAdapter();
        fileAdapter.setFileStatus("0");
        rcAddTaskFile.setLayoutManager(new LinearLayoutManager(mContext));
        rcAddTaskFile.setAdapter(fileAdapter);
        fileAdapter.setNewData(taskFileList);
        fileAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is read before the view id is checked because both branches below may
                // need it.
                SuperviseFileBean  item = (SuperviseFileBean)adapter.getItem(position);
                int cid = view.getId();
                if(cid == R.id.iv_delete){

                    actionType = "2";
                    deleteTaskFilePos = position;
                    showDialogTip("确认要删除当前附件?", false, null, false);
                }else if(cid == R.id.ll_task_file){

                    // showFileType 0 opens an image preview with a single URL at index 0; 1
                    // (doc/docx) and 2 (pdf) are opened through StartActivityHelper by URL and
                    // display name; any other value does nothing.
                    switch (item.showFileType){
                        case 0:

                            List<String> list = new ArrayList<>();
                            list.add(item.url);
                            PicturePreviewActivity.actionStart(mContext,list,0);

                            break;
                        case 1:
                        case 2:
                            //打开文件
                            StartActivityHelper.naviFileUrl(mContext, item.url, item.baseName);
                            break;
                    }
                }
            }
        });


        // Cancel in the shared dialog finishes the whole activity, for the delete prompts as well
        // as for the submit prompt.
        setCancelOnClickListener(new OnCancelListener() {
            @Override
            public void onCancelClick(View v) {
                finish();
            }
        });

        setOnSureClickListner(new OnSureClickListner() {
            @Override
            public void onSureClick(View v) {

                // Removal uses the position stored when the icon was tapped; nothing else changes
                // these lists while the dialog is open.
                if(actionType.equals("0")){
                    chargeList.remove(deleteChargePos);
                    chargeAdapter.notifyDataSetChanged();

                }else if(actionType.equals("1")){

                    informList.remove(deleteInformPos);
                    informAdapter.notifyDataSetChanged();

                }else if(actionType.equals("2")){

                    taskFileList.remove(deleteTaskFilePos);
                    fileAdapter.notifyDataSetChanged();

                }else{
                    addNewTask();
                }
            }
        });
    }

    public  void  initOption(){
        opTitle.setInterceptEvent(true);
        etTaskDesc.setInterceptEvent(true);

        switchImportant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opened means important, so importantFlag becomes 1, and closed gives 0.
                if(switchImportant.isOpened()){
                    importantFlag = 1;
                }else{
                    importantFlag = 0;
                }
            }
        });



        // Finish dates can be picked from today onward, with no upper limit given.
        opDate.setDateRange(Calendar.getInstance(),null);
        opDate.setOnTimePickViewListener(new OptionLayout.OnTimePickViewListener() {
            @Override
            public void onTimePickSelect(Date date, View v) {
                opDate.setEditText(TimeUtils.getTime(date));
            }
        });

        // The department list is fetched each time the field is tapped; the picker itself only
        // opens after the reply arrives, in onSuccessResponse.
        opDepartment.setOnPickClickListener(new OptionLayout.OnPickClickListener() {
            @Override
            public void onClick(View v) {
                showProgress();
                superviseLogic.getDeptList(R.id.supervise_get_dept_list);
            }
        });

        opDepartment.setOnItemSelectListener(new OptionLayout.OnItemSelectListener() {
            @Override
            public void onItemSelect(int options1, int option2, int options3, View v) {

                // An empty list means nothing can be selected, which also avoids indexing into it.
                if(deptList.size()>0){

                    deptBean = deptList.get(options1);
                    opDepartment.setEditText(deptList.get(options1).deptName);

                    // Changing the department clears the responsible users, because they were
                    // chosen inside the old department's dept_id.
                    chargeList.clear();
                    chargeAdapter.notifyDataSetChanged();
                }
            }
        });


        switchResult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This flag is the inverse of the switch: opened gives 0 and closed gives 1,
                // matching the field's start value of 1 with the switch closed.
                if(switchResult.isOpened()){
                    resultFlag = 0;
                }else{
                    resultFlag = 1;
                }
            }
        });
    }



    /**
     * Handles the form buttons: submit validation, opening the user selection screen and adding
     * attachments.
     */
    @OnClick({R.id.iv_add_charge,R.id.iv_add_former,R.id.tv_add_task_file,R.id.tv_cancel,R.id.tv_sure })
    public  void  onClick(View view){

        switch (view.getId()){
            case R.id.tv_cancel:

                finish();
                break;
            case R.id.tv_sure:

                // Checks run in order, and the first failure shows a toast and stops. The title is
                // trimmed, but the description is compared untrimmed, so a description of only
                // spaces passes.
                if(opTitle.getText().toString().trim().equals("")){
                    AppUtil.toast(mContext,"请输入任务标题");
                    return;
                }
                if(opDate.getEditText().equals("")){
                    AppUtil.toast(mContext, opDate.getEditHintText());
                    return;
                }
                if(opDepartment.getEditText().equals("")){
                    AppUtil.toast(mContext, opDepartment.getEditHintText());
                    return;
                }
                if(chargeList.size()==0){
                    AppUtil.toast(mContext,"责任人不能为空");
                    return;
                }
                if(informList.size()==0){
                    AppUtil.toast(mContext,"知会人不能为空");
                    return;
                }
                if(etTaskDesc.getText().toString().equals("")){
                    AppUtil.toast(mContext,"任务描述不能为空");
                    return;
                }
                // Submitting waits for the dialog: actionType "3" sends the sure click to
                // addNewTask.
                actionType = "3";
                showDialogTip("已修改完毕，确认提交?", false, null, false);
                break;
            case R.id.iv_add_charge:

                // A department is required first, because deptBean.deptId below would be null
                // without one.
                if(opDepartment.getEditText().equals("")){
                    AppUtil.toast(mContext,"请选择单位/部门");
                    return;
                }

                Bundle bundle1 = new Bundle();
                bundle1.putInt("dept_id",deptBean.deptId);
                bundle1.putString("select_type","charge");
                // The current selection is passed as the ArrayList field, which is Serializable,
                // so the selection screen receives the users already chosen.
                bundle1.putSerializable("data", (Serializable) chargeList);
                AppUtil.startActivity(mContext, SuperviseSelectActivity.class, bundle1);
                break;
            case R.id.iv_add_former:

                Bundle bundle2 = new Bundle();
                // Notified users are sent with dept_id 0, unlike responsible users, which are
                // limited to the chosen department's id.
                bundle2.putInt("dept_id",0);
                bundle2.putString("select_type","inform");
                bundle2.putSerializable("data", (Serializable) informList);
                AppUtil.startActivity(mContext, SuperviseSelectActivity.class, bundle2);
                break;
            case R.id.tv_add_task_file:
                requestPermission(new BasePermissionActivity.GrantPermissionListener() {
                    @Override
                    public void grantPermission() {

                        // The limit is checked before choosing a source: with five attachments
                        // listed, no dialog opens.
                        if(taskFileList.size()<5){
                            new FileSelectDialog(mContext).setOnClickListener(new FileSelectDialog.OnClickListener() {
                                @Override
                                public void onSureClick(int type) {
                                    // Type 1 chooses images through the camera or gallery; any
                                    // other type opens FilePickerActivity with request code 1,
                                    // which onActivityResult matches.
                                    if(type==1){
                                        bottomSelectDialogHelper.showAddPictureDialog(new BottomSelectDialogHelper.OnDialogItemClickListener() {
                                            @Override
                                            public void onTakePhoto() {
                                                // Taking a photo and choosing from the gallery
                                                // differ only in the third argument; the result
                                                // arrives in takeSuccess.
                                                capturePhotoHelper.onClick(getTakePhoto(),true,1,1,false);
                                            }

                                            @Override
                                            public void recordVideo() {

                                            }

                                            @Override
                                            public void onSelectPicture() {
                                                capturePhotoHelper.onClick(getTakePhoto(),true, 0,1,false);
                                            }
                                        });
                                    }else{
                                        Intent intent = new Intent(mContext, FilePickerActivity.class);
                                        startActivityForResult(intent, 1);
                                    }
                                }
                            }).show();
                        }else{

                            AppUtil.toast(mContext,"最多只能上传5个附件");
                        }
                    }

                    @Override
                    public void denyPermission() {
                        AppUtil.toast(mContext,"关闭权限则无法读取文件");
                    }

                    @Override
                    public String[] initPermissionList() {
                        return new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE};
                    }
                });

                break;

            default:
                 break;
        }
    }


    /**
     * Builds the request map and submits it, at most once until the reply arrives, because isAdd
     * is cleared first.
     */
    public  void  addNewTask(){
        if(!isAdd)return;
        isAdd = false;

        String  chargeUserIds = "";
        // Joins user ids with commas and no trailing separator: ids 3, 7 and 12 give "3,7,12"; the
        // empty check makes the first id start the string.
        for(int i = 0; i<chargeList.size(); i++) {
            if (TextUtils.isEmpty(chargeUserIds)) {
                chargeUserIds = ""+ chargeList.get(i).userId;
            } else {
                chargeUserIds += ("," + chargeList.get(i).userId);
            }
        }


        String  informUserIds = "";
        for(int i = 0; i<informList.size(); i++) {
            if (TextUtils.isEmpty(informUserIds)) {
                informUserIds = ""+ informList.get(i).userId;
            } else {
                informUserIds += ("," + informList.get(i).userId);
            }
        }

        // Flags go in as ints: importTask 1 means important, and resultThings holds the inverted
        // switch value described in initOption.
        Map<String,Object> map = new HashMap<>();
        map.put("taskTitle",opTitle.getText().toString().trim());
        map.put("importTask",importantFlag);
        map.put("finishDate",opDate.getEditText());
        map.put("createBy",""+superviseLogic.getUser().getUserId());
        map.put("deptId",deptBean.deptId);
        map.put("taskResponsibilityUser",chargeUserIds);
        map.put("taskDescribe",etTaskDesc.getText().toString());
        map.put("notifyUser",informUserIds);
        map.put("resultThings",resultFlag);
        map.put("fileList",taskFileList);
        showProgress();
        // The reply comes back with what equal to R.id.supervise_add_new_task.
        superviseLogic.addNewTask(map,R.id.supervise_add_new_task);
    }



    @Override
    protected void afterReLoginAction(List<Integer> checkLoginOfID) {

    }


    @Override
    protected void initToolbar() {
        new TitleBuilder(mContext).setTitle("新建任务")
                .setShowToolbar(true)
                .setShowBackEnable(true)
                .build();
    }



    /**
     * Delivered on the main thread. A selection replaces the whole list in place; any child type
     * other than "charge" is treated as notified users.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventUpdate(MsgBean obj){
        //接收选择的人员
        if(obj!=null){
            if(obj.getMsgId() == R.id.supervise_add_user)
            {
                List<SuperviseUserBean>  userList  =  obj.getDataList();
                if(obj.getChild_type().equals("charge")){

                    chargeList.clear();
                    chargeList.addAll(userList);
                    chargeAdapter.setNewData(chargeList);
                }else{
                    informList.clear();
                    informList.addAll(userList);
                    informAdapter.setNewData(informList);
                }
            }
        }
    }


    @Override
    public void onSuccessResponse(Message msg) {
        super.onSuccessResponse(msg);

        // msg.what is the request id passed to the logic call, so each case handles one request
        // kind.
        switch (msg.what){
            case R.id.upload_head_img:

                // Upload data is a list of server URLs; only the first URL and the first local
                // path become a single attachment, even when several images were uploaded.
                BaseResult result = (BaseResult) msg.obj;
                List<String>  urlList = (List<String>)result.getData();
                if(urlList.size()>0){

                    SuperviseFileBean bean = new SuperviseFileBean();
                    // The display name is the local file name after the last slash:
                    // "/sdcard/Download/report.pdf" gives "report.pdf".
                    int  index1 = uploadUrl.get(0).lastIndexOf("/");
                    int  index2 = uploadUrl.get(0).lastIndexOf(".");
                    bean.baseName = uploadUrl.get(0).substring(index1+1);


                    String   url = urlList.get(0);
                    int  i = url.lastIndexOf("/");
                    int  j = url.lastIndexOf(".");
                    bean.fileName =   url.substring(i+1);

                    // Extension matching is case-sensitive: "x.docx" gives "docx", type 4, and
                    // showFileType 1; "x.PDF" matches nothing, so type stays -1 and showFileType
                    // keeps its default.
                    String str = url.substring(j+1);
                    int type = -1;
                    switch (str) {
                        case "jpg":
                            type = 0;
                            break;
                        case "jpeg":
                            type = 1;
                            break;
                        case "png":
                            type = 2;
                            break;
                        case "doc":
                            type = 3;
                            break;
                        case "docx":
                            type = 4;
                            break;
                        case "pdf":
                            type = 5;
                            break;
                    }

                    // Collapses the extension into the three kinds the list click handles: 0
                    // image, 1 Word document, 2 PDF.
                    switch (type) {
                        case 0:
                        case 1:
                        case 2:
                            bean.showFileType = 0;
                            break;
                        case 3:
                        case 4:
                            bean.showFileType = 1;
                            break;
                        case 5:
                            bean.showFileType = 2;
                            break;
                    }

                    bean.url =  url;

                    taskFileList.add(bean);
                    fileAdapter.setNewData(taskFileList);
                }
                break;
            case R.id.supervise_add_new_task:
                //提交新增任务
                isAdd = true;
                showDialogTip("提交成功", true, getResources().getDrawable(R.mipmap.icon_cache_success),false);
                break;
            case R.id.supervise_get_dept_list:
                //获取部门列表
                BaseDailyPageBean  deptPage = (BaseDailyPageBean )msg.obj;
                deptList.clear();
                deptList.addAll(deptPage.getRows());

                // The picker only opens when the server returned departments; an empty reply
                // leaves the list cleared and nothing shown.
                if(deptList.size()>0){
                    opDepartment.notifyDataSetChanged(deptList);
                    opDepartment.showPickVerView();
                }
                break;
            default:

                break;
        }
    }

    @Override
    public void onErrorResponse(Message msg) {
        super.onErrorResponse(msg);

        // Read before the switch; both cases below read its message.
        BaseResult result = (BaseResult) msg.obj;
        // A failed submit, also one without network (what CODE_NET_ERROR, the request id in arg1), lets
        // the next confirm submit again.
        if (msg.arg1 == R.id.supervise_add_new_task) {
            isAdd = true;
        }
        switch (msg.what) {
            case R.id.upload_head_img:

                AppUtil.toast(mContext,result.getMsg());
                break;
            case R.id.supervise_add_new_task:

                AppUtil.toast(mContext,result.getMsg());
                break;

            default:
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the file picker. Its selection is read from the PickerManager
        // singleton, not from the Intent, and get(0) requires at least one file.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                taskEntityList.clear();
                taskEntityList.addAll(PickerManager.getInstance().files);

                uploadUrl.clear();
                uploadUrl.add(taskEntityList.get(0).getPath());
                showProgress("上传附件");
                superviseLogic.rcgkUploadFile(uploadUrl,R.id.upload_head_img);
            }
        }
    }

    /**
     * Every picked or captured image is uploaded using its compressed path, but onSuccessResponse
     * keeps only the first result.
     */
    @Override
    public void takeSuccess(TResult result) {
        List<TImage> resultImages = result.getImages();

        uploadUrl.clear();
        for (int i = 0; i < resultImages.size(); i++) {
            uploadUrl.add(resultImages.get(i).getCompressPath());
        }
        showProgress();
        superviseLogic.rcgkUploadFile(uploadUrl,R.id.upload_head_img);
    }


    @Override
    public void takeFail(TResult result, String msg) {

    }

    @Override
    public void takeCancel() {

    }
}
