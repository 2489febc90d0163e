/*
 * Specializes the mixing map for non-asphalt plants, since isAsphalt returns false, and gives it
 * its own marker icons and requests. Once the map loads, it requests plant info. The success
 * handler turns each returned bean into a MarkerBean, adds the markers and zooms to their span.
 * Tapping a cluster item remembers it and requests that device's suppliers; the response refills
 * the popup list, selects the first entry and shows the info view. After re-login, requests whose
 * ids failed are sent again.
 */
package com.alvivik.road.construction.lib.ui.home.shuiwen.mixing;

import android.content.Intent;
import android.os.Message;

import com.alvivik.baselib.base.BaseAdapter;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.AMixtureMixingMapViewActivity;
import com.alvivik.road.construction.lib.ui.home.shuiwen.mixing.adapter.ShuiWenMixturePopAdapter;
import com.alvivik.road.construction.lib.ui.home.shuiwen.mixing.bean.ShuiWenMixtureBean;
import com.alvivik.road.construction.lib.ui.home.shuiwen.mixing.bean.ShuiWenSupplierBean;
import com.alvivik.road.construction.lib.ui.transport.MyItem;

import java.util.ArrayList;
import java.util.List;

public class ShuiWenMixtureMixingMapViewActivity extends AMixtureMixingMapViewActivity {

    /**
     * Backs the popup adapter and is refilled in place, so the adapter built in getPopAdapter
     * keeps seeing the same list.
     */
    private List<ShuiWenSupplierBean> popMixtureList = new ArrayList<>();
    private List<ShuiWenMixtureBean> mixtureBeanList = new ArrayList<>();
    private ShuiWenMixturePopAdapter shuiWenMixturePopAdapter;
    private ShuiWenSupplierBean selectSupplierBean = new ShuiWenSupplierBean();
    /**
     * Kept so that a failed supplier request can be repeated for the same device after re-login.
     */
    private MyItem lastClickedItem;


    @Override
    protected boolean isAsphalt() {
        return false;
    }

    @Override
    public void init() {
        super.init();
    }

    @Override
    protected int getMarkerOnline() {
        return R.mipmap.icon_swbh;
    }

    @Override
    protected int getMarkerOffline() {
        return R.mipmap.icon_swbhh;
    }

    @Override
    protected void onMapLoadCallBack() {
        mixtureMixingLogic.getShuiWenMapInfo(R.id.get_shuiwen_mixing_map_info);
    }

    protected void afterReLoginAction(List list) {
        throw new AbstractMethodError();
    }

    protected void afterReloginAction(List<Integer> failMethodsId) {
        // Defaults the selection to the first supplier already loaded, if there is one.
        if (!popMixtureList.isEmpty()) {
            selectSupplierBean = popMixtureList.get(0);
        }
        // Retries only the requests listed in failMethodsId; the supplier retry is skipped when no
        // item has been tapped yet.
        if (failMethodsId.contains(R.id.get_shuiwen_mixing_map_info)) {
            mixtureMixingLogic.getShuiWenMapInfo(R.id.get_shuiwen_mixing_map_info);
        }
        if (failMethodsId.contains(R.id.get_shuiwen_suppliers_by_device_id) && lastClickedItem != null) {
            mixtureMixingLogic.getShuiWenSupplierByDeviceId(lastClickedItem.getId(), R.id.get_shuiwen_suppliers_by_device_id);
        }

    }

    @Override
    protected BaseAdapter getPopAdapter() {
        shuiWenMixturePopAdapter = new ShuiWenMixturePopAdapter(mContext, popMixtureList);
        return shuiWenMixturePopAdapter;
    }

    @Override
    protected void notifyDataSetChanged() {
        // Relies on getPopAdapter having run first, since that is where the adapter is created.
        shuiWenMixturePopAdapter.notifyDataSetChanged();
    }

    @Override
    public void handleCurrentDayAnalyse() {
        Intent intent = new Intent(mContext, ShuiWenMixtureMixingActivity.class);
        // Passes "current" under tab_item_tag; handleHistoryAnalyse passes "history" to the same
        // screen.
        intent.putExtra("tab_item_tag", "current");
        startActivity(intent);
    }

    @Override
    public void handleHistoryAnalyse() {
        Intent intent = new Intent(mContext, ShuiWenMixtureMixingActivity.class);
        intent.putExtra("tab_item_tag", "history");
        startActivity(intent);

    }

    @Override
    protected void handleClickPopItem(MyItem item) {

    }

    @Override
    protected void initToolbar() {

    }

    @Override
    protected void onHandleClusterItemClick(MyItem item) {
        lastClickedItem = item;
        mixtureMixingLogic.getShuiWenSupplierByDeviceId(item.getId(), R.id.get_shuiwen_suppliers_by_device_id);
    }

    @Override
    public void onSuccessResponse(Message msg) {
        super.onSuccessResponse(msg);
        BaseResult baseResult = (BaseResult) msg.obj;
        if (msg.what == R.id.get_shuiwen_mixing_map_info) {
            //水稳拌合楼
            mixtureBeanList.clear();
            mixtureBeanList.addAll((List<ShuiWenMixtureBean>) baseResult.getData());
            List<MarkerBean> markerBeanList = new ArrayList<>();
            for (ShuiWenMixtureBean shuiWenMixtureBean : mixtureBeanList) {
                MarkerBean markerBean = new MarkerBean();
                // Only an isWork value of 1 counts as working; 0 or any other value gives false.
                markerBean.isWork = shuiWenMixtureBean.getIsWork() == 1;
                markerBean.shebeiName = shuiWenMixtureBean.getShebeiName();
                markerBean.shebeiId = shuiWenMixtureBean.getShebeiid();
                markerBean.lng = shuiWenMixtureBean.getLng();
                markerBean.lat = shuiWenMixtureBean.getLat();
                markerBean.biaoduanName = shuiWenMixtureBean.getBiaoduanName();
                markerBeanList.add(markerBean);
            }
            addMarker(markerBeanList);
            notifyDataSetChanged();
            zoomToSpan();
        } else if(msg.what == R.id.get_shuiwen_suppliers_by_device_id) {
            popMixtureList.clear();
            popMixtureList.addAll((List<ShuiWenSupplierBean>) baseResult.getData());
            // An empty response keeps the previous selection.
            if(!popMixtureList.isEmpty()) {
                selectSupplierBean = popMixtureList.get(0);
            }
            showInfoView();
        }
    }
}
