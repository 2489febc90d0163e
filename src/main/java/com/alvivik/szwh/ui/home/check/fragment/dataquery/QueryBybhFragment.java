/*
 * Shows a paged list of sample test records that match a user-chosen filter, and lets the user
 * expand a record or open its report. init registers the logic objects, sends a first request with
 * empty filters and attaches the adapter to listBeanList, which it then shares with this class.
 * Tapping the option text posts the current filter over EventBus, and a send_bybh_option event
 * sends the edited filter back into the fields. Each request reads those fields plus page and
 * limit, and onResponse or onErrorResponse then updates the list and the page number.
 */
package com.alvivik.szwh.ui.home.check.fragment.dataquery;

import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseResponse;
import com.alvivik.szwh.base.BaseWisdomSiteFragment;
import com.alvivik.szwh.ui.home.check.CheckLogic;
import com.alvivik.szwh.ui.home.check.bean.BhDataBean;
import com.alvivik.szwh.ui.home.check.bean.DynamicSearchVO;
import com.alvivik.szwh.ui.home.followcarreport.FollowCarDetailActivity;
import com.alvivik.szwh.ui.home.followcarreport.adapter.QueryBybhAdapter;
import com.alvivik.szwh.ui.home.followcarreport.bean.BidBean;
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

public class QueryBybhFragment extends BaseWisdomSiteFragment implements SuperRecyclerView.LoadingListener {

    @BindView(R.id.super_query_view)
    SuperRecyclerView superRecyclerView;


    @BindView(R.id.text_click_option)
    TextView textOption;

    @BindView(R.id.tv_content_data)
    TextView textCondition;

    @BindView(R.id.text_yp_record)
    TextView textRecord;

    private QueryBybhAdapter adapter;
    /**
     * Filter last received through getEventPost; it stays null until the first event, so onClick
     * only copies bids and company from it once one has arrived.
     */
    private DynamicSearchVO dyVo;
    private CheckLogic checkLogic;
    private DetectionLogic detectionLogic;


    /**
     * Numeric ids of the selected bids, cleared and rebuilt on every filter event and sent as a
     * list under "tenderId".
     */
    private List<Integer> tenderIds = new ArrayList<>();
    private List<BhDataBean.ListBean> listBeanList = new ArrayList<>();

    private String startTime = "";
    private String endTime = "";
    private String sampleId = "";
    private String companyIds = "";
    /**
     * Kept as a string because it is sent as-is in the request map; onLoadMore parses it to
     * compare against the list size.
     */
    private String limit = "10";
    private int page = 1;


    @Override
    public void setUserVisibleStatus(boolean isVisible) {

    }

    @Override
    public int getContentView() {
        return R.layout.layout_query_fragment;
    }

    @Override
    public void init() {
        checkLogic = registLogic(new CheckLogic(this, getActivity()));
        detectionLogic = registLogic(new DetectionLogic(this, getActivity()));
        // The first request goes out before the adapter exists, so it relies on the response being
        // delivered later through onResponse.
        getDataListByBh();


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        superRecyclerView.setLayoutManager(linearLayoutManager);
        superRecyclerView.setLoadingListener(this);
        superRecyclerView.setRefreshProgressStyle(13);
        superRecyclerView.setLoadingMoreProgressStyle(13);

        adapter = new QueryBybhAdapter(getActivity(), listBeanList);
        superRecyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();


        adapter.setOnItemChildClickListener(new SuperBaseAdapter.OnRecyclerViewItemChildClickListener() {
            @Override
            public void onItemChildClick(final SuperBaseAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.lin_look_detail:
                        //查看更多
                        if (listBeanList.size() > 0) {
                            // Adapter positions are one ahead of list indices, so position 1 maps
                            // to element 0; the size check above only guards an empty list.
                            if (listBeanList.get(position - 1).isExpand()) {
                                listBeanList.get(position - 1).setExpand(false);   //折叠
                            } else {
                                listBeanList.get(position - 1).setExpand(true);   //展开
                            }
                            adapter.notifyDataSetChanged();
                        }
                        break;
                    case R.id.query_report_detail:
                        //跳转详情
                        Intent intent = new Intent(getActivity(), FollowCarDetailActivity.class);
                        intent.putExtra("REPORT_TYPE", "1");
                        // The report id is sent as a string, and REPORT_TYPE "1" is passed to the
                        // detail screen together with it.
                        intent.putExtra("ID", String.valueOf(listBeanList.get(position - 1).getAsphaltTestReport().getId()));
                        startActivity(intent);
                        break;
                }
            }
        });
    }


    /**
     * Builds the query from the current filter fields and page, then hands it to detectionLogic
     * tagged with get_data_bybh; onResponse matches the result by msg.what and onErrorResponse
     * matches it by msg.arg1.
     */
    public void getDataListByBh() {
        showProgress();
        Map<String, Object> map = new HashMap<>();
        map.put("companyId", companyIds);
        map.put("startTime", startTime);
        map.put("endTime", endTime);
        map.put("projectId", detectionLogic.getProject().getId());
        map.put("projectCode", detectionLogic.getSProject().getProjectCode());
        map.put("sampleId", sampleId);
        // Sent as the whole list, so an empty filter sends an empty list rather than an empty
        // string.
        map.put("tenderId", tenderIds);
        map.put("limit", limit);
        map.put("page", String.valueOf(page));
        detectionLogic.getDataListByBh(map, R.id.get_data_bybh);
    }

    @Override
    protected void afterReLoginAction(List<Integer> permCodes) {

    }


    @OnClick({R.id.text_click_option})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.text_click_option:
                //跳转到查询条件 页面
                MessageBean messageBean = new MessageBean();
                messageBean.setMsgId(R.id.open_query_bybh_opstion);

                DynamicSearchVO bdVo = new DynamicSearchVO();
                bdVo.setSampleId(sampleId);
                if (dyVo != null) {
                    if (dyVo.getBidBeans() != null && dyVo.getBidBeans().size() > 0) {
                        // Only copied back when the previous filter had bids, so the option screen
                        // starts from the bids chosen last time.
                        bdVo.setTenderId(tenderIds);
                    }
                    if (dyVo.getCompanyNewBean() != null) {
                        bdVo.setCompanyNewBean(dyVo.getCompanyNewBean());
                    }
                }
                bdVo.setStartTime(startTime);
                bdVo.setEndTime(endTime);

                messageBean.setData(bdVo);
                EventBus.getDefault().post(messageBean);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventPost(MessageBean msgBean) {
        if (msgBean != null) {
            switch (msgBean.getMsgId()) {
                case R.id.send_bybh_option://返回的查询条件数据
                    StringBuilder builder = new StringBuilder();
                    builder.setLength(0);
                    tenderIds.clear();

                    // All filter fields are overwritten from this object, so any value it leaves
                    // null becomes null here and is sent as such in the next request.
                    dyVo = (DynamicSearchVO) msgBean.getData();
                    sampleId = dyVo.getSampleId();
                    companyIds = dyVo.getCompanyNewBean() == null ? "" : String.valueOf(dyVo.getCompanyNewBean().getDeptId());
                    startTime = dyVo.getStartTime();
                    endTime = dyVo.getEndTime();

                    //标段名 字段处理
                    String tenderStr = "";
                    if (dyVo.getBidBeans() != null && dyVo.getBidBeans().size() > 0) {
                        for (int i = 0; i < dyVo.getBidBeans().size(); i++) {
                            // Bid ids arrive as strings; a non-numeric id makes parseInt throw and
                            // stops the rest of this update.
                            tenderIds.add(Integer.parseInt(dyVo.getBidBeans().get(i).getId()));
                            if (TextUtils.isEmpty(tenderStr)) {
                                tenderStr = dyVo.getBidBeans().get(i).getName(); //第一次进入 直接赋值
                            } else {
                                tenderStr = tenderStr + "," + dyVo.getBidBeans().get(i).getName();//不为空进行 逗号拼接

                            }
                        }
                    }
                    superRecyclerView.setRefreshing(true);


                    // The summary joins the non-empty parts with "/", and the dates are joined
                    // with " - " when both are set; for example, sample S1, bids A and B, no
                    // company, start t1 and end t2 give "S1/A,B/t1 - t2".
                    builder.append(TextUtils.isEmpty(sampleId) ? "" : sampleId);
                    builder.append(TextUtils.isEmpty(tenderStr) ? "" : (TextUtils.isEmpty(builder.toString()) ? tenderStr : "/" + tenderStr));
                    builder.append(TextUtils.isEmpty(companyIds) ? "" : (TextUtils.isEmpty(builder.toString()) ? dyVo.getCompanyNewBean().getDeptName() : "/" + dyVo.getCompanyNewBean().getDeptName()));
                    builder.append(TextUtils.isEmpty(dyVo.getStartTime()) ? "" : (TextUtils.isEmpty(builder.toString()) ? dyVo.getStartTime() : "/" + dyVo.getStartTime()));
                    // When there is no start date but earlier parts exist, the end date is joined
                    // with "/" instead of " - ".
                    builder.append(TextUtils.isEmpty(dyVo.getEndTime()) ? "" : (TextUtils.isEmpty(builder.toString()) ? dyVo.getEndTime() : (TextUtils.isEmpty(dyVo.getStartTime()) ? "/" : " - ") + dyVo.getEndTime()));
                    textCondition.setText(TextUtils.isEmpty(builder.toString()) ? "" : getResources().getString(R.string.text_has_option) + builder.toString());
                break;
            }
        }
    }

    @Override
    protected void onResponse(Message msg) {
        super.onResponse(msg);
        BaseResponse response = (BaseResponse) msg.obj;
        // Either a success string of "true" or a code of 0 counts as success.
        if ("true".equals(response.getSuccess()) || response.getCode() == 0) {
            switch (msg.what) {
                case R.id.get_data_bybh:
                    // Both spinners are stopped on every reply because the same request serves
                    // both refresh and load-more.
                    superRecyclerView.completeRefresh();
                    superRecyclerView.completeLoadMore();
                    BhDataBean bhDataBean = (BhDataBean) response.getPage();
                    // The first page replaces the list and turns load-more back on; a later page
                    // with no items marks the end.
                    if (page == 1) {
                        superRecyclerView.setLoadMoreEnabled(true);
                        listBeanList.clear();
                    } else if (bhDataBean == null || bhDataBean.getList().size() == 0) {
                        superRecyclerView.setNoMore(true);
                    }

                    if (bhDataBean != null && bhDataBean.getList().size() > 0) {
                        listBeanList.addAll(bhDataBean.getList());
                        // Notifies from the first new index; for example, 10 existing plus 10 new
                        // gives size 20 and start index 10.
                        adapter.notifyItemInserted(listBeanList.size()-bhDataBean.getList().size());
                    }
                    textRecord.setText("累计" + (bhDataBean == null ? "0" : bhDataBean.getTotalCount()) + "个样品检测记录");
                    adapter.notifyDataSetChangedRefresh();
                    break;


            }

        }

    }

    @Override
    protected void onErrorResponse(Message msg) {
        super.onErrorResponse(msg);
        if (msg.arg1 == R.id.get_data_bybh) {
            superRecyclerView.completeRefresh();
            superRecyclerView.completeLoadMore();
            // Undoes the increment from onLoadMore so the next load-more asks again for the page
            // that failed.
            if (page > 1) {
                page = page - 1;
            }
        }
    }

    @Override
    public void onRefresh() {
        // A refresh always restarts from page 1, and the list is cleared only when that reply
        // arrives.
        page = 1;
        getDataListByBh();
    }

    @Override
    public void onLoadMore() {
        // Compares the whole list size with the page size, so with a limit of 10 a list of 7 items
        // stops paging and no request is sent.
        if (listBeanList.size() < Integer.parseInt(limit)) {
            superRecyclerView.setNoMore(true);
        } else {
            page = page + 1;
            getDataListByBh();
        }

    }
}
