/*
 * Shows one asphalt transport report in full. It reads the report id from the launching intent,
 * requests the detail, fills the header fields from the first report in the response and builds a
 * three-row table for each comparison entry. Without an id the screen closes at once. The stored
 * reportBean is what the track button uses to open TrackAndReplayActivity, so that button does
 * nothing until a detail response holding at least one report has arrived.
 */
package com.alvivik.szwh.ui.home.home.asphalttransport.query;

import android.content.Intent;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.model.LatLng;
import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.baselib.util.DateUtil;
import com.alvivik.baselib.util.DisplayUtil;
import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseWisdomSiteActivity;
import com.alvivik.szwh.ui.home.home.asphalttransport.AsphaltTransportLogic;
import com.alvivik.szwh.ui.home.home.asphalttransport.gps.TrackAndReplayActivity;
import com.alvivik.szwh.ui.home.home.asphalttransport.gps.filter.PlateBean;
import com.alvivik.szwh.ui.home.home.asphalttransport.query.bean.DetailDataBean;
import com.alvivik.szwh.ui.home.home.asphalttransport.query.bean.ReportBean;
import com.alvivik.szwh.ui.home.home.asphalttransport.query.bean.ReportDetailReturnBean;
import com.alvivik.szwh.ui.home.map.clusterutil.MarkerItem;
import com.alvivik.szwh.util.StringUtil;

import java.util.List;

public class QueryDataDetailActivity extends BaseWisdomSiteActivity {
    /**
     * Intent extra key for the report id; QueryDataActivity sends it as a String.
     */
    public static final String REPORT_ID_TAG = "report_id_tag";

    @BindView(R.id.tv_project)
    TextView tvProject;
    @BindView(R.id.tv_tender)
    TextView tvTender;
    @BindView(R.id.tv_plate)
    TextView tvPlate;
    @BindView(R.id.tv_departure_time)
    TextView tvDepartureTime;
    @BindView(R.id.tv_supplier)
    TextView tvSupplier;
    @BindView(R.id.tv_material_name)
    TextView tvMaterialName;
    @BindView(R.id.tv_material_type)
    TextView tvMaterialType;
    @BindView(R.id.tv_material_standard)
    TextView tvMaterialStandard;
    @BindView(R.id.tv_transport_time)
    TextView tvTransportTime;
    @BindView(R.id.tv_weight)
    TextView tvWeight;
    @BindView(R.id.table_layout)
    TableLayout tableLayout;

    private AsphaltTransportLogic asphaltTransportLogic;
    private String reportId = null;
    /**
     * Set from the first report of the detail response and null until then.
     */
    private ReportBean reportBean = null;

    @Override
    public int getLayoutID() {
        return R.layout.activity_query_data_detail;
    }

    @Override
    public void init() {
        asphaltTransportLogic = registLogic(new AsphaltTransportLogic(mContext, mContext));
        reportId = getIntent().getStringExtra(REPORT_ID_TAG);
        // A missing id closes the screen and shows a toast instead of sending a request.
        if (reportId != null) {
            asphaltTransportLogic.getReportDetail(reportId, R.id.get_report_detail);
        } else {
            finish();
            AppUtil.toast(mContext, "数据出错");
        }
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
        BaseResult baseResult = (BaseResult) msg.obj;
        ReportDetailReturnBean returnBean = (ReportDetailReturnBean) baseResult.getData();
        if (returnBean != null) {
            List<ReportBean> reportBeanList = returnBean.getReportlist();
            if (reportBeanList != null && !reportBeanList.isEmpty()) {
                // Only the first report fills the header; any further entries are ignored.
                reportBean = reportBeanList.get(0);
                tvProject.setText(reportBean.getProjectName());
                tvTender.setText(reportBean.getTenderName());
                tvPlate.setText(reportBean.getPlate());
                tvDepartureTime.setText(DateUtil.getDateStringAccurateMinute(reportBean.getStartDate()));
                tvSupplier.setText(reportBean.getCompanyName());
                tvMaterialName.setText(reportBean.getAsphaltTypeid());
                tvMaterialType.setText(reportBean.getAsphaltNoid());
                tvMaterialStandard.setText(reportBean.getAsphaltStandard());
                tvTransportTime.setText(StringUtil.convertStringIfNull(reportBean.getTransporttime(), "0") + "分钟");
                tvWeight.setText(reportBean.getWeight() + "t");
            }
            // Each comparison entry appends three rows of its own, so the table grows by three
            // rows per entry in dataList.
            List<DetailDataBean> dataBeanList = returnBean.getDataList();
            for (DetailDataBean detailDataBean : dataBeanList) {
                generateCompareView(detailDataBean);
            }
        }
    }

    @OnClick(R.id.tv_view_transport_track)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_view_transport_track:
                // Ignored until a report has loaded, because the plate and start date come from
                // it.
                if (null != reportBean) {
                    Intent intent = new Intent(mContext, TrackAndReplayActivity.class);
                    PlateBean plateBean = new PlateBean();
                    plateBean.setPlate(reportBean.getPlate());
                    plateBean.setPhonedate(reportBean.getStartDate());

                    // The car marker carries coordinates 0,0; only the plate and start date come
                    // from the report.
                    intent.putExtra("select_car_tag",
                            new MarkerItem(plateBean, new LatLng(0.0, 0.0)));
                    // A report whose transport result is "完成" opens with "回放"; any other result
                    // opens with "车辆追踪".
                    intent.putExtra("type_tag",
                            "完成".equals(reportBean.getTransResult()) ?
                                    "回放" :
                                    "车辆追踪");
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Adds three rows for one comparison entry: a title row with the company name, a header row
     * with four column names, and a value row. In the value row, the last three cells turn red
     * when their result code fails isParamQualified, and the location cell is always black.
     */
    private void generateCompareView(DetailDataBean detailDataBean) {
        // 生成标题
        TableRow firstRow = getTableRow();
        TextView titleTextView = new TextView(mContext);
        TableRow.LayoutParams lineParam = new TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleTextView.setBackgroundColor(getResources().getColor(R.color.color_DFF3FF));
        titleTextView.setGravity(Gravity.CENTER);

        // 8dp is converted to pixels so the padding scales with screen density.
        int textPadding = DisplayUtil.dpTopx(8);
        titleTextView.setPadding(textPadding, textPadding, textPadding, textPadding);
        titleTextView.setTextColor(getResources().getColor(R.color.color_25A2FE));
        titleTextView.setTextSize(13.0F);
        titleTextView.setText(detailDataBean.getCompanyName());

        firstRow.addView(titleTextView, lineParam);
        tableLayout.addView(firstRow);

        // 生成列名
        TableRow secondRow = getTableRow();
        // Header cells pass true, so their text is always black.
        secondRow.addView(completeTextView("位置", getResources().getColor(R.color.color_F7F7F7), true));
        secondRow.addView(completeTextView("针入度", getResources().getColor(R.color.color_F7F7F7), true));
        secondRow.addView(completeTextView("软化点", getResources().getColor(R.color.color_F7F7F7), true));
        secondRow.addView(completeTextView("延度", getResources().getColor(R.color.color_F7F7F7), true));
        tableLayout.addView(secondRow);

        // 生成内容
        TableRow perilRow = getTableRow();

        perilRow.addView(completeTextView(detailDataBean.getLocaltion(), getResources().getColor(R.color.white), true));
        perilRow.addView(completeTextView(String.valueOf(detailDataBean.getZhenrudu()), getResources().getColor(R.color.white),
                isParamQualified(detailDataBean.getZhenRuDuResult())));
        perilRow.addView(completeTextView(String.valueOf(detailDataBean.getRuanhuadian()), getResources().getColor(R.color.white),
                isParamQualified(detailDataBean.getRuanHuaDianResult())));
        perilRow.addView(completeTextView(String.valueOf(detailDataBean.getYandu()), getResources().getColor(R.color.white),
                isParamQualified(detailDataBean.getYanDuResult())));

        tableLayout.addView(perilRow);
    }

    private boolean isParamQualified(String paramQualifiedResultCode) {
        // Returns false only for the codes "20" and "02"; any other code, null included, counts as
        // qualified. Example: "02" gives false and red text, while "00" gives true and black text.
        return !("20".equals(paramQualifiedResultCode) || "02".equals(paramQualifiedResultCode));
    }

    private TableRow getTableRow() {
        TableRow tableRow = new TableRow(mContext);
        // Each row draws the divider before, between and after its cells.
        tableRow.setDividerDrawable(getResources().getDrawable(R.drawable.ic_v_divider));
        tableRow.setShowDividers(LinearLayout.SHOW_DIVIDER_BEGINNING | LinearLayout.SHOW_DIVIDER_MIDDLE | LinearLayout.SHOW_DIVIDER_END);
        return tableRow;
    }

    /**
     * Builds one table cell. Width 0 with weight 1 makes the cells of a row share its width
     * equally; color sets the background, and isParamQualified picks black or red text.
     */
    private TextView completeTextView(String text, int color, boolean isParamQualified) {
        TextView textView = new TextView(mContext);
        TableRow.LayoutParams tableLayoutParam = new TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        tableLayoutParam.weight = 1;
        textView.setGravity(Gravity.CENTER);
        textView.setBackgroundColor(color);

        int padding = DisplayUtil.dpTopx(8);
        textView.setPadding(padding, padding, padding, padding);
        textView.setText(text);
        textView.setTextColor(getResources().getColor(isParamQualified ? R.color.black : R.color.color_red));
        textView.setTextSize(12.0F);
        textView.setLayoutParams(tableLayoutParam);
        return textView;
    }
}
