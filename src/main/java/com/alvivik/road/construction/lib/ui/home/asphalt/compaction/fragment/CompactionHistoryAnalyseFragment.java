/*
 * Shows compaction history as charts, with one pair of charts per statistic. When a history filter
 * arrives it requests counts, temperatures and velocities, each grouped by tender and by date,
 * which is up to six requests. onResponse sends each reply to its chart by request id. The tag
 * strip only changes which charts are visible and never loads data, so every chart keeps the
 * result of the last filter. The module name in the arguments decides, through
 * MixtureCompactionLogic, whether the temperature tag and its requests exist at all.
 */
package com.alvivik.road.construction.lib.ui.home.asphalt.compaction.fragment;

import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.ui.BounceScrollView;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BaseRoadConstructionFragment;
import com.alvivik.road.construction.lib.ui.home.asphalt.compaction.MixtureCompactionLogic;
import com.alvivik.road.construction.lib.ui.home.asphalt.compaction.bean.RollingCountBean;
import com.alvivik.road.construction.lib.ui.home.asphalt.compaction.bean.RollingTempBean;
import com.alvivik.road.construction.lib.ui.home.asphalt.compaction.bean.RollingVelocityBean;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.bean.FilterBean;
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
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 压实的历史分析：上方标签切换“碾压遍数”“碾压温度”（水稳没有）“碾压速度”，每项一张按桩号的柱状图（温度）
 * 或折线图与一张按日期的折线图。收到 history 筛选（起止日期、标段、结构层、材料类型）时加载全部统计。
 */
public class CompactionHistoryAnalyseFragment extends BaseRoadConstructionFragment {

    RecyclerView tagRecyclerView;
    BounceScrollView layoutChartView;
    LinearLayout layoutChartTitle;
    LinearLayout layoutRecycler;
    LinearLayout layoutRecyclerTop;
    SuperRecyclerView dataRecyclerView;
    TextView tvTemperature;
    LineChart lineChartVelocity;
    BarChart barChartTemp;
    BarChart barChartCounts;
    LineChart lineChart;
    LineChart lineChartTemp;
    LineChart lineChartCounts;
    LinearLayout layoutLineChartVelocity;
    LinearLayout layoutBarChartTemp;
    LinearLayout layoutBarChartCounts;
    LinearLayout layoutLineChart;
    LinearLayout layoutLineChartTemp;
    LinearLayout layoutLineChartCounts;

    private MixtureCompactionLogic compactionLogic;
    private final List<SelectItemBean> tagList = new ArrayList<>();
    private SelectItemAdapter tagAdapter;
    /**
     * An index into tagList rather than a fixed statistic: for ShuiWen, index 1 is velocity, and
     * for other modules it is temperature.
     */
    private int currentTag = 0;

    @Override
    public int getContentView() {
        return R.layout.road_fragment_compaction_history_analyse;
    }

    @Override
    public void init() {
        // With no arguments or no "module_name" key, the module counts as not ShuiWen and the
        // temperature tag is shown.
        String moduleName = getArguments() == null ? "" : getArguments().getString("module_name");
        compactionLogic = registLogic(new MixtureCompactionLogic(this, getContext(), moduleName));
        // The order of this array sets the tag indexes that showTag and getCurrentTag use.
        String[] names = compactionLogic.isShuiWen() ? new String[]{"碾压遍数", "碾压速度"} : new String[]{"碾压遍数", "碾压温度", "碾压速度"};
        for (String name : names) {
            SelectItemBean bean = new SelectItemBean();
            bean.setItemName(name);
            tagList.add(bean);
        }
        // The first tag is marked selected to match the showTag(0) call at the end of init.
        tagList.get(0).setSelect(true);
        tagRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        tagAdapter = new SelectItemAdapter(getActivity(), tagList, R.layout.road_item_tender_select_layout);
        tagRecyclerView.setAdapter(tagAdapter);
        tagAdapter.setOnItemClickListener(new SelectItemAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Single selection: every tag is cleared before the tapped one is marked, then the
                // adapter redraws all of them.
                for (SelectItemBean bean : tagList) {
                    bean.setSelect(false);
                }
                tagList.get(position).setSelect(true);
                tagAdapter.notifyDataSetChanged();
                showTag(position);
            }
        });
        // The list areas and the velocity-by-tender chart start hidden. showTag(0) shows counts,
        // so they stay hidden until the velocity tag is chosen.
        layoutRecycler.setVisibility(View.GONE);
        layoutRecyclerTop.setVisibility(View.GONE);
        lineChart.setVisibility(View.GONE);
        layoutLineChart.setVisibility(View.GONE);
        showTag(0);
    }

    /**
     * 只显示所选统计的两张图
     */
    private void showTag(int position) {
        currentTag = position;
        String name = tagList.get(position).getItemName();
        // Matching by name rather than by index keeps the two-tag ShuiWen list correct, because
        // there velocity sits at index 1.
        boolean counts = "碾压遍数".equals(name);
        boolean temperature = "碾压温度".equals(name);
        boolean velocity = "碾压速度".equals(name);
        layoutBarChartCounts.setVisibility(counts ? View.VISIBLE : View.GONE);
        layoutLineChartCounts.setVisibility(counts ? View.VISIBLE : View.GONE);
        layoutBarChartTemp.setVisibility(temperature ? View.VISIBLE : View.GONE);
        layoutLineChartTemp.setVisibility(temperature ? View.VISIBLE : View.GONE);
        // The temperature caption is shown only with the temperature charts.
        tvTemperature.setVisibility(temperature ? View.VISIBLE : View.GONE);
        layoutLineChartVelocity.setVisibility(velocity ? View.VISIBLE : View.GONE);
        // Velocity by tender is drawn in lineChart inside layoutLineChart, while velocity by date
        // uses lineChartVelocity.
        layoutLineChart.setVisibility(velocity ? View.VISIBLE : View.GONE);
        lineChart.setVisibility(velocity ? View.VISIBLE : View.GONE);
    }

    public int getCurrentTag() {
        return currentTag;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFilterEvent(OnFilterEvent event) {
        // Ignores a null event, any type other than "history" and a missing filter, so "current"
        // filters sent from the first page do not reload the charts.
        if (event == null || !"history".equals(event.getFilterType()) || event.getFilterBean() == null) {
            return;
        }
        FilterBean filterBean = event.getFilterBean();
        // Both groupings are requested on every filter, so hidden charts are also refreshed and
        // switching tags needs no new request.
        loadData(filterBean, true);
        loadData(filterBean, false);
    }

    private void loadData(FilterBean filterBean, boolean byTender) {
        Map<String, String> params = new HashMap<>();
        params.put("startDate", StringUtil.convertStringIfNull(filterBean.getStartDateString()));
        params.put("endDate", StringUtil.convertStringIfNull(filterBean.getEndDateString()));
        params.put("bid", StringUtil.convertStringIfNull(filterBean.getTenderId()));
        params.put("jiegouceng", StringUtil.convertStringIfNull(filterBean.getStructrualLayer()));
        params.put("cailiaoleixing", StringUtil.convertStringIfNull(filterBean.getMaterialType()));
        // Each call gets its own copy of params because token() adds projectId to the map it
        // receives, so the shared base map stays unchanged. Each statistic and grouping has its
        // own reqId so that onResponse can route the reply.
        compactionLogic.getRollingCountData(new HashMap<>(params), byTender, byTender ? R.id.get_rolling_count_by_tender : R.id.get_rolling_count_by_date);
        compactionLogic.getRollingTempData(new HashMap<>(params), byTender, byTender ? R.id.get_rolling_temp_by_tender : R.id.get_rolling_temp_by_date);
        compactionLogic.getRollingVelocityData(new HashMap<>(params), byTender, byTender ? R.id.get_rolling_velocity_by_tender : R.id.get_rolling_velocity_by_date);
    }

    @Override
    protected void onResponse(Message msg) {
        super.onResponse(msg);
        // Assumes msg.obj is a BaseResult. A payload that is not a list ends the handling once the
        // base class has seen the message.
        Object data = ((BaseResult) msg.obj).getData();
        if (!(data instanceof List)) {
            return;
        }
        List<String> labels = new ArrayList<>();
        List<Float> values = new ArrayList<>();
        // Elements of any other type are skipped without adding a label or a value, so labels and
        // values stay paired index by index.
        for (Object item : (List<?>) data) {
            if (item instanceof RollingCountBean) {
                labels.add(StringUtil.convertStringIfNull(((RollingCountBean) item).getXname()));
                // The text value is parsed as a double and narrowed to float for the chart, so
                // very precise values lose digits.
                values.add((float) StringUtil.convertToDouble(((RollingCountBean) item).getCount()));
            } else if (item instanceof RollingTempBean) {
                labels.add(StringUtil.convertStringIfNull(((RollingTempBean) item).getXname()));
                values.add((float) StringUtil.convertToDouble(((RollingTempBean) item).getTemp()));
            } else if (item instanceof RollingVelocityBean) {
                labels.add(StringUtil.convertStringIfNull(((RollingVelocityBean) item).getXname()));
                values.add((float) StringUtil.convertToDouble(((RollingVelocityBean) item).getVelocity()));
            }
        }
        // The chart is chosen by msg.what alone, and any id not listed here is ignored after the
        // data is parsed.
        if (msg.what == R.id.get_rolling_count_by_tender) {
            // Counts by tender are drawn as bars, while counts by date use a line chart.
            setBarData(barChartCounts, labels, values, "碾压遍数（按桩号）");
        } else if (msg.what == R.id.get_rolling_count_by_date) {
            setLineData(lineChartCounts, labels, values, "碾压遍数（按日期）");
        } else if (msg.what == R.id.get_rolling_temp_by_tender) {
            setBarData(barChartTemp, labels, values, "碾压温度（按桩号）");
        } else if (msg.what == R.id.get_rolling_temp_by_date) {
            setLineData(lineChartTemp, labels, values, "碾压温度（按日期）");
        } else if (msg.what == R.id.get_rolling_velocity_by_tender) {
            setLineData(lineChart, labels, values, "碾压速度（按桩号）");
        } else if (msg.what == R.id.get_rolling_velocity_by_date) {
            setLineData(lineChartVelocity, labels, values, "碾压速度（按日期）");
        }
    }

    private void setBarData(BarChart chart, List<String> labels, List<Float> values, String label) {
        List<BarEntry> entries = new ArrayList<>();
        for (int i = 0; i < values.size(); i++) {
            // x is the list index, so three items sit at x 0, 1 and 2, and the formatter shows
            // labels 0 to 2 under them.
            entries.add(new BarEntry(i, values.get(i)));
        }
        // IndexAxisValueFormatter turns each integer x back into labels.get(x), which links labels
        // to the indexes used for the entries.
        chart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(labels));
        // Replaces any earlier data with a single new data set. An empty reply leaves the chart
        // with an empty set rather than the old bars.
        chart.setData(new BarData(new BarDataSet(entries, label)));
        // invalidate asks the chart to redraw so the new data shows at once.
        chart.invalidate();
    }

    private void setLineData(LineChart chart, List<String> labels, List<Float> values, String label) {
        List<Entry> entries = new ArrayList<>();
        for (int i = 0; i < values.size(); i++) {
            // Same index-based x values as setBarData, so each point lines up with its label.
            entries.add(new Entry(i, values.get(i)));
        }
        chart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(labels));
        // Replaces any earlier lines with one new data set named by label, and invalidate then
        // redraws the chart.
        chart.setData(new LineData(new LineDataSet(entries, label)));
        chart.invalidate();
    }

    @Override
    public void setUserVisibleStatus(boolean isVisible) {
    }

    protected void afterReloginAction(List<Integer> list) {
    }
}
