/*
 * Hosts the three message pages in a view pager under a row of three tab headers with a sliding
 * underline. A header tap or showTab moves the pager. The page-change listener then slides the
 * underline from the old tab to the new one and restyles the headers, with currentIndex holding
 * the tab the underline sits on. Events from the bus can switch tabs or pass unread data on under
 * a new id.
 */
package com.alvivik.szwh.ui.home.message;

import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alvivik.baselib.base.BaseFragment;
import com.alvivik.baselib.util.DisplayUtil;
import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseWisdomSiteFragment;
import com.alvivik.szwh.ui.home.FragmentAdapter;
import com.alvivik.szwh.ui.home.home.bean.MsgBean;
import com.alvivik.szwh.ui.home.message.tip.TipMsgFragment;
import com.alvivik.szwh.ui.view.DispatchViewPager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页的“消息”页：三个标签，提醒消息（TipMsgFragment）、预警消息（MessageListFragment）、圈子消息（CircleMsgFragment）。
 * 推送打开提醒消息（show_message_notify）或预警消息（show_message_msg）时切到对应标签。
 */
public class MessageFragment extends BaseWisdomSiteFragment {

    /**
     * Tab indexes; they match the order of both titles and fragmentList, which showTab and the
     * pager rely on.
     */
    public static final int TAB_TIP = 0;
    public static final int TAB_WARNING = 1;
    public static final int TAB_CIRCLE = 2;

    private ImageView cursorIv;
    private DispatchViewPager viewPager;
    private FrameLayout[] titles;
    private final List<Fragment> fragmentList = new ArrayList<>();
    /**
     * offset is the underline's left margin and lineWidth its width, both in pixels, set by
     * initCursor.
     */
    private int offset;
    private int lineWidth;
    /**
     * Tab the underline was last moved to, which is the start point of the next slide.
     */
    private int currentIndex;

    @Override
    public int getContentView() {
        return R.layout.fragment_message;
    }

    @Override
    public void init() {
        // init relies on getView, which is set only once the fragment's view exists.
        View root = getView();
        cursorIv = root.findViewById(R.id.img_line);
        viewPager = root.findViewById(R.id.message_view_pager);
        ((TextView) root.findViewById(R.id.text_frament_one)).setText("提醒");
        ((TextView) root.findViewById(R.id.text_show_yj)).setText("预警");
        ((TextView) root.findViewById(R.id.text_show_three)).setText("圈子");
        FrameLayout tabThree = root.findViewById(R.id.lin_tab_three);
        // The third header is made visible here so that all three tabs appear.
        tabThree.setVisibility(View.VISIBLE);
        titles = new FrameLayout[]{root.findViewById(R.id.lin_tab_push), root.findViewById(R.id.lin_tab_yjmsg), tabThree};
        for (int i = 0; i < titles.length; i++) {
            final int index = i;
            titles[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showTab(index);
                }
            });
        }
        // initCursor reads titles.length, so it must come after titles is filled.
        initCursor();

        fragmentList.add(new TipMsgFragment());
        fragmentList.add(new MessageListFragment());
        fragmentList.add(new CircleMsgFragment());
        viewPager.setAdapter(new FragmentAdapter(getChildFragmentManager(), fragmentList));
        // A limit of 3 keeps all three pages alive, so switching tabs does not rebuild their
        // views.
        viewPager.setOffscreenPageLimit(fragmentList.size());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // tabWidth is one step of the underline; lineWidth plus 3 times offset comes to
                // about a third of the screen. For example, at 1080 px wide and density 3:
                // lineWidth is 180, offset is (360-180)/3 = 60, and tabWidth is 180+180 = 360.
                int tabWidth = lineWidth + offset * titles.length;
                // The deltas are relative to the view's laid-out position, so going from tab 0 to
                // tab 2 moves it from 0 to 720 px in that example. setFillAfter keeps it there
                // after the 300 ms.
                Animation animation = new TranslateAnimation(tabWidth * currentIndex, tabWidth * position, 0, 0);
                animation.setFillAfter(true);
                animation.setDuration(300);
                cursorIv.startAnimation(animation);
                // Saved after the animation starts, so the next slide begins where this one ends.
                currentIndex = position;
                setTextColor(position);
            }
        });
        // The pager starts on the first page without calling onPageSelected, so the first header
        // is styled here.
        setTextColor(TAB_TIP);
    }

    private void initCursor() {
        lineWidth = DisplayUtil.dpTopx(60);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Integer division; any remainder is dropped.
        offset = (dm.widthPixels / titles.length - lineWidth) / titles.length;
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) cursorIv.getLayoutParams();
        params.width = lineWidth;
        params.setMargins(offset, 0, 0, 0);
        cursorIv.setLayoutParams(params);
    }

    private void setTextColor(int selectedIndex) {
        for (int i = 0; i < titles.length; i++) {
            // Each header's first child must be the TextView, or the cast fails.
            TextView view = (TextView) titles[i].getChildAt(0);
            if (i == selectedIndex) {
                view.setTextColor(getResources().getColor(R.color.color_tab_blue));
                view.setTypeface(Typeface.DEFAULT_BOLD);
            } else {
                view.setTextColor(getResources().getColor(R.color.color_A4A4A4));
                view.setTypeface(Typeface.DEFAULT);
            }
        }
    }

    /**
     * 切到某个标签；已在该标签时让它按重新显示处理（刷新）
     */
    public void showTab(int index) {
        // Before init the pager is null and the call is ignored.
        if (viewPager == null) {
            return;
        }
        // A different tab moves the pager, and onPageSelected then moves the underline. The
        // current tab instead gets setUserVisibleStatus(true) when its fragment is an added
        // BaseFragment, which for the circle tab reloads page 1.
        if (viewPager.getCurrentItem() != index) {
            viewPager.setCurrentItem(index);
        } else if (fragmentList.get(index) instanceof BaseFragment && fragmentList.get(index).isAdded()) {
            ((BaseFragment) fragmentList.get(index)).setUserVisibleStatus(true);
        }
    }

    public int getCurrentTab() {
        // Reports TAB_TIP until init has set the pager.
        return viewPager == null ? TAB_TIP : viewPager.getCurrentItem();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MsgBean msgBean) {
        if (msgBean == null) {
            return;
        }
        if (msgBean.getMsgId() == R.id.show_message_notify) {
            showTab(TAB_TIP);
        } else if (msgBean.getMsgId() == R.id.show_message_msg) {
            showTab(TAB_WARNING);
        } else if (msgBean.getMsgId() == R.id.send_update_message) {
            // 首页取到的未读列表交给预警消息页，它按此建类型标签
            MsgBean moduleBean = new MsgBean();
            moduleBean.setData(msgBean.getData());
            // The data goes on in a new bean under send_update_moudle_message; the incoming event
            // itself is not reposted.
            moduleBean.setMsgId(R.id.send_update_moudle_message);
            EventBus.getDefault().post(moduleBean);
        }
    }

    @Override
    public void setUserVisibleStatus(boolean isVisible) {
    }

    @Override
    protected void afterReLoginAction(List<Integer> list) {
    }
}
