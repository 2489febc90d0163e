/*
 * Shows a project-management menu whose four rows each start a different screen. The layout comes
 * from getLayoutID and the toolbar from initToolbar, while init does no setup. The companion view
 * binding routes each row's clicks to onClick.
 */
package com.alvivik.road.construction.lib.ui.personal;

import android.content.Intent;
import android.view.View;

import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BaseRoadConstructionActivity;
import com.alvivik.road.construction.lib.ui.discussion.ContractActivity;
import com.alvivik.road.construction.lib.ui.matchine.MatchineArrangeActivity;
import com.alvivik.road.construction.lib.ui.matchine.WorkingPlatfromActivity;

import java.util.List;

public class ProjectManagerActivity extends BaseRoadConstructionActivity {

    @Override
    public int getLayoutID() {
        return R.layout.road_activity_pro_manager;
    }

    @Override
    public void init() {

    }

    @Override
    protected void initToolbar() {
        BaseActivity.TitleBuilder titleBuilder = new BaseActivity.TitleBuilder(mContext);
        // Builds a toolbar with a back button, the screen title and the right-hand action.
        titleBuilder.setShowToolbar(true).setShowBackEnable()
                .setTitle(R.string.text_title_promanager)
                .setShowRightAction(true).build();
    }



    /**
     * Picks the screen to start from the clicked view's id; an id that matches none of the four
     * rows starts nothing.
     */
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.rel_computer_manager) {
            startActivity(new Intent(mContext, MatchineArrangeActivity.class));
        }else if (viewId == R.id.rel_work_platform) {
            startActivity(new Intent(mContext, WorkingPlatfromActivity.class));
        }else if (viewId == R.id.rel_contract) {
            startActivity(new Intent(mContext, ContractActivity.class));
        }else if (viewId == R.id.rel_mall) {
            startActivity(new Intent(mContext, WisdomMallActivity.class));
        }

    }

    /**
     * Takes no action after a re-login.
     */
    protected void afterReloginAction(List<Integer> list) {}

    /**
     * The raw-List overload throws AbstractMethodError if it is called.
     */
    protected void afterReLoginAction(List list) {
        throw new AbstractMethodError();
    }

}
