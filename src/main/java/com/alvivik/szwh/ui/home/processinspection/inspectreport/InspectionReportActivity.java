/*
 * Shows a paged list of inspection applications and lets the user narrow it by tender and check
 * item through a popup. A refresh or load-more from the recycler view sets pageNum and calls
 * getDataList, which sends the query through ProcessinspectLogic. The reply comes back in
 * onSuccessResponse or onErrorResponse, matched by request id, and fills inspectReportBeans, which
 * the adapter shares. The popup's pickers fetch their option lists on demand and store the chosen
 * values in tenderId and checkProject, which the next request reads. Tapping a row opens
 * InspectDetailActivity with that bean.
 */
package com.alvivik.szwh.ui.home.processinspection.inspectreport;

import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.baselib.util.DisplayUtil;
import com.alvivik.road.construction.lib.ui.view.popview.EasyPopup;
import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseWisdomSiteActivity;
import com.alvivik.szwh.constant.Constants;
import com.alvivik.szwh.ui.home.dailycontrol.bean.BaseDailyPageBean;
import com.alvivik.szwh.ui.home.dailycontrol.bean.DaiylTypeBean;
import com.alvivik.szwh.ui.home.dailycontrol.bean.RcgkTenderBean;
import com.alvivik.szwh.ui.home.home.bean.MsgBean;
import com.alvivik.szwh.ui.home.processinspection.ProcessinspectLogic;
import com.alvivik.szwh.ui.home.processinspection.adapter.InspectApplicatAdapter;
import com.alvivik.szwh.ui.home.processinspection.bean.InspectApplyBean;
import com.alvivik.szwh.ui.view.OptionLayout;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InspectionReportActivity extends BaseWisdomSiteActivity {
    @BindView(R.id.lin_home_view)
    LinearLayout homeView;
    @BindView(R.id.recycler_inspect_report)
    SuperRecyclerView recyclerView;

    /**
     * Registered in init; every network call here goes through it, and its replies arrive in
     * onSuccessResponse and onErrorResponse.
     */
    private ProcessinspectLogic processLogic;
    /**
     * Backing list handed to the adapter in init; it is only cleared or appended in place, never
     * replaced, so the adapter keeps seeing the same list.
     */
    private List<InspectApplyBean> inspectReportBeans = new ArrayList<>();
    private int mWidth;
    /**
     * One-based page index sent to the server; a value of 1 means the reply replaces the rows
     * instead of extending them.
     */
    private int pageNum = 1;
    private int pageSize = 10;

    private OptionLayout optionTender;
    private OptionLayout optionParams;
    private EasyPopup easyPopup;

    /**
     * Options for the tender picker, refilled each time the picker is tapped; onItemSelect indexes
     * into it with the picker position.
     */
    protected List<RcgkTenderBean> tenderBeans = new ArrayList<>();
    protected List<DaiylTypeBean> checkItemsList = new ArrayList<>();

    /**
     * Filters sent with each list request; they are null until something is chosen and become
     * empty strings after a reset.
     */
    private String tenderId;
    private String checkProject;

    @Override
    public int getLayoutID() {
        return R.layout.activity_inspect_report;
    }

    @Override
    protected void initToolbar() {
        new BaseActivity.TitleBuilder(mContext).setTitle("报验查看").setShowToolbar(true)
                .setShowBackEnable(true).build();
    }





    private InspectApplicatAdapter inspectAdapter;
    @Override
    public void init() {
        // Sets this shared constant to "2" every time this screen initializes.
        Constants.JPUSH_GONGXU_BAOJIAN = "2";
        processLogic = registLogic(new ProcessinspectLogic(this, mContext));
        mWidth = DisplayUtil.getScreenHeightPx(mContext, false);
        // easyPopup must exist before the filter button can be tapped, since showPopLayout uses it
        // without a null check.
        initPopLayout();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setRefreshProgressStyle(13);
        recyclerView.setLoadingMoreProgressStyle(13);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Both callbacks lead to getDataList and differ only in pageNum, so the reply handler
        // decides from pageNum whether rows replace or extend the list.
        recyclerView.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageNum = 1;
                getDataList();
            }

            @Override
            public void onLoadMore() {
                // pageNum moves forward here. onRefresh resets it, and a failed load steps it back.
                ++pageNum;
                getDataList();
            }
        });

        inspectAdapter = new InspectApplicatAdapter(mContext, inspectReportBeans);
        inspectAdapter.setTabName("报验查看");
        recyclerView.setAdapter(inspectAdapter);
        inspectAdapter.setOnItemClickListener(new SuperBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The listener reports positions one past the list index, so position 1 maps to
                // inspectReportBeans.get(0); the size check only guards against an empty list.
                if(inspectReportBeans.size() > 0 && inspectReportBeans.get(position-1) instanceof InspectApplyBean){
                    Intent intent = new Intent(mContext, InspectDetailActivity.class);
                    intent.putExtra(Constants.DATA_INTENT, (Serializable) inspectReportBeans.get(position-1));
                    intent.putExtra("APPLICATE_ACTION", "DETAIL");
                    startActivity(intent);
                }
            }
        });
        // getDataList is only called from the loading listener, so asking for a refresh here is
        // how page 1 gets requested when the screen opens.
        recyclerView.setRefreshing(true);
    }

    /*
        按查询条件获取报验列表
     */
    private void getDataList() {
        // Builds the query from the current filters and page; with pageNum 3 and pageSize 10 the
        // server is asked for the third page of ten rows. The reply comes back under
        // R.id.get_apply_list.
        Map<String, Object> params = new HashMap<>();
        params.put("tenderId", tenderId);
        params.put("projectCode", processLogic.getProject().getProjectCode());
        params.put("checkProject", checkProject);
        params.put("type", "4");
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        processLogic.getApplyList(params, R.id.get_apply_list);
    }

    /**
     * Runs on the main thread for any posted MsgBean; only the gongxu_baojian_refresh id acts, and
     * it starts a new InspectionReportActivity instead of reloading this one's list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventUpdate(MsgBean messageBean) {
        if (messageBean != null) {
            if (messageBean.getMsgId() == R.id.gongxu_baojian_refresh) {
                //刷新
                AppUtil.startActivity(mContext, InspectionReportActivity.class);
            }
        }
    }

    /*
        初始化查询条件窗口
     */
    private void initPopLayout() {
        // The popup is built once; its listeners write straight into this activity's filter
        // fields, so choices persist between openings until reset.
        easyPopup = EasyPopup.create()
                .setContext(mContext)
                .setContentView(R.layout.pop_layout_inspect)
                .setOnViewListener(new EasyPopup.OnViewListener() {
                    @Override
                    public void initViews(View view, EasyPopup basePopup) {
                        //设置popup内容
                        optionTender = (OptionLayout) view.findViewById(R.id.option_tender_inspect);
                        optionParams = (OptionLayout) view.findViewById(R.id.option_check_item_inspect);

                        optionTender.setOnPickClickListener(new OptionLayout.OnPickClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The picker opens only after the tender list arrives in
                                // onSuccessResponse under R.id.get_daily_tender, and only if that
                                // list has entries.
                                showProgress();
                                processLogic.getWorkAreaList(R.id.get_daily_tender);
                            }
                        });

                        optionTender.setOnItemSelectListener(new OptionLayout.OnItemSelectListener() {
                            @Override
                            public void onItemSelect(int position, int optionsPosition, int option2Position, View v) {
                                if (tenderBeans.size() > 0) {
                                    // position indexes tenderBeans as last loaded; the id is
                                    // turned into a String by appending an empty string.
                                    tenderId = tenderBeans.get(position).getId() + "";
                                    optionTender.setEditText(tenderBeans.get(position).getName());
                                }
                            }
                        });

                        optionParams.setOnPickClickListener(new OptionLayout.OnPickClickListener() {
                            @Override
                            public void onClick(View v) {
                                showProgress();
                                // Check items are fetched with the "check_project" type on each
                                // tap, and the answer comes back under R.id.get_daily_type.
                                processLogic.getDangerDailyTypeList("check_project", R.id.get_daily_type);
                            }
                        });
                        optionParams.setOnItemSelectListener(new OptionLayout.OnItemSelectListener() {
                            @Override
                            public void onItemSelect(int position, int optionsPosition, int option2Position, View v) {
                                if (checkItemsList.size() > 0) {
                                    // The request uses the dictionary value while the field shows
                                    // the picker text.
                                    checkProject = checkItemsList.get(position).getDictValue();
                                    optionParams.setEditText(checkItemsList.get(position).getPickerViewText());
                                }
                            }
                        });

                        view.findViewById(R.id.text_inspect_reset).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                optionTender.setEditText("");
                                optionParams.setEditText("");
                                // Reset only clears the filters; nothing reloads until the confirm
                                // button is tapped.
                                tenderId = "";
                                checkProject = "";
                            }
                        });

                        view.findViewById(R.id.text_inspect_sure).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                easyPopup.dismiss();
                                // Confirm applies the filters by triggering a refresh, which sets
                                // pageNum to 1 and calls getDataList.
                                recyclerView.setRefreshing(true);
                            }
                        });
                    }
                })
                .setWidth(mWidth)
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .setDimValue(0.4f)
                .setDimView(recyclerView).apply();
    }

    /*
        展示查询条件窗口
     */
    private void showPopLayout(View v) {
        // The two dp terms add up to 30 dp, so the offset is 30 dp minus the anchor width; at 3x
        // density with a 300 px anchor, 90 - 300 gives -210 px.
        int xOffset = (DisplayUtil.dpTopx(20) - v.getWidth() + DisplayUtil.dpTopx(10));
        int yOffset = DisplayUtil.dpTopx(0);
        // 2: 锚点下方, 4: 右对齐
        easyPopup.showAtAnchorView(v, 2, 4, xOffset, yOffset);
    }

    @Override
    protected void afterReLoginAction(List<Integer> failedRequestListID) {

    }

    @OnClick({ R.id.report_params_option})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.report_params_option:
                showPopLayout(view);
                break;
            default:
                break;
        }

    }

    @Override
    public void onSuccessResponse(Message message) {
        super.onSuccessResponse(message);
        // message.what carries the request id passed to processLogic, so each case matches one of
        // the calls made above.
        switch (message.what) {
            case R.id.get_daily_tender:
                BaseResult tenderResult = (BaseResult) message.obj;
                // On code 0 the old options are replaced, and the picker opens only when the new
                // list has entries. A non-zero code keeps the previous options and opens nothing.
                if(tenderResult.getCode() == 0){
                    tenderBeans.clear();
                    tenderBeans.addAll((List<RcgkTenderBean>)tenderResult.getData());
                    if(tenderBeans != null && tenderBeans.size() > 0){
                        optionTender.notifyDataSetChanged(tenderBeans);
                        optionTender.showPickVerView();
                    }
                }
                break;
            case R.id.get_daily_type:
                BaseResult baseResult = (BaseResult) message.obj;
                if (baseResult.getCode() == 0) {
                    checkItemsList.clear();
                    checkItemsList.addAll((List<DaiylTypeBean>) baseResult.getData());
                    if(checkItemsList != null && checkItemsList.size() > 0){
                        optionParams.notifyDataSetChanged(checkItemsList);
                        optionParams.showPickVerView();
                    }
                }
                break;
            case R.id.get_apply_list:
                BaseDailyPageBean listApplicats = (BaseDailyPageBean) message.obj;
                // Both indicators stop before the code is checked, whichever way the load started,
                // so a non-zero code stops the spinners but changes no rows.
                recyclerView.completeRefresh();
                recyclerView.completeLoadMore();
                if (listApplicats.getCode() == 0) {
                    if(listApplicats.getRows() != null && listApplicats.getRows().size() > 0){
                        // Page 1 replaces the rows and later pages append: after a refresh the
                        // first ten rows replace everything, and a load-more on page 2 adds the
                        // next ten.
                        if(pageNum == 1){
                            inspectReportBeans.clear();
                        }
                        inspectReportBeans.addAll(listApplicats.getRows());
                    }else{
                        // An empty page 1 clears the list so rows from an earlier filter
                        // disappear; any empty page marks the end so load-more stops.
                        if(pageNum == 1){
                            inspectReportBeans.clear();
                        }
                        recyclerView.setNoMore(true);
                    }
                    inspectAdapter.notifyDataSetChangedRefresh();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onErrorResponse(Message message) {
        super.onErrorResponse(message);
        // Only list-request failures get handling beyond the superclass; a failed tender or
        // check-item fetch falls through to the default case.
        switch (message.arg1) {
            case R.id.get_apply_list:
                // An error leaves the current rows untouched. Only the loading indicators stop and
                // the server message is shown. The request id is in arg1 (what is 44444 on a
                // network error), and a failure's answer is a plain BaseResult.
                BaseResult listApplicats = (BaseResult) message.obj;
                recyclerView.completeRefresh();
                recyclerView.completeLoadMore();
                // Undoes the increment made by onLoadMore so the same page is retried: a failed
                // load of page 3 drops pageNum back to 2, and the next load-more asks for 3 again.
                // Page 1 stays at 1.
                if (pageNum > 1) {
                    pageNum--;
                }
                AppUtil.toast(mContext, listApplicats.getMsg());
                break;
            default:
                break;
        }
    }
}
