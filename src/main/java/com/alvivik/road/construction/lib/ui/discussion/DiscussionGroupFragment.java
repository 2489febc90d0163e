/*
 * Builds the discussion screen, which is a list of three sample group chats with a footer holding
 * a nested list of five blank contact entries. init must run initCommuionData before contractData,
 * because the first method inflates the footer and looks up contractRecycleView, and the second
 * configures that view. Both lists use CommuionAdapter, with setType choosing between them: 0 for
 * groups, 1 for contacts. Tapping any group opens CommunicateGroupActivity, and tapping any
 * contact opens ContractActivity.
 */
package com.alvivik.road.construction.lib.ui.discussion;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BaseRoadConstructionFragment;
import com.alvivik.road.construction.lib.ui.discussion.adapter.CommuionAdapter;
import com.alvivik.road.construction.lib.ui.discussion.bean.CommuionBean;
import com.alvivik.road.construction.lib.ui.discussion.group.CommunicateGroupActivity;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Description : 沟通列表Fragment
 */
public class DiscussionGroupFragment extends BaseRoadConstructionFragment {

    SuperRecyclerView superRecyclerView;

    private List<CommuionBean> commuionBeans = new ArrayList<>();
    private List<CommuionBean> contractBeans = new ArrayList<>();
    private CommuionAdapter adapter;
    private SuperRecyclerView contractRecycleView;
    private View footView;

    @Override
    public int getContentView() {
        return R.layout.road_fragment_communion;
    }

    @Override
    public void init() {
        // Order matters: contractData uses contractRecycleView, which only initCommuionData
        // assigns.
        initCommuionData();
        contractData();
    }

    private void initCommuionData() {
        // Names and message counts are parallel arrays indexed together, and names.length bounds
        // the loop.
        String[] names = new String[]{"工作交流群一群 ", "工作交流群二群 ", "设备故障交流一群 "};
        String msgcounts[]={"23","186","2"};
        for (int i = 0; i < names.length; i++) {
            CommuionBean commuionBean = new CommuionBean();
            commuionBean.setCommuioname(names[i]);
            commuionBean.setMsgcount(msgcounts[i]);
            // Math.random() is in [0, 1), so the count ranges from 10 to 99. For example, 0.5
            // gives 0.5 * 90 + 10 = 55.
            int randomInt = (int) (Math.random() * 90 + 10);
            commuionBean.setCount(String.valueOf(randomInt));
            commuionBeans.add(commuionBean);
        }
        // Inflated with no parent, so the footer's root layout params come from the adapter when
        // it is attached.
        footView = LayoutInflater.from(getActivity()).inflate(R.layout.road_layout_contract_list_foot,null);
        contractRecycleView = footView.findViewById(R.id.super_recycle_contract_list);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        superRecyclerView.setLayoutManager(linearLayoutManager);
        // Pull-to-refresh and load-more are both off, so the group list stays as built.
        superRecyclerView.setRefreshEnabled(false);
        superRecyclerView.setLoadMoreEnabled(false);
        adapter = new CommuionAdapter(getActivity(), commuionBeans);
        adapter.setType(0);
        // The footer carrying the contact list is attached before setAdapter, so it is in place
        // from the first layout.
        adapter.addFooterView(footView);
        superRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new SuperBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position is ignored, so every group opens the same screen.
                startActivity(new Intent(getActivity(), CommunicateGroupActivity.class));
            }
        });


    }

    private void contractData() {
        // Adds five beans with no fields set, so the contact adapter gets five placeholder rows.
        for (int i = 0; i < 5; i++) {
            CommuionBean commuionBean = new CommuionBean();
            contractBeans.add(commuionBean);
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        contractRecycleView.setLayoutManager(linearLayoutManager);
        // Nested scrolling is turned off so the inner list inside the footer scrolls with the
        // outer list and not on its own.
        contractRecycleView.setNestedScrollingEnabled(false);
        CommuionAdapter contractAdapter = new CommuionAdapter(getActivity(), contractBeans);
        contractAdapter.setType(1);
        contractRecycleView.setAdapter(contractAdapter);
        contractAdapter.setOnItemClickListener(new SuperBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position is ignored here too, so every contact row opens the same contact
                // list.
                startActivity(new Intent(getActivity(),
                        ContractActivity.class));
            }
        });


    }

    /**
     * This fragment has no work to do after a re-login.
     */
    protected void afterReloginAction(List<Integer> list) {
    }

    /**
     * Visibility changes are ignored, and the lists are built once in init.
     */
    @Override
    public void setUserVisibleStatus(boolean isVisibleToUser) {

    }

    /**
     * Throws AbstractMethodError on any call.
     */
    protected void afterReLoginAction(List p0) {
        throw new AbstractMethodError();
    }

    /**
     * Throws AbstractMethodError on any call, so reaching this handler fails at run time.
     */
    protected void onInvalidToken() {
        throw new AbstractMethodError();
    }
}
