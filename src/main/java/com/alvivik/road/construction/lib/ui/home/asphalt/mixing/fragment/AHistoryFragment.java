/*
 * Filter events from the host are the main trigger. onHistoryFilterEvent stores the FilterBean,
 * resets page to 1 and calls loadHistoryModuleData, which builds a QueryParameterBean from the
 * filter and requests one page of the station's records. onResponse replaces the list for page 1
 * and appends for later pages. The tag strip, the two charts, the chart helpers and the color
 * tables are protected so that subclasses can draw in the same views, and a subclass implementing
 * SuperRecyclerView.LoadingListener takes over refresh and load-more.
 */
package com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvivik.road.construction.lib.base.BasePageBean;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BaseRoadConstructionFragment;
import com.alvivik.road.construction.lib.base.BaseWithEmptyAdapter;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.MixtureMixingLogic;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.adapter.DetailMixingListAdapter;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.analyse.ComplexAnalyseActivity;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.bean.FilterBean;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.bean.MixingDataBean;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.bean.PointBean;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.bean.QueryParameterBean;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.event.OnFilterEvent;
import com.alvivik.road.construction.lib.ui.util.StringUtil;
import com.alvivik.road.construction.lib.ui.view.combine.SelectItemAdapter;
import com.alvivik.road.construction.lib.ui.view.combine.SelectItemBean;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 拌和的历史页：上方标签（getSelectBeanList）切换统计图或“列表详情”，选中的一项由 loadHistoryModuleData 按筛选条件加载。
 * 这里是沥青混合料拌和的历史：只有“列表详情”（所选拌和站的生产记录，分页），点一条打开级配分析；
 * 水稳的历史（ShuiWenHistoryFragment）另有料仓比例与水泥用量图。
 */
public class AHistoryFragment extends BaseRoadConstructionFragment {

    RecyclerView tagRecyclerView;
    protected TextView tvChartTitle;
    protected View layoutChartTitle;
    protected BarChart barChart;
    protected LineChart lineChart;
    protected View layoutDetailList;
    protected SuperRecyclerView recyclerViewList;
    protected TextView tvDetailInfo;

    /**
     * 各料仓（骨料 1–6、粉料、水泥）设计值的颜色与实际值的颜色
     */
    protected int[] colors = {Color.parseColor("#1E88E5"), Color.parseColor("#43A047"), Color.parseColor("#FB8C00"),
            Color.parseColor("#8E24AA"), Color.parseColor("#00ACC1"), Color.parseColor("#F4511E"),
            Color.parseColor("#6D4C41"), Color.parseColor("#546E7A")};
    /**
     * Half-transparent twins of colors, index for index: the same RGB with an alpha byte of 0x80.
     */
    protected int[] alphaColors = {Color.parseColor("#801E88E5"), Color.parseColor("#8043A047"), Color.parseColor("#80FB8C00"),
            Color.parseColor("#808E24AA"), Color.parseColor("#8000ACC1"), Color.parseColor("#80F4511E"),
            Color.parseColor("#806D4C41"), Color.parseColor("#80546E7A")};

    protected MixtureMixingLogic mixtureMixingLogic;
    protected FilterBean filterBean;
    /**
     * Index of the selected tag, written on each tag click; this class's own loader does not read
     * it, since it has only one tag.
     */
    protected int currentSelect = 0;
    protected final List<MixingDataBean> mixingDataBeanList = new ArrayList<>();
    protected DetailMixingListAdapter mixingListAdapter;
    private final List<SelectItemBean> selectItemBeanList = new ArrayList<>();
    private SelectItemAdapter selectItemAdapter;
    /**
     * 1-based page of the detail list. It is reset to 1 on a tag change, a refresh or a new
     * filter, raised on load-more, and lowered again when a load-more fails.
     */
    private int page = 1;

    @Override
    public int getContentView() {
        return R.layout.road_fragment_mixing_history;
    }

    @Override
    public void init() {
        mixtureMixingLogic = registLogic(new MixtureMixingLogic(this, getActivity()));
        // The tags come from an overridable method, so a subclass supplies its own strip before
        // the adapter is built.
        selectItemBeanList.addAll(getSelectBeanList());
        tagRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        selectItemAdapter = new SelectItemAdapter(getActivity(), selectItemBeanList, R.layout.road_item_tender_select_layout);
        tagRecyclerView.setAdapter(selectItemAdapter);
        selectItemAdapter.setOnItemClickListener(new SelectItemAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Clearing every flag before setting one keeps exactly one tag selected.
                for (SelectItemBean bean : selectItemBeanList) {
                    bean.setSelect(false);
                }
                selectItemBeanList.get(position).setSelect(true);
                selectItemAdapter.notifyDataSetChanged();
                currentSelect = position;
                // A new tag starts again at the first page, and hideAll clears the previous tag's
                // chart or list before the new data arrives.
                page = 1;
                hideAll();
                // A subclass implementing LoadingListener has its own onRefresh run instead of the
                // list-only loader.
                if (AHistoryFragment.this instanceof SuperRecyclerView.LoadingListener) {
                    ((SuperRecyclerView.LoadingListener) AHistoryFragment.this).onRefresh();
                } else {
                    loadHistoryModuleData();
                }
            }
        });
        recyclerViewList.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerViewList.setRefreshEnabled(true);
        recyclerViewList.setLoadMoreEnabled(true);
        // The same split applies to the pull-to-refresh and load-more gestures; the default
        // listener pages through loadHistoryModuleData.
        if (this instanceof SuperRecyclerView.LoadingListener) {
            recyclerViewList.setLoadingListener((SuperRecyclerView.LoadingListener) this);
        } else {
            recyclerViewList.setLoadingListener(new SuperRecyclerView.LoadingListener() {
                @Override
                public void onRefresh() {
                    page = 1;
                    loadHistoryModuleData();
                }

                @Override
                public void onLoadMore() {
                    // onResponse relies on page to decide between replacing and appending, so page
                    // must change before the request goes out.
                    page++;
                    loadHistoryModuleData();
                }
            });
        }
        mixingListAdapter = new DetailMixingListAdapter(getActivity(), mixingDataBeanList);
        recyclerViewList.setAdapter(mixingListAdapter);
        mixingListAdapter.notifyDataSetChangedRefresh();
        mixingListAdapter.setOnDataItemClickListener(new BaseWithEmptyAdapter.OnDataItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                handleOnDataItemClick(position);
            }
        });
        // Everything starts hidden, and nothing shows until the first filter event or tag click
        // loads data.
        hideAll();
    }

    private void hideAll() {
        barChart.setVisibility(View.GONE);
        lineChart.setVisibility(View.GONE);
        layoutDetailList.setVisibility(View.GONE);
        tvDetailInfo.setVisibility(View.GONE);
    }

    /**
     * 上方的标签，第一项选中
     */
    protected List<SelectItemBean> getSelectBeanList() {
        List<SelectItemBean> list = new ArrayList<>();
        SelectItemBean bean = new SelectItemBean();
        bean.setItemName("列表详情");
        bean.setSelect(true);
        list.add(bean);
        return list;
    }

    /**
     * 按筛选条件加载选中的一项
     */
    public void loadHistoryModuleData() {
        // The detail list has no chart title, so the title row is hidden by passing a non-matching
        // type.
        showChartTitleType("");
        layoutDetailList.setVisibility(View.VISIBLE);
        showProgress();
        // Without a filter, the device id and every query field are empty strings rather than
        // null.
        mixtureMixingLogic.getMixtureMixingHistoryList(queryParameter(), filterBean == null ? "" : filterBean.getDeviceId(), page, R.id.get_mixture_mixing_history_page);
    }

    private QueryParameterBean queryParameter() {
        QueryParameterBean bean = new QueryParameterBean();
        // The bean is built anew from filterBean on each call, so list requests and the analysis
        // screen use the latest filter.
        bean.setModule("list");
        bean.setStarttime(filterBean == null ? "" : StringUtil.convertStringIfNull(filterBean.getStartDateString()));
        bean.setEndtime(filterBean == null ? "" : StringUtil.convertStringIfNull(filterBean.getEndDateString()));
        bean.setTenderid(filterBean == null ? "" : StringUtil.convertStringIfNull(filterBean.getTenderId()));
        return bean;
    }

    /**
     * 点生产记录（position 为列表下标 + 1）：打开级配分析
     */
    protected void handleOnDataItemClick(int position) {
        Intent intent = new Intent(getActivity(), ComplexAnalyseActivity.class);
        // The analysis screen receives the same tender and date range as the list, under
        // tag_query_parameter.
        intent.putExtra("tag_query_parameter", queryParameter());
        startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHistoryFilterEvent(OnFilterEvent event) {
        // This is an exact class comparison, not instanceof, so a subclass instance such as the
        // ShuiWen history page skips this branch entirely.
        if (getClass() == AHistoryFragment.class && event != null && "history".equals(event.getFilterType())) {
            // The new filter replaces the old one wholesale and restarts at page 1.
            filterBean = event.getFilterBean();
            page = 1;
            loadHistoryModuleData();
        }
    }

    @Override
    protected void onResponse(Message msg) {
        super.onResponse(msg);
        if (msg.what == R.id.get_mixture_mixing_history_page) {
            // Both spinners are ended, whichever gesture started the request.
            recyclerViewList.completeRefresh();
            recyclerViewList.completeLoadMore();
            BasePageBean<MixingDataBean> pageBean = (BasePageBean<MixingDataBean>) ((BaseResult) msg.obj).getData();
            // Example: a refresh that brings back 10 records replaces the list, and a load-more on
            // page 2 with 10 records grows it from 10 to 20. A null page or null records leaves
            // the list as it is, apart from the clear on page 1.
            if (page == 1) {
                mixingDataBeanList.clear();
            }
            if (pageBean != null && pageBean.getRecords() != null) {
                mixingDataBeanList.addAll(pageBean.getRecords());
            }
            mixingListAdapter.notifyDataSetChangedRefresh();
        }
    }

    @Override
    protected void onErrorResponse(Message msg) {
        super.onErrorResponse(msg);
        // Any failure ends both spinners, and a failed load-more gives its page back, so the next
        // one asks for the same rows.
        recyclerViewList.completeRefresh();
        recyclerViewList.completeLoadMore();
        if (msg.arg1 == R.id.get_mixture_mixing_history_page && page > 1) {
            page--;
        }
    }

    /**
     * "show_title_tag" 显示图表标题，其他值隐藏
     */
    protected void showChartTitleType(String type) {
        layoutChartTitle.setVisibility("show_title_tag".equals(type) ? View.VISIBLE : View.GONE);
    }

    /**
     * 折线图：每组点一条线（名称、颜色按下标对应），横轴取第一组的 xaxis
     *
     * @param drawValues  是否在点上标出数值
     * @param yMin        纵轴最小值（与 yMax 相同时不设范围）
     * @param yMax        纵轴最大值
     * @param startAtZero 纵轴从 0 开始
     */
    protected void dataSet(List<List<PointBean>> data, List<String> names, List<Integer> colorList, boolean drawValues, int yMin, int yMax, boolean startAtZero) {
        List<ILineDataSet> sets = new ArrayList<>();
        List<String> labels = new ArrayList<>();
        // Only series 0 supplies the x-axis labels, and x values are point indexes, so series line
        // up by position rather than by their xaxis text.
        for (int i = 0; i < data.size(); i++) {
            List<Entry> entries = new ArrayList<>();
            List<PointBean> points = data.get(i);
            for (int j = 0; j < points.size(); j++) {
                entries.add(new Entry(j, (float) StringUtil.convertToDouble(points.get(j).getYaxis())));
                if (i == 0) {
                    labels.add(StringUtil.convertStringIfNull(points.get(j).getXaxis()));
                }
            }
            // names and colorList are read at the same index as data, so each must hold at least
            // data.size() entries.
            LineDataSet set = new LineDataSet(entries, names.get(i));
            set.setColor(colorList.get(i));
            set.setDrawValues(drawValues);
            sets.add(set);
        }
        lineChart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(labels));
        // Limits from the previous draw are cleared first; otherwise a fixed range would stick to
        // later charts.
        lineChart.getAxisLeft().resetAxisMinimum();
        lineChart.getAxisLeft().resetAxisMaximum();
        // Example: yMin 0 and yMax 100 fix the axis to 0–100. yMin 0 and yMax 0 with startAtZero
        // pin only the bottom at 0 and let the top scale; without startAtZero, both ends scale.
        if (yMax > yMin) {
            lineChart.getAxisLeft().setAxisMinimum(yMin);
            lineChart.getAxisLeft().setAxisMaximum(yMax);
        } else if (startAtZero) {
            lineChart.getAxisLeft().setAxisMinimum(0);
        }
        lineChart.setData(new LineData(sets));
        lineChart.invalidate();
    }

    /**
     * 料仓比例的堆叠柱状图：每个时间两根柱（设计值、实际值）
     */
    protected void barChartDataSet(List entriesDesign, List entriesActual, List legendDesign, List legendActual,
                                   int[] designColors, int[] actualColors, String[] xLabels) {
        // The raw lists are cast to BarEntry lists. Each entry's stacked values are colored in
        // order by designColors or actualColors and named by the legend lists, once those are
        // turned into arrays.
        BarDataSet design = new BarDataSet((List<BarEntry>) entriesDesign, "设计值");
        design.setColors(designColors);
        design.setStackLabels((String[]) legendDesign.toArray(new String[0]));
        BarDataSet actual = new BarDataSet((List<BarEntry>) entriesActual, "实际值");
        actual.setColors(actualColors);
        actual.setStackLabels((String[]) legendActual.toArray(new String[0]));
        BarData barData = new BarData(new IBarDataSet[]{design, actual});
        // Two bars of 0.35, plus two bar spaces of 0.05, plus a group space of 0.2 make each group
        // exactly 1.0 wide. Group i therefore spans x = i to i + 1, and the index-based labels
        // advance by one per group.
        barData.setBarWidth(0.35f);
        barChart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(xLabels));
        barChart.setData(barData);
        barChart.groupBars(0, 0.2f, 0.05f);
        barChart.invalidate();
    }

    @Override
    public void setUserVisibleStatus(boolean isVisible) {
    }

    protected void afterReloginAction(List<Integer> list) {
    }
}
