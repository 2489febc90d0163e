/*
 * Base screen for a pager of tabs with a sliding underline cursor. init puts the three tab frames
 * into titles, places the cursor, then builds the pager. Building the pager calls the subclass's
 * addFragment, which must fill fragmentTitles and fragmentList before the adapter is made. A tab
 * click moves the pager. A page change slides the cursor from the old tab to the new one and
 * restyles the labels, and current_index carries the old position between changes.
 */
package com.alvivik.szwh.ui.home.home.todolist;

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
 * @describe todoList  待办事项
 */
public abstract class TodoBaseActivity extends BaseWisdomSiteActivity {
    @BindView(R.id.img_line)//下划线图片
            ImageView cursorIv;

    @BindView(R.id.lin_tab_push)
    FrameLayout tabOne;
    @BindView(R.id.lin_tab_yjmsg)
    FrameLayout tabTwo;

    @BindView(R.id.lin_tab_three)
    FrameLayout tabThree;

    @BindView(R.id.view_msg_one)
    TextView tvOneNum;

    @BindView(R.id.view_msg_notify)
    TextView tvTwoNum;

    @BindView(R.id.view_msg_three)
    TextView tvThreeNum;

    @BindView(R.id.message_view_pager)
    DispatchViewPager viewPager;
    @BindView(R.id.text_frament_one)
    TextView textFragmentOne;
    @BindView(R.id.text_show_yj)
    TextView textFragmentTwo;
    @BindView(R.id.text_show_three)
    TextView textFragmentThree;
    private int lineWidth;  //下划线长度
    private int offset = 0; //偏移量
    private int current_index = 0;//当前页面
    /**
     * Used by the cursor maths: 2 tabs give an 80 dp line and any other count gives a 60 dp line.
     */
    protected int TAB_COUNT = 3;//TAB数量
    private int TAB_0 = 0;
    private int TAB_1 = 1;
    private int TAB_2 = 2;

    protected String[] fragmentTitles;

    protected FrameLayout[] titles;
    protected List<BaseLazyFragment> fragmentList = new ArrayList<>();


    @Override
    public int getLayoutID() {
        return R.layout.fragment_to_do;
    }


    @Override
    public void init() {

        tabThree.setVisibility(View.VISIBLE);
        // Must be set before initVPager, since the subclass's addFragment and the offscreen page
        // limit read its length.
        titles = new FrameLayout[]{tabOne, tabTwo, tabThree};
        initImageView();
        initVPager();

    }

    @Override
    protected void afterReLoginAction(List<Integer> methodNameList) {

    }

    @Override
    protected void initToolbar() {

    }

    protected void initImageView() {

        lineWidth = DisplayUtil.dpTopx(TAB_COUNT == 2 ? 80 : 60);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screen_width = dm.widthPixels;//屏幕宽度

        // Left margin of the cursor inside the first tab. For example, with a 1080 px screen, 3
        // tabs and a 180 px line, offset = (360 - 180) / 3 = 60.
        offset = (screen_width / TAB_COUNT - lineWidth) / TAB_COUNT; //textview宽度一致时，偏移量
        Matrix matrix = new Matrix();
        matrix.postTranslate(offset, 0);
        cursorIv.setImageMatrix(matrix);
        LinearLayout.LayoutParams linearParams =
                (LinearLayout.LayoutParams) cursorIv.getLayoutParams();
        linearParams.setMargins(offset, 0, 0, 0);
        cursorIv.setLayoutParams(linearParams);
    }

    protected void initVPager() {

        addFragment();

        viewPager.setAdapter(new ViewSitePagerAdapter(getSupportFragmentManager(), fragmentTitles, fragmentList));
        viewPager.setCurrentItem(TAB_0);
        // Keeping every page alive, 3 here, means switching tabs does not rebuild their fragments.
        viewPager.setOffscreenPageLimit(titles.length);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Distance between cursor positions of neighbouring tabs, close to one tab's width.
            // With the numbers above it is 60 * 3 + 180 = 360 px.
            int one = (offset * TAB_COUNT + lineWidth);//页卡1-->页卡2偏移量

            @Override
            public void onPageSelected(int position) {

                // Moves from the old tab's position to the new one, for example from 0 to 720 px
                // when going from tab 0 to tab 2.
                Animation animation = new TranslateAnimation(one * current_index, one
                        * position, 0, 0);
                //x轴起始位置、x轴结束位置，y轴起始位置、y轴结束位置，0表示不进行y轴移动
                animation.setFillAfter(true);//true:图片停在动画结束位置
                animation.setDuration(300);
                cursorIv.startAnimation(animation);

                setTextColor(position);

                // Updated only after the animation is built, because the animation needs the
                // previous position as its start.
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

    private void setTextColor(int selectTab) {

        for (int i = 0; i < titles.length; i++) {
            // Each tab frame must have a TextView as its first child, or this cast fails.
            TextView textView = (TextView) titles[i].getChildAt(0);

            if (i == selectTab) {

                textView.setTextColor(getResources().getColor(R.color.color_tab_blue));
                textView.setTypeface(Typeface.DEFAULT_BOLD);

            } else {

                textView.setTextColor(getResources().getColor(R.color.color_A4A4A4));
                textView.setTypeface(Typeface.DEFAULT);
            }
        }
    }

    @OnClick({R.id.lin_tab_push,  R.id.lin_tab_three, R.id.lin_tab_yjmsg})
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.lin_tab_push:

                // Only moves the pager when a different tab is clicked, so the cursor animation
                // and restyling run only on a real change.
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

            default:

                break;

        }
    }

    protected abstract void addFragment();
}
