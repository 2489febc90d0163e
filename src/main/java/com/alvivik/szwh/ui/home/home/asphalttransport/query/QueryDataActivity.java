/*
 * Shows a paged list of asphalt transport reports, with two weight totals and a report count, and
 * lets the user narrow the list through a filter dialog. init sends every request through
 * AsphaltTransportLogic, tagging each with a resource id. onSuccessResponse switches on that id to
 * update the matching view or list. The report list, the page counter and queryParam are shared by
 * the pull-to-refresh callbacks, the filter event handler and the response handler: a response for
 * page 1 replaces the list, and any later page appends to it. Tapping a row opens
 * QueryDataDetailActivity with that report's id.
 */
package com.alvivik.szwh.ui.home.home.asphalttransport.query;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseWisdomSiteActivity;
import com.alvivik.szwh.base.BaseWithEmptyPageAdapter;
import com.alvivik.szwh.ui.home.followcarreport.bean.AsphaltTypeBean;
import com.alvivik.szwh.ui.home.followcarreport.bean.BidBean;
import com.alvivik.szwh.ui.home.home.asphalttransport.AsphaltTransportLogic;
import com.alvivik.szwh.ui.home.home.asphalttransport.query.bean.ReportBean;
import com.alvivik.szwh.ui.home.home.asphalttransport.query.bean.ReportListReturnBean;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QueryDataActivity extends BaseWisdomSiteActivity implements SuperRecyclerView.LoadingListener {

    /**
     * Filled from the asphalt type response and handed to the filter dialog on each tap, so a
     * dialog opened before that response arrives receives an empty list.
     */
    private List<AsphaltTypeBean> asphaltTypeBeanList = new ArrayList<>();
    private List<BidBean> tenderList = new ArrayList<>();
    /**
     * Backing list for the adapter; the same instance is passed to QueryDataAdapter, so changes
     * made here show after notifyDataSetChangedRefresh.
     */
    private List<ReportBean> queryDataBeanList = new ArrayList<>();
    private QueryDataAdapter queryDataAdapter = null;

    @BindView(R.id.tv_dlsylq_value)
    TextView tvDLSYLQValue;
    @BindView(R.id.tv_gxlq_value)
    TextView tvGXLQValue;
    @BindView(R.id.tv_reports_sum)
    TextView tvReportsSum;
    @BindView(R.id.tv_filter)
    TextView tvFilter;
    @BindView(R.id.recycler_list)
    SuperRecyclerView recyclerView;

    /**
     * One-based page of the report list to request next; refresh and a new filter reset it to 1,
     * and load more raises it by one.
     */
    private int page = 1;
    /**
     * Current filter, null until the first filter event arrives; it is passed unchanged to both
     * the count and the list requests.
     */
    private FilterDialogFragment.QueryParam queryParam = null;
    private AsphaltTransportLogic asphaltTransportLogic;

    @Override
    public int getLayoutID() {
        return R.layout.activity_query_data;
    }

    @Override
    public void init() {
        // Responses to requests made through this logic arrive in onSuccessResponse, told apart by
        // the resource id passed with each call.
        asphaltTransportLogic = registLogic(new AsphaltTransportLogic(this, mContext));
        // Shows a count of zero until the count response replaces it.
        setReportSum("0");
        tvFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FilterDialogFragment filterDialogFragment = new FilterDialogFragment();
                Bundle bundle = new Bundle();
                // The fields are ArrayLists, which are Serializable, so these casts hold; the
                // dialog gets the lists as they stand at tap time.
                bundle.putSerializable("asphalt_list", (Serializable) asphaltTypeBeanList);
                bundle.putSerializable("tender_list", (Serializable) tenderList);
                // May be null when no filter has been applied yet.
                bundle.putSerializable("query_param", queryParam);
                filterDialogFragment.setArguments(bundle);
                filterDialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog_FullScreen);
                filterDialogFragment.show(getSupportFragmentManager(), "filter");
            }
        });

        initAdapter();

        // Both weight requests call the same method and differ only in the type key and the
        // response id, which routes each result to its own TextView.
        asphaltTransportLogic.getAsphaltWeight("daolushiyouliqing", R.id.get_dlsy_asphalt_weight);
        asphaltTransportLogic.getAsphaltWeight("gaixingliqing", R.id.get_gx_asphalt_weight);
        loadReportCount();
        loadReportList();
        loadAsphaltList();
        loadTenderList();
    }

    /**
     * Formats the count into the string resource and enlarges and blackens the number. Both spans
     * start at a fixed offset of 7, so the resource text must place the number at that index; for
     * num "12", both spans cover characters 7 to 9 (end exclusive). If the formatted text is
     * shorter than 7 plus the number's length, setSpan throws.
     */
    private void setReportSum(String num) {
        String text = getResources().getString(R.string.text_reports_sum, num);
        SpannableString spannableString = new SpannableString(text);

        RelativeSizeSpan sizeSpan = new RelativeSizeSpan(1.5F);
        spannableString.setSpan(sizeSpan, 7, 7 + num.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.black));
        spannableString.setSpan(colorSpan, 7, 7 + num.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvReportsSum.setText(spannableString);
    }

    /**
     * 加载报表的总数
     */
    private void loadReportCount() {
        asphaltTransportLogic.getAsphaltReportCount(queryParam, R.id.get_report_count);
    }

    /**
     * 加载报表列表
     */
    private void loadReportList() {
        // The response handler decides whether to replace or append by reading page when the
        // response arrives, not when the request was sent.
        asphaltTransportLogic.getAsphaltReportList(queryParam, page, R.id.get_report_list);
    }

    /**
     * 加载沥青类型列表
     */
    private void loadAsphaltList() {
        asphaltTransportLogic.getAsphaltType(R.id.get_asphalt_car);
    }

    /**
     * 加载标段列表
     */
    private void loadTenderList() {
        asphaltTransportLogic.getTenderList( R.id.get_current_tender_list);
    }

    private void initAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setLoadingListener(this);
        queryDataAdapter = new QueryDataAdapter(mContext, queryDataBeanList);
        recyclerView.setAdapter(queryDataAdapter);
        queryDataAdapter.setOnDataItemClickListener(new BaseWithEmptyPageAdapter.OnDataItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The click position is one above the report's index in queryDataBeanList, so one
                // is taken off before the lookup.
                ReportBean reportBean = queryDataBeanList.get(position - 1);
                Intent intent = new Intent(mContext, QueryDataDetailActivity.class);
                intent.putExtra(QueryDataDetailActivity.REPORT_ID_TAG, String.valueOf(reportBean.getId()));
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initToolbar() {
        new BaseActivity.TitleBuilder(mContext).setTitle("数据查询").setShowToolbar(true)
                .setShowBackEnable()
                .setShowRightAction(true)
                .setShowRightImgEnable(false)
                .build();
    }

    @Override
    protected void afterReLoginAction(List<Integer> requestCodeList) {
    }

    @Override
    public void onSuccessResponse(Message msg) {
        super.onSuccessResponse(msg);
        // Both loading indicators are stopped on every successful response, whichever request it
        // answers.
        recyclerView.completeLoadMore();
        recyclerView.completeRefresh();
        BaseResult baseResult = (BaseResult) msg.obj;
        switch (msg.what) {
            case R.id.get_dlsy_asphalt_weight:
                Object dlsyWeight = baseResult.getData();
                // A null payload is shown as "0".
                tvDLSYLQValue.setText(dlsyWeight == null ? "0" : dlsyWeight.toString());
                break;
            case R.id.get_gx_asphalt_weight:
                Object gxWeight = baseResult.getData();
                tvGXLQValue.setText(gxWeight == null ? "0" : gxWeight.toString());
                break;
            case R.id.get_report_count:
                Object reportCount = baseResult.getData();
                setReportSum(reportCount == null ? "0" : reportCount.toString());
                break;
            case R.id.get_report_list:
                ReportListReturnBean reportListReturnBean = (ReportListReturnBean) baseResult.getData();
                // A null payload or list leaves the current rows untouched.
                if (reportListReturnBean != null && reportListReturnBean.getList() != null) {
                    // Page 1 comes from a refresh or a new filter, so the old rows are dropped.
                    // Example: refresh loads 10 rows on page 1, then load more sets page 2 and
                    // adds its rows after those 10.
                    if (page == 1) {
                        queryDataBeanList.clear();
                    }
                    queryDataBeanList.addAll(reportListReturnBean.getList());
                    queryDataAdapter.notifyDataSetChangedRefresh();
                }
                break;
            case R.id.get_asphalt_car:
                List<AsphaltTypeBean> asphaltTypeBeans = (List<AsphaltTypeBean>) baseResult.getData();
                if (asphaltTypeBeans != null) {
                    // Replaces the whole type list, so a repeated response leaves no stale
                    // entries.
                    asphaltTypeBeanList.clear();
                    asphaltTypeBeanList.addAll(asphaltTypeBeans);
                }
                break;
            case R.id.get_current_tender_list:
                List<BidBean> bidBeans = (List<BidBean>) baseResult.getData();
                if (bidBeans != null) {
                    // Tenders are appended without clearing the list first.
                    tenderList.addAll(bidBeans);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Starts over from the first page; onSuccessResponse clears the list when that page
        // arrives.
        page = 1;
        loadReportList();
    }

    @Override
    public void onLoadMore() {
        // Raised before the request, so the response is appended because page is no longer 1.
        page += 1;
        loadReportList();
    }

    /**
     * Runs on the main thread for each QueryParam posted on the event bus and ignores a null one.
     * A new filter reloads the count and restarts the list at page 1, so the count and the rows
     * reflect the same filter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onQueryDataByCondition(FilterDialogFragment.QueryParam queryParam) {
        if (queryParam != null) {
            this.queryParam = queryParam;
            loadReportCount();
            page = 1;
            loadReportList();
        }
    }
}
