/*
 * Shows a paged list of daily records for one inspection type, taken from the fragment arguments,
 * plus an add button for users whose post settings allow it. On the first lazy load initView
 * registers a DailyControlLogic, wires the list, its refresh and load-more listener and item
 * clicks, then requests the user's post settings. Refresh and load-more set pageNum and call
 * getData; results return through onResponse or onErrorResponse, matched by request id. pageNum,
 * idLoaded and dailyListBeans are the state these callbacks share.
 */
package com.alvivik.szwh.ui.home.dailycontrol.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseLazyFragment;
import com.alvivik.szwh.constant.Constants;
import com.alvivik.szwh.ui.home.dailycontrol.AddDailyManageActivity;
import com.alvivik.szwh.ui.home.dailycontrol.DailyControlLogic;
import com.alvivik.szwh.ui.home.dailycontrol.DailyDetailActivity;
import com.alvivik.szwh.ui.home.dailycontrol.adapter.DailyListAdapter;
import com.alvivik.szwh.ui.home.dailycontrol.bean.BaseDailyPageBean;
import com.alvivik.szwh.ui.home.dailycontrol.bean.DailyListBean;
import com.alvivik.szwh.ui.home.dailycontrol.bean.UserPostBean;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DailyControlFragment extends BaseLazyFragment {

    @BindView(R.id.trend_super_recycler)
    SuperRecyclerView recyclerView;
    @BindView(R.id.lin_add_btn)
    LinearLayout layoutAdd;// 添加按钮

    private String inspectType;


    private DailyControlLogic dailyLogic;
    private DailyListAdapter dailyListAdapter;

    /**
     * pageSize never changes, so each request asks for 10 rows; pageNum starts at 1, is set by the
     * listener and is stepped back on errors.
     */
    private int pageSize = 10;
    private int pageNum = 1;
    /**
     * Set only by a list response with code 0, so until one arrives every lazyLoad runs initView
     * again.
     */
    private boolean idLoaded = false;
    /**
     * The adapter is built on this same list object, so clearing or adding here changes what it
     * shows once it is notified.
     */
    private List<DailyListBean> dailyListBeans = new ArrayList<>();

    @Override
    protected int setContentView() {
        return R.layout.fragment_exper_home;
    }


    @Override
    protected void lazyLoad() {
        if(!idLoaded)
            initView();

        // Runs on every lazy load, not just the first, putting the list into its refreshing state.
        recyclerView.setRefreshing(true);
    }

    private void initView(){
        dailyLogic = registLogic(new DailyControlLogic(this, getActivity()));
        Bundle bundle = getArguments();
        // Without arguments only dailyLogic is registered: no layout manager, listener, adapter or
        // post request is set up.
        if (bundle != null) {
            inspectType = bundle.getString(Constants.FRAGMENT_TYPE);
            // 列表模式为垂直
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setRefreshProgressStyle(13);//下拉刷新动画
            recyclerView.setLoadingMoreProgressStyle(13);//上拉加载更多动画
            recyclerView.setLoadingListener(new SuperRecyclerView.LoadingListener() {
                @Override
                public void onRefresh() {
                    // 下拉刷新
                    pageNum = 1;
                    getData();
                }

                // pageNum is raised before the request, and onErrorResponse lowers it again so a
                // failed page is asked for once more, e.g. 3 fails, pageNum drops to 2, and the
                // next load-more asks for 3.
                @Override
                public void onLoadMore() {
                    // 上拉加载更多
                    pageNum++;
                    getData();
                }
            });

            dailyListAdapter = new DailyListAdapter(getActivity(),dailyListBeans);
            recyclerView.setAdapter(dailyListAdapter);
            dailyListAdapter.setOnItemClickListener(new SuperBaseAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View v, int position) {
                    Intent intent = new Intent(getActivity(),DailyDetailActivity.class);
                    // Adapter positions run one ahead of list indices, so position 1 opens
                    // dailyListBeans.get(0); the record id goes out as a string extra named id.
                    intent.putExtra("id",String.valueOf(dailyListBeans.get(position-1).getId()));
                    startActivity(intent);
                }
            });
            dailyLogic.getUserPost(R.id.get_user_post);

        }
    }

    private void getData(){
        Map<String,Object> map = new HashMap<>();
        map.put("inspectType",inspectType);
        map.put("projectCode",dailyLogic.getProject().getProjectCode());
        map.put("pageSize",pageSize);
        map.put("pageNum",pageNum);
        dailyLogic.getDangerDailyList(map,R.id.get_daily_data);
    }

    @OnClick(R.id.lin_add_btn)
    public void onClick(View v) {
        if (v.getId() == R.id.lin_add_btn) {
            Intent intent = new Intent(getActivity(),AddDailyManageActivity.class);
            intent.putExtra("inspectType",inspectType);
            startActivity(intent);
        }

    }

    /**
     * Empty: an invalid token triggers nothing in this fragment.
     */
    @Override
    protected void onInvalidToken() {

    }

    /**
     * Empty: no waiting request is replayed after a new login.
     */
    @Override
    protected void afterReLoginAction(List<Integer> waitLogicMethods) {

    }

    @Override
    protected void onResponse(Message msg) {
        super.onResponse(msg);
        switch (msg.what){
            case R.id.get_daily_data:
                BaseDailyPageBean baseBean = (BaseDailyPageBean) msg.obj;
                // Both loading indicators are stopped whatever the code, before the code is
                // checked.
                recyclerView.completeLoadMore();//加载更多完成
                recyclerView.completeRefresh();//刷新完成
                // A non-zero code leaves the list, idLoaded and pageNum as they are.
                if (baseBean.getCode() == 0) {
                    idLoaded = true;
                    if (baseBean.getRows() != null && baseBean.getRows().size() > 0){
                        if(pageNum == 1) {
                            dailyListBeans.clear();
                        }
                        dailyListBeans.addAll(baseBean.getRows());
                    } else {
                        // An empty first page empties the list; an empty later page keeps what is
                        // shown, and both stop further load-more.
                        if(pageNum == 1) {
                            dailyListBeans.clear();
                        }
                        //没有更多数据
                        recyclerView.setNoMore(true);
                    }
                    dailyListAdapter.notifyDataSetChangedRefresh();
                }
                break;
            case R.id.get_user_post:
                BaseResult<UserPostBean> postBeanBaseResult = (BaseResult<UserPostBean>) msg.obj;
                // The button is shown only when dailygk equals "0" and type parses to 1, 2 or 3,
                // e.g. "2" shows it while "4" leaves it unchanged; nothing here hides it again.
                if (postBeanBaseResult.getCode() == 0){
                    UserPostBean postBean = postBeanBaseResult.getData();
                    //得到用户配置列表未关联项目，然后根据用户配置去去判断能否检查
                    if (postBean != null && postBean.getDailygk().equals("0")
                            && Integer.parseInt(postBean.getType()) > 0
                            && Integer.parseInt(postBean.getType()) < 4
                    ){
                        layoutAdd.setVisibility(View.VISIBLE);
                    }
                }


                break;
        }

    }

    @Override
    protected void onErrorResponse(Message msg) {
        super.onErrorResponse(msg);
        // Errors identify the request by msg.arg1, whereas onResponse switches on msg.what.
        if (msg.arg1 == R.id.get_daily_data) {
            recyclerView.completeLoadMore();
            recyclerView.completeRefresh();
            if (pageNum > 1) {
                pageNum--;
            }
        }
    }

    @Override
    public void onResume() {
        // isLoad is inherited from BaseLazyFragment; while it is set, each resume, such as coming
        // back from the add or detail screen, puts the list back into its refreshing state.
        super.onResume();
        //下拉刷新
        if(isLoad)
            recyclerView.setRefreshing(true);
    }
}
