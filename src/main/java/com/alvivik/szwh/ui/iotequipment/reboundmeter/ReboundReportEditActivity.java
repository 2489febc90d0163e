/*
 * Collects and submits a rebound-hammer concrete strength report, either adding a new one or
 * editing one loaded by id. init reads joinType and id from the intent and, in edit mode, requests
 * the report detail; its reply fills the form through refashUI. Each picker and number button
 * fires a SteelLogic request tagged with an R.id constant, and onSuccessResponse switches on that
 * tag to refill a list, open a picker or set a generated number. Choosing a tender clears the
 * component-dependent fields, and choosing components rebuilds componentId, laboratoryId and the
 * conclusion text. Submit checks the required fields, then sends one parameter map as an add or an
 * edit depending on joinType.
 */
package com.alvivik.szwh.ui.iotequipment.reboundmeter;

import android.os.Message;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.gallelor.bean.DataListBean;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseMultChoiceBean;
import com.alvivik.szwh.base.BasePageTotalBean;
import com.alvivik.szwh.base.BaseWisdomSiteActivity;
import com.alvivik.szwh.ui.home.dailycontrol.bean.BaseDailyPageBean;
import com.alvivik.szwh.ui.home.followcarreport.bean.BidBean;
import com.alvivik.szwh.ui.iotequipment.SteelLogic;
import com.alvivik.szwh.ui.iotequipment.reboundmeter.bean.SysNoBean;
import com.alvivik.szwh.ui.iotequipment.steelprotect.bean.ReportDetailBean;
import com.alvivik.szwh.ui.util.ClickEffectUtil;
import com.alvivik.szwh.ui.util.ContainsEmojiEditText;
import com.alvivik.szwh.ui.view.NoInterceptEventEditText;
import com.alvivik.szwh.ui.view.OptionLayout;
import com.alvivik.szwh.ui.view.PointLengthFilter;
import com.alvivik.szwh.util.TimeUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * des：添加回弹仪(检测)监测报告
 */
public class ReboundReportEditActivity extends BaseWisdomSiteActivity {

    /**
     * Request helper registered in init. Every network call in this activity goes through it,
     * passing the R.id tag that onSuccessResponse later switches on.
     */
    private SteelLogic steelLogic;
    //1:添加报告，2：编辑报告
    private int joinType;
    /**
     * Report id from the intent. It is only used to fetch the detail when joinType is 2.
     */
    private String id;
    /**
     * Report detail loaded in edit mode. It is null in add mode, and in edit mode until the detail
     * reply arrives. Its id is sent on edit and used as the reportId of the component query, and
     * its componentId marks saved components as selected.
     */
    private ReportDetailBean rowsBean;

    /**
     * Tender id from the tender picker or the loaded report. It scopes the component query and
     * both number generators, and it is sent on submit.
     */
    private String tenderId;
    /**
     * Comma-joined ids of the chosen components. For example, ids 12 and 15 give "12,15". It is ""
     * after an empty selection or a reset.
     */
    private String componentId;
    /**
     * Laboratory of the first matched selected component, passed to both number generators.
     * refashUI does not set it, so in edit mode it stays null until components are picked again.
     */
    private String laboratoryId;
    /**
     * Server-generated report number, sent under the key "autoRecordNo".
     */
    private String autoReportNo;
    /**
     * Server-generated record number, sent under the key "autoNoteNo".
     */
    private String autoRecordNo;
    /**
     * Dictionary value of the chosen judgment basis. The picker itself shows the display text.
     */
    private String judgmentBasis;
    @BindView(R.id.option_report_no)
    OptionLayout optionReportNo;
    @BindView(R.id.option_record_no)
    OptionLayout optionRecordNo;
    @BindView(R.id.option_report_date)
    OptionLayout optionDate;
    @BindView(R.id.rebound_option_tender)
    OptionLayout optionTender;
    /**
     * Multi-choice component picker, bound to the sysno view id.
     */
    @BindView(R.id.rebound_option_sysno)
    OptionLayout optionHammerCode;
    /**
     * Bound to the hammer-code view id; its text is sent as pileNum.
     */
    @BindView(R.id.option_edit_hammer_code)
    OptionLayout optionBuildNumber;
    @BindView(R.id.option_edit_propos_use)
    OptionLayout optionProUse;
    @BindView(R.id.option_report_judge_basis)
    OptionLayout optionJudeBasis;
    @BindView(R.id.option_edit_device_value)
    OptionLayout optionDeviceValue;
    /**
     * Conclusion text. It is filled automatically from the selected components but stays editable,
     * limited by PointLengthFilter.
     */
    @BindView(R.id.option_report_conclusion)
    NoInterceptEventEditText etTestResult;
    @BindView(R.id.tv_remarks)
    ContainsEmojiEditText tvRemarks;
    @BindView(R.id.tv_get_report_code)
    TextView tvGetReportCode;

    /**
     * Rows of the last component reply. Picker selections are matched against it by objectName, so
     * it is emptied whenever the tender changes or the form is reset.
     */
    private List<SysNoBean> componentBeans = new ArrayList<>();
    /**
     * Tender rows backing the tender picker, replaced on each reply.
     */
    private List<BidBean> selectReprotTenderBeans = new ArrayList<>();
    /**
     * Judgment-basis dictionary rows backing their picker, replaced on each reply.
     */
    private List<DataListBean> judgeBasisList = new ArrayList<>();

    @Override
    protected void initToolbar() {
        new TitleBuilder(mContext).setTitle("报告编辑")
                .setShowToolbar(true)
                .setShowBackEnable(true)
                .build();
    }

    @Override
    public void init() {
        // registLogic must run before any request, because every later call uses steelLogic.
        steelLogic = registLogic(new SteelLogic(this, mContext));
        if (getIntent().hasExtra("joinType")) {
            joinType = getIntent().getIntExtra("joinType", 1);
        }
        if (getIntent().hasExtra("id")) {
            id = getIntent().getStringExtra("id");
        }
        // Edit mode loads the detail asynchronously, so the form stays empty until the
        // get_rebound_report_detail reply fills it.
        if (joinType == 2) {
            reportDetail(id);
        }
        setCancelOnClickListener(new BaseWisdomSiteActivity.OnCancelListener() {
            @Override
            public void onCancelClick(View view) {
                ReboundReportEditActivity.this.finish();
            }
        });
        // Confirming the base activity's tip dialog (opened by tv_reset with the reset prompt)
        // clears the form.
        setOnSureClickListner(new BaseWisdomSiteActivity.OnSureClickListner() {
            @Override
            public void onSureClick(View view) {
                ReboundReportEditActivity.this.setNullUi();
            }
        });
        initOption();
    }

    private void initOption() {
        // Configures the conclusion field. setFilters replaces any existing input filters with
        // this single PointLengthFilter.
        etTestResult.setInterceptEvent(true);
        PointLengthFilter filter = new PointLengthFilter();
        filter.setSetShowType(true);
        filter.setInputType(2);
        etTestResult.setFilters(new InputFilter[]{filter});
        optionTender.setOnPickClickListener(new OptionLayout.OnPickClickListener() {
            @Override
            public void onClick(View view) {
                // The tender list is fetched on every tap, and the picker opens only when the
                // reply has rows.
                showProgress();
                steelLogic.getReportTender(R.id.get_current_tender_list);
            }
        });
        //选择标段
        optionTender.setOnItemSelectListener(new OptionLayout.OnItemSelectListener() {
            @Override
            public void onItemSelect(int options1, int option2, int options3, View v) {
                // Guards against indexing into an empty list with options1.
                if (selectReprotTenderBeans.size() > 0) {
                    optionTender.setEditText(selectReprotTenderBeans.get(options1).getPickerViewText());
                    tenderId = selectReprotTenderBeans.get(options1).getId();
                    // Components, generated numbers and the conclusion all depend on the tender,
                    // so they are blanked and the component list is emptied.
                    optionHammerCode.setEditText("");
                    optionReportNo.setEditText("");
                    optionRecordNo.setEditText("");
                    etTestResult.setText("");
                    componentBeans.clear();
                    optionHammerCode.notifyMultipleDataSetChanged(componentBeans);
                }
            }
        });

        optionHammerCode.setOnPickClickListener(new OptionLayout.OnPickClickListener() {
            @Override
            public void onClick(View view) {
                // A tender must be chosen first, because the component query is filtered by
                // tenderId.
                if (TextUtils.isEmpty(optionTender.getEditText())) {
                    AppUtil.toast(mContext, optionTender.getEditHintText());
                    return;
                }
                // In add mode this stays empty. In edit mode it carries the loaded report's id, so
                // the query is tied to that report.
                String reportId = "";
                if (rowsBean != null) {
                    reportId = rowsBean.getId() + "";
                }
                showProgress();
                steelLogic.reboundComponentList(1, "1000", tenderId, "2",
                        "2", reportId, R.id.get_roll_data);
            }
        });

        //选择构件
        optionHammerCode.setMultipleChoiceListener(new OptionLayout.MultipleChoiceListener() {
            @Override
            public void onSingleSelect(List<BaseMultChoiceBean> options1) {
                // Rebuilds the outputs from the picked items. For example, picking two components
                // with record numbers R1 and R2 and ids 3 and 7 gives the display "R1、R2",
                // componentId "3,7", and a conclusion starting "经检测," followed by one line per
                // component.
                if (options1.size() > 0) {
                    StringBuilder recordNoStrl = new StringBuilder();
                    StringBuilder componentIdl = new StringBuilder();
                    StringBuilder testResult = new StringBuilder();
                    String firstLaboratoryId = null;
                    for (int i = 0; i < options1.size(); i++) {
                        for (int j = 0; j < componentBeans.size(); j++) {
                            // Matching is by objectName. Every bean with an equal name is
                            // appended, so duplicated names add more than one entry.
                            if (options1.get(i).getObjectName().equals(componentBeans.get(j).getObjectName())) {
                                // Only the first matched component decides laboratoryId.
                                if (firstLaboratoryId == null) {
                                    firstLaboratoryId = componentBeans.get(j).getLaboratoryId();
                                }
                                String recordNo = componentBeans.get(j).getRecordNo();
                                // "、" separates record numbers after the first. Ids are joined
                                // with "," and conclusion lines with "\n".
                                if (!TextUtils.isEmpty(recordNoStrl.toString())) {
                                    recordNo = "、" + recordNo;
                                }
                                recordNoStrl.append(recordNo);
                                String componentId = String.valueOf(componentBeans.get(j).getId());
                                componentIdl.append(TextUtils.isEmpty(componentIdl.toString()) ? componentId : "," + componentId);
                                String conclusion = componentBeans.get(j).getStructureNameAndPile() + componentBeans.get(j).getComponentNameAndNum()
                                        + "实测混凝土强度推定值" + componentBeans.get(j).getTestConclusion() + ";";
                                testResult.append(TextUtils.isEmpty(testResult.toString()) ? ("经检测," + conclusion) : ("\n" + conclusion));
                            }
                        }
                    }
                    componentId = componentIdl.toString();
                    laboratoryId = firstLaboratoryId;
                    optionHammerCode.setEditText(recordNoStrl.toString());
                    etTestResult.setText(testResult.toString());
                } else {
                    // An empty selection resets the ids to "" rather than null.
                    componentId = "";
                    laboratoryId = "";
                    optionHammerCode.setEditText("");
                    etTestResult.setText("");
                }
                // Any report or record number generated for the previous selection is dropped and
                // must be requested again.
                optionReportNo.setEditText("");
                optionRecordNo.setEditText("");
            }
        });
        optionDate.setOnTimePickViewListener(new OptionLayout.OnTimePickViewListener() {
            @Override
            public void onTimePickSelect(Date date, View view) {
                optionDate.setEditText(TimeUtils.getTime(date));
            }
        });

        optionJudeBasis.setOnPickClickListener(new OptionLayout.OnPickClickListener() {
            @Override
            public void onClick(View view) {
                showProgress();
                // Loads the "rebound_judgment_basis" dictionary, and the reply opens the picker.
                steelLogic.getDicList("rebound_judgment_basis", R.id.get_judge_resu);
            }
        });
        optionJudeBasis.setOnItemSelectListener(new OptionLayout.OnItemSelectListener() {
            @Override
            public void onItemSelect(int options1, int option2, int options3, View v) {
                if (judgeBasisList.size() > 0) {
                    optionJudeBasis.setEditText(judgeBasisList.get(options1).getPickerViewText());
                    // Stores the dictionary value as the code to submit, while the field shows the
                    // label.
                    judgmentBasis = judgeBasisList.get(options1).getDictValue();
                }
            }
        });
    }

    /**
     * 报告详情
     */
    private void reportDetail(String id) {
        // The progress indicator is hidden by either response handler.
        showProgress();
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("id", id);
        steelLogic.reportDetail(paramsMap, R.id.get_rebound_report_detail);
    }

    @OnClick({R.id.tv_get_report_code, R.id.tv_get_report_record_code, R.id.tv_reset, R.id.tv_cancel, R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            // Both number buttons require a tender and components, because the generators take
            // tenderId and laboratoryId. Each reply fills its own field.
            case R.id.tv_get_report_code:
                if (TextUtils.isEmpty(optionTender.getEditText())) {
                    AppUtil.toast(mContext, optionTender.getEditHintText());
                    return;
                }
                if (TextUtils.isEmpty(optionHammerCode.getEditText())) {
                    AppUtil.toast(mContext, optionHammerCode.getEditHintText());
                    return;
                }
                showProgress();
                steelLogic.createRecordnoCode(laboratoryId, tenderId, "rebound_meter", R.id.create_report_no);
                break;
            case R.id.tv_get_report_record_code:
                if (TextUtils.isEmpty(optionTender.getEditText())) {
                    AppUtil.toast(mContext, optionTender.getEditHintText());
                    return;
                }
                if (TextUtils.isEmpty(optionHammerCode.getEditText())) {
                    AppUtil.toast(mContext, optionHammerCode.getEditHintText());
                    return;
                }
                showProgress();
                steelLogic.createReboudRecordNo(laboratoryId, tenderId, "rebound_meter", R.id.get_rebound_recordno);
                break;
            case R.id.tv_reset:
                showDialogTip("确认重置录入内容?", false, null, false);
                break;
            // Checks run in order, and the first empty required field shows its toast and stops.
            // Pile number, judgment basis, device value, conclusion and remarks are optional.
            case R.id.tv_submit:
                if (TextUtils.isEmpty(optionTender.getEditText())) {
                    AppUtil.toast(this, optionTender.getEditHintText());
                    return;
                }
                if (TextUtils.isEmpty(optionHammerCode.getEditText())) {
                    AppUtil.toast(this, optionHammerCode.getEditHintText());
                    return;
                }
                if (TextUtils.isEmpty(optionReportNo.getEditText())) {
                    AppUtil.toast(this, "请录入报告编号");
                    return;
                }
                if (TextUtils.isEmpty(optionRecordNo.getEditText())) {
                    AppUtil.toast(this, "请录入记录编号");
                    return;
                }
                if (TextUtils.isEmpty(optionDate.getEditText())) {
                    AppUtil.toast(this, optionDate.getEditHintText());
                    return;
                }
                if (TextUtils.isEmpty(optionProUse.getEditText())) {
                    AppUtil.toast(this, "请录入工程部位用途");
                    return;
                }
                // submitData runs only when ClickEffectUtil.isFastClick() returns true.
                if (ClickEffectUtil.isFastClick()) {
                    submitData();
                }
                break;
        }
    }

    @Override
    public void onErrorResponse(Message msg) {
        super.onErrorResponse(msg);
        // Assumes the error message object is a BaseResult and shows its message.
        BaseResult result = (BaseResult) msg.obj;
        AppUtil.toast(mContext, result.getMsg());
    }

    private void refashUI(ReportDetailBean rowsBean) {
        // The auto numbers are read crosswise (getAutoRecordNo into autoReportNo, getAutoNoteNo
        // into autoRecordNo), mirroring the keys submitData sends, so re-saving returns them
        // unchanged. Each text falls back to "" when empty.
        tenderId = rowsBean.getTenderId();
        componentId = rowsBean.getComponentId();
        autoReportNo = rowsBean.getAutoRecordNo();
        autoRecordNo = rowsBean.getAutoNoteNo();
        judgmentBasis = rowsBean.getJudgmentBasis();
        optionTender.setEditText(TextUtils.isEmpty(rowsBean.getTenderName()) ? "" : rowsBean.getTenderName());
        optionHammerCode.setEditText(TextUtils.isEmpty(rowsBean.getComponentName()) ? "" : rowsBean.getComponentName());
        optionReportNo.setEditText(TextUtils.isEmpty(rowsBean.getReportNumber()) ? "" : rowsBean.getReportNumber());
        optionRecordNo.setEditText(TextUtils.isEmpty(rowsBean.getNoteNumber()) ? "" : rowsBean.getNoteNumber());
        optionDate.setEditText(TextUtils.isEmpty(rowsBean.getReportDate()) ? "" : rowsBean.getReportDate());
        optionBuildNumber.setEditText(TextUtils.isEmpty(rowsBean.getPileNum()) ? "" : rowsBean.getPileNum());
        optionProUse.setEditText(TextUtils.isEmpty(rowsBean.getEngineeringPartsUses()) ? "" : rowsBean.getEngineeringPartsUses());
        optionJudeBasis.setEditText(TextUtils.isEmpty(rowsBean.getJudgmentBasisValue()) ? "" : rowsBean.getJudgmentBasisValue());
        optionDeviceValue.setEditText(TextUtils.isEmpty(rowsBean.getReboundSettingValue()) ? "" : rowsBean.getReboundSettingValue());
        etTestResult.setText(TextUtils.isEmpty(rowsBean.getTestResult()) ? "" : rowsBean.getTestResult());
        tvRemarks.setText(!TextUtils.isEmpty(rowsBean.getRemark()) ? rowsBean.getRemark() : "");
    }

    private void submitData() {
        // Only testResult and remark are trimmed, and the other texts are sent as shown. "type" is
        // always "2".
        showProgress();
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("autoRecordNo", autoReportNo);
        paramsMap.put("componentId", componentId);
        paramsMap.put("noteNumber", optionRecordNo.getEditText());
        paramsMap.put("autoNoteNo", autoRecordNo);
        paramsMap.put("engineeringPartsUses", optionProUse.getEditText());
        paramsMap.put("judgmentBasis", judgmentBasis);
        paramsMap.put("pileNum", optionBuildNumber.getEditText());
        paramsMap.put("reboundSettingValue", optionDeviceValue.getEditText());
        paramsMap.put("reportDate", optionDate.getEditText());
        paramsMap.put("reportNumber", optionReportNo.getEditText());
        paramsMap.put("testResult", etTestResult.getText().toString().trim());
        paramsMap.put("remark", tvRemarks.getText().toString().trim());
        paramsMap.put("type", "2");
        // Add mode sends tenderId and calls reportAdd. Edit mode needs the loaded report; without
        // it, progress is hidden and nothing is sent.
        if (joinType == 1) {
            paramsMap.put("tenderId", tenderId);
            steelLogic.reportAdd(paramsMap, R.id.save_roll_data);
        } else {
            if (rowsBean != null) {
                // In edit mode the id is taken from the loaded report and tenderId from the
                // tender picked on screen.
                paramsMap.put("id", rowsBean.getId());
                paramsMap.put("tenderId", tenderId);
                steelLogic.reportEdit(paramsMap, R.id.save_roll_data);
            } else {
                hideProgress();
            }
        }
    }

    /**
     * Blanks the visible fields and the ids sent on submit, and empties the component list so the
     * picker cannot reuse choices made under the old tender.
     */
    private void setNullUi() {
        optionTender.setEditText("");
        optionHammerCode.setEditText("");
        optionReportNo.setEditText("");
        optionDate.setEditText("");
        optionBuildNumber.setEditText("");
        optionProUse.setEditText("");
        optionJudeBasis.setEditText("");
        optionDeviceValue.setEditText("");
        etTestResult.setText("");
        tvRemarks.setText("");
        tenderId = "";
        componentId = "";
        autoReportNo = "";
        judgmentBasis = "";
        componentBeans.clear();
        optionHammerCode.notifyMultipleDataSetChanged(componentBeans);
    }

    @Override
    public void onSuccessResponse(Message msg) {
        super.onSuccessResponse(msg);
        // Progress is hidden first for every reply tag.
        hideProgress();
        BaseResult result = (BaseResult) msg.obj;
        switch (msg.what) {
            case R.id.get_current_tender_list:
                selectReprotTenderBeans.clear();
                // The data is cast directly to a BidBean list. The picker opens only when rows
                // arrived, and otherwise "暂无数据" is shown.
                List<BidBean> beans = (List<BidBean>) result.getData();
                selectReprotTenderBeans.addAll(beans);
                if (selectReprotTenderBeans.size() > 0) {
                    optionTender.notifyDataSetChanged(selectReprotTenderBeans);
                    optionTender.showPickVerView();
                } else {
                    AppUtil.toast(mContext, "暂无数据");
                }
                break;
            case R.id.get_rebound_report_detail:
                rowsBean = (ReportDetailBean) result.getData();
                // A null detail leaves the form untouched.
                if (rowsBean != null) {
                    refashUI(rowsBean);
                }
                break;
            case R.id.get_rebound_recordno:
                // The generated record number arrives in the message text, not the data. An empty
                // message leaves the field unchanged without a toast.
                if (!TextUtils.isEmpty(result.getMsg())) {
                    autoRecordNo = result.getMsg();
                    optionRecordNo.setEditText(autoRecordNo);
                }
                break;
            case R.id.create_report_no:
                // Unlike the record number, an empty report number shows "自动生成失败" and returns
                // before the field is set.
                if (TextUtils.isEmpty(result.getMsg())) {
                    Toast.makeText(this, "自动生成失败", Toast.LENGTH_SHORT).show();
                    return;
                }
                autoReportNo = result.getMsg();
                optionReportNo.setEditText(autoReportNo);
                break;
            case R.id.save_roll_data:
                showDialogTip("保存成功", true, getResources().getDrawable(R.mipmap.icon_cache_success), false);
                break;
            case R.id.get_roll_data:
                // Rows are used only when the result code is 0. In edit mode, each saved id from
                // rowsBean.componentId (for example "12,15" split on ",") marks the first bean
                // with that id as selected.
                if (result.getCode() == 0) {
                    BasePageTotalBean totalBean = (BasePageTotalBean) result.getData();
                    componentBeans.clear();
                    componentBeans.addAll(totalBean.getRows());
                    if (componentBeans.size() > 0) {
                        optionHammerCode.notifyMultipleDataSetChanged(componentBeans);
                        optionHammerCode.showPickVerView();
                        if (rowsBean != null && !TextUtils.isEmpty(rowsBean.getComponentId())) {
                            if (rowsBean.getComponentId().indexOf(",") != -1) {
                                String[] componentIds = rowsBean.getComponentId().split(",");
                                for (int i = 0; i < componentIds.length; i++) {
                                    for (int j = 0; j < componentBeans.size(); j++) {
                                        if (componentIds[i].equals(String.valueOf(componentBeans.get(j).getId()))) {
                                            componentBeans.get(j).setSelected(true);
                                            break;
                                        }
                                    }
                                }
                            } else {
                                for (int j = 0; j < componentBeans.size(); j++) {
                                    if (rowsBean.getComponentId().equals(String.valueOf(componentBeans.get(j).getId()))) {
                                        componentBeans.get(j).setSelected(true);
                                        break;
                                    }
                                }
                            }
                        }
                    } else {
                        AppUtil.toast(this, "暂无可用的构件数据");
                    }
                }
                break;
            case R.id.get_judge_resu:
                // This case casts msg.obj itself to BaseDailyPageBean, rather than reading
                // result.getData() as the other cases do.
                BaseDailyPageBean baseJudgeStatusPageBean = (BaseDailyPageBean) msg.obj;
                List<DataListBean> records = baseJudgeStatusPageBean.getRows();
                judgeBasisList.clear();
                judgeBasisList.addAll(records);

                if (judgeBasisList.size() > 0) {
                    optionJudeBasis.notifyDataSetChanged(judgeBasisList);
                    optionJudeBasis.showPickVerView();
                } else {
                    AppUtil.toast(mContext, "暂无数据");
                }
                break;
            case R.id.get_conclusion:
                // String data replaces the conclusion text.
                String detail = (String) result.getData();
                etTestResult.setText(detail);
                break;
        }
    }

    /**
     * Empty, so requests that failed before re-login are not re-sent here.
     */
    @Override
    protected void afterReLoginAction(List<Integer> failureRequestWhats) {

    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_rebound_edit_report;
    }


}
