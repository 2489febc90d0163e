/*
 * Creates or edits a rebar cover test report. When the intent carries an id, the report's detail
 * is fetched, its values fill the form, and the screen switches to edit mode. Tenders, judgment
 * bases and test components are loaded through SteelLogic only when their pickers are tapped. Each
 * request is tagged with a resource id, and onSuccessResponse switches on that tag to fill a list,
 * mark selections and open the picker. Choosing components builds the test-number text, the
 * component id list and a default conclusion. Report and record numbers are generated from
 * tenderId and laboratoryId, and submit sends either an add or an edit.
 */
package com.alvivik.szwh.ui.iotequipment.steelprotect;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gallelor.bean.DataListBean;
import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseMultChoiceBean;
import com.alvivik.szwh.base.BasePageTotalBean;
import com.alvivik.szwh.base.BaseWisdomSiteActivity;
import com.alvivik.szwh.ui.home.dailycontrol.bean.BaseDailyPageBean;
import com.alvivik.szwh.ui.home.followcarreport.bean.BidBean;
import com.alvivik.szwh.ui.iotequipment.SteelLogic;
import com.alvivik.szwh.ui.iotequipment.steelprotect.bean.ReportDetailBean;
import com.alvivik.szwh.ui.iotequipment.steelprotect.bean.SteelProtectBean;
import com.alvivik.szwh.ui.util.ClickEffectUtil;
import com.alvivik.szwh.ui.view.NoInterceptEventEditText;
import com.alvivik.szwh.ui.view.OptionLayout;
import com.alvivik.szwh.util.TimeUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 报告编辑页面
 */
public class ReportEditActivity extends BaseWisdomSiteActivity {
    @BindView(R.id.think_option_record_code)
    OptionLayout optReportCode;
    @BindView(R.id.report_edit_record_code)
    OptionLayout optionRecordCode;
    @BindView(R.id.option_report_judge)
    OptionLayout optionJudge;
    @BindView(R.id.option_report_purpose)
    OptionLayout optionPurpose;
    @BindView(R.id.option_report_date)
    OptionLayout optionDate;
    @BindView(R.id.option_report_conclusion)
    NoInterceptEventEditText optionConclusion;
    @BindView(R.id.option_report_remark)
    EditText optionRemark;
    @BindView(R.id.think_option_record_tender)
    OptionLayout optionTender;
    @BindView(R.id.report_option_record_sys_code)
    OptionLayout optionSysCode;

    /**
     * Set only when the detail request returns a non-null bean. It selects editReport over
     * addReport and adds reportId to the component query.
     */
    private boolean isEdit = false;
    /**
     * Number last returned by create_report_no; it is submitted beside the report number text
     * currently shown.
     */
    private String autoRecordNo;
    /**
     * Number last returned by create_record_no; it is submitted beside the record number text
     * currently shown.
     */
    private String autoNoteNo;

    //检测依据
    private String keyBaseic;
    /**
     * Comma-separated ids of the chosen components, for example "3,7". It is set by the
     * multi-choice listener or by the loaded detail, submitted as componentId, and used to
     * pre-mark rows in the picker.
     */
    private String sysNo;
    //标段Id
    private String tenderId;
    //实验室Id
    private String laboratoryId;
    //检测依据列表
    private List<DataListBean> jcyjList = new ArrayList<>();
    /**
     * Backs the tender picker and is refilled on each get_gby_tender reply, so positions from
     * onItemSelect index into the latest load.
     */
    private List<BidBean> tenderList = new ArrayList<>();
    /**
     * Component rows for the test-number picker, refilled on each get_sys_no reply and cleared
     * when the tender changes.
     */
    private List<SteelProtectBean> recordNosList = new ArrayList<>();
    /**
     * Detail of the report being edited; it stays null until get_report_pdf succeeds with data.
     */
    private ReportDetailBean detailBean;
    @BindView(R.id.text_create_recordid)
    TextView createNo;
    private SteelLogic steelLogic;

    @Override
    protected void initToolbar() {
        new BaseActivity.TitleBuilder(mContext).setTitle("报告编辑").setShowToolbar(true).setShowBackEnable(true).build();
    }

    @Override
    public void init() {
        // Results of every steelLogic call come back as messages whose what is the resource id
        // passed with the call, and they are handled in onSuccessResponse and onErrorResponse.
        steelLogic = registLogic(new SteelLogic(this, mContext));
        // Only an opened existing report supplies an id; without one the form starts empty and
        // submit adds a new report.
        if (getIntent().getStringExtra("id") != null) {
            String id = getIntent().getStringExtra("id");
            Map<String, Object> params = new HashMap<>();
            params.put("id", id);
            showProgress();
            steelLogic.reportDetail(params, R.id.get_report_pdf);
        }
        initOption();
    }

    private void initOption() {
        optionConclusion.setInterceptEvent(true);
        optionTender.setOnPickClickListener(new OptionLayout.OnPickClickListener() {
            @Override
            public void onClick(View view) {
                showProgress();
                steelLogic.getReportTender(R.id.get_gby_tender);
            }
        });
        optionTender.setOnItemSelectListener(new OptionLayout.OnItemSelectListener() {
            @Override
            public void onItemSelect(int position, int options2, int options3, View view) {
                // The size check ignores a selection when no tenders are loaded. Changing the
                // tender clears both numbers and the chosen components, because number generation
                // and the component query both use tenderId.
                if (tenderList.size() > 0) {
                    tenderId = tenderList.get(position).getId();
                    optionTender.setEditText(tenderList.get(position).getPickerViewText());
                    optReportCode.setEditText("");
                    optionRecordCode.setEditText("");
                    optionSysCode.setEditText("");
                    recordNosList.clear();
                    // Passing the emptied list makes the picker drop rows from the previous
                    // tender.
                    optionSysCode.notifyMultipleDataSetChanged(recordNosList);
                }
            }
        });
        optionJudge.setOnPickClickListener(new OptionLayout.OnPickClickListener() {
            @Override
            public void onClick(View view) {
                showProgress();
                steelLogic.getDicList("judgment_basis", R.id.get_jcyj_jcyj);
            }
        });
        optionJudge.setOnItemSelectListener(new OptionLayout.OnItemSelectListener() {
            @Override
            public void onItemSelect(int position, int options2, int options3, View view) {
                if (jcyjList.size() > 0) {
                    // The dictionary value is what gets submitted as judgmentBasis; the picker
                    // text is only displayed.
                    keyBaseic = jcyjList.get(position).getDictValue();
                    optionJudge.setEditText(jcyjList.get(position).getPickerViewText());
                }
            }
        });
        optionDate.setOnTimePickViewListener(new OptionLayout.OnTimePickViewListener() {
            @Override
            public void onTimePickSelect(Date date, View view) {
                optionDate.setEditText(TimeUtils.getTime(date));
            }
        });

        optionSysCode.setOnPickClickListener(new OptionLayout.OnPickClickListener() {
            @Override
            public void onClick(View view) {
                showProgress();
                // Mode 2 requests the component list. The picker opens only when the get_sys_no
                // reply arrives with rows.
                createRecordno(2);
            }
        });
        optionSysCode.setMultipleChoiceListener(new OptionLayout.MultipleChoiceListener() {
            @Override
            public void onSingleSelect(List<BaseMultChoiceBean> selectList) {
                // Each selected entry is matched to recordNosList by object name. For each match,
                // the code appends the record number (joined with 、), the id (joined with commas)
                // and one conclusion sentence. For example, matches with record numbers A and B
                // and ids 3 and 7 display "A、B" and set sysNo to "3,7". The conclusion starts with
                // 经检测, and puts each later sentence on a new line.
                if (recordNosList.size() > 0) {
                    StringBuilder recordNos = new StringBuilder();
                    StringBuilder conclusion = new StringBuilder();
                    StringBuilder componentIds = new StringBuilder("");
                    for (int i = 0; i < selectList.size(); ++i) {
                        for (int j = 0; j < recordNosList.size(); j++) {
                            // A name shared by several rows matches all of them, and each match is
                            // appended.
                            if (selectList.get(i).getObjectName().equals(recordNosList.get(j).getObjectName())) {
                                String recordNom = recordNosList.get(j).getRecordNo();
                                if (!TextUtils.isEmpty(recordNos.toString())) {
                                    recordNos.append("、").append(recordNom);
                                } else {
                                    recordNos.append(recordNom);
                                }
                                if (TextUtils.isEmpty(componentIds.toString())) {
                                    componentIds.append(recordNosList.get(j).getId());
                                } else {
                                    componentIds.append(",").append(recordNosList.get(j).getId());
                                }
                                StringBuilder componentResult = new StringBuilder().append(recordNosList.get(j).getComponentName()).append(recordNosList.get(j).getComponentType()).append(recordNosList.get(j).getComponentNo()).append("实测钢筋保护层厚度合格率为").append(recordNosList.get(j).getPassRate()).append(";");
                                //拼接检测结论
                                if (TextUtils.isEmpty(conclusion.toString())) {
                                    conclusion.append("经检测,").append(componentResult);
                                } else {
                                    conclusion.append("\n").append(componentResult);
                                }
                            }
                        }
                    }
                    sysNo = componentIds.toString();
                    optionSysCode.setEditText(recordNos.toString());
                    optionConclusion.setText(conclusion.toString());
                    // laboratoryId comes from the first row of the loaded list, whichever rows
                    // were selected.
                    laboratoryId = recordNosList.get(0).getLaboratoryId();
                    // Previously generated numbers are cleared because they were built from the
                    // earlier selection's laboratoryId.
                    optReportCode.setEditText("");
                    optionRecordCode.setEditText("");
                }

            }
        });

        // The cancel action closes the screen without saving.
        setCancelOnClickListener(new OnCancelListener() {
            @Override
            public void onCancelClick(View binCancelView) {
                finish();
            }
        });
    }


    @Override
    public int getLayoutID() {
        return R.layout.activity_report_edit;
    }

    @OnClick({R.id.text_onsite_cache, R.id.text_onsite_submit, R.id.text_onsite_reset, R.id.text_create_recordid, R.id.text_create_jlcode})
    public void onClick(View view) {
        switch (view.getId()) {
            // The cache button only closes the screen; nothing is stored here.
            case R.id.text_onsite_cache:
                finish();
                break;
            case R.id.text_onsite_submit:
                // Required fields are checked in order, and the first empty one shows its hint or
                // message and stops submit. Judgment basis, purpose, conclusion and remark may be
                // left empty.
                if (TextUtils.isEmpty(optionTender.getEditText())) {
                    AppUtil.toast(mContext, optionTender.getEditHintText());
                    return;
                }
                if (TextUtils.isEmpty(optReportCode.getEditText())) {
                    AppUtil.toast(mContext, "请点击生成报告编号!");
                    return;
                }
                if (TextUtils.isEmpty(optionRecordCode.getEditText())) {
                    AppUtil.toast(mContext, "请点击生成记录编号!");
                    return;
                }
                if (TextUtils.isEmpty(optionSysCode.getEditText())) {
                    AppUtil.toast(mContext, optionSysCode.getEditHintText());
                    return;
                }
                if (TextUtils.isEmpty(optionDate.getEditText())) {
                    AppUtil.toast(mContext, optionDate.getEditHintText());
                    return;
                }
                // addReport runs only when ClickEffectUtil.isFastClick returns true; otherwise the
                // tap does nothing.
                if(ClickEffectUtil.isFastClick()) {
                    addReport();
                }
                break;
            case R.id.text_onsite_reset:
                // Only the displayed text is cleared, apart from keyBaseic; tenderId, sysNo,
                // laboratoryId and the auto numbers keep their values, while the empty fields
                // block submit until they are chosen again.
                optionTender.setEditText("");
                optReportCode.setEditText("");
                optionRecordCode.setEditText("");
                optionSysCode.setEditText("");
                optionJudge.setEditText("");
                keyBaseic = null;
                optionPurpose.setEditText("");
                optionDate.setEditText("");
                optionConclusion.setText("");
                optionRemark.setText("");
                break;
            case R.id.text_create_recordid:
                // Generating a number needs tenderId, and laboratoryId is set when a test number
                // is picked or the report's detail loads, so both fields are required first.
                if (TextUtils.isEmpty(optionTender.getEditText())) {
                    AppUtil.toast(mContext, "请先选择标段");
                    return;
                }
                if (TextUtils.isEmpty(optionSysCode.getEditText())) {
                    AppUtil.toast(mContext, "请先选择试验编号");
                    return;
                }
                createRecordno(0);
                break;
            // Same preconditions as the report number, since the record number request sends the
            // same tenderId and laboratoryId.
            case R.id.text_create_jlcode:
                if (TextUtils.isEmpty(optionTender.getEditText())) {
                    AppUtil.toast(mContext, "请先选择标段");
                    return;
                }
                if (TextUtils.isEmpty(optionSysCode.getEditText())) {
                    AppUtil.toast(mContext, "请先选择试验编号");
                    return;
                }
                createRecordno(1);
                break;
        }
    }

    /**
     * 生成报告编号、记录编号或获取试验编号列表
     */
    private void createRecordno(int type) {
        // Types 0 and 1 send identical parameters and differ only in the SteelLogic call and
        // result id. Their replies set autoRecordNo or autoNoteNo.
        if (type == 0) {
            //生成报告编号
            Map<String, Object> report = new HashMap<>();
            report.put("projectCode", steelLogic.getProject().getProjectCode());
            report.put("laboratoryId", laboratoryId);
            report.put("tenderId", tenderId);
            report.put("type", "1");
            report.put("testProject", "gby");
            showProgress();
            steelLogic.createReportRecordno(report, R.id.create_report_no);
        } else if (type == 1) {
            //生成记录编号
            Map<String, Object> recordno = new HashMap<>();
            recordno.put("projectCode", steelLogic.getProject().getProjectCode());
            recordno.put("laboratoryId", laboratoryId);
            recordno.put("tenderId", tenderId);
            recordno.put("testProject", "gby");
            recordno.put("type", "1");
            showProgress();
            steelLogic.createRecordNo(recordno, R.id.create_record_no);
        } else if (type == 2) {
            Map<String, Object> map = new HashMap<>();
            map.put("tenderId", tenderId);
            map.put("stateFlag", "2");
            // When editing, the report id is added to the component query. detailBean is non-null
            // here because isEdit is only set together with it.
            if (isEdit) {
                map.put("reportId", detailBean.getId());
            }
            map.put("projectCode", steelLogic.getProject().getProjectCode());
            steelLogic.getComponentList(map, R.id.get_sys_no);
        }
    }

    @Override
    protected void afterReLoginAction(List<Integer> what) {

    }

    /**
     * 提交报告
     */
    private void addReport() {
        // The values sent come from both the stored fields and the views. After a reset, keyBaseic
        // is null while tenderId and sysNo keep their earlier values.
        showProgress();
        Map<String, Object> params = new HashMap<>();
        params.put("tenderId", tenderId);
        params.put("reportNumber", optReportCode.getEditText());//报告编号
        params.put("autoRecordNo", autoRecordNo);//报告编号自动生成的
        params.put("noteNumber", optionRecordCode.getEditText());//记录编号
        params.put("autoNoteNo", autoNoteNo);//记录编号自动生成的
        params.put("componentId", sysNo);//试验编号
        params.put("engineeringPartsUses", optionPurpose.getEditText());//工程部位及用途
        params.put("judgmentBasis", keyBaseic);//检测依据
        params.put("remark", optionRemark.getText().toString());//备注
        params.put("reportDate", optionDate.getEditText());//报告日期
        params.put("testResult", optionConclusion.getText().toString());//试验结论
        params.put("type", "1");//检测类型-钢筋保护层

        // An edit sends the existing report id. Both branches tag the reply create_report_add,
        // which shares its success case with create_report_edit.
        if (isEdit) {
            if (detailBean != null) {
                params.put("id", detailBean.getId());
                steelLogic.editReport(params, R.id.create_report_add);
            }
        } else {
            steelLogic.addReport(params, R.id.create_report_add);
        }
    }


    @Override
    public void onSuccessResponse(Message msg) {
        super.onSuccessResponse(msg);
        BaseResult result = (BaseResult) msg.obj;
        // Only replies with code 0 reach the cases below.
        if (result.getCode() == 0) {
            switch (msg.what) {
                case R.id.get_report_pdf:
                    // Copies the report's ids and auto numbers into the fields used by submit and
                    // number generation, then fills each view, showing "" for null or empty
                    // strings.
                    detailBean = (ReportDetailBean) result.getData();
                    if (detailBean != null) {
                        isEdit = true;
                        tenderId = detailBean.getTenderId();
                        autoRecordNo = detailBean.getAutoRecordNo();
                        autoNoteNo = detailBean.getAutoNoteNo();
                        keyBaseic = detailBean.getJudgmentBasis();
                        sysNo = detailBean.getComponentId();
                        laboratoryId = String.valueOf(detailBean.getLaboratoryId());


                        optionTender.setEditText(TextUtils.isEmpty(detailBean.getTenderName()) ? "" : detailBean.getTenderName());
                        optReportCode.setEditText(TextUtils.isEmpty(detailBean.getReportNumber()) ? "" : detailBean.getReportNumber());
                        optionRecordCode.setEditText(TextUtils.isEmpty(detailBean.getNoteNumber()) ? "" : detailBean.getNoteNumber());
                        optionSysCode.setEditText(TextUtils.isEmpty(detailBean.getComponentName()) ? "" : detailBean.getComponentName());
                        optionJudge.setEditText(detailBean.getJudgmentBasisValue());
                        optionPurpose.setEditText(TextUtils.isEmpty(detailBean.getEngineeringPartsUses()) ? "" : detailBean.getEngineeringPartsUses());
                        // Only the first 10 characters of the date are shown. A non-empty value
                        // shorter than that would make substring throw.
                        optionDate.setEditText(TextUtils.isEmpty(detailBean.getReportDate()) ? "" : detailBean.getReportDate().substring(0, 10));
                        optionConclusion.setText(TextUtils.isEmpty(detailBean.getTestResult()) ? "" : detailBean.getTestResult());
                        optionRemark.setText(!TextUtils.isEmpty(detailBean.getRemark()) ? detailBean.getRemark() : "");

                    }
                    break;
                case R.id.get_gby_tender:
                    // Each list reply replaces the old list. The picker is shown only when rows
                    // exist; otherwise a no-data toast appears.
                    tenderList.clear();
                    tenderList.addAll(((List<BidBean>) result.getData()));
                    if (tenderList.size() > 0) {
                        optionTender.notifyDataSetChanged(tenderList);
                        optionTender.showPickVerView();
                    } else {
                        AppUtil.toast(mContext, "暂无数据");
                    }
                    break;
                case R.id.get_jcyj_jcyj://检测依据
                    jcyjList.clear();
                    // The dictionary reply is cast from msg.obj itself as a paged bean, not taken
                    // from result.getData().
                    BaseDailyPageBean dicListBeans = (BaseDailyPageBean) msg.obj;
                    jcyjList.addAll(dicListBeans.getRows());
                    if (jcyjList.size() > 0) {
                        optionJudge.notifyDataSetChanged(jcyjList);
                        optionJudge.showPickVerView();
                    } else {
                        AppUtil.toast(mContext, "暂无数据");
                    }
                    break;
                case R.id.get_sys_no:
                    recordNosList.clear();
                    BasePageTotalBean objectBeans = (BasePageTotalBean) result.getData();
                    recordNosList.addAll(objectBeans.getRows());
                    if (recordNosList.size() > 0) {
                        // Rows whose id, compared as a string, is in the current sysNo list
                        // are marked selected. The marks are set before the picker is shown.
                        if (!TextUtils.isEmpty(sysNo)) {
                            // For example, sysNo "3,7" splits into two ids, and each marks the
                            // first row whose id text is equal. A single id is compared directly.
                            if (sysNo.indexOf(",") != -1) {
                                String[] strings = sysNo.split(",");
                                for (int i1 = 0; i1 < strings.length; i1++) {
                                    for (int i = 0; i < recordNosList.size(); i++) {
                                        if (strings[i1].equals(String.valueOf(recordNosList.get(i).getId()))) {
                                            recordNosList.get(i).setSelected(true);
                                            break;
                                        }
                                    }
                                }

                            } else {
                                for (int i = 0; i < recordNosList.size(); i++) {
                                    if (sysNo.equals(String.valueOf(recordNosList.get(i).getId()))) {
                                        recordNosList.get(i).setSelected(true);
                                        break;
                                    }
                                }
                            }
                        }
                        optionSysCode.notifyMultipleDataSetChanged((List) recordNosList);
                        optionSysCode.showPickVerView();
                    } else {
                        AppUtil.toast(mContext, "暂无数据");
                    }
                    break;
                case R.id.create_report_no:
                    // The generated number arrives in the message field; if it is null, the shown
                    // number is left unchanged.
                    if (result.getMsg() != null) {
                        autoRecordNo = result.getMsg();
                        optReportCode.setEditText(autoRecordNo);
                    }
                    break;
                case R.id.create_record_no:
                    if (result.getMsg() != null) {
                        autoNoteNo = result.getMsg();
                        optionRecordCode.setEditText(autoNoteNo);
                    }
                    break;
                case R.id.create_report_add:
                case R.id.create_report_edit:
                    // Add and edit success show the same dialog, worded by isEdit.
                    showDialogTip("报告" + (isEdit ? "修改" : "提交") + "成功", true, null, false);
                    break;

            }
        }
    }

    @Override
    public void onErrorResponse(Message msg) {
        super.onErrorResponse(msg);
        BaseResult result = (BaseResult) msg.obj;
        // Every failed request shows the server message as a toast, with no handling for
        // individual requests.
        AppUtil.toast(mContext, result.getMsg());
    }

}
