/*
 * Shows the project's mixing stations as map markers and lets the user open current-day or history
 * analysis for the supplier picked at a tapped station. When the map loads, the station request is
 * sent. Each request carries a resource id, and onSuccessResponse uses that same id (msg.what) to
 * decide which branch handles the result. Station results become markers, and the map zooms to fit
 * them. Tapping a cluster item stores the item and fetches its suppliers, which refill the list
 * shared with the popup adapter before the info view opens. Both analysis handlers pass the
 * selected supplier and the station list to MixtureMixingActivity.
 */
package com.alvivik.road.construction.lib.ui.home.asphalt.mixing;

import android.content.Intent;
import android.os.Message;

import com.alvivik.baselib.base.BaseAdapter;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.adapter.SupplierPopAdapter;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.bean.MixingStationBean;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.bean.SupplierBean;
import com.alvivik.road.construction.lib.ui.transport.MyItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MixtureMixingMapViewActivity extends AMixtureMixingMapViewActivity {

    /**
     * Filled with addAll and never cleared, so repeated station responses add to it. The whole
     * list is handed to the analysis screen.
     */
    private List<MixingStationBean> mixingStationBeanList;
    /**
     * The popup adapter is built on this same list, so it is always changed in place and never
     * reassigned.
     */
    private List<SupplierBean> supplierBeanList;
    /**
     * Starts as an empty SupplierBean, so the intent extra is not null when analysis opens before
     * any supplier has loaded.
     */
    private SupplierBean selectSupplierBean;
    private SupplierPopAdapter supplierPopAdapter;
    /**
     * Null until the first cluster tap. afterReloginAction uses it to repeat the supplier request.
     */
    private MyItem clickedStationItem;

    public MixtureMixingMapViewActivity() {
        this.mixingStationBeanList = new ArrayList<>();
        this.supplierBeanList = new ArrayList<>();
        this.selectSupplierBean = new SupplierBean();
    }

    @Override
    public void init() {
        super.init();
    }

    @Override
    protected boolean isAsphalt() {
        return true;
    }

    @Override
    protected void initToolbar() {

    }

    @Override
    protected int getMarkerOnline() {
        return R.mipmap.icon_flag_marker;
    }

    @Override
    protected int getMarkerOffline() {
        return R.mipmap.icon_flag_marker_offline;
    }

    @Override
    protected void onMapLoadCallBack() {
        // The request id is echoed back as msg.what and picks the station branch in
        // onSuccessResponse.
        mixtureMixingLogic.getMixingStationByProjectId(R.id.get_mixing_station_by_project);
    }

    @Override
    protected BaseAdapter getPopAdapter() {
        supplierPopAdapter = new SupplierPopAdapter(mContext, supplierBeanList);
        return supplierPopAdapter;
    }

    @Override
    protected void notifyDataSetChanged() {
        // supplierPopAdapter is assigned only in getPopAdapter, so that method must run before
        // this one.
        supplierPopAdapter.notifyDataSetChanged();
    }

    @Override
    public void handleCurrentDayAnalyse() {
        Intent intent = new Intent(mContext, MixtureMixingActivity.class);
        intent.putExtra("select_supplier_tag", selectSupplierBean);
        // The cast works because the field holds an ArrayList, which is Serializable. The
        // "tab_item_tag" value ("current" here, "history" below) is the only difference between
        // the two handlers.
        intent.putExtra("tag_station_list", (Serializable) mixingStationBeanList);
        intent.putExtra("tab_item_tag", "current");
        startActivity(intent);
    }

    @Override
    public void handleHistoryAnalyse() {
        Intent intent = new Intent(mContext, MixtureMixingActivity.class);
        intent.putExtra("select_supplier_tag", selectSupplierBean);
        intent.putExtra("tag_station_list", (Serializable) mixingStationBeanList);
        intent.putExtra("tab_item_tag", "history");
        startActivity(intent);
    }

    /**
     * list holds the request ids to resend after login. The supplier request is repeated only if a
     * station has been tapped, because it needs that station's id.
     */
    protected void afterReloginAction(List<Integer> list) {
        if (list.contains(R.id.get_mixing_station_by_project)) {
            mixtureMixingLogic.getMixingStationByProjectId(R.id.get_mixing_station_by_project);
        }
        if (list.contains(R.id.get_suppliers_by_device_id) && clickedStationItem != null) {
            mixtureMixingLogic.getSuppliersByDeviceId(clickedStationItem.getId(), R.id.get_suppliers_by_device_id);
        }
    }

    protected void afterReLoginAction(List passTypeList) {
        throw new AbstractMethodError();
    }

    @Override
    protected void handleClickPopItem(MyItem clickItem) {
        // Always takes the first supplier and tags it with the clicked item's id. An empty
        // supplier list makes get(0) throw.
        selectSupplierBean = supplierBeanList.get(0);
        selectSupplierBean.setShebeiid(clickItem.getId());
    }

    @Override
    protected void onHandleClusterItemClick(MyItem item) {
        // Stored before the request so a relogin can repeat it for the same station.
        clickedStationItem = item;
        mixtureMixingLogic.getSuppliersByDeviceId(item.getId(), R.id.get_suppliers_by_device_id);
    }

    @Override
    public void onSuccessResponse(Message msg) {
        super.onSuccessResponse(msg);
        BaseResult result = (BaseResult) msg.obj;

        if (msg.what == R.id.get_mixing_station_by_project) {

            // Unchecked cast of the payload. New stations are added to any already held.
            mixingStationBeanList.addAll((List<MixingStationBean>) result.getData());
            List<MarkerBean> list = new ArrayList<>();
            // Copies every held station, not just the new ones, into MarkerBean fields one by one,
            // keeping lng and lat as strings.
            for (MixingStationBean item : mixingStationBeanList) {
                MarkerBean newItem = new MarkerBean();
                newItem.isWork = item.getIsWork();
                newItem.shebeiName = item.getShebeiname();
                newItem.shebeiId = item.getShebeiid();
                newItem.lng = item.getLng();
                newItem.lat = item.getLat();
                newItem.biaoduanName = item.getBiaoduanname();
                list.add(newItem);
            }
            addMarker(list);
            // Runs after addMarker so the zoom span covers the markers just added.
            zoomToSpan();

        } else if (msg.what == R.id.get_suppliers_by_device_id) {
            // Clearing and refilling in place keeps the list the popup adapter reads.
            supplierBeanList.clear();
            supplierBeanList.addAll((List<SupplierBean>) result.getData());

            // With no suppliers, selectSupplierBean keeps its earlier value, and the info view
            // still opens.
            if (!supplierBeanList.isEmpty()) {
                selectSupplierBean = supplierBeanList.get(0);
                selectSupplierBean.setShebeiid(mixingStationBeanList.get(0).getShebeiid());
            }

            showInfoView();
        }

    }
}
