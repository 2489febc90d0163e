/*
 * Abstract three-tab pager screen: a row of tab containers above a ViewPager, with an image line
 * under the selected tab. init fixes the tab order and places the line from the screen width. It
 * then asks the subclass for fragments and titles through addFragment before creating the pager
 * adapter. A tab click changes the page, and each page change slides the line and restyles the tab
 * texts; current_index carries the previous page between calls.
 */
package com.alvivik.szwh.ui.home.home.project;

import android.graphics.Matrix;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvivik.baselib.util.DisplayUtil;
import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseLazyFragment;
import com.alvivik.szwh.base.BaseWisdomSiteActivity;
import com.alvivik.szwh.ui.home.moudlecheck.adapter.ViewSitePagerAdapter;
import com.alvivik.szwh.ui.view.DispatchViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页工程概况界面
 */
public abstract class ProjectSurveyBaseActivity extends BaseWisdomSiteActivity {
    @BindView(R.id.img_line)
    ImageView cursorIv;

    @BindView(R.id.lin_tab_push)
    FrameLayout tabPush;

    @BindView(R.id.lin_tab_three)
    FrameLayout tabThree;

    @BindView(R.id.lin_tab_yjmsg)
    FrameLayout tabYjmsg;

    @BindView(R.id.message_view_pager)
    DispatchViewPager viewPager;

    @BindView(R.id.text_frament_one)
    TextView textFragmentOne;

    @BindView(R.id.text_show_yj)
    TextView textFragmentTwo;

    @BindView(R.id.text_show_three)
    TextView textFragmentThree;

    /**
     * Tab containers in page order. Both onClick and setTextColor rely on index i being page i.
     */
    protected FrameLayout[] titles;

    private int offset = 0;//动画图片偏移量

    private int current_index = 0;//当前页卡编号

    /**
     * Width of the line in pixels, set in initImageView.
     */
    private int lineWidth;

    /**
     * Used in the line width and offset math; titles itself is fixed at three entries.
     */
    protected int TAB_COUNT = 3;
    private int TAB_0 = 0;
    private int TAB_1 = 1;
    private int TAB_2 = 2;

    /**
     * Filled by the subclass's addFragment, in the same order as titles and fragmentTitles.
     */
    protected List<BaseLazyFragment> fragmentList = new ArrayList<>();//用于fragment容器
    protected String[] fragmentTitles;

    @Override
    public int getLayoutID() {
        return R.layout.fragment_message;
    }


    @Override
    public void init() {
        tabThree.setVisibility(View.VISIBLE);
        // The order push, yjmsg, three matches TAB_0, TAB_1 and TAB_2 in onClick.
        titles = new FrameLayout[]{tabPush, tabYjmsg, tabThree};
        // Must run before initVPager, because the page listener captures lineWidth and offset when
        // it is created.
        initImageView();
        initVPager();
    }

    @Override
    protected void initToolbar() {

    }

    @Override
    protected void afterReLoginAction(List<Integer> requestCode) {

    }

    protected void initImageView() {
        // The dp values are converted to pixels; 80 dp is used only when TAB_COUNT is 2.
        lineWidth = DisplayUtil.dpTopx(60);
        if (TAB_COUNT == 2) {
            lineWidth = DisplayUtil.dpTopx(80);
        }
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenW = dm.widthPixels;
        // Integer maths. With a 1080px screen and a 180px line: (1080/3 − 180)/2 = 90px. The
        // result goes negative if the line is wider than one tab.
        offset = ((screenW / TAB_COUNT - lineWidth)) / 2;
        Matrix matrix = new Matrix();
        // The offset is applied twice: as an image matrix translation here, and as a left margin
        // on the line view below.
        matrix.postTranslate(offset, 0);
        cursorIv.setImageMatrix(matrix);
        // This cast requires the line's parent to be a LinearLayout; any other parent throws
        // ClassCastException.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) cursorIv.getLayoutParams();
        linearParams.setMargins(offset, 0, 0, 0);
        cursorIv.setLayoutParams(linearParams);
    }

    protected void initVPager() {
        // The subclass fills fragmentList and fragmentTitles first, and the adapter is built from
        // them right after.
        addFragment();

        viewPager.setAdapter(new ViewSitePagerAdapter(getSupportFragmentManager(), fragmentTitles, fragmentList));
        // Set before the listener is added, so no onPageSelected fires for the first page and its
        // tab styling comes from the layout.
        viewPager.setCurrentItem(TAB_0);
        // With three pages, a limit of three keeps every fragment alive, since no page is more
        // than two away.
        viewPager.setOffscreenPageLimit(titles.length);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Fixed once, when the listener is created. With the numbers above, 180 + 90×2 =
            // 360px, which is one tab's width.
            int tabWidth = lineWidth + offset * 2;

            @Override
            public void onPageSelected(int position) {
                // The translation is measured from the line's laid-out position, and fillAfter
                // holds the end state, so both ends are absolute. With tabWidth 360, page 0 to 2
                // runs from 0 to 720, then page 2 to 1 runs from 720 to 360.
                float startX = tabWidth * current_index;
                float endX = tabWidth * position;
                Animation animation = new TranslateAnimation(startX, endX, 0, 0);
                animation.setFillAfter(true);
                animation.setDuration(300);
                cursorIv.startAnimation(animation);
                setTextColor(position);
                // Updated last, because startX above must read the previous page.
                current_index = position;
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });
    }

    /**
     * Relies on each tab's first child being a TextView. The selected tab gets color_tab_blue in
     * bold; all others get color_A4A4A4 in the default face.
     */
    private void setTextColor(int selectedIndex) {
        for (int i = 0; i < titles.length; i++) {
            View view = titles[i].getChildAt(0);
            if (i == selectedIndex) {
                ((TextView) view).setTextColor(getResources().getColor(R.color.color_tab_blue));
                ((TextView) view).setTypeface(Typeface.DEFAULT_BOLD);
            } else {
                ((TextView) view).setTextColor(getResources().getColor(R.color.color_A4A4A4));
                ((TextView) view).setTypeface(Typeface.DEFAULT);
            }
        }
    }

    /**
     * Maps each tab container to its page. setCurrentItem is skipped for the current page, so
     * tapping the selected tab starts no animation.
     */
    @OnClick({R.id.lin_tab_push, R.id.lin_tab_three, R.id.lin_tab_yjmsg})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lin_tab_push:
                if (viewPager.getCurrentItem() != TAB_0) {
                    viewPager.setCurrentItem(TAB_0);
                }
                break;
            case R.id.lin_tab_yjmsg:
                if (viewPager.getCurrentItem() != TAB_1) {
                    viewPager.setCurrentItem(TAB_1);
                }
                break;
            case R.id.lin_tab_three:
                if (viewPager.getCurrentItem() != TAB_2) {
                    viewPager.setCurrentItem(TAB_2);
                }
                break;
        }

    }

    /**
     * Must fill fragmentList and assign fragmentTitles; it runs inside init, through initVPager.
     */
    protected abstract void addFragment();
}
