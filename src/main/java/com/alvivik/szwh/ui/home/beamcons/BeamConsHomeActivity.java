/*
 * Hosts the beam-yard screen as two pages in a DispatchViewPager: a home page from
 * ExperHomeFragment and a statistics page from BeamDataFragment, both given the menu id from the
 * starting Intent. Two tab layouts switch pages. Each click first greys out both tabs, then
 * highlights the chosen tab, rebuilds the toolbar for that page and moves the pager. The toolbar
 * builder is created in initToolbar and reused by every setToolbar call. The right-hand action
 * shows the current project's name, taken from CheckLogic.
 */
package com.alvivik.szwh.ui.home.beamcons;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvivik.baselib.base.BaseFragment;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseWisdomSiteActivity;
import com.alvivik.szwh.ui.home.FragmentAdapter;
import com.alvivik.szwh.ui.home.beamcons.fragment.BeamDataFragment;
import com.alvivik.szwh.ui.home.check.CheckLogic;
import com.alvivik.szwh.ui.home.moudlecheck.ExperimentActivity;
import com.alvivik.szwh.ui.home.moudlecheck.fragment.ExperHomeFragment;
import com.alvivik.szwh.ui.view.DispatchViewPager;

import java.util.ArrayList;
import java.util.List;

public class BeamConsHomeActivity extends BaseWisdomSiteActivity {

    @BindView(R.id.layout_experiment_fragment)
    DispatchViewPager dispatchViewPager;

    @BindView(R.id.layout_exper_message)
    RelativeLayout relExperMsg;
    private FragmentAdapter fragmentAdapter;
    private List<Fragment> fragmentList = new ArrayList<>();
    @BindView(R.id.img_exper_homepage)
    ImageView imgHomepage;
    @BindView(R.id.img_analysis)
    ImageView imgAnalyse;

    @BindView(R.id.tv_exper_homepage)
    TextView tvHomepage;
    @BindView(R.id.tv_analysis)
    TextView tvAnalyse;

    private TitleBuilder titleBuilder;

    private BaseFragment homepageFragment;
    private BaseFragment analyseFragment;

    private CheckLogic checkLogic;


    @Override
    public void init() {
        // This is registered before setToolbar runs below, so the toolbar's right text can read
        // the project name.
        checkLogic = registLogic(new CheckLogic(this, mContext));
        // The message bar from the shared experiment layout is hidden on this screen.
        relExperMsg.setVisibility(View.GONE);

        String menuId = getIntent().getStringExtra(ExperimentActivity.MENU_ID);
        setToolbar("梁场施工");
        homepageFragment = new ExperHomeFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ExperimentActivity.MENU_ID, menuId);
        // The home fragment gets the beam-yard menu name along with the menu id; the statistics
        // fragment gets only the menu id.
        bundle.putString("BEAM_MENU_NAME","梁场施工");
        homepageFragment.setArguments(bundle);

        analyseFragment = new BeamDataFragment();
        Bundle analyseBundle = new Bundle();
        analyseBundle.putString(ExperimentActivity.MENU_ID, menuId);
        analyseFragment.setArguments(analyseBundle);

        // List order fixes the page indexes that onTabClick uses: 0 is the home page and 1 is
        // statistics.
        fragmentList.add(homepageFragment);
        fragmentList.add(analyseFragment);
        fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragmentList);

        dispatchViewPager.setAdapter(fragmentAdapter);
        dispatchViewPager.setCurrentItem(0, true);
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_experiment;
    }

    @Override
    protected void afterReLoginAction(List<Integer> failumsgWhat) {

    }

    @Override
    protected void initToolbar() {
        // This only creates the builder; setToolbar dereferences titleBuilder, so initToolbar must
        // have run before it.
        titleBuilder = new TitleBuilder(mContext);
    }

    /**
     * 设置标题栏
     */
    private void setToolbar(String title) {
        // The statistics title turns off the back button and the right action and blanks its text.
        // Any other title shows both, with the project name as text, or an empty text while
        // checkLogic is still null. An empty title hides the toolbar.
        titleBuilder
                .setTitle(title)
                .setShowToolbar(!AppUtil.isEmpty(title))
                .setShowBackEnable(!title.equals("统计分析"))
                .setShowRightImgEnable(false)
                .setShowRightAction(!title.equals("统计分析"))
                .setRightActionTxt(title.equals("统计分析") ? "" : checkLogic== null ? "" : checkLogic.getSProject().getProjectName())
                .setRightActionTxtSize(13)
                .setOnRightActionClickListener(new View.OnClickListener() {
                    // Clicks on the right action are accepted and do nothing.
                    @Override
                    public void onClick(View v) {
                    }
                })
                .build();
    }

    /**
     * 首页标签获得焦点后的UI变化
     */
    private void onFocusHomePage() {
        setToolbar("梁场施工");
        setTabState(tvHomepage, imgHomepage, R.mipmap.icon_exper_home_checked, getResources().getColor(R.color.color_64BDFF));
    }

    /**
     * 统计分析标签获得焦点后的UI变化
     */
    private void onFocusAnalyse() {
        setToolbar("统计分析");
        setTabState(tvAnalyse, imgAnalyse, R.mipmap.icon_exper_analyse_checked, getResources().getColor(R.color.color_64BDFF));
    }


    /**
     * Both tabs are reset before one is highlighted, which leaves exactly one tab in the checked
     * state.
     */
    @OnClick({R.id.layout_exper_homepage, R.id.layout_analysis})
    public void onTabClick(View view) {
        switch (view.getId()) {
            case R.id.layout_exper_homepage:
                resetTabState();
                onFocusHomePage();
                dispatchViewPager.setCurrentItem(0, true);
                break;
            case R.id.layout_analysis:
                resetTabState();
                onFocusAnalyse();
                dispatchViewPager.setCurrentItem(1, true);
                break;
        }
    }

    /**
     * 重设tab的标题状态
     */
    private void setTabState(TextView textView, ImageView imageView, int iconId, int color) {
        // color is an already resolved color value. iconId is a drawable resource id.
        textView.setTextColor(color);
        imageView.setImageResource(iconId);
    }

    /**
     * 重设TAB的 标题
     */
    private void resetTabState() {
        // Both tabs get the unchecked icon and the grey color; callers then highlight one of them.
        setTabState(tvHomepage, imgHomepage, R.mipmap.icon_exper_home_uncheck, getResources().getColor(R.color.color_D2D2D2));
        setTabState(tvAnalyse, imgAnalyse, R.mipmap.icon_exper_analyse_uncheck, getResources().getColor(R.color.color_D2D2D2));
    }
}
