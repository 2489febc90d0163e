/*
 * Builds a screen with two or three tab headers over a ViewPager of fragments, and an indicator
 * image under the selected tab. init registers the ProcessinspectLogic and asks the subclass for
 * the tab count. It then positions the indicator in initImageView and builds the pager in
 * initVPager, where the subclass's addFragment supplies the pages. Page changes, whether from
 * swipes or header clicks, slide the indicator and recolour the header texts.
 */
package com.alvivik.szwh.ui.home.processinspection;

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

public abstract class InspectBaseActivity extends BaseWisdomSiteActivity {

    /**
     * Moved by a TranslateAnimation on each page change; its resting left margin comes from
     * initImageView.
     */
    @BindView(R.id.img_line)
    ImageView cursorIv;

    @BindView(R.id.lin_tab_push)
    FrameLayout tabPush;
    @BindView(R.id.lin_tab_yjmsg)
    FrameLayout tabYjmsg;
    /**
     * Made visible only when setTabcount returns 3.
     */
    @BindView(R.id.lin_tab_three)
    FrameLayout tabThree;
    @BindView(R.id.message_view_pager)
    protected DispatchViewPager viewPager;
    @BindView(R.id.text_frament_one)
    protected TextView textFragmentone;
    @BindView(R.id.text_show_yj)
    protected TextView textFragmentwo;
    @BindView(R.id.text_show_three)
    protected TextView textFragmenthree;
    private int offset = 0;//动画图片偏移量
    private int lineWidth;// 指示线的宽度
    private int current_index = 0;//当前页卡编号
    /**
     * Overwritten in init by setTabcount; only 2 and 3 are handled.
     */
    protected int TAB_COUNT = 2;//tab页数 默认为2页
    private int TAB_0 = 0;//tab页在第一页的位置 设默认值

    private int TAB_1 = 1;//tab页在第二页的位置 设默认值
    private int TAB_2 = 2;//tab页在第3页的位置 设默认值

    /**
     * Expected to be filled by addFragment, since initVPager passes it to the pager adapter right
     * after that call.
     */
    protected String[] fragemtnTitles;

    /**
     * Stays null unless TAB_COUNT is 2 or 3. initVPager reads titles.length, so setTabcount must
     * return one of those.
     */
    protected FrameLayout[] titles;

    /**
     * Pages in tab order; the index in this list matches TAB_0, TAB_1 and TAB_2.
     */
    protected List<BaseLazyFragment> fragmentList = new ArrayList<>();

    @Override
    protected void initToolbar() {

    }

    protected ProcessinspectLogic processLogic;

    @Override
    public void init() {
        processLogic = registLogic(new ProcessinspectLogic(this, mContext));

        // Must run before initImageView, which divides the screen width by TAB_COUNT.
        TAB_COUNT = setTabcount();
        if (TAB_COUNT == 2) {
            titles = new FrameLayout[]{tabPush, tabYjmsg};

        } else if (TAB_COUNT == 3) {
            tabThree.setVisibility(View.VISIBLE);
            titles = new FrameLayout[]{tabPush, tabYjmsg, tabThree};
        }
        // Must run before initVPager: the page listener computes step from offset and lineWidth
        // when it is created, so reversing the order would make step 0.
        initImageView();
        initVPager();
    }

    protected void initImageView() {
        // Indicator width is 80dp for two tabs and 60dp otherwise, converted to pixels.
        lineWidth = DisplayUtil.dpTopx(TAB_COUNT == 2 ? 80.0F : 60.0F);    // 针对每种分辨率调整合适的值
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenW = dm.widthPixels;
        // Centres the indicator in the first tab slot using integer division. Example: a 1080px
        // screen, 2 tabs and lineWidth 240px give (540 - 240) / 2 = 150.
        offset = (screenW / TAB_COUNT - lineWidth) / 2;

        Matrix matrix = new Matrix();
        matrix.postTranslate(offset, 0);
        cursorIv.setImageMatrix(matrix);// 设置动画初始位置
        // The cast requires the indicator's parent in the layout to be a LinearLayout.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) cursorIv.getLayoutParams();
        // Places the indicator under the first tab, matching current_index 0.
        linearParams.setMargins(offset, 0, 0, 0);
        cursorIv.setLayoutParams(linearParams);

    }


    protected void initVPager() {

        addFragment();

        ViewSitePagerAdapter pagerAdapter = new ViewSitePagerAdapter(getSupportFragmentManager(), fragemtnTitles, fragmentList);
        viewPager.setAdapter(pagerAdapter);
        // Set before the listener is added, so onPageSelected does not fire for the first page.
        // The header text colours start as the layout defines them.
        viewPager.setCurrentItem(TAB_0);
        // Keeps that many pages on each side of the current one. With two or three tabs, every
        // fragment stays created.
        viewPager.setOffscreenPageLimit(titles.length);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Distance between the same point of neighbouring tabs, about screenW / TAB_COUNT.
            // Example: 150 * 2 + 240 = 540.
            int step = offset * 2 + lineWidth;

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int arg0) {
                // Slides from the old tab's position to the new one. Example: with step 360, going
                // from tab 0 to tab 2 moves from 0 to 720px.
                Animation anim = new TranslateAnimation(step * current_index, step * arg0, 0, 0);
                // Keeps the indicator at its end position. The next animation starts from
                // current_index * step, which then matches where it rests.
                anim.setFillAfter(true);
                anim.setDuration(300);
                cursorIv.startAnimation(anim);
                setTextColor(arg0);
                // Updated only after the animation is built, because the animation needs the old
                // index as its start.
                current_index = arg0;
            }
        });
    }


    /**
     * 切换tab时文字颜色变化
     *
     * @param index 位置
     */
    private void setTextColor(int index) {
        for (int i = 0; i < titles.length; i++) {
            // Each header FrameLayout must have a TextView as its first child.
            TextView tv = (TextView) titles[i].getChildAt(0);
            if (i == index) {
                tv.setTextColor(getResources().getColor(R.color.color_tab_blue));
                tv.setTypeface(Typeface.DEFAULT_BOLD);// 加粗
            } else {
                tv.setTextColor(getResources().getColor(R.color.color_A4A4A4));
                tv.setTypeface(Typeface.DEFAULT);
            }
        }

    }

    @OnClick({R.id.lin_tab_push, R.id.lin_tab_yjmsg, R.id.lin_tab_three})
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.lin_tab_push:
                // setCurrentItem triggers onPageSelected, which moves the indicator and recolours
                // the text. Clicking the current tab does nothing.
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

    @Override
    public int getLayoutID() {
        // This layout must contain every view id bound to the fields above.
        return R.layout.fragment_message;
    }

    /**
     * Must return 2 or 3; init builds the header array only for those counts.
     */
    protected abstract int setTabcount();

    /**
     * Must fill fragmentList, and fragemtnTitles as the adapter needs them, in tab order before
     * the pager adapter is built.
     */
    protected abstract void addFragment();

    protected abstract void refreshTab();

    @Override
    protected void afterReLoginAction(List<Integer> methodCodeList) {

    }


}
