/*
 * Drives the history tab of the ShuiWen mixing screen. It builds one shared ShuiWenQueryBean from
 * the filter or from the last-production event, then asks mixtureMixingLogic for the data of the
 * selected view. onResponse draws the reply as a stacked bar chart, a line chart or a paged list.
 * Each request carries an R.id tag that onResponse switches on, so the tag sent in
 * loadHistoryModuleData must match the branch that parses it. Refresh, load-more, filter events
 * and error handling all change curPage before reloading, and the same query bean goes to the
 * detail activities when the user drills down.
 */
package com.alvivik.road.construction.lib.ui.home.shuiwen.mixing.fragment;

import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.AMixtureMixingActivity;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.AHistoryFragment;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.analyse.ComplexAnalyseActivity;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.analyse.LandscapeDetailListActivity;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.bean.LastProduceStationBean;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.bean.MixingDataBean;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.bean.PointBean;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.event.FinishLoadLastProduceInfoEvent;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.event.OnFilterEvent;
import com.alvivik.road.construction.lib.ui.home.shuiwen.mixing.ShuiWenMixtureMixingActivity;
import com.alvivik.road.construction.lib.ui.home.shuiwen.mixing.fragment.bean.HistoryStoneBean;
import com.alvivik.road.construction.lib.ui.home.shuiwen.mixing.fragment.bean.ShuiNiBean;
import com.alvivik.road.construction.lib.ui.home.shuiwen.mixing.fragment.bean.ShuiWenQueryBean;
import com.alvivik.road.construction.lib.ui.home.shuiwen.mixing.fragment.bean.StatisticsDataBean;
import com.alvivik.road.construction.lib.ui.home.shuiwen.mixing.fragment.bean.StatisticsListBean;
import com.alvivik.road.construction.lib.ui.util.StringUtil;
import com.alvivik.road.construction.lib.ui.view.combine.SelectItemBean;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 水稳---历史部分
 */
public class ShuiWenHistoryFragment extends AHistoryFragment implements SuperRecyclerView.LoadingListener {

    /**
     * Single query object reused by every request and by both detail activities. It is created in
     * init, so no load may run before init. Filter fields, values from the last-production event,
     * paging and a clicked row's id all build up here and stay between requests.
     */
    private ShuiWenQueryBean shuiWenQueryBean = null;//查询条件集合对象
    /**
     * One-based page number for the detail list; page n asks for rows starting at (n - 1) * 10 +
     * 1.
     */
    private int curPage = 1;
    /**
     * Filled from the activity when the last-production event arrives, and read only in that
     * handler.
     */
    private LastProduceStationBean lastProduceStationBean = null; //最近生产的站点信息，从Activity中获取

    @Override
    public void init() {
        super.init();

        shuiWenQueryBean = new ShuiWenQueryBean();
    }

    @Override
    protected List<SelectItemBean> getSelectBeanList() {

        // The items follow the same order as cases 0, 1 and 2 of loadHistoryModuleData (bin
        // ratios, cement usage, detail list), and only the first starts selected.
        List<SelectItemBean> selectItemBeanList = new ArrayList<>();
        // 各料仓比例统计
        SelectItemBean selectItemBean2 = new SelectItemBean();
        selectItemBean2.setItemName("各料仓比例");
        selectItemBean2.setSelect(true);
        selectItemBeanList.add(selectItemBean2);

        // 水泥用量
        SelectItemBean selectItemBean3 = new SelectItemBean();
        selectItemBean3.setItemName("水泥用量");
        selectItemBeanList.add(selectItemBean3);

        // 列表详情
        SelectItemBean selectItemBean4 = new SelectItemBean();
        selectItemBean4.setItemName("列表详情");
        selectItemBeanList.add(selectItemBean4);

        return selectItemBeanList;
    }

    @Override
    public void loadHistoryModuleData() {
        showProgress();
        //用过滤条件中的时间等进行查询
        String startTime = null;
        String endTime = null;
        if (filterBean != null && !TextUtils.isEmpty(filterBean.getStartDateString()) && !TextUtils.isEmpty(filterBean.getEndDateString())) {
            startTime = filterBean.getStartDateString();
            endTime = filterBean.getEndDateString();
        }

        // When a filter exists, it overwrites device, layer, material, dates and tender in the
        // shared bean, including values written earlier by onReceiveLoadTenderEvent.
        if (filterBean != null) {
            shuiWenQueryBean.setShebeiid(filterBean.getDeviceId());
            shuiWenQueryBean.setJiegouceng(filterBean.getStructrualLayer());
            shuiWenQueryBean.setCailiaoleixing(filterBean.getMaterialType());
            shuiWenQueryBean.setStarttime(startTime==null?"":startTime);
            shuiWenQueryBean.setEndtime(endTime==null?"":endTime);
            shuiWenQueryBean.setTenderid(filterBean.getTenderId());
        }


        // currentSelect picks which request goes out. Each case reveals its own chart or list view
        // and passes the R.id tag that onResponse uses to route the reply.
        switch (currentSelect) {
            case 0:
                tvChartTitle.setText("各料仓比例统计图");
                showChartTitleType("show_title_tag");
                barChart.setVisibility(View.VISIBLE);
                mixtureMixingLogic.getHistoryStoneList(shuiWenQueryBean,R.id.get_shuiwen_history_stone_list);
                break;
            case 1://水泥用量id
                tvChartTitle.setText("水泥用量统计图");
                showChartTitleType("show_title_tag");
                lineChart.setVisibility(View.VISIBLE);
                mixtureMixingLogic.getHistoryShuiniList(shuiWenQueryBean,R.id.get_shuiwen_history_shuini_list);
                break;
            case 2://列表详情id
                showChartTitleType("");//不显示图表标题
                layoutDetailList.setVisibility(View.VISIBLE);
                // Pages hold ten rows and startPos is one-based, so curPage 1 asks from row 1 and
                // curPage 3 from row 21.
                shuiWenQueryBean.setCount(10);
                shuiWenQueryBean.setStartPos(((curPage - 1) * 10) + 1);
                mixtureMixingLogic.getHistoryStatisticsList(shuiWenQueryBean, R.id.get_shuiwen_history_statistics_list);
                break;
            default:
                break;
        }
    }




    /**
     * Opens the landscape detail list with the current query bean;
     * ShuiWenHistoryFragment_ViewBinding wires this to tv_detail_info.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_detail_info:
                Intent intent = new Intent(getActivity(), LandscapeDetailListActivity.class);
                intent.putExtra("tag_query_parameter", shuiWenQueryBean);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResponse(Message msg) {
        super.onResponse(msg);
        // Every reply, whatever its tag, hides the activity's progress and ends both refresh and
        // load-more on the list, so a pending pull or page load does not keep spinning.
        if (getActivity() instanceof AMixtureMixingActivity) {
            ((AMixtureMixingActivity) getActivity()).hideProgress();
        }
        recyclerViewList.completeRefresh();
        recyclerViewList.completeLoadMore();

        // The type of getData() depends on the branch below: a list of HistoryStoneBean, a
        // ShuiNiBean or a StatisticsDataBean.
        BaseResult baseResult = (BaseResult) msg.obj;
        if (msg.what==R.id.get_shuiwen_history_stone_list){    //设置各料仓比例统计图-历史
            barChart.setVisibility(View.VISIBLE);

            List<HistoryStoneBean> historyStoneBeanList = (List<HistoryStoneBean>) baseResult.getData();
            if (historyStoneBeanList != null && !historyStoneBeanList.isEmpty()) {
                //各料仓比例统计图部分代码
                List entriesDesign = new ArrayList<BarEntry>();
                List entriesActual = new ArrayList<BarEntry>();

                List legendTitlesDesign = new ArrayList<String>();
                List legendTitlesActual = new ArrayList<String>();
                String[] xMarkValues = new String[historyStoneBeanList.size()];

                List<Integer> colorList = new ArrayList<>();
                List<Integer> alphaColorList = new ArrayList<>();

                // Each entry pairs a legend title with a flag. The flag turns true once any record
                // has a value above zero in that bin, and the flags decide both the legend titles
                // and which segments the first bar carries.
                List<Object[]> leftDesignList = new ArrayList<>();
                leftDesignList.add(new Object[]{"骨料1-设计值", false});
                leftDesignList.add(new Object[]{"骨料2-设计值", false});
                leftDesignList.add(new Object[]{"骨料3-设计值", false});
                leftDesignList.add(new Object[]{"骨料4-设计值", false});
                leftDesignList.add(new Object[]{"骨料5-设计值", false});
                leftDesignList.add(new Object[]{"骨料6-设计值", false});
                leftDesignList.add(new Object[]{"粉料-设计值", false});
                leftDesignList.add(new Object[]{"水泥-设计值", false});

                List<Object[]> rightActualList = new ArrayList<>();
                rightActualList.add(new Object[]{"骨料1-实际值", false});
                rightActualList.add(new Object[]{"骨料2-实际值", false});
                rightActualList.add(new Object[]{"骨料3-实际值", false});
                rightActualList.add(new Object[]{"骨料4-实际值", false});
                rightActualList.add(new Object[]{"骨料5-实际值", false});
                rightActualList.add(new Object[]{"骨料6-实际值", false});
                rightActualList.add(new Object[]{"粉料-实际值", false});
                rightActualList.add(new Object[]{"水泥-实际值", false});

                // Plain copies of the titles above, indexed by bin, used to find the matching flag
                // entry by string comparison.
                String[] leftDesignArray = new String[]{"骨料1-设计值", "骨料2-设计值", "骨料3-设计值", "骨料4-设计值", "骨料5-设计值", "骨料6-设计值", "粉料-设计值", "水泥-设计值"};
                String[] rightActualArray = new String[]{"骨料1-实际值", "骨料2-实际值", "骨料3-实际值", "骨料4-实际值", "骨料5-实际值", "骨料6-实际值", "粉料-实际值", "水泥-实际值"};

                //标记有数据的料仓
                for (int i = 0; i < historyStoneBeanList.size(); i++) {//对于每一个数据
                    HistoryStoneBean entity = historyStoneBeanList.get(i);

                    //设计值
                    String[] leftValueArr = new String[]{
                            entity.getPeibiGuliao1Design(),
                            entity.getPeibiGuliao2Design(),
                            entity.getPeibiGuliao3Design(),
                            entity.getPeibiGuliao4Design(),
                            entity.getPeibiGuliao5Design(),
                            entity.getPeibiGuliao6Design(),
                            entity.getPeibiFenliaoDesign(),
                            entity.getPeibiShuiniDesign()
                    };

                    //实际值
                    String[] rightValueArr = new String[]{
                            entity.getPeibiGuliao1Avg(),
                            entity.getPeibiGuliao2Avg(),
                            entity.getPeibiGuliao3Avg(),
                            entity.getPeibiGuliao4Avg(),
                            entity.getPeibiGuliao5Avg(),
                            entity.getPeibiGuliao6Avg(),
                            entity.getPeibiFenliaoAvg(),
                            entity.getPeibiShuiniAvg()
                    };

                    //设计值或实际值至少有一个大于零，则标记该料仓
                    for (int j = 0; j < leftValueArr.length; j++) {
                        // Empty text, zero or a negative value on both sides leaves the bin
                        // unmarked for this record. For example, design "0" with actual "" is
                        // skipped, while design "0" with actual "1.5" marks the bin.
                        if ((AppUtil.isEmpty(leftValueArr[j]) || StringUtil.convertToDouble(leftValueArr[j]) <= 0)
                                && (AppUtil.isEmpty(rightValueArr[j]) || StringUtil.convertToDouble(rightValueArr[j]) <= 0)) {
                            continue;
                        }

                        //左侧Y值集合-设计值
                        for (Object[] obj : leftDesignList) {
                            if (leftDesignArray[j].equals(obj[0].toString())) {
                                obj[1] = true;
                                break;
                            }
                        }

                        //右侧Y轴-实际值
                        for (Object[] obj : rightActualList) {
                            if (rightActualArray[j].equals(obj[0].toString())) {
                                obj[1] = true;
                                break;
                            }
                        }

                    }//end of for loop j

                }
                //准备柱形图数据
                for (int i = 0; i < historyStoneBeanList.size(); i++) {//对于每一个数据
                    HistoryStoneBean entity = historyStoneBeanList.get(i);

                    //设计值
                    String[] leftValueArr = new String[]{
                            entity.getPeibiGuliao1Design(),
                            entity.getPeibiGuliao2Design(),
                            entity.getPeibiGuliao3Design(),
                            entity.getPeibiGuliao4Design(),
                            entity.getPeibiGuliao5Design(),
                            entity.getPeibiGuliao6Design(),
                            entity.getPeibiFenliaoDesign(),
                            entity.getPeibiShuiniDesign()
                    };

                    //实际值
                    String[] rightValueArr = new String[]{
                            entity.getPeibiGuliao1Avg(),
                            entity.getPeibiGuliao2Avg(),
                            entity.getPeibiGuliao3Avg(),
                            entity.getPeibiGuliao4Avg(),
                            entity.getPeibiGuliao5Avg(),
                            entity.getPeibiGuliao6Avg(),
                            entity.getPeibiFenliaoAvg(),
                            entity.getPeibiShuiniAvg()
                    };

                    List<Float> listDesignData = new ArrayList<>();
                    List<Float> listActualData = new ArrayList<>();

                    //第一条数据：展示所有已标记的料仓，无数据以-1表示
                    if (i == 0) {
                        for (int kk = 0; kk < leftDesignArray.length; kk++) {
                            //设计值
                            boolean isDisplayLeft = Boolean.parseBoolean(leftDesignList.get(kk)[1].toString());
                            if (isDisplayLeft) {
                                if (AppUtil.isEmpty(leftValueArr[kk])) {
                                    leftValueArr[kk] = "-1";
                                } else if (StringUtil.convertToDouble(leftValueArr[kk]) == 0) {
                                    leftValueArr[kk] = "-1";
                                }

                                listDesignData.add((float) StringUtil.convertToDouble(leftValueArr[kk]));
                                // Colors are picked by bin index, so a bin keeps the same color in
                                // every bar. colorList collects one entry per segment, across all
                                // bars, in order.
                                colorList.add(colors[kk]);
                            }

                            //实际值
                            boolean isDisplayRight = Boolean.parseBoolean(rightActualList.get(kk)[1].toString());
                            if (isDisplayRight) {
                                if (AppUtil.isEmpty(rightValueArr[kk])) {
                                    rightValueArr[kk] = "-1";
                                } else if (StringUtil.convertToDouble(rightValueArr[kk]) == 0) {
                                    rightValueArr[kk] = "-1";
                                }

                                listActualData.add((float) StringUtil.convertToDouble(rightValueArr[kk]));
                                alphaColorList.add(alphaColors[kk]);
                            }
                        }
                    } else {//其他数据
                        // Later bars keep only bins where design or actual is non-zero, adding
                        // both values and both colors together, so their segment counts can differ
                        // from the first bar and from each other. The test here is == 0, so a
                        // negative value is kept, while pass one drops values of zero or below.
                        for (int kk = 0; kk < leftDesignArray.length; kk++) {
                            //设计值和实际值都为空或为零时跳过
                            if (AppUtil.isEmpty(leftValueArr[kk]) || StringUtil.convertToDouble(leftValueArr[kk]) == 0) {
                                if (AppUtil.isEmpty(rightValueArr[kk]) || StringUtil.convertToDouble(rightValueArr[kk]) == 0) {
                                    continue;
                                }
                            }
                            listDesignData.add((float) StringUtil.convertToDouble(leftValueArr[kk]));

                            //实际值
                            listActualData.add((float) StringUtil.convertToDouble(rightValueArr[kk]));
                            colorList.add(colors[kk]);
                            alphaColorList.add(alphaColors[kk]);

                        }
                    }

                    // BarEntry takes a float array for stacked values, so the boxed list is copied
                    // into a primitive array.
                    float[] listFloatValue = new float[listDesignData.size()];
                    for (int ii = 0; ii < listDesignData.size(); ii++) {
                        listFloatValue[ii] = listDesignData.get(ii);
                    }
                    BarEntry bar = new BarEntry(i, listFloatValue);
                    entriesDesign.add(bar);


                    listFloatValue = new float[listActualData.size()];
                    for (int ii = 0; ii < listActualData.size(); ii++) {
                        listFloatValue[ii] = listActualData.get(ii);
                    }
                    bar = new BarEntry(i, listFloatValue);
                    entriesActual.add(bar);


                    //X轴数值
                    xMarkValues[i] = entity.getCurrenttime();

                }

                //准备左侧Y轴名称列表
                for (Object[] objArr : leftDesignList) {
                    // Legend titles follow bin order and include only marked bins.
                    boolean isStarted = Boolean.parseBoolean(objArr[1].toString());
                    if (isStarted) {
                        legendTitlesDesign.add(objArr[0].toString());
                    }
                }


                //准备右侧Y轴名称列表
                for (Object[] objArr : rightActualList) {
                    boolean isStarted = Boolean.parseBoolean(objArr[1].toString());
                    if (isStarted) {
                        legendTitlesActual.add(objArr[0].toString());
                    }
                }

                int[] colorValues = new int[colorList.size()];
                for (int ii = 0; ii < colorList.size(); ii++) {
                    colorValues[ii] = colorList.get(ii);
                }
                // When no segment was produced at all, one default color is supplied so the data
                // set still gets a non-empty color array.
                if (colorValues.length == 0) {
                    colorValues = new int[]{colors[0]};
                }
                int[] alphaColorValues = new int[alphaColorList.size()];
                for (int ii = 0; ii < alphaColorList.size(); ii++) {
                    alphaColorValues[ii] = alphaColorList.get(ii);
                }
                if (alphaColorValues.length == 0) {
                    alphaColorValues = new int[]{alphaColors[0]};
                }

                barChartDataSet(entriesDesign, entriesActual
                        , legendTitlesDesign, legendTitlesActual
                        , colorValues, alphaColorValues, xMarkValues);
            } else {
                // An empty or missing list clears the bar chart instead of leaving the previous
                // query's bars on screen.
                barChart.clear();
            }
        } else if (msg.what==R.id.get_shuiwen_history_shuini_list){ //设置水泥用量统计图-历史
            lineChart.setVisibility(View.VISIBLE);

            ShuiNiBean shuiNiBean = (ShuiNiBean) baseResult.getData();
            // The line chart shows one series from getLineVoList, labelled with the unit t and
            // drawn in the first VORDIPLOM color; when there is no data, the chart is cleared.
            if (shuiNiBean != null && shuiNiBean.getLineVoList() != null && !shuiNiBean.getLineVoList().isEmpty()) {

                List<List<PointBean>> data = new ArrayList<>();
                data.add(shuiNiBean.getLineVoList());

                List<String> names = new ArrayList<>();
                names.add("单位：t");

                List<Integer> colorList = new ArrayList<>();
                colorList.add(ColorTemplate.VORDIPLOM_COLORS[0]);
                dataSet(data, names, colorList,false,0,0,true);
            } else {
                lineChart.clear();
            }
        } else if (msg.what==R.id.get_shuiwen_history_statistics_list){ //列表详情数据

            layoutDetailList.setVisibility(View.VISIBLE);

            StatisticsDataBean statisticsDataBean = (StatisticsDataBean) baseResult.getData();
            // Each StatisticsListBean is copied into the shared MixingDataBean row type, tagged
            // module_type_shuiwen, with the cement amount stored through setDOs.
            if (statisticsDataBean != null && statisticsDataBean.getData()!= null) {
                List<StatisticsListBean> dataList = statisticsDataBean.getData();

                List<MixingDataBean> pageDataList = new ArrayList<>();
                for (StatisticsListBean statisticsListBean:dataList){
                    MixingDataBean mixingDataBean = new MixingDataBean();
                    mixingDataBean.setId(statisticsListBean.getId());
                    mixingDataBean.setProjectName(statisticsListBean.getProjectName());
                    mixingDataBean.setDTime(statisticsListBean.getdTime());
                    mixingDataBean.setShebeiname(statisticsListBean.getShebeiname());
                    mixingDataBean.setTypeName(statisticsListBean.getTypeName());
                    mixingDataBean.setJiegoucheng(statisticsListBean.getJiegoucheng());
                    mixingDataBean.setDOs(statisticsListBean.getdShuini());
                    mixingDataBean.setModuleType("module_type_shuiwen");
                    pageDataList.add(mixingDataBean);
                }

                // Page 1 replaces the list and later pages append, so a refresh or a new filter
                // drops old rows. If getData() is null, nothing changes, not even the visibility
                // of tvDetailInfo.
                if (curPage == 1) {
                    mixingDataBeanList.clear();
                }
                mixingDataBeanList.addAll(pageDataList);
                mixingListAdapter.notifyDataSetChangedRefresh();

                // The detail-info link shows only when at least one row is listed.
                tvDetailInfo.setVisibility(mixingDataBeanList.isEmpty() ? View.GONE : View.VISIBLE);
            }
        }
    }



    @Override
    public void onRefresh() {
        // Restarts paging at page 1, which also makes the next statistics reply clear the list.
        curPage = 1;
        loadHistoryModuleData();
    }

    @Override
    public void onLoadMore() {
        // Advances the page before loading, so loadHistoryModuleData asks for the next ten rows;
        // onErrorResponse winds it back when that request fails.
        curPage++;
        loadHistoryModuleData();
    }

    @Override
    protected void onErrorResponse(Message msg) {
        super.onErrorResponse(msg);
        // A failed load-more gives its page back, so the next one asks for the same rows.
        if (msg.arg1 == R.id.get_shuiwen_history_statistics_list && curPage > 1) {
            curPage--;
        }
    }

    @Override
    protected void handleOnDataItemClick(int position) {
        // Position runs one ahead of the list index, so position 1 opens the first row. The row's
        // id is written into the shared query bean and stays there for later requests.
        MixingDataBean mixingDataBean = mixingDataBeanList.get(position-1);
        shuiWenQueryBean.setId(mixingDataBean.getId());
        Intent intent = new Intent(getActivity(), ComplexAnalyseActivity.class);
        intent.putExtra("tag_query_parameter", shuiWenQueryBean);
        startActivity(intent);
    }

    ////////////////////////////////////Eventbus/////////////////////////////////////////////////////////

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFileterKeyEvent(OnFilterEvent event) {
        // Only filters of type "history" apply here; the new filter replaces filterBean and paging
        // restarts.
        if (event != null && "history".equals(event.getFilterType())) {
            filterBean = event.getFilterBean();//获取过滤条件
            curPage = 1;
            loadHistoryModuleData();
        }
    }

    /**
     * 最近生产信息加载完成后, 用其中的参数查询历史数据
     *
     * @param finishLoadLastProduceInfoEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveLoadTenderEvent(FinishLoadLastProduceInfoEvent finishLoadLastProduceInfoEvent) {

        // The station is read from the activity only when the host is
        // ShuiWenMixtureMixingActivity, and its fields are then copied into the query bean.
        // loadHistoryModuleData applies filterBean afterwards, so a filter that is present
        // overrides these values.
        if (getActivity() instanceof ShuiWenMixtureMixingActivity) {
            lastProduceStationBean = ((ShuiWenMixtureMixingActivity) getActivity()).getLastHistoryProduceStationBean();
        }

        shuiWenQueryBean.setShebeiid(lastProduceStationBean.getShebeiid());
        shuiWenQueryBean.setJiegouceng(lastProduceStationBean.getJiegoucheng());
        shuiWenQueryBean.setCailiaoleixing(lastProduceStationBean.getCailiaoleixing());
        shuiWenQueryBean.setTenderid(lastProduceStationBean.getBiaoduanid());
        shuiWenQueryBean.setStarttime(lastProduceStationBean.getStartDate());
        shuiWenQueryBean.setEndtime(lastProduceStationBean.getEndDate());

        showChartTitleType("show_title_tag");
        loadHistoryModuleData();

    }

    //////////////////////////////////Implement method/////////////////////////////////////////////////////

    @Override
    protected void afterReLoginAction(List data) {
        throw new AbstractMethodError();
    }

    @Override
    protected void onInvalidToken() {
        throw new AbstractMethodError();
    }




}
