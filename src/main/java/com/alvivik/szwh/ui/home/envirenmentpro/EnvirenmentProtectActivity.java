/*
 * Runs an environmental-monitoring screen with four tab pages in a view pager and a shared filter
 * panel laid over them. init registers two logic objects, asks for the tender (bid) list and a
 * dictionary of warning types, builds the pages and wires the date pickers and two selectable
 * grids. Server replies arrive in onSuccessResponse and refill bidBeans and asphaltTypeBeans in
 * place, which the grid adapters display. Pages ask for the filter panel through MessageBean
 * events handled by onMsgBeanEvent, which remembers the request in msgId. Reset and confirm clicks
 * in onTabClick then act on that state, and confirm on the warning page posts the chosen filter
 * back.
 */
package com.alvivik.szwh.ui.home.envirenmentpro;

import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.baselib.base.BaseFragment;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseWisdomSiteActivity;
import com.alvivik.szwh.ui.home.FragmentAdapter;
import com.alvivik.szwh.ui.home.envirenmentpro.adapter.YjTypeAdapter;
import com.alvivik.szwh.ui.home.envirenmentpro.bean.YujingDataOption;
import com.alvivik.szwh.ui.home.envirenmentpro.fragment.AnalysisFragment;
import com.alvivik.szwh.ui.home.envirenmentpro.fragment.MapViewFragment;
import com.alvivik.szwh.ui.home.envirenmentpro.fragment.MonitorFragment;
import com.alvivik.szwh.ui.home.envirenmentpro.fragment.WarningFragment;
import com.alvivik.szwh.ui.home.followcarreport.FollowcarLogic;
import com.alvivik.szwh.ui.home.followcarreport.adapter.OptionBnameAdapter;
import com.alvivik.szwh.ui.home.followcarreport.bean.AsphaltTypeBean;
import com.alvivik.szwh.ui.home.followcarreport.bean.BidBean;
import com.alvivik.szwh.ui.home.followcarreport.bean.MessageBean;
import com.alvivik.szwh.ui.view.DispatchViewPager;
import com.alvivik.szwh.ui.view.NoInterceptEventEditText;
import com.alvivik.szwh.ui.view.OptionLayout;
import com.alvivik.szwh.ui.view.widget.SwitchView;
import com.alvivik.szwh.util.TimeUtils;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EnvirenmentProtectActivity extends BaseWisdomSiteActivity {
    @BindView(R.id.img_monitor)
    ImageView ivMonitor;
    @BindView(R.id.img_mapview)
    ImageView ivMapView;
    @BindView(R.id.iv_yjmsg)
    ImageView ivYjmsg;
    @BindView(R.id.iv_analysis)
    ImageView ivAnalysis;
    @BindView(R.id.tv_monitor)
    TextView tvMonitor;
    @BindView(R.id.tv_mapview)
    TextView tvMapView;
    @BindView(R.id.tv_yjmsg)
    TextView tvYjmsg;
    @BindView(R.id.tv_analysis)
    TextView tvAnalysis;
    @BindView(R.id.layout_envirenment_fragment)
    DispatchViewPager viewPager;
    /**
     * Each fragment is created once in init and kept for the activity's lifetime.
     */
    private BaseFragment monitorFragment, mapFragment, warningFragment, analysisFragment;
    private FragmentAdapter fragmentAdapter;
    /**
     * The insertion order in init fixes page indices: 0 monitor, 1 map, 2 warning list, 3
     * analysis. onTabClick relies on these indices, including the getCurrentItem() == 2 check on
     * confirm.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private FollowcarLogic followcarLogic;
    private EnvirenLogic envirenLogic;
    //option
    @BindView(R.id.option_query_data)
    RelativeLayout optionLayout;
    @BindView(R.id.opti_start_date)
    OptionLayout startDate;
    @BindView(R.id.opti_end_date)
    OptionLayout endDate;
    @BindView(R.id.opti_warn_date)
    OptionLayout yjDate;
    @BindView(R.id.super_option_bname)
    SuperRecyclerView superBname;
    @BindView(R.id.super_warn_type)
    SuperRecyclerView superType;
    @BindView(R.id.lin_start_end_time)
    LinearLayout startEndtime;
    @BindView(R.id.super_option_checkpro)
    SuperRecyclerView superCheckname;
    @BindView(R.id.edit_input_bh)
    NoInterceptEventEditText editinpubh;
    @BindView(R.id.lin_warning_layout)
    LinearLayout linWaring;
    @BindView(R.id.tv_check_yp_name)
    TextView tvYpname;
    @BindView(R.id.tv_check_pro_name)
    TextView tvCheckPname;
    @BindView(R.id.option_ypname)
    OptionLayout optionYpname;
    @BindView(R.id.switch_with_text)
    SwitchView switchView;
    @BindView(R.id.tv_check_util)
    TextView textCheckUtil;
    @BindView(R.id.option_check_util)
    OptionLayout optionLayoutUtil;
    @BindView(R.id.tv_check_time)
    TextView tvTime;
    @BindView(R.id.tv_bname_option)
    TextView tvBname;
    private OptionBnameAdapter bAdapter;
    private YjTypeAdapter yjTypeAdapter;
    /**
     * The same list object is handed to OptionBnameAdapter, so it is only ever cleared and
     * refilled, never replaced. Each bean's checked flag is the selection state that confirm reads
     * and reset clears.
     */
    private List<BidBean> bidBeans = new ArrayList<>();
    //预警类型
    private List<AsphaltTypeBean> asphaltTypeBeans = new ArrayList<>();
    /**
     * Holds the msgId of the last MessageBean received. The reset button uses it to decide which
     * fields to clear; any other value makes reset do nothing.
     */
    private int msgId;

    @Override
    public void init() {
        followcarLogic = registLogic(new FollowcarLogic(this, mContext));
        envirenLogic = registLogic(new EnvirenLogic(this, mContext));
        // Only sends the two requests here; their results come back later through
        // onSuccessResponse under the request ids passed in.
        getDataList();
        monitorFragment = new MonitorFragment();//参数看板fragment
        mapFragment = new MapViewFragment();//地图看板fragment
        warningFragment = new WarningFragment();//预警信息列表fragment
        analysisFragment = new AnalysisFragment();//数据分析
        fragmentList.add(monitorFragment);
        fragmentList.add(mapFragment);
        fragmentList.add(warningFragment);
        fragmentList.add(analysisFragment);
        // Adapter order equals fragmentList order, so tab index n shows fragmentList.get(n).
        fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(fragmentAdapter);
        initOption();
        initRecycle();
    }

    @Override
    protected void initToolbar() {
        new TitleBuilder(mContext)
                .setTitle("环保监控")
                .setShowToolbar(true)
                .setShowBackEnable()
                .setBackgroundColor(getResources().getColor(R.color.color_blue_36A6FB))
                .setShowRightAction(true)
                .setShowRightImgEnable(false)
                .build();
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_envirenment_protect;
    }

    @Override
    protected void afterReLoginAction(List<Integer> msgIdList) {

    }

    /**
     * Puts all four tabs in their grey, unchecked look; each tab click calls this before
     * highlighting its own tab, so only one tab appears selected.
     */
    private void resetTabState() {
        setTabState(tvMonitor, ivMonitor, R.mipmap.icon_monitor_uncheck, getResources().getColor(R.color.color_A4A4A4));
        setTabState(tvMapView, ivMapView, R.mipmap.icon_map_uncheck, getResources().getColor(R.color.color_A4A4A4));
        setTabState(tvYjmsg, ivYjmsg, R.mipmap.icon_warn_uncheck, getResources().getColor(R.color.color_A4A4A4));
        setTabState(tvAnalysis, ivAnalysis, R.mipmap.icon_analyse_uncheck, getResources().getColor(R.color.color_A4A4A4));
    }

    /**
     * Text colour and icon are the only visual state of a tab; nothing else tracks which tab is
     * active.
     */
    private void setTabState(TextView textView, ImageView imageView, int img, int color) {
        textView.setTextColor(color);
        imageView.setImageResource(img);
    }

    private void onFocusMonitor() {
        setTabState(tvMonitor, ivMonitor, R.mipmap.icon_monitor_checked, getResources().getColor(R.color.envir_tab_blue));
    }

    private void onFocusMapview() {
        setTabState(tvMapView, ivMapView, R.mipmap.icon_map_checked, getResources().getColor(R.color.envir_tab_blue));
    }

    private void onFocusYjmsg() {
        setTabState(tvYjmsg, ivYjmsg, R.mipmap.icon_warn_checked, getResources().getColor(R.color.envir_tab_blue));
    }

    private void onFocusAnalysis() {
        setTabState(tvAnalysis, ivAnalysis, R.mipmap.icon_analyse_checked, getResources().getColor(R.color.envir_tab_blue));
    }

    @OnClick({R.id.layout_monitor, R.id.layout_mapview, R.id.layout_yjmsg, R.id.layout_analysis,
            R.id.option_layout_reset,
            R.id.option_layout_sure,
            R.id.text_check_dowm})
    public void onTabClick(View view) {
        // The three filter-panel buttons and the four tabs share one handler, switched on the
        // clicked view id.
        switch (view.getId()) {
            case R.id.text_check_dowm:
                // Turns off the input interception that onMsgBeanEvent switched on, then hides the
                // panel without applying anything.
                editinpubh.setInterceptEvent(false);
                optionLayout.setVisibility(View.GONE);
                break;
            case R.id.option_layout_sure:
                // Builds new lists of only the checked beans; the backing lists and their checked
                // flags stay as they are, so the selection is still shown when the panel opens
                // again.
                List<BidBean> bidList = new ArrayList<>();
                List<AsphaltTypeBean> asphaltList = new ArrayList<>();
                if (bidBeans.size() > 0) {
                    for (int i = 0; i < bidBeans.size(); i++) {
                        if (bidBeans.get(i).isIschecked()) {
                            bidList.add(bidBeans.get(i));
                        }
                    }
                }
                if (asphaltTypeBeans.size() > 0) {
                    for (int i = 0; i < asphaltTypeBeans.size(); i++) {
                        if (asphaltTypeBeans.get(i).isChecked()) {
                            asphaltList.add(asphaltTypeBeans.get(i));
                        }
                    }
                }
                MessageBean bean = new MessageBean();
                // Only the warning page (index 2) gets the filter as an event; on other pages
                // confirm just closes the panel.
                if (viewPager.getCurrentItem() == 2) {
                    YujingDataOption option = new YujingDataOption();
                    option.setBidBeans(bidList);
                    option.setAsphaltTypeBeans(asphaltList);
                    // The single warning date picker supplies the start date as the picker's text,
                    // which is an empty string after a reset.
                    option.setStartDate(yjDate.getEditText());
                    option.setMonitorId(editinpubh.getText().toString());
                    bean.setData(option);
                    // The send_yj_option id lets subscribers tell this filter result apart from
                    // the panel-opening messages.
                    bean.setMsgId(R.id.send_yj_option);
                    EventBus.getDefault().post(bean);
                }
                editinpubh.setInterceptEvent(false);
                optionLayout.setVisibility(View.GONE);
                break;
            case R.id.option_layout_reset:
                // Which fields are cleared depends on which panel msgId says was opened. The
                // warning panel also clears its date and turns the switch off; the analysis panel
                // clears its start and end dates.
                if (msgId == R.id.open_warning_opstion) {
                    editinpubh.setText("");
                    yjDate.setEditText("");
                    resetOption();
                    switchView.setOpened(false);
                } else if (msgId == R.id.open_abalyse_opstion) {
                    editinpubh.setText("");
                    startDate.setEditText("");
                    endDate.setEditText("");
                    resetOption();
                }
                break;
            case R.id.layout_monitor:
                resetTabState();
                onFocusMonitor();
                // Passing false switches pages without the smooth-scroll animation; the same holds
                // for the other three tabs.
                viewPager.setCurrentItem(0, false);
                break;
            case R.id.layout_mapview:
                resetTabState();
                onFocusMapview();
                viewPager.setCurrentItem(1, false);
                break;
            case R.id.layout_yjmsg:
                resetTabState();
                onFocusYjmsg();
                viewPager.setCurrentItem(2, false);
                break;
            case R.id.layout_analysis:
                resetTabState();
                onFocusAnalysis();
                viewPager.setCurrentItem(3, false);
                break;
        }
    }

    /**
     * Clears every checked flag in both lists and redraws both grids, so a later confirm collects
     * empty bid and type lists.
     */
    private void resetOption() {
        for (int i = 0; i < bidBeans.size(); i++) {
            bidBeans.get(i).setIschecked(false);
        }
        for (int i = 0; i < asphaltTypeBeans.size(); i++) {
            asphaltTypeBeans.get(i).setChecked(false);
        }
        bAdapter.notifyDataSetChanged();
        yjTypeAdapter.notifyDataSetChanged();
    }

    private void initRecycle() {
        // Bid names are laid out three per row; refresh and load-more are turned off because the
        // list comes from one request in getDataList.
        GridLayoutManager bnameLayoutManager = new GridLayoutManager(mContext, 3);
        bnameLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        superBname.setLayoutManager(bnameLayoutManager);
        superBname.setRefreshEnabled(false);
        superBname.setLoadMoreEnabled(false);
        // The adapter wraps the bidBeans field itself, so later clear/addAll calls in
        // onSuccessResponse show up after notifyDataSetChanged.
        bAdapter = new OptionBnameAdapter(mContext, bidBeans);
        superBname.setAdapter(bAdapter);
        bAdapter.notifyDataSetChanged();
        bAdapter.setOnItemChildClickListener(new SuperBaseAdapter.OnRecyclerViewItemChildClickListener() {
            @Override
            public void onItemChildClick(SuperBaseAdapter superAdapter, View view, int position) {
                if (view.getId() == R.id.txt_bname_option) {
                    // The list index is the adapter position minus one; for example, a tap at
                    // position 1 toggles bidBeans.get(0).
                    BidBean bean = bidBeans.get(position - 1);
                    if (bean.isIschecked()) {
                        bean.setIschecked(false);
                    } else {
                        bean.setIschecked(true);
                    }
                    // Flips the bean's flag and redraws the whole grid so the new checked state is
                    // shown.
                    superAdapter.notifyDataSetChanged();
                }
            }
        });
        //预警类型
        GridLayoutManager typeLayoutManager = new GridLayoutManager(mContext, 4);
        typeLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        superType.setLayoutManager(typeLayoutManager);
        superType.setRefreshEnabled(false);
        superType.setLoadMoreEnabled(false);
        yjTypeAdapter = new YjTypeAdapter(mContext, asphaltTypeBeans);
        yjTypeAdapter.setWidth(70);
        superType.setAdapter(yjTypeAdapter);
        yjTypeAdapter.notifyDataSetChanged();
        yjTypeAdapter.setOnItemChildClickListener(new SuperBaseAdapter.OnRecyclerViewItemChildClickListener() {
            @Override
            public void onItemChildClick(SuperBaseAdapter superAdapter, View view, int position) {
                if (view.getId() == R.id.txt_bname_option) {
                    // Uses the same minus-one offset as the bid grid and the same child view id,
                    // txt_bname_option, to find the tapped item.
                    AsphaltTypeBean bean = asphaltTypeBeans.get(position - 1);
                    if (bean.isChecked()) {
                        bean.setChecked(false);
                    } else {
                        bean.setChecked(true);
                    }
                    yjTypeAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void getDataList() {
        // The id passed in comes back as msg.what in onSuccessResponse, which routes the result
        // into bidBeans.
        followcarLogic.getTenderList(R.id.get_follow_tender_car);
        List<String> typeList = new ArrayList<>();
        // A list with one entry asks for a single dictionary type; the reply fills
        // asphaltTypeBeans under get_dic_type.
        typeList.add("environment_monitor_type");
        envirenLogic.selectDicsByType(typeList, R.id.get_dic_type);
    }

    private void initOption() {
        // Each of the three date fields writes its own picked date, formatted by
        // TimeUtils.getTime, back into itself; confirm and reset later read or clear that text.
        startDate.setOnTimePickViewListener(new OptionLayout.OnTimePickViewListener() {
            @Override
            public void onTimePickSelect(Date date, View view) {
                startDate.setEditText(TimeUtils.getTime(date));
            }
        });
        endDate.setOnTimePickViewListener(new OptionLayout.OnTimePickViewListener() {
            @Override
            public void onTimePickSelect(Date date, View view) {
                endDate.setEditText(TimeUtils.getTime(date));
            }
        });
        yjDate.setOnTimePickViewListener(new OptionLayout.OnTimePickViewListener() {
            @Override
            public void onTimePickSelect(Date date, View view) {
                yjDate.setEditText(TimeUtils.getTime(date));
            }
        });
    }

    /**
     * Runs on the main thread because it changes view visibility and text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgBeanEvent(MessageBean bean) {
        // A null bean is ignored. Any other bean shows the panel and stores its msgId, even when
        // the id matches neither branch below, in which case the panel's fields keep their last
        // layout.
        if (bean != null) {
            optionLayout.setVisibility(View.VISIBLE);
            msgId = bean.getMsgId();
            if (bean.getMsgId() == R.id.open_warning_opstion) {
                // Interception is switched on while the panel is open and switched off again by
                // the confirm and collapse buttons.
                editinpubh.setInterceptEvent(true);
                // The warning filter shows the warning block (date, switch, monitor input) and
                // hides the time range and the check-unit fields.
                linWaring.setVisibility(View.VISIBLE);
                tvBname.setText("所属标段");
                tvTime.setVisibility(View.GONE);
                startEndtime.setVisibility(View.GONE);
                tvYpname.setVisibility(View.GONE);
                tvCheckPname.setVisibility(View.GONE);
                optionYpname.setVisibility(View.GONE);
                superCheckname.setVisibility(View.GONE);
                textCheckUtil.setVisibility(View.GONE);
                optionLayoutUtil.setVisibility(View.GONE);
            } else if (bean.getMsgId() == R.id.open_abalyse_opstion) {
                // The analysis filter reuses the same input as a location field, shows the
                // start/end time range and check-location option, and hides the warning block.
                editinpubh.setInterceptEvent(true);
                editinpubh.setHint("请输入地点");
                tvBname.setText("所属标段");
                textCheckUtil.setText("检测地点");
                tvTime.setText("预警时间");
                tvTime.setVisibility(View.VISIBLE);
                startEndtime.setVisibility(View.VISIBLE);
                linWaring.setVisibility(View.GONE);
                textCheckUtil.setVisibility(View.VISIBLE);
                optionLayoutUtil.setVisibility(View.VISIBLE);
                tvYpname.setVisibility(View.GONE);
                tvCheckPname.setVisibility(View.GONE);
                optionYpname.setVisibility(View.GONE);
                superCheckname.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public void onSuccessResponse(Message msg) {
        // The superclass handles the message first; this override only adds the two list
        // refreshes.
        super.onSuccessResponse(msg);
        BaseResult baseResult = (BaseResult) msg.obj;
        // Results are used only when getSuccess() is the exact string "true"; any other value,
        // including null, leaves the lists unchanged.
        if ("true".equals(baseResult.getSuccess())) {
            switch (msg.what) {
                case R.id.get_follow_tender_car:
                    // Clearing and refilling swaps in the server's beans, so any earlier check
                    // states are replaced by the new objects' own flags.
                    bidBeans.clear();
                    // getData is cast without checks, so the response for this request id has to
                    // carry a List of BidBean.
                    bidBeans.addAll((List<BidBean>) baseResult.getData());
                    bAdapter.notifyDataSetChanged();
                    break;
                case R.id.get_dic_type:
                    asphaltTypeBeans.clear();
                    // Same in-place refill as the bid list, feeding the warning-type grid.
                    asphaltTypeBeans.addAll((List<AsphaltTypeBean>) baseResult.getData());
                    yjTypeAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }
}
