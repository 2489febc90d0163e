/*
 * Project overview screen built on ProjectSurveyBaseActivity. It supplies the three fragments and
 * their titles, labels the three tabs with matching text and sets up the toolbar. The base init
 * builds the pager and calls addFragment, so titles and fragments exist before the pager adapter
 * is created.
 */
package com.alvivik.szwh.ui.home.home.project;

import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.szwh.ui.home.home.project.fragment.ProjectBuildFragment;
import com.alvivik.szwh.ui.home.home.project.fragment.ProjectDescFragment;
import com.alvivik.szwh.ui.home.home.project.fragment.ProjectStructFragment;

import java.util.List;

/**
 * 首页工程概况界面
 */
public class ProjectSurveyActivity extends ProjectSurveyBaseActivity {

    @Override
    public void init() {
        // Must run first: it fills the tab array and builds the pager, while the lines below only
        // change text.
        super.init();
        viewPager.setScrollable(true);
        textFragmentOne.setText("项目简介");
        textFragmentTwo.setText("参建单位");
        textFragmentThree.setText("组织结构");
    }

    @Override
    protected void addFragment() {
        // Called from the base class's initVPager. List order is page order, so indexes 0, 1 and 2
        // go to the first, second and third tab and must stay aligned with these titles.
        fragmentTitles = new String[]{"项目简介", "参建单位", "组织结构"};
        ProjectDescFragment projectDescFragment = new ProjectDescFragment();
        ProjectBuildFragment projectBuildFragment = new ProjectBuildFragment();
        ProjectStructFragment projectStructFragment = new ProjectStructFragment();

        fragmentList.add(projectDescFragment);
        fragmentList.add(projectBuildFragment);
        fragmentList.add(projectStructFragment);
    }

    @Override
    protected void initToolbar() {
        new BaseActivity.TitleBuilder(mContext)
                .setTitle("项目概况")
                .setShowToolbar(true)
                .setShowBackEnable(true)
                .build();
    }

    @Override
    protected void afterReLoginAction(List<Integer> requestCode) {

    }
}
