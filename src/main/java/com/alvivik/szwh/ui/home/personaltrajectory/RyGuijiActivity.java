/*
 * Shows a paged, pull-to-refresh list of personnel trajectory records filtered by company, post
 * and a date range, and opens a detail screen for a tapped record. The filter popup edits the
 * companyValue, postValue and date fields. Each refresh copies them into the query fields, so
 * later load-more requests keep the same filters. Every request goes through RyglLogic tagged with
 * an R.id request id, and the response handlers switch on that id. The company and post pickers
 * are filled on demand: tapping one fetches its options, and the response fills and opens that
 * picker.
 */
package com.alvivik.szwh.ui.home.personaltrajectory;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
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
import com.alvivik.szwh.ui.home.dailycontrol.bean.BaseDailyPageBean;
import com.alvivik.szwh.ui.home.personaltrajectory.adapter.RyGuijiAdapter;
import com.alvivik.szwh.ui.home.personaltrajectory.bean.RyGuijiCompanyBean;
import com.alvivik.szwh.ui.home.personaltrajectory.bean.RyGuijiPersonalBean;
import com.alvivik.szwh.ui.home.personaltrajectory.bean.RyGuijiPostBean;
import com.alvivik.szwh.ui.logic.RyglLogic;
import com.alvivik.szwh.ui.view.OptionLayout;
import com.alvivik.szwh.util.TimeUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class RyGuijiActivity extends BaseWisdomSiteActivity {

    @BindView(R.id.lin_head_show_record)
    LinearLayout linDialog;
    @BindView(R.id.rc_content)
    RecyclerView rcGuiji;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Filter form popup, built once in initPopup and shown from onClick.
     */
    private EasyPopup easyPopup;

    /**
     * 1-based page number for the list request: set to 1 on refresh, raised before each load-more
     * and lowered again if that load-more fails.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    private RyGuijiAdapter guijiAdapter;
    private TextView tvNoMore;
    /**
     * Rows of every loaded page in order; the adapter is handed this same list after each
     * response.
     */
    private List<RyGuijiPersonalBean> ryGuijiList = new ArrayList<>();

    /**
     * These views sit inside the popup content and are assigned only in initViews, so they stay
     * null until the popup has built its content.
     */
    private OptionLayout opCompany;
    private OptionLayout opPost;
    private OptionLayout opStartDate;
    private OptionLayout opEndDate;

    private RyglLogic ryglLogic;
    /**
     * Filter values as edited in the popup; null company and empty post are the unset state that
     * reset restores.
     */
    private Integer companyValue = null;
    private String postValue = "";
    private String startDateValue = "";
    private String endDateValue = "";
    // Filters used by the last refresh. Load-more reuses these so pages stay in one range.
    private Integer queryCompanyValue = null;
    private String queryPostValue = "";
    private String queryStartDateValue = "";
    private String queryEndDateValue = "";

    /**
     * Options from the last company or post response; the picker's selected index is an index into
     * these lists.
     */
    private List<RyGuijiCompanyBean> companyList = new ArrayList<>();
    private List<RyGuijiPostBean> postList = new ArrayList<>();

    @Override
    public int getLayoutID() {
        return R.layout.activity_ry_guiji;
    }

    @Override
    protected void initToolbar() {
        new BaseActivity.TitleBuilder(mContext)
                .setTitle("轨迹查看")
                .setShowToolbar(true)
                .setShowBackEnable(true)
                .build();
    }

    @Override
    public void init() {
        // Every request below goes through this logic instance with an R.id request id, which the
        // response handlers switch on.
        ryglLogic = registLogic(new RyglLogic(this, this));
        // Default range: the start is getStuTime of today with "-01" appended, and the end is
        // getTime of today; reset rebuilds the same pair.
        startDateValue = TimeUtils.getStuTime(new Date()) + "-01";
        endDateValue = TimeUtils.getTime(new Date());
        // The date fields are set above before initAdapter runs, because its autoRefresh sends the
        // first query with them.
        initPopup();
        initAdapter();

    }

    public void initAdapter() {
        guijiAdapter = new RyGuijiAdapter();
        // The empty view covers a list with no rows, while the footer's tvNoMore marks the end of
        // a non-empty list.
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.item_null_view, null);
        guijiAdapter.setEmptyView(emptyView);
        View footView = LayoutInflater.from(mContext).inflate(R.layout.item_refresh_foot, null);
        tvNoMore = footView.findViewById(R.id.tv_no_more);
        guijiAdapter.addFooterView(footView);
        rcGuiji.setLayoutManager(new LinearLayoutManager(mContext));
        rcGuiji.setAdapter(guijiAdapter);

        // The tapped row is stamped with the start and end dates now in the filter fields, then
        // passed, serialized under "bean", to the detail screen.
        guijiAdapter.setOnItemClickListener((adapter, view, position) -> {
            RyGuijiPersonalBean item = (RyGuijiPersonalBean) adapter.getItem(position);
            item.opStartTime = RyGuijiActivity.this.startDateValue;
            item.opEndtime = RyGuijiActivity.this.endDateValue;
            Bundle bundle = new Bundle();
            bundle.putSerializable("bean", item);
            AppUtil.startActivity(mContext, RyGuijiDetailActivity.class, bundle);
        });

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request; onErrorResponse lowers it again if the
                // request fails.
                pageNum++;
                ryglLogic.getRyGuiList(queryStartDateValue, queryEndDateValue, queryCompanyValue,
                        queryPostValue, pageNum, pageSize, R.id.get_rygl_guiji_list);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh restarts at page 1 and snapshots the edited filters into the query
                // fields that this call and later load-more calls send.
                pageNum = 1;
                queryStartDateValue = startDateValue;
                queryEndDateValue = endDateValue;
                queryCompanyValue = companyValue;
                queryPostValue = postValue;
                ryglLogic.getRyGuiList(queryStartDateValue, queryEndDateValue, queryCompanyValue,
                        queryPostValue, pageNum, pageSize, R.id.get_rygl_guiji_list);
            }
        });
        // Fires onRefresh to load page 1 with the default filters.
        refreshLayout.autoRefresh();

    }

    public void initPopup() {
        easyPopup = EasyPopup.create()
                .setContext(this)
                .setContentView(R.layout.layout_query_guiji)
                .setWidth(RelativeLayout.LayoutParams.MATCH_PARENT)
                .setAnimationStyle(R.style.RightTop2PopAnim)
                .setOnViewListener(new EasyPopup.OnViewListener() {
                    @Override
                    public void initViews(View view, EasyPopup popup) {
                        opCompany = (OptionLayout) view.findViewById(R.id.option_company);
                        opPost = (OptionLayout) view.findViewById(R.id.option_post);
                        opStartDate = (OptionLayout) view.findViewById(R.id.option_start_date);
                        opEndDate = (OptionLayout) view.findViewById(R.id.option_end_date);
                        // The date fields open showing the current filter values, which are the
                        // defaults on first show.
                        opStartDate.setEditText(startDateValue);
                        opEndDate.setEditText(endDateValue);

                        opCompany.setOnPickClickListener(new OptionLayout.OnPickClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Company options are fetched on every tap; the picker opens in
                                // onSuccessResponse once they arrive.
                                showProgress();
                                ryglLogic.getRyGuijiCompanyList(R.id.get_rygl_guiji_company_list);
                            }
                        });
                        opCompany.setOnItemSelectListener(new OptionLayout.OnItemSelectListener() {
                            @Override
                            public void onItemSelect(int options1, int options2, int options3, View view) {
                                // options1 is an index into companyList, and the size check skips
                                // a pick made while no options are loaded. The filter keeps deptId
                                // while the field shows deptName.
                                if (companyList.size() > 0) {
                                    companyValue = companyList.get(options1).deptId;
                                    opCompany.setEditText(companyList.get(options1).deptName);
                                }
                            }
                        });
                        opPost.setOnPickClickListener(new OptionLayout.OnPickClickListener() {
                            @Override
                            public void onClick(View view) {
                                showProgress();
                                ryglLogic.getRyGuijiPostList(R.id.get_rygl_guiji_post_list);
                            }
                        });

                        opPost.setOnItemSelectListener(new OptionLayout.OnItemSelectListener() {
                            @Override
                            public void onItemSelect(int options1, int options2, int options3, View view) {
                                if (postList.size() > 0) {
                                    // For posts, the label text is both the filter value and what
                                    // the field shows.
                                    postValue = postList.get(options1).dictLabel;
                                    opPost.setEditText(postValue);
                                }
                            }
                        });
                        // Picking a date writes the filter field at once, not on confirm. The next
                        // refresh uses the new value even if the popup was closed without pressing
                        // the confirm button; load-more keeps the range of the last refresh.
                        opStartDate.setOnTimePickViewListener(new OptionLayout.OnTimePickViewListener() {
                            @Override
                            public void onTimePickSelect(Date date, View view) {
                                startDateValue = TimeUtils.getTime(date);
                                opStartDate.setEditText(startDateValue);

                            }
                        });
                        opEndDate.setOnTimePickViewListener(new OptionLayout.OnTimePickViewListener() {
                            @Override
                            public void onTimePickSelect(Date date, View view) {
                                endDateValue = TimeUtils.getTime(date);
                                opEndDate.setEditText(endDateValue);
                            }
                        });
                        view.findViewById(R.id.option_layout_reset).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Reset only clears the fields and restores the default dates; no
                                // request is sent until confirm or a pull-to-refresh.
                                opCompany.setEditText("");
                                opPost.setEditText("");
                                companyValue = null;
                                postValue = "";
                                startDateValue = TimeUtils.getStuTime(new Date()) + "-01";
                                endDateValue = TimeUtils.getTime(new Date());
                                opStartDate.setEditText(startDateValue);
                                opEndDate.setEditText(endDateValue);
                            }
                        });

                        view.findViewById(R.id.option_layout_sure).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Confirm closes the popup and refreshes, so onRefresh snapshots
                                // the edited filters and reloads from page 1.
                                easyPopup.dismiss();
                                refreshLayout.autoRefresh();
                            }
                        });

                    }
                })
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(false)
                .setDimValue(0.2f)
                .setDimView(linDialog)
                .apply();
    }

    @OnClick({R.id.text_cache_show_params})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.text_cache_show_params:
                // Opens the filter popup anchored to the header layout.
                easyPopup.showAtAnchorView(linDialog, 2, 0, 0, 0);
                break;
        }
    }


    @Override
    public void onSuccessResponse(Message msg) {
        super.onSuccessResponse(msg);
        switch (msg.what) {
            case R.id.get_rygl_guiji_list:
                // Both spinners are stopped because this response may answer either a refresh or a
                // load-more.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                BaseDailyPageBean dailyPageBean = (BaseDailyPageBean) msg.obj;
                List<RyGuijiPersonalBean> rows = dailyPageBean.getRows();
                // Page 1 replaces the list and later pages append to it. For example, a refresh
                // returning 10 rows and then a load-more returning 4 leaves 14 rows, shows the
                // footer and turns load-more off.
                if (pageNum == 1) {
                    ryGuijiList.clear();
                }
                ryGuijiList.addAll(rows);
                guijiAdapter.setNewData(ryGuijiList);
                // Fewer than 10 rows marks the last page, so load-more is turned off. The footer
                // shows only when rows exist, and the empty view covers an empty list. A full page
                // turns load-more back on, even after an earlier short page.
                if (rows.size() < 10) {
                    if (ryGuijiList.size() > 0) {
                        tvNoMore.setVisibility(View.VISIBLE);
                    } else {
                        tvNoMore.setVisibility(View.GONE);
                    }
                    refreshLayout.setEnableLoadMore(false);
                } else {
                    tvNoMore.setVisibility(View.GONE);
                    refreshLayout.setEnableLoadMore(true);
                }
                break;
            case R.id.get_rygl_guiji_company_list:
                BaseResult companyResult = (BaseResult) msg.obj;
                // The options are cleared first so repeated taps don't duplicate them. With null
                // data the list stays empty, a toast shows and no picker opens. A later pick from
                // the picker's older options is then ignored by the size check in onItemSelect.
                companyList.clear();
                List<RyGuijiCompanyBean> companyBeans = (List<RyGuijiCompanyBean>) companyResult.getData();
                if (companyBeans != null) {
                    companyList.addAll(companyBeans);
                    opCompany.notifyDataSetChanged(companyList);
                    opCompany.showPickVerView();
                } else {
                    AppUtil.toast(mContext, "暂无数据");
                }
                break;
            case R.id.get_rygl_guiji_post_list:
                BaseResult postResult = (BaseResult) msg.obj;
                // Post options follow the same clear, fill and open steps as company options.
                postList.clear();
                List<RyGuijiPostBean> postBeans = (List<RyGuijiPostBean>) postResult.getData();
                if (postBeans != null) {
                    postList.addAll(postBeans);
                    opPost.notifyDataSetChanged(postList);
                    opPost.showPickVerView();
                } else {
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
        if (msg.arg1 == R.id.get_rygl_guiji_list) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            // Page 1 is never lowered, so a failed refresh retries page 1.
            if (pageNum > 1) {
                pageNum--;
            }
        }
    }

    @Override
    protected void afterReLoginAction(List<Integer> requestList) {

    }
}
