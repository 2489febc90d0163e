/*
 * Shows one pile profile's figures and its sound-speed and amplitude curves by depth, and lets the
 * user save a defect description for it. init reads a PileListBean from the intent and fills the
 * text views with values rounded by getDaValue. It then styles the chart and asks SteelLogic for
 * the profile detail under the id R.id.get_wave_data. onSuccessResponse tells replies apart by
 * Message.what. Wave data goes to setData, which plots speed on the left axis and amplitude on the
 * right, while a reply to the save sent by editProfile shows a success dialog. The bean kept in
 * profileBean is shared by init, editProfile and setData, which reads its critical values for the
 * limit lines.
 */
package com.alvivik.szwh.ui.iotequipment.pilefoundation;

import android.graphics.Color;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.road.construction.lib.view.ActualValueMarkerView;
import com.alvivik.road.construction.lib.view.MyValueFormatter;
import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseWisdomSiteActivity;
import com.alvivik.szwh.constant.Constants;
import com.alvivik.szwh.ui.iotequipment.SteelLogic;
import com.alvivik.szwh.ui.iotequipment.pilefoundation.bean.PileListBean;
import com.alvivik.szwh.ui.iotequipment.pilefoundation.bean.PileWaveBean;
import com.alvivik.szwh.ui.util.ClickEffectUtil;
import com.alvivik.szwh.ui.view.NoInterceptEventEditText;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Package com.alvivik.szwh.ui.iotequipment.pilefoundation
 * @Description: 音波
 */
public class SectionDetailActivity extends BaseWisdomSiteActivity {
    @BindView(R.id.option_pile_no)
    TextView optionPileNo;
    @BindView(R.id.option_zj_no)
    TextView optionZjNo;
    @BindView(R.id.option_zj_long)
    TextView optionPileDiameter;//桩径
    @BindView(R.id.option_actual_avgv)
    TextView optionAvgV;//实际显示的平均V
    @BindView(R.id.option_actual_avga)
    TextView optionAvgA;//实际显示的平均A
    @BindView(R.id.edit_zj_description)
    NoInterceptEventEditText editDescription;//描述
    @BindView(R.id.wave_line_chart)
    LineChart lineChart;//折线图
    @BindView(R.id.text_avg_v)
    TextView textVavgv;//v平均值
    @BindView(R.id.text_v_vc)
    TextView textVvc;//临界值
    @BindView(R.id.text_v_sv)
    TextView textVsv;//标准差
    @BindView(R.id.text_v_cvev)
    TextView textVcvev;//离散度
    @BindView(R.id.text_avg_a)
    TextView textAavga;//a平均值
    @BindView(R.id.text_a_ac)
    TextView textAac;//临界值
    @BindView(R.id.text_a_sa)
    TextView textAsa;//标准差
    @BindView(R.id.text_a_cvea)
    TextView textAcvea;//离散度
    @BindView(R.id.text_save_edit)
    TextView textSave;//保存
    /**
     * Assigned only when the intent carries Constants.DATA_INTENT; editProfile and setData read
     * its id and critical values later.
     */
    private PileListBean profileBean;
    private int Vcolor, Acolor, chartColor;
    private SteelLogic steelLogic;

    @Override
    public void init() {
        // The id passed as the last argument of each SteelLogic call matches a case in
        // onSuccessResponse, which is how the detail request and the save are told apart.
        steelLogic = registLogic(new SteelLogic(this, mContext));
        if (getIntent() != null && getIntent().getSerializableExtra(Constants.DATA_INTENT) != null) {
            profileBean = (PileListBean) getIntent().getSerializableExtra(Constants.DATA_INTENT);
            if (profileBean != null) {
                // An empty field is shown as a single space, and getDaValue is only called on
                // non-empty values.
                optionPileNo.setText(TextUtils.isEmpty(profileBean.getSectionNo()) ? " " : profileBean.getSectionNo());
                optionZjNo.setText(TextUtils.isEmpty(profileBean.getPileNo()) ? " " : profileBean.getPileNo());
                optionPileDiameter.setText(TextUtils.isEmpty(profileBean.getPileDiameter()) ? " " : profileBean.getPileDiameter());
                // Speed values and their statistics are shown to 3 decimals, amplitude values to
                // 1; for example an avgV of "4.12345" shows as "4.123".
                optionAvgV.setText(TextUtils.isEmpty(profileBean.getAvgV()) ? " " : getDaValue(profileBean.getAvgV(), 3));
                optionAvgA.setText(TextUtils.isEmpty(profileBean.getAvgA()) ? " " : getDaValue(profileBean.getAvgA(), 1));

                textVavgv.setText(TextUtils.isEmpty(profileBean.getAvgV()) ? " " : getDaValue(profileBean.getAvgV(), 3));
                textVvc.setText(TextUtils.isEmpty(profileBean.getVc()) ? " " : getDaValue(profileBean.getVc(), 3));
                textVsv.setText(TextUtils.isEmpty(profileBean.getSv()) ? " " : getDaValue(profileBean.getSv(), 3));
                // The speed dispersion, unlike the other speed figures, is rounded to 1 decimal.
                textVcvev.setText(TextUtils.isEmpty(profileBean.getCveV()) ? " " : getDaValue(profileBean.getCveV(), 1));

                textAavga.setText(TextUtils.isEmpty(profileBean.getAvgA()) ? " " : getDaValue(profileBean.getAvgA(), 1));
                textAac.setText(TextUtils.isEmpty(profileBean.getAc()) ? " " : getDaValue(profileBean.getAc(), 1));
                textAsa.setText(TextUtils.isEmpty(profileBean.getSa()) ? " " : getDaValue(profileBean.getSa(), 1));
                textAcvea.setText(TextUtils.isEmpty(profileBean.getCveAmp()) ? " " : getDaValue(profileBean.getCveAmp(), 1));
                // Moving the selection to the text length puts the cursor after the prefilled
                // description instead of before it.
                if (!TextUtils.isEmpty(profileBean.getDefectDescription())) {
                    editDescription.setText(profileBean.getDefectDescription());
                    editDescription.setSelection(profileBean.getDefectDescription().length());
                }

                // Status "2" hides the save button and passes false to setInterceptEvent; any
                // other status, including null because equals is called on the literal, passes
                // true and keeps saving possible.
                if ("2".equals(profileBean.getStatus())) {
                    editDescription.setInterceptEvent(false);
                    textSave.setVisibility(View.GONE);
                } else {
                    editDescription.setInterceptEvent(true);
                }
            }
        }
        // The colours must be read before initLineChart, which applies chartColor to the axes,
        // legend and no-data text; Vcolor and Acolor are used later in setData.
        chartColor = mContext.getResources().getColor(R.color.color_4A4A4A);
        Vcolor = mContext.getResources().getColor(R.color.color_007FFF);
        Acolor = mContext.getResources().getColor(R.color.color_D72F3F);
        initLineChart();
        showProgress();
        // The reply arrives in onSuccessResponse with what set to R.id.get_wave_data, where the
        // curve list is handed to setData.
        steelLogic.getProfileDetail(profileBean.getId(), R.id.get_wave_data);
        setCancelOnClickListener(new OnCancelListener() {
            @Override
            public void onCancelClick(View obj) {
                // The cancel callback closes the screen.
                finish();
            }
        });
    }
    /**
     * 格式化数据值
     */
    private String getDaValue(String value, int decs) {
        // Parsing to float and then printing with String.valueOf means the rounding works on the
        // float's shortest decimal form: "2.345" with decs 2 becomes "2.35", and "3" with decs 3
        // becomes "3.000" because setScale pads zeros. Text that is not a number makes parseFloat
        // throw NumberFormatException.
        float resultFloat = Float.parseFloat(value);
        // 按指定小数位数四舍五入
        BigDecimal b = new BigDecimal(String.valueOf(resultFloat));
        return b.setScale(decs, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * 修改备注
     */
    private void editProfile() {
        // Sends the trimmed description (an empty string if the box is blank) together with the
        // profile id; the reply comes back as R.id.edit_pro_file.
        showProgress();
        Map<String, Object> par = new HashMap<>();
        par.put("defectDescription", editDescription.getText().toString().trim());
        par.put("id", profileBean.getId());
        steelLogic.editProfile(par, R.id.edit_pro_file);
    }

    @OnClick({R.id.text_save_edit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.text_save_edit: //保存
                if (ClickEffectUtil.isFastClick()) {
                    editProfile();
                }
                break;
        }
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_section_detail;
    }

    @Override
    protected void initToolbar() {
        new TitleBuilder(mContext)
                .setTitle("查看剖面数据")
                .setShowToolbar(true)
                .setShowBackEnable(true)
                .build();
    }

    /**
     * Only horizontal zoom and drag are allowed, each axis shows its line without grid lines, and
     * tapping a point shows the marker built from MyValueFormatter.
     */
    private void initLineChart() {
        // enable touch gestures
        lineChart.setTouchEnabled(true);
        //enable draging
        lineChart.setDragEnabled(true);
        //enable scaling left to right
        lineChart.setScaleXEnabled(true);
        lineChart.setScaleYEnabled(false);
        //X轴
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setEnabled(true);//设置轴启用或禁用 如果禁用以下的方法均无效
        xAxis.setDrawAxisLine(true);//是否绘制轴线
        xAxis.setDrawGridLines(false);//设置x轴上每个点对应的线
        xAxis.setDrawLabels(true);//绘制标签  指x轴上的对应数值
        xAxis.setTextColor(chartColor);//设置字体的颜色
        xAxis.setAvoidFirstLastClipping(true);//如果为真，图表将避免第一个和最后一个标签条目被裁剪
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//设置x轴的显示位置
        xAxis.setTextSize(10);
        // A granularity of 1 keeps x labels on whole indexes, which is what the depth formatter
        // set in setData maps to names.
        xAxis.setGranularity(1f);
        xAxis.setAxisLineWidth(1);
        xAxis.setTextColor(chartColor);
        //Y轴（左）
        YAxis leftAxis = lineChart.getAxisLeft();
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setDrawAxisLine(true);
        leftAxis.setDrawZeroLine(false);
        leftAxis.setDrawGridLines(false);
        // Passing true forces exactly five evenly spaced labels from the axis minimum to its
        // maximum.
        leftAxis.setLabelCount(5, true);
        leftAxis.setTextSize(10);
        leftAxis.setAxisLineWidth(1);
        leftAxis.setTextColor(chartColor);
        //Y轴（右）
        YAxis rightAxis = lineChart.getAxisRight();
        rightAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        rightAxis.setDrawAxisLine(true);
        rightAxis.setDrawZeroLine(false);
        rightAxis.setDrawGridLines(false);
        rightAxis.setLabelCount(5, true);
        // 控制坐标轴内数据范围取值
        rightAxis.setAxisMinimum(0);
        rightAxis.setTextSize(10);
        rightAxis.setAxisLineWidth(1);
        rightAxis.setTextColor(chartColor);
        lineChart.getAxisRight().setEnabled(true);
        lineChart.setExtraOffsets(10, 20, 10, 10);
        //设置没有数据或者数据绘制完自定义文字
        lineChart.setNoDataText("暂无数据");
        //设置自定义文字的颜色
        lineChart.setNoDataTextColor(chartColor);
        // 自定义标记
        MyValueFormatter myValueFormatter = new MyValueFormatter("");
        ActualValueMarkerView mv = new ActualValueMarkerView(mContext, myValueFormatter);
        // Set the marker to the chart
        mv.setChartView(lineChart);
        lineChart.setMarker(mv);
        //折线图例
        Legend legend = lineChart.getLegend();
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setTextSize(12f);
        legend.setDrawInside(false);
        legend.setTextColor(chartColor);
        legend.setForm(Legend.LegendForm.CIRCLE);
        Description description = lineChart.getDescription();
        description.setEnabled(false);
    }

    /**
     * The list is reversed in place, so the caller's list changes order; after that point i gets x
     * = i, its V and A parsed as floats and its depth as label. For three points received as d1,
     * d2, d3, x 0, 1 and 2 show d3, d2 and d1.
     */
    private void setData(List<PileWaveBean> list) {
        ArrayList<Entry> values1 = new ArrayList<>();
        ArrayList<Entry> values2 = new ArrayList<>();
        ArrayList<String> names = new ArrayList<>();
        Collections.reverse(list);
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                float val = i;
                values1.add(new Entry(val, Float.parseFloat(list.get(i).getV())));
                values2.add(new Entry(val, Float.parseFloat(list.get(i).getA())));
                names.add(list.get(i).getDepth());
            }
        }

        // When the chart already has data, only the two existing sets get new values; limit lines,
        // the axis minimum and the x labels are set only the first time, in the else branch.
        if (lineChart.getData() != null && lineChart.getData().getDataSetCount() > 0) {
            LineDataSet set1 = (LineDataSet) lineChart.getData().getDataSetByIndex(0);
            LineDataSet set2 = (LineDataSet) lineChart.getData().getDataSetByIndex(1);
            set1.setValues(values1);
            set2.setValues(values2);
            lineChart.getData().notifyDataChanged();
            lineChart.notifyDataSetChanged();
        } else {
            LineDataSet set1;
            LineDataSet set2;
            set1 = new LineDataSet(values1, "声速");
            set1.setAxisDependency(YAxis.AxisDependency.LEFT);
            set1.setColor(Vcolor);
            set1.setCircleColor(Vcolor);
            set1.setLineWidth(1f);
            set1.setCircleRadius(2f);
            set1.setDrawCircleHole(false);
            set1.setDrawValues(false);

            set2 = new LineDataSet(values2, "波幅");
            set2.setAxisDependency(YAxis.AxisDependency.RIGHT);
            set2.setColor(Acolor);
            set2.setCircleColor(Acolor);
            set2.setLineWidth(1f);
            set2.setCircleRadius(2f);
            set2.setDrawCircleHole(false);
            set2.setDrawValues(false);
            // Speed is set 0 on the left axis and amplitude is set 1 on the right; the update
            // branch above relies on this order when it fetches them by index.
            LineData data = new LineData(set1, set2);
            // Dashed lines at the critical values: Vc on the speed axis, Ac on the amplitude axis. An
            // empty value draws no line.
            boolean hasVc = !TextUtils.isEmpty(profileBean.getVc());
            boolean hasAc = !TextUtils.isEmpty(profileBean.getAc());
            // The 0f used for an empty value is never drawn, because such a line is not added to
            // the axis.
            LimitLine vcLimitLine = new LimitLine(hasVc ? Float.parseFloat(profileBean.getVc()) : 0f, "");
            vcLimitLine.setLineWidth(2f);
            vcLimitLine.setLineColor(Color.parseColor("#FF8080"));
            vcLimitLine.enableDashedLine(10f, 10f, 0f);
            LimitLine acLimitLine = new LimitLine(hasAc ? Float.parseFloat(profileBean.getAc()) : 0f, "");
            acLimitLine.setLineWidth(2f);
            acLimitLine.setLineColor(Color.parseColor("#FF8080"));
            acLimitLine.enableDashedLine(10f, 10f, 0f);
            // Limit lines are drawn behind the curves so the dashes do not hide data points.
            lineChart.getAxisLeft().setDrawLimitLinesBehindData(true);
            lineChart.getAxisRight().setDrawLimitLinesBehindData(true);
            lineChart.getXAxis().setDrawLimitLinesBehindData(true);
            if (hasVc) {
                lineChart.getAxisLeft().addLimitLine(vcLimitLine);
            }
            if (hasAc) {
                lineChart.getAxisRight().addLimitLine(acLimitLine);
            }
            // 控制坐标轴内数据范围取值
            if (hasVc && data.getYMax(YAxis.AxisDependency.LEFT) >= Float.parseFloat(profileBean.getVc())) {
                float addMin = 0.1f;
                // 限制在改数值以上
                lineChart.getAxisLeft().setAxisMinimum(Float.parseFloat(profileBean.getVc()) - addMin);
            }

            // The formatter maps x index i to names[i], the depth of the reversed point i.
            if (names.size() > 0) {
                IndexAxisValueFormatter indexAxisValueFormatter = new IndexAxisValueFormatter(names);
                lineChart.getXAxis().setValueFormatter(indexAxisValueFormatter);
            }
            lineChart.setData(data);
            lineChart.invalidate();
            // After setData and invalidate, the curves are animated from left to right over 500
            // ms.
            lineChart.animateX(500);
        }
    }

    @Override
    public void onErrorResponse(Message result) {
        super.onErrorResponse(result);
        // result.obj is cast to BaseResult without checking, and its message is shown as a toast.
        BaseResult baseResult = (BaseResult) result.obj;
        AppUtil.toast(mContext, baseResult.getMsg());
    }

    @Override
    public void onSuccessResponse(Message result) {
        super.onSuccessResponse(result);
        BaseResult baseResult = (BaseResult) result.obj;
        // Only code 0 is handled here; any other code leads to nothing beyond what the superclass
        // call did.
        if (baseResult.getCode() == 0) {
            switch (result.what) {
                case R.id.edit_pro_file: //编辑剖面信息
                    showDialogTip("保存成功", true,getResources().getDrawable(R.mipmap.icon_submit_success),false);
                    break;
                case R.id.get_wave_data: //获取剖面曲线数据
                    PileListBean profileDetail = (PileListBean) baseResult.getData();
                    List<PileWaveBean> curveList = profileDetail.getCurve();
                    // A null or empty curve list leaves the chart without data, so it keeps
                    // showing "暂无数据".
                    if (curveList != null && curveList.size() > 0) {
                        setData(curveList);
                    }
                    break;
            }
        }
    }

    @Override
    protected void afterReLoginAction(List<Integer> doFailActionList) {

    }
}
