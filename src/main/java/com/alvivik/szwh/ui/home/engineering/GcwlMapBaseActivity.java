/*
 * Abstract map activity whose only change is the layout it inflates. Everything else is inherited
 * from BaseMapActivity.
 */
package com.alvivik.szwh.ui.home.engineering;

import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.home.map.BaseMapActivity;

/**
 * 地磅房地图的基类：地图与聚合来自 BaseMapActivity，布局为地图加地磅房信息。
 */
public abstract class GcwlMapBaseActivity extends BaseMapActivity {

    /**
     * Subclasses get this layout unless they override it again.
     */
    @Override
    public int getLayoutID() {
        return R.layout.activity_gcwl_map;
    }
}
