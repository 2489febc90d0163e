/*
 * Drives a form for creating, editing or viewing one rebound-meter component record. init reads
 * the passed record to choose new, edit or read-only mode, and initOption wires each OptionLayout
 * picker to a steelLogic request tagged with an R.id. Each response comes back through
 * onSuccessResponse, keyed by msg.what, which fills that picker's list and then either opens it or
 * fills a default. The chosen server ids are kept in string fields, while the shown text stays in
 * the views. Fields depend on each other in order: laboratory first, then tender, then the units
 * and equipment, and saveCompentData reads both the id fields and the view text to build the
 * request.
 */
package com.alvivik.szwh.ui.iotequipment.reboundmeter;

import android.content.Intent;
import android.os.Message;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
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
import com.alvivik.szwh.base.BaseMultChoiceBean;
import com.alvivik.szwh.base.BaseWisdomSiteActivity;
import com.alvivik.szwh.constant.Constants;
import com.alvivik.szwh.ui.home.dailycontrol.bean.BaseDailyPageBean;
import com.alvivik.szwh.ui.home.followcarreport.bean.BidBean;
import com.alvivik.szwh.ui.home.moudlecheck.bean.ConstrBean;
import com.alvivik.szwh.ui.iotequipment.SteelLogic;
import com.alvivik.szwh.ui.iotequipment.reboundmeter.bean.ComponentDetailBean;
import com.alvivik.szwh.ui.iotequipment.reboundmeter.bean.IsBengBean;
import com.alvivik.szwh.ui.iotequipment.reboundmeter.bean.SysNoBean;
import com.alvivik.szwh.ui.iotequipment.steelprotect.BMIReportActivity;
import com.alvivik.szwh.ui.iotequipment.steelprotect.bean.DynaPermissionBean;
import com.alvivik.szwh.ui.iotequipment.steelprotect.bean.EquiementBean;
import com.alvivik.szwh.ui.iotequipment.steelprotect.bean.SgdwBean;
import com.alvivik.szwh.ui.util.ContainsEmojiEditText;
import com.alvivik.szwh.ui.view.NoInterceptEventEditText;
import com.alvivik.szwh.ui.view.OptionLayout;
import com.alvivik.szwh.ui.view.PointLengthFilter;
import com.alvivik.szwh.util.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Keeps two kinds of state side by side: ids and dictionary values in private string fields, and
 * display text inside the bound OptionLayouts. Save sends both, so any change to a picker must
 * keep its id field and its text in step.
 */
public class ComponentNewActivity extends BaseWisdomSiteActivity {

    //实体区域
    private SteelLogic steelLogic;
    /**
     * Laboratory options from the get_contruction_list response; the laboratory picker's selected
     * index reads straight into this list.
     */
    private List<ConstrBean> constructionBeans = new ArrayList<>();
    /**
     * Tender options from get_gby_tender. resetSys(true) clears the list when a different
     * laboratory is chosen, so tenders of the old laboratory cannot be picked.
     */
    private List<BidBean> tenderList = new ArrayList<>();
    //施工单位数据源
    public List<SgdwBean> sgdwBeans = new ArrayList<>();
    //监理单位数据源
    public List<SgdwBean> jldwBeans = new ArrayList<>();
    //检测依据数据源
    private List<DataListBean> jcyjBeans = new ArrayList<>();
    //侧面状态数据源
    private List<DataListBean> sideStatuList = new ArrayList<>();
    //检测条件数据源
    private List<DataListBean> conditionList = new ArrayList<>();
    //设计强度等级数据源
    private List<DataListBean> designLevelList = new ArrayList<>();
    //是否泵送数据源
    private List<IsBengBean> isBengBeans = new ArrayList<>();
    //仪器设备集合
    private List<EquiementBean> equiementBeans = new ArrayList<>();

    //检测日期数据时间类型
    private Date startDate;

    /**
     * Starts empty, is set by the laboratory picker, the first-entry default or a loaded record,
     * and is sent as laboratoryId on save and on the equipment request.
     */
    private String laboratoryId = "";
    /**
     * Comes with the chosen laboratory. It is sent on save and passed to BMIReportActivity from
     * the toolbar menu.
     */
    private String dwjclb = "";
    /**
     * Set by the tender picker or a loaded record. It keys the unit, equipment and record-number
     * requests, all of which are guarded by the tender field's text rather than by this value.
     */
    private String tenderId = "";
    /**
     * Filled only from a loaded record or from onNewIntent. It is sent on save and passed to
     * BMIReportActivity as has_choice_id.
     */
    private String bimbjguid = "";
    /**
     * Comes from the chosen tender or a loaded record and is passed to BMIReportActivity.
     */
    private String bimbdguid = "";
    private String constructionUnitId = "";
    private String testBasis = "";
    private String constructionControlUnit = "";
    /**
     * Written by the check-date picker and by showDetailData. Save reads the check-date field's
     * text instead, so a date that was prefilled and never picked is still sent.
     */
    private String testDate = "";
    private String surfaceStatus="";
    /**
     * Holds the string "true" or "false" taken from isBengBeans, not the shown 是/否 text.
     */
    private String pumpingConcrete ="";
    private String designLevel ="";
    /**
     * Server-generated record number from create_record_no. It is sent beside the editable
     * recordNo text, and resetSys clears it together with that field.
     */
    private String autoRecordNo = "";
    /**
     * Comma-joined ids of the selected equipment, e.g. "7,9", built by the multi-choice listener
     * or copied from a loaded record.
     */
    private String matchieIds = "";

    /**
     * The cancel listener closes the page only while this is 0. The incomplete-form check sets it
     * to 1 before its dialog, so cancelling that dialog keeps the page open. resetView sets it
     * back to 0.
     */
    private int actionType = 0;//0 取消时关闭页面 1 保存校验未通过

    /**
     * Created in initToolbar. setTitleName rebuilds the toolbar from it on every call.
     */
    private BaseActivity.TitleBuilder titleBuilder;
    private String titleName = "新建构件";
    /**
     * The record passed under Constants.CHECK_FOUNDATION. It stays null when creating a new
     * record.
     */
    private SysNoBean sysNoBean;
    /**
     * Set by the rebound_detail response. While it is non-null, save calls the edit request with
     * its id, and the startup responses do not fill first-entry defaults.
     */
    private ComponentDetailBean detailBean;
    private DynaPermissionBean permissionBean;
    /**
     * False until the first reset or picker tap, so the startup requests fill defaults without
     * popping pickers.
     */
    private boolean isNeedShow = false;//数据返回后是否自动弹出选择器
    /**
     * True when the page is only viewing the record. It hides the action row, locks the inputs,
     * and keeps the toolbar menu icon hidden.
     */
    private boolean isAction = false;//用来区分查看

    //必填项集合
    private List<View> viewPointList = new ArrayList<>();
    //查看模式下禁用的控件集合
    private List<View> viewList = new ArrayList<>();

    /**
     * Bound by ButterKnife from activity_component_new. The fields are available once the base
     * class has bound the layout, before init runs.
     */
    @BindView(R.id.com_option_checkname)
    OptionLayout optionSysName;
    @BindView(R.id.com_option_tender)
    OptionLayout optionTender;
    @BindView(R.id.com_option_record_code)
    OptionLayout optionEditRecordcode;
    @BindView(R.id.com_option_sgdw)
    OptionLayout optionSgdw;
    @BindView(R.id.com_option_jcyj)
    OptionLayout optionJcyj;
    @BindView(R.id.com_option_jldw)
    OptionLayout optionJldw;
    @BindView(R.id.com_option_propos)
    OptionLayout etProjectLocation;
    @BindView(R.id.com_option_jgwzh)
    OptionLayout optionEditJgwzh;
    @BindView(R.id.com_option_gjnameno)
    OptionLayout optionEditGjNo;
    @BindView(R.id.com_option_checkdate)
    OptionLayout optionCheckDate;
    @BindView(R.id.com_option_sidestatus)
    OptionLayout optionSideStatus;
    @BindView(R.id.com_option_beng)
    OptionLayout optionbeng;
    /**
     * Parsed as an integer and range-checked to -90..90 when saving.
     */
    @BindView(R.id.com_option_checkangle)
    OptionLayout optionCheckAngle;
    @BindView(R.id.com_option_edit_jctj)
    OptionLayout optionEditjc;
    @BindView(R.id.com_option_jctj)
    OptionLayout optionCondition;
    @BindView(R.id.com_option_purdate)
    OptionLayout optionPurDate;
    /**
     * Not picked directly: the pour-date picker writes the day gap into this field.
     */
    @BindView(R.id.com_option_agecycle)
    OptionLayout optionAgeCycle;
    @BindView(R.id.et_detail)
    ContainsEmojiEditText etDetail;
    @BindView(R.id.com_option_device)
    OptionLayout optionDevice;
    @BindView(R.id.text_create_recordid)
    TextView textCreateNo;
    @BindView(R.id.com_option_strength_level)
    OptionLayout optionStrLevel;
    @BindView(R.id.lin_action_layout)
    LinearLayout actionLayout;



    @Override
    public int getLayoutID() {
        return R.layout.activity_component_new;
    }

    /**
     * Order matters here. steelLogic must be registered before any request goes out, and
     * addViewItem must fill viewList before the view-mode loop reads it, or nothing would be
     * locked.
     */
    @Override
    public void init() {
        steelLogic = registLogic(new SteelLogic(ComponentNewActivity.this, mContext));
        addViewItem();
        if (getIntent() != null ){
            if (getIntent().getSerializableExtra(Constants.CHECK_FOUNDATION) != null){
                sysNoBean = (SysNoBean) getIntent().getSerializableExtra(Constants.CHECK_FOUNDATION);
                if (sysNoBean != null){
                    // Works out view mode from the record. For example, stateFlag "3" is view, and
                    // stateFlag "1" with status "2" is view, while stateFlag "1" with status "0"
                    // is edit. A stateFlag that is not an integer makes parseInt throw.
                    isAction = Integer.parseInt(sysNoBean.getStateFlag()) > 2 || "2".equals(sysNoBean.getStatus());
                    titleName = isAction ? "查看构件" : "编辑构件";
                    // The menu icon starts hidden. The permission check below may show it again,
                    // but only outside view mode.
                    setTitleName(titleName,false);
                    if (isAction){
                        textCreateNo.setClickable(false);
                        textCreateNo.setTextColor(getResources().getColor(R.color.light_gray));
                        actionLayout.setVisibility(View.GONE);
                        // In view mode every OptionLayout in viewList is switched to select mode
                        // 4, and the remark box is disabled, so the loaded values are shown but
                        // cannot be changed.
                        if (viewList.size() > 0 ){
                            for (int i = 0 ; i < viewList.size() ; i++){
                                if (viewList.get(i) instanceof OptionLayout){
                                    ((OptionLayout) viewList.get(i)).setSelectMode(4);
                                }
                                if (viewList.get(i) instanceof ContainsEmojiEditText){
                                    ((ContainsEmojiEditText) viewList.get(i)).setEnabled(false);
                                }
                            }
                        }
                    }
                }
                // The detail is fetched whenever the passed record has an id, in view and edit
                // mode alike. The fields fill in later, when rebound_detail arrives in
                // onSuccessResponse.
                if (!TextUtils.isEmpty(sysNoBean.getId())){
                    showProgress();
                    steelLogic.reboundComponentDetail(sysNoBean.getId(),R.id.rebound_detail);
                }
            }

            // An optional permission bean; only its isBmihty flag is read, to decide whether the
            // toolbar menu icon is shown.
            if (getIntent().getSerializableExtra(Constants.DATA_INTENT) != null){
                permissionBean = (DynaPermissionBean) getIntent().getSerializableExtra(Constants.DATA_INTENT);
                if (permissionBean.isBmihty()){
                    setTitleName(titleName,!isAction);
                }
            }
        }

        // Runs last, so the requests it sends on startup see the mode and the record already set
        // up.
        initOption();
    }

    /**
     * Builds the fixed pumping options, puts one shared input filter on five text fields, sends
     * the three startup dictionary requests, prefills the check date with the current time, and
     * attaches every picker, date and dialog listener.
     */
    private void initOption() {
        // The two pumping options are built locally: each shows 是 or 否 and carries "true" or
        // "false" as the value sent on save.
        IsBengBean bengYes = new IsBengBean();
        bengYes.setText("是");
        bengYes.setPumpingConcrete("true");
        isBengBeans.add(bengYes);
        IsBengBean bengNo = new IsBengBean();
        bengNo.setText("否");
        bengNo.setPumpingConcrete("false");
        isBengBeans.add(bengNo);
        optionbeng.notifyDataSetChanged(isBengBeans);
        // One PointLengthFilter instance with show type true and input type 2 is shared by all
        // five text fields, so a change here affects every one of them.
        PointLengthFilter filter = new PointLengthFilter();
        filter.setSetShowType(true);
        filter.setInputType(2);
        InputFilter[] filters = {filter};
        optionEditRecordcode.setFilter(filters);
        etProjectLocation.setFilter(filters);
        optionEditJgwzh.setFilter(filters);
        optionEditGjNo.setFilter(filters);
        optionEditjc.setFilter(filters);

        // Startup requests run while isNeedShow is still false. For a new record the responses
        // therefore fill the first laboratory, test basis and surface status instead of opening
        // pickers; for an existing record they only load the lists.
        steelLogic.getSysCompanyList(R.id.get_contruction_list);
        steelLogic.getDicList("rebound_test_basis",R.id.get_jcyj_jcyj);
        steelLogic.getDicList("surface_status",R.id.get_side_status);
        //初始化默认当前日期
        startDate = new Date();
        // Prefills the field with the open time. startDate holds the same moment and feeds the age
        // calculation until a check date is picked.
        optionCheckDate.setEditText(TimeUtils.getDatTime(startDate));

        // A tap reloads the laboratories and sets isNeedShow so that the response opens the
        // picker. Nothing sets the flag back to false, so later responses of the three startup
        // kinds open their pickers as well.
        optionSysName.setOnPickClickListener(new OptionLayout.OnPickClickListener() {
            @Override
            public void onClick(View view) {
                isNeedShow = true;
                showProgress();
                steelLogic.getSysCompanyList(R.id.get_contruction_list);
            }
        });
        optionSysName.setOnItemSelectListener(new OptionLayout.OnItemSelectListener() {
            @Override
            public void onItemSelect(int options1, int option2, int options3, View v) {
                // The size guard skips a selection made while the list is empty. options1 indexes
                // constructionBeans in the order the server returned it.
                if (constructionBeans.size() > 0 ){
                    laboratoryId = constructionBeans.get(options1).getDeptId();
                    dwjclb = constructionBeans.get(options1).getDwjclb();
                    optionSysName.setEditText(constructionBeans.get(options1).getPickerViewText());
                    // A new laboratory invalidates the tender and everything below it, so
                    // resetSys(true) also clears the tender field and list.
                    resetSys(true);
                }
            }
        });

        optionTender.setOnPickClickListener(new OptionLayout.OnPickClickListener() {
            @Override
            public void onClick(View view) {
                // Tenders depend on the chosen laboratory, so a tap with no laboratory text only
                // shows a toast. The request sends the project code and laboratoryId.
                if (TextUtils.isEmpty(optionSysName.getEditText())){
                    AppUtil.toast(mContext,"请先选择试验室名称");
                    return;
                }
                showProgress();
                Map<String,Object> map = new HashMap<>();
                map.put("projectCode",steelLogic.getSProject().getProjectCode());
                map.put("companyId",laboratoryId);
                steelLogic.getTenderList(map,R.id.get_gby_tender);
            }
        });
        optionTender.setOnItemSelectListener(new OptionLayout.OnItemSelectListener() {
            @Override
            public void onItemSelect(int options1, int option2, int options3, View v) {
                if (tenderList.size() > 0 ){
                    tenderId = tenderList.get(options1).getId();
                    bimbdguid = tenderList.get(options1).getBimbdguid();
                    optionTender.setEditText(tenderList.get(options1).getPickerViewText());
                    // resetSys(false) keeps the tender that was just chosen, but clears the units,
                    // equipment and record number that came from the previous tender.
                    resetSys(false);
                }
            }
        });

        optionSgdw.setOnPickClickListener(new OptionLayout.OnPickClickListener() {
            @Override
            public void onClick(View view) {
                // Unit lists need both a laboratory and a tender. This request and the one for the
                // other unit picker differ only in companyType ("3" here, "2" there) and in the
                // response id.
                if (TextUtils.isEmpty(optionSysName.getEditText())){
                    AppUtil.toast(mContext,"请先选择试验室名称");
                    return;
                }
                if (TextUtils.isEmpty(optionTender.getEditText())){
                    AppUtil.toast(mContext,"请先选择标段");
                    return;
                }
                showProgress();
                Map<String, Object> map = new HashMap<>();
                map.put("tenderId", tenderId);
                map.put("companyType", "3");
                steelLogic.getCompanyList(map, R.id.get_data_sgdw);
            }
        });
        optionSgdw.setOnItemSelectListener(new OptionLayout.OnItemSelectListener() {
            @Override
            public void onItemSelect(int options1, int options2, int options3, View v) {
                if (sgdwBeans.size() > 0) {
                    // The deptId is turned into a string with String.valueOf, because the save map
                    // sends every id as text.
                    constructionUnitId = String.valueOf(sgdwBeans.get(options1).getDeptId());
                    optionSgdw.setEditText(sgdwBeans.get(options1).getPickerViewText());
                }
            }
        });

        optionJcyj.setOnPickClickListener(new OptionLayout.OnPickClickListener() {
            @Override
            public void onClick(View view) {
                // Sets isNeedShow so that the reloaded test-basis list opens its picker instead of
                // filling the first entry.
                isNeedShow = true;
                showProgress();
                steelLogic.getDicList("rebound_test_basis",R.id.get_jcyj_jcyj);
            }
        });
        optionJcyj.setOnItemSelectListener(new OptionLayout.OnItemSelectListener() {
            @Override
            public void onItemSelect(int options1, int options2, int options3, View v) {
                if (jcyjBeans.size() > 0){
                    // The dictionary value is stored for save; only the label text is shown in the
                    // field.
                    testBasis = jcyjBeans.get(options1).getDictValue();
                    optionJcyj.setEditText(jcyjBeans.get(options1).getPickerViewText());
                }
            }
        });

        optionJldw.setOnPickClickListener(new OptionLayout.OnPickClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(optionSysName.getEditText())){
                    AppUtil.toast(mContext,"请先选择试验室名称");
                    return;
                }
                if (TextUtils.isEmpty(optionTender.getEditText())){
                    AppUtil.toast(mContext,"请先选择标段");
                    return;
                }
                showProgress();
                Map<String, Object> map = new HashMap<>();
                map.put("tenderId", tenderId);
                map.put("companyType", "2");
                steelLogic.getCompanyList(map, R.id.get_data_jldw);
            }
        });
        optionJldw.setOnItemSelectListener(new OptionLayout.OnItemSelectListener() {
            @Override
            public void onItemSelect(int options1, int options2, int options3, View v) {
                if (jldwBeans.size() > 0) {
                    constructionControlUnit = String.valueOf(jldwBeans.get(options1).getDeptId());
                    optionJldw.setEditText(jldwBeans.get(options1).getPickerViewText());
                }
            }
        });


        // The chosen date replaces startDate, so the pour-date age calculation measures from the
        // picked check date.
        optionCheckDate.setOnTimePickViewListener(new OptionLayout.OnTimePickViewListener() {
            @Override
            public void onTimePickSelect(Date date, View v) {
                startDate = date;
                testDate = TimeUtils.getDatTime(date);
                optionCheckDate.setEditText(testDate);
            }
        });

        optionSideStatus.setOnPickClickListener(new OptionLayout.OnPickClickListener() {
            @Override
            public void onClick(View view) {
                isNeedShow = true;
                showProgress();
                steelLogic.getDicList("surface_status",R.id.get_side_status);
            }
        });
        optionSideStatus.setOnItemSelectListener(new OptionLayout.OnItemSelectListener() {
            @Override
            public void onItemSelect(int options1, int options2, int options3, View v) {
                if (sideStatuList.size() > 0 ){
                    surfaceStatus = sideStatuList.get(options1).getDictValue();
                    optionSideStatus.setEditText(sideStatuList.get(options1).getPickerViewText());
                }
            }
        });

        optionbeng.setOnItemSelectListener(new OptionLayout.OnItemSelectListener() {
            @Override
            public void onItemSelect(int options1, int options2, int options3, View v) {
                // No size guard is needed: isBengBeans always holds exactly the two entries added
                // at the top of initOption.
                pumpingConcrete = isBengBeans.get(options1).getPumpingConcrete();
                optionbeng.setEditText(isBengBeans.get(options1).getPickerViewText());
            }
        });


        // Condition options are fetched on every tap and do not depend on isNeedShow; their
        // response always opens the picker.
        optionCondition.setOnPickClickListener(new OptionLayout.OnPickClickListener() {
            @Override
            public void onClick(View view) {
                showProgress();
                steelLogic.getDicList("test_conditions",R.id.get_check_condition);
            }
        });
        optionCondition.setOnItemSelectListener(new OptionLayout.OnItemSelectListener() {
            @Override
            public void onItemSelect(int options1, int options2, int options3, View v) {
                // The response puts a "请选择" placeholder first. Picking it, or any text containing
                // it, clears the field, so no condition key is saved. Only the label text is kept,
                // and it is sent as testConditionsKey.
                if (conditionList.size() > 0) {
                    String text = conditionList.get(options1).getPickerViewText();
                    if (text.contains("请选择")) {
                        optionCondition.setEditText("");
                    } else {
                        optionCondition.setEditText(text);
                    }
                }
            }
        });


        optionPurDate.setOnTimePickViewListener(new OptionLayout.OnTimePickViewListener() {
            @Override
            public void onTimePickSelect(Date date, View v) {
                //需先录入检测日期
                if (TextUtils.isEmpty(optionCheckDate.getEditText())) {
                    AppUtil.toast(mContext, "请先录入检测日期");
                    return;
                }
                //判断是否能大于检测日期
                if (!TimeUtils.greAfterDate(optionCheckDate.getEditText(), TimeUtils.getDatTime(date), "yyyy-MM-dd HH:mm")) {
                    optionPurDate.setEditText("");
                    AppUtil.toast(mContext, "浇筑日期不能大于检测日期");
                    return;
                }
                optionPurDate.setEditText(TimeUtils.getDatTime(date));
                Log.e("Tqa", "相隔天数------ " + TimeUtils.getGapCount(startDate, date));
                // The age field holds the gap between startDate and the pour date. startDate is
                // the last check date picked in the picker, the loaded record's check date, or the
                // page's open time if neither applies.
                int gapCount = TimeUtils.getGapCount(startDate, date);
                optionAgeCycle.setEditText(String.valueOf(gapCount));
            }
        });

        // Equipment needs the laboratory and tender. The request sends the project code,
        // laboratoryId, tenderId and a fixed testParameters of "3".
        optionDevice.setOnPickClickListener(new OptionLayout.OnPickClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(optionSysName.getEditText())){
                    AppUtil.toast(mContext,"请先选择试验室名称");
                    return;
                }
                if (TextUtils.isEmpty(optionTender.getEditText())){
                    AppUtil.toast(mContext,"请先选择标段");
                    return;
                }
                showProgress();
                Map<String, Object> map = new HashMap<>();
                map.put("projectCode", steelLogic.getSProject().getProjectCode());
                map.put("laboratoryId", laboratoryId);
                map.put("testParameters", "3");
                map.put("tenderId", tenderId);
                steelLogic.geteQuipmentList(map, R.id.get_matchine_equip);
            }
        });
        // Matches each selected entry's target with equipment ids, in selection order, and builds
        // the id string and the name string in step. For example, targets "7" and "9" matching
        // equipment A and B give matchieIds "7,9" and the text "A,B". A selected id that is not in
        // equiementBeans is skipped.
        optionDevice.setMultipleChoiceListener(new OptionLayout.MultipleChoiceListener() {
            @Override
            public void onSingleSelect(List<BaseMultChoiceBean> list) {
                if (list.size() >0 ){
                    StringBuilder labName = new StringBuilder();
                    StringBuilder labId = new StringBuilder();
                    for (int i = 0 ; i < list.size(); i++){
                        for (int j = 0 ;j < equiementBeans.size() ; j++){
                            if (list.get(i).getTarget().equals(equiementBeans.get(j).getId())){
                                String id = equiementBeans.get(j).getId();
                                // A comma is added only when the builder already holds text, so
                                // the first id has no leading comma and the result never ends with
                                // one.
                                id = TextUtils.isEmpty(labId.toString()) ? id : ","+ id;
                                labId.append(id);
                                labName.append(TextUtils.isEmpty(labName.toString()) ? equiementBeans.get(j).getMachineName() : ","+equiementBeans.get(j).getMachineName());
                            }
                        }
                    }
                    matchieIds = labId.toString();
                    optionDevice.setEditText(labName.toString());
                }else {
                    matchieIds = "";
                    optionDevice.setEditText("");
                }
            }
        });

        // Strength levels are fetched on every tap, and the response always opens the picker.
        optionStrLevel.setOnPickClickListener(new OptionLayout.OnPickClickListener() {
            @Override
            public void onClick(View view) {
                showProgress();
                steelLogic.getDicList("strength_level",R.id.get_design_level);
            }
        });
        optionStrLevel.setOnItemSelectListener(new OptionLayout.OnItemSelectListener() {
            @Override
            public void onItemSelect(int options1, int options2, int options3, View v) {
                if (designLevelList.size() > 0 ){
                    // Unlike the other dictionary pickers, this stores the dictionary label rather
                    // than the value, and showDetailData puts the same stored string back into the
                    // field.
                    designLevel = designLevelList.get(options1).getDictLabel();
                    optionStrLevel.setEditText(designLevelList.get(options1).getPickerViewText());
                }
            }
        });


        // Cancel on the shared dialog closes the page only in the default state (actionType 0).
        setCancelOnClickListener(new OnCancelListener() {
            @Override
            public void onCancelClick(View view) {
                if (actionType == 0 ){
                    ComponentNewActivity.this.finish();
                }
            }
        });

        // Confirm on the shared dialog always clears the whole form through resetView.
        setOnSureClickListner(new OnSureClickListner() {
            @Override
            public void onSureClick(View view) {
                resetView();
            }
        });
    }

    /**
     * Fills the two view lists used elsewhere: viewPointList holds the required fields that
     * judgment checks before save, and viewList holds the inputs that init locks in view mode.
     */
    private void addViewItem() {
        viewPointList.add(optionSysName);
        viewPointList.add(optionTender);
        viewPointList.add(optionEditRecordcode);
        viewPointList.add(optionEditJgwzh);
        viewPointList.add(optionEditGjNo);
        viewPointList.add(optionCheckDate);
        viewPointList.add(optionSideStatus);
        viewPointList.add(optionbeng);
        viewPointList.add(optionCheckAngle);

        viewList.add(optionSysName);
        viewList.add(optionSysName);
        viewList.add(optionTender);
        viewList.add(optionEditRecordcode);
        viewList.add(optionSgdw);
        viewList.add(optionJcyj);
        viewList.add(optionJldw);
        viewList.add(etProjectLocation);
        viewList.add(optionEditJgwzh);
        viewList.add(optionEditGjNo);
        viewList.add(optionCheckDate);
        viewList.add(optionSideStatus);
        viewList.add(optionbeng);
        viewList.add(optionCheckAngle);
        viewList.add(optionEditjc);
        viewList.add(optionCondition);
        viewList.add(optionPurDate);
        viewList.add(optionAgeCycle);
        viewList.add(optionDevice);
        viewList.add(optionStrLevel);
        viewList.add(etDetail);
    }

    /**
     * 重置部分界面
     */
    private void resetSys(boolean isContruction) {
        if (isContruction){
            tenderId = "";
            tenderList.clear();
            optionTender.setEditText("");
            optionTender.notifyDataSetChanged(tenderList);
        }
        sgdwBeans.clear();
        jldwBeans.clear();
        equiementBeans.clear();
        constructionUnitId = "";
        constructionControlUnit = "";
        matchieIds = "";
        // The generated record number belongs to the old tender, so it is cleared together with
        // the record-number field.
        autoRecordNo = "";
        optionEditRecordcode.setEditText("");
        optionSgdw.setEditText("");
        optionJldw.setEditText("");
        optionDevice.setEditText("");
        optionSgdw.notifyDataSetChanged(sgdwBeans);
        optionJldw.notifyDataSetChanged(jldwBeans);
        // The equipment list is passed as a raw List because the multi-choice setter takes a
        // different element type.
        optionDevice.notifyMultipleDataSetChanged((List) equiementBeans);
    }

    /**
     * 自动生成构件编号
     */
    private void createHtyRecordno() {
        Map<String, Object> map = new HashMap<>();
        map.put("projectCode", steelLogic.getProject().getProjectCode());
        map.put("tenderId", tenderId);
        map.put("testProject", "rebound_meter");
        showProgress();
        steelLogic.createHtyRecordno(map, R.id.create_record_no);
    }

    @Override
    protected void initToolbar() {
        // Creates the title builder and shows the new-record title with no menu icon; init may
        // change both later.
        titleBuilder = new TitleBuilder(mContext);
        setTitleName("新建构件",false);
    }

    /**
     * Rebuilds the toolbar with a title and an optional menu icon. The icon opens
     * BMIReportActivity with bimbdguid, dwjclb, bimbjguid and type "2", and only once a laboratory
     * and a tender are filled in; otherwise it shows the missing field's hint.
     */
    private void setTitleName(String title, boolean isShowMore) {
        titleBuilder.setShowToolbar(true)
                .setShowBackEnable(true)
                .setTitle(title)
                .setShowRightImgEnable(isShowMore)
                .setRightDrawableId(R.mipmap.icon_menu)
                .setOnRightImgClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (TextUtils.isEmpty(optionSysName.getEditText())){
                            AppUtil.toast(mContext,optionSysName.getEditHintText());
                            return;
                        }
                        if (TextUtils.isEmpty(optionTender.getEditText())){
                            AppUtil.toast(mContext,optionTender.getEditHintText());
                            return;
                        }
                        Intent intent = new Intent(mContext, BMIReportActivity.class);
                        intent.putExtra("bimbdguid", bimbdguid);
                        intent.putExtra("dwjclb", dwjclb);
                        intent.putExtra("has_choice_id", bimbjguid);
                        intent.putExtra("type", "2");
                        startActivity(intent);
                    }
                })
                .build();
    }

    /**
     * 判断字段是否为空
     */
    private boolean judgment() {
        boolean isEmpty = false;
        if (viewPointList.size()>0){
            for (int i = 0 ; i < viewPointList.size() ; i++){
               if (viewPointList.get(i) instanceof OptionLayout){
                   if (TextUtils.isEmpty(((OptionLayout)viewPointList.get(i)).getEditText())){
                       isEmpty = true;
                   }
               }else if (viewPointList.get(i) instanceof NoInterceptEventEditText){
                   if (TextUtils.isEmpty(((NoInterceptEventEditText)viewPointList.get(i)).getText())){
                       isEmpty = true;
                   }
               }
            }
            return isEmpty;
        }
        return false;
    }

    /**
     * No work is run again after a fresh login.
     */
    @Override
    protected void afterReLoginAction(List<Integer> tasks) {

    }

    @Override
    protected void onInvalidToken() {
    }

    @OnClick({R.id.tv_rebound_component,R.id.tv_reset,R.id.text_create_recordid})
    public void onClick(View vid) {
        switch (vid.getId()) {
            case R.id.text_create_recordid:
                // Generating a number needs the laboratory and the tender, since the request is
                // keyed by tenderId; a missing one shows that field's hint.
                if (TextUtils.isEmpty(optionSysName.getEditText())){
                    AppUtil.toast(mContext,optionSysName.getEditHintText());
                    return;
                }
                if (TextUtils.isEmpty(optionTender.getEditText())){
                    AppUtil.toast(mContext,optionTender.getEditHintText());
                    return;
                }
                createHtyRecordno();
                break;
            case R.id.tv_rebound_component:
                // An incomplete form sets actionType to 1 first, so that cancelling the warning
                // dialog does not close the page.
                if (judgment()){
                    actionType = 1;
                    showDialogTip("请填写完整带*标识的信息后再保存!", true, getResources().getDrawable(R.mipmap.icon_cache_failed),false);
                    return;
                }
                //请录入正确检测角度，取值-90到90度
                int checkAngle;
                // The angle is read as a whole number. For example "45" and "-90" pass, "95" fails
                // the range check, and "4.5" or "abc" throw NumberFormatException and show the
                // same toast. An empty field has already been caught by judgment, because the
                // angle is a required field.
                try {
                    checkAngle = Integer.parseInt(optionCheckAngle.getEditText());
                } catch (NumberFormatException e) {
                    AppUtil.toast(mContext,"请录入正确检测角度，取值-90到90");
                    return;
                }
                if (checkAngle > 90 || checkAngle < -90){
                    AppUtil.toast(mContext,"请录入正确检测角度，取值-90到90");
                    return;
                }
                saveCompentData();
                break;
            case R.id.tv_reset:
                showDialogTip("确认重置录入内容?", false, null,false);
                break;
        }
    }

    /**
     * 保存构件数据
     */
    private void saveCompentData() {
        // Builds one request map from the id fields and the view text. With a loaded record it
        // calls the edit request with the record's id; otherwise it creates a new record with
        // stateFlag "0". Both calls report back under save_rebound_data.
        showProgress();
        Map<String, Object> map = new HashMap<>();
        map.put("projectName", steelLogic.getProject().getProjectCode());
        map.put("laboratoryId", laboratoryId);
        map.put("dwjclb", dwjclb);
        map.put("tenderId", tenderId);
        map.put("autoRecordNo", autoRecordNo);
        // recordNo is whatever the field shows, typed or generated, while autoRecordNo carries
        // only the server-generated number.
        map.put("recordNo", optionEditRecordcode.getEditText());
        map.put("constructionUnitId", constructionUnitId);
        map.put("testBasis", testBasis);
        map.put("constructionControlUnit", constructionControlUnit);
        map.put("projectLocation", etProjectLocation.getEditText());
        map.put("structureNameAndPile", optionEditJgwzh.getEditText());
        map.put("componentNameAndNum", optionEditGjNo.getEditText());
        // Read from the field text rather than from testDate, so the prefilled open time is sent
        // even when the picker was never used.
        map.put("testDate", optionCheckDate.getEditText());
        map.put("surfaceStatus", surfaceStatus);
        map.put("pumpingConcrete", pumpingConcrete);
        map.put("testAngle", optionCheckAngle.getEditText());
        map.put("testConditions", optionEditjc.getEditText());
        map.put("testConditionsKey", optionCondition.getEditText());
        map.put("pouringDate", optionPurDate.getEditText());
        map.put("age", optionAgeCycle.getEditText());
        map.put("instrumentsAndEquipment",matchieIds);
        map.put("designLevel", designLevel);
        // The remark is trimmed before it is sent; an all-space remark goes out as an empty
        // string.
        map.put("remark", etDetail.getText().toString().trim());
        map.put("bimbjguid", bimbjguid);
        map.put("testProject", "rebound_meter");

        if (detailBean != null) {
            map.put("id", detailBean.getId());
            steelLogic.reboundComponentEdit(map, R.id.save_rebound_data);
        } else {
            map.put("stateFlag", "0");
            steelLogic.saveReboundComponent(map, R.id.save_rebound_data);
        }
    }

    /**
     * 展示数据
     * @param detailBean
     */
    private void showDetailData(ComponentDetailBean detailBean) {
        laboratoryId = detailBean.getLaboratoryId();
        dwjclb = detailBean.getDwjclb();
        tenderId = detailBean.getTenderId();
        bimbjguid = detailBean.getBimbjguid();
        bimbdguid = detailBean.getBimbdguid();
        autoRecordNo = detailBean.getAutoRecordNo();
        constructionUnitId = detailBean.getConstructionUnitId();
        testBasis = detailBean.getTestBasis();
        constructionControlUnit = detailBean.getConstructionControlUnit();
        testDate = detailBean.getTestDate();
        try {
            // Parsing the check date into startDate makes the pour-date age calculation measure
            // from the loaded check date instead of the open time.
            startDate = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).parse(testDate);
        } catch (Exception e) {
            // An unreadable date keeps the current startDate.
        }
        surfaceStatus = detailBean.getSurfaceStatus();
        // The boolean is stored as the same "true"/"false" string the pumping picker produces, and
        // the field shows the matching 是 or 否.
        pumpingConcrete = detailBean.isPumpingConcrete() ? "true" : "false";
        designLevel = detailBean.getDesignLevel();
        matchieIds = detailBean.getInstrumentsAndEquipment();

        optionSysName.setEditText(detailBean.getLaboratoryName());
        optionTender.setEditText(detailBean.getTenderName());
        optionEditRecordcode.setEditText(detailBean.getRecordNo());
        optionSgdw.setEditText(detailBean.getConstructionUnitName());
        optionJcyj.setEditText(detailBean.getTestBasisValue());
        optionJldw.setEditText(detailBean.getConstructionControlUnitName());
        etProjectLocation.setEditText(detailBean.getProjectLocation());
        optionEditJgwzh.setEditText(detailBean.getStructureNameAndPile());
        optionEditGjNo.setEditText(detailBean.getComponentNameAndNum());
        optionCheckDate.setEditText(detailBean.getTestDate());
        optionSideStatus.setEditText(detailBean.getSurfaceName());
        optionbeng.setEditText(detailBean.isPumpingConcrete() ? "是" : "否");
        optionCheckAngle.setEditText(detailBean.getTestAngle());
        optionEditjc.setEditText(detailBean.getTestConditions());
        optionCondition.setEditText(detailBean.getTestConditionsKey());
        optionPurDate.setEditText(detailBean.getPouringDate());
        optionAgeCycle.setEditText(detailBean.getAge());
        optionDevice.setEditText(detailBean.getInstrumentName());
        optionStrLevel.setEditText(detailBean.getDesignLevel());
        etDetail.setText(detailBean.getRemark());
    }

    /**
     * 重置界面
     */
    private void resetView() {
        laboratoryId = "";
        dwjclb = "";
        tenderId = "";
        bimbjguid = "";
        bimbdguid = "";
        autoRecordNo = "";
        constructionUnitId = "";
        testBasis = "";
        constructionControlUnit = "";
        testDate = "";
        surfaceStatus = "";
        pumpingConcrete = "";
        designLevel = "";
        matchieIds = "";

        optionSysName.setEditText("");
        optionTender.setEditText("");
        optionEditRecordcode.setEditText("");
        optionSgdw.setEditText("");
        optionJcyj.setEditText("");
        optionJldw.setEditText("");
        etProjectLocation.setEditText("");
        optionEditJgwzh.setEditText("");
        optionEditGjNo.setEditText("");
        optionCheckDate.setEditText("");
        optionSideStatus.setEditText("");
        optionbeng.setEditText("");
        optionCheckAngle.setEditText("");
        optionEditjc.setEditText("");
        optionCondition.setEditText("");
        optionPurDate.setEditText("");
        optionAgeCycle.setEditText("");
        optionDevice.setEditText("");
        optionStrLevel.setEditText("");
        etDetail.setText("");
        tenderList.clear();
        optionTender.notifyDataSetChanged(tenderList);
        equiementBeans.clear();
        optionDevice.notifyMultipleDataSetChanged((List) equiementBeans);
        actionType = 0;
        isNeedShow = true;
    }

    @Override
    public void onSuccessResponse(Message msg) {
        super.onSuccessResponse(msg);
        BaseResult result = (BaseResult) msg.obj;
        switch (msg.what) {
            case R.id.create_record_no:
                // The generated record number arrives in the result's message text, not in its
                // data.
                autoRecordNo = result.getMsg();
                optionEditRecordcode.setEditText(autoRecordNo);
                break;
            case R.id.get_check_condition:
                conditionList.clear();
                // Conditions get a "请选择" placeholder as their first entry, so the list is never
                // empty and the no-data toast here is never reached.
                BaseDailyPageBean conditionPage = (BaseDailyPageBean) msg.obj;
                DataListBean dataListBean = new DataListBean();
                dataListBean.setDictLabel("请选择");
                dataListBean.setDictValue("");
                conditionList.add(dataListBean);
                conditionList.addAll(conditionPage.getRows());
                if (conditionList.size() > 0) {
                    optionCondition.notifyDataSetChanged(conditionList);
                    optionCondition.showPickVerView();
                }else {
                    AppUtil.toast(mContext,"暂无数据");
                }
                break;
            case R.id.get_contruction_list:
                constructionBeans.clear();
                // When data is null the cleared list stays empty and no toast appears; only a
                // non-null empty list shows "暂无数据".
                if (result.getData() != null) {
                    constructionBeans.addAll((List<ConstrBean>) result.getData());
                    if (constructionBeans.size() > 0) {
                        optionSysName.notifyDataSetChanged(constructionBeans);
                        if (isNeedShow){
                            optionSysName.showPickVerView();
                        } else if (detailBean == null) {
                            // For a new record the first laboratory is filled in automatically
                            // together with its laboratoryId and dwjclb. The picker pops up
                            // instead once a reset or a picker tap has set isNeedShow. When data
                            // is null, nothing changes and no message is shown.
                            optionSysName.setEditText(constructionBeans.get(0).getPickerViewText());
                            laboratoryId = constructionBeans.get(0).getDeptId();
                            dwjclb = constructionBeans.get(0).getDwjclb();
                        }
                    }else {
                        AppUtil.toast(mContext,"暂无数据");
                    }
                }
                break;
            case R.id.get_data_jldw:
                jldwBeans.clear();
                jldwBeans.addAll((List<SgdwBean>) result.getData());
                if (jldwBeans.size() > 0) {
                    optionJldw.notifyDataSetChanged(jldwBeans);
                    optionJldw.showPickVerView();
                }else {
                    AppUtil.toast(mContext,"暂无数据");
                }
                break;
            case R.id.get_data_sgdw:
                sgdwBeans.clear();
                sgdwBeans.addAll((List<SgdwBean>) result.getData());
                if (sgdwBeans.size() > 0) {
                    optionSgdw.notifyDataSetChanged(sgdwBeans);
                    optionSgdw.showPickVerView();
                }else {
                    AppUtil.toast(mContext,"暂无数据");
                }
                break;
            case R.id.get_design_level:
                designLevelList.clear();
                BaseDailyPageBean designLevelPage = (BaseDailyPageBean) msg.obj;
                designLevelList.addAll(designLevelPage.getRows());
                if (designLevelList.size() > 0) {
                    optionStrLevel.notifyDataSetChanged(designLevelList);
                    optionStrLevel.showPickVerView();
                }else {
                    AppUtil.toast(mContext,"暂无数据");
                }
                break;
            // A successful tender load always opens the picker, because the tender picker is only
            // loaded on a tap.
            case R.id.get_gby_tender:
                tenderList.clear();
                if (result.getData() != null) {
                    tenderList.addAll((List<BidBean>) result.getData());
                    if (tenderList.size() > 0) {
                        optionTender.notifyDataSetChanged(tenderList);
                        optionTender.showPickVerView();
                    }else {
                        AppUtil.toast(mContext,"暂无数据");
                    }
                }
                break;
            case R.id.get_jcyj_jcyj:
                jcyjBeans.clear();
                BaseDailyPageBean basisPage = (BaseDailyPageBean) msg.obj;
                jcyjBeans.addAll(basisPage.getRows());
                if (jcyjBeans.size() > 0){
                    optionJcyj.notifyDataSetChanged(jcyjBeans);
                    // With isNeedShow set, the picker opens. For a new record the first entry is
                    // filled in, and for a loaded record the value from showDetailData is kept.
                    if (isNeedShow){
                        optionJcyj.showPickVerView();
                    } else if (detailBean == null) {
                        // The first test basis is filled in by default for a new record. The same
                        // pattern applies to surface status below.
                        optionJcyj.setEditText(jcyjBeans.get(0).getPickerViewText());
                        testBasis = jcyjBeans.get(0).getDictValue();
                    }
                }else {
                    AppUtil.toast(mContext,"暂无数据");
                }
                break;
            // Equipment loads open the multi-choice picker. With a loaded record, the stored ids
            // are then marked as selected on the matching beans.
            case R.id.get_matchine_equip:
                equiementBeans.clear();
                equiementBeans.addAll((List<EquiementBean>) result.getData());
                if (equiementBeans != null && equiementBeans.size() > 0) {
                    optionDevice.notifyMultipleDataSetChanged((List) equiementBeans);
                    optionDevice.showPickVerView();
                    if (detailBean != null && !TextUtils.isEmpty(detailBean.getInstrumentsAndEquipment())) {
                        // Several stored ids, e.g. "12,15", are split and matched one by one. A
                        // single id such as "12" is compared whole, and each match stops at the
                        // first equal bean.
                        if (detailBean.getInstrumentsAndEquipment().indexOf(",") != -1) {
                            String[] itemIntegers = detailBean.getInstrumentsAndEquipment().split(",");
                            for (int m = 0; m < itemIntegers.length; m++) {
                                for (int j = 0; j < equiementBeans.size(); j++) {
                                    if (itemIntegers[m].equals(String.valueOf(equiementBeans.get(j).getId()))) {
                                        equiementBeans.get(j).setSelected(true);
                                        break;
                                    }
                                }
                            }
                        } else {
                            for (int k = 0; k < equiementBeans.size(); k++) {
                                if (detailBean.getInstrumentsAndEquipment().equals(String.valueOf(equiementBeans.get(k).getId()))) {
                                    equiementBeans.get(k).setSelected(true);
                                    break;
                                }
                            }
                        }
                    }
                }else {
                    AppUtil.toast(mContext,"暂无数据");
                }
                break;
            case R.id.get_side_status:
                sideStatuList.clear();
                BaseDailyPageBean sideStatusPage = (BaseDailyPageBean) msg.obj;
                sideStatuList.addAll(sideStatusPage.getRows());
                if (sideStatuList.size()>0){
                    optionSideStatus.notifyDataSetChanged(sideStatuList);
                    if (isNeedShow){
                        optionSideStatus.showPickVerView();
                    } else if (detailBean == null) {
                        optionSideStatus.setEditText(sideStatuList.get(0).getPickerViewText());
                        surfaceStatus = sideStatuList.get(0).getDictValue();
                    }
                }else {
                    AppUtil.toast(mContext,"暂无数据");
                }
                break;
            case R.id.rebound_detail:
                // The loaded record is shown only when data is non-null. Keeping it in detailBean
                // makes later saves use the edit request.
                detailBean = (ComponentDetailBean) result.getData();
                if (detailBean != null) {
                    showDetailData(detailBean);
                }
                break;
            case R.id.save_rebound_data:
                // Success only shows a dialog. Its confirm button goes through the shared
                // listener, which runs resetView.
                showDialogTip("提交成功", true, getResources().getDrawable(R.mipmap.icon_submit_success), false);
                break;
        }
    }

    @Override
    public void onErrorResponse(Message msg) {
        // Every failed request shows the server message from BaseResult as a toast, whatever
        // msg.what it carried.
        super.onErrorResponse(msg);
        BaseResult result = (BaseResult) msg.obj;
        AppUtil.toast(mContext, result.getMsg());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent !=null && !TextUtils.isEmpty(intent.getStringExtra("bimbjguid"))){
            bimbjguid = intent.getStringExtra("bimbjguid");
        }
    }
}
