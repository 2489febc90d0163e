/*
 * Shows the list of compaction machines currently on site, and opens playback or video screens
 * from its rows. init reads the module name and menu item from the arguments, registers a
 * MixtureCompactionLogic, and then builds the list and starts it refreshing. Refresh, load-more
 * and filter events all send the same request, which is tagged R.id.get_current_tp_list.
 * onResponse recognises that tag, replaces the list contents and stops the loading indicators. The
 * most recent filter event is kept in filterBean and supplies the work date for every later
 * request.
 */
package com.alvivik.road.construction.lib.ui.home.asphalt.compaction.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.R2;
import com.alvivik.road.construction.lib.base.BaseRoadConstructionFragment;
import com.alvivik.road.construction.lib.ui.home.asphalt.compaction.MixtureCompactionLogic;
import com.alvivik.road.construction.lib.ui.home.asphalt.compaction.fragment.adapter.CompactionListAdapter;
import com.alvivik.road.construction.lib.ui.home.asphalt.compaction.fragment.bean.CompactionDataBean;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.bean.FilterBean;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.event.OnFilterEvent;
import com.alvivik.road.construction.lib.ui.home.video.VideoSgActivity;
import com.alvivik.road.construction.lib.ui.transport.HisplaybackActivity;
import com.alvivik.road.construction.lib.ui.transport.MenuBean;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CurrentListFragment extends BaseRoadConstructionFragment {
    @BindView(R2.id.recycler_view_list)
    SuperRecyclerView recyclerViewList;

    /**
     * The same list object is handed to the adapter, and onResponse refills it in place instead of
     * replacing it.
     */
    private List<CompactionDataBean> compactionDataBeanList = new ArrayList<>();
    private CompactionListAdapter compactionListAdapter;

    /**
     * Stays null until the first filter event arrives, and while it is null requests send an empty
     * workDate.
     */
    private FilterBean filterBean = null;

    private Activity activity;
    private String moduleName = "";


    private MenuBean menuBean;
    private MixtureCompactionLogic mixtureCompactionLogic;

    @Override
    public int getContentView() {
        return R.layout.road_fragment_compaction_current_list;
    }

    @Override
    public void init() {
        activity = getActivity();
        // The fragment needs arguments. module_name should be present because the row-click
        // handler calls equals on it.
        moduleName = getArguments().getString("module_name");
        menuBean = (MenuBean) getArguments().getSerializable("extras_name_item");
        // The logic is created before initAdapter because the refresh and load-more callbacks set
        // up there call it.
        mixtureCompactionLogic = registLogic(new MixtureCompactionLogic(this, getContext(), moduleName));
        initAdapter();

    }

    /**
     * vehicleType and qualityType are always sent empty. The request id passed last is what
     * onResponse uses to recognise this reply.
     */
    private void getTpNowVehicleStateBypid() {
        //当前在场压实机械
        Map<String, String> params = new HashMap<>();
        params.put("vehicleType", "");
        params.put("workDate", null == filterBean ? "" : filterBean.getCurrentDateString());
        params.put("qualityType", "");
        mixtureCompactionLogic.getCurrentProduceInfo(params, R.id.get_current_tp_list);
    }

    private void initAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewList.setLayoutManager(layoutManager);
        recyclerViewList.setRefreshProgressStyle(13);
        recyclerViewList.setLoadingMoreProgressStyle(13);
        //是否允许加载更多
        recyclerViewList.setLoadMoreEnabled(false);
        recyclerViewList.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                getTpNowVehicleStateBypid();
            }

            @Override
            public void onLoadMore() {
                getTpNowVehicleStateBypid();
            }
        });
        compactionListAdapter = new CompactionListAdapter(getActivity(), compactionDataBeanList);
        recyclerViewList.setAdapter(compactionListAdapter);
        compactionListAdapter.notifyDataSetChangedRefresh();

        compactionListAdapter.setOnItemChildClickListener(new SuperBaseAdapter.OnRecyclerViewItemChildClickListener() {
            @Override
            public void onItemChildClick(SuperBaseAdapter adapter, View view, int position) {
                // Adapter positions are one ahead of list indexes, so a click at position 1 reads
                // element 0.
                if (view.getId() == R.id.text_lqpro_find_detail) {
                    //整体查看视频
                    CompactionDataBean compactionDataBean = compactionDataBeanList.get(position - 1);
                    Intent intent = new Intent(getActivity(), VideoSgActivity.class);
                    intent.putExtra("extras_name_item", compactionDataBean);
                    // menuBean comes from the arguments in init and must be non-null by the time a
                    // row is tapped.
                    intent.putExtra("home_menu_ids", menuBean.getId());
                    startActivity(intent);

                }
            }
        });

        compactionListAdapter.setOnItemClickListener(new SuperBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // The size check only protects the empty list. The position offset still maps
                // position 1 to index 0.
                if (compactionDataBeanList.size() > 0 && compactionDataBeanList.get(position - 1) instanceof CompactionDataBean) {
                    CompactionDataBean bean = compactionDataBeanList.get(position - 1);
                    if (bean != null) {
                        // A row with no last time shows a toast and stops, so playback opens only
                        // for beans that have one.
                        if (TextUtils.isEmpty(bean.getLasttime())) {
                            AppUtil.toast(getActivity(), "暂无历史回放");
                            return;
                        }
                        // 历史回放
                        Intent intent = new Intent(getActivity(), HisplaybackActivity.class);
                        // serviceType is "0" when the module name equals the text_grid_ya string
                        // resource, and "1" for any other module.
                        if (moduleName.equals(getResources().getString(R.string.text_grid_ya))) {
                            intent.putExtra("serviceType", "0");
                        } else {
                            intent.putExtra("serviceType", "1");
                        }
                        intent.putExtra("biaoduanid", bean.getBid());//标段id
                        intent.putExtra("BEAN", bean);
                        intent.putExtra("type", "混合料压实");
                        startActivity(intent);
                    }
                }
            }
        });
        // Runs last, after the loading listener and adapter are in place, so a refresh started
        // here can reach the request method.
        recyclerViewList.setRefreshing(true);

    }


    @Override
    protected void onResponse(Message message) {
        super.onResponse(message);
        // message.obj is expected to be a BaseResult; any other type fails this cast.
        BaseResult baseResult = (BaseResult) message.obj;
        // Any response whose success field is not exactly "true" is dropped. For the list request
        // the refresh and load-more indicators are still stopped.
        if (!"true".equals(baseResult.getSuccess())) {
            if (message.what == R.id.get_current_tp_list) {
                recyclerViewList.completeLoadMore();
                recyclerViewList.completeRefresh();
            }
            return;
        }

        if (message.what == R.id.get_current_tp_list) {
            recyclerViewList.completeLoadMore();
            recyclerViewList.completeRefresh();
            // Pull-to-refresh is switched off after the first successful load. From then on, only
            // filter events reload the list.
            recyclerViewList.setRefreshEnabled(false);
            // The rows are replaced wholesale. getData must really hold CompactionDataBean items,
            // because the cast is unchecked.
            compactionDataBeanList.clear();
            compactionDataBeanList.addAll((List<CompactionDataBean>) baseResult.getData());
            compactionListAdapter.notifyDataSetChangedRefresh();
        }

    }

    @Override
    protected void onErrorResponse(Message message) {
        super.onErrorResponse(message);
        // Errors stop both indicators but leave the list as it is, so earlier rows stay visible.
        recyclerViewList.completeLoadMore();
        recyclerViewList.completeRefresh();
    }

    @Override
    public void setUserVisibleStatus(boolean isUserVisible) {

    }

    /**
     * 筛选条件回调
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFileterKeyEvent(OnFilterEvent event) {
        // A null event is ignored. Otherwise the new filter replaces the old one and the list is
        // reloaded with it.
        if (event != null) {
            //日期 标段 区域
            filterBean = event.getFilterBean();
            getTpNowVehicleStateBypid();
        }


    }

    protected void afterReLoginAction(List list) {
        throw new AbstractMethodError();
    }

    protected void onInvalidToken() {
        throw new AbstractMethodError();
    }

    protected void afterReloginAction(List<Integer> pageList) {

    }

}
