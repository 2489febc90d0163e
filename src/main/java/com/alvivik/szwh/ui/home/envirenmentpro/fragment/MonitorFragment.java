/*
 * Lists environmental monitoring points with the current project weather shown above them. init
 * sends two requests: the weather for the current project and the environment tender list. It also
 * sets up a vertical list with refresh and load-more turned off. onResponse tells the replies
 * apart by msg.what, and the list shows only the addresses of the first group returned. A tap on
 * an item's detail button opens EnvMonitorDetailActivity with that address under the key
 * "HEAD_DATA".
 */
package com.alvivik.szwh.ui.home.envirenmentpro.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseWisdomSiteFragment;
import com.alvivik.szwh.ui.home.envirenmentpro.EnvMonitorDetailActivity;
import com.alvivik.szwh.ui.home.envirenmentpro.EnvirenLogic;
import com.alvivik.szwh.ui.home.envirenmentpro.adapter.MontiorAdapter;
import com.alvivik.szwh.ui.home.envirenmentpro.bean.MonitorBean;
import com.alvivik.szwh.ui.home.home.HomeLogic;
import com.alvivik.szwh.ui.home.home.bean.WeatherBean;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class MonitorFragment extends BaseWisdomSiteFragment {
    @BindView(R.id.super_envirenment)
    SuperRecyclerView superRecyclerView;
    @BindView(R.id.tv_weather_value)
    TextView textWeatherV;
    @BindView(R.id.text_city_name)
    TextView textCityname;
    private MontiorAdapter adapter;
    private HomeLogic homeLogic;
    private EnvirenLogic envirenLogic;
    /**
     * Backing list passed to MontiorAdapter. It is only changed in place with clear and addAll,
     * each time followed by notifyDataSetChanged.
     */
    private List<MonitorBean.AdrListBean> adrListBeans = new ArrayList<>();
    @Override
    public int getContentView() {
        return R.layout.fragment_monitor;
    }

    @Override
    public void init() {
        homeLogic = registLogic(new HomeLogic(this, getActivity()));
        envirenLogic = registLogic(new EnvirenLogic(this, getActivity()));
        // Both replies come back through onResponse, tagged R.id.get_weather and
        // R.id.get_weather_list.
        homeLogic.getCurrentProjectWeather(homeLogic.getProject().getId(), R.id.get_weather);
        envirenLogic.getEnvirTenderList(R.id.get_weather_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        superRecyclerView.setRefreshEnabled(false);
        superRecyclerView.setLoadMoreEnabled(false);
        superRecyclerView.setLayoutManager(layoutManager);
        adapter = new MontiorAdapter(getActivity(), adrListBeans);
        superRecyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        adapter.setOnItemChildClickListener(new SuperBaseAdapter.OnRecyclerViewItemChildClickListener() {
            @Override
            public void onItemChildClick(SuperBaseAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_monitor_detail) {
                    // The click position is one higher than the list index, so position 1 opens
                    // adrListBeans.get(0).
                    MonitorBean.AdrListBean adrListBean = adrListBeans.get(position - 1);
                    Intent intent = new Intent(getActivity(), EnvMonitorDetailActivity.class);
                    Bundle bundle = new Bundle();
                    // The bean is passed as a Serializable, so AdrListBean must implement
                    // Serializable for this call to compile.
                    bundle.putSerializable("HEAD_DATA", adrListBean);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });
    }


    @Override
    public void setUserVisibleStatus(boolean isVisibleToUser) {

    }

    @Override
    protected void afterReLoginAction(List<Integer> loginParams) {

    }

    @Override
    protected void onResponse(Message msg) {
        super.onResponse(msg);
        // msg.obj must be a BaseResult; a result whose success string is not exactly "true" is
        // ignored.
        BaseResult response = (BaseResult) msg.obj;
        if ("true".equals(response.getSuccess())) {
            switch (msg.what) {
                case R.id.get_weather:
                    WeatherBean weatherBean = (WeatherBean) response.getData();
                    // A null payload leaves the earlier temperature and city on screen.
                    if (weatherBean != null) {
                        textWeatherV.setText(weatherBean.getTemperature());
                        textCityname.setText(weatherBean.getCity());
                    }
                    break;
                case R.id.get_weather_list:
                    // Cleared first, so a null or empty reply empties the list. Otherwise only the
                    // first group's adrList is shown; three groups with 4, 2 and 5 addresses give
                    // 4 rows.
                    adrListBeans.clear();
                    List<MonitorBean> list = (List<MonitorBean>) response.getData();
                    if (list != null && !list.isEmpty()) {
                        adrListBeans.addAll(list.get(0).getAdrList());
                    }
                    adapter.notifyDataSetChanged();
                    break;
            }

        }

    }
}
