/*
 * Hosts a two-page pager (report input at index 0, query at index 1) switched by two tab buttons,
 * plus a filter panel with a car-plate picker, start and end date pickers, and two three-column
 * grids of checkable bid and asphalt-type items. On init, FollowcarLogic is asked for the bid and
 * asphalt-type lists, and the plate list is requested each time the plate picker is tapped.
 * Replies come back through onSuccessResponse, keyed by the request id in msg.what; they refill
 * the shared lists in place and cache them in BaseInfoSP. The panel opens on an EventBus
 * MessageBean, and its confirm button posts an OptionBean holding the chosen filters.
 */
package com.alvivik.szwh.ui.home.followcarreport;

import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvivik.baselib.base.BaseFragment;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.store.BaseInfoSP;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseWisdomSiteActivity;
import com.alvivik.szwh.constant.Constants;
import com.alvivik.szwh.ui.home.FragmentAdapter;
import com.alvivik.szwh.ui.home.followcarreport.adapter.OptionBnameAdapter;
import com.alvivik.szwh.ui.home.followcarreport.adapter.OptionLqTypeAdapter;
import com.alvivik.szwh.ui.home.followcarreport.bean.AsphaltTypeBean;
import com.alvivik.szwh.ui.home.followcarreport.bean.BidBean;
import com.alvivik.szwh.ui.home.followcarreport.bean.CarPlateBean;
import com.alvivik.szwh.ui.home.followcarreport.bean.MessageBean;
import com.alvivik.szwh.ui.home.followcarreport.bean.OptionBean;
import com.alvivik.szwh.ui.view.DispatchViewPager;
import com.alvivik.szwh.ui.view.OptionLayout;
import com.alvivik.szwh.ui.view.flowlayout.FlowLayout;
import com.alvivik.szwh.ui.view.flowlayout.TagAdapter;
import com.alvivik.szwh.ui.view.flowlayout.TagFlowLayout;
import com.alvivik.szwh.util.TimeUtils;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FollowCarReportActivity extends BaseWisdomSiteActivity {
    @BindView(R.id.layout_content_fragment)
    DispatchViewPager dispatchViewPager;
    @BindView(R.id.layout_homepage)
    RelativeLayout layoutHomepage;
    @BindView(R.id.layout_warning)
    RelativeLayout layoutWarning;
    @BindView(R.id.img_homepage)
    ImageView imgHomepage;
    @BindView(R.id.img_warning)
    ImageView imgWarning;
    @BindView(R.id.tv_homepage)
    TextView tvHomepage;
    @BindView(R.id.tv_warning)
    TextView tvWarning;
    @BindView(R.id.option_layout_show)
    RelativeLayout layoutPop;
    @BindView(R.id.top_view)
    View topView;

    private FragmentAdapter fragmentAdapter;
    /**
     * Order matters: onTabClick and onMsgBeanEvent select pages by index, so the report fragment
     * must stay at 0 and the query fragment at 1.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private BaseFragment reportFragment;
    private BaseFragment queryFragment;
    private FollowcarLogic followcarLogic;

    @BindView(R.id.car_option_start)
    OptionLayout startOption;
    @BindView(R.id.car_option_end)
    OptionLayout endOption;
    @BindView(R.id.car_option_carid)
    OptionLayout caridOption;
    @BindView(R.id.super_bname_option)
    SuperRecyclerView superBname;
    @BindView(R.id.tag_flow_tender)
    TagFlowLayout tagFlowLayout;
    @BindView(R.id.super_lqtype_option)
    SuperRecyclerView superLqtype;

    private OptionBnameAdapter adapter;
    private OptionLqTypeAdapter lqtypeAdapter;

    //数据list
    private List<BidBean> bidBeans = new ArrayList<>();
    /**
     * These lists are handed to the adapters by reference and refilled with clear/addAll, so the
     * adapters keep seeing the same list objects and only need notifyDataSetChanged.
     */
    private List<AsphaltTypeBean> asphaltTypeBeans = new ArrayList<>();
    private List<CarPlateBean> carPlateBeans = new ArrayList<>();
    /**
     * The plate chosen in the picker; null means none, and sendOptions then sends an empty plate
     * string.
     */
    private CarPlateBean carPlateBean;


    @Override
    public void init() {
        // The request id given to each logic call comes back as msg.what in onSuccessResponse,
        // which is how replies are told apart.
        followcarLogic = registLogic(new FollowcarLogic(this, mContext));
        // Only sends the requests; the bid and asphalt lists stay empty until their replies arrive
        // in onSuccessResponse.
        getDataList();
        reportFragment = new ReportInputFragment();
        queryFragment = new ReportQueryFragment();

        fragmentList.add(reportFragment);
        fragmentList.add(queryFragment);
        fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragmentList);
        dispatchViewPager.setAdapter(fragmentAdapter);

        // The plate list is fetched again on every tap; the picker itself is shown only from
        // onSuccessResponse, once a non-empty list has arrived.
        caridOption.setOnPickClickListener(new OptionLayout.OnPickClickListener() {
            @Override
            public void onClick(View v) {
                showProgress();
                followcarLogic.getCarReportPlate(R.id.get_follow_car);
            }
        });

        // options1 indexes carPlateBeans, the list last passed to the picker; the size check skips
        // selection while that list is empty.
        caridOption.setOnItemSelectListener(new OptionLayout.OnItemSelectListener() {
            @Override
            public void onItemSelect(int options1, int options2, int options3, View v) {
                if (carPlateBeans.size() > 0) {
                    carPlateBean = carPlateBeans.get(options1);
                    caridOption.setEditText(carPlateBean.getPickerViewText());
                }
            }
        });


        // At first both pickers allow any date up to now, with no lower bound.
        startOption.setDateRange(null, Calendar.getInstance());
        endOption.setDateRange(null, Calendar.getInstance());

        // Picking a start date narrows the end picker to start through now; for example, a start
        // on the 5th makes earlier end dates unselectable.
        startOption.setOnTimePickViewListener(new OptionLayout.OnTimePickViewListener() {
            @Override
            public void onTimePickSelect(Date date, View view) {
                Calendar endEnable = Calendar.getInstance();
                endEnable.setTime(date);
                endOption.setDateRange(endEnable, Calendar.getInstance());
                startOption.setEditText(TimeUtils.getTime(date));
            }
        });

        // Picking an end date caps the start picker at that date and leaves its lower bound open,
        // so start can't be set after end.
        endOption.setOnTimePickViewListener(new OptionLayout.OnTimePickViewListener() {
            @Override
            public void onTimePickSelect(Date date, View view) {
                Calendar startEnable = Calendar.getInstance();
                startEnable.setTime(date);
                startOption.setDateRange(null, startEnable);
                endOption.setEditText(TimeUtils.getTime(date));
            }
        });

        initRecycleview();
        initLqTypeRecycleview();

    }

    @Override
    protected void initToolbar() {
        new TitleBuilder(mContext).setTitle("随车报告").setShowToolbar(true)
                .setShowBackEnable()
                .setShowRightAction(true)
                .setShowRightImgEnable(false).build();
    }

    /**
     * 标段选项RecycleView
     */
    private void initRecycleview() {
        // Three options per row, laid out vertically.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        superBname.setLayoutManager(gridLayoutManager);
        // Pull-to-refresh and load-more are turned off because the options are a fixed list filled
        // from the server reply.
        superBname.setRefreshEnabled(false);
        superBname.setLoadMoreEnabled(false);
        adapter = new OptionBnameAdapter(mContext, bidBeans);
        superBname.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        adapter.setOnItemChildClickListener(new SuperBaseAdapter.OnRecyclerViewItemChildClickListener() {
            @Override
            public void onItemChildClick(SuperBaseAdapter baseAdapter, View view, int position) {
                // Tapping an option's text flips its checked flag; the adapter position is one
                // past the list index, hence the -1 when reading bidBeans.
                if (view.getId() == R.id.txt_bname_option) {
                    //选择
                    BidBean bean = bidBeans.get(position - 1);
                    if (bean.isIschecked()) {
                        //点击按钮是选中状态
                        bean.setIschecked(false);
                    } else {
                        bean.setIschecked(true);
                    }
                    // Redraws the whole grid so the new checked state shows.
                    baseAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Fills the tag flow layout from bidBeans, inflating one item view per bean with its tender
     * name as the text.
     */
    private void initTender() {
        tagFlowLayout.setAdapter(new TagAdapter<BidBean>(bidBeans) {
            @Override
            public View getView(FlowLayout parent, int position, BidBean bean) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.layout_flow_item, tagFlowLayout, false);
                TextView textView = view.findViewById(R.id.text_flow_item);
                textView.setText(bean.getTenderName());
                return view;
            }
        });
    }

    /**
     * 沥青类别RecycleView
     */
    private void initLqTypeRecycleview() {
        // Same setup as the bid grid, but for asphalt types and their checked flag.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        superLqtype.setLayoutManager(gridLayoutManager);
        superLqtype.setRefreshEnabled(false);
        superLqtype.setLoadMoreEnabled(false);
        lqtypeAdapter = new OptionLqTypeAdapter(mContext, asphaltTypeBeans);
        superLqtype.setAdapter(lqtypeAdapter);
        lqtypeAdapter.notifyDataSetChanged();
        lqtypeAdapter.setOnItemChildClickListener(new SuperBaseAdapter.OnRecyclerViewItemChildClickListener() {
            @Override
            public void onItemChildClick(SuperBaseAdapter baseAdapter, View view, int position) {
                // Same toggle as the bid grid: position minus one gives the index into
                // asphaltTypeBeans.
                if (view.getId() == R.id.txt_bname_option) {
                    //选择
                    AsphaltTypeBean bean = asphaltTypeBeans.get(position - 1);
                    if (bean.isChecked()) {
                        //点击按钮是选中状态
                        bean.setChecked(false);
                    } else {
                        bean.setChecked(true);
                    }
                    lqtypeAdapter.notifyDataSetChanged();
                }
            }
        });
    }


    /**
     * Requests the bid (tender) list and the asphalt-type list; each reply is matched by its id in
     * onSuccessResponse.
     */
    private void getDataList() {
        followcarLogic.getTenderList(R.id.get_follow_tender_car);
        followcarLogic.getAsphaltType(R.id.get_follow_asphalt_car);
    }


    /**
     * Nothing is replayed after a re-login.
     */
    @Override
    protected void afterReLoginAction(List<Integer> loginActionList) {

    }

    @Override
    public int getLayoutID() {
        return R.layout.follow_car_report;
    }

    /**
     * Highlights only one tab; callers first call resetTabState so the other tab is shown
     * unchecked.
     */
    private void onFocusReport() {
        setTabState(tvHomepage, imgHomepage, R.mipmap.icon_report_checked, getResources().getColor(R.color.color_25A2FE));
    }

    private void onFocusQuery() {
        setTabState(tvWarning, imgWarning, R.mipmap.icon_query_checked, getResources().getColor(R.color.color_25A2FE));
    }

    /**
     * Sets a tab's text color and icon together.
     */
    private void setTabState(TextView textView, ImageView imgTab, int drawableId, int color) {
        textView.setTextColor(color);
        imgTab.setImageResource(drawableId);
    }

    /**
     * Puts both tabs back to their default look before one is highlighted.
     */
    private void resetTabState() {
        setTabState(tvHomepage, imgHomepage, R.mipmap.icon_report_uncheck, getResources().getColor(R.color.tab_text_color_default));
        setTabState(tvWarning, imgWarning, R.mipmap.icon_query_uncheck, getResources().getColor(R.color.tab_text_color_default));
    }

    /**
     * Resets both tabs, highlights the tapped one and jumps straight to its page; false turns off
     * the scroll animation.
     */
    @OnClick({R.id.layout_homepage, R.id.layout_warning})
    public void onTabClick(View view) {
        resetTabState();
        switch (view.getId()) {
            case R.id.layout_homepage: {
                onFocusReport();
                dispatchViewPager.setCurrentItem(0, false);
                break;
            }
            case R.id.layout_warning: {
                onFocusQuery();
                dispatchViewPager.setCurrentItem(1, false);
                break;
            }
        }
    }

    /**
     * option_layout_show is the panel view itself, so a tap on the panel hides it. Reset clears
     * every filter, and confirm sends the filters.
     */
    @OnClick({R.id.option_layout_sure, R.id.option_layout_reset, R.id.option_layout_show})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.option_layout_show: {
                layoutPop.setVisibility(View.GONE);
                break;
            }
            case R.id.option_layout_reset: {
                caridOption.setEditText("");
                startOption.setEditText("");
                endOption.setEditText("");
                // The date ranges must be restored too, or limits set by earlier picks would still
                // hold after the text is cleared.
                startOption.setDateRange(null, Calendar.getInstance());
                endOption.setDateRange(null, Calendar.getInstance());
                carPlateBean = null;
                for (int i = 0; i < bidBeans.size(); i++) {
                    BidBean bidBean = bidBeans.get(i);
                    bidBean.setIschecked(false);
                }
                adapter.notifyDataSetChanged();
                for (int i = 0; i < asphaltTypeBeans.size(); i++) {
                    AsphaltTypeBean asphaltTypeBean = asphaltTypeBeans.get(i);
                    asphaltTypeBean.setChecked(false);
                }
                lqtypeAdapter.notifyDataSetChanged();
                break;
            }
            case R.id.option_layout_sure: {
                sendOptions();
                break;
            }
            default: {
                break;
            }
        }
    }

    /**
     * 把确定的选择项通过EventBus发送出去
     */
    private void sendOptions() {

        // Closes the panel, then builds an OptionBean with the plate (empty if none is chosen),
        // the raw date text as shown in the pickers (empty after a reset), and only the checked
        // bids and asphalt types.
        layoutPop.setVisibility(View.GONE);
        OptionBean bean = new OptionBean();
        bean.setMsgId(R.id.send_option_follow);
        bean.setCardId(carPlateBean == null ? "" : carPlateBean.getPlate());
        bean.setStartDate(startOption.getEditText());
        bean.setEndDate(endOption.getEditText());
        List<BidBean> bidlist = new ArrayList<>();
        List<AsphaltTypeBean> asplist = new ArrayList<>();
        if (bidBeans.size() > 0) {
            for (int i = 0; i < bidBeans.size(); i++) {
                BidBean bidBean = bidBeans.get(i);
                if (bidBean.isIschecked()) {
                    //选中才加到lish里面
                    bidlist.add(bidBean);
                }
            }
        }

        if (asphaltTypeBeans.size() > 0) {
            for (int i = 0; i < asphaltTypeBeans.size(); i++) {
                AsphaltTypeBean asphaltTypeBean = asphaltTypeBeans.get(i);
                if (asphaltTypeBean.isChecked()) {
                    //选中才加到lish里面
                    asplist.add(asphaltTypeBean);
                }
            }
        }

        bean.setBidBeans(bidlist);
        bean.setAsphaltTypeBeans(asplist);
        // Listeners on the default EventBus receive this with msgId send_option_follow.
        EventBus.getDefault().post(bean);

    }

    /**
     * Runs on the main thread because it changes views. open_opstion opens the filter panel.
     * open_other_fragment switches to the query tab and then posts update_follow_list for
     * subscribers to act on.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgBeanEvent(MessageBean messageBean) {
        if (messageBean != null) {
            if (messageBean.getMsgId() == R.id.open_opstion) {
                layoutPop.setVisibility(View.VISIBLE);
            } else if (messageBean.getMsgId() == R.id.open_other_fragment) {
                resetTabState();
                onFocusQuery();
                dispatchViewPager.setCurrentItem(1, false);
                OptionBean bean = new OptionBean();
                bean.setMsgId(R.id.update_follow_list);
                EventBus.getDefault().post(bean);
            }
        }
    }

    /**
     * Acts only when the result's success field is the string "true". Each case casts the data to
     * the list type its request returns, refills the shared list in place and stores it in
     * BaseInfoSP under its Constants key.
     */
    @Override
    public void onSuccessResponse(Message msg) {
        super.onSuccessResponse(msg);
        BaseResult baseResult = (BaseResult) msg.obj;
        if ("true".equals(baseResult.getSuccess())) {
            switch (msg.what) {
                case R.id.get_follow_car: {
                    //车牌号列表
                    carPlateBeans.clear();
                    carPlateBeans.addAll((List<CarPlateBean>) baseResult.getData());
                    BaseInfoSP.getInstance().saveInfo(mContext, Constants.CARIDLIST, carPlateBeans);
                    // An empty plate list shows the toast "暂无数据" (no data) instead of the picker;
                    // otherwise the picker is loaded with the new list and opened.
                    if (carPlateBeans != null && carPlateBeans.size() > 0) {
                        caridOption.notifyDataSetChanged(carPlateBeans);
                        caridOption.showPickVerView();
                    } else {
                        AppUtil.toast(mContext, "暂无数据");
                    }
                    break;
                }
                case R.id.get_follow_asphalt_car: {
                    //沥青类别
                    asphaltTypeBeans.clear();
                    // Only the adapter needs refreshing here; the grid already holds a reference
                    // to this list.
                    asphaltTypeBeans.addAll((List<AsphaltTypeBean>) baseResult.getData());
                    BaseInfoSP.getInstance().saveInfo(mContext, Constants.LQTYPELIST, asphaltTypeBeans);
                    lqtypeAdapter.notifyDataSetChanged();
                    break;

                }
                case R.id.get_follow_tender_car: {
                    //标段列表

                    bidBeans.clear();
                    // Bid replies refill the list that backs both the bid grid and the tag flow
                    // adapter.
                    bidBeans.addAll((List<BidBean>) baseResult.getData());
                    BaseInfoSP.getInstance().saveInfo(mContext, Constants.BIDBEANLIST, bidBeans);
                    adapter.notifyDataSetChanged();
                    break;
                }

            }
        }

    }



}
