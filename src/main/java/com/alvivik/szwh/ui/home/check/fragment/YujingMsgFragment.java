/*
 * Shows a paged list of warning records with pull-to-refresh and load-more, filtered by tender
 * ids, a company id and a time range. getyujingDetail sends the current filter and page number
 * through CheckLogic. onResponse, for get_yj_message, replaces the list on page 1 or appends later
 * pages, then updates the total-count text. Filters arrive as a send_yujing_option EventBus
 * message, which resets to page 1, reloads the list and rewrites the summary line. The option
 * button posts the current filters in an open_query_bysyjc_yjmsg_opstion message, and each row's
 * expanded state is kept in its ListBean.
 */
package com.alvivik.szwh.ui.home.check.fragment;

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
import com.alvivik.szwh.ui.home.check.adapter.YjMsgAdapter;
import com.alvivik.szwh.ui.home.check.bean.DynamicSearchVO;
import com.alvivik.szwh.ui.home.check.bean.YujDataBean;
import com.alvivik.szwh.ui.home.followcarreport.bean.MessageBean;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class YujingMsgFragment extends BaseWisdomSiteFragment implements SuperRecyclerView.LoadingListener {
    @BindView(R.id.super_yjmsg)
    SuperRecyclerView superRecyclerView;
    @BindView(R.id.text_yj_count)
    TextView textYjcount;
    @BindView(R.id.text_has_option)
    TextView textHasCondition;
    private CheckLogic checkLogic;
    private YjMsgAdapter adapter;
    /**
     * An empty string means no filter for that field. limit is the page size sent to the server
     * and also the threshold that onLoadMore checks.
     */
    private String startTime = "", endTime = "", companyIds = "", limit = "10";
    private DynamicSearchVO vo;
    private List<Integer> tenderIds = new ArrayList<>();
    private List<YujDataBean.ListBean> yujDataBeans = new ArrayList<>();
    /**
     * Page numbers start at 1; refresh and new filters reset this to 1, load-more raises it, and a
     * failed request lowers it again.
     */
    private int page = 1;

    @Override
    public int getContentView() {
        return R.layout.fragment_yjmsg;
    }

    @Override
    public void setUserVisibleStatus(boolean visible) {

    }

    @Override
    public void init() {
        // CheckLogic is registered before the first request because getyujingDetail reads the
        // project from it.
        checkLogic = registLogic(new CheckLogic(this, getActivity()));
        getyujingDetail();
        initRecycleView();
    }

    private void initRecycleView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        superRecyclerView.setLayoutManager(linearLayoutManager);
        superRecyclerView.setLoadingListener(this);
        superRecyclerView.setRefreshProgressStyle(13);
        superRecyclerView.setLoadingMoreProgressStyle(13);
        // The adapter shares yujDataBeans, so onResponse changes that list in place and only has
        // to notify the adapter.
        adapter = new YjMsgAdapter(getActivity(), yujDataBeans);
        superRecyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        adapter.setOnItemChildClickListener(new SuperBaseAdapter.OnRecyclerViewItemChildClickListener() {
            @Override
            public void onItemChildClick(SuperBaseAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.lin_look_detail:
                        // The click position is one more than the list index, so position - 1
                        // picks the row. Flipping its expand flag and refreshing redraws the row
                        // open or closed.
                        if (yujDataBeans.size() > 0) {
                            if (yujDataBeans.get(position - 1).isExpand()) {
                                yujDataBeans.get(position - 1).setExpand(false);
                            } else {
                                yujDataBeans.get(position - 1).setExpand(true);
                            }
                        }
                        adapter.notifyDataSetChanged();
                        break;
                }
            }
        });
    }

    @OnClick({R.id.text_click_option})
    public void onClick(View view) {
        if (view.getId() == R.id.text_click_option) {
            MessageBean<DynamicSearchVO> messageBean = new MessageBean<>();
            messageBean.setMsgId(R.id.open_query_bysyjc_yjmsg_opstion);
            DynamicSearchVO vo1 = new DynamicSearchVO();
            // Tender ids are copied only when the last filter had tenders, and the company only
            // when it had one. Times are always copied, as empty strings if unset.
            if (null != vo) {
                if (null != vo.getBidBeans() && vo.getBidBeans().size() > 0) {
                    vo1.setTenderId(tenderIds);////招标项目id
                }
                if (null != vo.getCompanyBean()) {
                    vo1.setCompanyBean(vo.getCompanyBean());//路段
                }
            }
            vo1.setStartTime(startTime);//开始时间
            vo1.setEndTime(endTime);//结束时间
            messageBean.setData(vo1);
            EventBus.getDefault().post(messageBean);
        }
    }

    //获取预警详细数据
    private void getyujingDetail() {
        Map<String, Object> params = new HashMap<>();
        // Every call sends the full current filter, so refresh, load-more and new filters differ
        // only in the page sent.
        params.put("projectId", checkLogic.getProject().getId());//项目id
        params.put("tenderId", tenderIds);//招标项目id
        params.put("companyId", companyIds);//路段id
        params.put("startTime", startTime);  //开始时间
        params.put("endTime", endTime); //结束时间
        params.put("limit", limit); //每页多少
        params.put("page", String.valueOf(page)); //第几页
        checkLogic.yujingDetail(params, R.id.get_yj_message);
    }

    //这里是接收搜索条件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getOptionEvent(MessageBean messageBean) {
        if (messageBean != null) {
            if (messageBean.getMsgId() == R.id.send_yujing_option) {
                // Ids are rebuilt from scratch for each new filter, so tenders that were
                // deselected drop out.
                tenderIds.clear();
                String tenderName = "";
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.setLength(0);
                vo = (DynamicSearchVO) messageBean.getData();
                if (vo.getBidBeans() != null && vo.getBidBeans().size() > 0) {
                    for (int i = 0; i < vo.getBidBeans().size(); i++) {
                        String name = vo.getBidBeans().get(i).getTenderName();
                        if (TextUtils.isEmpty(tenderName)) {
                            tenderName = name;
                        } else {
                            tenderName = tenderName + "," + name;
                        }
                        // Each tender id arrives as a string and is parsed to an integer for the
                        // tenderId parameter.
                        tenderIds.add(Integer.parseInt(vo.getBidBeans().get(i).getId()));
                    }
                }
                companyIds = vo.getCompanyBean() == null ? "" : String.valueOf(vo.getCompanyBean().getId());
                startTime = vo.getStartTime();
                endTime = vo.getEndTime();
                // A new filter always starts again from page 1, so onResponse clears the old rows.
                page = 1;
                getyujingDetail();
                // The summary joins the parts that are set, with slashes between them; tender
                // names are already comma-joined. For tenders A and B, company X, start S and end
                // E it reads A,B/X/S - E, and with only an end time E it is just E.
                stringBuilder.append(TextUtils.isEmpty(tenderName) ? "" : tenderName);
                // The company name is shown only when companyIds is non-empty, and that happens
                // only when the filter carried a company bean.
                stringBuilder.append(TextUtils.isEmpty(companyIds) ? "" : TextUtils.isEmpty(stringBuilder.toString()) ? vo.getCompanyBean().getName() : "/" + vo.getCompanyBean().getName());
                stringBuilder.append(TextUtils.isEmpty(startTime) ? "" : TextUtils.isEmpty(stringBuilder.toString()) ? startTime : "/" + startTime);
                if (TextUtils.isEmpty(endTime)) {
                    stringBuilder.append("");
                } else {
                    if (TextUtils.isEmpty(stringBuilder.toString())) {//条件是第一选择  直接添加
                        stringBuilder.append(endTime);
                    } else {//不是第一个 要判断开始时间是不是为空
                        if (TextUtils.isEmpty(startTime)) {
                            stringBuilder.append("/").append(endTime);
                        } else {
                            stringBuilder.append(" - ").append(endTime);
                        }
                    }
                }
                // With no filter at all, the line is cleared instead of showing the prefix on its
                // own.
                textHasCondition.setText(TextUtils.isEmpty(stringBuilder.toString()) ? "" : getResources().getString(R.string.text_has_option) + stringBuilder.toString());
            }
        }
    }

    @Override
    protected void onResponse(Message msg) {
        super.onResponse(msg);
        if (msg.what == R.id.get_yj_message) {
            BaseResponse baseResponse = (BaseResponse) msg.obj;
            if ("true".equals(baseResponse.getSuccess())) {
                // Both spinners are ended, whichever action made the request.
                superRecyclerView.completeRefresh();
                superRecyclerView.completeLoadMore();
                YujDataBean yujDataBean = (YujDataBean) baseResponse.getPage();
                // Page 1 turns load-more back on after an earlier empty page may have switched it
                // off. A later page that comes back empty marks the end of the list.
                if (page == 1) {
                    superRecyclerView.setLoadMoreEnabled(true);
                    yujDataBeans.clear();
                } else {//加载更多
                    if (null == yujDataBean || yujDataBean.getList().size() == 0) {
                        superRecyclerView.setNoMore(true);
                    }
                }
                if (yujDataBean != null) {
                    if (yujDataBean.getList().size() > 0) {
                        yujDataBeans.addAll(yujDataBean.getList());
                        // The insert position is the index of the first new row: with 10 rows
                        // already loaded and 10 new ones, it is 10.
                        adapter.notifyItemInserted(yujDataBeans.size() - yujDataBean.getList().size());
                    }
                }

                // A null page shows a count of 0.
                textYjcount.setText("累计" + (yujDataBean == null ? "0" : String.valueOf(yujDataBean.getTotalCount())) + "个预警记录");
                adapter.notifyDataSetChangedRefresh();
            }
        }
    }


    @Override
    protected void onErrorResponse(Message msg) {
        super.onErrorResponse(msg);
        // A failed list request ends both spinners, and a failed load-more gives its page back,
        // so the next one asks for the same rows.
        if (msg.arg1 == R.id.get_yj_message) {
            superRecyclerView.completeRefresh();
            superRecyclerView.completeLoadMore();
            if (page > 1) {
                page--;
            }
        }
    }

    @Override
    protected void afterReLoginAction(List<Integer> requestIds) {

    }

    @Override
    public void onRefresh() {
        page = 1;
        getyujingDetail();
    }

    @Override
    public void onLoadMore() {
        // Compares the total number of loaded rows with the page size. With 7 rows nothing more is
        // requested and the end is shown; with 10 rows the next page is requested.
        if (yujDataBeans.size() < Integer.parseInt(limit)) {
            superRecyclerView.setNoMore(true);
        } else {
            page++;
            getyujingDetail();
        }
    }
}
