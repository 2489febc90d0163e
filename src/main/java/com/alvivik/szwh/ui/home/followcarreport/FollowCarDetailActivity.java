/*
 * Shows one report in one of two modes, chosen by the REPORT_TYPE extra: "0" is a follow-car
 * transport report requested by report id, and "1" is a lab test report requested by a numeric id.
 * init picks the label arrays and the list adapter for the mode, builds the column header row and
 * issues a tagged request. onSuccessResponse matches the tag, builds the value array and adds
 * label/value rows to two side-by-side columns. It then fills the list that backs the current
 * adapter and notifies it.
 */
package com.alvivik.szwh.ui.home.followcarreport;

import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.util.DisplayUtil;
import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseWisdomSiteActivity;
import com.alvivik.szwh.ui.home.check.CheckLogic;
import com.alvivik.szwh.ui.home.check.adapter.BhCheckResuAdapter;
import com.alvivik.szwh.ui.home.check.bean.BhCheckDetailBean;
import com.alvivik.szwh.ui.home.check.bean.BhDeatilBean;
import com.alvivik.szwh.ui.home.check.bean.BhResuDetailBean;
import com.alvivik.szwh.ui.home.followcarreport.adapter.ReportDetailAdapter;
import com.alvivik.szwh.ui.home.followcarreport.bean.CarDetailDataBean;
import com.alvivik.szwh.ui.home.followcarreport.bean.CarReportDetailBean;
import com.alvivik.szwh.ui.home.moudlecheck.DetectionLogic;
import com.alvivik.szwh.ui.view.CardTitleLayout;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe 随车报告详情
 */
public class FollowCarDetailActivity extends BaseWisdomSiteActivity {

    /**
     * The follow-car and detection logic objects send the two requests this screen makes, each
     * passing an R.id tag that onSuccessResponse switches on as msg.what.
     */
    private FollowcarLogic followcarLogic;
    private CheckLogic checkLogic;
    private DetectionLogic detectionLogic;

    @BindView(R.id.super_check_resu)
    SuperRecyclerView superRecyclerView;
    @BindView(R.id.lin_detail_check_head)
    LinearLayout headLayout;
    @BindView(R.id.card_title_text)
    CardTitleLayout cardTitleLayout;
    @BindView(R.id.lin_report_title)
    LinearLayout titleLayout;
    @BindView(R.id.lin_report_content)
    LinearLayout contentLayout;
    /**
     * Only the first element of carDetailList is read. carDataList backs ReportDetailAdapter and
     * checkDetailBeans backs BhCheckResuAdapter, so both are filled in place and their adapter
     * notified instead of being replaced.
     */
    private List<CarReportDetailBean> carDetailList = new ArrayList<>();
    private List<CarDetailDataBean> carDataList = new ArrayList<>();
    private List<BhResuDetailBean> checkDetailBeans = new ArrayList<>();


    private ReportDetailAdapter adapter;
    private BhCheckResuAdapter bhAdapter;

    /**
     * Only "0" or "1" set up an adapter and header; an empty value skips the whole setup block.
     */
    private String reportType;
    private String reportid;
    private BhDeatilBean bhDeatilBean;
    /**
     * Numeric id for the test report request; it stays 0 when no ID extra is given.
     */
    private int id;

    /**
     * contents and reportTitle are parallel arrays paired by index in addReportTitle, so contents
     * needs at least as many entries as reportTitle (ten in both modes).
     */
    private String[] contents;
    private String[] reportTitle;
    private String[] titles;

    /**
     * Replaced by a fresh builder on every setTitleName call.
     */
    private BaseActivity.TitleBuilder titleBuilder;

    @Override
    public int getLayoutID() {
        return R.layout.activity_followcar_detail;
    }

    @Override
    public void init() {
        checkLogic = registLogic(new CheckLogic(this, mContext));
        followcarLogic = registLogic(new FollowcarLogic(this, mContext));
        detectionLogic = registLogic(new DetectionLogic(this, mContext));
        reportType = getIntent().getStringExtra("REPORT_TYPE");
        // When both extras are present, reportid wins over ID. ID must be a decimal integer or
        // parseInt throws. The request tag decides which case of onSuccessResponse handles the
        // reply.
        if (getIntent().getStringExtra("reportid") != null) {
            reportid = getIntent().getStringExtra("reportid");
            followcarLogic.getCarReportDetailByReportId(reportid, R.id.get_detail_follow_car);
        } else if (getIntent().getStringExtra("ID") != null) {
            id = Integer.parseInt(getIntent().getStringExtra("ID"));
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        superRecyclerView.setLayoutManager(linearLayoutManager);
        // The list shows a single fixed reply, so paging and pull-to-refresh are off.
        superRecyclerView.setLoadMoreEnabled(false);
        superRecyclerView.setRefreshEnabled(false);
        if (!TextUtils.isEmpty(reportType)) {
            if (reportType.equals("0")) {
                reportTitle = new String[]{"项目名称:", "标段名称:", "车牌号:", "运输日期:", "出发地:", "目的地:", "沥青类型:", "沥青型号:", "沥青规格:", "重量:"};
                titles = new String[]{"类型", "环境(°C)", "数值"};
                adapter = new ReportDetailAdapter(mContext, carDataList);
                superRecyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            } else if (reportType.equals("1")) {
                //检查详情
                getBhDetail(id);
                // Rebuilds the toolbar title as 试验检测 followed by the project name in parentheses,
                // or as an empty title when there is no project or its name is empty.
                setTitleName(detectionLogic.getSProject() != null && !TextUtils.isEmpty(detectionLogic.getSProject().getProjectName()) ? "试验检测" + "(" + detectionLogic.getSProject().getProjectName() + ")" : "");
                cardTitleLayout.setTitleName("试验检测详情");
                reportTitle = new String[]{"项目名称:", "标段名称:", "样品编号:", "样品名称:", "样品型号:", "样品规格:", "样品供应商:", "取样日期:", "取样地点:", "检测单位:"};
                titles = new String[]{"检测项目", "检测结果", "技术要求", "判断结果"};
                bhAdapter = new BhCheckResuAdapter(mContext, checkDetailBeans);
                superRecyclerView.setAdapter(bhAdapter);
                bhAdapter.notifyDataSetChanged();
            }
            // The column header is built from whichever titles array the branch above chose.
            addTextView(titles);
        }
    }

    /**
     * 设置样品详情上面的信息
     */
    private void addReportTitle(String[] title, String[] content) {
        // Each index adds a right-aligned grey label to titleLayout and a left-aligned value to
        // contentLayout, so the two columns pair up row by row. A content array shorter than title
        // throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < title.length; i++) {
            TextView textTitle = new TextView(mContext);
            LinearLayout.LayoutParams titleParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            titleParam.bottomMargin = DisplayUtil.dpTopx(10);
            textTitle.setLayoutParams(titleParam);
            textTitle.setText(title[i]);
            textTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            textTitle.setTextColor(getResources().getColor(R.color.color_B1B1B1));
            textTitle.setGravity(Gravity.END);
            titleLayout.addView(textTitle);

            TextView textContent = new TextView(mContext);
            LinearLayout.LayoutParams contentParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            contentParam.bottomMargin = DisplayUtil.dpTopx(10);
            contentParam.leftMargin = DisplayUtil.dpTopx(12);
            textContent.setLayoutParams(contentParam);
            textContent.setText(content[i]);
            textContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            textContent.setTextColor(getResources().getColor(R.color.color_4A4A4A));
            textContent.setGravity(Gravity.START| Gravity.CENTER_VERTICAL);
            contentLayout.addView(textContent);
        }
    }

    /**
     * 设置样品检测报告
     */
    private void addTextView(String[] title) {
        for (int i = 0; i < title.length; i++) {
            TextView textView = new TextView(mContext);
            // Width 0 with weight 1 gives every column an equal share of the row; three titles get
            // a third each.
            textView.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
            textView.setText(title[i]);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(getResources().getColor(R.color.color_646464));
            View lineView = new View(mContext);
            lineView.setBackgroundColor(getResources().getColor(R.color.underline_color));
            lineView.setLayoutParams(new LinearLayout.LayoutParams(2, LinearLayout.LayoutParams.MATCH_PARENT));
            // A 2px divider goes before each column and one more closes the row, so n titles add
            // 2n+1 views; three titles add seven.
            headLayout.addView(lineView);
            headLayout.addView(textView);
            if (i == title.length - 1) {
                View lineViewLast = new View(mContext);
                lineViewLast.setBackgroundColor(getResources().getColor(R.color.underline_color));
                lineViewLast.setLayoutParams(new LinearLayout.LayoutParams(2, LinearLayout.LayoutParams.MATCH_PARENT));
                headLayout.addView(lineViewLast);
            }
        }
    }

    @Override
    protected void initToolbar() {
        setTitleName("随车报告");
    }

    private void setTitleName(String name) {
        // A new builder is made and built on each call, so the last call decides the toolbar
        // shown.
        titleBuilder = new BaseActivity.TitleBuilder(mContext);
        titleBuilder.setTitle(name)
                .setShowToolbar(true)
                .setShowBackEnable()
                .setShowRightAction(true)
                .setShowRightImgEnable(false)
                .build();
    }

    private void getBhDetail(int bhId) {
        detectionLogic.getBhDetail(bhId, R.id.get_detail_bybhid);
    }

    @Override
    public void onSuccessResponse(Message msg) {
        super.onSuccessResponse(msg);
        BaseResult baseResult = (BaseResult) msg.obj;
        // A reply counts as successful when its success flag is the string "true" or its code is
        // 0; otherwise nothing on screen changes.
        if ("true".equals(baseResult.getSuccess()) || baseResult.getCode() == 0) {
            switch (msg.what) {
                case R.id.get_detail_bybhid:
                    // Cleared first so that a repeated reply replaces the list rows instead of
                    // adding to them.
                    checkDetailBeans.clear();
                    bhDeatilBean = (BhDeatilBean) baseResult.getData();
                    if (bhDeatilBean != null) {
                        BhCheckDetailBean bhCheckDetailBean = bhDeatilBean.getAsphaltTestReport();
                        // Values follow reportTitle's order, one for each label.
                        contents = new String[]{bhCheckDetailBean.getProjectName(), bhCheckDetailBean.getTenderName(), bhCheckDetailBean.getSampleId(), bhCheckDetailBean.getAsphaltType(),
                                bhCheckDetailBean.getAsphaltNo(), bhCheckDetailBean.getAsphaltStandard(), bhCheckDetailBean.getSupercompanyName(), bhCheckDetailBean.getGetTime()
                                , bhCheckDetailBean.getGetPlace(), bhCheckDetailBean.getCompanyName()};
                        addReportTitle(reportTitle, contents);
                        checkDetailBeans.addAll(bhDeatilBean.getAsphaltTestReportData());
                        bhAdapter.notifyDataSetChanged();
                    }
                    break;
                case R.id.get_detail_follow_car:
                    carDetailList.clear();
                    // The unchecked cast needs the data to be a list of CarReportDetailBean, and
                    // get(0) below needs at least one element.
                    carDetailList.addAll((List<CarReportDetailBean>) baseResult.getData());
                    // startDate keeps its first 16 characters, so a 19-character yyyy-MM-dd
                    // HH:mm:ss value drops its seconds, and a null or empty date shows as empty. A
                    // weight of 32.5 shows as "32.5 t".
                    contents = new String[]{carDetailList.get(0).getProjectName(), carDetailList.get(0).getTenderName(), carDetailList.get(0).getPlate(),
                            TextUtils.isEmpty(carDetailList.get(0).getStartDate()) ? "" : carDetailList.get(0).getStartDate().substring(0, 16), carDetailList.get(0).getCompanyName(), carDetailList.get(0).getPlantName(),
                            carDetailList.get(0).getAsphaltTypeid(), carDetailList.get(0).getAsphaltNoid(), carDetailList.get(0).getAsphaltStandard(), carDetailList.get(0).getWeight() + " t"};
                    addReportTitle(reportTitle, contents);
                    // The first report's car_datas become the rows of ReportDetailAdapter.
                    carDataList.addAll(carDetailList.get(0).getCar_datas());
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    /**
     * No request is replayed after a re-login.
     */
    @Override
    protected void afterReLoginAction(List<Integer> taskId) {

    }
}
