/*
 * Shows records in a landscape list that pages through the server: load stamps the query bean with
 * count and start position, the logic fetches that page, and onSuccessResponse maps each
 * StatisticsListBean into a MixingDataBean for the adapter. The page field is the state they
 * share: refresh sets it to 1 and replaces the list, load more raises it and appends, and a failed
 * request lowers it again.
 */
package com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.analyse;

import android.content.pm.ActivityInfo;
import android.os.Message;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BaseRoadConstructionActivity;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.MixtureMixingLogic;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.adapter.DetailMixingListAdapter;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.bean.MixingDataBean;
import com.alvivik.road.construction.lib.ui.home.shuiwen.mixing.fragment.bean.ShuiWenQueryBean;
import com.alvivik.road.construction.lib.ui.home.shuiwen.mixing.fragment.bean.StatisticsDataBean;
import com.alvivik.road.construction.lib.ui.home.shuiwen.mixing.fragment.bean.StatisticsListBean;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 水稳生产记录的横屏明细（tag_query_parameter 为历史页的查询条件）：分页加载，每页 20 条
 */
public class LandscapeDetailListActivity extends BaseRoadConstructionActivity implements SuperRecyclerView.LoadingListener {

    private static final int PAGE_SIZE = 20;

    private SuperRecyclerView recyclerView;
    private ShuiWenQueryBean queryBean;
    private MixtureMixingLogic logic;
    /**
     * Never replaced, only cleared and appended to across pages.
     */
    private final List<MixingDataBean> dataList = new ArrayList<>();
    private DetailMixingListAdapter adapter;
    /**
     * One-based; load turns it into the start position.
     */
    private int page = 1;

    @Override
    public int getLayoutID() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        return R.layout.road_activity_landscape_detail_list;
    }

    @Override
    protected void initToolbar() {
        new BaseActivity.TitleBuilder(mContext).setShowToolbar(true).setShowBackEnable().setTitle("生产明细").build();
    }

    @Override
    public void init() {
        queryBean = (ShuiWenQueryBean) getIntent().getSerializableExtra("tag_query_parameter");
        // Without the extra, the first request still goes out, built from a default bean.
        if (queryBean == null) {
            queryBean = new ShuiWenQueryBean();
        }
        recyclerView = findViewById(R.id.recycler_view_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setLoadingListener(this);
        recyclerView.setRefreshEnabled(true);
        recyclerView.setLoadMoreEnabled(true);
        adapter = new DetailMixingListAdapter(mContext, dataList);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChangedRefresh();
        // Created before load, which calls it straight away.
        logic = registLogic(new MixtureMixingLogic(this, mContext));
        load();
    }

    private void load() {
        queryBean.setCount(PAGE_SIZE);
        // Start position is one-based: page 1 gives 1, page 3 gives (3 - 1) * 20 + 1 = 41.
        queryBean.setStartPos((page - 1) * PAGE_SIZE + 1);
        showProgress();
        logic.getHistoryStatisticsList(queryBean, R.id.get_shuiwen_history_statistics_list);
    }

    @Override
    public void onRefresh() {
        page = 1;
        load();
    }

    @Override
    public void onLoadMore() {
        // Raised before the request; onErrorResponse lowers it again if this page fails.
        page++;
        load();
    }

    @Override
    public void onSuccessResponse(Message msg) {
        super.onSuccessResponse(msg);
        // Both indicators are stopped on every reply, whichever gesture started it.
        recyclerView.completeRefresh();
        recyclerView.completeLoadMore();
        if (msg.what == R.id.get_shuiwen_history_statistics_list) {
            StatisticsDataBean bean = (StatisticsDataBean) ((BaseResult) msg.obj).getData();
            // Only page 1 replaces the list; later pages append to it.
            if (page == 1) {
                dataList.clear();
            }
            // A null bean or null list adds nothing, so an empty first page leaves the list empty.
            if (bean != null && bean.getData() != null) {
                for (StatisticsListBean item : bean.getData()) {
                    MixingDataBean mixingDataBean = new MixingDataBean();
                    mixingDataBean.setId(item.getId());
                    mixingDataBean.setProjectName(item.getProjectName());
                    mixingDataBean.setDTime(item.getdTime());
                    mixingDataBean.setShebeiname(item.getShebeiname());
                    mixingDataBean.setTypeName(item.getTypeName());
                    mixingDataBean.setJiegoucheng(item.getJiegoucheng());
                    // The source's dShuini value is kept in dOs.
                    mixingDataBean.setDOs(item.getdShuini());
                    mixingDataBean.setModuleType("module_type_shuiwen");
                    dataList.add(mixingDataBean);
                }
            }
            adapter.notifyDataSetChangedRefresh();
        }
    }

    @Override
    public void onErrorResponse(Message msg) {
        super.onErrorResponse(msg);
        recyclerView.completeRefresh();
        recyclerView.completeLoadMore();
        // Undoes a failed load more so the next one asks for the same page; page never drops below
        // 1, since a failed refresh is already at 1.
        if (page > 1) {
            page--;
        }
    }

    /**
     * Left empty, so no request is sent again after a relogin.
     */
    protected void afterReloginAction(List<Integer> list) {
    }
}
