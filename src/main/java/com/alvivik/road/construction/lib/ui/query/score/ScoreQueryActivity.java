/*
 * Score screen where the user picks a section and a module, then sees the average score and a
 * per-day score list for the current month. init fixes the month's date range, restores the saved
 * section id, builds the module choices from stored flags and requests the section list. The score
 * query runs only after that list arrives in onSuccessResponse, and again after each filter pick.
 * One QueryScoreParamBean is shared and changed by all these steps, and replies are told apart by
 * msg.what.
 */
package com.alvivik.road.construction.lib.ui.query.score;

import android.content.Context;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.baselib.base.BaseAdapter;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.store.BaseInfoSP;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.baselib.util.DateUtil;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BaseRoadConstructionActivity;
import com.alvivik.road.construction.lib.ui.home.bean.BidsBean;
import com.alvivik.road.construction.lib.ui.query.quality.ProjectQualityLogic;
import com.alvivik.road.construction.lib.ui.query.schedule.bean.FilterBean;
import com.alvivik.road.construction.lib.ui.query.score.bean.QueryScoreParamBean;
import com.alvivik.road.construction.lib.ui.query.score.bean.ReturnScoreDataBean;
import com.alvivik.road.construction.lib.ui.util.SharedPrefsUtil;
import com.alvivik.road.construction.lib.ui.view.popup.PopupViewFilterLayout;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 积分查询：标段、模块（沥青 0 / 水稳 1）筛选，本月的平均分和每日得分
 */
public class ScoreQueryActivity extends BaseRoadConstructionActivity {

    /**
     * Assigned by ScoreQueryActivity_ViewBinding and cleared by its unbind.
     */
    PopupViewFilterLayout filterLayoutTender;
    PopupViewFilterLayout filterLayoutType;
    TextView tvAvgScore;
    SuperRecyclerView recyclerView;

    private ProjectQualityLogic projectQualityLogic;
    private ScoreLogic scoreLogic;
    /**
     * Sections from the last reply; positions match the section popup's items, so the click
     * listener indexes into this list.
     */
    private final List<BidsBean> tenderList = new ArrayList<>();
    /**
     * Module choices in display order, so a popup position maps straight to its typeInt.
     */
    private final List<FilterBean> typeBeanList = new ArrayList<>();
    private final List<ReturnScoreDataBean.ScoreItemBean> scoreList = new ArrayList<>();
    private ScoreAdapter scoreAdapter;
    /**
     * Single query state shared by init, both click listeners and loadScore, so each change
     * carries into the next request.
     */
    private final QueryScoreParamBean paramBean = new QueryScoreParamBean();

    @Override
    public int getLayoutID() {
        return R.layout.road_activity_score_query;
    }

    @Override
    protected void initToolbar() {
        new BaseActivity.TitleBuilder(mContext).setShowToolbar(true).setShowBackEnable().setTitle("积分查询").build();
    }

    @Override
    public void init() {
        projectQualityLogic = registLogic(new ProjectQualityLogic(this, mContext));
        scoreLogic = registLogic(new ScoreLogic(this, mContext));
        // Example: in a 30-day month, the day is set to 1 for the start and then to
        // getActualMaximum, 30, for the end; both are formatted as yyyy-MM-dd.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        paramBean.setStartDate(DateUtil.getDateStringGiven(calendar.getTime(), "yyyy-MM-dd"));
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        paramBean.setEndDate(DateUtil.getDateStringGiven(calendar.getTime(), "yyyy-MM-dd"));
        // Empty string when no section was saved; the section reply then falls back to the first
        // section.
        paramBean.setBiaoduanid(SharedPrefsUtil.getValue(mContext, "option_bid", ""));

        BaseInfoSP baseInfoSP = BaseInfoSP.getInstance();
        // String.valueOf turns a missing value into "null", which parses as false, so only a
        // stored value spelling true, in any letter case, adds the option.
        if (Boolean.parseBoolean(String.valueOf(baseInfoSP.getValueByKey(mContext, "is_asphalt")))) {
            FilterBean filterBean = new FilterBean("沥青");
            filterBean.setTypeInt("0");
            typeBeanList.add(filterBean);
        }
        if (Boolean.parseBoolean(String.valueOf(baseInfoSP.getValueByKey(mContext, "is_shuiwen")))) {
            FilterBean filterBean = new FilterBean("水稳");
            filterBean.setTypeInt("1");
            typeBeanList.add(filterBean);
        }
        // With neither flag set, the list is empty and module stays null in the query.
        if (!typeBeanList.isEmpty()) {
            typeBeanList.get(0).setSelect(true);
            paramBean.setModule(typeBeanList.get(0).getTypeInt());
        }
        filterLayoutType.singleAdapterNotifyDataSetChanged(typeBeanList);
        filterLayoutType.setOnPopupViewItemClickListener(new PopupViewFilterLayout.OnPopupViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The popup position indexes the same list given to the adapter; e.g. position 1
                // with both modules present gives "1".
                paramBean.setModule(typeBeanList.get(position).getTypeInt());
                loadScore();
            }
        });
        filterLayoutTender.setOnPopupViewItemClickListener(new PopupViewFilterLayout.OnPopupViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                paramBean.setBiaoduanid(tenderList.get(position).getId());
                loadScore();
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setRefreshEnabled(false);
        recyclerView.setLoadMoreEnabled(false);
        scoreAdapter = new ScoreAdapter(mContext, scoreList);
        recyclerView.setAdapter(scoreAdapter);
        // The score request is not sent here; it follows the section reply, so a section id is
        // settled first.
        showProgress();
        projectQualityLogic.getTenderListByProjectId(R.id.get_bids_by_pid);
    }

    private void loadScore() {
        showProgress();
        scoreLogic.getQueryScoreData(paramBean, R.id.get_query_score_data);
    }

    @Override
    public void onSuccessResponse(Message msg) {
        super.onSuccessResponse(msg);
        BaseResult result = (BaseResult) msg.obj;
        if (msg.what == R.id.get_bids_by_pid) {
            tenderList.clear();
            if (result.getData() != null) {
                // Unchecked cast: the section reply's data is taken as a list of BidsBean.
                tenderList.addAll((List<BidsBean>) result.getData());
            }
            // 预选保存的标段；没有时用第一个
            BidsBean selected = null;
            // There is no break, so if several ids match, the last one is selected.
            for (BidsBean bidsBean : tenderList) {
                if (bidsBean.getId().equals(paramBean.getBiaoduanid())) {
                    selected = bidsBean;
                }
            }
            // Example: if the saved id is not among three returned sections, the first is selected
            // and its id is written into the query.
            if (selected == null && !tenderList.isEmpty()) {
                selected = tenderList.get(0);
                paramBean.setBiaoduanid(selected.getId());
            }
            if (selected != null) {
                selected.setSelect(true);
            }
            filterLayoutTender.singleAdapterNotifyDataSetChanged(tenderList);
            // With an empty list the score query still runs, using whatever section id the query
            // holds.
            loadScore();
        } else if (msg.what == R.id.get_query_score_data) {
            ReturnScoreDataBean data = (ReturnScoreDataBean) result.getData();
            scoreList.clear();
            if (data != null && data.getScoreList() != null) {
                scoreList.addAll(data.getScoreList());
            }
            // Shows "-" when there is no data or the average is empty per AppUtil.isEmpty.
            tvAvgScore.setText("平均分：" + (data == null || AppUtil.isEmpty(data.getAvgScore()) ? "-" : data.getAvgScore()));
            scoreAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onErrorResponse(Message msg) {
        super.onErrorResponse(msg);
        // Any failed reply, whether for sections or scores, is shown as a toast of its message.
        AppUtil.toast(mContext, ((BaseResult) msg.obj).getMsg());
    }

    /**
     * 每日得分列表
     */
    static class ScoreAdapter extends BaseAdapter<ReturnScoreDataBean.ScoreItemBean> {

        ScoreAdapter(Context context, List<ReturnScoreDataBean.ScoreItemBean> dataList) {
            super(context, dataList);
        }

        @Override
        protected int getItemViewLayoutId(int position, Object item) {
            // Rows reuse the week-report item layout and its tv_module, tv_tender, tv_report_date
            // and tv_score views.
            return R.layout.road_item_week_report;
        }

        @Override
        protected void convert(BaseViewHolder holder, Object item, int position) {
            // Reads the row from dataList by position rather than from item.
            ReturnScoreDataBean.ScoreItemBean bean = dataList.get(position);
            holder.setText(R.id.tv_module, bean.getModule() == null ? "-" : bean.getModule());
            holder.setText(R.id.tv_tender, bean.getBiaoduanname() == null ? "-" : bean.getBiaoduanname());
            holder.setText(R.id.tv_report_date, bean.getDate() == null ? "-" : bean.getDate());
            // "分" is appended even to the placeholder, so a missing score shows as "-分".
            holder.setText(R.id.tv_score, (bean.getScore() == null ? "-" : bean.getScore()) + "分");
        }
    }
}
