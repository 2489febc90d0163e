/*
 * Shows one of three screens, chosen by the Constants.FRAGMENT_NAME intent extra: "专用账户" (account
 * balance plus paged income and expense records), "工资发放" (payroll totals plus paged payroll
 * batches) and "工资发放详情" (one batch's figures plus its paged recipient list). In the two list
 * modes, init asks AttendanceLogic for the tenders. The tender handler picks the first tender and
 * calls getCardInfo, which sends the mode's requests. Each reply comes back to onSuccessResponse
 * under its request id in msg.what and fills the shared lists and header views. Filter values sit
 * in fields that getCardInfo reads on every refresh or load-more. pageNum decides whether a reply
 * replaces the list or is appended to it.
 */
package com.alvivik.szwh.ui.home.labormanager;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.baselib.util.DisplayUtil;
import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseWisdomSiteActivity;
import com.alvivik.szwh.constant.Constants;
import com.alvivik.szwh.ui.home.attendance.AttendanceLogic;
import com.alvivik.szwh.ui.home.attendance.bean.LocationTenderBean;
import com.alvivik.szwh.ui.home.labormanager.adapter.GzffAdapter;
import com.alvivik.szwh.ui.home.labormanager.adapter.SpecialAdapter;
import com.alvivik.szwh.ui.home.labormanager.bean.BaseRowsBean;
import com.alvivik.szwh.ui.home.labormanager.bean.CardInfoBean;
import com.alvivik.szwh.ui.home.labormanager.bean.JobGroupBean;
import com.alvivik.szwh.ui.home.labormanager.bean.LaborBean;
import com.alvivik.szwh.ui.home.labormanager.bean.LaborMoneyBean;
import com.alvivik.szwh.ui.home.labormanager.bean.MoneyFlowBean;
import com.alvivik.szwh.ui.home.labormanager.bean.SpecialBean;
import com.alvivik.szwh.ui.view.OptionLayout;
import com.alvivik.szwh.util.TimeUtils;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述：账户管理页面
 */
public class SpecialAccountActivity extends BaseWisdomSiteActivity {

    /**
     * Created in initToolbar and reused by setTitleName, which rebuilds the toolbar with a new
     * title and right-action setup each time it is called.
     */
    private BaseActivity.TitleBuilder builder;

    @BindView(R.id.text_tender_sum)
    TextView textTender;//标段名称
    @BindView(R.id.text_sum_money)
    TextView textTotalmoney;//累计发放金额
    @BindView(R.id.text_least_month)
    TextView textLeastMonth;//最近月份
    @BindView(R.id.text_bank_name)
    TextView textbankName;//银行名称
    @BindView(R.id.text_account_balance)
    TextView textBalance;//余额
    @BindView(R.id.text_bank_card)
    TextView textbankId;//银行卡号
    @BindView(R.id.recycler_revue_record)
    SuperRecyclerView recyclerView;//记录列表
    @BindView(R.id.lin_gzff_detail_layout)
    LinearLayout layoutDetail;//发放详情
    @BindView(R.id.lin_gzff_layout)
    LinearLayout layoutGzff;//工资发放
    @BindView(R.id.lin_special_account)
    LinearLayout layoutSpecial;//专用账户
    @BindView(R.id.text_pay_time)
    TextView textparTime;
    @BindView(R.id.text_pay_month)
    TextView textparMonth;
    @BindView(R.id.text_pay_tender)
    TextView textTenderPayfor;//标段名称
    @BindView(R.id.text_real_payfor)
    TextView textParfor;//发放金额
    @BindView(R.id.text_actual_payfor)
    TextView textActualPayfor;//应发金额
    @BindView(R.id.tv_check_util_exper)
    TextView textZjlx;//专项/机构
    @BindView(R.id.text_lx_date)
    TextView textLxdate;//流向/日期
    @BindView(R.id.text_record_labor)
    TextView textRecordlabor;//收支记录

    @BindView(R.id.option_money_flow)
    OptionLayout optionMoneyflow;//资金流向
    @BindView(R.id.option_tender)
    OptionLayout optionTender;//标段
    @BindView(R.id.option_aspl_start_date)
    OptionLayout optStartDate;
    @BindView(R.id.option_aspl_end_date)
    OptionLayout optEndDate;

    @BindView(R.id.option_query_data_cache)
    RelativeLayout layoutOption;

    /**
     * Backs SpecialAdapter in 专用账户 mode; the same instance is cleared and refilled in place, so
     * the adapter keeps seeing current data.
     */
    private List<SpecialBean> specialBeans=new ArrayList<>();
    /**
     * Built only in initOptions for 专用账户 mode; its order fixes which picker index maps to which
     * flowType.
     */
    private List<MoneyFlowBean> moneyFlowBeans=new ArrayList<>();
    /**
     * Filled by the tender reply and handed to optionTender; picker indexes refer to this list.
     */
    private List<LocationTenderBean> tenderBeans=new ArrayList<>();
    /**
     * Shared by both payroll modes: GzffAdapter shows batches in 工资发放 mode and recipients in
     * detail mode.
     */
    private List<LaborMoneyBean> laborMoneyBeans=new ArrayList<>();
    /**
     * Reloaded from the server every time the job-group picker is opened, so it always reflects
     * the current tenderId.
     */
    private List<JobGroupBean> jobGroupBeans=new ArrayList<>();

    /**
     * Compared in init, initOptions, getCardInfo and the loading listener to pick the mode's
     * behaviour.
     */
    private String keyTitle;//页面来源
    /**
     * While empty in the two list modes, refresh and load-more stop the spinners without sending
     * any request.
     */
    private String tenderId;
    /**
     * Set from moneyFlowBeans: "支出" gives "2", "收入" gives "1", "全部" gives "", and reset restores
     * "".
     */
    private String flowType="";
    /**
     * Start and end are written by the date pickers and cleared to "" by reset; they are sent as
     * they stand on each list request.
     */
    private String startTime="";
    private String endTime="";
    /**
     * Cleared when the tender changes, because a job group picked under the previous tender would
     * no longer match.
     */
    private String jobGroupId="";
    /**
     * Only filled by the get_detail_info reply; the detail-mode list request sends it, so the
     * recipient list loads after that reply.
     */
    private String batchNumber="";

    /**
     * Sent as a string parameter; it does not change between requests.
     */
    private int pageSize=10;//一页数据的条数
    /**
     * Refresh resets it to 1 and each load-more adds one, so after two load-mores the next request
     * asks for page 3.
     */
    private int pageNum=1;//当前第几页数据

    private AttendanceLogic attendanceLogic;
    private SpecialAdapter specialAdapter;
    private GzffAdapter gzffAdapter;

    /**
     * Read by the get_sum_list handler for the tender name, so it must be set before getSum's
     * reply arrives.
     */
    private LocationTenderBean tenderBean;//标段数据

    @Override
    public int getLayoutID() {
        return R.layout.activity_spcial_account;
    }

    @Override
    public void init() {
        attendanceLogic = registLogic(new AttendanceLogic(this, mContext));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // Both callbacks end in getCardInfo; they differ only in how pageNum is set before the
        // call.
        recyclerView.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Without a tender the list modes have nothing to query, so both spinners are
                // stopped here; otherwise the list would keep its loading state.
                if(keyTitle.equals("专用账户")||keyTitle.equals("工资发放")){
                    if(TextUtils.isEmpty(tenderId)){
                        recyclerView.completeRefresh();
                        recyclerView.completeLoadMore();
                        return;
                    }
                }
                // Page 1 tells the success handler to replace the list rather than append to it.
                pageNum = 1;
                getCardInfo();
            }

            @Override
            public void onLoadMore() {
                if(keyTitle.equals("专用账户")||keyTitle.equals("工资发放")){
                    if(TextUtils.isEmpty(tenderId)){
                        recyclerView.completeRefresh();
                        recyclerView.completeLoadMore();
                        return;
                    }
                }
                // Incremented before the request; if the page comes back empty, the handler calls
                // setNoMore and keeps the rows already shown.
                pageNum = pageNum + 1;
                getCardInfo();
            }
        });
        // keyTitle is only assigned when the extra is present.
        if(getIntent()!=null&&getIntent().getStringExtra(Constants.FRAGMENT_NAME)!=null){
            keyTitle=getIntent().getStringExtra(Constants.FRAGMENT_NAME);
            setTitleName(keyTitle);
            // Detail mode has no tender picker: the batch info request comes first, and its reply
            // starts the list load.
            if(keyTitle.equals("工资发放详情")){
                if(getIntent().getStringExtra("id")!=null){
                    String id=getIntent().getStringExtra("id");
                    attendanceLogic.getLaborInfo(id,R.id.get_detail_info);//发放详情
                }
                layoutDetail.setVisibility(View.VISIBLE);
                textRecordlabor.setText("发放名单");
                Drawable drawable=mContext.getResources().getDrawable(R.mipmap.icon_gz_person);
                // setCompoundDrawables draws with the bounds the drawable already has, so they are
                // set to its minimum size here.
                drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
                textRecordlabor.setCompoundDrawables(drawable,null,null,null);
                textRecordlabor.setCompoundDrawablePadding(DisplayUtil.dpTopx(5));
                gzffAdapter=new GzffAdapter(mContext,laborMoneyBeans);
                gzffAdapter.setShowType(1);
                recyclerView.setAdapter(gzffAdapter);
                gzffAdapter.notifyDataSetChangedRefresh();//工资发放

            }else{
                // Both list modes need a tender first; the reply selects the first tender and
                // triggers the initial load.
                attendanceLogic.getTendersByProjectId(R.id.get_location_tender);//标段
                if(keyTitle.equals("专用账户")){
                    layoutSpecial.setVisibility(View.VISIBLE);
                    textRecordlabor.setText("收支记录");
                    specialAdapter=new SpecialAdapter(mContext,specialBeans);
                    recyclerView.setAdapter(specialAdapter);
                    specialAdapter.notifyDataSetChangedRefresh();//专用账户
                }else if(keyTitle.equals("工资发放")){
                    layoutGzff.setVisibility(View.VISIBLE);
                    textRecordlabor.setText("发放记录");
                    textZjlx.setText("劳务作业队");
                    textLxdate.setText("发放日期");
                    gzffAdapter=new GzffAdapter(mContext,laborMoneyBeans);
                    recyclerView.setAdapter(gzffAdapter);
                    gzffAdapter.notifyDataSetChangedRefresh();//工资发放
                    gzffAdapter.setOnItemClickListener(new SuperBaseAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int i) {
                            // The click position is one more than the row's index in
                            // laborMoneyBeans, so i-1 picks the tapped batch.
                            if(laborMoneyBeans.get(i-1) instanceof LaborMoneyBean){
                                // Opens this same activity in detail mode, passing the batch id
                                // that the detail request needs.
                                Intent intent=new Intent(mContext,SpecialAccountActivity.class);
                                intent.putExtra("id",laborMoneyBeans.get(i-1).getId());
                                intent.putExtra(Constants.FRAGMENT_NAME,"工资发放详情");
                                startActivity(intent);
                            }
                        }
                    });
                }
            }

        }
        initOptions();
    }

    /**
     * 专用账户 mode gets a fixed three-item flow picker. 工资发放 reuses the same OptionLayout as a
     * job-group picker loaded on demand. The date and tender listeners are set in every mode.
     */
    private void initOptions(){
        if(keyTitle.equals("专用账户")){
            MoneyFlowBean bean1=new MoneyFlowBean();
            bean1.setType("支出");
            bean1.setFlowType("2");
            moneyFlowBeans.add(bean1);

            MoneyFlowBean bean2=new MoneyFlowBean();
            bean2.setType("收入");
            bean2.setFlowType("1");
            moneyFlowBeans.add(bean2);

            MoneyFlowBean bean3=new MoneyFlowBean();
            bean3.setType("全部");
            bean3.setFlowType("");
            moneyFlowBeans.add(bean3);

            optionMoneyflow.notifyDataSetChanged(moneyFlowBeans);//资金流向
            optionMoneyflow.setOnItemSelectListener(new OptionLayout.OnItemSelectListener() {
                @Override
                public void onItemSelect(int options1, int option2, int options3, View v) {
                    // options1 indexes moneyFlowBeans in insertion order, e.g. 0 selects "支出" and
                    // sets flowType to "2".
                    flowType=moneyFlowBeans.get(options1).getFlowType();
                    optionMoneyflow.setEditText(moneyFlowBeans.get(options1).getPickerViewText());
                }
            });
        }else if(keyTitle.equals("工资发放")){
            optionMoneyflow.setOnPickClickListener(new OptionLayout.OnPickClickListener() {
                @Override
                public void onClick(View v) {
                    // The picker is not shown here; the get_job_list reply fills it and opens it,
                    // or shows a toast when the tender has no job groups.
                    showProgress();
                    getJobGroup();

                }
            });
            optionMoneyflow.setOnItemSelectListener(new OptionLayout.OnItemSelectListener() {
                @Override
                public void onItemSelect(int options1, int option2, int options3, View v) {
                    // Guards against a selection before any job groups have loaded, which would
                    // leave jobGroupBeans empty.
                    if(jobGroupBeans.size()>0){
                        jobGroupId=jobGroupBeans.get(options1).getId();
                        optionMoneyflow.setEditText(jobGroupBeans.get(options1).getPickerViewText());
                    }
                }
            });
        }
        optStartDate.setOnTimePickViewListener(new OptionLayout.OnTimePickViewListener() {
            @Override
            public void onTimePickSelect(Date date, View v) {
                // The formatted string is both the request parameter and the displayed text, so
                // the two always match.
                startTime= TimeUtils.getTime(date);
                optStartDate.setEditText(startTime);
            }
        });//开始时间
        optEndDate.setOnTimePickViewListener(new OptionLayout.OnTimePickViewListener() {
            @Override
            public void onTimePickSelect(Date date, View v) {
                endTime= TimeUtils.getTime(date);
                optEndDate.setEditText(endTime);
            }
        });//结束时间
        // Changing the tender updates tenderId and tenderBean, clears the job group in payroll
        // mode, and reloads the list from page 1.
        optionTender.setOnItemSelectListener(new OptionLayout.OnItemSelectListener() {
            @Override
            public void onItemSelect(int options1, int option2, int options3, View v) {
                // options1 indexes tenderBeans as passed to optionTender by the tender reply.
                tenderBean=tenderBeans.get(options1);
                tenderId=tenderBean.getId();
                optionTender.setEditText(tenderBeans.get(options1).getPickerViewText());
                if(keyTitle.equals("工资发放")){
                    jobGroupId="";
                    optionMoneyflow.setEditText("");
                }
                recyclerView.setRefreshing(true);
            }
        });//标段信息
    }

    @Override
    protected void initToolbar() {
        builder = new BaseActivity.TitleBuilder(mContext);
        setTitleName("专用账户");
    }

    /**
     * Titles containing "详情" get a plain toolbar; every other title gets a "筛选" action that shows
     * or hides the filter panel.
     */
    private void setTitleName(String value){
        if(value.contains("详情")){
            builder.setTitle(value)
                    .setShowToolbar(true)
                    .setShowBackEnable(true)
                    .setShowRightAction(false)
                    .build();
        }else{
            builder.setTitle(value)
                    .setShowToolbar(true)
                    .setShowBackEnable(true)
                    .setShowRightAction(true)
                    .setRightActionTxt("筛选")
                    .setOnRightActionClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Any state other than GONE, including INVISIBLE, switches to GONE, so
                            // repeated taps alternate between hidden and shown.
                            layoutOption.setVisibility(layoutOption.getVisibility()==View.GONE?View.VISIBLE:View.GONE);
                        }
                    })
                    .build();
        }

    }

    @Override
    protected void afterReLoginAction(List<Integer> actionFlags) {

    }

    /**
     * Sends the mode's requests with the current filters and page; replies arrive asynchronously
     * in onSuccessResponse.
     */
    private void getCardInfo(){
        showProgress();
        Map<String,Object> map=new HashMap<>();
        if(keyTitle.equals("专用账户")){
            map.put("tenderId",tenderId);
            // This call is made while the map holds only tenderId; the same map is then extended
            // with the flow-list parameters.
            attendanceLogic.getLaborAccount(map,R.id.get_account_info);//卡号余额银行
            map.put("projectCode", attendanceLogic.getSProject().getProjectCode());
            map.put("flowType",flowType);
            map.put("startTime",startTime);
            map.put("endTime",endTime);
            map.put("pageSize",String.valueOf(pageSize));
            map.put("pageNum",String.valueOf(pageNum));
            attendanceLogic.getLaborAccountFlowlist(map,R.id.get_labor_list);//收支记录列表
        }else if(keyTitle.equals("工资发放")){
            // Totals are requested again on every page load, load-more included, so the header
            // follows the current tender and job group.
            getSum();
            map.put("tenderId",tenderId);
            map.put("jobGroupId",jobGroupId);
            map.put("projectCode", attendanceLogic.getSProject().getProjectCode());
            map.put("startTime",startTime);
            map.put("endTime",endTime);
            map.put("pageSize",String.valueOf(pageSize));
            map.put("pageNum",String.valueOf(pageNum));
            attendanceLogic.getLaborAccountPayrollList(map,R.id.get_pay_list);//发放记录列表
        }else if(keyTitle.equals("工资发放详情")){
            map.put("batchNumber",batchNumber);
            map.put("pageSize",String.valueOf(pageSize));
            map.put("pageNum",String.valueOf(pageNum));
            attendanceLogic.getLaborAccountPipelineRecordList(map,R.id.get_detail_list);//发放名单列表
        }
    }

    /**
     * The reply updates the tender name, total amount and latest month in the payroll header.
     */
    private void getSum(){
        Map<String,Object> map=new HashMap<>();
        map.put("tenderId",tenderId);
        map.put("jobGroupId",jobGroupId);
        attendanceLogic.getSumLaborAccountFlowLast(map,R.id.get_sum_list);//累计发放
    }

    /**
     * Scoped to the current tenderId, so the job-group choices change whenever the tender changes.
     */
    private void getJobGroup(){
        Map<String,Object> map=new HashMap<>();
        map.put("tenderId",tenderId);
        attendanceLogic.getJobGroupList(map,R.id.get_job_list);//获取劳务作业队
    }

    //控件点击事件
    @OnClick({R.id.text_cache_sure,R.id.option_query_data_cache,R.id.text_cache_reset})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.option_query_data_cache://筛选
                layoutOption.setVisibility(View.GONE);
                break;
            case R.id.text_cache_sure:
                layoutOption.setVisibility(View.GONE);
                recyclerView.setRefreshing(true);
                break;
            case R.id.text_cache_reset:
                // The tender is not reset; only the flow or job group and the dates are cleared.
                optionMoneyflow.setEditText("");
                optStartDate.setEditText("");
                optEndDate.setEditText("");
                startTime="";
                endTime="";
                flowType="";
                jobGroupId="";
                break;
        }
    }

    @Override
    public void onSuccessResponse(Message msg) {
        super.onSuccessResponse(msg);
        BaseResult result = (BaseResult) msg.obj;
        // A reply counts as a success if either success is "true" or code is 0; anything else
        // falls through with no UI change.
        if ("true".equals(result.getSuccess()) || result.getCode() == 0) {
            switch (msg.what) {
                case R.id.get_location_tender://标段
                    tenderBeans.clear();
                    if(result.getData()!=null) tenderBeans.addAll((List<LocationTenderBean>) result.getData());
                    // An empty tender list leaves tenderId unset, so the loading listener will not
                    // send list requests.
                    if(tenderBeans!=null&&tenderBeans.size()>0){
                        tenderBean=tenderBeans.get(0);
                        tenderId=tenderBean.getId();
                        getCardInfo();
                        if(optionTender!=null){
                            optionTender.notifyDataSetChanged(tenderBeans);
                            // The picker text is set to the first tender so that it matches the
                            // automatic selection above.
                            optionTender.setEditText(tenderBeans.get(0).getName());
                        }
                    }else{
                        AppUtil.toast(mContext,"暂无数据");
                    }
                    break;
                case R.id.get_account_info://余额
                    CardInfoBean cardInfoBean=(CardInfoBean) result.getData();
                    textbankName.setText(cardInfoBean.getOpenBankName());
                    textBalance.setText(cardInfoBean.getBalanceStr());
                    // An empty account number still shows the "银行账户: " prefix with nothing after
                    // it.
                    textbankId.setText("银行账户: "+(TextUtils.isEmpty(cardInfoBean.getBankAccount()) ? "" : cardInfoBean.getBankAccount()));
                    break;
                case R.id.get_labor_list://专用账户记录
                    recyclerView.completeLoadMore();
                    recyclerView.completeRefresh();
                    // Paging rule: a non-empty page 1 replaces the rows and turns load-more back
                    // on. A non-empty later page is appended. An empty page 1 clears the list, and
                    // any empty page marks the end of the list.
                    List<SpecialBean> infoRecordList1 = ((BaseRowsBean<SpecialBean>) result.getData()).getRows();
                    if (infoRecordList1 != null && infoRecordList1.size() > 0) {
                        if (pageNum == 1) {//当前是第一页，清空数据
                            specialBeans.clear();
                            // Turning load-more back on lets a new refresh page again after an
                            // earlier empty page called setNoMore.
                            recyclerView.setLoadMoreEnabled(true);
                        }
                        specialBeans.addAll(infoRecordList1);
                    } else {
                        if (pageNum == 1) {
                            specialBeans.clear();
                        }
                        recyclerView.setNoMore(true);
                    }
                    specialAdapter.notifyDataSetChangedRefresh();
                    break;
                case R.id.get_sum_list://累计发放
                    LaborBean laborBean=(LaborBean) result.getData();
                    // Relies on tenderBean already being set by the tender reply or a tender
                    // selection.
                    textTender.setText(tenderBean.getName());
                    if(laborBean!=null){
                        textTotalmoney.setText(TextUtils.isEmpty(laborBean.getTotalMoney())?"":laborBean.getTotalMoney());
                        // Keeps only the first seven characters of the last grant time for the
                        // 最近月份 label.
                        textLeastMonth.setText(!TextUtils.isEmpty(laborBean.getLastGrantTime())?laborBean.getLastGrantTime().substring(0,7):"");
                    }else{
                        textTotalmoney.setText("");
                        textLeastMonth.setText("");
                    }
                    break;
                case R.id.get_detail_info://发放金额信息
                    LaborMoneyBean laborMoneyBean=(LaborMoneyBean) result.getData();
                    // batchNumber must be stored before getCardInfo, because the detail-mode list
                    // request sends it.
                    batchNumber=laborMoneyBean.getBatchNumber();
                    getCardInfo();
                    textTenderPayfor.setText(laborMoneyBean.getTenderName());
                    textparTime.setText("发放时间: "+laborMoneyBean.getGrantTime());
                    textparMonth.setText("工资月份: "+laborMoneyBean.getSalaryTime());
                    textParfor.setText(laborMoneyBean.getRealPaySalaryStr());
                    textActualPayfor.setText("应发工资: "+laborMoneyBean.getGrossPaySalaryStr());
                    break;
                // Both payroll ids share this handler because both fill laborMoneyBeans through
                // gzffAdapter, using the same paging rule as the account list.
                case R.id.get_pay_list://发放记录
                case R.id.get_detail_list://发放名单
                    recyclerView.completeLoadMore();
                    recyclerView.completeRefresh();
                    List<LaborMoneyBean> infoRecordList = ((BaseRowsBean<LaborMoneyBean>) result.getData()).getRows();
                    if (infoRecordList != null && infoRecordList.size() > 0) {
                        if (pageNum == 1) {//当前是第一页，清空数据
                            laborMoneyBeans.clear();
                            recyclerView.setLoadMoreEnabled(true);
                        }
                        laborMoneyBeans.addAll(infoRecordList);
                    } else {
                        if (pageNum == 1) {
                            laborMoneyBeans.clear();
                        }
                        recyclerView.setNoMore(true);
                    }
                    gzffAdapter.notifyDataSetChangedRefresh();
                    break;
                case R.id.get_job_list://作业队
                    jobGroupBeans.clear();
                    // The list is replaced on each reply, so reopening the picker after a tender
                    // change drops the previous tender's groups.
                    jobGroupBeans.addAll((List<JobGroupBean>)result.getData());
                    if(jobGroupBeans.size()>0){
                        optionMoneyflow.notifyDataSetChanged(jobGroupBeans);
                        optionMoneyflow.showPickVerView();
                    }else{
                        AppUtil.toast(mContext,"暂无数据");
                    }
                    break;
            }

        }
    }

    @Override
    public void onErrorResponse(Message msg) {
        super.onErrorResponse(msg);
        BaseResult baseResult = (BaseResult) msg.obj;
        // For list requests, a failure stops both spinners and marks the list as having no more
        // rows, so load-more does not repeat the failing call. Every error shows the server
        // message as a toast. The request id is in arg1 (what is 44444 on a network error).
        if(msg.arg1==R.id.get_pay_list||msg.arg1==R.id.get_detail_list||msg.arg1==R.id.get_labor_list){
            recyclerView.completeLoadMore();
            recyclerView.completeRefresh();
            recyclerView.setNoMore(true);
        }
        AppUtil.toast(mContext, baseResult.getMsg());
    }



}
