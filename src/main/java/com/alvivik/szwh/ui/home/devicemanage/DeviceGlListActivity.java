/*
 * Lists devices page by page with a filter popup. The popup collects a search text, a bid section,
 * a device type and a date. Confirming it stores the values and triggers a refresh, which resets
 * to page 1, while load more advances the page. Both send the same filters and page size to
 * RyglLogic under one request id. Replies arrive in onSuccessResponse, switched on that id: list
 * pages replace or extend deviceList, and the section and type replies fill pickers that open on
 * demand. Tapping a row opens the detail screen with that row's bean. A failed list request stops
 * the spinners and rolls back the page counter.
 */
package com.alvivik.szwh.ui.home.devicemanage;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gallelor.widget.popview.EasyPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseWisdomSiteActivity;
import com.alvivik.szwh.ui.home.attendance.AttendanceLogic;
import com.alvivik.szwh.ui.home.dailycontrol.bean.BaseDailyPageBean;
import com.alvivik.szwh.ui.home.devicemanage.adapter.DeviceGlListAdapter;
import com.alvivik.szwh.ui.home.devicemanage.bean.DeviceGlListBean;
import com.alvivik.szwh.ui.home.devicemanage.bean.DeviceGlTypeBean;
import com.alvivik.szwh.ui.home.followcarreport.bean.BidBean;
import com.alvivik.szwh.ui.logic.RyglLogic;
import com.alvivik.szwh.ui.view.NoInterceptEventEditText;
import com.alvivik.szwh.ui.view.OptionLayout;
import com.alvivik.szwh.util.TimeUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

//设备列表
public class DeviceGlListActivity extends BaseWisdomSiteActivity{
    @BindView(R.id.rl_line)
    RelativeLayout rlLine;
    @BindView(R.id.rc_content)
    RecyclerView rcDevice;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Used only to fetch the bid section list for the tender picker.
     */
    private AttendanceLogic attendanceLogic;
    private EasyPopup easyPopup;
    /**
     * These popup views are assigned inside the popup's initViews callback, so they stay null
     * until that callback has run.
     */
    private NoInterceptEventEditText etSearch;
    private OptionLayout opTender;
    private OptionLayout opType;
    private OptionLayout opDate;
    private RyglLogic ryglLogic;
    /**
     * Picker data, replaced on each reply and indexed directly by the position the picker reports.
     */
    private List<BidBean> bdList = new ArrayList<>();
    private List<DeviceGlTypeBean> typeList = new ArrayList<>();

    private DeviceGlListAdapter deviceListAdapter;
    /**
     * Page counter starting at 1: refresh resets it, load more increments it before the request,
     * and a failed load more decrements it.
     */
    private int pageNum = 1;
    private int pageSize  = 10;
    private List<DeviceGlListBean> deviceList = new ArrayList<>();
    /**
     * Filters sent with every list request; the popup's reset button sets them back to empty
     * strings and null.
     */
    private String searchValue = "";
    /**
     * Boxed so it can stay null while no type is chosen; otherwise it holds the picked type's
     * equipmentType parsed as an int.
     */
    private Integer typeValue = null;
    private String tenderValue = "";
    private TextView tvNoMore;
    /**
     * Set by the date picker, but also overwritten with the first row's workDate by every list
     * reply that has rows.
     */
    private String dateValue="";

    @Override
    public int getLayoutID() {
        return R.layout.activity_device_gl_list;
    }

    @Override
    public void init() {
        // Both logic objects are registered before initContentAdapter, whose autoRefresh ends in a
        // list request through ryglLogic.
        ryglLogic = registLogic(new RyglLogic(this, this));
        attendanceLogic = registLogic(new AttendanceLogic(this, this));
        initPopup();
        initContentAdapter();
    }

    public void initPopup(){
        easyPopup = EasyPopup.create()
                .setContext(this)
                .setContentView(R.layout.layout_query_device_manage)
                .setWidth(WindowManager.LayoutParams.MATCH_PARENT)
                .setAnimationStyle(R.style.RightTop2PopAnim)
                .setOnViewListener(new EasyPopup.OnViewListener() {
                    @Override
                    public void initViews(View view, EasyPopup piplinePopup) {
                        etSearch = (NoInterceptEventEditText) view.findViewById(R.id.edit_input_bh);
                        etSearch.setInterceptEvent(true);
                        opTender = (OptionLayout) view.findViewById(R.id.option_tender);
                        opType = (OptionLayout) view.findViewById(R.id.option_type);
                        opDate = (OptionLayout) view.findViewById(R.id.option_start_date);
                        // Each tap fetches the section list again rather than reusing bdList; the
                        // picker opens only once the reply arrives in onSuccessResponse.
                        opTender.setOnPickClickListener(new OptionLayout.OnPickClickListener() {
                            @Override
                            public void onClick(View v) {
                                showProgress();
                                attendanceLogic.getRyglTenderList(R.id.get_location_tender);
                            }
                        });
                        opTender.setOnItemSelectListener(new OptionLayout.OnItemSelectListener() {
                            @Override
                            public void onItemSelect(int options1, int option2, int options3, View v) {
                                // Ignores a selection made while no sections are loaded; options1
                                // indexes bdList directly, so the picker must show this same list.
                                if (bdList.size() > 0){
                                    tenderValue = bdList.get(options1).getId();
                                    opTender.setEditText(bdList.get(options1).getName());
                                }
                            }
                        });
                        opType.setOnPickClickListener(new OptionLayout.OnPickClickListener() {
                            @Override
                            public void onClick(View v) {
                                showProgress();
                                ryglLogic.getDeviceType(R.id.get_device_gl_type);
                            }
                        });
                        opType.setOnItemSelectListener(new OptionLayout.OnItemSelectListener() {
                            @Override
                            public void onItemSelect(int options1, int option2, int options3, View v) {
                                if (typeList.size() > 0){
                                    // equipmentType must hold a decimal integer string, or
                                    // parseInt throws NumberFormatException.
                                    typeValue = Integer.parseInt(typeList.get(options1).equipmentType);
                                    opType.setEditText(typeList.get(options1).equipmentTypeName);
                                }
                            }
                        });
                        opDate.setOnTimePickViewListener(new OptionLayout.OnTimePickViewListener() {
                            @Override
                            public void onTimePickSelect(Date date, View v) {
                                dateValue = TimeUtils.getTime(date);
                                opDate.setEditText(dateValue);
                            }
                        });
                        // Reset clears the inputs and stored filters but sends no request; the
                        // list changes only after the confirm button.
                        view.findViewById(R.id.option_layout_reset).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                etSearch.setText("");
                                opTender.setEditText("");
                                opType.setEditText("");
                                opDate.setEditText("");
                                searchValue = "";
                                tenderValue = "";
                                typeValue = null;
                                dateValue ="";
                            }
                        });
                        view.findViewById(R.id.option_layout_sure).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Only the search text is read on confirm, because the other
                                // filters were stored as each was picked; autoRefresh then runs
                                // onRefresh, which requests page 1 with these values.
                                searchValue = etSearch.getText().toString();
                                easyPopup.dismiss();
                                refreshLayout.autoRefresh();
                            }
                        });
                    }
                })
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(false)
                .setDimValue(0.2f)
                .setDimView(rcDevice)
                .apply();
    }

    public void initContentAdapter(){
        deviceListAdapter = new DeviceGlListAdapter();
        // Shown by the adapter whenever its data list is empty, as after a page-1 reply with a
        // total of 0.
        View nullView = LayoutInflater.from(mContext).inflate(R.layout.item_null_view,null);
        deviceListAdapter.setEmptyView(nullView);
        // The footer's end-of-list text is shown or hidden in onSuccessResponse, depending on
        // whether the last page came back short.
        View footView = LayoutInflater.from(mContext).inflate(R.layout.item_refresh_foot,null);
        tvNoMore = footView.findViewById(R.id.tv_no_more);
        tvNoMore.setText("到底了，已无更多");
        deviceListAdapter.addFooterView(footView);
        rcDevice.setLayoutManager(new LinearLayoutManager(mContext));
        rcDevice.setAdapter(deviceListAdapter);
        deviceListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row's bean is passed whole under "bean", the key DeviceGlDetailActivity
                // reads.
                DeviceGlListBean item = (DeviceGlListBean) adapter.getItem(position);
                Bundle b = new Bundle();
                b.putSerializable("bean",item);
                AppUtil.startActivity(mContext,DeviceGlDetailActivity.class,b);
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request is sent; onErrorResponse takes it back
                // if the request fails.
                pageNum++;
                ryglLogic.getDeviceList(tenderValue,dateValue,typeValue,searchValue,pageNum,pageSize,R.id.get_device_gl_list);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                ryglLogic.getDeviceList(tenderValue,dateValue,typeValue,searchValue,pageNum,pageSize,R.id.get_device_gl_list);
            }
        });
        // Starts the first load of page 1 with empty filters.
        refreshLayout.autoRefresh();
    }

    @Override
    protected void initToolbar() {
        new BaseActivity.TitleBuilder(mContext)
                .setTitle("设备管理")
                .setShowToolbar(true)
                .setShowBackEnable(true)
                .setShowRightImgEnable(true)
                .setRightDrawableId(R.mipmap.icon_sbgl_chart)
                .setOnRightImgClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The right-hand icon only finishes this activity, returning to the
                        // previous screen.
                        finish();
                    }
                })
                .build();
    }

    @Override
    protected void afterReLoginAction(List<Integer> needLoginTask) {

    }

    @OnClick({R.id.text_cache_show_params})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.text_cache_show_params:
                // show the query popup below the anchor line
                easyPopup.showAtAnchorView(rlLine, 2,0,0,0);
                break;
        }
    }

    @Override
    public void onSuccessResponse(Message msg) {
        super.onSuccessResponse(msg);
        switch (msg.what){
            case R.id.get_device_gl_list:
                // Both spinners are finished because the same reply serves refresh and load more.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // Unlike the other cases, msg.obj here is a BaseDailyPageBean rather than a
                // BaseResult; rows is a raw List, so adding it to deviceList is unchecked.
                BaseDailyPageBean baseDailyPageBean = (BaseDailyPageBean) msg.obj;
                List rows = baseDailyPageBean.getRows();
                // Page 1 replaces the list. With a total of 0 the adapter gets the empty list,
                // which shows the empty view, load more is turned off and the method returns
                // without touching the footer.
                if (pageNum ==1){
                    deviceList.clear();
                    if (baseDailyPageBean.getTotal() == 0){
                        deviceListAdapter.setNewData(deviceList);
                        refreshLayout.setEnableLoadMore(false);
                        return;
                    }
                }
                deviceList.addAll(rows);
                // On a later page with no rows this block is skipped, so the adapter, footer and
                // load-more state stay as they were.
                if (deviceList != null && deviceList.size() > 0){
                    // The first row's workDate becomes the date filter and is shown in the date
                    // option, so later load-more requests send that date.
                    dateValue = deviceList.get(0).workDate;
                    opDate.setEditText(dateValue);
                    // The same deviceList instance is handed to the adapter on every page.
                    deviceListAdapter.setNewData(deviceList);
                    // Example: page 1 returns 10 rows, equal to pageSize, so the footer is hidden
                    // and load more enabled. Page 2 returns 10 more. Page 3 returns 5, which is
                    // fewer than 10, so the footer shows and load more is turned off.
                    if (rows.size() < pageSize){
                        if (deviceList.size() > 0){
                            tvNoMore.setVisibility(View.VISIBLE);
                        }else {
                            tvNoMore.setVisibility(View.GONE);
                        }
                        refreshLayout.setEnableLoadMore(false);
                    }else {
                        tvNoMore.setVisibility(View.GONE);
                        refreshLayout.setEnableLoadMore(true);
                    }
                }
                break;
            case R.id.get_location_tender:
                BaseResult baseResult = (BaseResult) msg.obj;
                // Each reply replaces the previous sections so picker positions match the newest
                // data.
                bdList.clear();
                bdList.addAll((List<BidBean>) baseResult.getData());
                // An empty reply shows a toast instead of opening an empty picker.
                if (bdList != null && bdList.size() > 0){
                    if (bdList != null) {
                        opTender.notifyDataSetChanged(bdList);
                        opTender.showPickVerView();
                    }
                } else {
                    AppUtil.toast(mContext, "暂无数据");
                }
                break;
            case R.id.get_device_gl_type:
                BaseResult baseResult2 = (BaseResult) msg.obj;
                // Each reply replaces the previous types so the selection index in onItemSelect
                // matches the newest data.
                typeList.clear();
                typeList.addAll((List<DeviceGlTypeBean>) baseResult2.getData());
                if (typeList != null && typeList.size() > 0){
                    opType.notifyDataSetChanged(typeList);
                    opType.showPickVerView();
                }else {
                    AppUtil.toast(mContext, "暂无数据");
                }
                break;
        }
    }

    @Override
    public void onErrorResponse(Message msg) {
        super.onErrorResponse(msg);
        // A failed list request ends both spinners, and a failed load-more gives its page back,
        // so the next one asks for the same rows.
        if (msg.arg1 == R.id.get_device_gl_list) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            // Page 1 is never decremented, so a failed refresh retries the first page.
            if (pageNum > 1) {
                pageNum--;
            }
        }
    }
}
