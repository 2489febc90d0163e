/*
 * Hosts the warning list screen: a toolbar with a back button and the query-warning title, and one
 * EmptyFragment in the fl_warn_info container.
 */
package com.alvivik.road.construction.lib.ui.warning;

import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BaseRoadConstructionActivity;

/**
 * 预警信息查询：内容为 EmptyFragment（预警列表与筛选）
 */
public class WarnInfoListActivity extends BaseRoadConstructionActivity {

    @Override
    public int getLayoutID() {
        return R.layout.road_activity_warn_info_list;
    }

    @Override
    public void init() {
        // The check stops a second fragment from being added when the activity is recreated and
        // the old one is restored; commitNow attaches it at once, during init.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_warn_info) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_warn_info, new EmptyFragment()).commitNow();
        }
    }

    @Override
    protected void initToolbar() {
        new BaseActivity.TitleBuilder(mContext).setShowToolbar(true).setShowBackEnable()
                .setTitle(R.string.title_query_warning).build();
    }
}
