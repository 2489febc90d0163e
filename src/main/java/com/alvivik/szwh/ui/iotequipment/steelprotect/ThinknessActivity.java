/*
 * Form screen that creates a component test record, edits one, or shows one read-only. Each picker
 * starts a SteelLogic request tagged with a resource id. onSuccessResponse matches that id,
 * refills the backing list and opens the picker, and the selection listener copies the chosen
 * item's id into a field. The choices are chained: the laboratory comes before the tender, and the
 * tender before the units, the equipment and the record number. Changing an upper choice blanks
 * the choices that depend on it. On submit the required fields are checked, then the ids and texts
 * go to an add or an edit call, chosen by whether an id came in with the intent. A successful save
 * resets the form and shows a dialog whose cancel posts a refresh event and closes the screen.
 */
package com.alvivik.szwh.ui.iotequipment.steelprotect;

import android.content.Intent;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gallelor.bean.DataListBean;
import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseWisdomSiteActivity;
import com.alvivik.szwh.constant.Constants;
import com.alvivik.szwh.ui.home.dailycontrol.bean.BaseDailyPageBean;
import com.alvivik.szwh.ui.home.followcarreport.bean.BidBean;
import com.alvivik.szwh.ui.home.moudlecheck.bean.ConstrBean;
import com.alvivik.szwh.ui.iotequipment.SteelLogic;
import com.alvivik.szwh.ui.iotequipment.reboundmeter.event.EventCode;
import com.alvivik.szwh.ui.iotequipment.reboundmeter.event.MessageEvent;
import com.alvivik.szwh.ui.iotequipment.steelprotect.bean.DynaPermissionBean;
import com.alvivik.szwh.ui.iotequipment.steelprotect.bean.EquiementBean;
import com.alvivik.szwh.ui.iotequipment.steelprotect.bean.SgdwBean;
import com.alvivik.szwh.ui.iotequipment.steelprotect.bean.SteelProtectBean;
import com.alvivik.szwh.ui.view.NoInterceptEventEditText;
import com.alvivik.szwh.ui.view.OptionLayout;
import com.alvivik.szwh.ui.view.PointLengthFilter;
import com.alvivik.szwh.util.TimeUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ThinknessActivity extends BaseWisdomSiteActivity {

    /**
     * Issues every network request. Each call is given a resource id, and onSuccessResponse
     * switches on msg.what using those same ids to know which reply it holds.
     */
    private SteelLogic steelLogic;
    @BindView(R.id.text_create_recordid)
    TextView textCreateNo;
    @BindView(R.id.lin_head_thinkness_layout)
    LinearLayout headLayout;
    @BindView(R.id.lin_action_layout)
    LinearLayout actionLayout;
    @BindView(R.id.think_option_checkname)
    OptionLayout optionSysname;
    @BindView(R.id.think_option_record_code)
    OptionLayout optionEditRecordcode;
    @BindView(R.id.option_hnt_input)
    NoInterceptEventEditText optionHntValue;
    @BindView(R.id.option_tkvalue_input)
    NoInterceptEventEditText optionTkValue;
    @BindView(R.id.think_option_check_date)
    OptionLayout optionDate;
    @BindView(R.id.think_option_tender)
    OptionLayout optionTender;
    @BindView(R.id.think_option_edit_jctj)
    OptionLayout optionEdittj;
    @BindView(R.id.think_option_check_part)
    OptionLayout optionCheckpart;
    @BindView(R.id.think_option_gjrecord)
    OptionLayout optionGjNo;
    @BindView(R.id.think_option_yxpc)
    OptionLayout optionYxpc;
    @BindView(R.id.think_option_gjtype)
    OptionLayout optionEditgjtype;
    @BindView(R.id.think_option_gjname)
    OptionLayout optionEditgjname;
    @BindView(R.id.think_option_jcyj)
    OptionLayout optionJcyj;
    @BindView(R.id.think_option_condition)
    OptionLayout optionCondition;
    @BindView(R.id.option_gjgj_input)
    NoInterceptEventEditText optionGjzj;
    @BindView(R.id.option_bhc_input)
    NoInterceptEventEditText optionBhczj;
    @BindView(R.id.think_option_jlutil)
    OptionLayout optionJldw;
    @BindView(R.id.think_option_matchine)
    OptionLayout optionMatchine;
    @BindView(R.id.option_remark_input)
    OptionLayout optionRemark;
    @BindView(R.id.text_onsite_submit)
    TextView textSave;
    @BindView(R.id.think_option_sgdw)
    OptionLayout optionSgdw;
    /**
     * Id of the record passed in the intent. Null or empty means a new record, so the save uses
     * addComponet instead of the edit call, and the success dialog says saved rather than
     * modified.
     */
    private String id;
    /**
     * Backing list of the tender picker. It is refilled from its reply just before the picker
     * opens, and the select listener indexes into it with options1, so it must match what
     * optionTender last received through notifyDataSetChanged.
     */
    private List<BidBean> tenderList = new ArrayList<>();
    public List<ConstrBean> constructionBeans = new ArrayList<>();
    public List<SgdwBean> sgdwBeans = new ArrayList<>();
    public List<SgdwBean> jldwBeans = new ArrayList<>();
    private List<DataListBean> deviationBeans = new ArrayList<>();
    private List<DataListBean> jcyjBeans = new ArrayList<>();
    private List<EquiementBean> equiementBeans = new ArrayList<>();
    /**
     * Every input on the form. init uses it to make all inputs read-only in view mode, and
     * resetView uses it to blank them.
     */
    private List<View> viewList = new ArrayList<>();
    /**
     * Subset of viewList that judgment treats as required before a save.
     */
    private List<View> viewPointList = new ArrayList<>();
    private List<DataListBean> conditionBeans = new ArrayList<>();
    /**
     * Ids of the current choices, sent with the save. Changing an upper picker blanks the ids
     * below it. bimbdguid and dwjclb are forwarded to the report screen, and bimbjguid can be
     * replaced by onNewIntent.
     */
    private String tenderId = "", laboratoryId = "", constructionUnitId = "", constructionControlUnit = "", testConditionsKey = "", bimbdguid = "", bimbjguid = "", dwjclb = "";
    /**
     * Id of the chosen instrument, sent as instrumentsAndEquipment.
     */
    private String matchineId = "";
    /**
     * Record number returned by the server in the reply message. It is sent as autoRecordNo next
     * to the displayed record number.
     */
    private String recordId = "";
    private SteelProtectBean steelProtectBean;
    private DynaPermissionBean permissionBean;
    /**
     * Decides what cancelling the tip dialog does. A successful save sets it to 0, so cancelling
     * posts a refresh event and closes the screen. A failed required-field check sets it to 1, so
     * cancelling keeps the screen open for correction.
     */
    private int tipType = 0;
    /**
     * Dictionary value of the chosen test basis, sent as testBasis. resetView sets it to null
     * rather than an empty string.
     */
    private String testBasic;
    /**
     * Title text. init switches it to the view or edit wording when a record arrives in the
     * intent.
     */
    private String titleName = "新建构件";
    /**
     * True when the passed record is read-only, meaning its stateFlag is above 2 or its status is
     * "2". Example: stateFlag 3 with status "1" gives true, and stateFlag 1 with status "1" gives
     * false.
     */
    private boolean isAction = false;
    /**
     * Created in initToolbar. setTitleName dereferences it, so initToolbar must have run before
     * init calls setTitleName.
     */
    private BaseActivity.TitleBuilder builder;

    @Override
    public void init() {

        // steelLogic must exist before the detail request below and before any picker listener
        // fires.
        steelLogic = this.registLogic(new SteelLogic(this, mContext));
        // initOption also fills viewList through addViewItem, and the read-only loop below depends
        // on that list.
        initOption();
        if (getIntent() != null) {
            if (getIntent().getSerializableExtra(Constants.CHECK_FOUNDATION) != null) {
                steelProtectBean = (SteelProtectBean) getIntent().getSerializableExtra(Constants.CHECK_FOUNDATION);
                id = String.valueOf(steelProtectBean.getId());
                isAction = steelProtectBean.getStateFlag() > 2 || "2".equals(steelProtectBean.getStatus());
                titleName = isAction ? "查看构件" : "编辑构件";
                // In view mode the record-number button stops responding and turns gray, and the
                // action layout is hidden. Every OptionLayout gets select mode 4, and every
                // numeric edit gets setInterceptEvent(false), the reverse of the true that
                // initOption gave it.
                if (isAction) {
                    textCreateNo.setClickable(false);
                    textCreateNo.setTextColor(getResources().getColor(R.color.light_gray));
                    actionLayout.setVisibility(View.GONE);
                    if (viewList.size() > 0) {
                        for (int i = 0; i < viewList.size(); i++) {
                            if (viewList.get(i) instanceof OptionLayout) {
                                ((OptionLayout) viewList.get(i)).setSelectMode(4);
                            }
                            if (viewList.get(i) instanceof NoInterceptEventEditText) {
                                ((NoInterceptEventEditText) viewList.get(i)).setInterceptEvent(false);
                            }
                        }
                    }

                }
            }
            // The detail is requested with whatever id holds. Its get_cq_detail reply fills the
            // form through showSteelData.
            showProgress();
            steelLogic.getCqDetail(id, R.id.get_cq_detail);

            if (getIntent().getSerializableExtra(Constants.DATA_INTENT) != null) {
                permissionBean = (DynaPermissionBean) getIntent().getSerializableExtra(Constants.DATA_INTENT);
                // Only when isBmigby is true is the title rebuilt with the current titleName, and
                // the menu icon that opens the report screen is shown only when the record is
                // editable.
                if (permissionBean.isBmigby()) {
                    setTitleName(titleName, !isAction);
                }
            }
        }
    }

    private void addViewItem() {
        viewList.add(optionSysname);
        viewList.add(optionTender);
        viewList.add(optionEditRecordcode);
        viewList.add(optionSgdw);
        viewList.add(optionJcyj);
        viewList.add(optionJldw);
        viewList.add(optionCondition);
        viewList.add(optionEdittj);
        viewList.add(optionEditgjname);
        viewList.add(optionEditgjtype);
        viewList.add(optionGjNo);
        viewList.add(optionDate);
        viewList.add(optionMatchine);
        viewList.add(optionCheckpart);
        viewList.add(optionGjzj);
        viewList.add(optionBhczj);
        viewList.add(optionHntValue);
        viewList.add(optionTkValue);
        viewList.add(optionYxpc);
        viewList.add(optionRemark);

        viewPointList.add(optionSysname);
        viewPointList.add(optionTender);
        viewPointList.add(optionEditRecordcode);
        viewPointList.add(optionEditgjname);
        viewPointList.add(optionEditgjtype);
        viewPointList.add(optionDate);
        viewPointList.add(optionGjzj);
        viewPointList.add(optionBhczj);
        viewPointList.add(optionYxpc);

    }

    /**
     * Wires every picker to its fetch handler and its selection handler, sets the input filters
     * and numeric limits, builds the view lists and sets what cancelling the tip dialog does. The
     * pick handlers only start a request; the picker itself opens from onSuccessResponse once data
     * arrives.
     */
    private void initOption() {
        optionSysname.setEllipsize();
        optionSgdw.setEllipsize();
        optionJldw.setEllipsize();
        optionSysname.setOnPickClickListener(new OptionLayout.OnPickClickListener() {
            @Override
            public void onClick(View view) {
                showProgress();
                steelLogic.getSysCompanyList(R.id.get_contruction_list);
            }
        });
        optionSysname.setOnItemSelectListener(new OptionLayout.OnItemSelectListener() {
            @Override
            public void onItemSelect(int options1, int options2, int options3, View view) {
                // A new laboratory makes the tender, units, equipment and record number chosen for
                // the old one stale. Their ids, texts and cached lists are cleared so the pickers
                // must be fetched again.
                if (constructionBeans.size() > 0) {
                    laboratoryId = constructionBeans.get(options1).getDeptId();
                    dwjclb = constructionBeans.get(options1).getDwjclb();
                    optionSysname.setEditText(constructionBeans.get(options1).getPickerViewText());

                    optionEditRecordcode.setEditText("");
                    optionTender.setEditText("");
                    optionSgdw.setEditText("");
                    optionJldw.setEditText("");
                    optionMatchine.setEditText("");

                    tenderId = "";
                    constructionUnitId = "";
                    constructionControlUnit = "";
                    matchineId = "";
                    recordId = "";
                    tenderList.clear();
                    sgdwBeans.clear();
                    jldwBeans.clear();
                    equiementBeans.clear();
                    optionTender.notifyDataSetChanged(tenderList);
                    optionSgdw.notifyDataSetChanged(sgdwBeans);
                    optionJldw.notifyDataSetChanged(jldwBeans);
                    optionMatchine.notifyDataSetChanged(equiementBeans);
                }
            }
        });


        optionTender.setOnPickClickListener(new OptionLayout.OnPickClickListener() {
            @Override
            public void onClick(View view) {
                // The tender list is fetched for the chosen laboratory. The guard reads the
                // laboratory text shown in the field, not laboratoryId.
                if (!TextUtils.isEmpty(optionSysname.getEditText())) {
                    showProgress();
                    Map<String, Object> params = new HashMap<>();
                    params.put("projectCode", steelLogic.getSProject().getProjectCode());
                    params.put("companyId", laboratoryId);
                    steelLogic.getTenderList(params, R.id.get_gby_tender);
                } else {
                    AppUtil.toast(mContext, "请先选择试验室名称");
                }
            }
        });

        optionTender.setOnItemSelectListener(new OptionLayout.OnItemSelectListener() {
            @Override
            public void onItemSelect(int options1, int options2, int options3, View view) {
                if (tenderList.size() > 0) {
                    tenderId = tenderList.get(options1).getId();
                    bimbdguid = tenderList.get(options1).getBimbdguid();
                    optionTender.setEditText(tenderList.get(options1).getPickerViewText());
                    optionSgdw.setEditText("");
                    optionJldw.setEditText("");
                    optionEditRecordcode.setEditText("");
                    optionMatchine.setEditText("");
                    constructionUnitId = "";
                    constructionControlUnit = "";
                    matchineId = "";
                    recordId = "";
                    sgdwBeans.clear();
                    jldwBeans.clear();
                    equiementBeans.clear();
                    optionSgdw.notifyDataSetChanged(sgdwBeans);
                    optionJldw.notifyDataSetChanged(jldwBeans);
                    optionMatchine.notifyDataSetChanged(equiementBeans);
                } else {
                    // Reached when the tender list is empty, for example after a laboratory change
                    // has cleared it.
                    AppUtil.toast(mContext, "请先选择试验室名称");
                }
            }
        });
        // The site-unit and supervision-unit pickers both call getCompanyList for the current
        // tender. They differ only in the companyType value and in the reply id, which decides
        // which list gets filled.
        optionSgdw.setOnPickClickListener(new OptionLayout.OnPickClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(optionSysname.getEditText())) {
                    AppUtil.toast(mContext, "请先选择试验室名称");
                    return;
                }
                if (TextUtils.isEmpty(optionTender.getEditText())) {
                    AppUtil.toast(mContext, "请先选择标段");
                    return;
                }
                showProgress();
                Map<String, Object> params = new HashMap<>();
                params.put("tenderId", tenderId);
                params.put("companyType", "3");
                steelLogic.getCompanyList(params, R.id.get_data_sgdw);
            }
        });
        optionSgdw.setOnItemSelectListener(new OptionLayout.OnItemSelectListener() {
            @Override
            public void onItemSelect(int options1, int options2, int options3, View view) {
                if (sgdwBeans.size() > 0) {
                    // Only the unit id and its text are stored. No other choice depends on the
                    // unit, so nothing else is cleared.
                    constructionUnitId = String.valueOf(sgdwBeans.get(options1).getDeptId());
                    optionSgdw.setEditText(sgdwBeans.get(options1).getPickerViewText());
                }
            }
        });

        optionJldw.setOnPickClickListener(new OptionLayout.OnPickClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(optionSysname.getEditText())) {
                    AppUtil.toast(mContext, "请先选择试验室名称");
                    return;
                }
                if (TextUtils.isEmpty(optionTender.getEditText())) {
                    AppUtil.toast(mContext, "请先选择标段");
                    return;
                }
                showProgress();
                Map<String, Object> params = new HashMap<>();
                params.put("tenderId", tenderId);
                params.put("companyType", "2");
                steelLogic.getCompanyList(params, R.id.get_data_jldw);
            }
        });
        optionJldw.setOnItemSelectListener(new OptionLayout.OnItemSelectListener() {
            @Override
            public void onItemSelect(int options1, int options2, int options3, View view) {
                if (jldwBeans.size() > 0) {
                    constructionControlUnit = String.valueOf(jldwBeans.get(options1).getDeptId());
                    optionJldw.setEditText(jldwBeans.get(options1).getPickerViewText());
                }
            }
        });

        // Test basis, allowable deviation and test condition options come from dictionary lists
        // fetched by key name. onSuccessResponse reads their replies as page beans.
        optionJcyj.setOnPickClickListener(new OptionLayout.OnPickClickListener() {
            @Override
            public void onClick(View view) {
                showProgress();
                steelLogic.getDicList("test_basis", R.id.get_jcyj_jcyj);
            }
        });
        optionJcyj.setOnItemSelectListener(new OptionLayout.OnItemSelectListener() {
            @Override
            public void onItemSelect(int options1, int options2, int options3, View view) {
                if (jcyjBeans.size() > 0) {
                    // The dictionary value, not the label, is what the save sends as testBasis;
                    // the label is only shown.
                    testBasic = jcyjBeans.get(options1).getDictValue();
                    optionJcyj.setEditText(jcyjBeans.get(options1).getPickerViewText());
                }
            }
        });

        optionDate.setOnTimePickViewListener(new OptionLayout.OnTimePickViewListener() {
            @Override
            public void onTimePickSelect(Date date, View view) {
                // The picked date is formatted with getCurrentTime and compared with the current
                // time by getDataOrder. It is shown only when that check passes; otherwise the
                // field keeps its previous value and a toast says the time cannot be later than
                // now.
                if (TimeUtils.getDataOrder(TimeUtils.getCurrentTime(date), TimeUtils.getDateAllTime())) {
                    optionDate.setEditText(TimeUtils.getCurrentTime(date));
                } else {
                    AppUtil.toast(mContext, "当前时间不能晚于现在");
                }
            }
        });

        optionMatchine.setOnPickClickListener(new OptionLayout.OnPickClickListener() {
            @Override
            public void onClick(View view) {
                // Instruments are filtered by project, tender and laboratory, so both upper
                // choices must be present. The fixed testParameters value is sent as it stands.
                if (!TextUtils.isEmpty(optionSysname.getEditText())) {
                    if (!TextUtils.isEmpty(optionTender.getEditText())) {
                        showProgress();
                        Map<String, Object> params = new HashMap<>();
                        params.put("projectCode", steelLogic.getSProject().getProjectCode());
                        params.put("tenderId", tenderId);
                        params.put("laboratoryId", laboratoryId);
                        params.put("testParameters", "2");
                        steelLogic.geteQuipmentList(params, R.id.get_quipment);
                    } else {
                        AppUtil.toast(mContext, "请先选择标段");
                    }
                } else {
                    AppUtil.toast(mContext, "请先选择试验室名称");
                }
            }
        });
        optionMatchine.setOnItemSelectListener(new OptionLayout.OnItemSelectListener() {
            @Override
            public void onItemSelect(int options1, int options2, int options3, View view) {
                if (equiementBeans.size() > 0) {
                    matchineId = equiementBeans.get(options1).getId();
                    optionMatchine.setEditText(equiementBeans.get(options1).getPickerViewText());
                }
            }
        });

        optionYxpc.setOnPickClickListener(new OptionLayout.OnPickClickListener() {
            @Override
            public void onClick(View view) {
                showProgress();
                steelLogic.getDicList("allowable_deviation", R.id.get_safety_type);
            }
        });
        optionYxpc.setOnItemSelectListener(new OptionLayout.OnItemSelectListener() {
            @Override
            public void onItemSelect(int options1, int options2, int options3, View view) {
                if (deviationBeans.size() > 0) {
                    // Only the label is kept. The save sends the shown text as allowableDeviation,
                    // with no separate key.
                    optionYxpc.setEditText(deviationBeans.get(options1).getPickerViewText());
                }
            }
        });

        optionCondition.setOnPickClickListener(new OptionLayout.OnPickClickListener() {
            @Override
            public void onClick(View view) {
                showProgress();
                steelLogic.getDicList("component_testparam", R.id.get_daily_data);
            }
        });

        optionCondition.setOnItemSelectListener(new OptionLayout.OnItemSelectListener() {
            @Override
            public void onItemSelect(int options1, int options2, int options3, View view) {
                if (conditionBeans.size() > 0) {
                    // The first entry is the placeholder that onSuccessResponse puts in. Picking
                    // it sets testConditionsKey to its empty value and blanks the field, which
                    // drops an earlier condition.
                    testConditionsKey = conditionBeans.get(options1).getDictValue();
                    String testItems = conditionBeans.get(options1).getPickerViewText();
                    if (testItems.contains("请选择")) {
                        optionCondition.setEditText("");
                    } else {
                        optionCondition.setEditText(testItems);
                    }
                }
            }
        });

        // One PointLengthFilter instance is shared by the five free-text options below.
        PointLengthFilter filter = new PointLengthFilter();
        filter.setSetShowType(true);
        filter.setInputType(2);
        InputFilter[] filters = {filter};

        optionEditRecordcode.setFilter(filters);
        optionEditgjname.setFilter(filters);
        optionEditgjtype.setFilter(filters);
        optionCheckpart.setFilter(filters);
        optionRemark.setFilter(filters);

        // The four numeric inputs are capped at 1000, and setTextWatcher strips their leading
        // zeros.
        setTextWatcher(optionGjzj, 1000);
        setTextWatcher(optionBhczj, 1000);
        setTextWatcher(optionHntValue, 1000);
        setTextWatcher(optionTkValue, 1000);
        optionGjzj.setInterceptEvent(true);
        optionBhczj.setInterceptEvent(true);
        optionHntValue.setInterceptEvent(true);
        optionTkValue.setInterceptEvent(true);
        // Fills viewList and viewPointList. init relies on this having run before it applies view
        // mode.
        addViewItem();
        // Cancelling the tip dialog closes the screen only when tipType is 0. Before closing it
        // posts REFASH_STEEL_PROTECT over EventBus so that subscribers can refresh.
        this.setCancelOnClickListener(new OnCancelListener() {
            @Override
            public void onCancelClick(View view) {
                if (tipType == 0) {
                    EventBus.getDefault().post(new MessageEvent(EventCode.REFASH_STEEL_PROTECT));
                    ThinknessActivity.this.finish();
                }
            }
        });
    }

    /**
     * Asks the server for a record number for the chosen laboratory and tender. The reply arrives
     * as create_record_no, and its message text becomes recordId and the shown record number. The
     * caller checks that both choices are set before calling this.
     */
    private void createRecordno() {
        Map<String, Object> params = new HashMap<>();
        params.put("projectCode", steelLogic.getProject().getProjectCode());
        params.put("tenderId", tenderId);
        params.put("laboratoryId", laboratoryId);
        params.put("testProject", "gby");
        showProgress();
        steelLogic.createRecordno(params, R.id.create_record_no);
    }

    /**
     * Loads a fetched record into the form: ids go into the fields sent back on save, display
     * names into the pickers and raw values into the numeric inputs. Null or empty texts are shown
     * as empty strings. No option list is loaded here, so opening a picker still fetches fresh
     * choices.
     */
    private void showSteelData(SteelProtectBean steelProtectBean) {

        laboratoryId = String.valueOf(steelProtectBean.getLaboratoryId());
        tenderId = String.valueOf(steelProtectBean.getTenderId());
        constructionUnitId = String.valueOf(steelProtectBean.getConstructionUnitId());
        constructionControlUnit = String.valueOf(steelProtectBean.getConstructionControlUnit());
        testConditionsKey = String.valueOf(steelProtectBean.getTestConditionsKey());
        matchineId = steelProtectBean.getInstrumentsAndEquipment();
        recordId = steelProtectBean.getAutoRecordNo();
        testBasic = steelProtectBean.getTestBasis();

        bimbdguid = steelProtectBean.getBimbdguid();
        bimbjguid = steelProtectBean.getBimbjguid();
        dwjclb = steelProtectBean.getDwjclb();


        optionSysname.setEditText(TextUtils.isEmpty(steelProtectBean.getLaboratoryName()) ? "" : steelProtectBean.getLaboratoryName());
        optionTender.setEditText(TextUtils.isEmpty(steelProtectBean.getTenderName()) ? "" : steelProtectBean.getTenderName());
        optionEditRecordcode.setEditText(TextUtils.isEmpty(steelProtectBean.getRecordNo()) ? "" : steelProtectBean.getRecordNo());
        optionSgdw.setEditText(TextUtils.isEmpty(steelProtectBean.getConstructionUnitName()) ? "" : steelProtectBean.getConstructionUnitName());
        optionJcyj.setEditText(TextUtils.isEmpty(steelProtectBean.getTestBasisValue()) ? "" : steelProtectBean.getTestBasisValue());
        optionJldw.setEditText(TextUtils.isEmpty(steelProtectBean.getConstructionControlUnitName()) ? "" : steelProtectBean.getConstructionControlUnitName());
        optionEdittj.setEditText(TextUtils.isEmpty(steelProtectBean.getTestConditions()) ? "" : steelProtectBean.getTestConditions());
        optionCondition.setEditText(TextUtils.isEmpty(steelProtectBean.getTestConditionsValue()) ? "" : steelProtectBean.getTestConditionsValue());
        optionEditgjname.setEditText(TextUtils.isEmpty(steelProtectBean.getComponentName()) ? "" : steelProtectBean.getComponentName());
        optionEditgjtype.setEditText(TextUtils.isEmpty(steelProtectBean.getComponentType()) ? "" : steelProtectBean.getComponentType());
        optionGjNo.setEditText(TextUtils.isEmpty(steelProtectBean.getComponentNo()) ? "" : steelProtectBean.getComponentNo());
        optionDate.setEditText(TextUtils.isEmpty(steelProtectBean.getTestDate()) ? "" : steelProtectBean.getTestDate());
        optionMatchine.setEditText(TextUtils.isEmpty(steelProtectBean.getInstrumentName()) ? "" : steelProtectBean.getInstrumentName());
        optionCheckpart.setEditText(TextUtils.isEmpty(steelProtectBean.getTestSurfaceStatus()) ? "" : steelProtectBean.getTestSurfaceStatus());
        // The numeric inputs use setText, so their TextWatchers run on the loaded values and can
        // change them. Example: a stored "0.5" stays as it is, but "05" becomes "5".
        optionGjzj.setText(TextUtils.isEmpty(steelProtectBean.getReinforcementDiameter()) ? "" : steelProtectBean.getReinforcementDiameter());
        optionBhczj.setText(TextUtils.isEmpty(steelProtectBean.getThicknessDesignValue()) ? "" : steelProtectBean.getThicknessDesignValue());
        optionHntValue.setText(TextUtils.isEmpty(steelProtectBean.getCorrectionValue()) ? "" : steelProtectBean.getCorrectionValue());
        optionTkValue.setText(TextUtils.isEmpty(steelProtectBean.getProbePadThickness()) ? "" : steelProtectBean.getProbePadThickness());
        optionYxpc.setEditText(TextUtils.isEmpty(steelProtectBean.getAllowableDeviation()) ? "" : steelProtectBean.getAllowableDeviation());
        optionRemark.setEditText(TextUtils.isEmpty(steelProtectBean.getRemark()) ? "" : steelProtectBean.getRemark());
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_thinkness;
    }

    @Override
    protected void initToolbar() {
        builder = new BaseActivity.TitleBuilder(mContext);
        setTitleName(titleName, false);
    }

    /**
     * 设置标题的方法
     *
     * @param title              标题
     * @param isShowRightDrawble 是否显示右侧按钮视图
     */
    private void setTitleName(String title, boolean isShowRightDrawble) {
        builder
                .setTitle(title)
                .setShowToolbar(true)
                .setShowBackEnable(true)
                .setShowRightImgEnable(isShowRightDrawble)
                .setRightDrawableId(R.mipmap.meun_icon)
                .setOnRightImgClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The report screen is opened for the chosen tender's bimbdguid and the
                        // laboratory's dwjclb, so both pickers must be set. has_choice_id is added
                        // only when bimbjguid is non-empty.
                        if (TextUtils.isEmpty(optionSysname.getEditText())) {
                            AppUtil.toast(mContext, "请先选择试验室名称");
                            return;
                        }
                        if (TextUtils.isEmpty(optionTender.getEditText())) {//选择标段
                            AppUtil.toast(mContext, "请选择标段名称");
                            return;
                        }
                        Intent intent = new Intent(mContext, BMIReportActivity.class);
                        intent.putExtra("bimbdguid", bimbdguid);
                        intent.putExtra("dwjclb", dwjclb);
                        if (!TextUtils.isEmpty(bimbjguid)) {
                            intent.putExtra("has_choice_id", bimbjguid);
                        }
                        intent.putExtra("type", "1");
                        startActivity(intent);
                    }
                }).build();
    }

    @Override
    public void onSuccessResponse(Message msg) {
        super.onSuccessResponse(msg);
        BaseResult baseResult = (BaseResult) msg.obj;
        if (baseResult.getCode() == 0) {
            switch (msg.what) {
                case R.id.get_cq_detail:
                    SteelProtectBean data = (SteelProtectBean) baseResult.getData();
                    // A null detail leaves the form as it is.
                    if (data != null) {
                        showSteelData(data);
                    }
                    break;
                case R.id.get_contruction_list:
                    constructionBeans.clear();
                    if (baseResult.getData() != null) {
                        constructionBeans.addAll((List<ConstrBean>) baseResult.getData());
                        if (constructionBeans.size() > 0) {
                            optionSysname.notifyDataSetChanged(constructionBeans);
                            optionSysname.showPickVerView();
                        } else {
                            AppUtil.toast(mContext, "暂无数据");
                        }
                    }
                    break;
                case R.id.get_gby_tender://标段
                    tenderList.clear();
                    tenderList.addAll((List<BidBean>) baseResult.getData());
                    if (tenderList.size() > 0) {
                        optionTender.notifyDataSetChanged(tenderList);
                        optionTender.showPickVerView();
                    } else {
                        AppUtil.toast(mContext, "暂无数据");
                    }
                    break;
                case R.id.get_data_sgdw://施工单位
                    sgdwBeans.clear();
                    sgdwBeans.addAll((List<SgdwBean>) baseResult.getData());
                    if (sgdwBeans.size() > 0) {
                        optionSgdw.notifyDataSetChanged(sgdwBeans);
                        optionSgdw.showPickVerView();
                    } else {
                        AppUtil.toast(mContext, "暂无数据");
                    }
                    break;
                case R.id.get_data_jldw://监理单位
                    jldwBeans.clear();
                    jldwBeans.addAll((List<SgdwBean>) baseResult.getData());
                    if (jldwBeans.size() > 0) {
                        optionJldw.notifyDataSetChanged(jldwBeans);
                        optionJldw.showPickVerView();
                    } else {
                        AppUtil.toast(mContext, "暂无数据");
                    }
                    break;
                case R.id.get_daily_data://检测条件
                    // Dictionary replies are read from msg.obj cast to BaseDailyPageBean and take
                    // its rows, not getData. A placeholder with an empty value goes first, so the
                    // user can clear the condition again.
                    BaseDailyPageBean dailyPageBean = (BaseDailyPageBean) msg.obj;
                    List<DataListBean> list = new ArrayList<>();
                    DataListBean bean = new DataListBean();
                    bean.setDictLabel("请选择");
                    bean.setDictValue("");
                    list.add(bean);
                    list.addAll(dailyPageBean.getRows());
                    conditionBeans.clear();
                    conditionBeans.addAll(list);
                    if (list.size() > 0) {
                        optionCondition.notifyDataSetChanged(conditionBeans);
                        optionCondition.showPickVerView();
                    } else {
                        AppUtil.toast(mContext, "暂无数据");
                    }
                    break;
                case R.id.get_jcyj_jcyj://检测依据
                    jcyjBeans.clear();
                    BaseDailyPageBean dataPageBean = (BaseDailyPageBean) msg.obj;
                    jcyjBeans.addAll(dataPageBean.getRows());
                    if (jcyjBeans.size() > 0) {
                        optionJcyj.notifyDataSetChanged(jcyjBeans);
                        optionJcyj.showPickVerView();
                    } else {
                        AppUtil.toast(mContext, "暂无数据");
                    }
                    break;
                case R.id.get_quipment:
                    equiementBeans.clear();
                    equiementBeans.addAll((List<EquiementBean>) baseResult.getData());
                    if (equiementBeans != null && equiementBeans.size() > 0) {
                        optionMatchine.notifyDataSetChanged(equiementBeans);
                        optionMatchine.showPickVerView();
                    } else {
                        AppUtil.toast(mContext, "暂无数据");
                    }
                    break;
                case R.id.get_safety_type:
                    deviationBeans.clear();
                    BaseDailyPageBean datatBean = (BaseDailyPageBean) msg.obj;
                    deviationBeans.addAll(datatBean.getRows());
                    if (deviationBeans.size() > 0) {
                        optionYxpc.notifyDataSetChanged(deviationBeans);
                        optionYxpc.showPickVerView();
                    } else {
                        AppUtil.toast(mContext, "暂无数据");
                    }
                    break;
                case R.id.create_record_no:
                    // The generated number comes back in the message field, not in data.
                    recordId = baseResult.getMsg();
                    optionEditRecordcode.setEditText(recordId);
                    break;
                case R.id.save_componet:
                    // After a save the form is cleared and tipType is set to 0, so dismissing the
                    // success dialog posts the refresh event and closes the screen. The wording
                    // depends on id: an empty id gives saved, otherwise modified.
                    resetView();
                    tipType = 0;
                    showDialogTip((TextUtils.isEmpty(id) ? "保存" : "修改") + "成功!", true, getResources().getDrawable(R.mipmap.icon_cache_success), false);
                    break;
            }
        }
    }

    @Override
    public void onErrorResponse(Message msg) {
        // A failed request only shows the server message; no field, id or list is changed.
        super.onErrorResponse(msg);
        BaseResult baseResult = (BaseResult) msg.obj;
        AppUtil.toast(mContext, baseResult.getMsg());
    }

    /**
     * Returns true when any field in viewPointList is empty, checking each OptionLayout by its
     * edit text and each numeric input by its text. It scans every field instead of stopping at
     * the first empty one, and an empty list gives false. Example: all fields filled except the
     * allowable deviation gives true.
     */
    private boolean judgment() {
        boolean isempty = false;
        if (viewPointList.size() > 0) {
            for (int i = 0; i < viewPointList.size(); i++) {
                if (viewPointList.get(i) instanceof OptionLayout) {
                    if (TextUtils.isEmpty(((OptionLayout) viewPointList.get(i)).getEditText())) {
                        isempty = true;
                    }
                } else if (viewPointList.get(i) instanceof NoInterceptEventEditText) {
                    if (TextUtils.isEmpty(((NoInterceptEventEditText) viewPointList.get(i)).getText())) {
                        isempty = true;
                    }
                }
            }
        }
        return isempty;
    }

    /**
     * Clears every field in viewList, the laboratory, tender, unit, condition, equipment, basis,
     * record and report ids, and the cached tender, equipment and unit lists, so the next pick
     * reloads them.
     */
    private void resetView() {
        if (viewList.size() > 0) {
            for (int i = 0; i < viewList.size(); i++) {
                if (viewList.get(i) instanceof OptionLayout) {
                    ((OptionLayout) viewList.get(i)).setEditText("");
                } else if (viewList.get(i) instanceof NoInterceptEventEditText) {
                    ((NoInterceptEventEditText) viewList.get(i)).setText("");
                }
            }
        }

        // id, bimbdguid and dwjclb are not cleared. After a reset in edit mode, the next save
        // therefore still uses the edit call for the same record.
        tenderId = "";
        laboratoryId = "";
        constructionUnitId = "";
        constructionControlUnit = "";
        testConditionsKey = "";
        matchineId = "";
        testBasic = null;
        recordId = "";
        bimbjguid = "";
        tenderList.clear();
        optionTender.notifyDataSetChanged(tenderList);
        equiementBeans.clear();
        optionMatchine.notifyDataSetChanged(equiementBeans);
        jldwBeans.clear();
        optionJldw.notifyDataSetChanged(jldwBeans);
        sgdwBeans.clear();
        optionSgdw.notifyDataSetChanged(sgdwBeans);
    }

    /**
     * 新建构件，或者修改构件
     */
    private void addComponet() {
        // Picker choices are sent as their stored ids, free text as read from the views. recordNo
        // is the shown number and autoRecordNo the generated one, and stateFlag is always sent as
        // 0.
        Map<String, Object> map = new HashMap<>();
        map.put("laboratoryId", laboratoryId);
        map.put("tenderId", tenderId);
        map.put("recordNo", optionEditRecordcode.getEditText());
        map.put("autoRecordNo", recordId);
        map.put("constructionUnitId", constructionUnitId);
        map.put("testBasis", testBasic);
        map.put("constructionControlUnit", constructionControlUnit);
        map.put("testConditionsKey", testConditionsKey);
        map.put("testConditions", optionEdittj.getEditText());
        map.put("componentName", optionEditgjname.getEditText());
        map.put("componentNo", optionGjNo.getEditText());
        map.put("componentType", optionEditgjtype.getEditText());
        map.put("testDate", optionDate.getEditText());
        map.put("instrumentsAndEquipment", matchineId);
        map.put("testSurfaceStatus", optionCheckpart.getEditText());
        map.put("reinforcementDiameter", optionGjzj.getText().toString());
        map.put("thicknessDesignValue", optionBhczj.getText().toString());
        map.put("correctionValue", optionHntValue.getText().toString());
        map.put("probePadThickness", optionTkValue.getText().toString());
        map.put("allowableDeviation", optionYxpc.getEditText());
        map.put("remark", optionRemark.getEditText());
        map.put("stateFlag", 0);
        map.put("projectCode", steelLogic.getProject().getProjectCode());
        map.put("bimbjguid", bimbjguid);
        showProgress();
        // A non-empty id is added to the map and selects the edit call. Both calls answer with
        // save_componet.
        if (!TextUtils.isEmpty(id)) {
            map.put("id", id);
            steelLogic.editThinkComponet(map, R.id.save_componet);
        } else {
            steelLogic.addComponet(map, R.id.save_componet);
        }
    }

    /**
     * Caps a numeric input at maxValue and strips a leading zero that is not followed by a decimal
     * point. Each editable.replace runs afterTextChanged again on the shorter text, so the rules
     * repeat until the text stops changing. Example: "007" becomes "07" and then "7".
     */
    protected void setTextWatcher(final NoInterceptEventEditText editText, final float maxValue) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String text = editable.toString();
                // Text of one character is never changed or parsed, so a lone "0" or "." stays as
                // typed.
                if (editable.toString().length() > 1) {
                    // Above the limit, the last character is deleted: with maxValue = 1000, typing
                    // "1005" gives "100". parseFloat throws on text that is not a number, so the
                    // field must only accept numeric input.
                    if (Float.parseFloat(text) > maxValue) {
                        editable.replace(text.length() - 1, text.length(), "");
                        return;
                    }
                    // 去掉不是小数形式的前导0
                    if (text.startsWith("0") && !text.substring(text.indexOf("0") + 1).startsWith(".")) {
                        // indexOf("0") is 0 here because the text starts with "0", so the check
                        // looks at the second character. Example: "0.5" is kept, while "08"
                        // becomes "8".
                        editable.replace(0, 1, "");
                    }
                }
            }
        });
    }

    /**
     * Handles the record-number, reset and submit buttons. Generating a record number needs both
     * the laboratory and the tender; if either is empty, the toast shows that field's hint.
     */
    @OnClick({R.id.text_create_recordid, R.id.text_onsite_submit, R.id.text_onsite_reset})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.text_create_recordid://生成记录编号
                if (TextUtils.isEmpty(optionSysname.getEditText())) {
                    AppUtil.toast(mContext, optionSysname.getEditHintText());
                    return;
                }
                if (TextUtils.isEmpty(optionTender.getEditText())) {
                    AppUtil.toast(mContext, optionTender.getEditHintText());
                    return;
                }
                createRecordno();
                break;
            case R.id.text_onsite_reset:
                resetView();
                break;
            case R.id.text_onsite_submit:
                if (judgment()) {
                    // tipType is set to 1 before the required-fields dialog, so cancelling it
                    // keeps the screen open with the input intact.
                    tipType = 1;
                    showDialogTip("请填写完整带*标识的信息后再保存!", true, getResources().getDrawable(R.mipmap.icon_cache_failed), false);
                } else {
                    addComponet();
                }
                break;
        }
    }

    @Override
    protected void afterReLoginAction(List<Integer> what) {
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent with a non-empty bimbjguid replaces the stored value, which is later sent
        // with the save and passed to the report screen as has_choice_id. A missing or empty extra
        // keeps the previous value.
        if (intent != null && !TextUtils.isEmpty(intent.getStringExtra("bimbjguid"))) {
            bimbjguid = intent.getStringExtra("bimbjguid");
        }
    }
}
