/*
 * Lists rolling daily records page by page, filtered by tender and date range. The filter popup
 * built in initPopLayout writes tenderId, startDate and endDate. Refresh and load-more from the
 * SuperRecyclerView set pageNum and call getRollData, which sends those values with the page to
 * SubgradeLogic. Replies come back through onSuccessResponse by request id: the tender list fills
 * the popup's picker, and a page of records replaces or extends rollingDailyBeans, the list the
 * adapter was built on. Tapping a row opens RollDailyDetailActivity, and tapping its text_sg_goin
 * view opens RollSgWebViewActivity, both with that row's record.
 */
package com.alvivik.szwh.ui.home.subgradeconstruction.rollingdaily;

import android.content.Intent;
import android.os.Message;
import android.view.View;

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
import com.alvivik.szwh.ui.home.subgradeconstruction.SubgradeLogic;
import com.alvivik.szwh.ui.home.subgradeconstruction.adapter.RollingDailyAdapter;
import com.alvivik.szwh.ui.home.subgradeconstruction.bean.RollDayDataBean;
import com.alvivik.szwh.ui.home.subgradeconstruction.bean.RollingTenderBean;
import com.alvivik.szwh.ui.view.OptionLayout;
import com.alvivik.szwh.util.TimeUtils;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class RollingDailyActivity extends BaseWisdomSiteActivity {

    @BindView(R.id.recycler_inspect_report)
    SuperRecyclerView recyclerView;
    private EasyPopup easyPopup;
    private RollingDailyAdapter rollingDailyAdapter;
    /**
     * The list handed to the adapter in init. It changes only in onSuccessResponse, followed by
     * notifyDataSetChangedRefresh.
     */
    private List<RollDayDataBean> rollingDailyBeans=new ArrayList<>();
    /**
     * Filled from DisplayUtil.getScreenHeightPx in init and used only as the filter popup's width.
     */
    private int mWidth;
    private SubgradeLogic subgradeLogic;
    private OptionLayout optionTender;
    private OptionLayout optStartDate;
    private OptionLayout optEndDate;

    /**
     * Choices for the tender picker. The picker's option1 index is read straight into this list,
     * so its order must match what was given to notifyDataSetChanged.
     */
    private List<RollingTenderBean> tenderBeans = new ArrayList<>();
    /**
     * The filter values start as null and become empty strings after a reset. getRollData sends
     * all three as they are.
     */
    private String tenderId;
    private String startDate;
    private String endDate;
    /**
     * One-based page counter. A refresh sets it to 1, load-more raises it before the request, and
     * a failed load-more lowers it again.
     */
    private int pageNum = 1;
    private int pageSize = 10;

    @Override
    public int getLayoutID() {
        return R.layout.activity_inspect_report;
    }

    @Override
    public void init() {
        subgradeLogic = registLogic(new SubgradeLogic(this, mContext));
        mWidth = DisplayUtil.getScreenHeightPx(mContext, false);
        // mWidth must be set before this call, because the popup builder reads it as the popup's
        // width.
        initPopLayout();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setRefreshProgressStyle(13);
        recyclerView.setLoadingMoreProgressStyle(13);
        rollingDailyAdapter = new RollingDailyAdapter(mContext, rollingDailyBeans);
        rollingDailyAdapter.setCanSwip(false);
        recyclerView.setAdapter(rollingDailyAdapter);
        rollingDailyAdapter.setOnItemClickListener(new SuperBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // Rows are appended from a raw List, so element types are not checked when they
                // are added. This guard opens the detail screen only when the list is non-empty
                // and its first element is a RollDayDataBean.
                if(rollingDailyBeans.size()>0 && rollingDailyBeans.get(0) instanceof RollDayDataBean){
                    Intent intent = new Intent(mContext, RollDailyDetailActivity.class);
                    // Adapter positions are treated as one ahead of list indices: position 1 reads
                    // element 0.
                    intent.putExtra(Constants.DATA_INTENT,(Serializable)rollingDailyBeans.get(position-1));
                    startActivity(intent);
                }

            }
        });
        rollingDailyAdapter.setOnItemChildClickListener(new SuperBaseAdapter.OnRecyclerViewItemChildClickListener() {
            @Override
            public void onItemChildClick(SuperBaseAdapter adapter, View view, int position) {
                // Only the text_sg_goin child reacts. The web screen reads id and tenderId from
                // the record passed here, using the same one-off index shift.
                if (view.getId() == R.id.text_sg_goin) {
                    Intent intent = new Intent(mContext, RollSgWebViewActivity.class);
                    intent.putExtra(Constants.DATA_INTENT, (Serializable) rollingDailyBeans.get(position - 1));
                    startActivity(intent);
                }
            }
        });

        recyclerView.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageNum = 1;
                getRollData();
            }

            @Override
            public void onLoadMore() {
                // Raised before the request so that getRollData asks for the next page; after
                // pages 1 and 2, load-more requests page 3.
                pageNum++;
                getRollData();
            }
        });

        // The loading listener is registered above, so a refresh started here has a handler. init
        // itself sends no list request.
        recyclerView.setRefreshing(true);
    }

    private void getRollData() {
        // The page number and page size are sent as strings. The reply arrives in
        // onSuccessResponse under R.id.get_roll_data.
        subgradeLogic.findDataByTender(tenderId, startDate, endDate, String.valueOf(pageNum), String.valueOf(pageSize), R.id.get_roll_data);
    }

    @Override
    protected void afterReLoginAction(List<Integer> ids) {

    }

    @Override
    protected void initToolbar() {
        new BaseActivity.TitleBuilder(mContext).setTitle("碾压日报").setShowToolbar(true).setShowBackEnable(true).build();

    }

    private void initPopLayout() {
        easyPopup = EasyPopup.create()
                .setContext(mContext)
                .setContentView(R.layout.pop_layout_rolling_warn)
                .setOnViewListener(new EasyPopup.OnViewListener() {
                    @Override
                    public void initViews(View view, EasyPopup basePopup) {
                        optionTender = view.findViewById(R.id.option_tender_warn);
                        optStartDate = view.findViewById(R.id.option_cache_start_date);
                        optEndDate = view.findViewById(R.id.option_cache_end_date);
                        optStartDate.setTimeMode(0);
                        optEndDate.setTimeMode(0);
                        optionTender.setOnPickClickListener(new OptionLayout.OnPickClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The tender list is fetched on every tap. The picker itself opens
                                // from onSuccessResponse once a non-empty list arrives.
                                showProgress();
                                subgradeLogic.getBidList(R.id.get_chart_tender);
                            }
                        });

                        optionTender.setOnItemSelectListener(new OptionLayout.OnItemSelectListener() {
                            @Override
                            public void onItemSelect(int option1, int option2, int option3, View view) {
                                // Guards the index read when no tender list has been loaded yet.
                                if (tenderBeans.size() > 0) {
                                    tenderId = String.valueOf(tenderBeans.get(option1).getId());
                                    optionTender.setEditText(tenderBeans.get(option1).getPickerViewText());
                                }
                            }
                        });

                        optStartDate.setOnTimePickViewListener(new OptionLayout.OnTimePickViewListener() {
                            @Override
                            public void onTimePickSelect(Date date, View view) {
                                startDate = TimeUtils.getTime(date);
                                optStartDate.setEditText(startDate);
                                Calendar calendar = Calendar.getInstance();
                                calendar.setTime(date);
                                // The chosen start date becomes the earliest date the end picker
                                // allows, which keeps start no later than end.
                                optEndDate.setDateRange(calendar, null);
                            }
                        });
                        optEndDate.setOnTimePickViewListener(new OptionLayout.OnTimePickViewListener() {
                            @Override
                            public void onTimePickSelect(Date date, View view) {
                                endDate = TimeUtils.getTime(date);
                                optEndDate.setEditText(endDate);
                                Calendar calendar = Calendar.getInstance();
                                calendar.setTime(date);
                                // The end date caps the start picker's range in the same way.
                                optStartDate.setDateRange(null, calendar);

                            }
                        });


                        view.findViewById(R.id.text_inspect_reset).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Reset clears the filters and both pickers' limits but reloads
                                // nothing; the list changes only after confirm.
                                tenderId = "";
                                startDate = "";
                                endDate = "";
                                optionTender.setEditText("");
                                optStartDate.setEditText("");
                                optEndDate.setEditText("");
                                optStartDate.setDateRange(null, null);
                                optEndDate.setDateRange(null, null);
                            }
                        });
                        view.findViewById(R.id.text_inspect_sure).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                easyPopup.dismiss();
                                // Confirm closes the popup and restarts from page 1 with the
                                // current filter values, through the refresh.
                                pageNum = 1;
                                recyclerView.setRefreshing(true);
                            }
                        });
                    }
                })
                .setWidth(mWidth)
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .setDimValue(0.4f)
                .setDimView(recyclerView)
                .apply();
    }

    private void showPopLayout(View anchor) {
        // The offset works out to 30 dp minus the anchor's width. At 2 px per dp with a 200 px
        // anchor, 40 - 200 + 20 = -140 px, which shifts the popup left.
        int xOff = DisplayUtil.dpTopx(20) - anchor.getWidth() + DisplayUtil.dpTopx(10);
        int yOff = DisplayUtil.dpTopx(0);
        easyPopup.showAtAnchorView(anchor, 2, 4, xOff, yOff);
    }

    @OnClick({R.id.report_params_option})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.report_params_option:
                // The only entry point to the filter popup.
                showPopLayout(view);
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccessResponse(Message msg) {
        super.onSuccessResponse(msg);
        switch (msg.what) {
            case R.id.get_chart_tender:
                BaseResult tenderResult = (BaseResult) msg.obj;
                if (tenderResult.getCode() == 0) {
                    // The whole tender list is replaced, and the data is cast without a type
                    // check.
                    tenderBeans.clear();
                    tenderBeans.addAll((List<RollingTenderBean>) tenderResult.getData());
                    if (tenderBeans.size() > 0) {
                        optionTender.notifyDataSetChanged(tenderBeans);
                        optionTender.showPickVerView();
                    }else{
                        AppUtil.toast(mContext, "暂无数据");
                    }
                }
                break;
            case R.id.get_roll_data:
                BaseDailyPageBean basePageBean = (BaseDailyPageBean) msg.obj;
                if (basePageBean.getCode() == 0) {
                    // Both indicators are stopped, whichever action started the request.
                    recyclerView.completeRefresh();
                    recyclerView.completeLoadMore();
                    List rows = basePageBean.getRows();
                    if(rows!=null && rows.size()>0){
                        // A refresh replaces the list while later pages append to it. With 20 rows
                        // loaded, a page-1 reply of 10 rows leaves 10, and a page-3 reply of 10
                        // rows gives 30.
                        if(pageNum==1){
                            rollingDailyBeans.clear();
                        }
                        rollingDailyBeans.addAll(rows);
                    }else{
                        // An empty page 1 clears stale rows. On later pages the earlier rows stay,
                        // and setNoMore stops further load-more.
                        if(pageNum==1){
                            rollingDailyBeans.clear();
                        }
                        recyclerView.setNoMore(true);
                    }
                    rollingDailyAdapter.notifyDataSetChangedRefresh();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onErrorResponse(Message msg) {
        super.onErrorResponse(msg);
        // A failed list request stops the indicators and steps a load-more page back.
        if (msg.arg1 == R.id.get_roll_data && pageNum > 1) {
            // A failed page 3 returns the counter to 2, so the next load-more asks for page 3
            // again. Page 1 is never lowered.
            pageNum--;
        }
        recyclerView.completeRefresh();
        recyclerView.completeLoadMore();
        // The message shown comes from the BaseResult carried in msg.obj.
        BaseResult result= (BaseResult) msg.obj;
        AppUtil.toast(mContext,result.getMsg());
    }
}
