/*
 * Machine management screen: sets its layout and a back-enabled toolbar titled 机械管理, and hosts a
 * single JxFragment in fl_matchine.
 */
package com.alvivik.road.construction.lib.ui.matchine;

import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BaseRoadConstructionActivity;
import com.alvivik.road.construction.lib.ui.matchine.fragment.JxFragment;

/**
 * 机械管理：内容为按分组（项目部、试验室、拌合站、现场）列出的机械 JxFragment
 */
public class MatchineArrangeActivity extends BaseRoadConstructionActivity {

    @Override
    public int getLayoutID() {
        return R.layout.road_activity_matchine_arrange;
    }

    @Override
    protected void initToolbar() {
        new BaseActivity.TitleBuilder(mContext).setShowToolbar(true).setShowBackEnable().setTitle("机械管理").build();
    }

    @Override
    public void init() {
        // The fragment is added only when the container is empty, so a recreated activity that has
        // restored its fragment does not get a second one.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_matchine) == null) {
            JxFragment jxFragment = new JxFragment();
            // commitNow applies the add at once, before setUserVisibleHint is called on the
            // fragment below.
            getSupportFragmentManager().beginTransaction().add(R.id.fl_matchine, jxFragment).commitNow();
            // 不在 ViewPager 里：直接告诉懒加载页它已可见
            jxFragment.setUserVisibleHint(true);
        }
    }
}
