/*
 * Shows one road-construction warning and drives its handling: entering the handler, a handling
 * suggestion and photos, then passing or returning it at review. init reads a bundle holding
 * either a WarnInfoBean with its MenuBean or a ScheduleBean, and uses the processing state
 * (dealprogress, plus step on the schedule path) to choose which layers of the header view are
 * visible. Requests go through WarningLogic with a resource id, and onSuccessResponse branches on
 * that same id in msg.what to fill the progress list, record uploaded pictures or confirm a
 * submission. Uploaded pictures are kept in three lists by matching position, and a submission
 * whose result data is true shows a dialog and finishes the activity three seconds later.
 */
package com.alvivik.road.construction.lib.ui.warning;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.picture.CapturePhotoHelper;
import com.alvivik.baselib.picture.PicturePreviewActivity;
import com.alvivik.baselib.store.BaseInfoSP;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BaseRoadConstructionActivity;
import com.alvivik.road.construction.lib.ui.transport.MenuBean;
import com.alvivik.road.construction.lib.ui.util.BottomDialogFragment;
import com.alvivik.road.construction.lib.ui.util.DialogUtil;
import com.alvivik.road.construction.lib.ui.util.UserUtil;
import com.alvivik.road.construction.lib.ui.view.NoInterceptEventEditText;
import com.alvivik.road.construction.lib.ui.view.form.FormActionAddLayout;
import com.alvivik.road.construction.lib.ui.view.form.FormShowImgLayout;
import com.alvivik.road.construction.lib.ui.view.media.adapter.AddImgAdapter;
import com.alvivik.road.construction.lib.ui.view.media.bean.ImageBean;
import com.alvivik.road.construction.lib.ui.warning.adapter.DealProgressAdapter;
import com.alvivik.road.construction.lib.ui.warning.bean.AdditionBean;
import com.alvivik.road.construction.lib.ui.warning.bean.DealWithBean;
import com.alvivik.road.construction.lib.ui.warning.bean.PicBean;
import com.alvivik.road.construction.lib.ui.warning.bean.ProcessPicListBean;
import com.alvivik.road.construction.lib.ui.warning.bean.ScheduleBean;
import com.alvivik.road.construction.lib.ui.warning.bean.SuggestBean;
import com.alvivik.road.construction.lib.ui.warning.bean.WarnDealBean;
import com.alvivik.road.construction.lib.ui.warning.bean.WarningInfoBean;
import com.alvivik.road.construction.lib.ui.warning.logic.WarningLogic;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WarnStateActivity extends BaseRoadConstructionActivity implements View.OnClickListener {

    Button buttonSubmit; //提交审核
    private NoInterceptEventEditText editUsername;
    private TextView textExpertise;
    private TextView textSuggest;
    private FormActionAddLayout addImagLayout;
    private WarningLogic warningLogic;
    private TextView textDate;
    private TextView textBid;
    private TextView textyjInfo;
    SuperRecyclerView superRecyclerView;
    private ImageView imageState;
    /**
     * Free-text suggestion; set from onActivityResult only when the chosen suggestion is marked as
     * other, and sent by saveAlert. It and zhuanjiayijianid are never both non-empty after a
     * result arrives.
     */
    private String note = "";
    /**
     * Id of a chosen preset suggestion; cleared when free text is chosen instead, and passed back
     * to DealWithSuggestActivity so it can show the current choice.
     */
    private String zhuanjiayijianid = "";
    /**
     * Passed to startActivityForResult; onActivityResult does not compare it and reacts to any
     * result carrying SUGGESTBEAN.
     */
    private int suggestRequestCode = 1;
    private LinearLayout dealPersonLayout; //处理人、处理意见、结果层
    private LinearLayout dealSuggest;
    private DialogUtil dialog;
    private MenuBean menuBean;
    private BaseActivity.TitleBuilder titleBuilder;
    private String checkedText;
    /**
     * Images shown in addImagLayout, in the order added; an entry is appended before its upload is
     * answered, so it is present even while the upload is pending.
     */
    private List<ImageBean> uploadImgList = new ArrayList<ImageBean>();
    /**
     * Filled by initLiqTypeData so that a liqingType string such as "1" can be used directly as an
     * index into it.
     */
    private List<DealWithBean> transPortList = new ArrayList<>();
    private WarningInfoBean bean; //从预警信息传过来的bean
    private ScheduleBean scheduleBean; //从日程传过来的bean

    private CapturePhotoHelper capturePhotoHelper;
    /**
     * Compared with "0" in init and onClick; set only on the WarnInfoBean path, so it stays null
     * on the schedule path.
     */
    private String hasProcess; //质量安全曾经有没有上传处理图片
    /**
     * Processing state used as an index into resIds, so it must lie between 0 and 3; init branches
     * on the values 0, 2 and 3.
     */
    private int dealprogress = 0;
    /**
     * Icon index for the schedule path only; stays 0 for any step and dealprogress pair that init
     * does not match.
     */
    private int currentState = 0; //当前的流程状态
    private int step;
    LinearLayout submitLayout;
    LinearLayout resubmitLayout;
    Button buttonResubmit;
    Button buttonPass;
    private TextView textShPersonname; //质检-审核人
    private LinearLayout checkLayout;
    private NoInterceptEventEditText editCheckSuggest;
    private View headView;
    private FormShowImgLayout formShowImg;  //质检-处理过程图片展示
    private LinearLayout layoutProgress;  //只是展示处理进度的时候
    private DealProgressAdapter adapter;
    /**
     * Backing list of the progress adapter; it is cleared and refilled in place so the adapter
     * keeps seeing the same list object.
     */
    private List<WarnDealBean> warnDealBeans = new ArrayList<>();
    private boolean isShowProgress = false;
    /**
     * Server results of picture uploads, one PicBean per uploaded image, appended in reply order;
     * onPause caches it and deletes remove from it by position.
     */
    private List<PicBean> picBeans = new ArrayList<>();
    /**
     * Built from picBeans as uploads return and sent with additional as the picture list of the
     * handling step.
     */
    private List<ProcessPicListBean> processPicList = new ArrayList<>();
    /**
     * State icons indexed by dealprogress or currentState; for example dealprogress 2 shows
     * resIds[2].
     */
    private int[] resIds = {R.mipmap.icon_wchuli, R.mipmap.icon_ycl, R.mipmap.icon_dsh, R.mipmap.icon_cxcl};
    @Override
    public int getLayoutID() {
        return R.layout.road_layout_warn_state;

    }

    @Override
    public void init() {
        // The logic object reports replies back to this activity, which matches them by the id
        // passed with each request.
        warningLogic = registLogic(new WarningLogic(mContext, this));
        // The header is inflated with no parent and later added to the recycler adapter, so every
        // view found below scrolls together with the progress list.
        headView = LayoutInflater.from(mContext).inflate(R.layout.road_layout_cl,null);
        imageState = headView.findViewById(R.id.img_flag_deal);
        textBid = headView.findViewById(R.id.text_warn_detail_bid);
        textDate = headView.findViewById(R.id.text_warn_detail_date);
        textyjInfo = headView.findViewById(R.id.text_warn_detail_yjinfo);
        editUsername = headView.findViewById(R.id.edit_user_name);
        textExpertise = headView.findViewById(R.id.text_expertise_content);
        addImagLayout = headView.findViewById(R.id.add_deal_img);
        textSuggest = headView.findViewById(R.id.text_suggest_tip);
        dealPersonLayout = headView.findViewById(R.id.lin_resonsibile);
        dealSuggest = headView.findViewById(R.id.lin_cl_suggest);
        checkLayout = headView.findViewById(R.id.lin_check_person);
        editCheckSuggest = headView.findViewById(R.id.edit_check_suggest);
        // The check suggestion box intercepts events, unlike editUsername which is set to false
        // near the end of init.
        editCheckSuggest.setInterceptEvent(true);
        formShowImg = headView.findViewById(R.id.form_record_pic);
        textShPersonname = headView.findViewById(R.id.text_check_name);
        layoutProgress =headView.findViewById(R.id.lin_deal_progress);
        buttonSubmit.setOnClickListener(this);
        // The views found above must exist before this block, since each branch changes their
        // visibility.
        if (getIntent() != null) {
            Bundle bundle = getIntent().getBundleExtra("bundle");
            // A ScheduleBean has no MenuBean of its own, so the menu is looked up by module id;
            // hasProcess is not set on this path.
            if (bundle.containsKey("ScheduleBean")){
                scheduleBean = (ScheduleBean) bundle.getSerializable("ScheduleBean");
                menuBean = UserUtil.getMenuBean(mContext, scheduleBean.getModuleid());
                step = scheduleBean.getStep();
                dealprogress = scheduleBean.getIsprocessed();
                setTitlename(scheduleBean.getModulename() + "预警");
            }else{
                bean = (WarningInfoBean) bundle.getSerializable("WarnInfoBean");
                menuBean = (MenuBean) bundle.getSerializable("MenuBean");
                hasProcess = bean.getHasProcess();
                dealprogress = bean.getIsprocessed();
                setTitlename(bean.getModulename() + "预警");
            }
            // The menu name chooses the label layout in initYjData, which therefore has to run
            // after this block.
            checkedText = menuBean.getName();
            // Progress-only mode: the handling layers are hidden and only the log list is shown,
            // under the title 处理流程.
            if (bundle.containsKey("is_show_progress")){
                isShowProgress = bundle.getBoolean("is_show_progress");
                if (isShowProgress){
                    imageState.setImageDrawable(mContext.getResources().getDrawable(resIds[dealprogress]));
                    dealPersonLayout.setVisibility(View.GONE);
                    dealSuggest.setVisibility(View.GONE);
                    layoutProgress.setVisibility(View.VISIBLE);
                    showProgress();
                    // Either source bean supplies the alert id; the empty step string is passed
                    // for every log request in this class.
                    getListLog(bean!=null? bean.getSysAlertId(): scheduleBean.getId(), "");
                    setTitlename("处理流程");
                }
            }else{
                // WarnInfoBean path; a hasProcess of "0" hides the picture adder and leaves only
                // the submit row, whose click then goes to saveAlert.
                if (bean !=null){
                    imageState.setImageDrawable(mContext.getResources().getDrawable(resIds[dealprogress]));
                    if (hasProcess.equals("0")){
                        addImagLayout.setVisibility(View.INVISIBLE);
                        submitLayout.setVisibility(View.VISIBLE);
                    }else{
                        // State 0 offers a first submission, 2 switches to the review layout, and
                        // 3 offers submission again alongside the log of earlier steps.
                        if (dealprogress ==0){
                            submitLayout.setVisibility(View.VISIBLE);
                        }else if (dealprogress == 2){
                            initWaitSh();
                        }else if (dealprogress == 3){
                            submitLayout.setVisibility(View.VISIBLE);
                            layoutProgress.setVisibility(View.VISIBLE);
                            showProgress();
                            getListLog(bean!=null? bean.getSysAlertId(): scheduleBean.getId(), "");
                        }
                    }
                }else{
                    // Schedule path; the submit row is shown first and initWaitSh hides it again
                    // when the alert waits for review.
                    submitLayout.setVisibility(View.VISIBLE);
                    // Only step 1 reaches the handling states here, while state 2 needs step 2 or
                    // 3; for example step 2 with dealprogress 0 keeps currentState 0 and shows
                    // resIds[0].
                    if (step==1&&dealprogress == 0){
                        currentState = 0;
                    }else if (step==1&&dealprogress ==3){
                        layoutProgress.setVisibility(View.VISIBLE);
                        showProgress();
                        getListLog(bean!=null? bean.getSysAlertId(): scheduleBean.getId(), "");
                        currentState =3;
                    }else if (dealprogress == 2 &&(step==2||step==3)){
                        initWaitSh();
                        currentState = dealprogress;
                    }
                    imageState.setImageDrawable(mContext.getResources().getDrawable(resIds[currentState]));
                }

            }
        }


        capturePhotoHelper = new CapturePhotoHelper();
        editUsername.setInterceptEvent(false);
        textSuggest.setOnClickListener(this);
        // Runs after the bundle is read so checkedText and the source bean are set; initRecycler
        // must follow the header setup because it attaches headView.
        initYjData();
        initRecycler();
        addImage();
    }

    /**
     * Review layout: the handling inputs are replaced by the read-only picture form, the check
     * person layer and the pass and return buttons, and the log of earlier steps is requested.
     */
    private void initWaitSh() {
        submitLayout.setVisibility(View.GONE);
        resubmitLayout.setVisibility(View.VISIBLE);
        addImagLayout.setVisibility(View.GONE);
        textSuggest.setVisibility(View.INVISIBLE);
        formShowImg.setVisibility(View.VISIBLE);
        checkLayout.setVisibility(View.VISIBLE); //质量安全审核层
        layoutProgress.setVisibility(View.VISIBLE);
        dealPersonLayout.setVisibility(View.GONE);
        dealSuggest.setVisibility(View.GONE);
        getListLog(bean!=null? bean.getSysAlertId(): scheduleBean.getId(), "");
        // 质量安全审核建议输入框需要内部滚动
        editCheckSuggest.setMovementMethod(ScrollingMovementMethod.getInstance());
        // While a finger is down in the suggestion box the recycler is asked not to intercept, so
        // the box scrolls its own text; ACTION_UP gives interception back.
        editCheckSuggest.setOnTouchListener( new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction()==MotionEvent.ACTION_UP){
                    superRecyclerView.requestDisallowInterceptTouchEvent(false);
                }else{
                    superRecyclerView.requestDisallowInterceptTouchEvent(true);
                }
                // Returning false lets the EditText still receive the event for scrolling and text
                // entry.
                return false;
            }
        });
        buttonPass.setOnClickListener(this);
        buttonResubmit.setOnClickListener(this);


    }

    /**
     * A single vertical list whose header holds the whole form; paging and pull-to-refresh are
     * turned off because the log is loaded in one request.
     */
    private void initRecycler() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        superRecyclerView.setLayoutManager(manager);
        superRecyclerView.setLoadMoreEnabled(false);
        superRecyclerView.setRefreshEnabled(false);
        superRecyclerView.setNestedScrollingEnabled(true);

       adapter = new DealProgressAdapter(mContext, warnDealBeans);
       adapter.addHeaderView(headView,0);
       superRecyclerView.setAdapter(adapter);
       adapter.notifyDataSetChanged();

    }

    /**
     * Index and state string match (0, 1, 2), which is what lets initYjData parse liqingType as a
     * list index; clearing first keeps repeated calls from adding duplicates.
     */
    private void initLiqTypeData() {
        transPortList.clear();
        DealWithBean dealWithBean = new DealWithBean("道路石油沥青");
        dealWithBean.setState("0");
        dealWithBean.setSelect(true);
        transPortList.add(dealWithBean);

        DealWithBean dealWithBean1 = new DealWithBean("改性沥青");
        dealWithBean1.setState("1");
        transPortList.add(dealWithBean1);

        DealWithBean dealWithBean2 = new DealWithBean("乳化沥青");
        dealWithBean2.setState("2");
        transPortList.add(dealWithBean2);
    }

    /**
     * Builds the summary line from whichever bean was passed; when the first part (tender,
     * supplier or section name) is empty the whole line is empty, otherwise the parts are joined
     * by the empty_kg string resource.
     */
    private void initYjData() {
        if (!TextUtils.isEmpty(checkedText)) {
            textDate.setText("日期: " + (bean==null? scheduleBean.getAlerttime(): bean.getAlerttime()));
            textyjInfo.setText("预警信息: " + (bean==null? scheduleBean.getContent(): bean.getContent()));
            editUsername.setText(UserUtil.getUser().getUsername());
            textShPersonname.setText(UserUtil.getUser().getUsername());
            switch (checkedText){
                case "混合料拌和":
                    if (bean!=null){
                        // For example tender "A", empty type and material "B" give "A", separator,
                        // nothing, separator, "B", so an empty part still leaves both separators
                        // in place.
                        textBid.setText(TextUtils.isEmpty(bean.getTenderName()) ? "" :
                                bean.getTenderName() + getResources().getString(R.string.empty_kg) + (TextUtils.isEmpty(bean.getType()) ? "" : bean.getType()) + getResources().getString(R.string.empty_kg) + (TextUtils.isEmpty(bean.getCailiaoleixing()) ? "" : bean.getCailiaoleixing()));
                    }else{
                        textBid.setText(TextUtils.isEmpty(scheduleBean.getBiaoduanname()) ? "" :
                                scheduleBean.getBiaoduanname() + getResources().getString(R.string.empty_kg) + (TextUtils.isEmpty(scheduleBean.getType()) ? "" : scheduleBean.getType()) + getResources().getString(R.string.empty_kg) + (TextUtils.isEmpty(scheduleBean.getCailiaoleixing()) ? "" : scheduleBean.getCailiaoleixing()));
                    }
                    break;
                case "混合料运输":
                // Transport modules add the plate number as a fourth part.
                case "水稳运输":
                    if (bean!=null){
                        textBid.setText(TextUtils.isEmpty(bean.getTenderName()) ? "" :
                                bean.getTenderName() + getResources().getString(R.string.empty_kg) + (TextUtils.isEmpty(bean.getType()) ? "" : bean.getType()) + getResources().getString(R.string.empty_kg) + (TextUtils.isEmpty(bean.getCailiaoleixing()) ? "" : bean.getCailiaoleixing())+getResources().getString(R.string.empty_kg)+(TextUtils.isEmpty(bean.getPlate()) ? "" : bean.getPlate()));
                    }else{
                        textBid.setText(TextUtils.isEmpty(scheduleBean.getBiaoduanname()) ? "" :
                                scheduleBean.getBiaoduanname() + getResources().getString(R.string.empty_kg) + (TextUtils.isEmpty(scheduleBean.getType()) ? "" : scheduleBean.getType()) + getResources().getString(R.string.empty_kg) + (TextUtils.isEmpty(scheduleBean.getCailiaoleixing()) ? "" : scheduleBean.getCailiaoleixing())+getResources().getString(R.string.empty_kg)+(TextUtils.isEmpty(scheduleBean.getPlate()) ? "" : scheduleBean.getPlate()));
                    }
                    break;
                case "混合料摊铺":
                case "水稳摊铺":
                case "水稳拌和":
                    if (bean!=null){
                        textBid.setText(TextUtils.isEmpty(bean.getTenderName()) ? "" :
                                bean.getTenderName() + getResources().getString(R.string.empty_kg) + (TextUtils.isEmpty(bean.getType()) ? "" : bean.getType()) + getResources().getString(R.string.empty_kg) + (TextUtils.isEmpty(bean.getCailiaoleixing()) ? "" : bean.getCailiaoleixing()));
                    }else{
                        textBid.setText(TextUtils.isEmpty(scheduleBean.getBiaoduanname()) ? "" :
                                scheduleBean.getBiaoduanname() + getResources().getString(R.string.empty_kg) + (TextUtils.isEmpty(scheduleBean.getType()) ? "" : scheduleBean.getType()) + getResources().getString(R.string.empty_kg) + (TextUtils.isEmpty(scheduleBean.getCailiaoleixing()) ? "" : scheduleBean.getCailiaoleixing()));
                    }
                    break;
                case "混合料压实":
                case "水稳压实":
                    if (bean!=null){
                        textBid.setText(TextUtils.isEmpty(bean.getTenderName()) ? "" :
                                bean.getTenderName() + getResources().getString(R.string.empty_kg) + (TextUtils.isEmpty(bean.getType()) ? "" : bean.getType()) + getResources().getString(R.string.empty_kg) + (TextUtils.isEmpty(bean.getCailiaoleixing()) ? "" : bean.getCailiaoleixing()));
                    }else{
                        textBid.setText(TextUtils.isEmpty(scheduleBean.getBiaoduanname()) ? "" :
                                scheduleBean.getBiaoduanname() + getResources().getString(R.string.empty_kg) + (TextUtils.isEmpty(scheduleBean.getType()) ? "" : scheduleBean.getType()) + getResources().getString(R.string.empty_kg) + (TextUtils.isEmpty(scheduleBean.getCailiaoleixing()) ? "" : scheduleBean.getCailiaoleixing()));
                    }
                    break;
                case "沥青运输":
                    // The list must be filled before the label is built, because the label reads
                    // item names from it.
                    initLiqTypeData();
                    if (bean!=null){
                        textBid.setText(TextUtils.isEmpty(bean.getTenderName()) ? "" :
                                bean.getTenderName() + getResources().getString(R.string.empty_kg) + (TextUtils.isEmpty(bean.getType()) ? "" : bean.getType()) + getResources().getString(R.string.empty_kg) + (TextUtils.isEmpty(bean.getLiqingType()) ? transPortList.get(0) : transPortList.get(Integer.parseInt(bean.getLiqingType()))).getItemName() + getResources().getString(R.string.empty_kg) + (TextUtils.isEmpty(bean.getPlate()) ? "" : bean.getPlate()));
                    }else{
                        textBid.setText(TextUtils.isEmpty(scheduleBean.getBiaoduanname()) ? "" :
                                scheduleBean.getBiaoduanname() + getResources().getString(R.string.empty_kg) + (TextUtils.isEmpty(scheduleBean.getType()) ? "" : scheduleBean.getType()) + getResources().getString(R.string.empty_kg) + (TextUtils.isEmpty(scheduleBean.getLiqingType()) ? transPortList.get(0) : transPortList.get(Integer.parseInt(scheduleBean.getLiqingType()))).getItemName() + getResources().getString(R.string.empty_kg) + (TextUtils.isEmpty(scheduleBean.getPlate()) ? "" : scheduleBean.getPlate()));
                    }
                    break;
                // This module starts from the supplier name and shows only supplier and type.
                case "改性沥青生产":
                    if (bean!=null){
                        textBid.setText(TextUtils.isEmpty(bean.getSuppliername()) ? "" :
                                bean.getSuppliername() + getResources().getString(R.string.empty_kg) + (TextUtils.isEmpty(bean.getType()) ? "" : bean.getType()));
                    }else{
                        textBid.setText(TextUtils.isEmpty(scheduleBean.getSuppliername()) ? "" :
                                scheduleBean.getSuppliername() + getResources().getString(R.string.empty_kg) + (TextUtils.isEmpty(scheduleBean.getType()) ? "" : scheduleBean.getType()));
                    }

                    break;
                default:
                    break;
            }


        }

    }

    /**
     * The listener ties the picture grid to the three picture lists.
     */
    private void addImage() {
        addImagLayout.setOnClickItemListener(new AddImgAdapter.OnClickItemListener() {

            @Override
            public void onClickPicture(int position) {
                // The preview receives every held image in order, so position indexes the same
                // image in the grid and in the preview.
                List<String> listPic = new ArrayList<>();
                for (int i = 0; i < uploadImgList.size(); i++) {
                    listPic.add(uploadImgList.get(i).getImgUrl());
                }
                PicturePreviewActivity.actionStart(mContext, listPic, position);
            }

            @Override
            public void onClickAddPicture() {
                showDialogFragment();
            }


            @Override
            public void onDeletePicture(int position) {
                // Removal by the same position from every list relies on each list holding the
                // same images in the same order; the server-side lists are touched only once an
                // upload has returned.
                uploadImgList.remove(position);
                addImagLayout.removePictureDataSetChanged(position);
                if (picBeans.size()>0){
                    processPicList.remove(position);
                    // The removed PicBean's path is sent for deletion, with the reply id
                    // delete_image_pos.
                    warningLogic.delImages(picBeans.remove(position).getPic(), R.id.delete_image_pos);
                }

            }
        });

    }

    /**
     * Reached only from onClick when hasProcess is "0", which is set only on the WarnInfoBean
     * path, so bean is non-null here.
     */
    private void saveAlert() {
        if (TextUtils.isEmpty(textExpertise.getText())){
            AppUtil.toast(mContext,"处理建议不能为空");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        // An empty handler field falls back to the stored user from warningLogic.
        params.put("chuzhiren", TextUtils.isEmpty(editUsername.getText().toString()) ? warningLogic.getSpUser().getUsername() : editUsername.getText().toString());
        params.put("note", note);
        params.put("sysAlertId", bean.getSysAlertId());
        params.put("zhuanjiayijianid",zhuanjiayijianid);
        warningLogic.saveAlert(params,R.id.deal_with_expertise);
    }

    /**
     * Submits one step of the process with pass as its status; in states 0 and 3 uploaded pictures
     * or the suggestion text must be present, and other states need neither.
     */
    private void additional(String pass,int progess) {
        AdditionBean additionBean = new AdditionBean();
        additionBean.setAlertId(bean ==null? scheduleBean.getId() :bean.getSysAlertId());
        if (processPicList.size()>0){
            additionBean.setProcessPicList(processPicList);
        }else if (progess==0||progess == 3){
            if (TextUtils.isEmpty(textExpertise.getText().toString())){
                AppUtil.toast(mContext,"处理建议或者图片上传不能为空");
                return;
            }
        }
        // Handling states send the suggestion text; review sends the check suggestion or, when it
        // is empty, a word from the button: "退回" becomes "驳回" and "通过" stays "通过".
        if (progess == 0||progess == 3){
            additionBean.setContent(textExpertise.getText().toString());
        }else{
            additionBean.setContent(TextUtils.isEmpty(editCheckSuggest.getText().toString()) ? (pass.equals("退回")?"驳回":pass) : editCheckSuggest.getText().toString());
        }
        additionBean.setStatus(pass);
        showProgress();
        warningLogic.additional(additionBean,R.id.add_tional_warn);
    }


    /**
     * Its reply arrives as get_current_state, which onSuccessResponse accepts but does nothing
     * with.
     */
    private void getNowStatus(String alertId) {
        warningLogic.getNowStatus(alertId,R.id.get_current_state);
    }

    /**
     * The reply id get_current_list makes onSuccessResponse replace the rows of the progress list.
     */
    private void getListLog(String alertId,String processStep) {
        warningLogic.getListLog(alertId,processStep,R.id.get_current_list);
    }

    /**
     * Same request as getListLog, but the reply id get_list_action makes onSuccessResponse fill
     * the header form from the first log entry instead.
     */
    private void getListLogAction(String alertId,String processStep) {
        warningLogic.getListLog(alertId,processStep,R.id.get_list_action);
    }

    @Override
    protected void initToolbar() {
        // Created here so setTitlename can rebuild the toolbar later; init calls setTitlename
        // again with the module title.
        titleBuilder = new BaseActivity.TitleBuilder(mContext);
        setTitlename("预警详情");
    }

    private void setTitlename(String title) {
        titleBuilder.setShowToolbar(true).setShowBackEnable().
                setTitle(title)
                .setShowRightAction(true).build();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The current choice goes to the suggestion screen together with the source bean, and the
        // result comes back through onActivityResult.
        if (id == R.id.text_suggest_tip) {
            Intent intent = new Intent(mContext, DealWithSuggestActivity.class);
            if (bean!=null){
                intent.putExtra("WarnInfoBean", bean);
            }else{
                intent.putExtra("ScheduleBean", scheduleBean);
            }
            intent.putExtra("zhuanjiayijianid",zhuanjiayijianid);
            intent.putExtra("note",textExpertise.getText().toString());
            startActivityForResult(intent,suggestRequestCode);
        } else if (id == R.id.btn_deal_with_submit) {
            // The submit button acts only in states 0 and 3; in state 0 a hasProcess of "0" uses
            // saveAlert and any other or missing value uses additional.
            if (dealprogress == 0){
                if (!TextUtils.isEmpty(hasProcess) && hasProcess.equals("0")){
                    saveAlert();
                }else{
                    additional("通过",dealprogress);
                }
            }else if (dealprogress == 3){
                additional("通过",dealprogress);
            }
        } else if (id == R.id.btn_pass_sh) {
            additional("通过",dealprogress);
        } else if (id == R.id.btn_re_submit) {
            additional("退回",dealprogress);
        }

    }

    private void showDialogFragment() {
        BottomDialogFragment bottomDialogFragment = BottomDialogFragment.newInstance("选择文件来源", new String[]{"拍照", "选取照片"});
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        bottomDialogFragment.show(transaction, "dialog");
        bottomDialogFragment.setListener(new BottomDialogFragment.OnClickListener() {
            @Override
            public void click(int position) {
                // Position 0 is the camera; the gallery option passes 9 minus the images already
                // held, so 3 held images give 6.
                if (position == 0) {
                    capturePhotoHelper.onClick(getTakePhoto(), true, 1, 1, false);
                } else {
                    capturePhotoHelper.onClick(getTakePhoto(), true, 0, 9 - uploadImgList.size(), false);
                }
            }
        });
    }

    @Override
    public void takeSuccess(TResult result) {
        // Each image is shown from its original file, while its compressed copy is what gets
        // uploaded.
        List<TImage> images = result.getImages();
        List<String> paths= new ArrayList<>();
        for (int i = 0; i < images.size(); i++) {
            ImageBean imageBean = new ImageBean("file://" + images.get(i).getOriginalPath(), false);
            uploadImgList.add(imageBean);
            paths.add(images.get(i).getCompressPath());
        }
        // The grid gets the whole list; the server reply then arrives as up_load_images.
        addImagLayout.addPictureDataSetChanged(uploadImgList);
        showProgress();
        warningLogic.uploadImages(paths,R.id.up_load_images);
    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
    }

    @Override
    public void takeCancel() {
        super.takeCancel();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A result without SUGGESTBEAN leaves all three values unchanged, so backing out of the
        // suggestion screen keeps the earlier choice.
        if (data!=null &&  data.getExtras()!=null && data.getExtras().getSerializable("SUGGESTBEAN")!= null){
            SuggestBean suggestBean = (SuggestBean) data.getExtras().getSerializable("SUGGESTBEAN");
            if (suggestBean!=null &&!TextUtils.isEmpty(suggestBean.getDetail())){
                textExpertise.setText(suggestBean.getDetail());
                // A suggestion marked as other is free text and goes to note; a preset one is sent
                // by its id instead.
                if (suggestBean.isOther()){
                    note =suggestBean.getDetail();
                    zhuanjiayijianid = "";
                }else{
                    note ="";
                    zhuanjiayijianid =suggestBean.getId();
                }

            }else{
                textExpertise.setText("");
                note ="";
                zhuanjiayijianid = "";
            }

        }
    }

    /**
     * The value comes from the reply data; false shows nothing and keeps the activity open.
     */
    private void submitDailog(Boolean success) {
        if (success) {
            dialog = new DialogUtil.Builder(this)
                    .style(R.style.MyDialogStyle)
                    .view(R.layout.road_dialog_submit)
                    .heightdp(150)
                    .widthdp(200)
                    .cancelTouchout(true)
                    .build();
            dialog.show();
            // The dialog stays up until MyThread's message reaches mHandler.
            new Thread(new WarnStateActivity.MyThread()).start();// 开启线程
        }
    }
    /**
     * Sends message 1 to mHandler once, after three seconds. It dismisses the dialog and
     * finishes the activity.
     */
    public class MyThread implements Runnable {

        @Override
        public void run() {
            // The loop repeats only when sleep is interrupted, and then the whole three-second
            // wait starts over; break ends it after the single send.
            while (true) {
                try {
                    Thread.sleep(3000);
                    Message message = Message.obtain();
                    message.what = 1;
                    mHandler.sendMessage(message);
                    break;
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * Built without a Looper argument, so it uses the looper of the thread that creates the
     * activity, and dismiss and finish run there rather than on MyThread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // 关闭Dialog
            if (msg.what == 1) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                    dialog = null;
                }
               finish();
            }

            super.handleMessage(msg);
        }
    };
    @Override
    public void onSuccessResponse(Message msg) {
        super.onSuccessResponse(msg);
        BaseResult baseResult = (BaseResult) msg.obj;
        // Any reply whose success flag is not "true" is ignored here.
        if ("true".equals(baseResult.getSuccess())) {
            if (msg.what == R.id.deal_with_expertise || msg.what == R.id.add_tional_warn) {
                submitDailog((Boolean) baseResult.getData());
            }else if (msg.what == R.id.get_current_state){
            }else if (msg.what == R.id.get_current_list){
                // Cleared before the null check, so a reply with no data leaves the list empty.
                warnDealBeans.clear();
                if (baseResult.getData()!=null){
                    warnDealBeans.addAll((List<WarnDealBean>) baseResult.getData());
                    adapter.notifyDataSetChanged();
                }

            }else if (msg.what == R.id.get_list_action){
                // Only the first log entry fills the form: handler name, suggestion text and any
                // picture with a non-empty path.
                List<WarnDealBean> stateBeans = (List<WarnDealBean>) baseResult.getData();
                if (stateBeans.size()>0){
                    editUsername.setText(stateBeans.get(0).getUserName());
                    textExpertise.setText(stateBeans.get(0).getContent());
                    if (stateBeans.get(0).getProcessPicList()!=null&&stateBeans.get(0).getProcessPicList().size()>0){
                        List<WarnDealBean.ProcessPicListBean> processPicListBeans = stateBeans.get(0).getProcessPicList();
                        if (processPicListBeans!=null&& processPicListBeans.size()>0){
                            List<ImageBean> imageBeans = new ArrayList<>();
                            for (int i = 0; i < processPicListBeans.size(); i++) {
                                if (!TextUtils.isEmpty(processPicListBeans.get(i).getPic())){
                                    imageBeans.add(new ImageBean(processPicListBeans.get(i).getPic(), false));
                                }
                            }
                            if (imageBeans.size()>0){
                                formShowImg.notifyShowImgDataSetChanged(imageBeans);
                            }
                        }
                    }
                }

            }else if (msg.what == R.id.up_load_images){
                if (baseResult.getData()!=null){
                   // picBeans and processPicList both keep growing across uploads.
                   List<PicBean> uploaded = (List<PicBean>) baseResult.getData();
                   picBeans.addAll(uploaded);
                    if (uploaded.size()>0){
                        for (int i = 0; i < uploaded.size(); i++) {
                            ProcessPicListBean processPicListBean = new ProcessPicListBean();
                            processPicListBean.setPic(uploaded.get(i).getPic());
                            processPicList.add(processPicListBean);
                        }
                    }
                }

            }

        }
    }

    /**
     * The upload results are stored under cache_pic_img whenever the screen pauses with at least
     * one held.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (picBeans.size()>0){
            BaseInfoSP.getInstance().saveInfo(mContext,"cache_pic_img",picBeans);
        }

    }

    /**
     * Every failed request, whatever its id, ends in a toast of the error text.
     */
    @Override
    public void onErrorResponse(Message msg) {
        super.onErrorResponse(msg);
        BaseResult baseResult = (BaseResult) msg.obj;
        AppUtil.toast(mContext, baseResult.getError());
    }

    protected void afterReloginAction(List<Integer> listId) {

    }

    protected void afterReLoginAction(List listId) {
        throw new AbstractMethodError();
    }
}
