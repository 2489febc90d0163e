/*
 * Hosts a three-page pager (home, test dynamics, data analysis) with a tab bar, plus one overlay
 * filter panel that has two modes. On start it requests the tender list and the related company
 * list. onSuccessResponse loads the results into the multi-select tender grid, the single tender
 * picker and the company picker. Fragments open the panel by posting a MessageBean over EventBus,
 * and onMsgBeanEvent records its msgId. The "检测动态" toolbar action opens it as well. Reset and
 * confirm read that shared msgId to pick the mode, and confirm posts the chosen filter back over
 * EventBus.
 */
package com.alvivik.szwh.ui.home.moudlecheck;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.baselib.base.BaseFragment;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseWisdomSiteActivity;
import com.alvivik.szwh.ui.home.FragmentAdapter;
import com.alvivik.szwh.ui.home.check.CheckLogic;
import com.alvivik.szwh.ui.home.check.bean.CompanyBean;
import com.alvivik.szwh.ui.home.check.bean.DynamicSearchVO;
import com.alvivik.szwh.ui.home.check.fragment.DynamicAnalysisFragment;
import com.alvivik.szwh.ui.home.followcarreport.FollowcarLogic;
import com.alvivik.szwh.ui.home.followcarreport.adapter.OptionBnameAdapter;
import com.alvivik.szwh.ui.home.followcarreport.bean.BidBean;
import com.alvivik.szwh.ui.home.followcarreport.bean.MessageBean;
import com.alvivik.szwh.ui.home.moudlecheck.bean.EventpostDynaBean;
import com.alvivik.szwh.ui.home.moudlecheck.beans.CompanyNewBean;
import com.alvivik.szwh.ui.home.moudlecheck.fragment.DynamicFragment;
import com.alvivik.szwh.ui.home.moudlecheck.fragment.ExperHomeFragment;
import com.alvivik.szwh.ui.view.DispatchViewPager;
import com.alvivik.szwh.ui.view.OptionLayout;
import com.alvivik.szwh.util.TimeUtils;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExperimentActivity extends BaseWisdomSiteActivity {
    @BindView(R.id.exper_option_bname)
    SuperRecyclerView superBname;
    @BindView(R.id.option_check_util_exper)
    OptionLayout optionCheckutil;
    @BindView(R.id.layout_experiment_fragment)
    DispatchViewPager dispatchViewPager;
    @BindView(R.id.tv_exper_homepage)
    TextView tvHomepage;
    @BindView(R.id.img_exper_homepage)
    ImageView imgHomepage;
    @BindView(R.id.tv_exper_message)
    TextView tvMessage;
    @BindView(R.id.img_exper_message)
    ImageView imgMessage;
    @BindView(R.id.tv_analysis)
    TextView tvAnalyse;
    @BindView(R.id.img_analysis)
    ImageView imgAnalyse;
    /**
     * Key used both to read the intent extra and to pass the same value into the home fragment's
     * arguments.
     */
    public static String MENU_ID = "menu_id";
    private String menuId;
    private OptionBnameAdapter adapter;
    /**
     * Backs both the tender grid adapter and tenderOption. It is cleared and refilled in place
     * rather than reassigned, and the adapter is notified after each change.
     */
    private List<BidBean> bidBeans = new ArrayList<>();
    private FollowcarLogic followcarLogic;
    private CheckLogic checkLogic;
    private List<CompanyBean> companyBeans = new ArrayList<>();
    private List<CompanyNewBean> companyNewBeans = new ArrayList<>();
    private CompanyNewBean companyNewBean;
    /**
     * Tender chosen in the single-picker panel; null means none, which confirm sends as an empty
     * tender id.
     */
    private BidBean bidBean;
    private CompanyBean companyBean;
    /**
     * Rebuilt on each confirm in the grid mode from the checked entries of bidBeans.
     */
    private List<Integer> tenderIds = new ArrayList<>(); //标段id集合
    @BindView(R.id.option_check_dyna_bname)
    OptionLayout tenderOption;
    @BindView(R.id.lin_check_dynamic)
    LinearLayout checkDynamic;
    //动态
    @BindView(R.id.option_dyna_start_date)
    OptionLayout startDateOption;
    @BindView(R.id.option_dyna_end_date)
    OptionLayout endDateOption;
    @BindView(R.id.option_aspl_start_date)
    OptionLayout startDate;
    @BindView(R.id.option_aspl_end_date)
    OptionLayout endDate;
    @BindView(R.id.option_query_data_cache)
    RelativeLayout relOptionLayout;
    @BindView(R.id.lin_aspl_option)
    LinearLayout optionLayout;
    private DetectionLogic detectionLogic;
    /**
     * Decides which panel mode reset and confirm work on. Both onMsgBeanEvent and the "筛选" toolbar
     * action write it.
     */
    private int msgId; //请求的事件码
    private BaseFragment homepageFragment; //首页
    private BaseFragment messageFragment; //检测动态
    private BaseFragment analyseFragment; //数据分析
    private FragmentAdapter fragmentAdapter;
    private List<Fragment> fragments = new ArrayList<>();
    private BaseActivity.TitleBuilder titleBuilder;

    @Override
    public int getLayoutID() {
        return R.layout.activity_experiment;
    }

    @Override
    public void init() {
        // Each logic is registered before any request is made. registLogic's return value is kept
        // as the working reference.
        followcarLogic = registLogic(new FollowcarLogic(this, mContext));
        checkLogic = registLogic(new CheckLogic(this, mContext));
        detectionLogic = registLogic(new DetectionLogic(this, mContext));
        // May be null when the extra is absent; it is forwarded to the home fragment unchanged.
        menuId = getIntent().getStringExtra(MENU_ID);
        // Called after detectionLogic is set, so the right-hand toolbar text can show the project
        // name instead of an empty string.
        setToolbar("试验检测");
        initView();
    }

    /**
     * Can run again, from the item_save_token response, so it builds fresh fragments, a fresh
     * adapter and fresh listeners each time.
     */
    public void initView() {
        homepageFragment = new ExperHomeFragment();
        Bundle b = new Bundle();
        b.putString(MENU_ID, menuId);
        homepageFragment.setArguments(b);
        messageFragment = new DynamicFragment();
        analyseFragment = new DynamicAnalysisFragment();
        // Without this clear, a second run would append a second set of three fragments to the
        // shared list.
        fragments.clear();
        fragments.add(homepageFragment);
        fragments.add(messageFragment);
        fragments.add(analyseFragment);
        fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragments);
        dispatchViewPager.setAdapter(fragmentAdapter);
        // Page 0 matches the home tab, which is the tab styled as selected at start.
        dispatchViewPager.setCurrentItem(0, true);
        initOptions();
        initDynamicOptions();
        // Requests go out last, so the adapter and pickers already exist when onSuccessResponse
        // fills them.
        getDataList();

    }

    /**
     * Issues two requests whose ids, get_follow_tender_car and get_company_check, select the
     * matching cases in onSuccessResponse.
     */
    private void getDataList() {
        detectionLogic.getTenderList(R.id.get_follow_tender_car);
        Map<String, Object> params = new HashMap<>();
        params.put("projectId", detectionLogic.getProject().getId());
        params.put("projectCode", detectionLogic.getProject().getProjectCode());
        params.put("userId", detectionLogic.getUser().getUserId());
        detectionLogic.selectCompanyByIdS(params, R.id.get_company_check);

    }

    //检测动态
    private void initDynamicOptions() {
        tenderOption.setOnItemSelectListener(new OptionLayout.OnItemSelectListener() {
            @Override
            public void onItemSelect(int options1, int options2, int options3, View v) {
                // options1 indexes bidBeans because tenderOption is filled from that list; the
                // size check skips selection while the list is still empty.
                if (bidBeans.size() > 0) {
                    bidBean = bidBeans.get(options1);
                    tenderOption.setEditText(bidBean.getPickerViewText());
                }
            }
        });
        // Both pickers start with no lower bound and an upper bound of now, so a future date
        // cannot be picked.
        startDateOption.setDateRange(null, Calendar.getInstance());
        endDateOption.setDateRange(null, Calendar.getInstance());
        startDateOption.setOnTimePickViewListener(new OptionLayout.OnTimePickViewListener() {
            @Override
            public void onTimePickSelect(Date date, View v) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                // Picking a start narrows the end picker's range to start..now. For example, a
                // start of the 3rd limits the end picker to the 3rd through today.
                endDateOption.setDateRange(calendar, Calendar.getInstance());
                startDateOption.setEditText(TimeUtils.getTime(date));
            }
        });

        endDateOption.setOnTimePickViewListener(new OptionLayout.OnTimePickViewListener() {
            @Override
            public void onTimePickSelect(Date date, View v) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                // Picking an end caps the start picker at that date, keeping start ≤ end in both
                // directions.
                startDateOption.setDateRange(null, calendar);
                endDateOption.setEditText(TimeUtils.getTime(date));
            }
        });
    }



    private void initOptions() {
        // Tenders are laid out three per row in a vertical grid; refresh and load-more are
        // switched off because the list comes from a single request.
        GridLayoutManager recyclerviewManager = new GridLayoutManager(mContext, 3);
        recyclerviewManager.setOrientation(RecyclerView.VERTICAL);
        superBname.setLayoutManager(recyclerviewManager);
        superBname.setRefreshEnabled(false);
        superBname.setLoadMoreEnabled(false);
        adapter = new OptionBnameAdapter(mContext, bidBeans);
        adapter.setNewBid(true);
        superBname.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        adapter.setOnItemChildClickListener(new SuperBaseAdapter.OnRecyclerViewItemChildClickListener() {
            @Override
            public void onItemChildClick(SuperBaseAdapter superBaseAdapter, View view, int position) {
                if (view.getId() == R.id.txt_bname_option) {
                    // The click position is reduced by one before indexing bidBeans, so adapter
                    // position 1 maps to the first tender.
                    BidBean baseNameReportBean = bidBeans.get(position - 1);
                    // Each tap flips the checked flag, so several tenders can be selected at once.
                    if (baseNameReportBean.isIschecked()) {
                        baseNameReportBean.setIschecked(false);
                    } else {
                        baseNameReportBean.setIschecked(true);
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });
        // Same start/end coupling as the dynamic panel, applied to the grid-mode date pickers.
        startDate.setDateRange(null, Calendar.getInstance());
        endDate.setDateRange(null, Calendar.getInstance());
        startDate.setOnTimePickViewListener(new OptionLayout.OnTimePickViewListener() {
            @Override
            public void onTimePickSelect(Date date, View v) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                endDate.setDateRange(calendar, Calendar.getInstance());
                startDate.setEditText(TimeUtils.getTime(date));
            }
        });

        endDate.setOnTimePickViewListener(new OptionLayout.OnTimePickViewListener() {
            @Override
            public void onTimePickSelect(Date date, View v) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                startDate.setDateRange(null, calendar);
                endDate.setEditText(TimeUtils.getTime(date));
            }
        });

        optionCheckutil.setOnItemSelectListener(new OptionLayout.OnItemSelectListener() {
            @Override
            public void onItemSelect(int options1, int options2, int options3, View v) {
                // options1 indexes companyNewBeans, the list the picker was filled with; an empty
                // list leaves companyNewBean unchanged.
                if (companyNewBeans.size() > 0) {
                    companyNewBean = companyNewBeans.get(options1);
                    optionCheckutil.setEditText(companyNewBean.getPickerViewText());
                }
            }
        });

    }

    @Override
    public void onSuccessResponse(Message msg) {
        super.onSuccessResponse(msg);
        BaseResult baseResult = (BaseResult) msg.obj;
        // A response counts as success when either the success field is the string "true" or the
        // code is 0. Otherwise nothing below runs.
        if ("true".equals(baseResult.getSuccess()) || baseResult.getCode() == 0) {
            switch (msg.what) {
                case R.id.get_follow_tender_car:
                    bidBeans.clear();
                    // The cast assumes the data for this request is a List of BidBean; a different
                    // payload type fails when an element is first used.
                    bidBeans.addAll((List<BidBean>) baseResult.getData());
                    if (bidBeans.size() > 0) {
                        // Every fetched tender is flagged as new before both views are refreshed
                        // from the same list.
                        for (int i = 0; i < bidBeans.size(); i++) {
                            bidBeans.get(i).setNewBid(true);
                        }
                    }
                    adapter.notifyDataSetChanged();
                    tenderOption.notifyDataSetChanged(bidBeans);
                    break;
                case R.id.get_company_check: //查看关联的单位信息
                    companyNewBeans.clear();
                    // Replaces the company choices; a companyNewBean picked earlier stays set
                    // until the user picks again.
                    companyNewBeans.addAll((List<CompanyNewBean>) baseResult.getData());
                    optionCheckutil.notifyDataSetChanged(companyNewBeans);
                    break;
                case R.id.item_save_token:
                    // Rebuilds the pager and repeats both list requests.
                    initView();
                    break;
                default:
                    break;
            }


        }
    }


    @Override
    protected void afterReLoginAction(List<Integer> waitLoadFromNet) {
    }

    @Override
    public void onErrorResponse(Message msg) {
        super.onErrorResponse(msg);
        BaseResult result = (BaseResult) msg.obj;
        // Shows the server's message text for any failed request.
        AppUtil.toast(mContext, result.getMsg());
    }

    @Override
    protected void onInvalidToken() {
    }


    /**
     * Handles the three tabs and the panel's background, reset and confirm buttons. Each tab click
     * clears all tab styles first, then highlights one tab and moves the pager to the same index.
     */
    @OnClick({R.id.layout_exper_homepage, R.id.layout_exper_message, R.id.layout_analysis,
            R.id.text_cache_reset, R.id.text_cache_sure, R.id.option_query_data_cache})
    public void onTabClick(View view) {
        switch (view.getId()) {
            case R.id.layout_exper_homepage:
                resetTabState();
                onFocusHomePage();
                dispatchViewPager.setCurrentItem(0, true);
                break;
            case R.id.layout_exper_message:
                resetTabState();
                onFocusMessage();
                dispatchViewPager.setCurrentItem(1, true);
                break;
            case R.id.layout_analysis:
                resetTabState();
                onFocusAnalyse();
                dispatchViewPager.setCurrentItem(2, true);
                break;
            case R.id.option_query_data_cache: //空白区域
                // Tapping the dimmed area around the panel closes it without posting anything.
                relOptionLayout.setVisibility(View.GONE);
                break;
            case R.id.text_cache_reset: //重置
                // Resets only the controls that belong to the mode in msgId.
                resetOption(msgId);
                break;
            case R.id.text_cache_sure: //确定
                MessageBean<Object> messageBean = new MessageBean<>();
                // Grid mode collects every checked tender, both as numeric ids into tenderIds and
                // as beans for the search object.
                if (msgId == R.id.open_query_bysyjc_dynamic_opstion) {
                    List<BidBean> betweenBids = new ArrayList<>();
                    if (bidBeans.size() > 0) { //标段id集合
                        tenderIds.clear();
                        betweenBids.clear();
                        for (int i = 0; i < bidBeans.size(); i++) {
                            if (bidBeans.get(i).isIschecked()) {
                                // Tender ids must be numeric strings here, since Integer.parseInt
                                // throws on anything else.
                                tenderIds.add(Integer.parseInt(bidBeans.get(i).getId()));
                                betweenBids.add(bidBeans.get(i));
                            }
                        }
                    }
                    DynamicSearchVO searchVO = new DynamicSearchVO();
                    searchVO.setBidBeans(betweenBids);
                    searchVO.setStartTime(startDate.getEditText());
                    searchVO.setEndTime(endDate.getEditText());
                    // Confirm always posts an empty sample id.
                    searchVO.setSampleId("");
                    // resetOption clears the company text but not companyNewBean, so the
                    // empty-text check keeps a reset choice out of the search.
                    if (companyNewBean != null && !TextUtils.isEmpty(optionCheckutil.getEditText())) {
                        searchVO.setCompanyNewBean(companyNewBean);
                    }
                    messageBean.setData(searchVO);
                    messageBean.setMsgId(R.id.send_dynamic_option);
                } else if (msgId == R.id.open_option_dynamic) { //检测动态
                    // Single-picker mode sends empty strings for any blank date or tender, so the
                    // receiver never gets a null field.
                    EventpostDynaBean dynaBean = new EventpostDynaBean();
                    dynaBean.setStartTime(TextUtils.isEmpty(startDateOption.getEditText()) ? "" : startDateOption.getEditText());
                    dynaBean.setEndTime(TextUtils.isEmpty(endDateOption.getEditText()) ? "" : endDateOption.getEditText());
                    dynaBean.setTenderId(bidBean == null ? "" : bidBean.getId());
                    dynaBean.setTenderName(!TextUtils.isEmpty(tenderOption.getEditText()) ? tenderOption.getEditText() : "");
                    messageBean.setData(dynaBean);
                    messageBean.setMsgId(R.id.send_dynamic_check);
                }
                // Posted to every EventBus subscriber. When msgId is neither mode, the bean goes
                // out with no data and no msgId set.
                EventBus.getDefault().post(messageBean);
                // The panel closes after each confirm, whatever the mode.
                relOptionLayout.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    //重置筛选数据
    private void resetOption(int msgId) {
        // Each mode clears its own fields and restores the now-bounded date ranges that the
        // pickers' listeners may have narrowed.
        switch (msgId) {
            case R.id.open_query_bysyjc_dynamic_opstion:
                clearOption(bidBeans, adapter);
                optionCheckutil.setEditText("");
                startDate.setEditText("");
                endDate.setEditText("");
                startDate.setDateRange(null, Calendar.getInstance());
                endDate.setDateRange(null, Calendar.getInstance());
                break;
            case R.id.open_option_dynamic: //检测动态
                tenderOption.setEditText("");
                startDateOption.setEditText("");
                endDateOption.setEditText("");
                // Clearing bidBean as well as the text makes the next confirm send an empty tender
                // id.
                bidBean = null;
                startDateOption.setDateRange(null, Calendar.getInstance());
                endDateOption.setDateRange(null, Calendar.getInstance());
                break;
            default:
                break;
        }
    }

    //清除选项
    private void clearOption(List<BidBean> bidBeans, OptionBnameAdapter adapter) {
        // Unchecks every tender in place, then redraws the grid.
        for (int i = 0; i < bidBeans.size(); i++) {
            bidBeans.get(i).setIschecked(false);
        }
        adapter.notifyDataSetChanged();
    }

    //首页
    private void onFocusHomePage() {
        setToolbar("试验检测");
        // Selected tabs use the blue color and the checked icon; resetTabState restores the grey,
        // unchecked look.
        setTabState(tvHomepage, imgHomepage, R.mipmap.icon_exper_home_checked,
                getResources().getColor(R.color.color_64BDFF));
    }

    //消息动态
    private void onFocusMessage() {
        setToolbar("检测动态");
        setTabState(tvMessage, imgMessage, R.mipmap.icon_exper_dynamic_checked,
                getResources().getColor(R.color.color_64BDFF));
    }

    //数据分析
    private void onFocusAnalyse() {
        setToolbar("数据分析");
        setTabState(tvAnalyse, imgAnalyse, R.mipmap.icon_exper_analyse_checked,
                getResources().getColor(R.color.color_64BDFF));
    }

    //设置item选择状态
    private void setTabState(TextView tvTab, ImageView imgTab, int resId, int color) {
        tvTab.setTextColor(color);
        imgTab.setImageResource(resId);
    }

    //重置tab状态
    private void resetTabState() {
        // Puts all three tabs back to grey, so the caller can then highlight exactly one.
        setTabState(tvHomepage, imgHomepage, R.mipmap.icon_exper_home_uncheck,
                getResources().getColor(R.color.color_D2D2D2));
        setTabState(tvMessage, imgMessage, R.mipmap.icon_exper_dynamic_uncheck,
                getResources().getColor(R.color.color_D2D2D2));
        setTabState(tvAnalyse, imgAnalyse, R.mipmap.icon_exper_analyse_uncheck,
                getResources().getColor(R.color.color_D2D2D2));
    }

    /**
     * 接收筛选及页面跳转事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgBeanEvent(MessageBean msgBean) {
        // Only events with empty content are handled; others are ignored.
        if (msgBean != null && TextUtils.isEmpty(msgBean.getContent())) {
            // msgId is stored before the branch, so any handled event switches the mode that reset
            // and confirm will use, including send_open_more.
            msgId = msgBean.getMsgId();
            if (msgBean.getMsgId() == R.id.open_query_bysyjc_dynamic_opstion) {
                // Opens the panel in grid mode: the single-picker block is hidden and the grid
                // block is shown.
                relOptionLayout.setVisibility(View.VISIBLE);
                checkDynamic.setVisibility(View.GONE);
                optionLayout.setVisibility(View.VISIBLE);
                DynamicSearchVO searchVO = (DynamicSearchVO) msgBean.getData();
                if (searchVO != null && searchVO.getTenderId() != null) {
                    if (searchVO.getTenderId().size() > 0) {
                        // A tender is checked when its id matches any id in the event. For
                        // example, with ids [3,5], tender "5" is first unchecked at j=0, then
                        // checked at j=1, and the loop breaks. A non-null but empty id list leaves
                        // the current checks untouched.
                        for (int i = 0; i < bidBeans.size(); i++) {
                            for (int j = 0; j < searchVO.getTenderId().size(); j++) {
                                if (bidBeans.get(i).getId().equals(String.valueOf(searchVO.getTenderId().get(j)))) {
                                    bidBeans.get(i).setIschecked(true);
                                    break;
                                } else {
                                    bidBeans.get(i).setIschecked(false);
                                }
                            }
                        }
                    }
                } else {  //未选标段
                    // With no search object or no tender ids, every tender is unchecked.
                    for (int i = 0; i < bidBeans.size(); i++) {
                        bidBeans.get(i).setIschecked(false);
                    }
                }
                adapter.notifyDataSetChanged();
                // The dates come from the search object; a missing object or blank value clears
                // the field.
                startDate.setEditText(searchVO == null || TextUtils.isEmpty(searchVO.getStartTime()) ? "" : searchVO.getStartTime());
                endDate.setEditText(searchVO == null || TextUtils.isEmpty(searchVO.getEndTime()) ? "" : searchVO.getEndTime());
                // The company picker shows only the department name; companyNewBean itself is not
                // replaced here.
                optionCheckutil.setEditText(searchVO != null && searchVO.getCompanyNewBean() != null ? searchVO.getCompanyNewBean().getDeptName() : "");
            } else if (msgBean.getMsgId() == R.id.send_open_more) { //页面跳转到消息界面
                resetTabState();
                onFocusMessage();
                // Jumps straight to the dynamics page without animation and styles its tab as
                // selected.
                dispatchViewPager.setCurrentItem(1, false);
            }
        }

    }

    @Override
    protected void initToolbar() {
        // setToolbar dereferences titleBuilder, so this must run before any setToolbar call.
        titleBuilder = new BaseActivity.TitleBuilder(mContext);
        setToolbar("试验检测");
    }

    /**
     * Chooses the toolbar layout by exact title string, so a caller must pass one of these literal
     * titles to get the matching setup.
     */
    private void setToolbar(String moduleName) {
        if (moduleName.equals("试验检测")) {
            // The home title shows the project name on the right. It is empty while detectionLogic
            // is still null, and the right action does nothing when clicked.
            titleBuilder.setTitle(moduleName)
                    .setShowToolbar(!AppUtil.isEmpty(moduleName))
                    .setShowBackEnable(true)
                    .setShowRightAction(true)
                    .setShowRightImgEnable(false)
                    .setRightActionTxt(detectionLogic == null ? "" : detectionLogic.getSProject().getProjectName())
                    .setRightActionTxtSize(13)
                    .setOnRightActionClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                        }
                    }).build();
        } else if (moduleName.equals("检测动态")) {
            // The dynamics title replaces the back button with a "筛选" action that toggles the
            // panel.
            titleBuilder.setTitle(moduleName)
                    .setShowToolbar(!AppUtil.isEmpty(moduleName))
                    .setShowBackEnable(false)
                    .setShowRightAction(true)
                    .setShowRightImgEnable(false)
                    .setRightActionTxt("筛选")
                    .setRightActionTxtSize(16)
                    .setOnRightActionClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Switching msgId here means a later reset or confirm applies to the
                            // single-picker panel.
                            msgId = R.id.open_option_dynamic;
                            // A visible panel closes; otherwise it opens with the single-picker
                            // block shown and the grid block hidden.
                            if (relOptionLayout.getVisibility() == View.VISIBLE) { //可见
                                relOptionLayout.setVisibility(View.GONE);
                            } else {
                                relOptionLayout.setVisibility(View.VISIBLE);
                                optionLayout.setVisibility(View.GONE);
                                checkDynamic.setVisibility(View.VISIBLE);
                            }
                        }
                    }).build();
        } else {
            // Any other title, such as data analysis, shows no back button and no right action.
            titleBuilder.setTitle(moduleName)
                    .setShowToolbar(!AppUtil.isEmpty(moduleName))
                    .setShowBackEnable(false)
                    .setShowRightAction(false)
                    .setShowRightImgEnable(false)
                    .build();
        }
    }
}
