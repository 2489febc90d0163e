/*
 * Hosts a two-page screen (a recommend page and a circle page) in a ViewPager linked to a
 * TabLayout with custom tab views, together with a search box and a slide-out filter popup. Each
 * change to the search text posts a MsgBean on EventBus. Its id depends on the page shown, and on
 * the circle page it also carries the filter keys. The popup's confirm button posts the same
 * circle message with the selected category, range and state keys. Category options come from a
 * dictionary request started by an EventBus event and answered in onResponse, which also sets
 * isInit. init builds the popup, then the pager, then styles the tabs the pager created.
 */
package com.alvivik.szwh.ui.home.projectcircle.fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.util.UIUtil;
import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseLazyFragment;
import com.alvivik.szwh.base.BaseWisdomSiteFragment;
import com.alvivik.szwh.constant.Constants;
import com.alvivik.szwh.ui.home.home.bean.MsgBean;
import com.alvivik.szwh.ui.home.message.bean.SafetyWarnBean;
import com.alvivik.szwh.ui.home.moudlecheck.adapter.ViewSitePagerAdapter;
import com.alvivik.szwh.ui.home.projectcircle.ProCircleLogic;
import com.alvivik.szwh.ui.home.projectcircle.PublishNewsActivity;
import com.alvivik.szwh.ui.home.projectcircle.bean.ProjectCheckBean;
import com.alvivik.szwh.ui.view.DispatchViewPager;
import com.alvivik.szwh.ui.view.NoInterceptEventEditText;
import com.alvivik.szwh.ui.view.flowlayout.FlowLayout;
import com.alvivik.szwh.ui.view.flowlayout.TagAdapter;
import com.alvivik.szwh.ui.view.flowlayout.TagFlowLayout;
import com.alvivik.szwh.ui.view.popupview.PopupViewLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProjectCircleFragment extends BaseWisdomSiteFragment {

    @BindView(R.id.layout_inner_title)
    LinearLayout layoutInnerTitle;
    @BindView(R.id.edit_search_input)
    NoInterceptEventEditText editTextSearch;
    @BindView(R.id.project_tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager_pro)
    DispatchViewPager viewPager;
    @BindView(R.id.popup_left_action)
    PopupViewLayout popLeftAction;

    private TagFlowLayout flowTypeLayout;
    private View viewFilter;
    /**
     * Becomes true only after a successful category-dictionary response in onResponse. Until then,
     * each matching EventBus event requests the dictionary again, and setUserVisibleStatus skips
     * its refresh.
     */
    private boolean isInit = false;
    private List<BaseLazyFragment> fragmentList = new ArrayList<>();
    private ViewSitePagerAdapter fragmentAdapter;
    private ProCircleLogic proCircleLogic;
    /**
     * Tracks the selected page and decides which message id the search watcher posts. It must
     * equal one of the strTitle entries, or typing posts nothing.
     */
    private String titleName = "推荐";
    private Drawable drawableRecommend;
    private Drawable drawableCircle;
    /**
     * Tab titles. Their order matches the fragment order in initViewPager and the page indexes 0
     * and 1 handled in onPageSelected.
     */
    private String[] strTitle = new String[]{"推荐", "圈子"};

    /**
     * Option data for the three filter groups. The confirm handler maps selected positions in each
     * TagFlowLayout back to these lists by index, so each list must stay in the same order as its
     * adapter.
     */
    private List<SafetyWarnBean> typeList = new ArrayList<>();
    private List<ProjectCheckBean> rangeList = new ArrayList<>();
    private List<ProjectCheckBean> stateList = new ArrayList<>();

    private Drawable grayDrawable;
    private Drawable whiteDrawable;

    /**
     * Current search text and filter keys, where an empty string means no filter. They persist
     * across page switches and are sent together in the circle update message.
     */
    private String content = "", category = "", isProcessing = "", type = "";


    /**
     * Runs on the main thread for every posted MsgBean. Only the circle_fragment_listener id
     * starts the dictionary request, and only while isInit is false, so events arriving before the
     * first response send duplicate requests.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventPostFragment(MsgBean msgBean) {
        if (msgBean != null && msgBean.getMsgId() == R.id.circle_fragment_listener) {
            if (!isInit) {
                getDicList();
            }
        }
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cast assumes the title bar sits in a RelativeLayout. Both the top padding and the
        // height grow by the status bar height, so the bar's content keeps its own height below
        // the status bar; adding only padding would squeeze it.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) layoutInnerTitle.getLayoutParams();
        layoutInnerTitle.setPadding(0, UIUtil.getStatusBarHeight(getContext()), 0, 0);
        layoutParams.height = layoutParams.height + UIUtil.getStatusBarHeight(getContext());
        layoutInnerTitle.setLayoutParams(layoutParams);
    }

    @Override
    public void init() {
        // The logic object must exist before getDicList runs, because that method sends the
        // dictionary request through it.
        proCircleLogic = registLogic(new ProCircleLogic(this, getActivity()));
        drawableRecommend = getActivity().getResources().getDrawable(R.mipmap.icon_left_opsite_gray);
        drawableCircle = getActivity().getResources().getDrawable(R.mipmap.icon_left_opsite);

        //搜索栏样式
        grayDrawable = getActivity().getResources().getDrawable(R.drawable.border_gray_25);
        whiteDrawable = getActivity().getResources().getDrawable(R.drawable.border_white_25);

        //输入框搜索监听
        editTextSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Posts on every edit with no debouncing, so each typed character sends one message.
            // This includes the setText("") done on a page change.
            @Override
            public void afterTextChanged(Editable s) {

                // titleName starts as 推荐 to match the initial item, since onPageSelected does not
                // run for it.
                if (titleName.equals("推荐")) {//更新推荐列表
                    content = editTextSearch.getText().toString();
                    MsgBean msgBean = new MsgBean();
                    msgBean.setMsgId(R.id.send_update_recommend);
                    msgBean.setContent(content);
                    EventBus.getDefault().post(msgBean);
                } else if (titleName.equals("圈子")) {//更新圈子列表
                    content = editTextSearch.getText().toString();
                    MsgBean msgBean = new MsgBean();
                    msgBean.setMsgId(R.id.send_update_circle);
                    msgBean.setCategory(category);
                    msgBean.setType(type);
                    msgBean.setIsProcessing(isProcessing);
                    msgBean.setContent(content);
                    EventBus.getDefault().post(msgBean);
                }
            }
        });
        //侧滑筛选
        initPopSite();
        //ViewPager
        initViewPager();

        //初始化tab与ViewPager关联
        setTabLayoutSize();

    }


    /**
     * 方法描述 tab与ViewPager关联
     */
    private void initViewPager() {
        // Fragment order defines the page indexes: 0 is the recommend page and 1 the circle page,
        // matching strTitle and onPageSelected.
        RecommendFragment recommendFragment = new RecommendFragment();
        fragmentList.add(recommendFragment);
        CircleFragment circleFragment = new CircleFragment();
        fragmentList.add(circleFragment);

        fragmentAdapter = new ViewSitePagerAdapter(getChildFragmentManager(), strTitle, fragmentList);
        viewPager.setAdapter(fragmentAdapter);
        // A limit equal to the page count keeps both child fragments alive while the other page is
        // shown.
        viewPager.setOffscreenPageLimit(strTitle.length);
        tabLayout.setupWithViewPager(viewPager);
        // Setting the initial item does not reach onPageSelected, because the listener is added
        // only afterwards. The next four statements therefore apply the page-0 state directly.
        viewPager.setCurrentItem(0);

        popLeftAction.setNeedShowPop(false);
        editTextSearch.setInterceptEvent(true);
        editTextSearch.setEnabled(true);
        editTextSearch.setBackground(whiteDrawable);
        //滑动左侧icon
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                Constants.PROJECT_CIRCLE_REFRESH = "0";
                // Only page 1 enables the filter popup and shows drawableCircle, and page 0
                // disables it again. The search box is enabled on both pages.
                if (position == 0) {
                    titleName = "推荐";
                    popLeftAction.setRightDrawable(drawableRecommend);
                    popLeftAction.setNeedShowPop(false);
                    editTextSearch.setInterceptEvent(true);
                    editTextSearch.setEnabled(true);
                    editTextSearch.setBackground(whiteDrawable);
                } else if (position == 1) {
                    titleName = "圈子";
                    popLeftAction.setRightDrawable(drawableCircle);
                    popLeftAction.setNeedShowPop(true);
                    editTextSearch.setInterceptEvent(true);
                    editTextSearch.setEnabled(true);
                    editTextSearch.setBackground(whiteDrawable);
                }

                // Clearing the text fires the TextWatcher, which now sees the new titleName and
                // posts an empty query for the newly selected page.
                editTextSearch.setText("");
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * 方法描述 initTabLayout
     */
    private void setTabLayoutSize() {
        // Tabs exist only after setupWithViewPager in initViewPager, so this must run after it;
        // with no tabs, getTabAt(0) below would return null.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (null != tab) {
                tab.setCustomView(getTabView(i));
            }
        }
        // Selecting the already-selected first tab fires no callback, and the listener is not
        // attached yet, so the selected style is applied by hand.
        TabLayout.Tab tabAt = tabLayout.getTabAt(0);
        tabAt.select();
        setTextStyle(tabAt, true);
        // Each selection change restyles both the newly selected tab and the tab it left.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                setTextStyle(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                setTextStyle(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * 方法描述 getTabView
     *
     * @param currentPosition
     */
    private View getTabView(int currentPosition) {
        // Inflated with no parent, so the item root's layout params are not applied.
        // currentPosition must be a valid index into strTitle.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.tablayout_text_item, null);
        TextView textView = view.findViewById(R.id.text_tab_item);
        textView.setText(strTitle[currentPosition]);
        return view;
    }

    /**
     * 方法描述 setTextStyle
     *
     * @param tab
     * @param lSelect 选中
     */
    private void setTextStyle(TabLayout.Tab tab, boolean lSelect) {
        // Requires a custom view from getTabView; a tab without one would fail here. Selected text
        // is bold, 18sp, in color_25A2FE; unselected text is normal, 15sp, in color_4A4A4A.
        tab.getCustomView().findViewById(R.id.text_tab_item).setSelected(lSelect);
        TextView textview = tab.getCustomView().findViewById(R.id.text_tab_item);
        if (lSelect) {
            textview.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            textview.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            textview.setTextColor(getActivity().getResources().getColor(R.color.color_25A2FE));
        } else {
            textview.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            textview.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            textview.setTextColor(getActivity().getResources().getColor(R.color.color_4A4A4A));
        }
        textview.invalidate();
    }

    private void getDicList() {
        // The dictionary key and the message id tag the request. The reply is handled in
        // onResponse when msg.what equals get_category_data.
        proCircleLogic.getDicList("project_circle_category", R.id.get_category_data);
    }


    /**
     * 方法描述 initPopSite
     */
    private void initPopSite() {
        // The popup content is inflated once. The type group starts with no adapter and gets one
        // only when the dictionary arrives, while the range and state options are built locally
        // here.
        viewFilter = getLayoutInflater().inflate(R.layout.pop_layout_project, null, false);
        popLeftAction.setContentView(viewFilter);
        //问题类型列表
        flowTypeLayout = viewFilter.findViewById(R.id.tag_flow_type);
        //查看范围列表
        final TagFlowLayout flowLayoutRange = viewFilter.findViewById(R.id.tag_flow_range);
        initTagFlowLayout(flowLayoutRange, 1);
        //状态列表
        final TagFlowLayout flowLayoutState = viewFilter.findViewById(R.id.tag_flow_state);
        initTagFlowLayout(flowLayoutState, 2);

        popLeftAction.setPopViewClickListener(new PopupViewLayout.PopViewClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                }
        );

        //重置
        View resetSite = viewFilter.findViewById(R.id.option_layout_reset);
        resetSite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Reset clears the stored keys and redraws the three groups but posts nothing, so
                // the list keeps its old filter until confirm is pressed.
                category = "";
                isProcessing = "";
                type = "";
                flowTypeLayout.onChanged();
                flowLayoutRange.onChanged();
                flowLayoutState.onChanged();
            }
        });

        //确定
        View surSite = viewFilter.findViewById(R.id.option_layout_sure);
        surSite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popLeftAction.dismissPopupView();
                // Keys are cleared first, so a group with no selection sends an empty key.
                category = "";
                isProcessing = "";
                type = "";
                Set<Integer> typeSelectList = flowTypeLayout.getSelectedList();
                if (typeSelectList.size() > 0) {
                    // If several tags in a group are selected, the loop keeps only the last one
                    // iterated.
                    for (Integer typeSelect : typeSelectList) {
                        category = typeList.get(typeSelect).getDicKey();
                    }
                }
                Set<Integer> rangeSelectList = flowLayoutRange.getSelectedList();
                if (rangeSelectList.size() > 0) {
                    for (Integer rangeSelect : rangeSelectList) {
                        // Example: selecting the third range tag (index 2) sets type to "2". The
                        // first tag gives "", the same as no selection.
                        type = rangeList.get(rangeSelect).getType();
                    }
                }
                Set<Integer> stateSelectList = flowLayoutState.getSelectedList();
                if (stateSelectList.size() > 0) {
                    for (Integer stateSelect : stateSelectList) {
                        isProcessing = stateList.get(stateSelect).getType();
                    }
                }
                MsgBean msgBean = new MsgBean();
                msgBean.setMsgId(R.id.send_update_circle);
                msgBean.setCategory(category);
                msgBean.setType(type);
                msgBean.setIsProcessing(isProcessing);
                // The current search text goes along, so the filter applies on top of the last
                // search.
                msgBean.setContent(content);
                EventBus.getDefault().post(msgBean);
            }
        });
    }

    /**
     * 方法描述 initTagFlowLayout  刷新侧滑选项 1：查看范围  2：处理状态
     *
     * @param tagFlow
     * @param type
     */
    private void initTagFlowLayout(final TagFlowLayout tagFlow, int type) {
        // The parameter type shadows the field of the same name. Here it only picks the group: 1
        // for range, anything else for state.
        final List<ProjectCheckBean> dataLists = new ArrayList<>();
        String[] nameList = new String[0];
        if (type == 1) {
            nameList = new String[]{"全部", "我发布的", "@我的", "其他人的"};
        } else if (type == 2) {
            nameList = new String[]{"全部", "未处理", "已处理"};
        }
        for (int i = 0; i < nameList.length; i++) {
            ProjectCheckBean projectCheckBean = new ProjectCheckBean();
            projectCheckBean.setItemName(nameList[i]);
            // Only the first entry starts checked and has an empty key. Every other entry's key is
            // its index as text, so the state group yields the keys "", "1" and "2".
            projectCheckBean.setChecked(i == 0);
            projectCheckBean.setType(i == 0 ? "" : String.valueOf(i));
            dataLists.add(projectCheckBean);
        }
        // Any type other than 1 fills stateList. A second call for the same group would append
        // duplicates and misalign the confirm handler's index lookup.
        if (type == 1) {
            rangeList.addAll(dataLists);
        } else {
            stateList.addAll(dataLists);
        }
        tagFlow.setAdapter(new TagAdapter<ProjectCheckBean>(dataLists) {
            @Override
            public View getView(FlowLayout parent, int position, ProjectCheckBean projectCheckBean) {
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_flow_item, tagFlow, false);
                TextView textView = view.findViewById(R.id.text_flow_item);
                textView.setText(projectCheckBean.getItemName());
                return view;
            }
        });

    }


    /**
     * Bound by the generated binding class. The left image has no action here, while the right one
     * opens the publish screen.
     */
    @OnClick({R.id.image_opsite_left, R.id.img_right_action})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_opsite_left:
                break;
            case R.id.img_right_action://发布
                Intent intent = new Intent(getActivity(), PublishNewsActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onResponse(Message msg) {
        super.onResponse(msg);
        // Assumes msg.obj is a BaseResult. A code of 0 counts as success; other codes are ignored
        // here.
        BaseResult baseResult = (BaseResult) msg.obj;
        if (baseResult.getCode() == 0) {
            if (msg.what == R.id.get_category_data) {
                // The list is cleared before refilling, so repeated responses replace rather than
                // append the category options. This keeps the indexes aligned with the new adapter
                // for the confirm handler.
                typeList.clear();
                List<SafetyWarnBean> list = (List<SafetyWarnBean>) baseResult.getData();
                typeList.addAll(list);
                TagAdapter tagAdapter = new TagAdapter<SafetyWarnBean>(typeList) {
                    @Override
                    public View getView(FlowLayout parent, int position, SafetyWarnBean s) {
                        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_flow_item, flowTypeLayout, false);
                        TextView textView = view.findViewById(R.id.text_flow_item);
                        textView.setText(s.getDicValue());
                        return view;
                    }
                };
                flowTypeLayout.setAdapter(tagAdapter);
                // Set only after the adapter is in place. This stops further dictionary requests
                // and allows the circle refresh in setUserVisibleStatus.
                isInit = true;
            }
        }
    }


    @Override
    protected void afterReLoginAction(List<Integer> actionList) {

    }

    @Override
    public int getContentView() {
        return R.layout.fragment_project_circle;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Pauses the shared GSY video playback whenever this fragment is hidden.
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            GSYVideoManager.onPause();
        }
    }

    @Override
    public void setUserVisibleStatus(boolean isVisiable) {
        // The status bar color is set each time the fragment becomes visible. The circle list
        // refresh runs only after the categories have loaded and only when page 1 is current.
        if (isVisiable) {
            setWindowStatusBarColor(0xFF25A2FE);
        }
        if (isVisiable && isInit) {
            if (viewPager != null && viewPager.getCurrentItem() == 1) {
                android.util.Log.e("Hmy", "ProjectCircleFragment-推荐圈子-----isVisible--- " + isVisiable + " " + viewPager.getCurrentItem());
                sendResetList(false, R.id.procircle_update_circle);
            }
        }
    }

    // 刷新列表
    private void sendResetList(boolean isRefresh, int msgId) {
        // Posts a list refresh under the given id; setUserVisibleStatus passes isRefresh as false.
        MsgBean msgBean = new MsgBean();
        msgBean.setMsgId(msgId);
        msgBean.setRefresh(isRefresh);
        EventBus.getDefault().post(msgBean);
    }

}
