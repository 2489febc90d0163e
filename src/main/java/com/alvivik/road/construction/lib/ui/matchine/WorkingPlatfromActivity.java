/*
 * Reuses all of MachineEfficiencyActivity and only replaces the toolbar, showing a back button and
 * the title 工作平台.
 */
package com.alvivik.road.construction.lib.ui.matchine;

import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.road.construction.lib.ui.query.efficiency.MachineEfficiencyActivity;

/**
 * 工作平台：机械工作效率（单车管理、车队管理），标题为“工作平台”
 */
public class WorkingPlatfromActivity extends MachineEfficiencyActivity {

    @Override
    protected void initToolbar() {
        new BaseActivity.TitleBuilder(mContext).setShowToolbar(true).setShowBackEnable().setTitle("工作平台").build();
    }
}
