/*
 * Bare activity that shows the map popup layout, with empty init and toolbar setup.
 */
package com.alvivik.road.construction.lib.ui.home.menu;

import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BaseRoadConstructionActivity;
import com.alvivik.road.construction.lib.view.MapPopView;

import java.util.List;

public class TestAct extends BaseRoadConstructionActivity {

    MapPopView mapPopView;

    @Override
    public int getLayoutID() {
        return R.layout.road_layout_map_pop;
    }

    @Override
    public void init() {
    }

    protected void afterReloginAction(List<Integer> failMethodsId) {

    }

    @Override
    protected void initToolbar() {
    }

    /**
     * This List overload throws AbstractMethodError, while afterReloginAction above does nothing.
     */
    protected void afterReLoginAction(List list) {
        throw new AbstractMethodError();
    }

}
