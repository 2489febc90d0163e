/*
 * Shows a paged list of warning messages split into type tabs, with a pop-up filter panel whose
 * fields change with the selected tab. The tab list is rebuilt from unread-count data delivered
 * over EventBus, and choosing a tab resets that tab's filters and starts a re-query. onRefresh and
 * onLoadMore call getWarningData, which turns the current tab's filter values into a query map for
 * MessageLogic. Each picker field fetches its choices through FollowcarLogic when tapped, and
 * onResponse routes every reply by its request id to fill the matching list and open the picker.
 * Shared state is mcurrTag (the selected index into typeList), page, and the selected filter beans
 * that resetOptions clears.
 */
package com.alvivik.szwh.ui.home.message;

import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.road.construction.lib.ui.util.SharedPrefsUtil;
import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseResponse;
import com.alvivik.szwh.base.BaseWisdomSiteFragment;
import com.alvivik.szwh.constant.Constants;
import com.alvivik.szwh.ui.home.attendance.StaffAttendanceActivity;
import com.alvivik.szwh.ui.home.check.adapter.OptionCheckItemAdapter;
import com.alvivik.szwh.ui.home.check.bean.CompanyBean;
import com.alvivik.szwh.ui.home.followcarreport.FollowcarLogic;
import com.alvivik.szwh.ui.home.followcarreport.bean.AsphaltTypeBean;
import com.alvivik.szwh.ui.home.followcarreport.bean.BidBean;
import com.alvivik.szwh.ui.home.followcarreport.bean.CarPlateBean;
import com.alvivik.szwh.ui.home.home.asphalttransport.AsphaltTransportActivity;
import com.alvivik.szwh.ui.home.home.bean.MsgBean;
import com.alvivik.szwh.ui.home.home.bean.OtherAppBean;
import com.alvivik.szwh.ui.home.home.webview.ModuleWebViewActivity;
import com.alvivik.szwh.ui.home.message.adapter.MessageAdapter;
import com.alvivik.szwh.ui.home.message.adapter.YjTypeAdapter;
import com.alvivik.szwh.ui.home.message.bean.CompanySyjcBean;
import com.alvivik.szwh.ui.home.message.bean.EnvTypeBean;
import com.alvivik.szwh.ui.home.message.bean.MessageBean;
import com.alvivik.szwh.ui.home.message.bean.MessageDataBean;
import com.alvivik.szwh.ui.home.message.bean.SafetyWarnBean;
import com.alvivik.szwh.ui.home.message.bean.UnReadMsgBean;
import com.alvivik.szwh.ui.home.moudlecheck.DetectionLogic;
import com.alvivik.szwh.ui.home.moudlecheck.ExperimentActivity;
import com.alvivik.szwh.ui.home.moudlecheck.bean.GuidenceTypeBean;
import com.alvivik.szwh.ui.home.safetyhelmet.SafetyHelmetActivity;
import com.alvivik.szwh.ui.login.LoginActivity;
import com.alvivik.szwh.ui.view.OptionLayout;
import com.alvivik.szwh.ui.view.popupview.PopupViewLayout;
import com.alvivik.szwh.util.TimeUtils;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.weavey.loading.lib.LoadingLayout;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the SuperRecyclerView loading listener, so pull-to-refresh lands in onRefresh and
 * load-more lands in onLoadMore on this fragment.
 */
public class MessageListFragment extends BaseWisdomSiteFragment implements SuperRecyclerView.LoadingListener {

    @BindView(R.id.image_go_moudle)
    ImageView imageGoMoulde;
    /**
     * Container for the horizontal type tabs; init makes it visible before any tab exists.
     */
    @BindView(R.id.lin_tab_yj)
    LinearLayout tabLinYj;
    @BindView(R.id.text_tab_option)
    PopupViewLayout popupOption;
    @BindView(R.id.super_recycle_list_item)
    SuperRecyclerView superRecyclerView;
    @BindView(R.id.recycler_tab_item)
    RecyclerView recylerTab;   //报警类型tab
    /**
     * Read-all button, dimmed to 0.3 alpha whenever the current tab is safetyhat or kqqd, the two
     * types that onClick skips for read-all.
     */
    @BindView(R.id.text_reading_update)
    TextView textReaded;
    @BindView(R.id.msgLoading)
    LoadingLayout loadingLayout;
    @BindView(R.id.layout_read_all)
    LinearLayout layoutReadAll;
    @BindView(R.id.rel_home_view)
    RelativeLayout relHomeView;
    /**
     * Grid inside the pop-up that lists third-level test parameters for the laboratory filter,
     * backed by checkPro and hidden until that list has entries.
     */
    private SuperRecyclerView recyclerItem;
    private View contentView;
    private MessageLogic messageLogic;
    private DetectionLogic detectionLogic;
    private MessageAdapter messageAdapter;  //消息列表

    private FollowcarLogic followcarLogic;

    /**
     * Date fields shared by every tab; for safetyhat only the start field is shown and its text is
     * sent as a single dateTime instead of a start/end pair.
     */
    private OptionLayout mStartDate;
    private OptionLayout mEndDate;
    /**
     * Separator between the two date fields, hidden together with the end date in safetyhat mode.
     */
    private View dateGeline;
    private OptionLayout tenderCheckOption;
    private OptionLayout checkParamsOption;
    private OptionLayout tenderEnvOption;
    private OptionLayout envTypeOption;
    private OptionLayout hardHatTypeOption;
    private OptionLayout carOption;

    private CompanyBean companyBean;
    private CompanySyjcBean companyNewBean;
    /**
     * Current picks for each filter; null means no filter, and getWarningData sends an empty
     * string for that key instead.
     */
    private BidBean bidBean;
    private BidBean bidBeanEnv;
    private EnvTypeBean envTypeBean;
    private AsphaltTypeBean asphaltTypeBean;
    private CarPlateBean carPlateBean;
    private OptionLayout companyOptions;
    private SafetyWarnBean safetyWarnBean;
        /**
         * One tab per warning type, rebuilt on every unread-count event; mcurrTag indexes into it,
         * so its size decides which indexes are valid.
         */
        private List<GuidenceTypeBean> typeList = new ArrayList<>();  //类型tab
    private YjTypeAdapter itemAdapter;
    /**
     * Rows shown by messageAdapter; the fragment clears and refills this same instance rather than
     * reassigning it, then notifies the adapter.
     */
    private List<MessageBean> messageBeans = new ArrayList<>(); //消息列表
    /**
     * The most recent page returned by the server; onLoadMore compares its size with limit to
     * decide whether another page exists.
     */
    private List<MessageBean> list = new ArrayList<>();

        /**
         * 1-based page number sent with each query; onRefresh resets it to 1 and onLoadMore
         * increments it.
         */
        private int page = 1;  //当前页
    /**
     * Page size kept as a string because it goes into the query as-is and is parsed back to an int
     * in onLoadMore.
     */
    private String limit = "10";   //页大小
    /**
     * Choice lists behind the picker fields, each replaced in full by its reply in onResponse and
     * emptied by resetOptions(true).
     */
    private List<BidBean> bidBeans = new ArrayList<>();
    private List<BidBean> bidEnvBeans = new ArrayList<>();
    private List<CarPlateBean> carPlateBeans = new ArrayList<>();
    private List<CompanyBean> companyBeans = new ArrayList<>();
    private List<CompanySyjcBean> companyNewBeans = new ArrayList<>();
    /**
     * Result of the middle step of the laboratory parameter chain; only its first entry's dicKey
     * is used to fetch checkPro.
     */
    private List<AsphaltTypeBean> checkProPrevious = new ArrayList<>();  //上级指标
    /**
     * Third-level test parameters shown as toggles in recyclerItem; the dicKeys of the checked
     * entries are sent as testProid.
     */
    private List<AsphaltTypeBean> checkPro = new ArrayList<>();
    private List<AsphaltTypeBean> asphaltTypeBeans = new ArrayList<>();
    private List<EnvTypeBean> envTypeBeans = new ArrayList<>();
    private List<SafetyWarnBean> safetyWarnBeans = new ArrayList<>();
    /**
     * Rebuilt from the checked entries of checkPro on every laboratory query.
     */
    private List<String> testproIds = new ArrayList<>();
    private OptionCheckItemAdapter checkProAdapter;

    /**
     * Index of the selected tab in typeList, starting at the first tab.
     */
    private int mcurrTag = 0;
    /**
     * Per-type condition panels of the pop-up, matched to the current type by each view's String
     * tag in showItemOption.
     */
    private List<LinearLayout> layoutList = new ArrayList<>();
 
    /**
     * Screens opened by the go-to-module button, indexed in parallel with mTypes: the type at
     * mTypes index i opens activities[i], so both must keep the same order and length.
     */
    private Class[] activities = {AsphaltTransportActivity.class, ExperimentActivity.class,ModuleWebViewActivity.class, SafetyHelmetActivity.class, StaffAttendanceActivity.class};

    /**
     * Filled in init with five types in the same order as activities.
     */
    private List<String> mTypes = new ArrayList<>();

    /**
     * Used only when the current tab is transport or there are no tabs: the first unread-count
     * event while visible just sets it, and later ones load page 1 directly instead of calling
     * setRefreshing.
     */
    private boolean isGetDataFirst = false;

    @Override
    public int getContentView() {
        return R.layout.layout_super_recycler;
    }

    @Override
    public void init() {
        // The loading overlay stays until a show_message_yujing_visible event sets it to Success.
        loadingLayout.setStatus(LoadingLayout.Loading);
        // Each logic object is registered with the base fragment; replies to their requests arrive
        // in onResponse and onErrorResponse, switched on the R.id passed into each call.
        followcarLogic = registLogic(new FollowcarLogic(this, getActivity()));  
        messageLogic = registLogic(new MessageLogic(this, getContext()));
        detectionLogic = registLogic(new DetectionLogic(this, getContext()));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        superRecyclerView.setLayoutManager(linearLayoutManager);
        superRecyclerView.setRefreshEnabled(true);
        superRecyclerView.setLoadingListener(this);
        superRecyclerView.setRefreshProgressStyle(13);
        superRecyclerView.setLoadingMoreProgressStyle(13);

        tabLinYj.setVisibility(View.VISIBLE);
        // initPopLayout creates mStartDate, mEndDate and the option fields that showItem,
        // resetOptions and getWarningData dereference, so it must run before any tab event is
        // handled.
        initTabRecycler();  //初始化tab 
        initPopLayout();  //条件布局

        // Load-more stays off until a non-empty first page arrives in onResponse.
        superRecyclerView.setLoadMoreEnabled(false);
        messageAdapter = new MessageAdapter(getActivity(), messageBeans);
        superRecyclerView.setAdapter(messageAdapter);
        messageAdapter.setOnItemClickListener(new SuperBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Adapter positions are one higher than messageBeans indexes, so every lookup here
                // subtracts 1; position 3 reads messageBeans.get(2).
                if (messageBeans.get(position - 1) instanceof MessageBean) {
                    String type = messageBeans.get(position-1).getType();
                    // equipment rows open the device detail screen with the whole bean attached.
                    if(type.equals("equipment")){//设备
                        Intent intent = new Intent(getActivity(), MessageDeviceActivity.class);
                        intent.putExtra("CHECK_DATA_BEAN", (Serializable) messageBeans.get(position - 1));
                        startActivity(intent);
                        return;
                    }
                    // safetyhat and kqqd rows have no detail screen, so the tap does nothing.
                    if(type.equals("safetyhat") || type.equals("kqqd")) {//安全帽、考勤无详情
                        return;
                    }
                    // transport rows open nothing; the fragment only sends a warning-detail
                    // request, and its reply posts update_other_reading.
                    if(type.equals("transport")){//修改报警状态
                        messageLogic.warningDetail(messageBeans.get(position-1).getType(),String.valueOf(messageBeans.get(position-1).getId()),R.id.get_warn_detail);
                        return;
                    }
                    // Every other type falls through to the generic detail screen.
                    Intent intent = new Intent(getActivity(), MessageDetailActivity.class);
                    intent.putExtra("CHECK_DATA_BEAN", (Serializable) messageBeans.get(position - 1));
                    startActivity(intent);
                }
            }
        });
        messageAdapter.notifyDataSetChangedRefresh();
        // Order here must match activities: transport at index 0 through kqqd at index 4.
        mTypes.add("transport");
        mTypes.add("laboratory");
        mTypes.add("environmental");
        mTypes.add("safetyhat");
        mTypes.add("kqqd");
    }

    /**
     * tab 类型选择
     */
    private void initTabRecycler() {
        // Horizontal strip of type tabs backed by typeList, which stays empty until the first
        // unread-count event.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recylerTab.setLayoutManager(linearLayoutManager);
        itemAdapter = new YjTypeAdapter(getActivity(), typeList);
        recylerTab.setAdapter(itemAdapter);
        itemAdapter.notifyDataSetChanged();
 
        itemAdapter.setOnItemClickListener(new SuperBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // mcurrTag is set before resetOptions so the reset clears the newly chosen tab's
                // filters, not the previous tab's.
                mcurrTag = position;
                resetOptions(false);
                showItem(position);
            }
        });
    }

    /**
     * Marks the tab at position as the only checked one, adjusts the read-all button, requests a
     * re-query and resets the date limits for the new type; position must be a valid typeList
     * index.
     */
    private void showItem(int position) {
        mcurrTag = position;
        for (int i = 0; i < typeList.size(); i++) {
            if(i==position){
                typeList.get(i).setChecked(true);
                // safetyhat and kqqd are excluded from read-all in onClick, so the button is shown
                // dimmed for them.
                if(typeList.get(mcurrTag).getType().equals("safetyhat") || typeList.get(mcurrTag).getType().equals("kqqd")) {
                    textReaded.setAlpha(0.3f);
                } else {
                    textReaded.setAlpha(1f);
                }
       } else {
                typeList.get(i).setChecked(false);
            }
        }
        itemAdapter.notifyDataSetChanged();
        // setRefreshing(true) is the re-query trigger this fragment uses after a tab or filter
        // change.
        superRecyclerView.setRefreshing(true);  //重新查询
        // safetyhat uses a single date with no limits; every other type caps both start and end at
        // the current day.
        if(typeList.get(mcurrTag).getType().equals("safetyhat")) {
            mStartDate.setDateRange(null,null);
 
        } else {
            mStartDate.setDateRange(null,Calendar.getInstance());
            mEndDate.setDateRange(null,Calendar.getInstance());
        }
    }

    /**
     * 条件选择弹框内容
     */
    private void initPopLayout() {
        // The pop-up content is inflated once and holds the panels for all types; showItemOption
        // hides the ones not matching the current tab each time it opens.
        contentView = getLayoutInflater().inflate(R.layout.group_pop_layout, null, false); //弹框布局
        popupOption.setContentView(contentView);
 
        LinearLayout popRootLayout = contentView.findViewById(R.id.lin_condition_layout);
        popRootLayout.setVisibility(View.VISIBLE);
        //公共option
 
        mStartDate = contentView.findViewById(R.id.option_tab_start_date);  //预警时间
        mEndDate = contentView.findViewById(R.id.option_tab_end_date);
        dateGeline = contentView.findViewById(R.id.view_date_ge);
        
        //车辆option
        carOption = contentView.findViewById(R.id.pop_option_carid);
        // Each picker field follows one pattern: the tap fetches its choices under a request id,
        // onResponse fills the backing list and opens the picker, and the select listener stores
        // the chosen bean and shows its text.
        carOption.setOnPickClickListener(new OptionLayout.OnPickClickListener() {
            @Override
            public void onClick(View view) {
                showProgress();  // 车牌号
                followcarLogic.getCarReportPlate(R.id.get_asphalt_car);
            }
        });
        carOption.setOnItemSelectListener(new OptionLayout.OnItemSelectListener() {
            @Override
            public void onItemSelect(int options1, int options2, int options3, View v) {
                // The size check prevents an index lookup on an empty backing list, for example
                // after resetOptions(true) has cleared it.
                if (carPlateBeans.size() > 0) {
                    carPlateBean = carPlateBeans.get(options1);
                    carOption.setEditText(carPlateBean.getObjectName());
                }
            }
        });
        //================== 工地试验条件
        tenderCheckOption = contentView.findViewById(R.id.pop_option_tender);
        checkParamsOption = contentView.findViewById(R.id.pop_option_index);  //二级指标
        recyclerItem = contentView.findViewById(R.id.recycler_tab_check);
        companyOptions = contentView.findViewById(R.id.pop_option_check_company);
        initRecyclePo();//指标列表
        tenderCheckOption.setOnPickClickListener(new OptionLayout.OnPickClickListener() {
            @Override
            public void onClick(View view) {
                showProgress();  // 标段
                // The project id is held as a string and parsed here; a non-numeric id throws
                // NumberFormatException before the request is sent.
                followcarLogic.tenderList(Integer.parseInt(followcarLogic.getSProject().getId()), R.id.get_tender_car);
            }
        });
        tenderCheckOption.setOnItemSelectListener(new OptionLayout.OnItemSelectListener() {
            @Override
            public void onItemSelect(int options1, int options2, int options3, View v) {
                if (bidBeans.size() > 0) {
                    bidBean = bidBeans.get(options1);
                    tenderCheckOption.setEditText(bidBean.getPickerViewText());
                }
            }
        });
        companyOptions.setOnPickClickListener(new OptionLayout.OnPickClickListener() {
            @Override
            public void onClick(View view) {
                showProgress();  // 单位
                followcarLogic.companyList(Integer.parseInt(followcarLogic.getSProject().getId()), R.id.get_company_check);
            }
        });
        companyOptions.setOnItemSelectListener(new OptionLayout.OnItemSelectListener() {
            @Override
            public void onItemSelect(int options1, int options2, int options3, View v) {
                if (companyNewBeans.size() > 0) {
                    companyNewBean = companyNewBeans.get(options1);
                    companyOptions.setEditText(companyNewBean.getPickerViewText());
                }
            }
        });
        checkParamsOption.setOnPickClickListener(new OptionLayout.OnPickClickListener() {
            @Override
            public void onClick(View view) {
                showProgress();// 二级指标
                followcarLogic.getTestParamId("lqlx", R.id.get_follow_asphalt_car);
            }
        });
 
        checkParamsOption.setOnItemSelectListener(new OptionLayout.OnItemSelectListener() {
            @Override
            public void onItemSelect(int options1, int options2, int options3, View v) {
                if (asphaltTypeBeans.size() > 0) {
                    asphaltTypeBean = asphaltTypeBeans.get(options1);
                    checkParamsOption.setEditText(asphaltTypeBean.getObjectName());
                    // Picking a second-level indicator starts the chain that fills the parameter
                    // grid: for a dicKey K the first request asks for K_zb, and onResponse then
                    // uses the first result's dicKey for a second request whose reply fills
                    // checkPro.
                    String dickey = asphaltTypeBean.getDicKey() + "_zb";
                    followcarLogic.testParamList(dickey, R.id.get_testproid_car_dickey);
                }
            }
        });
        //===========================

        //环境监测条件
        tenderEnvOption = contentView.findViewById(R.id.pop_option_env_tender);
        envTypeOption = contentView.findViewById(R.id.pop_option_env_type);
        //智能安全帽条件
        hardHatTypeOption = contentView.findViewById(R.id.pop_option_hard_type);
        //每个条件的布局
        LinearLayout linTrans = contentView.findViewById(R.id.lin_condition_lqtrans);
        LinearLayout linCheckExperiment = contentView.findViewById(R.id.lin_condition_check);
        LinearLayout linEnv = contentView.findViewById(R.id.lin_condition_env);
        LinearLayout linHardHat = contentView.findViewById(R.id.lin_smart_hard_hat);
        // The panels are added in the order transport, laboratory, environmental, hard hat;
        // showItemOption depends on the hard-hat panel being last.
        layoutList.add(linTrans);
        layoutList.add(linCheckExperiment);
        layoutList.add(linEnv);
        layoutList.add(linHardHat);

        tenderEnvOption.setOnPickClickListener(new OptionLayout.OnPickClickListener() {
            @Override
            public void onClick(View view) {
                showProgress();  //   环境监测标段
                followcarLogic.getTenderList(R.id.get_tender_env);
            }
        });
        tenderEnvOption.setOnItemSelectListener(new OptionLayout.OnItemSelectListener() {
            @Override
            public void onItemSelect(int options1, int options2, int options3, View v) {
                if (bidEnvBeans.size() > 0) {
                    bidBeanEnv = bidEnvBeans.get(options1);
                    tenderEnvOption.setEditText(bidBeanEnv.getObjectName());

                }
            }
        });
 
   envTypeOption.setOnPickClickListener(new OptionLayout.OnPickClickListener() {
            @Override
            public void onClick(View view) {
                showProgress();// 环境监测类型
                followcarLogic.selectDicsByType("environment_monitor_type", R.id.get_env_type);
            }
        });
        envTypeOption.setOnItemSelectListener(new OptionLayout.OnItemSelectListener() {
            @Override
            public void onItemSelect(int options1, int options2, int options3, View v) {
                if (envTypeBeans.size() > 0) {
                    envTypeBean = envTypeBeans.get(options1);
                    envTypeOption.setEditText(envTypeBean.getObjectName());
                }
            }
        });

        //========================   安全帽
        hardHatTypeOption.setOnPickClickListener(new OptionLayout.OnPickClickListener() {
            @Override
            public void onClick(View view) {
                showProgress();//预警类型
                followcarLogic.getDicList("safetyhat_yujing", R.id.get_safety_type);
            }
        });
        hardHatTypeOption.setOnItemSelectListener(new OptionLayout.OnItemSelectListener() {
            @Override
            public void onItemSelect(int options1, int options2, int options3, View v) {
                if (safetyWarnBeans.size() > 0) {
                    safetyWarnBean = safetyWarnBeans.get(options1);
                    hardHatTypeOption.setEditText(safetyWarnBean.getPickerViewText());
                }
            }
        });
       // Before any tab is chosen, both dates are capped at the current day.
       mStartDate.setDateRange(null,Calendar.getInstance());
        mEndDate.setDateRange(null,Calendar.getInstance());
        mStartDate.setOnTimePickViewListener(new OptionLayout.OnTimePickViewListener() {
            @Override
            public void onTimePickSelect(Date date, View v) {
                // Outside safetyhat, the chosen start becomes the end picker's lower bound, so an
                // end earlier than the start cannot be picked.
                if(!typeList.get(mcurrTag).getType().equals("safetyhat")) {
                    Calendar currCal = Calendar.getInstance();
                    currCal.setTime(date);
                    mEndDate.setDateRange(currCal,Calendar.getInstance());
                }
                // This text is exactly what getWarningData sends as startTime or dateTime.
                mStartDate.setEditText(TimeUtils.getTime(date));
            }
        });

        mEndDate.setOnTimePickViewListener(new OptionLayout.OnTimePickViewListener() {
            @Override
            public void onTimePickSelect(Date date, View v) {
                // Likewise the chosen end becomes the start picker's upper bound, while its lower
                // bound is removed.
                if(!typeList.get(mcurrTag).getType().equals("safetyhat")) {
                    Calendar currCal = Calendar.getInstance();
                    currCal.setTime(date);
                    mStartDate.setDateRange(null, currCal);
                }
                mEndDate.setEditText(TimeUtils.getTime(date));
            }
        });
        contentView.findViewById(R.id.pop_empty_view).setOnClickListener(new View.OnClickListener() {  //点击空白
            @Override
            public void onClick(View v) {
               popupOption.dismissPopupView();
            }
        });

        contentView.findViewById(R.id.option_layout_reset).setOnClickListener(new View.OnClickListener() {  //重置
            @Override
            public void onClick(View v) {
                // Reset clears only the current tab's fields and the dates, keeping the cached
                // choice lists.
                resetOptions(false);
            }
        });
        contentView.findViewById(R.id.option_layout_sure).setOnClickListener(new View.OnClickListener() {  //过滤
            @Override
            public void onClick(View v) {
                popupOption.dismissPopupView();
 
                // Confirming closes the pop-up and re-queries with whatever the fields now hold.
                superRecyclerView.setRefreshing(true);  //重新查询
            }
        });
        // Each time the pop-up is opened, panels are shown or hidden to match the current tab.
        popupOption.setPopViewClickListener(new PopupViewLayout.PopViewClickListener() {
            @Override
            public void onClick(View view) {
                //条件布局隐藏显示
                showItemOption();
            }
        });
    }

    /**
     * Shows the condition panel whose tag equals the current tab's type and hides the rest; with
     * no tabs it changes nothing.
     */
    private void showItemOption() {
        if (typeList.size() > 0) {
            String currentType = typeList.get(mcurrTag).getType();
            for (int i = 0; i < layoutList.size(); i++) {
                String layoutTag = (String) layoutList.get(i).getTag();
                if (layoutTag.equals(currentType)) {
                    layoutList.get(i).setVisibility(View.VISIBLE);
                    if(layoutTag.equals("safetyhat")) {
                        mStartDate.setEditHintText("请选择预警日期");
                        mEndDate.setVisibility(View.INVISIBLE);
                        dateGeline.setVisibility(View.INVISIBLE);
                    } else {
                        mStartDate.setEditHintText("请选择开始日期");
                        mEndDate.setVisibility(View.VISIBLE);
                        dateGeline.setVisibility(View.VISIBLE);
                    }
                } else {
                    // This branch restores two-date mode for every non-matching panel, so a match
                    // earlier in layoutList would be undone by later panels; keeping the safetyhat
                    // panel last lets its single-date mode stand.
                    layoutList.get(i).setVisibility(View.GONE);
                    mStartDate.setEditHintText("请选择开始日期");
                    mEndDate.setVisibility(View.VISIBLE);
                    dateGeline.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Three-column grid of toggles for checkPro; refresh and load-more are off because the whole
     * list comes from one reply.
     */
    private void initRecyclePo() {
        GridLayoutManager linearLayoutManager = new GridLayoutManager(getActivity(), 3);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerItem.setLayoutManager(linearLayoutManager);
        recyclerItem.setRefreshEnabled(false);  //不能刷新
        recyclerItem.setLoadMoreEnabled(false);  //不能加载更多
        checkProAdapter = new OptionCheckItemAdapter(getActivity(), checkPro);
        recyclerItem.setAdapter(checkProAdapter);
        checkProAdapter.notifyDataSetChanged();
        checkProAdapter.setOnItemChildClickListener(new SuperBaseAdapter.OnRecyclerViewItemChildClickListener() {
            @Override
            public void onItemChildClick(SuperBaseAdapter adapter, View view, int position) {
                // Only taps on the name text toggle an entry, and the position is offset by one as
                // in the message list, so position 1 toggles checkPro.get(0); getWarningData reads
                // these flags back.
                if (view.getId() == R.id.txt_bname_option) {
                    AsphaltTypeBean typeBean = checkPro.get(position - 1);
                    if (typeBean.isChecked()) {
                        typeBean.setChecked(false);
                    } else {
                        typeBean.setChecked(true);
                    }
                    checkProAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Builds the query for the current tab and page and sends it through MessageLogic; the reply
     * lands in onResponse under get_message_check.
     */
    private void getWarningData() {
        // With no tabs or an index past the end, the list is emptied and the refresh indicator is
        // stopped so it does not keep spinning.
        if (typeList.size() <= 0 || typeList.size() <= mcurrTag) {
            if(superRecyclerView!=null) {
                hideProgress();
                superRecyclerView.completeRefresh();
            }
            messageBeans.clear();
            messageAdapter.notifyDataSetChangedRefresh();
            return;
        }
        String warnType = typeList.get(mcurrTag).getType();
        if (TextUtils.isEmpty(warnType)) return;
        Map<String, Object> map = new HashMap<>();
        map.put("type", warnType);
        // safetyhat sends one dateTime and its warning type; all other types send startTime and
        // endTime together with their own filters.
        if(warnType.equals("safetyhat")) {//安全帽
            map.put("dateTime", mStartDate.getEditText());
            map.put("safehatType", safetyWarnBean!=null?safetyWarnBean.getDicKey():"");
        } else {
            if (warnType.equals("transport")) {  //运输
                map.put("title", carPlateBean != null ? carPlateBean.getPlate() : "");
            } else if (warnType.equals("laboratory")) {  //工地实验
                // Only checked parameters are sent; with none checked testProid goes out as an
                // empty list.
                testproIds.clear();
                if (checkPro.size() > 0) {
                    for (int i = 0; i < checkPro.size(); i++) {
                        if (checkPro.get(i).isChecked()) {
                            testproIds.add(checkPro.get(i).getDicKey());
                        }
                    }
                }
                // The tender filter is taken from bidBean only when the field shows text; an empty
                // field sends an empty string.
                map.put("tenderId", (TextUtils.isEmpty(tenderCheckOption.getEditText()))?"":bidBean.getId());
                map.put("asphaltTypeid", (asphaltTypeBean == null) ? "" : asphaltTypeBean.getDicKey());
                map.put("testProid", testproIds);
                // companyId is sent as a string, and an empty string means no company filter.
                map.put("companyId", (companyNewBean == null) ? "" : (companyNewBean.getId()+""));
            } else if (warnType.equals("environmental")) {
                map.put("tenderId", (TextUtils.isEmpty(tenderEnvOption.getEditText()))?"":bidBeanEnv.getId());
                map.put("enviroType", envTypeBean!=null?envTypeBean.getDicKey():"");
            }
            map.put("startTime", mStartDate.getEditText());
            map.put("endTime", mEndDate.getEditText());
        }
        // projectId, limit and page are added for every type, with page and limit as strings, for
        // example "2" and "10" for the second page.
        map.put("projectId", messageLogic.getProject().getId());
        map.put("limit", String.valueOf(limit));
        map.put("page", String.valueOf(page));

        messageLogic.getWarningList(map, R.id.get_message_check);
    }

    /**
     * Marks all messages of the given type as read; the reply in onResponse posts
     * update_other_reading.
     */
    private void readingStatus(String truetype) {
        messageLogic.readingStatus(truetype, R.id.update_reading_status);
    }

    /**
     * Clears the selected beans and field text of the current tab only, then blanks both dates and
     * resets their ranges. With isHome true it also empties that tab's cached choice lists and
     * pushes the empty lists to the pickers.
     */
    private void resetOptions(boolean isHome) {  //重置操作
        if (typeList.size() <= 0 || typeList.size() <= mcurrTag) return;
        // The go-to-module image is hidden on every reset, whatever the type.
        imageGoMoulde.setVisibility(View.GONE);
        String warnType = typeList.get(mcurrTag).getType();
        if (TextUtils.isEmpty(warnType)) return;
        switch (warnType) {
            case "transport":  //运输
                carPlateBean = null;
                carOption.setEditText("");
                if(isHome) {
                    carPlateBean = null;
                    carOption.setEditText("");
                }
                break;
            case "laboratory":  //工地实验
                bidBean = null;
                asphaltTypeBean = null;
                companyNewBean = null;
                tenderCheckOption.setEditText("");
                checkParamsOption.setEditText("");
                companyOptions.setEditText("");
                // Every parameter is unchecked and the grid hidden, so a new second-level pick is
                // needed to refill it.
                if (checkPro.size() > 0) {
                    for (int i = 0; i < checkPro.size(); i++) {
                        checkPro.get(i).setChecked(false);
                    }
                }
                checkProAdapter.notifyDataSetChanged();
                recyclerItem.setVisibility(View.GONE);
                if(isHome) {
                    bidBeans.clear();
                    asphaltTypeBeans.clear();
                    companyNewBeans.clear();
                    if(tenderCheckOption!=null) {
                        tenderCheckOption.notifyDataSetChanged(bidBeans);
                    }
                    if(checkParamsOption!=null) {
                        checkParamsOption.notifyDataSetChanged(asphaltTypeBeans);
                    }
                    if(companyOptions!=null) {
                        companyOptions.notifyDataSetChanged(companyNewBeans);
                    }
                }
                break;
            case "environmental":  //环境监测
                bidBeanEnv = null;
                envTypeBean = null;
                tenderEnvOption.setEditText("");
                envTypeOption.setEditText("");
                if(isHome) {
                    bidEnvBeans.clear();
                    envTypeBeans.clear();
                    if(tenderEnvOption!=null) {
                        tenderEnvOption.notifyDataSetChanged(bidEnvBeans);
                    }
                    if(envTypeOption!=null) {
                        envTypeOption.notifyDataSetChanged(envTypeBeans);
                    }
                }
                break;
            case "safetyhat":  //安全帽
                safetyWarnBean = null;
                hardHatTypeOption.setEditText("");
                if(isHome) {
                    safetyWarnBeans.clear();
                    if(hardHatTypeOption!=null) {
                        hardHatTypeOption.notifyDataSetChanged(safetyWarnBeans);
                    }

                }
                break;
            // kqqd has no filters of its own, only the shared dates cleared below.
            case "kqqd"://考勤
 
                break;
            case "equipment"://设备
                 imageGoMoulde.setVisibility(View.GONE);
                break;
        }

        // The dates are shared by all tabs, so they are cleared whatever the type.
        mStartDate.setEditText("");
        mEndDate.setEditText("");

        if(typeList.get(mcurrTag).getType().equals("safetyhat")) {
            mStartDate.setDateRange(null,null);

        } else {
            mStartDate.setDateRange(null,Calendar.getInstance());
            mEndDate.setDateRange(null,Calendar.getInstance());
        }

    }

    /**
     * Receives MsgBean events on the main thread and branches on their message id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateMsgPoint(MsgBean msgBean) {
        if (msgBean != null) {
            if (msgBean.getMsgId() == R.id.send_update_moudle_message) {  //更新消息是否读取
                // The tab list is rebuilt from scratch on each unread-count update.
                typeList.clear();
                if(msgBean.getData()!=null) {
                    // The payload is cast unchecked to a list of UnReadMsgBean.
                    List<UnReadMsgBean> messageCheckBeans = (List<UnReadMsgBean>) msgBean.getData();
                    // mcurrTag is kept only if it is not greater than the entry count minus two,
                    // otherwise it falls back to the first tab; with 6 entries index 4 is kept and
                    // index 5 becomes 0. The count includes the entries skipped below.
                    mcurrTag = (mcurrTag>messageCheckBeans.size()-2)?0:mcurrTag;  //成功后刷新，触发当前tab
                    if (messageCheckBeans.size() > 0) {
                        for (int j = 0; j < messageCheckBeans.size(); j++) {
                            // totalUnread and projectCircle entries are not turned into tabs.
                            if (!messageCheckBeans.get(j).getType().equals("totalUnread") && !messageCheckBeans.get(j).getType().equals("projectCircle")) {
                                GuidenceTypeBean itemBean = new GuidenceTypeBean();
                                itemBean.setType(messageCheckBeans.get(j).getType());
                                itemBean.setmStatus(messageCheckBeans.get(j).getStatus());
                                itemBean.setDicValue(messageCheckBeans.get(j).getType());
                                // safetyhat and kqqd get fixed labels; every other type is
                                // labelled with its yujingType.
                                if (messageCheckBeans.get(j).getType().equals("safetyhat")) {
                                    itemBean.setDicValue("智能安全帽");
                                } else if(messageCheckBeans.get(j).getType().equals("kqqd")) {
                                    itemBean.setDicValue("体温检测");
                                } else {
                                    itemBean.setDicValue(messageCheckBeans.get(j).getYujingType());
                                }
                                // typeList.size() equals the index this item is about to take, so
                                // only the tab that lands at mcurrTag is marked checked.
                                itemBean.setChecked((typeList.size()==mcurrTag));
                                typeList.add(itemBean);
                            }
                        }
                        if(typeList.size()>0) {
                            // Same read-all dimming rule as in showItem.
                            if(typeList.get(mcurrTag).getType().equals("safetyhat") || typeList.get(mcurrTag).getType().equals("kqqd") ) {
                                textReaded.setAlpha(0.3f);
                            } else {
                                textReaded.setAlpha(1f);
                            }
                        }
                }
                }


                itemAdapter.notifyDataSetChanged();
                if (typeList.size() > 0) {
                    layoutReadAll.setVisibility(View.VISIBLE);
                    imageGoMoulde.setVisibility(View.GONE);
                } else {
                    layoutReadAll.setVisibility(View.GONE);
                    imageGoMoulde.setVisibility(View.GONE);
                }
                // Queries only while the fragment is visible to the user.
                if (getUserVisibleHint()) {
                    // Non-transport tabs re-query through setRefreshing; for transport or no tabs,
                    // the first visible event only sets isGetDataFirst and later ones load page 1
                    // directly.
                    if(typeList.size()>0 && !(typeList.get(mcurrTag).getType().equals("transport"))) {
                        superRecyclerView.setRefreshing(true);  //重新查询
                    } else if(isGetDataFirst){
                        page = 1;
                        getWarningData();
                    } else {
                        isGetDataFirst = true;
                    }
                }
 
                if(mcurrTag!=0) {
                    if(typeList.size()>0 && (typeList.get(mcurrTag).getType().equals("equipment" ) )) {//设备
                        imageGoMoulde.setVisibility(View.GONE);
                    }
                }
                
            } else if(msgBean.getMsgId() == R.id.send_safety_hat) {
                if(typeList.size()>0) {
                    for (int i = 0; i < typeList.size(); i++) {
                        // Selects the first safetyhat tab; if there is none, mcurrTag keeps its
                        // value and that tab is reset and shown instead.
                        if (typeList.get(i).getType().equals("safetyhat")) {
                            mcurrTag = i;
                            break;
                        }
                    }
                    // mcurrTag is updated before the reset so the safetyhat fields are the ones
                    // cleared.
                    resetOptions(false);//重置操作
 
                    //自动滚动到指定位置
                    recylerTab.smoothScrollToPosition(mcurrTag);
                    showItem(mcurrTag);
 
                    // Clearing this shared flag lets the next setUserVisibleStatus(true) reset the
                    // filters and re-query.
                    Constants.isRefreshMsg = false;
                }
            } else if(msgBean.getMsgId() == R.id.send_update_warn_msg_option) {
                // Clears the current tab's filters along with its cached choice lists before any
                // re-query.
                resetOptions(true);//修改的操作刷新
                boolean isRefresh = msgBean.isRefresh();
                if(isRefresh) {
                    if(superRecyclerView!=null) {
                        if(typeList.size()>0) {
                            superRecyclerView.setRefreshing(true);  //重新查询
                        }
                    }
                }
            } else if(msgBean.getMsgId() == R.id.show_message_yujing_hide){
                // Puts the list back under the loading overlay.
                loadingLayout.setStatus(LoadingLayout.Loading);
            } else if(msgBean.getMsgId() == R.id.show_message_yujing_visible) {
                // Removes the loading overlay.
                loadingLayout.setStatus(LoadingLayout.Success);
 
            }
        }
    }


    /**
     * When the fragment becomes visible and Constants.isRefreshMsg is false, clears the current
     * tab's filters and cached lists, re-queries and posts update_other_reading; the query and
     * event happen only when tabs exist.
     */
    @Override
    public void setUserVisibleStatus(boolean isVisible) {
        if(isVisible ) {
            if( !Constants.isRefreshMsg) {
                resetOptions(true);//修改的操作刷新
                if(typeList.size()>0 && superRecyclerView != null) {
                    superRecyclerView.setRefreshing(true);  //重新查询
                    MsgBean<Integer> msgBean = new MsgBean<>();
                    msgBean.setMsgId(R.id.update_other_reading);
                    EventBus.getDefault().post(msgBean);
                }

            }
        }
    }

    /**
     * Sends the user to LoginActivity in a new task that replaces the current one, recording the
     * relogin flag both in the intent and in shared preferences.
     */
    @Override
    protected void onInvalidToken() {

        Intent intent = new Intent(getActivity(), LoginActivity.class);
        intent.putExtra("is_relogin", true);
        SharedPrefsUtil.putValue(getActivity(), Constants.IS_RELOGIN, true);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        getActivity().startActivity(intent);  //无效时重新登录
    }

    /**
     * Nothing is retried after a relogin.
     */
    @Override
    protected void afterReLoginAction(List<Integer> list) {

    }

    /**
     * Pull-to-refresh restarts from page 1, so onResponse replaces the rows instead of appending.
     */
    @Override
    public void onRefresh() {
        page = 1;
        getWarningData();
    }

    /**
     * Decides from the size of the last page: with limit 10, a last page of 7 rows marks the end
     * and sends nothing, while a full page of 10 moves to the next page and queries it.
     */
    @Override
    public void onLoadMore() {
        if (list.size() < Integer.parseInt(limit)) {
            superRecyclerView.setNoMore(true);
        } else {
            page++;
            getWarningData();
        }
    }

    @OnClick({R.id.text_reading_update, R.id.image_go_moudle})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.text_reading_update:  //一键已读
                // Guards against an index left past the end of typeList.
                if (mcurrTag > typeList.size() - 1) return;
                String type = typeList.get(mcurrTag).getType();
                // Same exclusions that dim the read-all button.
                if(type.equals("safetyhat") || type.equals("kqqd")) {
                    return;
                }
                readingStatus(type); //更新阅读状态
                break;
            case R.id.image_go_moudle:  //跳转
                if(typeList.size()<=0) return;
                // The cached menu JSON lists the available modules; when it is empty nothing
                // opens.
                String menuJson = SharedPrefsUtil.getValue(getActivity(), Constants.MENU_RESOURCE, "");  //获取菜单列表
                if (!TextUtils.isEmpty(menuJson)) {
                    String titleName = typeList.get(mcurrTag).getType();
                    //根据titleName与activity的对应关系，打开指定的activity
                    int position = mTypes.indexOf(titleName);
                    if (position == -1) return;
                    Class cls = activities[position];
                    Intent intent = new Intent(getActivity(), cls);
                    Gson gson = new Gson();
                    Type listType = new TypeToken<List<OtherAppBean>>(){}.getType();
                    // The first menu entry whose menuIdentify equals the type supplies the extras;
                    // the activity starts even if no entry matches.
                    List<OtherAppBean> appBeans = gson.fromJson(menuJson,listType);  //获取导航模块资源集合
 
                    if (appBeans.size() > 0) {
                        for (int i = 0; i < appBeans.size(); i++) {
                            if (!TextUtils.isEmpty(appBeans.get(i).getMenuIdentify())) {
                                if (titleName.equals(appBeans.get(i).getMenuIdentify())) {
                                    // environmental opens a web view with the menu entry's URL and
                                    // name, laboratory passes its menu id, and attendance passes
                                    // the type itself.
                                    if (titleName.equals("environmental")) {  //环境监测
                                        intent.putExtra("web_url", appBeans.get(i).getUrl());
                                        intent.putExtra("web_title", appBeans.get(i).getName());

                                    } else if (titleName.equals("laboratory")) {  //工地试验
                                        intent.putExtra(ExperimentActivity.MENU_ID, String.valueOf(appBeans.get(i).getMenuId()));
                                    } else if(titleName.equals("kqqd") || titleName.equals("kqqdpz")) {//考勤
                                        intent.putExtra(Constants.STAFF_ATTENDANCE_TYPE, titleName);
                                    }
                                    break;
                                }
                            }
                        }

                    }
                    startActivity(intent);
                }
                break;

        }
    }

    /**
     * Routes every successful reply by msg.what, the request id; progress and both list indicators
     * are stopped first, whichever request answered.
     */
    @Override
    protected void onResponse(Message msg) {
        super.onResponse(msg);
        hideProgress();
        superRecyclerView.completeLoadMore();
        superRecyclerView.completeRefresh();
        switch (msg.what) {
            case R.id.get_message_check:  //消息
                // page is read when the reply arrives, so page 1 replaces messageBeans and later
                // pages append; an empty page 1 clears the list while an empty later page leaves
                // it as is.
                BaseResponse<MessageDataBean> baseResult = (BaseResponse<MessageDataBean>) msg.obj;
                MessageDataBean messageDataBean = baseResult.getPage();
               
                if (messageDataBean != null) {
                    // list keeps this page for the size check in onLoadMore; a null list becomes
                    // an empty one.
                    list = messageDataBean.getList() != null ? messageDataBean.getList() : new ArrayList<MessageBean>();
                    if (list != null && list.size() > 0) {
                        if (page == 1) {
                            // Load-more is switched on only after a non-empty first page.
                            superRecyclerView.setLoadMoreEnabled(true);
                            messageBeans.clear();
                        }
                        messageBeans.addAll(list);
                    } else {
                        if (page == 1) {
                            messageBeans.clear();
                        }
                    }
                    messageAdapter.notifyDataSetChangedRefresh();
                }
                break;

            case R.id.get_testproid_car:  //实验参数
                // Final step of the parameter chain: a non-empty result fills the grid and makes
                // it visible.
                List<AsphaltTypeBean> carParamList = (List<AsphaltTypeBean>) ((BaseResult) msg.obj).getData();
                checkPro.clear();
                if (carParamList != null && carParamList.size() > 0) {
                    checkPro.addAll(carParamList);
                    checkProAdapter.notifyDataSetChanged();
                    recyclerItem.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.get_testproid_car_dickey:  //实验参数dickey  上一级
                List<AsphaltTypeBean> carproList = (List<AsphaltTypeBean>) ((BaseResult) msg.obj).getData();
                // Middle step of the parameter chain: only the first result's dicKey is queried
                // next; with no results the grid is emptied and hidden.
                checkProPrevious.clear();
                if (carproList != null && carproList.size() > 0) {
                    checkProPrevious.addAll(carproList);
                    String dickey = checkProPrevious.get(0).getDicKey();
                    showProgress();
                    followcarLogic.testParamList(dickey, R.id.get_testproid_car);
                }else {
                    checkPro.clear();
                    checkProAdapter.notifyDataSetChanged();
                    recyclerItem.setVisibility(View.GONE);
                }

                break;
            case R.id.get_tender_car:  //标段
                // Picker replies share one pattern: replace the backing list, push it to the
                // picker and open it, or toast when the data is null or empty.
                BaseResult<List<BidBean>> bidtenBeanResult = (BaseResult<List<BidBean>>) msg.obj;
                bidBeans.clear();
                if (bidtenBeanResult.getData() != null) {
                    bidBeans.addAll(bidtenBeanResult.getData());
                    if (bidBeans != null && bidBeans.size() > 0) {
                        if(tenderCheckOption!=null) {
                            tenderCheckOption.notifyDataSetChanged(bidBeans);
                            tenderCheckOption.showPickVerView();
                        }
                    } else {
                        AppUtil.toast(getActivity(), "暂无数据");
                    }
                } else {
                    AppUtil.toast(getActivity(), "暂无数据");
                }
                break;

            case R.id.get_company_check:  //单位
                BaseResult<List<CompanySyjcBean>> companyBeanResult = (BaseResult<List<CompanySyjcBean>>) msg.obj;
                companyNewBeans.clear();
                if (companyBeanResult.getData() != null) {
                    companyNewBeans.addAll(companyBeanResult.getData());
                    if (companyNewBeans != null && companyNewBeans.size() > 0) {
                        if(companyOptions!=null) {
                            companyOptions.notifyDataSetChanged(companyNewBeans);
                            companyOptions.showPickVerView();
                        }
                    } else {
                        AppUtil.toast(getActivity(), "暂无数据");
                    }
                } else {
                    AppUtil.toast(getActivity(), "暂无数据");
                }
                break;
            case R.id.get_follow_asphalt_car:  //二级指标
                BaseResult<List<AsphaltTypeBean>> asphaltTypeBeanResult = (BaseResult<List<AsphaltTypeBean>>) msg.obj;
                asphaltTypeBeans.clear();
                if (asphaltTypeBeanResult.getData() != null) {
                    asphaltTypeBeans.addAll(asphaltTypeBeanResult.getData());
                    if (asphaltTypeBeans != null && asphaltTypeBeans.size() > 0) {
                        if(checkParamsOption!=null) {
                            checkParamsOption.notifyDataSetChanged(asphaltTypeBeans);
                            checkParamsOption.showPickVerView();
                        }
                   
                    } else {
                        AppUtil.toast(getActivity(), "暂无数据");
                    }
                } else {
                    AppUtil.toast(getActivity(), "暂无数据");
                }
                break;

            case R.id.get_tender_env:  //标段
                BaseResult<List<BidBean>> bidEnvtenBeanResult = (BaseResult<List<BidBean>>) msg.obj;
                bidEnvBeans.clear();
                if (bidEnvtenBeanResult.getData() != null) {
                    bidEnvBeans.addAll(bidEnvtenBeanResult.getData());
                    if (bidEnvBeans != null && bidEnvBeans.size() > 0) {
                        if(tenderEnvOption!=null) {
                            tenderEnvOption.notifyDataSetChanged(bidEnvBeans);
                            tenderEnvOption.showPickVerView();
                        }
                    } else {
                        AppUtil.toast(getActivity(), "暂无数据");
                    }
                } else {
                    AppUtil.toast(getActivity(), "暂无数据");
                }
                break;
            
            case R.id.get_env_type:  //类型
                BaseResult<List<EnvTypeBean>> envTypeBeanResult = (BaseResult<List<EnvTypeBean>>) msg.obj;
                envTypeBeans.clear();
                if (envTypeBeanResult.getData() != null) {
                    envTypeBeans.addAll(envTypeBeanResult.getData());
                    if (envTypeBeans.size() > 0) {
                        if(envTypeOption!=null) {
                            envTypeOption.notifyDataSetChanged(envTypeBeans);
                            envTypeOption.showPickVerView();
                        }
                    } else {
                        AppUtil.toast(getActivity(), "暂无数据");
                    }
                } else {
                    AppUtil.toast(getActivity(), "暂无数据");
                }
                break;
            case R.id.get_safety_type:
                BaseResult<List<SafetyWarnBean>> warnBeanResult = (BaseResult<List<SafetyWarnBean>>) msg.obj;
                safetyWarnBeans.clear();
                if (warnBeanResult.getData() != null) {
                    safetyWarnBeans.addAll(warnBeanResult.getData());
                    if (safetyWarnBeans.size() > 0) {
                        if(hardHatTypeOption!=null) {
                            hardHatTypeOption.notifyDataSetChanged(safetyWarnBeans);
                            hardHatTypeOption.showPickVerView();
                        }
                   
                    } else {
                        AppUtil.toast(getActivity(), "暂无数据");
                    }
                } else {
                    AppUtil.toast(getActivity(), "暂无数据");
                }
                break;
            case R.id.get_asphalt_car:  //车辆牌号
                BaseResult<List<CarPlateBean>> carPlateBeanResult = (BaseResult<List<CarPlateBean>>) msg.obj;
                carPlateBeans.clear();
                if (carPlateBeanResult.getData() != null) {
                    carPlateBeans.addAll(carPlateBeanResult.getData());
                    if (carPlateBeans != null && carPlateBeans.size() > 0) {
                        if(carOption!=null) {
                            carOption.notifyDataSetChanged(carPlateBeans);
                            carOption.showPickVerView();
                        }
                    } else {
                        AppUtil.toast(getActivity(), "暂无数据");
                    }
                } else {
                    AppUtil.toast(getActivity(), "暂无数据");
                }
                break;

            // Posts update_other_reading so subscribers can refresh their read state after
            // read-all succeeds.
            case R.id.update_reading_status:
                MsgBean<Integer> msgBean = new MsgBean<>();
                msgBean.setMsgId(R.id.update_other_reading);
                EventBus.getDefault().post(msgBean);
                break;
            // The transport detail reply is handled like read-all and only posts
            // update_other_reading.
            case R.id.get_warn_detail://预警详情
                MsgBean<Integer> msgBeanWarn = new MsgBean<>();
                msgBeanWarn.setMsgId(R.id.update_other_reading);
                EventBus.getDefault().post(msgBeanWarn);
  
                break;

            default:
                break;
        }
    }


    @Override
    protected void onErrorResponse(Message msg) {
        super.onErrorResponse(msg);
        // msg.obj is cast to BaseResult so its message can be shown in a toast.
        BaseResult baseResult = (BaseResult) msg.obj;
        switch (msg.arg1) {
            // Any failure of the list request empties the shown list, including a failed load-more
            // page. The request id is in arg1 (what is 44444 on a network error).
            case R.id.get_message_check:  //消息
                superRecyclerView.completeLoadMore();
                superRecyclerView.completeRefresh();
                AppUtil.toast(getActivity(), baseResult.getMsg());
                messageBeans.clear();
                messageAdapter.notifyDataSetChangedRefresh();
                break;

        }
    }


}
