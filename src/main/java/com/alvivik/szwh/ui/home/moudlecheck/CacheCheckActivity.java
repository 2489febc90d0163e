/*
 * Shows one page-by-page list of stored test records, chosen by the STATUS intent extra ("0", "1"
 * or "2"), and lets the user filter, open, delete, upload, compute results for and pick a group of
 * each record. Filter fields and the page counter live in fields, and onRefresh, onLoadMore, the
 * query button and each successful delete or upload all go through getCompactnessDeflectionList,
 * which asks experLogic for a record count and a page of records. Replies return to
 * onSuccessResponse keyed by the request id passed along, which fills cacheDataBeans, the count
 * text and the per-record result lists used by the group popup. Delete and upload first raise a
 * confirm dialog; tipStatus and delPos carry the choice to the sure listener set in initOptions.
 */
package com.alvivik.szwh.ui.home.moudlecheck;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.baselib.util.DisplayUtil;
import com.alvivik.road.construction.lib.ui.view.popview.EasyPopup;
import com.alvivik.road.construction.lib.ui.view.popview.TriangleDrawable;
import com.alvivik.szwh.R;
import com.alvivik.szwh.base.CacheActivity;
import com.alvivik.szwh.ui.home.moudlecheck.adapter.CacheAdapter;
import com.alvivik.szwh.ui.home.moudlecheck.adapter.GroupOnSiteAdapter;
import com.alvivik.szwh.ui.home.moudlecheck.bean.CacheDataBean;
import com.alvivik.szwh.ui.home.moudlecheck.bean.CacheDataListBean;
import com.alvivik.szwh.ui.home.moudlecheck.bean.CompactResuBean;
import com.alvivik.szwh.ui.home.moudlecheck.bean.GuidenceTypeBean;
import com.alvivik.szwh.ui.home.moudlecheck.bean.ParamsCacheBean;
import com.alvivik.szwh.ui.view.NoInterceptEventEditText;
import com.alvivik.szwh.ui.view.OptionLayout;
import com.alvivik.szwh.util.TimeUtils;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements the loading listener so pull-to-refresh and reaching the end of the main list call
 * onRefresh and onLoadMore.
 */
public class CacheCheckActivity extends CacheActivity implements SuperRecyclerView.LoadingListener {

    /**
     * Main record list; in the item and child click listeners below its positions run one above
     * the cacheDataBeans index.
     */
    @BindView(R.id.super_query_view)
    SuperRecyclerView superRecyclerView;

    /**
     * Filter panel; hidden by the hide button or by tapping the panel itself, shown by the
     * show-params button.
     */
    @BindView(R.id.rel_cache_params)
    RelativeLayout paramsLayout;
    @BindView(R.id.option_cache_end_date)
    OptionLayout optionEndDate;
    @BindView(R.id.option_cache_start_date)
    OptionLayout optionStartDate;
    @BindView(R.id.lin_cache_options)
    LinearLayout layoutOptions;
    @BindView(R.id.option_cache_params)
    OptionLayout optionCacheParams;
    @BindView(R.id.edit_input_bh)
    NoInterceptEventEditText editInputSample;
    @BindView(R.id.text_cache_show_record)
    TextView textShowRecord;

    @BindView(R.id.lin_home_view)
    RelativeLayout homeView;

    private TitleBuilder builder;

    /**
     * Record type filter sent as type; empty until a parameter is picked and set back to empty by
     * reset, otherwise "1" to "7", the picker row plus one.
     */
    private String type = "";

    /**
     * Date filters as formatted by TimeUtils.getTime; empty when not chosen or after reset.
     */
    private String startTime = "";
    private String endTime = "";
    private String sampleCode = "";
    /**
     * Page size and current page of the list request; page starts at 1, goes up by one per load
     * more and drops back by one when that load fails.
     */
    private String limit = "10";
    private int page = 1;

    /**
     * Mode passed to OnSiteInspectionActivity as MSTATUS: 2 when opening a record from the status
     * "2" list, otherwise 1.
     */
    private int mStatus = 0;

    /**
     * Pending confirm action: 4 deletes and 5 uploads the record at index delPos once the dialog's
     * sure button is pressed.
     */
    private int tipStatus;
    private int delPos;


    /**
     * Toolbar menu popup for switching between the three status lists.
     */
    private EasyPopup mQQPop;
    /**
     * Group picker popup; created only for status "1" or "2", so for status "0" it and groupAdaper
     * stay null.
     */
    private PopupWindow popupWindow;
    /**
     * List status from the intent; each status check in this class compares it with "0", "1" or
     * "2".
     */
    private String status;
    private CacheAdapter adapter;

    private GroupOnSiteAdapter groupAdaper;

    /**
     * Backing list of the main adapter; cleared on page 1 and appended to on later pages.
     */
    private List<CacheDataBean> cacheDataBeans = new ArrayList<>();
    private List<ParamsCacheBean> paramsCacheBeans = new ArrayList<>();
    /**
     * Rows of the group popup, one per entry in the clicked record's result list; only the checked
     * flag is set on each row.
     */
    private List<GuidenceTypeBean> groupList = new ArrayList<>();
    /**
     * Holds the latest calculation result list, cleared and refilled on each result reply.
     */
    private List<CompactResuBean> comResuList = new ArrayList<>();

    /**
     * Index into cacheDataBeans of the record whose judge or group control was used last;
     * onRefresh sets it to -1 so a result reply arriving later is not stored on a record.
     */
    private int clickPosition = 0;

    private ExperLogic experLogic;

    /**
     * Set once the first page reply arrives; from then on each onResume puts the list back into
     * the refresh state so it is reloaded on return.
     */
    private boolean isLoaded = false;


    @Override
    public int getLayoutID() {
        return R.layout.activity_cache_list;
    }

    /**
     * Order matters: experLogic and status must be set before initRecycler, which parses status
     * for the adapter, and before initPopLayout, whose view setup reads status.
     */
    @Override
    public void init() {
        experLogic = registLogic(new ExperLogic(this, mContext));
        // Without a STATUS extra, status stays null and the title stays as set in initToolbar.
        if (getIntent() != null && getIntent().getStringExtra("STATUS") != null) {
            status = getIntent().getStringExtra("STATUS");
            setTitlename(status);
            // Only the submitted and uploaded lists get the group picker popup.
            if (status.equals("1") || status.equals("2")) {
                initPopRecycler();
            }
        }
        initRecycler();
        initOptions();
        initPopLayout();
    }

    /**
     * Builds the main list and wires three listeners: plain item taps open a stored record, child
     * clicks handle detail, group, upload and delete, and the adapter's judge listener handles
     * result calculation, collapse and delete.
     */
    private void initRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        (layoutManager).setOrientation(LinearLayoutManager.VERTICAL);
        superRecyclerView.setLayoutManager(layoutManager);
        superRecyclerView.setLoadingListener(this);
        superRecyclerView.setLoadingListener(this);
        superRecyclerView.setRefreshProgressStyle(13);
        superRecyclerView.setLoadingMoreProgressStyle(13);
        // Shows the refresh state at once, as onResume does on later returns.
        superRecyclerView.setRefreshing(true);

        adapter = new CacheAdapter(mContext, cacheDataBeans);
        // The adapter gets the status as a number, so status must be set and numeric by this
        // point.
        adapter.setStatus(Integer.parseInt(status));
        superRecyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        adapter.setOnItemClickListener(new SuperBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // Item positions are one above the list index, hence position - 1; only the stored
                // list (status "0") opens a record on a plain tap.
                if (cacheDataBeans.get(position - 1) instanceof CacheDataBean) {
                    if (status.equals("0")) {//点击item只有暂存可以进入模块详情
                        mStatus = 1;
                        goOnSiteActivity(String.valueOf(mStatus), position);
                    }
                }
            }
        });
        adapter.setOnItemChildClickListener(new SuperBaseAdapter.OnRecyclerViewItemChildClickListener() {
            @Override
            public void onItemChildClick(SuperBaseAdapter superBaseAdapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.text_submit_detail://查看模块详情
                        // Records in the uploaded list open with mode 2, all others with mode 1.
                        if (status.equals("2")) {
                            mStatus = 2;
                        } else {
                            mStatus = 1;
                        }
                        goOnSiteActivity(String.valueOf(mStatus), position);

                        break;
                    case R.id.text_submit_group://分组人员
                        // Rebuilds the popup rows from this record's result list, checking the row
                        // whose index equals the record's saved selectPos; with no results the
                        // popup opens empty.
                        clickPosition = position - 1;
                        groupList.clear();
                        if (cacheDataBeans.size() > clickPosition && cacheDataBeans.get(clickPosition).getResuList() != null && cacheDataBeans.get(clickPosition).getResuList().size() > 0) {
                            for (int i = 0; i < cacheDataBeans.get(clickPosition).getResuList().size(); i++) {
                                GuidenceTypeBean bean = new GuidenceTypeBean();
                                if (i == cacheDataBeans.get(clickPosition).getSelectPos()) {
                                    bean.setChecked(true);
                                } else {
                                    bean.setChecked(false);
                                }
                                groupList.add(bean);
                            }
                        }
                        groupAdaper.notifyDataSetChanged();
                        showPop(view, popupWindow);
                        break;
                    case R.id.text_submit_upload://上传
                        // Only tipStatus and delPos are set now; the upload itself runs from the
                        // sure listener in initOptions after the user confirms.
                        tipStatus = 5;
                        delPos = position - 1;
                        showDialog("是否上传该记录?", false, null);
                        break;
                    case R.id.cache_item_delete://删除
                        // Same confirm path as upload, with 4 selecting delete.
                        tipStatus = 4;
                        delPos = position - 1;
                        showDialog("是否删除该记录?", false, null);
                        break;
                    default:
                        break;
                }
            }
        });
        // Positions from this listener are used as list indices directly, without the minus one
        // the other listeners apply.
        adapter.setJudgeClickListener(new CacheAdapter.JudgeClickListener() {
            @Override
            public void judgeClick(View view, int position) {
                switch (view.getId()) {
                    case R.id.text_submit_judge://判定
                        clickPosition = position;
                        // Stores the record's own index as its curPos; the collapse case below
                        // sets it back to -1.
                        cacheDataBeans.get(clickPosition).setCurPos(clickPosition);
                        // Type "1" fetches the calculation unless the button already reads the
                        // result label; type "7" asks for a pass rate, shown later in a dialog;
                        // other types only redraw or do nothing.
                        if (cacheDataBeans.get(position).getType().equals("1")) {
                            if (!((TextView) view).getText().equals("计算结果")) {
                                if (cacheDataBeans.size() > 0) {
                                    getCompactDeflectCalculateById(String.valueOf(cacheDataBeans.get(clickPosition).getId()));
                                }

                            }
                            // Redraw right away so the curPos change shows before any reply comes
                            // back.
                            adapter.notifyDataSetChanged();

                        } else if (cacheDataBeans.get(position).getType().equals("7")) {
                            experLogic.getPassRateById(String.valueOf(cacheDataBeans.get(clickPosition).getId()),
                                    R.id.send_judge_resu);
                        }
                        break;
                    case R.id.lin_sq_layout: //收起入口
                        clickPosition = position;
                        cacheDataBeans.get(clickPosition).setCurPos(-1);
                        adapter.notifyDataSetChanged();
                        break;
                    case R.id.text_submit_del://删除
                        tipStatus = 4;
                        delPos = position;
                        showDialog("是否删除该记录?", false, null);
                        break;
                    default:
                        break;
                }
            }
        });

    }

    /**
     * Opens the detail screen for the record at position - 1, passing the mode string as MSTATUS
     * and the record as a Serializable extra; callers pass adapter positions, not list indices.
     */
    private void goOnSiteActivity(String mStatus, int position) {
        Intent intent = new Intent(mContext, OnSiteInspectionActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("MSTATUS", mStatus);
        bundle.putSerializable("CacheDataBean", cacheDataBeans.get(position - 1));
        intent.putExtras(bundle);
        //這是跳轉
        startActivity(intent);
    }

    /**
     * Creates the group popup by inflating a list layout into the ViewStub of the window from
     * initPop; refresh and load more are off because groupList is filled in memory.
     */
    private void initPopRecycler() {
        popupWindow = initPop();
        ViewStub viewStub = (ViewStub) popupWindow.getContentView().findViewById(R.id.view_stub_recycler);
        viewStub.setLayoutResource(R.layout.layout_normal_recycler);
        View inflate = viewStub.inflate();
        SuperRecyclerView popRecycler = (SuperRecyclerView) inflate.findViewById(R.id.recycler_group_pop);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        (layoutManager).setOrientation(LinearLayoutManager.VERTICAL);
        popRecycler.setLayoutManager(layoutManager);
        popRecycler.setRefreshEnabled(false);
        popRecycler.setLoadMoreEnabled(false);
        groupAdaper = new GroupOnSiteAdapter(mContext, groupList);
        popRecycler.setAdapter(groupAdaper);
        groupAdaper.notifyDataSetChanged();
        // Picking a row closes the popup, checks that row alone, saves it as the record's
        // selectPos, then checks whether that group has all six values a calculation needs.
        groupAdaper.setOnItemClickListener(new SuperBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                popupWindow.dismiss();
                if (groupList.size() > 0) {
                    for (int i = 0; i < groupList.size(); i++) {
                        if (i == position - 1) {
                            groupList.get(i).setChecked(true);
                        } else {
                            groupList.get(i).setChecked(false);
                        }
                    }
                    groupAdaper.notifyDataSetChanged();
                    // clickPosition was set by the group child click, so this writes to the record
                    // whose popup was opened; position - 1 picks the same index in groupList and
                    // in resuList, since the rows were built one per result.
                    cacheDataBeans.get(clickPosition).setSelectPos(position - 1);
                    adapter.notifyDataSetChanged();

                    //校验所选分组的检测数据是否填写完整
                    if (cacheDataBeans.get(clickPosition).getResuList() == null ||
                            cacheDataBeans.get(clickPosition).getResuList().size() <= 0) {

                        showDialog("检测记录填写内容不全,无法计算", true, getResources().getDrawable(R.mipmap.icon_cannot_judge));
                    } else {
                        List<CompactResuBean> resuList = cacheDataBeans.get(clickPosition).getResuList();
                        String m3 = resuList.get(position - 1).getM3();
                        String m14 = resuList.get(position - 1).getM14();
                        String m15 = resuList.get(position - 1).getM15();
                        String m18 = resuList.get(position - 1).getM18();

                        String a = resuList.get(position - 1).getA();
                        String b = resuList.get(position - 1).getB();

                        // A value that is null or "-" counts as not filled, and any one such field
                        // among m3, m14, m15, m18, a and b brings up the incomplete dialog; for
                        // example a group with m15 "-" shows it even when the other five are
                        // filled.
                        if ((m3 == null || m3.equals("-")) || (m14 == null || m14.equals("-")) || (m15 == null || m15.equals("-"))
                                || (m18 == null || m18.equals("-")) || (a == null || a.equals("-")) || (b == null || b.equals("-"))) {
                            showDialog("检测记录填写内容不全,无法计算", true, getResources().getDrawable(R.mipmap.icon_cannot_judge));
                        }
                    }


                }


            }
        });
    }

    /**
     * Sets up the two date pickers, the parameter type picker and the confirm handler for delete
     * and upload.
     */
    private void initOptions() {

        // Both dates start capped at today with no lower bound.
        optionStartDate.setDateRange(null, Calendar.getInstance());
        optionEndDate.setDateRange(null, Calendar.getInstance());
        optionStartDate.setOnTimePickViewListener(new OptionLayout.OnTimePickViewListener() {
            @Override
            public void onTimePickSelect(Date data, View v) {
                Calendar startCalendar = Calendar.getInstance();
                startCalendar.setTime(data);
                // Picking a start date bounds the end picker from that date to today, and picking
                // an end date caps the start picker at it, so start cannot be chosen after end;
                // for example a start on the 3rd leaves the end picker offering the 3rd through
                // today.
                optionEndDate.setDateRange(startCalendar, Calendar.getInstance());

                startTime = TimeUtils.getTime(data);
                optionStartDate.setEditText(startTime);
            }
        });
        optionEndDate.setOnTimePickViewListener(new OptionLayout.OnTimePickViewListener() {
            @Override
            public void onTimePickSelect(Date data, View v) {
                Calendar endCalendar = Calendar.getInstance();
                endCalendar.setTime(data);
                optionStartDate.setDateRange(null, endCalendar);

                endTime = TimeUtils.getTime(data);
                optionEndDate.setEditText(endTime);
            }
        });


        // Type codes follow array order: the first name gets "1", the second "2", up to "7" for
        // the last, matching the "1" and "7" checks in the judge listener.
        String[] str = {"压实度", "弯沉", "地基承载力（轻型）", "地基承载力（重型）", "灰剂量", "锚杆拉拔", "钢筋保护层厚度"};

        for (int i = 0; i < str.length; i++) {
            ParamsCacheBean cacheBean = new ParamsCacheBean();
            cacheBean.setType((i + 1) + "");
            cacheBean.setTypeName(str[i]);
            paramsCacheBeans.add(cacheBean);
        }

        optionCacheParams.notifyDataSetChanged(paramsCacheBeans);
        optionCacheParams.setOnItemSelectListener(new OptionLayout.OnItemSelectListener() {
            @Override
            public void onItemSelect(int options1, int options2, int options3, View v) {
                // options1 is the chosen row, so type becomes that row's code, e.g. row 0 gives
                // "1".
                type = paramsCacheBeans.get(options1).getType();
                optionCacheParams.setEditText(paramsCacheBeans.get(options1).getPickerViewText());
            }
        });

        // Runs the action picked by tipStatus on the record at delPos; upload shows the progress
        // view first, delete does not.
        setSureOnClickListener(new SureOnClickListener() {
            @Override
            public void onSureClick(View view) {
                if (tipStatus == 4) {
                    if (cacheDataBeans.size() >= 1) {
                        compactDeflectDel(cacheDataBeans.get(delPos).getType(),
                                String.valueOf(cacheDataBeans.get(delPos).getId()));

                    }
                } else if (tipStatus == 5) {
                    if (cacheDataBeans.size() > 0) {
                        compactDeflectUp(cacheDataBeans.get(delPos).getType(),
                                String.valueOf(cacheDataBeans.get(delPos).getId()));

                    }
                }
            }
        });

    }

    /**
     * Builds the filter map from status, the current project id (empty when there is no project),
     * type, dates and sample code, shows progress and always sends the count request; when
     * isShowDialog is true it adds limit and page and sends the list request too, and every caller
     * in this class passes true.
     */
    private void getCompactnessDeflectionList(boolean isShowDialog) {
        showProgress();
        Map<String, Object> params = new HashMap<>();
        params.put("status", status);
        params.put("projectId", experLogic.getSProject() == null ? "" : experLogic.getSProject().getId());
        params.put("type", type);
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        params.put("sampleCode", sampleCode);
        experLogic.getCompactnessDeflectionListCnt(params,
                R.id.get_com_defl_list_count);
        if (isShowDialog) {
            params.put("limit", limit);
            params.put("page", String.valueOf(page));
            experLogic.getCompactnessDeflectionList(params,
                    R.id.get_com_defl_list);
        }
    }

    /**
     * The reply arrives as del_com_defl_cache and reloads page 1.
     */
    private void compactDeflectDel(String type, String id) {
        experLogic.compactDeflectDel(type, id,
                R.id.del_com_defl_cache);
    }

    /**
     * The reply arrives as get_judge_resu and is stored on the record at clickPosition.
     */
    private void getCompactDeflectCalculateById(String id) {
        experLogic.getCompactDeflectCalculateById(id,
                R.id.get_judge_resu);
    }

    /**
     * The reply arrives as upload_check_record and reloads page 1.
     */
    private void compactDeflectUp(String type, String id) {
        showProgress();
        experLogic.compactDeflectUp(type, id, R.id.upload_check_record);
    }

    /**
     * Creates the title builder that setTitlename reuses; the title starts as the stored list and
     * init replaces it when a STATUS extra is present.
     */
    @Override
    protected void initToolbar() {
        builder = new TitleBuilder(mContext);
        setTitlename("0");
    }

    /**
     * Maps "0", "1" and "2" to the three list titles, any other value keeps the stored list title;
     * the right menu icon opens the status switcher.
     */
    private void setTitlename(String status) {
        String titleName = "暂存检测列表";

        if (status.equals("0")) {
            titleName = "暂存检测列表";
        } else if (status.equals("1")) {
            titleName = "已提交检测列表";
        } else if (status.equals("2")) {
            titleName = "已上传检测列表";
        }
        builder.setTitle(titleName)
                .setShowToolbar(true)
                .setShowBackEnable(true)
                .setShowRightImgEnable(true)
                .setRightDrawableId(R.mipmap.meun_icon)
                .setOnRightImgClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showPopLayout(view);
                    }
                });
        builder.build();
    }

    /**
     * Builds the status switcher popup, hiding the entry for the list already shown, so for status
     * "1" only the stored and uploaded entries remain; homeView is dimmed while it is open.
     */
    private void initPopLayout() {
        mQQPop = EasyPopup.create()
                .setContext(this)
                .setContentView(R.layout.pop_layout_onsite)
                .setAnimationStyle(R.style.RightTop2PopAnim)
                .setOnViewListener(new EasyPopup.OnViewListener() {

                    @Override
                    public void initViews(View view, EasyPopup basePopup) {
                        view.findViewById(R.id.pop_onsite_arrow).setBackground(new TriangleDrawable(12, getResources().getColor(R.color.white)));
                        if (status.equals("0")) {
                            view.findViewById(R.id.lin_cache_item).setVisibility(View.GONE);
                        } else if (status.equals("1")) {
                            view.findViewById(R.id.lin_submit_item).setVisibility(View.GONE);
                        } else if (status.equals("2")) {
                            view.findViewById(R.id.lin_upload_item).setVisibility(View.GONE);
                        }
                        // Each entry restarts this activity with its own status.
                        view.findViewById(R.id.lin_cache_item).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                goCacheActivity("0");
                            }
                        });
                        view.findViewById(R.id.lin_submit_item).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                goCacheActivity("1");
                            }
                        });
                        view.findViewById(R.id.lin_upload_item).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                goCacheActivity("2");
                            }
                        });
                    }
                })
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .setDimValue(0.4f)

                .setDimView(homeView)

                .apply();
    }

    /**
     * xOff is 20dp plus 10dp minus the icon width; for example, if those come to 60px and 30px and
     * the icon is 90px wide, xOff is 0.
     */
    private void showPopLayout(View view) {
        int xOff = DisplayUtil.dpTopx(20) - view.getWidth() + DisplayUtil.dpTopx(10);
        int yOff = DisplayUtil.dpTopx(7);
        mQQPop.showAtAnchorView(
                view, 2, 4, xOff, yOff);
    }

    /**
     * Opens a fresh copy of this screen for the chosen status and finishes this one, so switching
     * lists does not stack screens.
     */
    private void goCacheActivity(String status) {
        mQQPop.dismiss();
        Intent intent = new Intent(mContext, CacheCheckActivity.class);
        intent.putExtra("STATUS", status);
        startActivity(intent);
        finish();
    }


    /**
     * Filter panel buttons: hide, show, reset and query.
     */
    @OnClick({R.id.text_cache_show_params, R.id.text_cache_reset, R.id.text_cache_sure, R.id.text_check_dowm, R.id.rel_cache_params})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.text_check_dowm://隐藏
            case R.id.rel_cache_params:
                paramsLayout.setVisibility(View.GONE);
                break;
            case R.id.text_cache_show_params://显示
                paramsLayout.setVisibility(View.VISIBLE);
                layoutOptions.setVisibility(View.VISIBLE);
                editInputSample.setInterceptEvent(true);
                break;
            case R.id.text_cache_reset://重置
                // Reset clears fields and page but sends no request; the list changes only on the
                // next query or refresh.
                editInputSample.setText("");
                optionCacheParams.setEditText("");
                optionStartDate.setEditText("");
                optionEndDate.setEditText("");
                type = "";
                sampleCode = "";
                startTime = "";
                endTime = "";
                page = 1;
                break;
            case R.id.text_cache_sure://确定查询
                paramsLayout.setVisibility(View.GONE);
                // The sample code is read from the text box only at query time, and page goes back
                // to 1 so the reply replaces the list.
                sampleCode = editInputSample.getText().toString();
                page = 1;
                getCompactnessDeflectionList(true);
                break;
            default:
                break;
        }
    }

    /**
     * clickPosition -1 keeps a calculation reply that arrives after the refresh from being stored
     * on whichever record now sits at the old index.
     */
    @Override
    public void onRefresh() {
        clickPosition = -1;
        page = 1;
        getCompactnessDeflectionList(true);
    }

    /**
     * Advances page before asking; if the request fails restoreListPage steps it back, so a retry
     * asks for the same page, e.g. at page 2 a failed load of page 3 leaves page at 2.
     */
    @Override
    public void onLoadMore() {
        page += 1;
        getCompactnessDeflectionList(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // isLoaded is false before the first page reply, so the first resume does not add a second
        // refresh.
        if (isLoaded) {
            superRecyclerView.setRefreshing(true);
        }
    }

    /**
     * msg.obj is a BaseResult whose success field is compared with the string "true"; any other
     * value goes to restoreListPage, which acts only for the list request.
     */
    @Override
    public void onSuccessResponse(Message msg) {
        super.onSuccessResponse(msg);
        BaseResult resp = (BaseResult) msg.obj;
        if ("true".equals(resp.getSuccess())) {
            switch (msg.what) {
                case R.id.del_com_defl_cache://删除
                    AppUtil.toast(mContext, "删除成功");
                    page = 1;
                    getCompactnessDeflectionList(true);
                    break;
                case R.id.get_com_defl_list:
                    // Stops both loading indicators whether or not data came back.
                    superRecyclerView.completeLoadMore();
                    superRecyclerView.completeRefresh();
                    if (resp.getData() != null) {
                        CacheDataListBean tempBean = (CacheDataListBean) resp.getData();
                        // A non-empty page 1 replaces the list and turns load more back on, later
                        // pages append, and an empty reply clears the list only on page 1 and
                        // marks no more data; for example, if the server has 23 records, pages of
                        // 10 give 10, 20 and 23 rows, then an empty page 4 sets no more.
                        if (tempBean.getList() != null && tempBean.getList().size() > 0) {
                            if (page == 1) {
                                cacheDataBeans.clear();
                                superRecyclerView.setLoadMoreEnabled(true);

                            }
                            cacheDataBeans.addAll(tempBean.getList());
                        } else {
                            if (page == 1) {
                                cacheDataBeans.clear();
                            }
                            superRecyclerView.setNoMore(true);
                        }
                    }
                    adapter.notifyDataSetChangedRefresh();
                    isLoaded = true;
                    break;
                case R.id.get_com_defl_list_count:
                    if (resp.getData() != null) {
                        // The count arrives as a string and is shown in wording that depends on
                        // status; an unknown status gets the stored list wording.
                        String count = (String) resp.getData();
                        if (status.equals("0")) {
                            textShowRecord.setText("您共有" + count + "条检测记录待提交!");
                        } else if (status.equals("1")) {
                            textShowRecord.setText("您共有" + count + "条检测记录待上传!");
                        } else if (status.equals("2")) {
                            textShowRecord.setText("已上传" + count + "条检测记录!");
                        } else {
                            textShowRecord.setText("您共有" + count + "条检测记录待提交!");
                        }
                    }
                    break;
                case R.id.get_judge_resu://获取判定结果及弹模
                    // Both lists are refilled from the reply; a first entry with no m3 still
                    // stores the results but also shows the incomplete dialog.
                    comResuList.clear();
                    groupList.clear();
                    comResuList.addAll((List<CompactResuBean>) resp.getData());

                    List<CompactResuBean> resuBeans = (List<CompactResuBean>) resp.getData();
                    if (resuBeans.size() > 0) {
                        if (resuBeans.get(0).getM3() == null) {
                            showDialog("检测记录填写内容不全,无法计算", true, getResources().getDrawable(R.mipmap.icon_cannot_judge));
                        }
                        // The results go on the clicked record only while clickPosition is a valid
                        // index; after a refresh it is -1 and they are dropped.
                        if (clickPosition >= 0 && clickPosition < cacheDataBeans.size()) {
                            cacheDataBeans.get(clickPosition).setResuList(resuBeans);
                        }
                        adapter.notifyDataSetChanged();
                        if (resuBeans.size() > 0) {
                            // One unchecked popup row per result, so the group picker has as many
                            // rows as groups.
                            for (int i = 0; i < resuBeans.size(); i++) {
                                groupList.add(new GuidenceTypeBean());
                            }
                        }
                    } else {
                        showDialog("检测记录填写内容不全,无法计算", true, getResources().getDrawable(R.mipmap.icon_cannot_judge));
                    }
                    groupAdaper.notifyDataSetChanged();

                    break;
                case R.id.send_judge_resu:
                    // The pass rate dialog appears only when the reply text is non-empty.
                    String passRate = (String) resp.getData();
                    if (!TextUtils.isEmpty(passRate)) {
                        showDialog("合格率 : " + passRate, true, getResources().getDrawable(R.mipmap.icon_cannot_judge));
                    }
                    break;
                case R.id.upload_check_record:
                    AppUtil.toast(mContext, "上传成功");
                    page = 1;
                    getCompactnessDeflectionList(true);
                    break;
            }
        } else {
            restoreListPage(msg);
        }
    }

    /**
     * Undoes a failed page advance and stops the indicators, only for list requests; other
     * failures leave page and indicators as they are.
     */
    private void restoreListPage(Message msg) {
        // arg1 holds the request id, also on a network error, where what is the error code.
        if (msg.arg1 == R.id.get_com_defl_list) {
            if (page > 1) {
                page -= 1;
            }
            superRecyclerView.completeLoadMore();
            superRecyclerView.completeRefresh();
        }
    }

    /**
     * Network or server error: restores the page first, then toasts the message from the
     * BaseResult in msg.obj.
     */
    @Override
    public void onErrorResponse(Message msg) {
        super.onErrorResponse(msg);
        restoreListPage(msg);
        BaseResult resp = (BaseResult) msg.obj;
        AppUtil.toast(mContext, resp.getMsg());
    }

    @Override
    protected void afterReLoginAction(List<Integer> args) {

    }
}
