/*
 * Task-supervision screen with three tabs built on SuperviseBaseActivity. init marks the shared
 * push flag and labels the tabs, addFragment creates one SuperviseListFragment per tab tagged with
 * its title, and the toolbar's right icon opens SuperviseAddActivity. onDestroy clears the push
 * flag again, so it is set only between init and destruction.
 */
package com.alvivik.szwh.ui.home.processsupervisie;

import android.os.Bundle;
import android.view.View;

import com.alvivik.baselib.util.AppUtil;
import com.alvivik.szwh.R;
import com.alvivik.szwh.constant.Constants;
import com.alvivik.szwh.ui.home.processsupervisie.fragment.SuperviseBaseLazyFragment;
import com.alvivik.szwh.ui.home.processsupervisie.fragment.SuperviseListFragment;

public class SuperviseActivity extends SuperviseBaseActivity {

    @Override
    public void init() {
        super.init();
        Constants.JPUSH_TASK_SUPERVISE = "1";
        viewPager.setScrollable(true);
        textFragmentOne.setText("负责");
        textFragmentTwo.setText("分配");
        textFragmentThree.setText("知会");
    }

    @Override
    protected void addFragment() {
        fragmentTitles = new String[]{"负责", "分配", "知会"};
        // Bounded by the base class's titles but indexing fragmentTitles, so titles may hold at
        // most three entries.
        for (int i = 0; i < titles.length; i++) {
            SuperviseBaseLazyFragment baseLazyFragment = new SuperviseListFragment();
            Bundle bundle = new Bundle();
            bundle.putString(Constants.FRAGMENT_NAME, fragmentTitles[i]);
            baseLazyFragment.setArguments(bundle);
            fragmentList.add(baseLazyFragment);
        }
    }


    @Override
    protected void initToolbar() {
        TitleBuilder builder = new TitleBuilder(mContext).setTitle("任务督办").setShowToolbar(true).setShowBackEnable(true).setShowRightImgEnable(true)
                .setRightDrawableId(R.mipmap.icon_add_group_white).setOnRightImgClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppUtil.startActivity(mContext, SuperviseAddActivity.class);
                    }
                });
        builder.build();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static flag set in init so code reading it no longer sees this screen as
        // open.
        Constants.JPUSH_TASK_SUPERVISE = "";
    }
}
