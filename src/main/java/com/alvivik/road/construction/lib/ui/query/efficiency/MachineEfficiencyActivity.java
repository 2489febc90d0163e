/*
 * Hosts two tabbed pages, a BicycleMangeFragment and a MotorcadeManageFragment, in a ViewPager
 * under a toolbar with a title and a back action. init builds the fragment list and a title array
 * in matching order and passes both to ViewPagerAdapter. It then sets that adapter on the pager
 * and links the TabLayout to the pager.
 */
package com.alvivik.road.construction.lib.ui.query.efficiency;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.baselib.base.BaseFragment;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BaseRoadConstructionActivity;
import com.alvivik.road.construction.lib.ui.query.warning.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 机械工作效率
 */
public class MachineEfficiencyActivity extends BaseRoadConstructionActivity {
    TabLayout tabLayout;

    ViewPager viewPager;
    private ViewPagerAdapter fragmentAdapter;
    private String[] mTitles;
    private List<BaseFragment> fragmentList = new ArrayList<>();
    private BicycleMangeFragment bicycleMangeFragment;//单车管理fragment
    private MotorcadeManageFragment motorcadeManageFragment;//车队管理Fragment

    @Override
    public int getLayoutID() {
        return R.layout.road_activity_machine_efficiency;
    }

    @Override
    public void init() {
        // Titles pair with fragmentList by index: the first title goes with BicycleMangeFragment
        // and the second with MotorcadeManageFragment, so add or reorder both together.
        mTitles = new String[]{"单车管理", "车队管理"};
        bicycleMangeFragment = new BicycleMangeFragment();
        fragmentList.add(bicycleMangeFragment);

        motorcadeManageFragment = new MotorcadeManageFragment();
        fragmentList.add(motorcadeManageFragment);

        fragmentAdapter = new ViewPagerAdapter(getSupportFragmentManager(), mTitles, fragmentList);
        viewPager.setAdapter(fragmentAdapter);
        // Runs after setAdapter so that the TabLayout builds its tabs from the pager's adapter.
        tabLayout.setupWithViewPager(viewPager);

    }

    @Override
    protected void initToolbar() {
        BaseActivity.TitleBuilder builder = new BaseActivity.TitleBuilder(mContext)
                .setShowToolbar(true)
                .setShowBackEnable()
                .setTitle("机械效率查询");
        builder.build();
    }

    protected void afterReloginAction(List<Integer> list) {

    }

    protected void afterReLoginAction(List param) {
        throw new AbstractMethodError();
    }

}
