/*
 * Shows the same expandable list of rows from asphalt_production_quota_array as
 * QualityDataCenterChildFragment, without the radar chart. init builds one DataCenterBean per
 * array entry and hands the list to a DataCenterDetailAdapter. It then handles taps on each row's
 * detail area so that at most one row is expanded at a time.
 */
package com.alvivik.road.construction.lib.ui.query.quality.datacenter;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BaseRoadConstructionFragment;
import com.alvivik.road.construction.lib.ui.query.quality.datacenter.adapter.DataCenterDetailAdapter;
import com.alvivik.road.construction.lib.ui.query.quality.datacenter.bean.DataCenterBean;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class QualityDataCenterFragment extends BaseRoadConstructionFragment{
    /**
     * Used by init without being assigned here, so it must hold the layout's list view before init
     * runs.
     */
    SuperRecyclerView recyclerViewDetail;

    private List<DataCenterBean> dataCenterBeanList = new ArrayList<>();
    private DataCenterDetailAdapter dataCenterDetailAdapter;
    /**
     * Index into dataCenterBeanList of the last tapped row, or -1 before the first tap; it keeps
     * its value when a row is toggled closed.
     */
    private int curExpandPos = -1;

    @Override
    public int getContentView() {
        return R.layout.road_fragment_quality_data_center;
    }

    @Override
    public void init() {
        String[] items = getResources().getStringArray(R.array.asphalt_production_quota_array);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewDetail.setLayoutManager(layoutManager);
        recyclerViewDetail.setRefreshEnabled(false);
        recyclerViewDetail.setLoadMoreEnabled(false);
        recyclerViewDetail.setNestedScrollingEnabled(false);
        // Row order matches the resource array; each DataCenterBean gets only its description
        // here.
        for (int i = 0; i < items.length; i++) {
            DataCenterBean dataCenterBean = new DataCenterBean();
            dataCenterBean.setDetailDescribe(items[i]);
            dataCenterBeanList.add(dataCenterBean);
        }
        dataCenterDetailAdapter = new DataCenterDetailAdapter(getActivity(), dataCenterBeanList);
        recyclerViewDetail.setAdapter(dataCenterDetailAdapter);
        dataCenterDetailAdapter.setOnItemChildClickListener(new SuperBaseAdapter.OnRecyclerViewItemChildClickListener() {
            @Override
            public void onItemChildClick(SuperBaseAdapter adapter, View childView, int position) {
                if (childView.getId() == R.id.layout_detail_content) {
                    // Adapter positions start one past the list index. Example: with nothing open,
                    // tapping position 1 opens row 0 and sets curExpandPos to 0; tapping position
                    // 2 next closes row 0 and opens row 1.
                    DataCenterBean centerBean = dataCenterBeanList.get(position - 1);
                    if (curExpandPos == -1) {
                        centerBean.setExpand(true);
                    } else {
                        if (curExpandPos == position - 1) {
                            centerBean.setExpand(!centerBean.isExpand());
                        } else {
                            dataCenterBeanList.get(curExpandPos).setExpand(false);
                            centerBean.setExpand(true);
                        }
                    }
                    // notifyDataSetChanged redraws every row so the collapsed and the expanded row
                    // both show their new state.
                    dataCenterDetailAdapter.notifyDataSetChanged();
                    curExpandPos = position - 1;
                }
            }
        });
    }

    protected void afterReloginAction(List<Integer> functionRequests) {

    }

    @Override
    public void setUserVisibleStatus(boolean isVisible) {

    }

    protected void afterReLoginAction(List list) {
        throw new AbstractMethodError();
    }

    protected void onInvalidToken() {
        throw new AbstractMethodError();
    }
}
