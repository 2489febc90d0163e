/*
 * Shows the current project's car reports as a paged list, with a total count above it, filtered
 * by tenders, asphalt types, plate and a date range. init() sets up the logic, project id and
 * list, then asks for the first page. Each query sends a count request and a list request with the
 * same filter map. Filter choices arrive as OptionBean events over EventBus and replace the filter
 * fields and summary text before querying again. Pull-to-refresh and load-more only change `page`
 * and query again. Replies come to onResponse keyed by the R.id passed as `what`. List pages
 * replace or extend carReportBeans, the list the adapter shows. A failed list request hands back
 * the page it had advanced.
 */
package com.alvivik.szwh.ui.home.followcarreport;

import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvivik.baselib.base.BaseFragment;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.home.followcarreport.adapter.ReportAdapter;
import com.alvivik.szwh.ui.home.followcarreport.bean.CarReportBean;
import com.alvivik.szwh.ui.home.followcarreport.bean.CarReportListBean;
import com.alvivik.szwh.ui.home.followcarreport.bean.MessageBean;
import com.alvivik.szwh.ui.home.followcarreport.bean.OptionBean;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReportQueryFragment extends BaseFragment implements SuperRecyclerView.LoadingListener {


    /**
     * These three views are set by ReportQueryFragment_ViewBinding and are null again after
     * unbind.
     */
    @BindView(R.id.super_query_view)
    SuperRecyclerView superRecyclerView;
    @BindView(R.id.text_yp_record)
    TextView textRecord;
    @BindView(R.id.tv_content_data)
    TextView textCondition;
    /**
     * ui相关字段
     */

    private FollowcarLogic followcarLogic;
    /**
     * This holds the project id as text. It is "0" when the saved project has none, and it is
     * parsed to an int for every query.
     */
    private String projectId;
    private ReportAdapter adapter;
    /**
     * The adapter shows this same list object, so it is only cleared or added to in place and
     * never replaced.
     */
    private List<CarReportBean> carReportBeans = new ArrayList<>();
    private CarReportListBean carReportListBean;

    /**
     * 查询条件相关字段
     */
    private String tenderIds = "";
    /**
     * The filter ids are comma-joined, for example "3,7". An empty string means the filter is left
     * out of the request.
     */
    private String asphaltTypeids = "";
    private String plate = "";
    /**
     * The date filters hold bare days; the query adds the time of day to each.
     */
    private String startTime = "";
    private String endTime = "";

    /**
     * 分页页码与记录总数
     */
    private int page = 1;
    /**
     * This holds the total number of matching reports as last reported by the count request.
     */
    private int record;


    @Override
    public void init() {

        // The logic is registered with this fragment, and the `what` ids of its requests come back
        // in onResponse.
        followcarLogic = registLogic(new FollowcarLogic(this, getActivity()));

        // getSProject() is used here without a null check. Only a missing id falls back to "0".
        if (followcarLogic.getSProject().getId() == null) {
            projectId = "0";
        } else {
            projectId = followcarLogic.getSProject().getId();
        }

        // The first count and list requests go out with empty filters and page 1.
        getCarReportCountByCondition(); //获取首页显示

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        superRecyclerView.setLayoutManager(layoutManager);

        adapter = new ReportAdapter(getActivity(), carReportBeans);
        superRecyclerView.setAdapter(adapter);

        superRecyclerView.setLoadingListener(this);
        // Both indicators use the same progress style number.
        superRecyclerView.setRefreshProgressStyle(13);
        superRecyclerView.setLoadingMoreProgressStyle(13);
        adapter.notifyDataSetChanged();

        // Only the detail button inside a row opens the detail screen. It passes "0" as
        // REPORT_TYPE and the report id of that row.
        adapter.setOnItemChildClickListener(new SuperBaseAdapter.OnRecyclerViewItemChildClickListener() {
            @Override
            public void onItemChildClick(SuperBaseAdapter adapter, View view, int position) {
                if (view.getId() == R.id.find_report_detail) {
                    Intent intent = new Intent(getActivity(), FollowCarDetailActivity.class);
                    intent.putExtra("REPORT_TYPE", "0");
                    // 列表带刷新头，位置需减一
                    intent.putExtra("reportid", carReportBeans.get(position - 1).getId());
                    startActivity(intent);

                }
            }
        });

    }


    private void getCarReportCountByCondition() {

        /*
         * 按项目、标段、沥青类型和日期查随车报表的总条数，
         * 再加上车牌查分页列表
         */
        Map<String, Object> map = new HashMap<>();
        // parseInt throws NumberFormatException if projectId is not numeric. The fallback "0"
        // always parses.
        map.put("projectId", Integer.parseInt(projectId));

        // Tender and asphalt filters are sent only when set. The date keys are always sent, as ""
        // when unset.
        if (!TextUtils.isEmpty(tenderIds)) {
            map.put("tenderIds", tenderIds);
        }

        if (!TextUtils.isEmpty(asphaltTypeids)) {
            map.put("asphaltTypeids", asphaltTypeids);
        }
        // A day value d becomes "d 00:00:00" as the start and "d 23:59:59" as the end, so the
        // whole end day is included.
        map.put("startTime", TextUtils.isEmpty(startTime) ? "" : startTime + " 00:00:00");
        map.put("endTime", TextUtils.isEmpty(endTime) ? "" : endTime + " 23:59:59");
        // Five reports are asked for per page. onLoadMore raises `page` by one before coming back
        // here.
        map.put("limit", 5);
        map.put("page", page);
        followcarLogic.getCarReportCountByCondition(map, R.id.get_count_bycondition);

        // The plate key is put into the same map object only after the count request has been
        // handed over.
        map.put("plate", plate);
        followcarLogic.getCarReportListByCondition(map, R.id.get_yplist_bycondition);


    }


    @OnClick({R.id.text_click_option})
    public void onClick(View view) {
        // The filter link does not open anything here. It posts a MessageBean with open_opstion on
        // the default EventBus for a subscriber to handle.
        switch (view.getId()) {
            case R.id.text_click_option:
                MessageBean messageBean = new MessageBean();
                messageBean.setMsgId(R.id.open_opstion);
                EventBus.getDefault().post(messageBean);
                break;
            default:
                break;
        }
    }


    @Override
    protected void onResponse(Message msg) {
        super.onResponse(msg);

        // msg.obj is taken to be a BaseResult. Success is the string "true", so any other value,
        // including null, counts as failure.
        BaseResult baseResult = (BaseResult) msg.obj;
        // A list response that is not a success is handled as a failed request.
        if ("true".equals(baseResult.getSuccess())) {
            switch (msg.what) {

                case R.id.get_count_bycondition:
                    // The count arrives as an object whose text may be a decimal, so it is parsed
                    // as a float and rounded; "12.0" becomes 12.
                    record = Math.round(Float.parseFloat(baseResult.getData().toString()));
                    String countText = getResources().getString(R.string.text_yp_follow_car);
                    // The string resource carries a "$count" placeholder that is replaced with the
                    // number.
                    countText = countText.replace("$count", record + "");
                    textRecord.setText(countText);
                    break;

                case R.id.get_yplist_bycondition:
                    // Both loading indicators stop, whether the reply came from a refresh or a
                    // load-more.
                    superRecyclerView.completeLoadMore();
                    superRecyclerView.completeRefresh();
                    carReportListBean = (CarReportListBean) baseResult.getData();

                    List<CarReportBean> lists = carReportListBean.getList();

                    if (lists != null) {
                        // Page 1 replaces the rows and turns load-more back on. A later page with
                        // no rows, such as page 3 returning 0, turns on the no-more state instead.
                        if (page == 1) {
                            superRecyclerView.setLoadMoreEnabled(true);
                            carReportBeans.clear();
                        } else if (lists.size() == 0) {
                            superRecyclerView.setNoMore(true);
                        }
                        carReportBeans.addAll(lists);
                        // The insert position is the index of the first new row. With 5 old rows
                        // and 5 new ones it is 5.
                        adapter.notifyItemInserted(carReportBeans.size() - lists.size());
                    }
                    adapter.notifyDataSetChangedRefresh();

                    break;
            }
        } else if (msg.what == R.id.get_yplist_bycondition) {
            onErrorResponse(msg);
        }
    }

    @Override
    protected void onErrorResponse(Message msg) {
        super.onErrorResponse(msg);
        // A failed list request (arg1 holds its id, also on a network error) stops the loading
        // indicators and gives back the page it advanced.
        if (msg.arg1 == R.id.get_yplist_bycondition) {
            superRecyclerView.completeLoadMore();
            superRecyclerView.completeRefresh();
            // The page never drops below 1, so a failed first page leaves page at 1.
            if (page > 1) {
                page = page - 1;
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventPost(OptionBean opbean) {
        if (opbean != null) {
            // Every event resets paging. A new filter selection also clears the old filters first,
            // while update_follow_list reloads page 1 with the current filters.
            page = 1;

            if (opbean.getMsgId() == R.id.send_option_follow) {
                tenderIds = "";
                asphaltTypeids = "";
                plate = "";
                startTime = "";
                endTime = "";
                // Display names and ids are built separately: tender names go into the summary,
                // while tender ids are comma-joined for the query.
                String ntender = "";
                String nasphalt = "";
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.setLength(0);

                if (opbean.getBidBeans() != null && opbean.getBidBeans().size() > 0) {
                    for (int i = 0; i < opbean.getBidBeans().size(); i++) {
                        ntender = opbean.getBidBeans().get(i).getTenderName();
                        if (TextUtils.isEmpty(tenderIds)) {
                            tenderIds = opbean.getBidBeans().get(i).getId();
                        } else {
                            tenderIds = tenderIds + "," + opbean.getBidBeans().get(i).getId();
                        }
                        if (TextUtils.isEmpty(stringBuilder)) {
                            stringBuilder.append(ntender);
                        } else {
                            stringBuilder.append("," + ntender);
                        }
                    }
                }

                // For asphalt types the dictionary values are kept for display and the dictionary
                // keys are sent as the filter.
                if (opbean.getAsphaltTypeBeans() != null && opbean.getAsphaltTypeBeans().size() > 0) {
                    for (int i = 0; i < opbean.getAsphaltTypeBeans().size(); i++) {
                        if (TextUtils.isEmpty(nasphalt)) {
                            nasphalt = opbean.getAsphaltTypeBeans().get(i).getDicValue();
                        } else {
                            nasphalt = nasphalt + "," + opbean.getAsphaltTypeBeans().get(i).getDicValue();
                        }
                        if (TextUtils.isEmpty(asphaltTypeids)) {
                            asphaltTypeids = opbean.getAsphaltTypeBeans().get(i).getDicKey();
                        } else {
                            asphaltTypeids = asphaltTypeids + "," + opbean.getAsphaltTypeBeans().get(i).getDicKey();
                        }

                    }
                }

                // A null plate is fine here, because TextUtils.isEmpty treats null as empty.
                plate = opbean.getCardId(); //车牌号

                startTime = opbean.getStartDate();
                endTime = opbean.getEndDate();

                // The summary reads tenders/plate/asphalt/start - end, skipping empty parts.
                // Tender "T1", plate "P", start s and end e give "T1/P/s - e".
                stringBuilder.append(TextUtils.isEmpty(plate) ? "" : (TextUtils.isEmpty(stringBuilder.toString()) ? plate : ("/" + plate)));
                stringBuilder.append(TextUtils.isEmpty(nasphalt) ? "" : (TextUtils.isEmpty(stringBuilder.toString()) ? nasphalt : ("/" + nasphalt)));
                stringBuilder.append(TextUtils.isEmpty(startTime) ? "" : (TextUtils.isEmpty(stringBuilder.toString()) ? startTime : ("/" + startTime)));
                stringBuilder.append(TextUtils.isEmpty(endTime) ? "" : (TextUtils.isEmpty(stringBuilder.toString()) ? endTime : (" - " + endTime)));

                getCarReportCountByCondition();
                // With no filters chosen the summary line is blanked rather than left showing old
                // filters.
                textCondition.setText(TextUtils.isEmpty(stringBuilder.toString()) ? "" : "已选条件:" + stringBuilder.toString());
            } else if (opbean.getMsgId() == R.id.update_follow_list) {
                getCarReportCountByCondition();
            }
        }

    }


    /**
     * These overrides are left empty on purpose: after re-login or an invalid token this screen
     * does nothing of its own.
     */
    @Override
    protected void afterReLoginAction(List<Integer> reCallRespId) {

    }


    @Override
    protected void onInvalidToken() {

    }

    @Override
    public int getContentView() {
        return R.layout.layout_query_fragment;
    }


    /**
     * A refresh goes back to page 1, so the reply replaces the rows instead of adding to them.
     */
    @Override
    public void onRefresh() {
        page = 1;
        getCarReportCountByCondition();
    }

    @Override
    public void onLoadMore() {
        // The page is raised before the request. onErrorResponse lowers it again if the list
        // request fails.
        page = page + 1;
        getCarReportCountByCondition();
    }

    @Override
    public void setUserVisibleStatus(boolean isvisible) {

    }

}
