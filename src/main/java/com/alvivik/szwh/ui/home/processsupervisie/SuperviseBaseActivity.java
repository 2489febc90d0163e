/*
 * Base screen for the supervision pages: three tab headers sit above a swipeable pager whose
 * fragments subclasses supply in addFragment(), and an underline image slides beneath the selected
 * tab. init() registers the SuperviseLogic, positions the underline, then builds the pager; the
 * pager's listener reads offset and lineWidth, so the underline must be set up first. Tab taps and
 * swipes both end in the page-change listener, which animates the underline and restyles the tab
 * labels. A successful token response rebuilds the underline and pager, and error code 1002 shows
 * a blocking dialog that closes the screen.
 */
package com.alvivik.szwh.ui.home.processsupervisie;

import android.app.Dialog;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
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

import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.util.DisplayUtil;
import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseLazyFragment;
import com.alvivik.szwh.base.BaseWisdomSiteActivity;
import com.alvivik.szwh.ui.home.moudlecheck.adapter.ViewSitePagerAdapter;
import com.alvivik.szwh.ui.view.DispatchViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 过程督促 首页
 */
public abstract class SuperviseBaseActivity extends BaseWisdomSiteActivity {
    @BindView(R.id.img_line)
    ImageView cursorIv;// 动画图片
    @BindView(R.id.lin_tab_push)
    FrameLayout tabPush;
    @BindView(R.id.lin_tab_yjmsg)
    FrameLayout tabYjmsg;
    @BindView(R.id.lin_tab_three)
    FrameLayout tabThree;
    @BindView(R.id.message_view_pager)
    DispatchViewPager viewPager;//滑动控件
    @BindView(R.id.text_frament_one)
    TextView textFragmentOne;
    @BindView(R.id.text_show_yj)
    TextView textFragmentTwo;
    @BindView(R.id.text_show_three)
    TextView textFragmentThree;
    /**
     * Tab headers in display order; index i matches pager page i, and each header's first child
     * must be a TextView because setTextColor casts it.
     */
    protected FrameLayout[] titles;//tab
    /**
     * Filled by addFragment(); its order defines the pager's pages.
     */
    protected List<BaseLazyFragment> fragmentList = new ArrayList<>();
    private Dialog mDialog;
    protected SuperviseLogic superviseLogic;
    /**
     * 动画图片偏移量
     */
    private int offset = 0;
    /**
     * The underline's resting page, which onPageSelected animates away from.
     */
    private int current_index = 0;// 当前页卡编号
    private ViewPager.OnPageChangeListener pageChangeListener;
    private int lineWidth;//动画图片宽度
    /**
     * Only the value 2 changes the underline width in initImageView; any other count gets the
     * three-tab width, while offset still divides the screen by this count.
     */
    protected int TAB_COUNT = 3;//个数
    private int TAB_0 = 0;
    private int TAB_1 = 1;
    private int TAB_2 = 2;
    protected String[] fragmentTitles;//tab个数对应的名字

    @Override
    protected void afterReLoginAction(List<Integer> actions) {

    }

    /**
     * 增加fragment
     */
    protected abstract void addFragment();

    @Override
    public int getLayoutID() {
        return R.layout.fragment_message;
    }

    @Override
    protected void initToolbar() {

    }

    @Override
    public void init() {
        superviseLogic = registLogic(new SuperviseLogic(this, mContext));
        // Shown explicitly so that all three headers placed in titles are visible.
        tabThree.setVisibility(View.VISIBLE);
        titles = new FrameLayout[]{tabPush, tabYjmsg, tabThree};
        initImageView();
        initVPager();
        // The sure-click callback closes this screen.
        setOnSureClickListner(new OnSureClickListner() {
            @Override
            public void onSureClick(View v) {
               finish();
            }
        });
    }

    /**
     * initImageView
     * Description:初始化动画
     */
    protected void initImageView() {
        // Width is 80dp with two tabs and 60dp otherwise, converted to pixels.
        lineWidth = DisplayUtil.dpTopx(TAB_COUNT == 2 ? (1.0f / 2 * 160) : (1.0f / 3 * 180));// 动画图片宽度
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenW = dm.widthPixels;// 获取分辨率宽度
        //移动位置
        offset = (screenW / TAB_COUNT - lineWidth) / 2;
        Matrix matrix = new Matrix();
        matrix.postTranslate(offset, 0);
        cursorIv.setImageMatrix(matrix);// 设置动画初始位置
        // 设置动画图片的大小/边界等
        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) cursorIv.getLayoutParams();
        layoutParams1.setMargins(offset, 0, 0, 0);
        cursorIv.setLayoutParams(layoutParams1);
    }

    /**
     * initVPager
     * Description:viewPager 初始化
     */
    protected void initVPager() {
        // Subclasses must fill fragmentList and fragmentTitles here, before the adapter reads
        // them.
        addFragment();
        viewPager.setAdapter(new ViewSitePagerAdapter(getSupportFragmentManager(), fragmentTitles, fragmentList));
        viewPager.setCurrentItem(TAB_0);// 设置当前页
        // A limit equal to the tab count keeps every page alive while switching, so fragments are
        // not torn down and rebuilt.
        viewPager.setOffscreenPageLimit(titles.length);
        // initVPager runs again after a token response; removing the old listener keeps one
        // animation per page change instead of stacking them.
        if (pageChangeListener != null) {
            viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        pageChangeListener = new ViewPager.OnPageChangeListener() {
            // Pixel step between adjacent tab positions, fixed when the listener is created. For
            // example, 90 * 2 + 180 = 360, which is one third of a 1080px screen.
            int distance = offset * 2 + lineWidth;

            @Override
            public void onPageSelected(int arg0) {
                // Slides from the old tab's slot to the new one; e.g. moving from tab 0 to tab 2
                // with a 360px step translates from 0 to 720px.
                Animation animation = new TranslateAnimation(distance * current_index, distance * arg0, 0, 0);
                // The view itself never moves, so fill-after keeps the underline drawn at the end
                // position.
                animation.setFillAfter(true);
                animation.setDuration(300);
                cursorIv.startAnimation(animation);
                setTextColor(arg0);
                // Updated last so the next animation starts where this one ended.
                current_index = arg0;
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        };
        viewPager.addOnPageChangeListener(pageChangeListener);
    }


    /**
     * 切换tab的背景色
     */
    private void setTextColor(int index) {
        // Only the tab at index gets blue bold text; every other tab is reset to grey regular.
        for (int i = 0; i < titles.length; i++) {
            TextView child = (TextView) titles[i].getChildAt(0);
            if (i==index){
                child.setTextColor(getResources().getColor(R.color.color_tab_blue));
                child.setTypeface(Typeface.DEFAULT_BOLD);
            }else {
                child.setTextColor(getResources().getColor(R.color.color_A4A4A4));
                child.setTypeface(Typeface.DEFAULT);
            }
        }
    }

    @OnClick({R.id.lin_tab_push, R.id.lin_tab_yjmsg, R.id.lin_tab_three})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lin_tab_push:
                // A tap only requests the page; the page listener then animates and restyles, and
                // tapping the current tab does nothing.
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

    @Override
    public void onSuccessResponse(Message msg) {
        super.onSuccessResponse(msg);
        // Rebuilding here calls addFragment() again and replaces the pager adapter.
        if (msg.what == R.id.inspect_save_token) {
            initImageView();
            initVPager();
        }
    }

    @Override
    public void onErrorResponse(Message msg) {
        super.onErrorResponse(msg);
        // Every error message is expected to carry a BaseResult in obj.
        BaseResult result = (BaseResult) msg.obj;
        // Code 1002 is handled for any request id, whereas 403 is handled only for the token
        // request.
        if (result.getCode() == 1002) {
            showDialog(result.getMsg());
        } else if (msg.what == R.id.inspect_save_token) {
            if (result.getCode() == 403) {
                showDialogTip("温馨提示", false, result.getMsg(), null, true);
            }
        }
    }

    public void showDialog(String msg) {
        // The Dialog is reused across calls, but each call inflates a fresh content view, so
        // styling and the listener are reapplied every time.
        if (mDialog == null) {
            mDialog = new Dialog(mContext, R.style.MyDialogStyle);
        }
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.dialog_unbind_wx, null);
        mDialog.setContentView(rootView);
        TextView text_content = (TextView) rootView.findViewById(R.id.edit_input_phone);
        TextView text_sure = (TextView) rootView.findViewById(R.id.text_sure);
        // A null or empty message shows an empty body.
        text_content.setText(TextUtils.isEmpty(msg) ? "" : msg);
        text_content.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        text_content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        text_content.setTextColor(getResources().getColor(R.color.black));
        // Hiding the divider and cancel button leaves a single confirm button.
        rootView.findViewById(R.id.view_dialog_ver).setVisibility(View.GONE);
        rootView.findViewById(R.id.text_cancel).setVisibility(View.GONE);
        text_sure.setBackground(getResources().getDrawable(R.drawable.select_pressed_bottom));
        text_sure.setTextColor(getResources().getColor(R.color.color_108EE9));
        text_sure.setTypeface(Typeface.DEFAULT_BOLD, Typeface.BOLD);
        text_sure.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        text_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                finish();
            }
        });
        // Back and outside touches are disabled, so the only exit is the confirm button, which
        // also finishes the activity.
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(false);
        mDialog.show();
    }

}
