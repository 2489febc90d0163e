/*
 * Shows one tab's warning records as a vertical list in a SuperRecyclerView. init only sets up the
 * adapter, filling the list with two default-constructed WarningRecordBean rows, with no loading
 * step. The shown code makes no later change to the list.
 */
package com.alvivik.road.construction.lib.ui.query.warning;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BaseRoadConstructionFragment;
import com.alvivik.road.construction.lib.ui.query.warning.adapter.WarningRecordListAdapter;
import com.alvivik.road.construction.lib.ui.query.warning.bean.WarningRecordBean;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class WarningListFragment extends BaseRoadConstructionFragment {
    /**
     * Must be bound from the layout before init runs, since initAdapter calls it straight away.
     */
    SuperRecyclerView warningListRecyclerView;
    private WarningRecordListAdapter warningRecordListAdapter;


    /**
     * The adapter gets this same list, so it holds the rows the adapter shows.
     */
    private List<WarningRecordBean> warningRecordBeanList = new ArrayList<>();

    @Override
    public int getContentView() {
        return R.layout.road_fragment_mixing_list;
    }

    @Override
    public void init() {
        initAdapter();
    }

    private void initAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        warningListRecyclerView.setLayoutManager(linearLayoutManager);

        // Clearing first means a repeated init still leaves exactly two rows instead of adding two
        // more each time.
        warningRecordBeanList.clear();
        warningRecordBeanList.add(new WarningRecordBean());
        warningRecordBeanList.add(new WarningRecordBean());

        warningRecordListAdapter = new WarningRecordListAdapter(getActivity(), warningRecordBeanList);
        warningListRecyclerView.setAdapter(warningRecordListAdapter);

    }

    protected void afterReloginAction(List<Integer> list) {}

    /**
     * Left empty, so becoming visible or hidden triggers no reload or other work in this fragment.
     */
    @Override
    public void setUserVisibleStatus(boolean isVisible) {

    }

    protected void afterReLoginAction(List p0) {
        throw new AbstractMethodError();
    }

    protected void onInvalidToken() {
        throw new AbstractMethodError();
    }
}
