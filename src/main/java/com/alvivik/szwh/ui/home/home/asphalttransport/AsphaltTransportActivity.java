/*
 * Hosts two pages, a transport home page and a warning centre, in a DispatchViewPager with a
 * bottom tab bar. init builds the fragment list, opens the page given by the INDEX extra and
 * highlights the matching tab. Page selection changes the toolbar title, while tab clicks reset
 * both tabs, highlight the chosen one and jump to its page without animation. The title builder
 * created in initToolbar is shared with the page listener.
 */
package com.alvivik.szwh.ui.home.home.asphalttransport;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.baselib.base.BaseFragment;
import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseWisdomSiteActivity;
import com.alvivik.szwh.ui.home.FragmentAdapter;
import com.alvivik.szwh.ui.view.DispatchViewPager;

import java.util.ArrayList;
import java.util.List;

public class AsphaltTransportActivity extends BaseWisdomSiteActivity {

    @BindView(R.id.layout_content_fragment)
    DispatchViewPager dispatchViewPager;
    @BindView(R.id.layout_homepage)
    RelativeLayout layoutHomepage;
    @BindView(R.id.layout_warning)
    RelativeLayout layoutWarning;
    @BindView(R.id.img_homepage)
    ImageView imgHomepage;
    @BindView(R.id.img_warning)
    ImageView imgWarning;
    @BindView(R.id.tv_homepage)
    TextView tvHomepage;
    @BindView(R.id.tv_warning)
    TextView tvWarning;

    private BaseFragment homepageFragment;
    private BaseFragment warningFragment;
    /**
     * Order matters: position 0 is the home page and position 1 the warning page, matching the tab
     * handlers and the title switch.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private FragmentAdapter fragmentAdapter;

    private int indexPos = 0;//页面的指定显示位置

    @Override
    public int getLayoutID() {
        return R.layout.activity_asphalt_transport;
    }


    @Override
    public void init() {
        // getIntExtra falls back to 0 when INDEX is absent, so the home page opens by default.
        if (getIntent() != null) {
            indexPos = getIntent().getIntExtra("INDEX", 0);
        }
        homepageFragment = new TransportHomeFragment();
        warningFragment = new TransportWarningFragment();
        fragmentList.add(homepageFragment);
        fragmentList.add(warningFragment);
        fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragmentList);
        dispatchViewPager.setAdapter(fragmentAdapter);
        dispatchViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    titleBuilder.setTitle("沥青运输").build();
                } else if (position == 1) {
                    titleBuilder.setTitle("预警中心").build();
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // The listener is attached first, so moving to a nonzero INDEX also fires onPageSelected
        // and sets the matching title.
        dispatchViewPager.setCurrentItem(indexPos);
        // Both tabs go back to the default icon and colour first, so exactly one tab ends up
        // highlighted.
        resetTabState();
        // Any INDEX other than 0, e.g. 1, highlights the warning tab.
        if (indexPos == 0) {
            onFocusHomePage();
        } else {
            onFocusMessage();
        }
    }

    /**
     * Created in initToolbar and reused by the page listener to switch between the two titles.
     */
    private BaseActivity.TitleBuilder titleBuilder;

    @Override
    protected void initToolbar() {
        titleBuilder = new BaseActivity.TitleBuilder(mContext);
        titleBuilder.setTitle("沥青运输")
                .setShowToolbar(true)
                .setShowBackEnable()
                .setShowRightAction(true)
                .setShowRightImgEnable(false)
                .build();
    }

    @Override
    protected void afterReLoginAction(List<Integer> errorCodes) {

    }

    private void onFocusHomePage() {
        setTabState(tvHomepage, imgHomepage, R.mipmap.nav01_h, getResources().getColor(R.color.tab_text_color_selected));
    }


    private void onFocusMessage() {
        setTabState(tvWarning, imgWarning, R.mipmap.nav02_h, getResources().getColor(R.color.tab_text_color_selected));
    }

    //底部标签点击
    @OnClick({R.id.layout_homepage, R.id.layout_warning})
    public void onTabClick(View view) {
        // Clearing both tabs first means each case only has to highlight the clicked one.
        resetTabState();
        switch (view.getId()) {
            case R.id.layout_homepage:
                onFocusHomePage();
                // false skips the scroll animation so the page switches at once; a change of page
                // still reaches onPageSelected and updates the title.
                dispatchViewPager.setCurrentItem(0, false);
                break;
            case R.id.layout_warning:
                onFocusMessage();
                dispatchViewPager.setCurrentItem(1, false);
                break;
        }
    }

    /**
     * textColor is an already-resolved colour value, not a resource id.
     */
    private void setTabState(TextView tvTab, ImageView imgTab, int imgId, int textColor) {
        tvTab.setTextColor(textColor);
        imgTab.setImageResource(imgId);
    }

    private void resetTabState() {
        // Restores the plain nav01 and nav02 icons; the highlighted state uses the _h variants.
        setTabState(tvHomepage, imgHomepage, R.mipmap.nav01, getResources().getColor(R.color.tab_text_color_default));
        setTabState(tvWarning, imgWarning, R.mipmap.nav02, getResources().getColor(R.color.tab_text_color_default));
    }


}
