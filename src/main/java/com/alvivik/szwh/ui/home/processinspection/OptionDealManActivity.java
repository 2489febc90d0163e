/*
 * Lists people from one of three paged requests, chosen by the IS_CHOICE_TYPE extra, and lets the
 * user check one or several of them before returning the choice as the activity result. init reads
 * the extras (single or multi choice, type, tenderId, and a JSON list of people already chosen),
 * sets up refresh and load-more, and makes every search edit reload page 1. Replies arrive in
 * onSuccessResponse keyed by request id. Apply-user rows are used as they come, while tender and
 * project staff are piled up and rebuilt into rows. The checked state lives in four parallel
 * places (row flags, checkedUserIds, checkedList, userNames), and the click handler and reload
 * code keep them in step.
 */
package com.alvivik.szwh.ui.home.processinspection;

import android.content.Intent;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BasePageBean;
import com.alvivik.szwh.base.BaseWisdomSiteActivity;
import com.alvivik.szwh.constant.Constants;
import com.alvivik.szwh.ui.home.dailycontrol.bean.BaseDailyPageBean;
import com.alvivik.szwh.ui.home.processinspection.adapter.DealManAdapter;
import com.alvivik.szwh.ui.home.processinspection.bean.DealManOptBean;
import com.alvivik.szwh.ui.home.processinspection.inspectapplication.InspectApplicatActivity;
import com.alvivik.szwh.ui.home.processinspection.inspectapply.InspectApplyActivity;
import com.alvivik.szwh.ui.home.projectcircle.ProCircleLogic;
import com.alvivik.szwh.ui.home.projectcircle.bean.ProDealManBean;
import com.alvivik.szwh.ui.util.ClickEffectUtil;
import com.alvivik.szwh.ui.view.NoInterceptEventEditText;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class OptionDealManActivity extends BaseWisdomSiteActivity {
    @BindView(R.id.recycler_deal_man)
    SuperRecyclerView recyclerView;
    @BindView(R.id.rel_search_layout)
    RelativeLayout searchLayout;
    @BindView(R.id.edit_input_dealman)
    NoInterceptEventEditText editText;
    @BindView(R.id.image_close_man)
    ImageView imageClose;
    @BindView(R.id.layout_bottom)
    LinearLayout singleLayout;
    @BindView(R.id.tv_submit)
    TextView textSubmit;
    @BindView(R.id.text_mutilpart_item)
    TextView mutilpartText;
    @BindView(R.id.lin_option_mutilpart)
    LinearLayout mutilpartLayout;
    private DealManAdapter dealManAdapter;
    /**
     * Rows handed to the adapter; after each change the adapter is told through
     * notifyDataSetChangedRefresh.
     */
    private List<DealManOptBean> dealManBeans = new ArrayList<>();
    /**
     * Filled only when the multi-choice confirm is tapped, with the checked rows' ids parsed as
     * int.
     */
    private List<Integer> userIds=new ArrayList<>();
    /**
     * Stays true unless the IS_SINGLE_CHOICE extra is exactly "false"; a missing or any other
     * value keeps single choice.
     */
    private boolean isSingle=true;
    /**
     * Names joined by setMultiName into the multi-choice bottom text; it gains and loses names as
     * rows are toggled.
     */
    private List<String> userNames=new ArrayList<>();
    /**
     * Page numbers start at 1. Refresh and search reset the page to 1, load-more raises it before
     * the request, and a failed request lowers it again.
     */
    private int pageNum=1;
    private int pageSize=10;
    private String type,tenderId,userName;
    private ProcessinspectLogic processLogic;
    private ProCircleLogic proCircleLogic;
    private int jumpType=0;//返回时跳转的页面：0 报检申请，1 报检审批
    /**
     * Ids are Strings compared with equals; a row whose id is in this list is re-checked whenever
     * an apply-user page arrives.
     */
    private List<String> checkedUserIds=new ArrayList<>();//默认选中的
    /**
     * All tender or project staff received so far, page after page; the rows are rebuilt from the
     * whole list on every reply.
     */
    private List<ProDealManBean> proDealManBeans=new ArrayList<>();
    private Gson gson;
    private String hadChoice;//已选中的人，单选、多选公用
    /**
     * Beans returned as JSON for Dealman and PartSb. They can include people passed in through
     * HAD_CHOICE who are not on any loaded page.
     */
    private List<DealManOptBean> checkedList=new ArrayList<>();
    @Override
    public int getLayoutID() {
        return R.layout.activity_option_deal_man;
    }

    @Override
    public void init() {
        // The request id passed with each later call is the msg.what that onSuccessResponse
        // switches on.
        processLogic = registLogic(new ProcessinspectLogic(this, mContext));
        proCircleLogic = registLogic(new ProCircleLogic(mContext, mContext));
        gson = new Gson();
        if (getIntent() != null) {
            if(! TextUtils.isEmpty(getIntent().getStringExtra("IS_SINGLE_CHOICE"))){
                isSingle =! getIntent().getStringExtra("IS_SINGLE_CHOICE").equals("false");
            }
            if(! TextUtils.isEmpty(getIntent().getStringExtra("IS_CHOICE_TYPE"))){
                type = getIntent().getStringExtra("IS_CHOICE_TYPE");
            }
            if(! TextUtils.isEmpty(getIntent().getStringExtra("tenderId"))){
                tenderId = getIntent().getStringExtra("tenderId");
            }
            if(! TextUtils.isEmpty(getIntent().getStringExtra("HAD_CHOICE"))){
                hadChoice = getIntent().getStringExtra("HAD_CHOICE");
                // Preselected people are copied into the id and name lists at once, so the bottom
                // text shows them before any page has loaded.
                checkedList=gson.fromJson(hadChoice, new TypeToken<List<DealManOptBean>>() {
                }.getType());
                if(checkedList.size()>0){
                    for(int i=0;i<checkedList.size();i++){
                        checkedUserIds.add(checkedList.get(i).getUserId());
                        userNames.add(checkedList.get(i).getUserName());
                    }
                    setMultiName();
                }
            }
        }
        editText.setInterceptEvent(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setRefreshProgressStyle(13);
        recyclerView.setLoadingMoreProgressStyle(13);
        recyclerView.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Pull to refresh starts again from page 1, and the reply then replaces the rows
                // instead of adding to them.
                pageNum = 1;
                getInspectionApplyUserList();
            }

            @Override
            public void onLoadMore() {
                // The page is raised before the request; onErrorResponse lowers it again if the
                // request fails, so the same page is asked for next time.
                pageNum++;
                getInspectionApplyUserList();
            }
        });
        dealManAdapter = new DealManAdapter(mContext, dealManBeans);
        recyclerView.setAdapter(dealManAdapter);
        // Adapter positions run one ahead of the list, so position 1 is dealManBeans index 0;
        // every lookup below uses position - 1.
        dealManAdapter.setOnItemClickListener(new SuperBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if(dealManBeans.size()>0){
                    if(dealManBeans.get(position-1) instanceof DealManOptBean) {
                        // Single choice unchecks every row first, and the toggle below then flips
                        // the clicked row. A row that was already checked is first cleared and
                        // then set again, so in single mode a click never leaves nothing checked.
                        if (isSingle) {//单选
                            for (int i = 0; i < dealManBeans.size(); i++) {
                                if (dealManBeans.get(i) instanceof DealManOptBean) {
                                    dealManBeans.get(i).setChecked(false);
                                }
                            }
                        } else {//多选
                            // The name is added or removed from the state before the toggle: an
                            // unchecked row is about to become checked. This keeps userNames in
                            // step with the row flags.
                            if (!dealManBeans.get(position - 1).isChecked()) {
                                userNames.add(dealManBeans.get(position - 1).getUserName());
                            } else {
                                if (userNames.contains(dealManBeans.get(position - 1).getUserName())) {
                                    userNames.remove(dealManBeans.get(position - 1).getUserName());
                                }
                            }
                            setMultiName();
                        }
                        dealManBeans.get(position - 1).setChecked(!dealManBeans.get(position - 1).isChecked());
                        if(isSingle) {
                            dealManOptBean = dealManBeans.get(position - 1);
                        }
                        dealManAdapter.notifyDataSetChangedRefresh();
                        // By now isChecked holds the new state after the toggle.
                        if(dealManBeans.get(position - 1).isChecked()){
                            // In single mode, earlier choices are dropped so that only the clicked
                            // person stays in the id list and the bean list.
                            if(isSingle) {
                                checkedUserIds.clear();
                                checkedList.clear();
                            }
                            checkedUserIds.add(dealManBeans.get(position - 1).getUserId());
                            //已选中的集合
                            if(checkedList.size()>0){
                                // Returning right after the add leaves the for-each before it can
                                // step over the changed list, and it also ends the click handler.
                                for(DealManOptBean bean:checkedList){
                                    if (!bean.getUserId().equals(dealManBeans.get(position - 1).getUserId())){
                                        checkedList.add(dealManBeans.get(position - 1));
                                        return;
                                    }
                                }
                            }else{
                                checkedList.add(dealManBeans.get(position - 1));
                            }
                        }else{
                            // remove(Object) drops only the first matching id, which is enough
                            // while each id is added once per check.
                            if(checkedUserIds.contains(dealManBeans.get(position - 1).getUserId())){
                                checkedUserIds.remove(dealManBeans.get(position - 1).getUserId());
                            }
                            if(checkedList.size()>0){
                                // Entries are deleted through the iterator so that removing them
                                // while looping does not throw ConcurrentModificationException;
                                // every entry with the clicked id goes.
                                Iterator<DealManOptBean> iterator=checkedList.iterator();
                                while (iterator.hasNext()) {
                                    DealManOptBean bean=iterator.next();
                                    if (bean.getUserId().equals(dealManBeans.get(position - 1).getUserId())){
                                        iterator.remove();
                                    }
                                }
                            }
                        }
                    }
                }
            }
        });
        // init makes no request directly; the list loads only through the refresh, load-more and
        // search listeners.
        recyclerView.setRefreshing(true);
        //点击返回按钮
        setCancelOnClickListener(new OnCancelListener() {
            @Override
            public void onCancelClick(View v) {
                finish();
                // jumpType is set by the save and submit replies: 0 reopens InspectApplyActivity
                // and 1 reopens InspectApplicatActivity. The screen is finished in both cases.
                if(jumpType==0){
                    startActivity(new Intent(mContext,InspectApplyActivity.class));
                }else if(jumpType==1){
                    startActivity(new Intent(mContext,InspectApplicatActivity.class));
                }
            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon shows only while there is text. Every edit, including one that
                // empties the box, searches again from page 1 with the current text.
                if(! TextUtils.isEmpty(s.toString())){
                    imageClose.setVisibility(View.VISIBLE);
                }else{
                    imageClose.setVisibility(View.GONE);
                }
                pageNum=1;
                userName=s.toString();
                getInspectionApplyUserList();
            }
        });
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true consumes every keyboard action, so the action key triggers
                // nothing; searching happens only as the text changes.
                return true;
            }
        });

    }

    /**
     * Sends no request when type is empty. Dealman asks for tender staff and PartSb asks for staff
     * of the current project; both send string "page" and "limit" values, so page 2 sends page "2"
     * and limit "10". Any other type goes to processLogic with int pageNum and pageSize and the
     * type itself.
     */
    private void getInspectionApplyUserList() {
        if(! TextUtils.isEmpty(type)){
            if(type.equals("Dealman")){//处理人标段人员列表
                Map<String,Object> params=new HashMap<>();
                params.put("tenderId",tenderId);
                // userName stays null until something is typed; HashMap stores the null value.
                params.put("username",userName);
                params.put("page", String.valueOf(pageNum));
                params.put("limit", String.valueOf(pageSize));
                proCircleLogic.selectUserListByTenderId(params,R.id.get_deal_man);
            }else if(type.equals("PartSb")){//抄送人分包单位人员列表
                Map<String,Object> params=new HashMap<>();
                params.put("projectId",proCircleLogic.getProject().getId());
                params.put("projectCode",proCircleLogic.getProject().getProjectCode());
                params.put("username",userName);

                params.put("page", String.valueOf(pageNum));
                params.put("limit", String.valueOf(pageSize));
                proCircleLogic.selectUserListByProjectId(params,R.id.get_part_man);
            }else{
                Map<String,Object> params=new HashMap<>();
                params.put("tenderId",tenderId);
                params.put("type",type);
                params.put("pageNum",pageNum);
                params.put("pageSize",pageSize);
                params.put("userName",userName);
                processLogic.getInspectionApplyUserList(params,R.id.get_apply_user_list);
            }
        }

    }

    @Override
    protected void initToolbar() {
        new TitleBuilder(mContext).setTitle("选择人员").setShowToolbar(true)
                .setShowBackEnable(true).build();

    }

    @Override
    protected void afterReLoginAction(List<Integer> taskTypes) {

    }

    /**
     * Joins names with "、", skipping the separator before the first one: ["A","B","C"] gives
     * "A、B、C". An empty list clears the text.
     */
    private void setMultiName(){
        if(userNames.size()>0){
            StringBuilder builder=new StringBuilder();
             for(int i=0;i<userNames.size();i++){
                 if (TextUtils.isEmpty(builder.toString())) {
                     builder.append(userNames.get(i));
                 } else {
                     builder.append("、" + userNames.get(i));
                 }
             }
             mutilpartText.setText(builder.toString());
        }else{
            mutilpartText.setText("");
        }
    }
    /**
     * The single chosen person: set by clicks in single mode and set again by the submit loop.
     */
    private DealManOptBean dealManOptBean;

    @OnClick({R.id.tv_submit, R.id.image_close_man, R.id.text_mutilpart_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                // When ClickEffectUtil.isFastClick returns false, the tap is ignored.
                if (!ClickEffectUtil.isFastClick()) {
                    return;
                } else {
                    String userId = "";
                    // The checked row is taken as dealManOptBean, which is the value returned.
                    for (int i = 0; i < dealManBeans.size(); i++) {
                        // When several rows are checked, the last one wins: with rows 0 and 3
                        // checked, row 3 is returned.
                        if (dealManBeans.get(i).isChecked()) {
                            userId = dealManBeans.get(i).getUserId();
                            dealManOptBean = dealManBeans.get(i);
                        }
                    }
                    // An empty id means no row is checked, so the user is asked to pick someone
                    // and the screen stays open.
                    if (TextUtils.isEmpty(userId)) {
                        AppUtil.toast(mContext, "请选择申请人员");
                        return;
                    }else{
                        Intent intent=new Intent();
                        intent.putExtra(Constants.DATA_INTENT,dealManOptBean);
                        setResult(RESULT_OK,intent);
                        finish();
                    }
                }
                break;
            case R.id.image_close_man://清除输入框
                // setText fires afterTextChanged, which hides the icon and reloads page 1 with an
                // empty name as well.
                editText.setText("");
                pageNum=1;
                userName="";
                imageClose.setVisibility(View.GONE);
                break;
            case R.id.text_mutilpart_sure://多选
                for (int i = 0; i < dealManBeans.size(); i++) {
                    if (dealManBeans.get(i).isChecked()) {
                        if(!isSingle) {
                            // Only rows on the loaded pages are collected, and each id must parse
                            // as an int.
                            userIds.add(Integer.parseInt(dealManBeans.get(i).getUserId()));
                        }
                    }
                }
                // Single choice skips the empty check and always goes on to return a result.
                if(!isSingle&&userIds.size()<=0){
                    AppUtil.toast(mContext,"请选择人员");
                    return;
                }else{
                    Intent intent=new Intent();
                    //处理人、抄送人选择时，返回已选人员的json
                    if(type.equals("Dealman")||type.equals("PartSb")){
                        String beanJson=gson.toJson(checkedList);
                        intent.putExtra(Constants.DATA_INTENT,beanJson);
                    }else{
                        Integer[] userIdsArr = userIds.toArray(new Integer[userIds.size()]);
                        intent.putExtra(Constants.DATA_INTENT, userIdsArr);
                    }

                    setResult(RESULT_OK,intent);
                    finish();
                }
                break;
        }
    }

    @Override
    public void onSuccessResponse(Message msg) {
        super.onSuccessResponse(msg);
        switch (msg.what) {
            case R.id.get_apply_user_list://选择人员列表
                BaseDailyPageBean applyUserLists = (BaseDailyPageBean) msg.obj;
                // Rows are only used when the code is 0; page 1 replaces the list, later pages add
                // to it, and an empty page marks the end.
                if (applyUserLists.getCode() == 0) {
                    recyclerView.completeRefresh();
                    recyclerView.completeLoadMore();
                    if (applyUserLists.getRows() != null && applyUserLists.getRows().size() > 0) {
                        if(pageNum==1){
                            dealManBeans.clear();
                        }
                        dealManBeans.addAll(applyUserLists.getRows());
                    }else{
                        if(pageNum==1){
                            dealManBeans.clear();
                        }
                        recyclerView.setNoMore(true);
                    }
                    // Each arriving page is matched against every remembered id, so earlier
                    // choices show as checked even on later pages.
                    if(dealManBeans.size()>0&&checkedUserIds.size()>0){//默认选中选中的
                        for(int i=0;i<dealManBeans.size();i++){
                            for(int j=0;j<checkedUserIds.size();j++){
                                if(checkedUserIds.get(j).equals(dealManBeans.get(i).getUserId())){
                                    dealManBeans.get(i).setChecked(true);
                                }
                            }
                        }
                    }
                    dealManAdapter.notifyDataSetChangedRefresh();
                    // Only the bottom bar for the current mode is shown, and only when there is at
                    // least one row.
                    if(isSingle){
                        if(dealManBeans.size()>0&&dealManBeans.get(0) instanceof DealManOptBean){
                            singleLayout.setVisibility(View.VISIBLE);
                        }else{
                            singleLayout.setVisibility(View.GONE);
                        }
                    }else{
                        if(dealManBeans.size()>0&&dealManBeans.get(0) instanceof DealManOptBean){//类型转换
                            mutilpartLayout.setVisibility(View.VISIBLE);
                        }else{
                            mutilpartLayout.setVisibility(View.GONE);
                        }
                    }
                }
                break;
            case R.id.get_deal_man://处理人限定
            case R.id.get_part_man://抄送人限定
                // Both spinners are stopped before the code check, so a reply with another code
                // still ends the loading state.
                recyclerView.completeRefresh();
                recyclerView.completeLoadMore();
                BaseResult dealManResult=(BaseResult)msg.obj;
                if (dealManResult.getCode() == 0) {
                    // Pages pile up in proDealManBeans. dealManBeans is then rebuilt from
                    // all of them with every row unchecked, and checks are restored from
                    // checkedList.
                    BasePageBean dealManPage = (BasePageBean) dealManResult.getData();
                    if (dealManPage.getList()!= null && dealManPage.getList().size() > 0) {
                        if(pageNum==1){
                            proDealManBeans.clear();
                        }
                        proDealManBeans.addAll(dealManPage.getList());
                    }else{
                        if(pageNum==1){
                            proDealManBeans.clear();
                        }
                        recyclerView.setNoMore(true);
                    }
                    //转换为DealManOptBean集合
                    if(proDealManBeans.size()>0){
                        dealManBeans.clear();
                        for(ProDealManBean bean:proDealManBeans){
                            DealManOptBean dealBean=new DealManOptBean();
                            dealBean.setChecked(false);
                            dealBean.setUserName(bean.getUsername());
                            dealBean.setUserId(bean.getUserId());
                            dealBean.setPhonenumber(bean.getMobile());
                            dealManBeans.add(dealBean);
                        }
                        // The multi-choice bar is shown for these types whatever isSingle is.
                        mutilpartLayout.setVisibility(View.VISIBLE);
                        if(checkedList.size()>0){
                            for(int i=0;i<dealManBeans.size();i++){
                                for(DealManOptBean acceptBean:checkedList){
                                    if(acceptBean.getUserId().equals(dealManBeans.get(i).getUserId())){
                                        dealManBeans.get(i).setChecked(true);
                                        //默认选中时，将原姓名填充
                                        if(!checkedUserIds.contains(dealManBeans.get(i).getUserId())){
                                            checkedUserIds.add(dealManBeans.get(i).getUserId());
                                            userNames.add(dealManBeans.get(i).getUserName());
                                        }
                                    }
                                }
                            }
                            setMultiName();
                        }else{//取消默认选项，则显示为空
                            // With no preselected people, the ids and names are emptied so that
                            // the bottom text starts blank.
                            checkedUserIds.clear();
                            userNames.clear();
                            mutilpartText.setText("");
                        }
                    }else{//无数据
                        // Only a page-1 reply with nothing at all empties the rows; an empty later
                        // page keeps what is shown.
                        if(pageNum==1){
                            dealManBeans.clear();
                        }
                    }
                    dealManAdapter.notifyDataSetChangedRefresh();
                }
                break;
            case R.id.add_check_save://保存
                // These replies only set jumpType for the back button and show a success dialog
                // when the code is 0.
                jumpType=0;//保存
                BaseResult saveResult = (BaseResult) msg.obj;
                if (saveResult.getCode() == 0) {
                    showDialogTip("提交成功", true, getResources().getDrawable(R.mipmap.icon_cache_success), false);
                }
                break;
            case R.id.pass_applicate_data:
            case R.id.cache_applicate_data:
            case R.id.stag_applicate_data:
                jumpType=1;
                BaseResult applyResult = (BaseResult) msg.obj;
                if (applyResult.getCode() == 0) {
                    showDialogTip("提交成功", true, getResources().getDrawable(R.mipmap.icon_cache_success), false);
                }
                break;

        }
    }

    @Override
    public void onErrorResponse(Message msg) {
        super.onErrorResponse(msg);
        // Every request of this screen loads a page of people. A failed one (another code or no
        // network) stops both spinners and steps a load-more page back.
        recyclerView.completeRefresh();
        recyclerView.completeLoadMore();
        // Page 1 is never lowered further. For example, when loading page 3 fails, pageNum goes
        // back to 2, and the next load-more asks for page 3 again.
        if (pageNum > 1) {
            pageNum--;
        }
    }
}
