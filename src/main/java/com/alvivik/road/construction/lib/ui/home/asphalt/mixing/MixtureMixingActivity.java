/*
 * Concrete asphalt mixing screen. The title comes from the SupplierBean in the select_supplier_tag
 * extra, falling back to a fixed label, and the same lookup records its shebeiid as the station id
 * used by the pages and by history filters.
 */
package com.alvivik.road.construction.lib.ui.home.asphalt.mixing;

import androidx.fragment.app.Fragment;

import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.bean.SupplierBean;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.ACurrentDayAnalyseFragment;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.AHistoryFragment;

/**
 * 沥青混合料拌和站详情：select_supplier_tag 为所选拌和站（SupplierBean 的 shebeiid），tag_station_list 为项目的拌和站
 */
public class MixtureMixingActivity extends AMixtureMixingActivity {

    /**
     * Stays "" until getTitleText has run with a bean that has a shebeiid;
     * ACurrentDayAnalyseFragment skips loading while it is empty.
     */
    private String deviceId = "";

    @Override
    protected String getTitleText() {
        SupplierBean supplierBean = (SupplierBean) getIntent().getSerializableExtra("select_supplier_tag");
        if (supplierBean != null && supplierBean.getShebeiid() != null) {
            deviceId = supplierBean.getShebeiid();
        }
        return supplierBean == null || supplierBean.getShebeiname() == null ? "混合料拌和" : supplierBean.getShebeiname();
    }

    @Override
    protected Fragment createCurrentFragment() {
        return new ACurrentDayAnalyseFragment();
    }

    @Override
    protected Fragment createHistoryFragment() {
        return new AHistoryFragment();
    }

    @Override
    protected void initData() {
        // The current-day page loads itself when it is created, so only the history query is
        // started here.
        startHistoryQuery();
    }

    @Override
    public String getStationDeviceId() {
        return deviceId;
    }

    @Override
    public boolean isAsphalt() {
        return true;
    }
}
