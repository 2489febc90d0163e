package com.alvivik.road.construction.lib.ui.home.asphalt.compaction.fragment;

import android.view.View;

import butterknife.BindView;

import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.R2;
import com.alvivik.road.construction.lib.base.BaseRoadConstructionFragment;
import com.alvivik.road.construction.lib.ui.home.asphalt.compaction.fragment.bean.TemperatureItemBean;
import com.alvivik.road.construction.lib.ui.view.popup.PopupItemBean;
import com.alvivik.road.construction.lib.ui.view.popup.PopupViewLayout;
import com.alvivik.road.construction.lib.ui.view.popup.adapter.CustomPopupViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment that offers a popup list of three temperature items. Its layout must contain
 * popup_view_item.
 */
public class CompactionChartFragment extends BaseRoadConstructionFragment {

    private List<PopupItemBean> temperatureItemBeanList = new ArrayList<>();
    private CustomPopupViewAdapter temperatureItemAdapter;

    @BindView(R2.id.popup_view_item)
    PopupViewLayout popupViewItemLayout;

    @Override
    protected void afterReloginAction(List<Integer> reloginIds) {

    }

    @Override
    public void setUserVisibleStatus(boolean isVisible) {

    }

    @Override
    public int getContentView() {
        return R.layout.road_fragment_view_compaction_chart;
    }

    @Override
    public void init() {
        // The three entries go in this order, so click positions index them as 0, 1, 2. The list
        // is never cleared, so each call to init appends three more.
        TemperatureItemBean temperatureItemBean = new TemperatureItemBean();
        temperatureItemBean.setItemName("拌和温度");
        temperatureItemBeanList.add(temperatureItemBean);
        TemperatureItemBean temperatureItemBean2 = new TemperatureItemBean();
        temperatureItemBean2.setItemName("石料温度");
        temperatureItemBeanList.add(temperatureItemBean2);
        TemperatureItemBean temperatureItemBean3 = new TemperatureItemBean();
        temperatureItemBean3.setItemName("沥青温度");
        temperatureItemBeanList.add(temperatureItemBean3);
        temperatureItemAdapter = new CustomPopupViewAdapter(getActivity(), temperatureItemBeanList);
        popupViewItemLayout.setAdapter(temperatureItemAdapter);
        popupViewItemLayout.setOnPopupViewItemClickListener(new PopupViewLayout.OnPopupViewItemClickListener() {
            @Override
            public void onShowPopupView(View v) {
                // The popup opens only when the list has at least one entry. With an empty list a
                // tap does nothing.
                if (temperatureItemBeanList.size()>0){
                    popupViewItemLayout.showPopupView();
                }
            }

            @Override
            public void onItemClick(View view, int position) {

            }
        });
    }
}
