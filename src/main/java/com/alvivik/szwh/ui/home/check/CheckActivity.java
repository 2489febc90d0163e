/*
 * Runs a test-inspection screen with three pager pages (data query, dynamic analysis, warning
 * messages) and one shared filter panel at the top. On start it requests tenders, sample types and
 * inspection companies through two logic objects, and onSuccessResponse uses each reply's request
 * id to route it into the lists behind the pickers and grids. A MessageBean with empty content
 * opens the panel: onMsgBeanEvent stores its id as the filter mode, restores the criteria from its
 * DynamicSearchVO and shows only that mode's widgets. Confirm builds a new DynamicSearchVO from
 * the panel, picks a send id from the current page and mode, and posts it over EventBus. Reset
 * clears the fields of the stored mode.
 */
package com.alvivik.szwh.ui.home.check;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.baselib.base.BaseFragment;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseWisdomSiteActivity;
import com.alvivik.szwh.ui.home.FragmentAdapter;
import com.alvivik.szwh.ui.home.check.adapter.OptionCheckItemAdapter;
import com.alvivik.szwh.ui.home.check.bean.CompanyBean;
import com.alvivik.szwh.ui.home.check.bean.DynamicSearchVO;
import com.alvivik.szwh.ui.home.check.fragment.DataQueryFragment;
import com.alvivik.szwh.ui.home.check.fragment.DynamicAnalysisFragment;
import com.alvivik.szwh.ui.home.check.fragment.YujingMsgFragment;
import com.alvivik.szwh.ui.home.followcarreport.FollowcarLogic;
import com.alvivik.szwh.ui.home.followcarreport.adapter.OptionBnameAdapter;
import com.alvivik.szwh.ui.home.followcarreport.bean.AsphaltTypeBean;
import com.alvivik.szwh.ui.home.followcarreport.bean.BidBean;
import com.alvivik.szwh.ui.home.followcarreport.bean.MessageBean;
import com.alvivik.szwh.ui.view.DispatchViewPager;
import com.alvivik.szwh.ui.view.NoInterceptEventEditText;
import com.alvivik.szwh.ui.view.OptionLayout;
import com.alvivik.szwh.ui.view.widget.CustomBallView;
import com.alvivik.szwh.util.TimeUtils;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Holds the filter selections as fields between events, so a panel open, a confirm and a reset all
 * read and write the same lists and the same msgId.
 */
public class CheckActivity extends BaseWisdomSiteActivity{

    @BindView(R.id.opti_start_date)
    OptionLayout startDate;
    @BindView(R.id.opti_end_date)
    OptionLayout endDate;
    @BindView(R.id.option_check_util)
    OptionLayout optionCheckutil;
    @BindView(R.id.super_option_bname)
    SuperRecyclerView superBname;

    @BindView(R.id.option_query_data)
    RelativeLayout optionLayout;               //新增的顶部筛选条件布局

    @BindView(R.id.option_ypname)
    OptionLayout optionYpname;

    @BindView(R.id.super_option_checkpro)
    SuperRecyclerView superCheckname;

    @BindView(R.id.img_data_query)
    ImageView ivHome;

    @BindView(R.id.tv_data_query)
    TextView tvHome;

    @BindView(R.id.img_analysis)
    ImageView ivAnalysis;

    @BindView(R.id.tv_analysis)
    TextView tvAnalysis;


    @BindView(R.id.iv_yimsg)
    ImageView ivYjmsg;

    @BindView(R.id.tv_yjmsg)
    TextView tvYjmsg;


    @BindView(R.id.lin_input_bh)
    LinearLayout layoutBh;

    @BindView(R.id.edit_input_bh)
    NoInterceptEventEditText editinpubh;


    @BindView(R.id.tv_check_yp_name)
    TextView tvYpname;

    @BindView(R.id.custom_ball_view)
    CustomBallView customBallView;

    @BindView(R.id.tv_check_util)
    TextView textCheckUtil;

    @BindView(R.id.layout_check_fragment)
    DispatchViewPager dispatchViewPager;             //fragment切换布局


    /**
     * Tender (bid) list shown in the three-column grid; every item's checked flag is its selection
     * state. The grid adapter is refreshed after it is filled in onSuccessResponse and after each
     * toggle.
     */
    private List<BidBean> bidBeans = new ArrayList<>();

    /**
     * Sample types for the sample-name picker, filled from the get_follow_asphalt_car reply.
     */
    private List<AsphaltTypeBean> asphaltTypeBeans = new ArrayList<>();

    /**
     * Inspection companies for the company picker. Its index matches options1 from the picker
     * callback.
     */
    private List<CompanyBean> companyBeans = new ArrayList<>();

    private FollowcarLogic followcarLogic;

    /**
     * Check items for the currently chosen sample type; replaced by each non-empty
     * get_testproid_car reply. Only items whose checked flag is set go into a check-item search.
     */
    private List<AsphaltTypeBean> checkPro = new ArrayList<>();

    /**
     * Integer ids of the checked tenders, rebuilt from bidBeans on confirm and sent as the tender
     * filter in check-item mode.
     */
    private List<Integer> tenderIds = new ArrayList<>();

    private List<Fragment> fragmentList = new ArrayList<>();

    private BaseFragment yjMsgFragment;

    private OptionBnameAdapter adapter;

    private OptionCheckItemAdapter checkProAdapter;

    private BaseFragment dataQuery;                      //数据查询

    private BaseFragment dynamicAnalysis;               //动态分析

    private FragmentAdapter fragmentAdapter;

    private CheckLogic checkLogic;

    /**
     * Company last picked in the picker. A restored panel sets only the company text, so this
     * keeps the last picker selection.
     */
    private CompanyBean companyBean;

    /**
     * Sample type last picked. Its dicKey decides which check-item key is requested.
     */
    private AsphaltTypeBean asphaltTypeBean;

    private String showFirst;                       //首页跳转显示key

    /**
     * Id of the message that last opened the panel. resetOption switches on it to decide which
     * fields to clear.
     */
    private int msgId;                              //筛选类型id


    @Override
    protected void initToolbar() {

        // followcarLogic is assigned only here, and getDataList (called from init) dereferences
        // it, so this must run before init. The title is "试验检测(name)" when the project has a
        // non-empty name, otherwise empty.
        followcarLogic = registLogic(new FollowcarLogic(this, mContext));

        //项目名称
        String projectName;
        if (null != followcarLogic.getSProject() && !TextUtils.isEmpty(followcarLogic.getSProject().getProjectName())){
            projectName = followcarLogic.getSProject().getProjectName();
            projectName = "试验检测(" + projectName + ")";
        }else {
            projectName = "";
        }

        new BaseActivity.TitleBuilder(mContext)
                .setTitle(projectName)
                .setShowToolbar(true)
                .setShowBackEnable()
                .setShowRightAction(true)
                .setShowRightImgEnable(false)
                .build();
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_check;
    }

    @Override
    protected void afterReLoginAction(List<Integer> selectIds) {
    }

    @Override
    public void init() {
        // Register checkLogic before getDataList, which uses it for the company request.
        checkLogic = registLogic(new CheckLogic(this, mContext));
        if (null != getIntent().getStringExtra("SHOWKEY")){
            showFirst = getIntent().getStringExtra("SHOWKEY");
        }

        // Starts three asynchronous requests. Their results arrive later in onSuccessResponse,
        // keyed by the request ids passed here.
        getDataList();

        dataQuery = new DataQueryFragment();

        dynamicAnalysis = new DynamicAnalysisFragment();

        yjMsgFragment = new YujingMsgFragment();

        fragmentList.add(dataQuery);

        fragmentList.add(dynamicAnalysis);

        fragmentList.add(yjMsgFragment);

        fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragmentList);

        dispatchViewPager.setAdapter(fragmentAdapter);

        // A limit equal to the page count (3) keeps all three fragments created while any one of
        // them is shown.
        dispatchViewPager.setOffscreenPageLimit(fragmentList.size());

        //如果外部有标识就更改样式,并且设置显示第一屏
        if (!TextUtils.isEmpty(showFirst)){
            // Any non-empty SHOWKEY restyles the tab bar so that the warning-message tab is
            // highlighted.
            resetTabState();
            onFocusYjmsg();
        }

        // SHOWKEY is parsed as a page index, so "2" opens the third fragment. Without the extra,
        // page 0 is shown. A non-numeric value throws NumberFormatException from Integer.parseInt.
        dispatchViewPager.setCurrentItem(TextUtils.isEmpty(showFirst) ? 0 : Integer.parseInt(showFirst), false);


        initRecycle();

        initRecyclePo();

        initOptions();

    }

    /**
     * Wires the four pickers. The date pickers write formatted text, and the two list pickers
     * store the chosen bean and show its picker text.
     */
    private void initOptions() {

        startDate.setOnTimePickViewListener(new OptionLayout.OnTimePickViewListener() {
            @Override
            public void onTimePickSelect(Date date, View v) {
                // Dates are kept only as the field's text. The confirm check compares them with
                // the pattern yyyy-MM-dd, so TimeUtils.getTime must produce text in that form.
                startDate.setEditText(TimeUtils.getTime(date));
            }
        });

        endDate.setOnTimePickViewListener(new OptionLayout.OnTimePickViewListener() {
            @Override
            public void onTimePickSelect(Date date, View v) {
                endDate.setEditText(TimeUtils.getTime(date));
            }
        });

        //检测机构
        optionCheckutil.setOnItemSelectListener(new OptionLayout.OnItemSelectListener() {
            @Override
            public void onItemSelect(int options1, int options2, int options3, View v) {
                // The guard avoids an index error when a selection arrives before the company list
                // has loaded.
                if (companyBeans.size() > 0){
                    companyBean = companyBeans.get(options1);
                    optionCheckutil.setEditText(companyBean.getPickerViewText());
                }
            }
        });


        //样品名称
        optionYpname.setOnItemSelectListener(new OptionLayout.OnItemSelectListener() {
            @Override
            public void onItemSelect(int options1, int options2, int options3, View v) {
                if (asphaltTypeBeans.size() > 0){
                    asphaltTypeBean = asphaltTypeBeans.get(options1);
                    optionYpname.setEditText(asphaltTypeBean.getPickerViewText());

                    String key;

                    // dicKey "daolushiyouliqing" selects check-item key "three_zb_dl", and every
                    // other type selects "three_zb_gx". A null dicKey would throw here.
                    if (asphaltTypeBean.getDicKey().equals("daolushiyouliqing")){
                        key = "three_zb_dl";
                    }else {
                        key = "three_zb_gx";
                    }

                    //获得检测项
                    followcarLogic.getTestProId(key, R.id.get_testproid_car);
                }
            }
        });
    }

    /**
     * Sets up the tender grid as three vertical columns with pull-to-refresh and load-more turned
     * off, since the list is loaded once.
     */
    private void initRecycle() {
        //标段列表布局管理
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext,3);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        superBname.setLayoutManager(gridLayoutManager);
        superBname.setRefreshEnabled(false);
        superBname.setLoadMoreEnabled(false);

        adapter = new OptionBnameAdapter(mContext, bidBeans);

        superBname.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        adapter.setOnItemChildClickListener(new SuperBaseAdapter.OnRecyclerViewItemChildClickListener() {
            @Override
            public void onItemChildClick(SuperBaseAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.txt_bname_option:
                        // The click position is one higher than the list index, so position 1
                        // toggles bidBeans.get(0).
                        BidBean bidBean = bidBeans.get(position - 1);

                        if (bidBean.isIschecked()){
                            bidBean.setIschecked(false);
                        }else {
                            bidBean.setIschecked(true);
                        }

                        // The full refresh redraws the toggled cell. The inverted flag is the only
                        // selection record that confirm reads.
                        adapter.notifyDataSetChanged();
                        break;
                }
            }
        });
    }

    /**
     * 初始化检测项列表
     */
    private void initRecyclePo() {

        //检测项
        GridLayoutManager checkPoLayout = new GridLayoutManager(mContext, 3);
        checkPoLayout.setOrientation(GridLayoutManager.VERTICAL);
        superCheckname.setLayoutManager(checkPoLayout);
        superCheckname.setRefreshEnabled(false);
        superCheckname.setLoadMoreEnabled(false);
        checkProAdapter = new OptionCheckItemAdapter(mContext, checkPro);
        superCheckname.setAdapter(checkProAdapter);

        checkProAdapter.notifyDataSetChanged();

        checkProAdapter.setOnItemChildClickListener(new SuperBaseAdapter.OnRecyclerViewItemChildClickListener() {
            @Override
            public void onItemChildClick(SuperBaseAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.txt_bname_option:
                        // A check item can be toggled only once a sample name is shown in the
                        // picker. Without one, a toast asks for it first.
                        if (TextUtils.isEmpty(optionYpname.getEditText())){
                            AppUtil.toast(mContext, "请先选择样品名称");
                            return;
                        }
                        // Same shift by one as the tender grid: position 1 maps to
                        // checkPro.get(0).
                        AsphaltTypeBean asphaltTypeBean = checkPro.get(position - 1);

                        if (asphaltTypeBean.isChecked()){
                            asphaltTypeBean.setChecked(false);
                        }else {
                            asphaltTypeBean.setChecked(true);
                        }

                        checkProAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });
    }

    /**
     * Sends three requests whose replies are handled by msg.what. The company request is filtered
     * by the current project id and user id.
     */
    private void getDataList(){
        //获取标段
        followcarLogic.getTenderList(R.id.get_follow_tender_car);

        //获取样品名称
        followcarLogic.getAsphaltType(R.id.get_follow_asphalt_car);


        Map<String, Object> map = new HashMap<>();

        map.put("projectId", followcarLogic.getProject().getId());
        map.put("userId",followcarLogic.getUser().getUserId());

        checkLogic.selectCompanyByIdS(map,R.id.get_company_check);
    }



    @OnClick({R.id.layout_data_query, R.id.layout_dynamic, R.id.layout_yjmsg, R.id.option_layout_reset,
            R.id.option_layout_sure, R.id.text_check_dowm, R.id.option_query_data})
    public void onTabClick(View view){
        switch (view.getId()){
            // Each tab click restyles every tab as unselected, highlights the clicked one, and
            // then switches the pager without animation to page 0, 1 or 2.
            case R.id.layout_data_query:
                //切换tab
                resetTabState();
                onFocusQuery();
                dispatchViewPager.setCurrentItem(0,false);
                break;
            case R.id.layout_dynamic:
                //切换tab
                resetTabState();
                onFocusDynamic();
                dispatchViewPager.setCurrentItem(1,false);
                break;
            case R.id.layout_yjmsg:
                //切换tab
                resetTabState();
                onFocusYjmsg();
                dispatchViewPager.setCurrentItem(2,false);
                break;
            case R.id.option_layout_reset:                  //重置
                // Uses the mode stored by the last panel-open event, not the current page, to
                // choose which fields to clear.
                resetOption(msgId);
                break;
            case R.id.option_layout_sure:                  //确定
                // The inner if is this if's only body, so dates are compared only when both are
                // filled. When getDataOrder returns false the method returns before anything is
                // sent. The tender collection below runs in every case.
                if (!(TextUtils.isEmpty(startDate.getEditText())) && !(TextUtils.isEmpty(endDate.getEditText())))
                if(!TimeUtils.getDataOrder(startDate.getEditText(),endDate.getEditText(),"yyyy-MM-dd")){
                    AppUtil.toast(mContext, "开始时间不能大于结束时间");
                    return;
                }

                // selectBids and tenderIds hold the same checked tenders in list order. For
                // checked ids "3" and "7", tenderIds becomes [3, 7]. Each id must be numeric text
                // for Integer.parseInt.
                List<BidBean> selectBids = new ArrayList<>();

                if (bidBeans.size() > 0){
                    tenderIds.clear();
                    selectBids.clear();

                    for (int i = 0; i < bidBeans.size(); i++){
                        if (bidBeans.get(i).isIschecked()){
                            tenderIds.add(Integer.parseInt(bidBeans.get(i).getId()));
                            selectBids.add(bidBeans.get(i));
                        }
                    }
                }


                MessageBean messageBean = new MessageBean();
                // On page 0 the mode is read from tvYpname: onMsgBeanEvent hides it only for the
                // by-number mode, so GONE means a by-number search and VISIBLE means a check-item
                // search.
                if (dispatchViewPager.getCurrentItem() == 0){
                    if (tvYpname.getVisibility() == View.GONE){
                        DynamicSearchVO dynamicSearchVO = new DynamicSearchVO();
                        dynamicSearchVO.setStartTime(startDate.getEditText());             //开始时间
                        dynamicSearchVO.setEndTime(endDate.getEditText());
                        dynamicSearchVO.setBidBeans(selectBids);

                        // An empty sample-number field is sent as "" rather than as null.
                        dynamicSearchVO.setSampleId(!TextUtils.isEmpty(editinpubh.getText().toString()) ? editinpubh.getText().toString(): "");

                        //如果检测单位有值在添加进去
                        if (null != companyBean){
                            if (!TextUtils.isEmpty(optionCheckutil.getEditText())){
                                dynamicSearchVO.setCompanyBean(companyBean);
                            }
                        }

                        messageBean.setMsgId(R.id.send_bybh_option);//筛选条件按编号
                        messageBean.setData(dynamicSearchVO);
                    }else {
                        DynamicSearchVO dynamicSearchVO = new DynamicSearchVO();
                        // The check-item search also carries tenderIds, which is what
                        // onMsgBeanEvent reads to re-check tenders when the panel is opened again.
                        dynamicSearchVO.setTenderId(tenderIds);
                        dynamicSearchVO.setBidBeans(selectBids);
                        dynamicSearchVO.setStartTime(startDate.getEditText());             //开始时间
                        dynamicSearchVO.setEndTime(endDate.getEditText());

                        //如果检测单位有值在添加进去
                        if (null != companyBean){
                            if (!TextUtils.isEmpty(optionCheckutil.getEditText())){
                                dynamicSearchVO.setCompanyBean(companyBean);
                            }
                        }

                        //如果样品名称有值在添加进去
                        if (null != asphaltTypeBean){
                            if (!TextUtils.isEmpty(optionYpname.getEditText())){
                                dynamicSearchVO.setCheckUtil(asphaltTypeBean);
                            }
                        }

                        // Only checked items are sent. When checkPro is empty no check-item list
                        // is set on the search object.
                        if (checkPro.size() > 0){
                            List<AsphaltTypeBean> asphaltTypeBeans = new ArrayList<>();
                            for (int i = 0; i < checkPro.size(); i++){
                                if (checkPro.get(i).isChecked()){
                                    asphaltTypeBeans.add(checkPro.get(i));
                                }
                            }

                            dynamicSearchVO.setCheckItems(asphaltTypeBeans);
                        }

                        messageBean.setMsgId(R.id.send_bysycheck_option);//筛选条件按检测项
                        messageBean.setData(dynamicSearchVO);
                    }
                    //发送条件给fragment
                    EventBus.getDefault().post(messageBean);
                }else if(dispatchViewPager.getCurrentItem() == 1){

                    DynamicSearchVO dynamicSearchVO = new DynamicSearchVO();
                    dynamicSearchVO.setBidBeans(selectBids);
                    dynamicSearchVO.setStartTime(startDate.getEditText());             //开始时间
                    dynamicSearchVO.setEndTime(endDate.getEditText());
                    dynamicSearchVO.setSampleId(!TextUtils.isEmpty(editinpubh.getText().toString()) ? editinpubh.getText().toString(): "");

                    //如果检测单位有值在添加进去
                    if (null != companyBean){
                        if (!TextUtils.isEmpty(optionCheckutil.getEditText())){
                            dynamicSearchVO.setCompanyBean(companyBean);
                        }
                    }

                    messageBean.setData(dynamicSearchVO);
                    messageBean.setMsgId(R.id.send_dynamic_option);

                    //发送条件给fragment
                    EventBus.getDefault().post(messageBean);
                }else if (dispatchViewPager.getCurrentItem() == 2){
                    DynamicSearchVO dynamicSearchVO = new DynamicSearchVO();
                    dynamicSearchVO.setBidBeans(selectBids);
                    dynamicSearchVO.setStartTime(startDate.getEditText());             //开始时间
                    dynamicSearchVO.setEndTime(endDate.getEditText());

                    //如果检测单位有值在添加进去
                    if (null != companyBean){
                        if (!TextUtils.isEmpty(optionCheckutil.getEditText())){
                            dynamicSearchVO.setCompanyBean(companyBean);
                        }
                    }

                    messageBean.setData(dynamicSearchVO);
                    messageBean.setMsgId(R.id.send_yujing_option);

                    //发送条件给fragment
                    EventBus.getDefault().post(messageBean);
                }

                //点下拉选框关闭输入法
                editinpubh.setInterceptEvent(false);

                optionLayout.setVisibility(View.GONE);
                break;
            case R.id.option_query_data:                   //点击条件框
                // A click on the panel layout itself also closes it without sending anything.
                optionLayout.setVisibility(View.GONE);
                break;
            case R.id.text_check_dowm:                    //下拉按钮隐藏顶部条件
                editinpubh.setInterceptEvent(false);
                optionLayout.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Clears the widgets used by the given mode. Tender checks and the company text and dates are
     * cleared in every mode. Only by-number and dynamic clear the number field, and only
     * check-item mode also empties checkPro and the sample name.
     */
    private void resetOption(int msgId) {
        switch (msgId){
            case R.id.open_query_bybh_opstion:                //按编号查询筛选条件
                editinpubh.setText("");
                //清空所有选择项
                clearOption(bidBeans, adapter);

                //清空检测单位
                optionCheckutil.setEditText("");
                startDate.setEditText("");
                endDate.setEditText("");
                break;
            case R.id.open_query_bysyjc_opstion:
                //清空所有选择项
                clearOption(bidBeans, adapter);

                // Empties checkPro instead of just unchecking it, so a new sample-name choice is
                // needed to fetch check items again.
                checkPro.clear();
                checkProAdapter.notifyDataSetChanged();

                optionYpname.setEditText("");
                //清空检测单位
                optionCheckutil.setEditText("");
                startDate.setEditText("");
                endDate.setEditText("");
                break;
            case R.id.open_query_bysyjc_dynamic_opstion:
                editinpubh.setText("");
                //清空所有选择项
                clearOption(bidBeans, adapter);

                //清空检测单位
                optionCheckutil.setEditText("");
                startDate.setEditText("");
                endDate.setEditText("");
                break;
            case R.id.open_query_bysyjc_yjmsg_opstion:
                //清空所有选择项
                clearOption(bidBeans, adapter);

                //清空检测单位
                optionCheckutil.setEditText("");
                startDate.setEditText("");
                endDate.setEditText("");
                break;
            default:
                break;
        }
    }


    /**
     * 清空标段意向的方法
     */
    private void clearOption(List<BidBean> bidBeans, OptionBnameAdapter adapter){
        // Clears every tender check, and then one refresh redraws the grid.
        for (int i = 0; i < bidBeans.size(); i++){
            bidBeans.get(i).setIschecked(false);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 清空检测项的方法
     */
    private void clearOption(List<AsphaltTypeBean> bidBeans, OptionCheckItemAdapter adapter){
        // Unchecks every check item in place, keeping the list, and then refreshes the check-item
        // grid.
        for (int i = 0; i < bidBeans.size(); i++){
            bidBeans.get(i).setChecked(false);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 4种情况
     * 按编号查询
     * 按检测项查询
     * 预警报告
     * 动态分析
     * 方法
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgBeanEvent(MessageBean messageBean) {
        // Only messages with empty content open the panel. The message id becomes msgId, and its
        // DynamicSearchVO supplies the values to restore.
        if (null != messageBean && TextUtils.isEmpty(messageBean.getContent())) {
            optionLayout.setVisibility(View.VISIBLE);
            msgId = messageBean.getMsgId();
            DynamicSearchVO dynamicSearchVO = (DynamicSearchVO) messageBean.getData();

            // A bid ends up checked exactly when its id text matches one of the tender ids. With
            // ids [3, 5] and bid "5", j=0 sets false and j=1 sets true and breaks. An empty id
            // list leaves every flag unchanged.
            if (null != dynamicSearchVO && null != dynamicSearchVO.getTenderId()){
                if (dynamicSearchVO.getTenderId().size() > 0){
                    for (int i = 0; i < bidBeans.size(); i++){
                        for (int j = 0; j < dynamicSearchVO.getTenderId().size(); j++){
                            if (bidBeans.get(i).getId().equals(String.valueOf(dynamicSearchVO.getTenderId().get(j)))){
                                bidBeans.get(i).setIschecked(true);
                                break;
                            }else {
                                bidBeans.get(i).setIschecked(false);
                            }
                        }
                    }
                }
            }else {
                // With no search object or no tender ids, every tender is unchecked. An empty
                // DynamicSearchVO is substituted so that the getters below do not run on null.
                for (int i = 0; i < bidBeans.size(); i++){
                    bidBeans.get(i).setIschecked(false);
                }
                if (null == dynamicSearchVO){
                    dynamicSearchVO = new DynamicSearchVO();
                }
            }

            adapter.notifyDataSetChanged();

            // Dates are restored as plain text, and a null or empty value becomes "".
            startDate.setEditText(TextUtils.isEmpty(dynamicSearchVO.getStartTime()) ? "" : dynamicSearchVO.getStartTime());             //开始时间
            endDate.setEditText(TextUtils.isEmpty(dynamicSearchVO.getEndTime()) ? "" : dynamicSearchVO.getEndTime());


            // By-number mode shows the number input, hides every sample-name and check-item
            // widget, and restores the number and company text.
            if (messageBean.getMsgId() == R.id.open_query_bybh_opstion){
                editinpubh.setInterceptEvent(true);
                //隐藏动态检测界面的检测项选择列表
                layoutBh.setVisibility(View.VISIBLE);

                tvYpname.setVisibility(View.GONE);
                optionYpname.setVisibility(View.GONE);
                superCheckname.setVisibility(View.GONE);

                editinpubh.setText(dynamicSearchVO.getSampleId() != null ? dynamicSearchVO.getSampleId() : "");

                // Only the company name text is restored here. companyBean keeps its previous
                // picker value.
                optionCheckutil.setEditText(dynamicSearchVO.getCompanyBean() != null ? dynamicSearchVO.getCompanyBean().getName() : "");

            }else if (messageBean.getMsgId() == R.id.open_query_bysyjc_opstion){
                editinpubh.setInterceptEvent(false);
                layoutBh.setVisibility(View.GONE);
                tvYpname.setVisibility(View.VISIBLE);
                optionYpname.setVisibility(View.VISIBLE);

                if (null != dynamicSearchVO.getCheckUtil()){
                    superCheckname.setVisibility(View.VISIBLE);
                }else {
                    superCheckname.setVisibility(View.GONE);
                }

                optionCheckutil.setEditText(dynamicSearchVO.getCompanyBean() != null ? dynamicSearchVO.getCompanyBean().getName() : "");
                // The sample type is shown by its dicValue, while the picker callback shows
                // getPickerViewText.
                optionYpname.setEditText(dynamicSearchVO.getCheckUtil() != null ? dynamicSearchVO.getCheckUtil().getDicValue() : "");

                //回显已选检测项
                if (null != dynamicSearchVO){
                    if (null != dynamicSearchVO.getCheckItems()){
                        if (dynamicSearchVO.getCheckItems().size() > 0){
                            for (int i = 0; i < dynamicSearchVO.getCheckItems().size(); i++){
                                for (int j = 0; j < checkPro.size(); j++){
                                    if (checkPro.get(j).getDicKey().equals(dynamicSearchVO.getCheckItems().get(i).getDicKey())){
                                        checkPro.get(j).setChecked(true);
                                    }
                                }
                            }

                            checkProAdapter.notifyDataSetChanged();
                        }
                    }
                }



            }else if (messageBean.getMsgId() == R.id.open_query_bysyjc_dynamic_opstion){
                editinpubh.setInterceptEvent(false);
                layoutBh.setVisibility(View.GONE);
                tvYpname.setVisibility(View.GONE);
                optionYpname.setVisibility(View.GONE);
                superCheckname.setVisibility(View.GONE);

                editinpubh.setText(dynamicSearchVO.getSampleId() != null ? dynamicSearchVO.getSampleId() : "");

                optionCheckutil.setEditText(dynamicSearchVO.getCompanyBean() != null ? dynamicSearchVO.getCompanyBean().getName() : "");
            }else if (messageBean.getMsgId() == R.id.open_query_bysyjc_yjmsg_opstion){
                editinpubh.setInterceptEvent(false);
                layoutBh.setVisibility(View.GONE);
                tvYpname.setVisibility(View.GONE);
                optionYpname.setVisibility(View.GONE);
                superCheckname.setVisibility(View.GONE);

                optionCheckutil.setEditText(dynamicSearchVO.getCompanyBean() != null ? dynamicSearchVO.getCompanyBean().getName() : "");
            }
        }
    }


    /**
     * Marks the data-query tab as selected by giving it its checked icon and the blue highlight
     * color.
     */
    private void onFocusQuery() {
        setTabState(tvHome, ivHome, R.mipmap.icon_data_query_checked, getResources().getColor(R.color.color_25A2FE));
    }


    private void onFocusDynamic() {
        setTabState(tvAnalysis, ivAnalysis, R.mipmap.icon_dynamic_checked, getResources().getColor(R.color.color_25A2FE));
    }


    private void onFocusYjmsg(){
        setTabState(tvYjmsg, ivYjmsg, R.mipmap.icon_yjmessage_checked, getResources().getColor(R.color.color_25A2FE));
    }


    /**
     * 设置tab按钮的状态
     */
    private void setTabState(TextView tv, ImageView iv, int resId, @ColorInt int color) {
        tv.setTextColor(color);
        iv.setImageResource(resId);
    }


    /**
     * 重置按钮状态
     */
    private void resetTabState() {
        setTabState(tvHome, ivHome, R.mipmap.icon_data_query_uncheck,
                getResources().getColor(R.color.tab_text_color_default));
        setTabState(tvAnalysis, ivAnalysis,R.mipmap.icon_dynamic_uncheck,
                getResources().getColor(R.color.tab_text_color_default));
        setTabState(tvYjmsg, ivYjmsg, R.mipmap.icon_yjmessage_uncheck,
                getResources().getColor(R.color.tab_text_color_default));
    }


    @Override
    public void onSuccessResponse(Message msg) {
        super.onSuccessResponse(msg);
        BaseResult baseResult = (BaseResult) msg.obj;
        // Success is the string "true" in BaseResult. Any other value shows the server message as
        // a toast, and no list changes.
        if ("true".equals(baseResult.getSuccess())) {
            switch (msg.what) {
                case R.id.get_follow_tender_car:                     //获得标段
                    bidBeans.clear();
                    // The reply's data is cast without a check to the list type expected for this
                    // request id.
                    bidBeans.addAll((List<BidBean>) baseResult.getData());
                    adapter.notifyDataSetChanged();
                    break;
                case R.id.get_follow_asphalt_car:                      //获得原材料样品
                    asphaltTypeBeans.clear();
                    asphaltTypeBeans.addAll((List<AsphaltTypeBean>) baseResult.getData());
                    // The picker receives the refreshed list so that its options match
                    // asphaltTypeBeans by index.
                    optionYpname.notifyDataSetChanged(asphaltTypeBeans);
                    break;
                case R.id.get_testproid_car:
                    List<AsphaltTypeBean> testProIds = (List<AsphaltTypeBean>) baseResult.getData();
                    // An empty reply leaves the previous check items and the grid's visibility as
                    // they were.
                    if (testProIds.size() > 0){
                        checkPro.clear();

                        checkPro.addAll(testProIds);

                        checkProAdapter.notifyDataSetChanged();

                        superCheckname.setVisibility(View.VISIBLE);
                    }
                    break;

                case R.id.get_company_check:
                    companyBeans.clear();

                    companyBeans.addAll((List<CompanyBean>) baseResult.getData());

                    // Refreshes the company picker so that options1 indexes the new companyBeans.
                    optionCheckutil.notifyDataSetChanged(companyBeans);
                    break;

                default:
                    break;
            }

        } else {
            AppUtil.toast(mContext, baseResult.getMsg());
        }

    }

    @Override
    public void onErrorResponse(Message msg) {
        super.onErrorResponse(msg);
        // On a failed request, msg.obj is also treated as a BaseResult, and its message is shown
        // as a toast.
        BaseResult baseResult = (BaseResult) msg.obj;
        AppUtil.toast(mContext, baseResult.getMsg());
    }
}
