/*
 * Runs an automatic-check query screen: a ViewPager holds two query pages, and a shared filter
 * panel collects bids, dates, inspection company, sample number, sample name and check items. An
 * EventBus MessageBean with empty content opens the panel; its message id is kept in msgId, and
 * its DynamicSearchVO payload is copied back into the filter widgets. The confirm button builds a
 * new DynamicSearchVO from the widgets and posts it under a message id chosen by the current page.
 * Option lists are requested once at start through DetectionLogic, and each answer comes back to
 * onSuccessResponse, tagged with the request id it was sent with. Picking a sample name starts a
 * two-step lookup: its dictionary key plus "_zb" first, then the first returned key, which yields
 * the check items.
 */
package com.alvivik.szwh.ui.home.moudlecheck;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvivik.baselib.base.BaseFragment;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseWisdomSiteActivity;
import com.alvivik.szwh.ui.home.check.CheckLogic;
import com.alvivik.szwh.ui.home.check.adapter.OptionCheckItemAdapter;
import com.alvivik.szwh.ui.home.check.bean.CompanyBean;
import com.alvivik.szwh.ui.home.check.bean.DynamicSearchVO;
import com.alvivik.szwh.ui.home.check.fragment.dataquery.QueryBybhFragment;
import com.alvivik.szwh.ui.home.check.fragment.dataquery.QueryBysycsFragment;
import com.alvivik.szwh.ui.home.followcarreport.FollowcarLogic;
import com.alvivik.szwh.ui.home.followcarreport.adapter.OptionBnameAdapter;
import com.alvivik.szwh.ui.home.followcarreport.bean.AsphaltTypeBean;
import com.alvivik.szwh.ui.home.followcarreport.bean.BidBean;
import com.alvivik.szwh.ui.home.followcarreport.bean.MessageBean;
import com.alvivik.szwh.ui.home.moudlecheck.beans.CompanyNewBean;
import com.alvivik.szwh.ui.view.NoInterceptEventEditText;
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

public class AutoCheckActivity extends BaseWisdomSiteActivity {
    @BindView(R.id.text_bh_tab)
    TextView textBhrtab;
    @BindView(R.id.text_sy_tab)
    TextView textSytab;
    @BindView(R.id.view_pager_autocheck)
    ViewPager viewPager;
    @BindView(R.id.auto_check_query)
    RelativeLayout optionLayout;
    @BindView(R.id.super_option_bname)
    SuperRecyclerView superBname;
    @BindView(R.id.super_option_checkpro)
    SuperRecyclerView superCheckname;
    @BindView(R.id.opti_start_date)
    OptionLayout startDate;
    @BindView(R.id.opti_end_date)
    OptionLayout endDate;
    @BindView(R.id.option_check_util)
    OptionLayout optionCheckutil;//检测机构
    @BindView(R.id.option_ypname)
    OptionLayout optionYpname;
    @BindView(R.id.tv_check_util)
    TextView textCheckUtil;
    @BindView(R.id.tv_check_yp_name)
    TextView tvYpname;
    @BindView(R.id.edit_input_bh)
    NoInterceptEventEditText editinpubh;
    @BindView(R.id.lin_input_bh)
    LinearLayout layoutBh;

    /**
     * Page indices; they match the order in which initVPager adds the two fragments, so 0 is the
     * sample-number query and 1 is the second query page.
     */
    private int TAB_0 = 0;
    private int TAB_1 = 1;
    private List<BaseFragment> fragmentList = new ArrayList<>();
    private BaseFragment bhFragment, syFragment;
    /**
     * Backing list of the bid adapter; each bean's checked flag is the bid filter state, so this
     * list is only ever cleared and refilled in place, never replaced.
     */
    private List<BidBean> bidBeans = new ArrayList<>();
    private List<AsphaltTypeBean> asphaltTypeBeans = new ArrayList<>();
    private List<CompanyBean> companyBeans = new ArrayList<>();
    private List<CompanyNewBean> companyNewBeans = new ArrayList<>();
    private OptionBnameAdapter adapter;
    private FollowcarLogic followcarLogic;
    private CheckLogic checkLogic;
    private DetectionLogic detectionLogic;
    private OptionCheckItemAdapter checkProAdapter;
    /**
     * Id of the last message that opened the panel; resetOption uses it to decide which fields to
     * clear, and it stays 0 until the first open event.
     */
    private int msgId;
    private AsphaltTypeBean asphaltTypeBean;
    private CompanyBean companyBean;
    private CompanyNewBean companyNewBean;
    /**
     * Result of the first step of the check-item lookup; only its first element's dictionary key
     * is used for the second request.
     */
    private List<AsphaltTypeBean> checkProPrevious = new ArrayList<>();
    /**
     * Backing list of checkProAdapter, filled by the second lookup step; the checked flag on each
     * element marks a selected check item.
     */
    private List<AsphaltTypeBean> checkPro = new ArrayList<>();
    /**
     * Rebuilt from the checked bids on every confirm, and the same list instance is handed to the
     * outgoing DynamicSearchVO for page 1.
     */
    private List<Integer> tenderIds = new ArrayList<>();

    @Override
    public void init() {
        // All logic objects are registered before getDataList runs, because that method sends its
        // requests through detectionLogic.
        followcarLogic = registLogic(new FollowcarLogic(mContext, this));
        checkLogic = registLogic(new CheckLogic(mContext, this));
        detectionLogic = registLogic(new DetectionLogic(mContext, this));
        initVPager();
        getDataList();
        initRecycle();
        initRecyclePo();
        initOptions();

    }

    /**
     * Couples the two date pickers, and also the two dropdown pickers, to the state fields read by
     * the confirm button.
     */
    private void initOptions() {
        startDate.setDateRange(null, Calendar.getInstance());
        endDate.setDateRange(null, Calendar.getInstance());
        // Picking a start date limits the end picker to the range from that date to now. For
        // example, choosing the 10th makes the end picker accept only dates from the 10th through
        // today.
        startDate.setOnTimePickViewListener(new OptionLayout.OnTimePickViewListener() {
            @Override
            public void onTimePickSelect(Date date, View v) {
                Calendar calendar1 = Calendar.getInstance();
                calendar1.setTime(date);
                endDate.setDateRange(calendar1, Calendar.getInstance());
                startDate.setEditText(TimeUtils.getTime(date));
            }
        });
        endDate.setOnTimePickViewListener(new OptionLayout.OnTimePickViewListener() {
            @Override
            public void onTimePickSelect(Date date, View v) {
                Calendar calendar1 = Calendar.getInstance();
                calendar1.setTime(date);
                // Picking an end date caps the start picker at that date while leaving its lower
                // bound open.
                startDate.setDateRange(null, calendar1);
                endDate.setEditText(TimeUtils.getTime(date));
            }
        });

        optionCheckutil.setOnItemSelectListener(new OptionLayout.OnItemSelectListener() {
            @Override
            public void onItemSelect(int options1, int option2, int options3, View v) {
                // Guards against a selection made before the company list has loaded; options1
                // indexes companyNewBeans directly.
                if (companyNewBeans.size() > 0) {
                    companyNewBean = companyNewBeans.get(options1);
                    optionCheckutil.setEditText(companyNewBean.getPickerViewText());
                }
            }
        });

        optionYpname.setOnItemSelectListener(new OptionLayout.OnItemSelectListener() {
            @Override
            public void onItemSelect(int options1, int option2, int options3, View v) {
                if (asphaltTypeBeans.size() > 0) {
                    asphaltTypeBean = asphaltTypeBeans.get(options1);
                    optionYpname.setEditText(asphaltTypeBean.getPickerViewText());
                    // The lookup key is the sample type's dictionary key with "_zb" appended; the
                    // answer arrives as get_testproid_car_dickey in onSuccessResponse.
                    String winKey = asphaltTypeBean.getDicKey() + "_zb";
                    detectionLogic.getList(winKey, R.id.get_testproid_car_dickey);
                }
            }
        });
    }

    /**
     * Three-column grid of bids; refresh and load-more are turned off because the list is filled
     * once from the tender request.
     */
    private void initRecycle() {
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        superBname.setLayoutManager(layoutManager);
        superBname.setRefreshEnabled(false);
        superBname.setLoadMoreEnabled(false);
        adapter = new OptionBnameAdapter(mContext, bidBeans);
        adapter.setNewBid(true);
        superBname.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        adapter.setOnItemChildClickListener(new SuperBaseAdapter.OnRecyclerViewItemChildClickListener() {
            @Override
            public void onItemChildClick(SuperBaseAdapter superAdapter, View v, int position) {
                if (v.getId() == R.id.txt_bname_option) {
                    // Adapter positions run one ahead of bidBeans, so position 1 maps to the first
                    // bid; the tap flips that bid's checked flag.
                    BidBean bidBean = bidBeans.get(position - 1);
                    if (bidBean.isIschecked()) {
                        bidBean.setIschecked(false);
                    } else {
                        bidBean.setIschecked(true);
                    }
                    superAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Grid of check items, backed by checkPro, which the two-step lookup fills after a sample name
     * is chosen.
     */
    private void initRecyclePo() {
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        superCheckname.setLayoutManager(layoutManager);
        superCheckname.setRefreshEnabled(false);
        superCheckname.setLoadMoreEnabled(false);
        checkProAdapter = new OptionCheckItemAdapter(mContext, checkPro);
        superCheckname.setAdapter(checkProAdapter);
        checkProAdapter.notifyDataSetChanged();
        checkProAdapter.setOnItemChildClickListener(new SuperBaseAdapter.OnRecyclerViewItemChildClickListener() {
            @Override
            public void onItemChildClick(SuperBaseAdapter superAdapter, View v, int position) {
                if (v.getId() == R.id.txt_bname_option) {
                    // Check items can only be toggled once a sample name shows in the picker,
                    // since they belong to that sample type.
                    if (TextUtils.isEmpty(optionYpname.getEditText())) {
                        AppUtil.toast(mContext, "请先选择样品名称");
                        return;
                    }
                    // Same one-position offset as the bid grid: position 1 is the first element of
                    // checkPro.
                    AsphaltTypeBean checkItem = checkPro.get(position - 1);
                    if (checkItem.isChecked()) {
                        checkItem.setChecked(false);
                    } else {
                        checkItem.setChecked(true);
                    }
                    checkProAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Sends three independent requests, for bids, the "lqlx" sample types and inspection
     * companies; each carries a request id that selects its branch in onSuccessResponse.
     */
    private void getDataList() {
        detectionLogic.getTenderList(R.id.get_follow_tender_car);
        detectionLogic.getList("lqlx", R.id.get_follow_asphalt_car);
        Map<String, Object> params = new HashMap<>();
        // Companies are looked up for the current project and user held by detectionLogic.
        params.put("projectId", detectionLogic.getProject().getId());
        params.put("projectCode",detectionLogic.getProject().getProjectCode());
        params.put("userId", detectionLogic.getUser().getUserId());
        detectionLogic.selectCompanyByIdS(params, R.id.get_company_check);
    }


    /**
     * Both fragments are created up front and served by index through MyPagerAdapter.
     */
    private void initVPager() {
        bhFragment = new QueryBybhFragment();
        syFragment = new QueryBysycsFragment();
        fragmentList.add(bhFragment);
        fragmentList.add(syFragment);
        viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), fragmentList));
        viewPager.setCurrentItem(TAB_0);
        // An offscreen limit equal to the page count keeps both pages alive, so switching tabs
        // does not rebuild either fragment.
        viewPager.setOffscreenPageLimit(fragmentList.size());
        setTextColor(TAB_0);
        // Only onPageSelected matters here: it keeps the tab highlight in step when the user
        // swipes rather than taps a tab.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                setTextColor(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Position 0 highlights the first tab and dims the second; any other position does the
     * reverse.
     */
    private void setTextColor(int position) {
        if (position == 0) {
            textBhrtab.setTextColor(getResources().getColor(R.color.white));
            textBhrtab.setBackground(getResources().getDrawable(R.drawable.shape_blue_checked));
            textSytab.setTextColor(getResources().getColor(R.color.color_A5A5A5));
            textSytab.setBackground(getResources().getDrawable(R.drawable.shape_uncheck));
        } else {
            textBhrtab.setTextColor(getResources().getColor(R.color.color_A5A5A5));
            textBhrtab.setBackground(getResources().getDrawable(R.drawable.shape_uncheck));
            textSytab.setTextColor(getResources().getColor(R.color.white));
            textSytab.setBackground(getResources().getDrawable(R.drawable.shape_blue_checked));
        }
    }

    @Override
    protected void afterReLoginAction(List<Integer> callBackCodes) {

    }

    @Override
    protected void initToolbar() {
        // Toolbar titled "自动检测" with a back button.
        new TitleBuilder(mContext)
                .setTitle("自动检测")
                .setShowToolbar(true)
                .setShowBackEnable(true)
                .build();
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_auto_check;
    }

    @OnClick({R.id.auto_check_query, R.id.text_check_dowm, R.id.text_bh_tab, R.id.text_sy_tab,
            R.id.option_layout_reset, R.id.option_layout_sure})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.auto_check_query:
                // Tapping the panel's root area hides the panel without posting anything.
                optionLayout.setVisibility(View.GONE);
                break;
            case R.id.text_check_dowm:
                // Closes the panel without posting; the sample-number field stops intercepting
                // events, as it also does after a confirm.
                editinpubh.setInterceptEvent(false);
                optionLayout.setVisibility(View.GONE);
                break;
            case R.id.text_bh_tab:
                // Tab taps move the pager only when another page is showing; onPageSelected then
                // updates the tab colours.
                if (viewPager.getCurrentItem() != TAB_0)
                    viewPager.setCurrentItem(TAB_0);
                break;
            case R.id.text_sy_tab:
                if (viewPager.getCurrentItem() != TAB_1)
                    viewPager.setCurrentItem(TAB_1);
                break;
            case R.id.option_layout_reset:
                // What gets cleared depends on which open message came last; any other id,
                // including the initial 0, clears nothing.
                resetOption(msgId);
                break;
            case R.id.option_layout_sure:
                // Collects every checked bid and its id as an integer; a bid id that is not
                // numeric makes Integer.parseInt throw.
                List<BidBean> selectBids = new ArrayList<>();
                if (bidBeans.size() > 0) {
                    tenderIds.clear();
                    selectBids.clear();
                    for (int i = 0; i < bidBeans.size(); i++) {
                        if (bidBeans.get(i).isIschecked()) {
                            tenderIds.add(Integer.parseInt(bidBeans.get(i).getId()));
                            selectBids.add(bidBeans.get(i));
                        }
                    }
                }
                MessageBean messageBean = new MessageBean();
                // Page 0 payload: dates, checked bids, the sample number (empty string when blank)
                // and the company.
                if (viewPager.getCurrentItem() == 0) {//发布样品编号
                    DynamicSearchVO dynamicSearchVO = new DynamicSearchVO();
                    dynamicSearchVO.setStartTime(startDate.getEditText());
                    dynamicSearchVO.setEndTime(endDate.getEditText());
                    dynamicSearchVO.setBidBeans(selectBids);
                    dynamicSearchVO.setSampleId(TextUtils.isEmpty(editinpubh.getText().toString()) ? ""
                            : editinpubh.getText().toString());
                    // The chosen company is sent only while its text still shows, so a reset that
                    // blanks the text drops it even though companyNewBean keeps the last pick.
                    if (companyNewBean != null) {
                        if (!TextUtils.isEmpty(optionCheckutil.getEditText())) {
                            dynamicSearchVO.setCompanyNewBean(companyNewBean);
                        }
                    }
                    messageBean.setMsgId(R.id.send_bybh_option);
                    messageBean.setData(dynamicSearchVO);
                } else if (viewPager.getCurrentItem() == 1) {//发布与设验查询
                    DynamicSearchVO dynamicSearchVO = new DynamicSearchVO();
                    dynamicSearchVO.setTenderId(tenderIds);
                    dynamicSearchVO.setBidBeans(selectBids);
                    dynamicSearchVO.setStartTime(startDate.getEditText());
                    dynamicSearchVO.setEndTime(endDate.getEditText());
                    if (companyNewBean != null) {
                        if (!TextUtils.isEmpty(optionCheckutil.getEditText())) {
                            dynamicSearchVO.setCompanyNewBean(companyNewBean);
                        }
                    }
                    // The sample type follows the same rule as the company: it is sent only while
                    // the picker text is not empty.
                    if (asphaltTypeBean != null) {
                        if (!TextUtils.isEmpty(optionYpname.getEditText())) {
                            dynamicSearchVO.setCheckUtil(asphaltTypeBean);
                        }
                    }
                    // Check items are set only when the lookup has produced some; in that case an
                    // empty list is sent if none are checked.
                    if (checkPro.size() > 0) {
                        List<AsphaltTypeBean> checkList = new ArrayList<>();
                        for (int i = 0; i < checkPro.size(); i++) {
                            if (checkPro.get(i).isChecked()) {
                                checkList.add(checkPro.get(i));
                            }
                        }
                        dynamicSearchVO.setCheckItems(checkList);
                    }
                    messageBean.setMsgId(R.id.send_bysycheck_option);
                    messageBean.setData(dynamicSearchVO);
                }
                // Posts on the default bus; with a page other than 0 or 1 the message would go out
                // with no id or data.
                EventBus.getDefault().post(messageBean);
                editinpubh.setInterceptEvent(false);
                optionLayout.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Both branches clear the bid checks, company text and dates, and restore both date ranges to
     * end today. The sample-number branch also blanks the number, and the other branch empties
     * checkPro outright, so check items reappear only after a sample name is picked again.
     */
    private void resetOption(int msgId) {
        switch (msgId) {
            case R.id.open_query_bybh_opstion:
                editinpubh.setText("");
                clearOption(bidBeans, adapter);
                optionCheckutil.setEditText("");
                startDate.setEditText("");
                endDate.setEditText("");
                startDate.setDateRange(null, Calendar.getInstance());
                endDate.setDateRange(null, Calendar.getInstance());
                break;
            case R.id.open_query_bysyjc_opstion:
                clearOption(bidBeans, adapter);
                checkPro.clear();
                checkProAdapter.notifyDataSetChanged();
                optionYpname.setEditText("");
                optionCheckutil.setEditText("");
                startDate.setEditText("");
                endDate.setEditText("");
                startDate.setDateRange(null, Calendar.getInstance());
                endDate.setDateRange(null, Calendar.getInstance());
                break;
        }
    }

    /**
     * Unchecks every bid in place and refreshes the given adapter so the grid redraws.
     */
    private void clearOption(List<BidBean> bidBeans, OptionBnameAdapter adapter) {
        for (int i = 0; i < bidBeans.size(); i++) {
            bidBeans.get(i).setIschecked(false);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Runs on the main thread. Only messages with empty content are handled; they open the panel
     * and copy the sender's filters into it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgBeanEvent(MessageBean messageBean) {
        if (messageBean != null && TextUtils.isEmpty(messageBean.getContent())) {
            optionLayout.setVisibility(View.VISIBLE);
            msgId = messageBean.getMsgId();
            DynamicSearchVO dynamicSearchVO = (DynamicSearchVO) messageBean.getData();
            // Restores the bid checks from tender ids. For each bid the inner loop marks it
            // unchecked on each mismatch and checked on a match, then stops. For example, bid "5"
            // against ids [3, 5] gives false, then true.
            if (dynamicSearchVO != null && dynamicSearchVO.getTenderId() != null) {
                if (dynamicSearchVO.getTenderId().size() > 0) {
                    for (int i = 0; i < bidBeans.size(); i++) {
                        for (int j = 0; j < dynamicSearchVO.getTenderId().size(); j++) {
                            if (bidBeans.get(i).getId().equals(String.valueOf(dynamicSearchVO.getTenderId().get(j)))) {
                                bidBeans.get(i).setIschecked(true);
                                break;
                            } else {
                                bidBeans.get(i).setIschecked(false);
                            }
                        }
                    }

                }
            } else {
                // With no payload or no tender ids, every bid is unchecked, and a missing payload
                // becomes an empty one so the reads below need no null checks.
                for (int i = 0; i < bidBeans.size(); i++) {
                    bidBeans.get(i).setIschecked(false);
                }
                if (dynamicSearchVO == null) {
                    dynamicSearchVO = new DynamicSearchVO();
                }
            }
            adapter.notifyDataSetChanged();
            // Blank dates in the payload clear the date fields.
            startDate.setEditText(TextUtils.isEmpty(dynamicSearchVO.getStartTime()) ? "" : dynamicSearchVO.getStartTime());
            endDate.setEditText(TextUtils.isEmpty(dynamicSearchVO.getEndTime()) ? "" : dynamicSearchVO.getEndTime());
            // Sample-number mode: shows the number input and hides the sample-name picker and the
            // check-item grid.
            if (messageBean.getMsgId() == R.id.open_query_bybh_opstion) {
                editinpubh.setInterceptEvent(true);
                layoutBh.setVisibility(View.VISIBLE);
                tvYpname.setVisibility(View.GONE);
                optionYpname.setVisibility(View.GONE);
                superCheckname.setVisibility(View.GONE);
                editinpubh.setText(dynamicSearchVO.getSampleId() != null ? dynamicSearchVO.getSampleId() : "");
                optionCheckutil.setEditText(dynamicSearchVO.getCompanyNewBean() != null ? dynamicSearchVO.getCompanyNewBean().getDeptName() : "");
            } else if (messageBean.getMsgId() == R.id.open_query_bysyjc_opstion) {
                editinpubh.setInterceptEvent(false);
                layoutBh.setVisibility(View.GONE);
                tvYpname.setVisibility(View.VISIBLE);
                optionYpname.setVisibility(View.VISIBLE);
                if (dynamicSearchVO.getCheckUtil() != null) {
                    superCheckname.setVisibility(View.VISIBLE);
                } else {
                    superCheckname.setVisibility(View.GONE);
                }
                optionCheckutil.setEditText(dynamicSearchVO.getCompanyNewBean() != null ? dynamicSearchVO.getCompanyNewBean().getDeptName() : "");
                optionYpname.setEditText(dynamicSearchVO.getCheckUtil() != null ? dynamicSearchVO.getCheckUtil().getDicValue() : "");
                if (dynamicSearchVO != null && dynamicSearchVO.getCheckItems() != null) {
                    if (dynamicSearchVO.getCheckItems().size() > 0) {
                        // Re-checks items whose dictionary key matches one in the payload; it sets
                        // flags only, so items checked earlier stay checked.
                        for (int i = 0; i < dynamicSearchVO.getCheckItems().size(); i++) {
                            for (int j = 0; j < checkPro.size(); j++) {
                                if (checkPro.get(j).getDicKey().equals(dynamicSearchVO.getCheckItems().get(i).getDicKey())) {
                                    checkPro.get(j).setChecked(true);
                                }
                            }
                        }
                        checkProAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    @Override
    public void onSuccessResponse(Message msg) {
        super.onSuccessResponse(msg);
        BaseResult baseResult = (BaseResult) msg.obj;
        if ("true".equals(baseResult.getSuccess()) || baseResult.getCode() == 0) {
            switch (msg.what) {
                case R.id.get_follow_tender_car:
                    bidBeans.clear();
                    // Refills the shared list in place, keeping the instance the adapter holds;
                    // the data is cast without checks.
                    bidBeans.addAll((List<BidBean>) baseResult.getData());
                    if (bidBeans.size() > 0) {
                        for (int i = 0; i < bidBeans.size(); i++) {
                            // Every loaded bid is flagged as new, matching the adapter set up with
                            // setNewBid(true).
                            bidBeans.get(i).setNewBid(true);
                        }
                    }
                    adapter.notifyDataSetChanged();
                    break;
                case R.id.get_follow_asphalt_car:
                    asphaltTypeBeans.clear();
                    asphaltTypeBeans.addAll((List<AsphaltTypeBean>) baseResult.getData());
                    // Hands the refreshed sample types to the picker; optionYpname's selection
                    // listener indexes this same list.
                    optionYpname.notifyDataSetChanged(asphaltTypeBeans);
                    break;
                case R.id.get_company_check:
                    companyNewBeans.clear();
                    companyNewBeans.addAll((List<CompanyNewBean>) baseResult.getData());
                    optionCheckutil.notifyDataSetChanged(companyNewBeans);
                    break;
                case R.id.get_testproid_car_dickey:
                    // This local shadows the field of the same name and holds only the first-step
                    // lookup result.
                    List<AsphaltTypeBean> asphaltTypeBeans = (List<AsphaltTypeBean>) baseResult.getData();
                    checkProPrevious.clear();
                    // A non-empty first step triggers the second request, keyed by the first
                    // entry's dictionary key, with a progress indicator shown. An empty one clears
                    // and hides the check items.
                    if (asphaltTypeBeans.size() > 0) {
                        checkProPrevious.addAll(asphaltTypeBeans);
                        String diKey = checkProPrevious.get(0).getDicKey();
                        showProgress();
                        detectionLogic.getList(diKey, R.id.get_testproid_car);
                    } else {
                        checkPro.clear();
                        checkProAdapter.notifyDataSetChanged();
                        superCheckname.setVisibility(View.GONE);
                    }
                    break;
                case R.id.get_testproid_car:
                    List<AsphaltTypeBean> testProIds = (List<AsphaltTypeBean>) baseResult.getData();

                    // An empty second-step result leaves the previous check items and grid
                    // visibility unchanged.
                    if (testProIds.size() > 0) {
                        checkPro.clear();
                        checkPro.addAll(testProIds);
                        checkProAdapter.notifyDataSetChanged();
                        superCheckname.setVisibility(View.VISIBLE);
                    }
                    break;
                default:
                    break;
            }
        } else {
            // Shows the server's message when the result is not successful.
            AppUtil.toast(mContext, baseResult.getMsg());
        }
    }

    @Override
    public void onErrorResponse(Message msg) {
        super.onErrorResponse(msg);
        BaseResult baseResult = (BaseResult) msg.obj;
        // Error replies are also expected to carry a BaseResult in msg.obj; its message is shown
        // as a toast.
        AppUtil.toast(mContext, baseResult.getMsg());
    }

    /**
     * Pager adapter that returns the prebuilt fragments by index; getCount follows the list size,
     * so adding a fragment to fragmentList adds a page.
     */
    public class MyPagerAdapter extends FragmentPagerAdapter {

        private List<BaseFragment> fragmentList;

        public MyPagerAdapter(FragmentManager fm, List<BaseFragment> fragmentList) {
            super(fm);
            this.fragmentList = fragmentList;
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }
    }
}
