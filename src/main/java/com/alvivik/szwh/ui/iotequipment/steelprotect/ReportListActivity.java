/*
 * Shows a paged list of steel-cover test reports for the current project and lets the user filter
 * it by laboratory, report type and date range. init registers SteelLogic and ExperLogic and saves
 * a token, and the success reply to that call starts the first refresh. Refresh and load-more
 * adjust page and call getDataList, whose reply fills checkedBeans behind ReportAdapter.
 * Laboratory and report-type options are requested through SteelLogic on each picker tap, and the
 * chosen values are kept in fields that getDataList sends. Replies arrive in onSuccessResponse and
 * onErrorResponse and are told apart by request id.
 */
package com.alvivik.szwh.ui.iotequipment.steelprotect;

import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;

import butterknife.BindView;
import butterknife.OnClick;

import com.gallelor.bean.DataListBean;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.store.BaseInfoSP;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.szwh.R;
import com.alvivik.szwh.SzwhApplication;
import com.alvivik.szwh.base.BasePageTotalBean;
import com.alvivik.szwh.base.BaseWisdomSiteActivity;
import com.alvivik.szwh.constant.Constants;
import com.alvivik.szwh.ui.home.dailycontrol.bean.BaseDailyPageBean;
import com.alvivik.szwh.ui.home.moudlecheck.ExperLogic;
import com.alvivik.szwh.ui.home.moudlecheck.bean.ConstrBean;
import com.alvivik.szwh.ui.iotequipment.SteelLogic;
import com.alvivik.szwh.ui.iotequipment.steelprotect.adapter.ReportAdapter;
import com.alvivik.szwh.ui.iotequipment.steelprotect.bean.ReportBean;
import com.alvivik.szwh.ui.iotequipment.steelprotect.bean.ReportDetailBean;
import com.alvivik.szwh.ui.login.bean.UserBean;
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
 * @function: 钢筋保护层 查询检测报告
 * 
 */
public class ReportListActivity extends BaseWisdomSiteActivity {
    @BindView(R.id.option_end_date)
    OptionLayout optionEnddate;
    @BindView(R.id.option_params)
    OptionLayout optionParams;
    @BindView(R.id.option_start_date)
    OptionLayout optionStartdate;
    @BindView(R.id.option_sysname)
    OptionLayout optionSysname;
    /**
     * This is the filter panel. onClick shows it from the report button and hides it when either
     * the panel itself or the confirm button is tapped.
     */
    @BindView(R.id.auto_check_query)
    RelativeLayout relOptionLayout;
    private SteelLogic steelLogic;
    public ExperLogic experLogic;

    @BindView(R.id.super_report_recycler)
    SuperRecyclerView superRecyclerView;
    private ReportAdapter reportAdapter;
    /**
     * Backing list handed to ReportAdapter. It is mutated in place and the adapter is then
     * refreshed, so the adapter keeps working on this same instance.
     */
    private List<ReportBean> checkedBeans = new ArrayList<>();
    /**
     * Laboratory choices from the last get_contruction_list reply; the picker's options1 index
     * points into this list.
     */
    public List<ConstrBean> constructionBeans = new ArrayList<>();
    /**
     * Report-type dictionary rows from the last get_gby_jcyj reply, indexed the same way by the
     * report-type picker.
     */
    private List<DataListBean> jcyjList = new ArrayList<>();
    protected int page = 1;//分页当前第几页，默认第一页
    protected int limit = 10;//每页展示多少条数据
    private String laboratoryName;//试验室名称
    private String laboratoryId;//试验室id
    /**
     * Both date fields hold strings formatted by TimeUtils.getTime. They are null until picked,
     * empty after reset, and sent as they are.
     */
    private String  endTime;
    private String startTime;
    /**
     * Holds the dictValue of the chosen report type, which is sent as the wendu request parameter.
     */
    private String wendu;

    @Override
    public int getLayoutID() {
        return R.layout.activity_report_list;
    }

    @Override
    public void init() {
        steelLogic = registLogic(new SteelLogic(this, mContext));
        experLogic = registLogic(new ExperLogic(this, mContext));
        // The reply to this call, matched by item_save_token in onSuccessResponse, is what
        // triggers the first list load.
        steelLogic.saveWlwToken(R.id.item_save_token);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        superRecyclerView.setLayoutManager(linearLayoutManager);
        superRecyclerView.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh restarts at page 1, so the reply replaces the list instead of
                // appending to it.
                page = 1;
                getDataList();
            }

            @Override
            public void onLoadMore() {
                // page is raised before the request. If the request fails, onErrorResponse lowers
                // it again, so the same page is asked for next time.
                page++;
                getDataList();
            }
        });
        reportAdapter = new ReportAdapter(mContext, checkedBeans);
        superRecyclerView.setAdapter(reportAdapter);
        reportAdapter.notifyDataSetChangedRefresh();
        reportAdapter.setOnItemClickListener(new SuperBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Adapter positions here are one ahead of list indices, so position 1 maps to
                // checkedBeans index 0.
                if (checkedBeans.get(position - 1) instanceof ReportBean) {
                    ReportBean bean = checkedBeans.get(position - 1);
                    // Taps on reports without a URL are ignored.
                    if(TextUtils.isEmpty(bean.getUrl())){
                        return;
                    }else {
                        Intent intentRes = new Intent(mContext, ReportViewActivity.class);
                        intentRes.putExtra("doc_url", bean.getUrl());
                        // The shared static flag is set to 2 before the viewer starts.
                        Constants.REPORT_FLAG =2;
                        startActivity(intentRes);
                    }
                }

            }
        });
        initOption();
    }

    @Override
    protected void afterReLoginAction(List<Integer> reLoginActions) {

    }

    private void initOption(){
        optionSysname.setOnPickClickListener(new OptionLayout.OnPickClickListener() {
            @Override
            public void onClick(View v) {
                showProgress();
                steelLogic.getSysCompanyList(R.id.get_contruction_list);
            }
        });
        optionSysname.setOnItemSelectListener(new OptionLayout.OnItemSelectListener() {
            @Override
            public void onItemSelect(int options1, int options2, int options3, View v) {
                // options1 indexes constructionBeans; the size check skips the selection when the
                // list is empty.
                if (constructionBeans.size()>0) {
                    // Both the name and the id of the laboratory are kept, and both are sent as
                    // filters.
                    laboratoryName = constructionBeans.get(options1).getDeptName();
                    laboratoryId = constructionBeans.get(options1).getDeptId();
                    optionSysname.setEditText(constructionBeans.get(options1).getPickerViewText());
                }
            }
        });
        optionParams.setOnPickClickListener(new OptionLayout.OnPickClickListener() {
            @Override
            public void onClick(View v) {
                showProgress();
                // Requests the report_type dictionary; the reply fills jcyjList and opens the
                // picker.
                steelLogic.getDicList("report_type", R.id.get_gby_jcyj);
            }
        });
        optionParams.setOnItemSelectListener(new OptionLayout.OnItemSelectListener() {
            @Override
            public void onItemSelect(int options1, int options2, int options3, View v) {
                if (jcyjList.size()>0) {
                    wendu = jcyjList.get(options1).getDictValue();
                    optionParams.setEditText(jcyjList.get(options1).getPickerViewText());
                }
            }
        });
        optionStartdate.setOnTimePickViewListener(new OptionLayout.OnTimePickViewListener() {
            @Override
            public void onTimePickSelect(Date date, View v) {
                // The same formatted string is shown in the field and later sent as startTime.
                startTime = TimeUtils.getTime(date);
                optionStartdate.setEditText(startTime);
            }
        });
        optionEnddate.setOnTimePickViewListener(new OptionLayout.OnTimePickViewListener() {
            @Override
            public void onTimePickSelect(Date date, View v) {
                endTime = TimeUtils.getTime(date);
                optionEnddate.setEditText(endTime);
            }
        });
    }
    /**
     * Builds the query from the current filter fields and page, then sends it; the reply comes
     * back under send_safety_hat. Filters that were never set go in as null, and reset ones go in
     * as empty strings. For page 3 with limit 10, the request carries pageNum "3" and pageSize
     * "10".
     */
    private void getDataList() {
        Map<String, Object> map = new HashMap<>();
        map.put("projectCode", steelLogic.getProject().getProjectCode());
        map.put("deptName", laboratoryName);
        map.put("laboratoryId", laboratoryId);
        map.put("phoneNumber", getLoginUser().getMobile());
        map.put("wendu", wendu);
        map.put("startTime", startTime);
        map.put("endTime", endTime);
        map.put("pageNum", String.valueOf(page));//分页当前第几页
        map.put("pageSize", String.valueOf(limit));//每页展示多少条数据
        showProgress();
        steelLogic.getReportList(map, R.id.send_safety_hat);
    }
    /**
     * Reads the stored login user. If nothing is stored, or the stored value is not a UserBean, a
     * blank UserBean is returned instead of null, so getMobile can be called on the result
     * directly.
     */
    public UserBean getLoginUser() {
        UserBean userBean = new UserBean();
        Object objc = BaseInfoSP.getInstance().getValueByKey(SzwhApplication.getContext(), Constants.SP_KEY_LOGIN_USER_INFO);
        if (objc instanceof UserBean) {
            userBean = (UserBean) objc;
        }
        return userBean;
    }
    @Override
    protected void initToolbar() {
        new TitleBuilder(mContext).setTitle("报告查询").setShowToolbar(true).setShowBackEnable(true).build();
    }

    @OnClick({R.id.option_layout_reset, R.id.option_layout_sure, R.id.text_option_report, R.id.auto_check_query})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.text_option_report:
                relOptionLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.auto_check_query:
                relOptionLayout.setVisibility(View.GONE);
                break;
            // Reset clears the displayed text and the stored filter values to empty strings but
            // does not reload. The list changes only after the confirm button is pressed.
            case R.id.option_layout_reset:
                optionSysname.setEditText("");
                optionParams.setEditText("");
                optionStartdate.setEditText("");
                optionEnddate.setEditText("");
                laboratoryId = "";
                wendu = "";
                laboratoryName = "";
                startTime = "";
                endTime = "";
                break;
            case R.id.option_layout_sure:
                relOptionLayout.setVisibility(View.GONE);
                // Confirm hides the panel and starts a refresh, the same route the first load
                // takes, so results restart at page 1.
                superRecyclerView.setRefreshing(true);
                break;
        }
    }

    @Override
    public void onSuccessResponse(Message msg) {
        super.onSuccessResponse(msg);
        switch (msg.what) {
            case R.id.item_save_token:
                // getDataList is called only from the loading listener, so the first load depends
                // on this refresh reaching onRefresh.
                superRecyclerView.setRefreshing(true);
                break;
            case R.id.get_gby_jcyj:
                // The list is cleared before adding, so repeated picker taps do not pile up
                // duplicate options.
                jcyjList.clear();
                BaseDailyPageBean dicPage = (BaseDailyPageBean) msg.obj;
                jcyjList.addAll(dicPage.getRows());
                if ( jcyjList.size()>0) {
                    optionParams.notifyDataSetChanged(jcyjList);
                    optionParams.showPickVerView();
                } else {
                    AppUtil.toast(mContext, "暂无数据");
                }
                break;
            case R.id.get_contruction_list:
                BaseResult<List<ConstrBean>> companyResult = (BaseResult<List<ConstrBean>>) msg.obj;
                constructionBeans.clear();
                // When data is null, the list stays empty and neither the picker nor a toast is
                // shown.
                if(companyResult.getData() != null) {
                    constructionBeans.addAll(companyResult.getData());
                    if (constructionBeans.size()>0) {
                        optionSysname.notifyDataSetChanged(constructionBeans);
                        optionSysname.showPickVerView();
                    } else {
                        AppUtil.toast(mContext, "暂无数据");
                    }
                }
                break;
            case R.id.send_safety_hat:
                BaseResult<BasePageTotalBean<ReportBean>> result = (BaseResult<BasePageTotalBean<ReportBean>>) msg.obj;
                // Only code 0 completes the refresh and load-more indicators and updates the list.
                if (result.getCode() == 0) {
                    superRecyclerView.completeRefresh();
                    superRecyclerView.completeLoadMore();
                    BasePageTotalBean<ReportBean> data = result.getData();
                    if (data != null && data.getRows().size() > 0) {
                        // On page 1 the new rows replace the list; on later pages they are
                        // appended. An empty or missing page also clears the list when it is page
                        // 1, then marks no more data so that load-more stops.
                        if (page == 1) {
                            checkedBeans.clear();
                        }
                        checkedBeans.addAll(data.getRows());
                    } else {
                        if (page == 1) {
                            checkedBeans.clear();
                        }
                        superRecyclerView.setNoMore(true);
                    }
                    reportAdapter.notifyDataSetChangedRefresh();
                }
                break;
            case R.id.get_report_pdf:
                BaseResult<ReportDetailBean> detailResult = (BaseResult<ReportDetailBean>) msg.obj;
                if (detailResult.getCode() == 0) {
                    ReportDetailBean reportBean = detailResult.getData();
                    if (reportBean != null) {
                        if (!TextUtils.isEmpty(reportBean.getUrl())){
                            Intent intentRes = new Intent(mContext, ReportViewActivity.class);
                            intentRes.putExtra("doc_url", reportBean.getUrl());
                            Constants.REPORT_FLAG =2;
                            startActivity(intentRes);
                        }
                    }
                }
                break;
        }

    }

    @Override
    public void onErrorResponse(Message msg) {
        super.onErrorResponse(msg);
        // Each error here shows the server message as a toast.
        BaseResult result = (BaseResult) msg.obj;
        AppUtil.toast(mContext, result.getMsg());
        // Errors are matched by arg1, while successes are matched by what. Only list requests roll
        // back the page. A failed load-more from page 3 sets page back to 2, so the next load-more
        // asks for 3 again, while page 1 stays at 1.
        if (msg.arg1 == R.id.send_safety_hat) {
            if (page > 1) {
                page--;
            }
            superRecyclerView.completeRefresh();
            superRecyclerView.completeLoadMore();
        }
    }
}
