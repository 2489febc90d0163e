/*
 * Gives its subclasses this one layout resource while the map behaviour comes from
 * BaseMapActivity; subclasses still supply the rest.
 */
package com.alvivik.szwh.ui.home.personaltrajectory;

import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.home.map.BaseMapActivity;

/**
 * 人员轨迹详情地图的基类：地图与聚合来自 BaseMapActivity，布局为地图加时段条与底部信息。
 */
public abstract class RyGuijiMapBaseActivity extends BaseMapActivity {

    @Override
    public int getLayoutID() {
        return R.layout.activity_ry_guiji_map;
    }
}
