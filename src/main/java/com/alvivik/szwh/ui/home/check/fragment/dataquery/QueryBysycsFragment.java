/*
 * Shows the lab data comparison list and its summary figures, and lets the user change the query
 * through a separate conditions screen. init registers the two logic objects, sets up the list and
 * runs the first query. getDataListBySy sends a paged list request and a summary request built
 * from the filter fields. Their results arrive in onResponse, keyed by request id. onClick posts
 * the current filters on EventBus, getPost takes the chosen filters back and restarts the list,
 * and onRefresh and onLoadMore move the page number that every query sends.
 */
package com.alvivik.szwh.ui.home.check.fragment.dataquery;

import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseResponse;
import com.alvivik.szwh.base.BaseWisdomSiteFragment;
import com.alvivik.szwh.ui.home.check.CheckLogic;
import com.alvivik.szwh.ui.home.check.adapter.QueryBysyjcAdapter;
import com.alvivik.szwh.ui.home.check.bean.DynamicSearchVO;
import com.alvivik.szwh.ui.home.check.bean.SyParamDataBean;
import com.alvivik.szwh.ui.home.check.bean.SycheckBhData;
import com.alvivik.szwh.ui.home.followcarreport.FollowCarDetailActivity;
import com.alvivik.szwh.ui.home.followcarreport.bean.AsphaltTypeBean;
import com.alvivik.szwh.ui.home.followcarreport.bean.BidBean;
import com.alvivik.szwh.ui.home.followcarreport.bean.FollowCarBean;
import com.alvivik.szwh.ui.home.followcarreport.bean.MessageBean;
import com.alvivik.szwh.ui.home.moudlecheck.DetectionLogic;
import com.alvivik.szwh.ui.home.moudlecheck.beans.CompanyNewBean;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 实验室数据比对
 */
public class QueryBysycsFragment extends BaseWisdomSiteFragment implements SuperRecyclerView.LoadingListener {
    /**
     * Does the list and summary requests, and supplies the current project for the query
     * parameters.
     */
    private CheckLogic checkLogic;
    private DetectionLogic detectionLogic;
    /**
     * Last filter set received in getPost; onClick reuses it to prefill the conditions screen.
     */
    private DynamicSearchVO dyna;
    @BindView(R.id.layout_condition_one)
    LinearLayout layoutOne;
    @BindView(R.id.layout_condition_two)
    LinearLayout layoutTwo;
    @BindView(R.id.text_yp_record)
    TextView txtRecord;
    @BindView(R.id.super_query_view)
    SuperRecyclerView superRecyclerView;
    private QueryBysyjcAdapter adapter;
    /**
     * Each entry holds one page-sized run of rows; the list adapter reads this same list object,
     * so it must be cleared and appended in place, never replaced.
     */
    private List<FollowCarBean> list = new ArrayList<>();
    /**
     * Rebuilt on every filter change; sent as whole lists under tenderId and testProid.
     */
    private List<Integer> tenderIds = new ArrayList<>();
    private List<String> testproIds = new ArrayList<>();
    private List<SyParamDataBean.ListBean> lqLists = new ArrayList<>();

    @BindView(R.id.text_ruanhuadian_data)
    TextView rhdValue;
    @BindView(R.id.text_ruanhuadian_hgl)
    TextView textrhdl;
    @BindView(R.id.text_zhenrd_value)
    TextView zrdValue;
    @BindView(R.id.text_zrd_hgl)
    TextView textzrdl;
    @BindView(R.id.text_yandu_value)
    TextView ydValue;
    @BindView(R.id.text_yd_hgl)
    TextView textydl;

    /**
     * Filter values stay empty strings until a filter sets them, and getPost resets them to empty
     * when the matching filter is absent.
     */
    private String companyIds = "";
    private String startTime = "";
    private String endTime = "";
    private String asphaltTypeid = "";//沥青类型
    /**
     * Kept as text because it is sent as a request parameter; onLoadMore parses it to compare
     * against the row count.
     */
    private String limit = "10";
    /**
     * One-based page of the list request; onRefresh resets it to 1, onLoadMore raises it, and a
     * failed list request lowers it again.
     */
    private int page = 1;

    @Override
    public void init() {
        // Both logics must be registered before getDataListBySy runs, because it reads the project
        // from detectionLogic.
        checkLogic = registLogic(new CheckLogic(this, getActivity()));
        detectionLogic = registLogic(new DetectionLogic(this, getActivity()));
        // The same layout holds two condition bars; this screen uses only the second one.
        layoutOne.setVisibility(View.GONE);
        layoutTwo.setVisibility(View.VISIBLE);
        initRecycleView();
        getDataListBySy();
    }

    private void initRecycleView() {
        for (int i = 0; i < 5; i++) {
            FollowCarBean followCarBean = new FollowCarBean();
            list.add(followCarBean);
        }
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(RecyclerView.VERTICAL);
        superRecyclerView.setLoadingListener(this);
        superRecyclerView.setRefreshProgressStyle(13);
        superRecyclerView.setLoadingMoreProgressStyle(13);
        superRecyclerView.setLayoutManager(manager);
        // The adapter is handed lqLists itself, so later changes to that list reach it after a
        // notify call.
        adapter = new QueryBysyjcAdapter(getActivity(), lqLists);
        superRecyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        adapter.setOnItemChildClickListener(new SuperBaseAdapter.OnRecyclerViewItemChildClickListener() {
            @Override
            public void onItemChildClick(SuperBaseAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    //跟车报告详情
                    case R.id.find_report_detail:
                        // Only the report type is passed, so the detail screen gets no reference
                        // to the tapped row.
                        Intent intent = new Intent(getActivity(), FollowCarDetailActivity.class);
                        intent.putExtra("REPORT_TYPE", "1"); //1.实验室数据比对跟车报告
                        startActivity(intent);
                        break;
                    case R.id.layout_expand_show:
                        if (lqLists.size() > 0) {
                            // The click position is one ahead of the list index: position 1
                            // toggles lqLists entry 0.
                            if (lqLists.get(position - 1).isExpand()) {
                                lqLists.get(position - 1).setExpand(false);
                            } else {
                                lqLists.get(position - 1).setExpand(true);
                            }
                            adapter.notifyDataSetChanged();
                        }
                        break;

                }
            }
        });
    }

    /**
     * Both requests share one parameter map, so the summary sees the same filters, page and limit
     * as the list.
     */
    public void getDataListBySy() {
        Map<String, Object> params = new HashMap();
        params.put("companyId", companyIds);
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        // Throws if the logic has no current project; the query needs both the project id and
        // code.
        params.put("projectId", detectionLogic.getProject().getId());
        params.put("projectCode", detectionLogic.getSProject().getProjectCode());
        params.put("tenderId", tenderIds);
        params.put("asphaltTypeid", asphaltTypeid);
        params.put("testProid", testproIds);
        params.put("limit", limit);
        params.put("page", String.valueOf(page));
        detectionLogic.getDataListBySy(params, R.id.get_data_bysy);
        //顶部记录数
        detectionLogic.getCount(params, R.id.get_sycheck_hegl);
    }


    @OnClick({R.id.text_click_option})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.text_click_option:
                //条件选择，筛选条件页面
                MessageBean<DynamicSearchVO> messageBean = new MessageBean<>();
                messageBean.setMsgId(R.id.open_query_bysyjc_opstion);
                DynamicSearchVO vo = new DynamicSearchVO();
                if (dyna != null) {
                    if (dyna.getBidBeans() != null && dyna.getBidBeans().size() > 0) {
                        vo.setTenderId(tenderIds);
                    }
                    if (dyna.getCompanyNewBean() != null) {
                        vo.setCompanyNewBean(dyna.getCompanyNewBean());
                    }
                    if (dyna.getCheckUtil() != null) {
                        vo.setCheckUtil(dyna.getCheckUtil());
                    }
                    if (dyna.getCheckItems() != null && dyna.getCheckItems().size() > 0) {
                        vo.setCheckItems(dyna.getCheckItems());
                    }
                }
                vo.setStartTime(startTime);
                vo.setEndTime(endTime);
                messageBean.setData(vo);
                EventBus.getDefault().post(messageBean);
                break;
            default:
                break;
        }
    }

    /**
     * Runs on the main thread because it touches list views; only the send_bysycheck_option
     * message is handled.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getPost(MessageBean messageBean) {
        if (messageBean != null) {
            switch (messageBean.getMsgId()) {
                case R.id.send_bysycheck_option:
                    dyna = (DynamicSearchVO) messageBean.getData();
                    // Both id lists are emptied even when no filter object arrives, so a null
                    // payload clears those two filters.
                    tenderIds.clear();
                    testproIds.clear();
                    if (dyna != null) {
                        if (dyna.getCompanyNewBean() != null) {
                            companyIds = String.valueOf(dyna.getCompanyNewBean().getDeptId());//公司
                        } else {
                            companyIds = "";
                        }
                        if (dyna.getCheckUtil() != null) {
                            asphaltTypeid = dyna.getCheckUtil().getDicKey();//指标key搜索
                        } else {
                            asphaltTypeid = "";
                        }
                        String strName = "";
                        if (dyna.getBidBeans() != null && dyna.getBidBeans().size() > 0) {
                            for (int i = 0; i < dyna.getBidBeans().size(); i++) {
                                // Bid ids arrive as text and are parsed here; an id that is not an
                                // integer throws NumberFormatException.
                                tenderIds.add(Integer.parseInt(dyna.getBidBeans().get(i).getId()));
                                if (TextUtils.isEmpty(strName)) {
                                    strName = dyna.getBidBeans().get(i).getName();
                                } else {
                                    strName = strName + "," + dyna.getBidBeans().get(i).getName();
                                }
                            }
                        }
                        //实验项目
                        String strNameChk = "";
                        if (dyna.getCheckItems() != null && dyna.getCheckItems().size() > 0) {
                            for (int i = 0; i < dyna.getCheckItems().size(); i++) {
                                AsphaltTypeBean bean = dyna.getCheckItems().get(i);
                                // Check items are sent by their dictionary key, not their display
                                // value.
                                testproIds.add(bean.getDicKey());
                                if (TextUtils.isEmpty(strNameChk)) {
                                    strNameChk = dyna.getCheckItems().get(i).getDicValue();
                                } else {
                                    strNameChk = strNameChk + "," + dyna.getCheckItems().get(i).getDicValue();
                                }
                            }
                        }
                        // Times are copied as given, so a null from the filter object becomes a
                        // null parameter.
                        startTime = dyna.getStartTime();
                        endTime = dyna.getEndTime();
                        //刷新
                        superRecyclerView.setRefreshing(true);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public int getContentView() {
        return R.layout.layout_query_fragment;
    }

    @Override
    protected void onResponse(Message message) {
        super.onResponse(message);
        switch (message.what) {
            case R.id.get_data_bysy:
                //实验室数据比对请求成功
                BaseResponse response = (BaseResponse) message.obj;
                // A response counts as success if either the success flag is "true" or the code is
                // 0; on success the case ends with its own break.
                if ("true".equals(response.getSuccess()) || response.getCode() == 0) {
                    superRecyclerView.completeRefresh();
                    superRecyclerView.completeLoadMore();
                    SyParamDataBean bean = (SyParamDataBean) response.getPage();
                    // Page 1 replaces the rows and turns load-more back on; a later page that
                    // returns nothing marks the end.
                    if (page == 1) {
                        superRecyclerView.setLoadMoreEnabled(true);
                        lqLists.clear();
                    } else {
                        if (bean == null || bean.getList().size() == 0) {
                            superRecyclerView.setNoMore(true);
                        }
                    }
                    if (bean != null && bean.getList().size() > 0) {
                        lqLists.addAll(bean.getList());
                        // The insert starts at the old size: 10 rows plus 10 new gives index 10.
                        adapter.notifyItemInserted(lqLists.size() - bean.getList().size());
                    }
                    adapter.notifyDataSetChangedRefresh();
                    break;
                }
            case R.id.get_sycheck_hegl:
                //实验室数据比对记录数及合格率
                BaseResult baseResult = (BaseResult) message.obj;
                if ("true".equals(baseResult.getSuccess()) || baseResult.getCode() == 0) {
                    SycheckBhData bhData = (SycheckBhData) baseResult.getData();
                    if (bhData != null) {
                        // The record line comes from a string resource whose "$count" placeholder
                        // is replaced with the total; 42 records fills in 42.
                        String result = getResources().getString(R.string.text_yp_records)
                                .replace("$count", String.valueOf(bhData.getTotalNumber()));
                        txtRecord.setText(result);
                        // Each indicator shows qualified over total, such as "8/10", beside the
                        // pass rate text the server sends.
                        rhdValue.setText(bhData.getRuanhuadianQualified() + "/" + bhData.getRuanhuadianTotal());
                        textrhdl.setText(bhData.getRuanhuadianPassRate());
                        zrdValue.setText(bhData.getZhenruduQualified() + "/" + bhData.getZhenruduTotal());
                        textzrdl.setText(bhData.getZhenruduPassRate());
                        ydValue.setText(bhData.getYanduQualified() + "/" + bhData.getYanduTotal());
                        textydl.setText(bhData.getYanduPassRate());
                    }
                }
                break;
            default:
                break;
        }

    }

    @Override
    protected void onErrorResponse(Message message) {
        super.onErrorResponse(message);
        // Only a failed list request changes paging; the page is moved back so the next load-more
        // asks again for the page that failed, e.g. page 3 fails, page becomes 2, the next
        // load-more requests 3 again.
        if (message.arg1 == R.id.get_data_bysy) {
            superRecyclerView.completeRefresh();
            superRecyclerView.completeLoadMore();
            if (page > 1) {
                page--;
            }
        }
    }

    @Override
    protected void afterReLoginAction(List<Integer> codeList) {
    }

    @Override
    public void setUserVisibleStatus(boolean isVisibilyty) {

    }

    @Override
    public void onRefresh() {
        page = 1;
        getDataListBySy();
    }

    @Override
    public void onLoadMore() {
        // Fewer rows than one page size means the first page was already the last: 7 rows against
        // a limit of 10 stops loading; at 10 or more the next page is asked for.
        if (lqLists.size() < Integer.parseInt(limit)) {
            superRecyclerView.setNoMore(true);
        } else {
            page++;
            getDataListBySy();
        }
    }
}
