/*
 * Lists material records for one tender in a paged, pull-to-refresh list, with a filter panel for
 * tender, material category and material name. init requests the project's tenders, and the first
 * success auto-selects the first tender, requests a list refresh and loads that tender's
 * categories. Refresh and load-more both go through getDataList, which sends the current tenderId,
 * itemId, name text and pageNum. onSuccessResponse replaces or appends rows depending on pageNum.
 * tenderId, itemId and pageNum are shared by the listeners, click handler and responses, and no
 * list request is sent while tenderId is empty.
 */
package com.alvivik.szwh.ui.home.labormanager;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseWisdomSiteActivity;
import com.alvivik.szwh.ui.home.attendance.AttendanceLogic;
import com.alvivik.szwh.ui.home.attendance.bean.LocationTenderBean;
import com.alvivik.szwh.ui.home.labormanager.adapter.MaterialmanageAdapter;
import com.alvivik.szwh.ui.home.labormanager.bean.BaseRowsBean;
import com.alvivik.szwh.ui.home.labormanager.bean.LaborMoneyBean;
import com.alvivik.szwh.ui.home.labormanager.bean.WzTypeBean;
import com.alvivik.szwh.ui.view.NoInterceptEventEditText;
import com.alvivik.szwh.ui.view.OptionLayout;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description : 物资管理
 */
public class MaterialmanageActivity extends BaseWisdomSiteActivity {

    @BindView(R.id.recycler_material)
    SuperRecyclerView recyclerView;
    @BindView(R.id.rel_option_preview)
    RelativeLayout relPreview;
    @BindView(R.id.option_tender)
    OptionLayout optionTender;
    @BindView(R.id.option_money_flow)
    OptionLayout optionMoneyflow;
    @BindView(R.id.edit_material_name)
    NoInterceptEventEditText editMaterial;

    private MaterialmanageAdapter materAdapter;
    private List<LaborMoneyBean> laborBeans = new ArrayList<>();
    private AttendanceLogic attendanceLogic;
    private List<LocationTenderBean> tenderBeans = new ArrayList<>();
    private List<WzTypeBean> wzTypeBeans = new ArrayList<>();
    /**
     * An empty tenderId means no tender is chosen yet, and both loading callbacks then return
     * without a request.
     */
    private String tenderId = "";
    /**
     * An empty itemId means no category filter; it is still sent, as an empty string.
     */
    private String itemId = "";
    private int pageSize = 10;
    /**
     * One-based page counter: a refresh resets it to 1 and each load-more adds 1 before the
     * request. For example, with pageSize 10 the second load-more asks for pageNum 3.
     */
    private int pageNum = 1;

    @Override
    public void init() {
        attendanceLogic = registLogic(new AttendanceLogic(this, mContext));
        attendanceLogic.getTendersByProjectId(R.id.get_location_tender);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Without a tender both indicators are stopped by hand, since no response will
                // arrive to stop them.
                if (TextUtils.isEmpty(tenderId)) {
                    recyclerView.completeRefresh();
                    recyclerView.completeLoadMore();
                    return;
                }
                pageNum = 1;
                getDataList();
            }

            @Override
            public void onLoadMore() {
                if (TextUtils.isEmpty(tenderId)) {
                    recyclerView.completeRefresh();
                    recyclerView.completeLoadMore();
                    return;
                }
                pageNum++;
                getDataList();
            }
        });
        materAdapter = new MaterialmanageAdapter(mContext, laborBeans);
        recyclerView.setAdapter(materAdapter);
        materAdapter.notifyDataSetChangedRefresh();
        editMaterial.setInterceptEvent(true);
        optionMoneyflow.setOnItemSelectListener(new OptionLayout.OnItemSelectListener() {
            @Override
            public void onItemSelect(int options1, int options2, int options3, View v) {
                // options1 indexes wzTypeBeans, the same list fed to this picker at the
                // get_wz_type response. The size check covers a pick made before any categories
                // arrived.
                if (wzTypeBeans.size() > 0) {
                    itemId = wzTypeBeans.get(options1).getId();
                    optionMoneyflow.setEditText(wzTypeBeans.get(options1).getPickerViewText());
                }
            }
        });
        optionTender.setOnItemSelectListener(new OptionLayout.OnItemSelectListener() {
            @Override
            public void onItemSelect(int options1, int options2, int options3, View v) {
                if (tenderBeans.size() > 0) {
                    tenderId = tenderBeans.get(options1).getId();
                    optionTender.setEditText(tenderBeans.get(options1).getPickerViewText());
                    // Categories belong to a tender, so the old category and its text are cleared
                    // and the new tender's categories are requested. The list itself is not
                    // reloaded until the next refresh.
                    itemId = "";
                    optionMoneyflow.setEditText("");
                    attendanceLogic.selectByTenderId(tenderId, R.id.get_wz_type);
                }
            }
        });
    }

    private void getDataList() {
        showProgress();
        // Every value is sent as a string. The name filter is read from the edit text when the
        // request is made, not when the filter was confirmed.
        Map<String, Object> data = new HashMap<>();
        data.put("tenderId", tenderId);
        data.put("goodsName", editMaterial.getText().toString());
        data.put("itemId", itemId);
        data.put("pageSize", String.valueOf(pageSize));
        data.put("pageNum", String.valueOf(pageNum));
        attendanceLogic.selectKuInfo(data, R.id.select_ku_info);
    }

    @Override
    protected void afterReLoginAction(List<Integer> sourceIds) {
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_material_manage;
    }

    @Override
    protected void initToolbar() {
        new BaseActivity.TitleBuilder(mContext).setTitle("物资管理")
                .setShowToolbar(true)
                .setShowBackEnable(true)
                .setShowRightAction(true)
                .setRightActionTxt("筛选")
                .setOnRightActionClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The toolbar action toggles the filter panel between shown and hidden.
                        relPreview.setVisibility(relPreview.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
                    }
                }).build();
    }


    @OnClick({R.id.text_cache_reset, R.id.text_cache_sure, R.id.rel_option_preview})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rel_option_preview:
                // A tap on the panel's root view closes it without applying anything.
                relPreview.setVisibility(View.GONE);
                break;
            case R.id.text_cache_reset:
                // Reset clears the category and name filters but keeps the chosen tender, and does
                // not reload the list.
                optionMoneyflow.setEditText("");
                editMaterial.setText("");
                itemId = "";
                break;
            case R.id.text_cache_sure:
                relPreview.setVisibility(View.GONE);
                // Confirm closes the panel and requests a refresh, which reloads page 1 with the
                // current filters.
                recyclerView.setRefreshing(true);
                break;
        }
    }

    @Override
    public void onSuccessResponse(Message msg) {
        super.onSuccessResponse(msg);
        BaseResult baseResult = (BaseResult) msg.obj;
        // Either a "true" success flag or code 0 counts as success here, a looser check than a
        // single flag.
        if ("true".equals(baseResult.getSuccess()) || baseResult.getCode() == 0) {
            switch (msg.what) {
                case R.id.get_location_tender:
                    tenderBeans.clear();
                    // With null data the tender list stays empty, and the else branch shows the
                    // "no data" toast.
                    if (baseResult.getData() != null) tenderBeans.addAll((List<LocationTenderBean>) baseResult.getData());
                    if (tenderBeans != null && tenderBeans.size() > 0) {
                        optionTender.notifyDataSetChanged(tenderBeans);
                        // The first tender is selected automatically, so the list and category
                        // requests can run without any user input.
                        tenderId = tenderBeans.get(0).getId();
                        optionTender.setEditText(tenderBeans.get(0).getPickerViewText());
                        recyclerView.setRefreshing(true);
                        attendanceLogic.selectByTenderId(tenderId, R.id.get_wz_type);
                    } else {
                        AppUtil.toast(mContext, "暂无数据");
                    }
                    break;
                case R.id.get_wz_type:
                    wzTypeBeans.clear();
                    wzTypeBeans.addAll((List<WzTypeBean>) baseResult.getData());
                    if (wzTypeBeans.size() > 0) {
                        optionMoneyflow.notifyDataSetChanged(wzTypeBeans);
                    }
                    break;
                case R.id.select_ku_info:
                    // Both indicators are stopped first, whichever branch follows.
                    recyclerView.completeRefresh();
                    recyclerView.completeLoadMore();
                    BaseRowsBean rowsBean = (BaseRowsBean) baseResult.getData();
                    if (rowsBean != null && rowsBean.getRows() != null && rowsBean.getRows().size() > 0) {
                        List<LaborMoneyBean> laborMoneyBeans = rowsBean.getRows();
                        // Page 1 replaces the rows and turns load-more back on. Later pages only
                        // append.
                        if (pageNum == 1) {
                            laborBeans.clear();
                            recyclerView.setLoadMoreEnabled(true);
                        }
                        laborBeans.addAll(laborMoneyBeans);
                    } else {
                        // An empty page clears the list only on page 1; otherwise the rows already
                        // shown stay. For example, 10 rows from page 1 followed by an empty page 2
                        // keep those 10 and mark no more data. A short page such as 4 rows does
                        // not set no-more, so the next load-more fetches one empty page first.
                        if (pageNum == 1) laborBeans.clear();
                        recyclerView.setNoMore(true);
                    }
                    materAdapter.notifyDataSetChangedRefresh();
                    break;
            }
        }
    }

    @Override
    public void onErrorResponse(Message msg) {
        super.onErrorResponse(msg);
        BaseResult baseResult = (BaseResult) msg.obj;
        // Only the list request needs its refresh and load-more indicators stopped. Every error is
        // toasted. The request id is in arg1 (what is 44444 on a network error).
        if (msg.arg1 == R.id.select_ku_info) {
            recyclerView.completeRefresh();
            recyclerView.completeLoadMore();
            // A failed list request also marks no more data, which stops further load-more
            // attempts.
            recyclerView.setNoMore(true);
        }
        AppUtil.toast(mContext, baseResult.getMsg());
    }
}
