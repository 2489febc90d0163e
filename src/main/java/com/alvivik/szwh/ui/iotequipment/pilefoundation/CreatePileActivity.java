/*
 * Runs a form for creating, editing or viewing one pile-foundation detection record. Each picker
 * field loads its options only when tapped, through a SteelLogic request tagged with a resource
 * id. onSuccessResponse routes each reply by msg.what, fills the matching list and opens the
 * picker. Selecting an item copies its id or dictionary value into a string field, and addPile
 * later sends those fields. When the screen starts with an "id" extra, the record is fetched and
 * shown, and status "2" makes the form read-only. After a save the form is cleared and actionType
 * is set, so that the cancel callback closes the screen.
 */
package com.alvivik.szwh.ui.iotequipment.pilefoundation;

import android.os.Message;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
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
import com.alvivik.szwh.ui.home.dailycontrol.bean.BaseDailyPageBean;
import com.alvivik.szwh.ui.home.followcarreport.bean.BidBean;
import com.alvivik.szwh.ui.home.moudlecheck.bean.ConstrBean;
import com.alvivik.szwh.ui.iotequipment.SteelLogic;
import com.alvivik.szwh.ui.iotequipment.pilefoundation.bean.BridgeBean;
import com.alvivik.szwh.ui.iotequipment.pilefoundation.bean.PileDataBean;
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
 * Picker selections go into the string id fields below, while the widgets only show display text,
 * so submit reads ids from the fields and free text from the widgets.
 */
public class CreatePileActivity extends BaseWisdomSiteActivity {

    @BindView(R.id.pile_option_sysname)
    OptionLayout optionSysName;
    @BindView(R.id.pile_option_tender)
    OptionLayout optionTender;
    @BindView(R.id.pile_option_sys_code)
    OptionLayout optionSysCode;
    @BindView(R.id.pile_option_brigename)
    OptionLayout optionBrigeName;
    @BindView(R.id.pile_edit_designbh)
    OptionLayout optionDesignBh;
    @BindView(R.id.pile_edit_designlong)
    OptionLayout optionDesignlong;
    @BindView(R.id.pile_option_gz_date)
    OptionLayout optionGzDate;
    @BindView(R.id.pile_check_date)
    OptionLayout optionCheckDate;
    @BindView(R.id.text_create_sysno)
    TextView textCreateNo;
    @BindView(R.id.lin_action_layout)
    LinearLayout actionLayout;
    @BindView(R.id.option_type)
    OptionLayout optionPileType;
    @BindView(R.id.option_zh_m)
    NoInterceptEventEditText editTextZhm;
    @BindView(R.id.option_zh_km)
    NoInterceptEventEditText editTextZhKm;
    //试验室列表
    public List<ConstrBean> constructionBeans = new ArrayList<>();
    //招标列表
    private List<BidBean> tenderList = new ArrayList<>();
    //桩基类型
    private List<DataListBean> typeList = new ArrayList<>();
    //设计混凝土标号
    private List<DataListBean> designList = new ArrayList<>();
    //桥梁列表
    private List<BridgeBean> bridgeBeans = new ArrayList<>();
    //试验室id
    private String laboratoryId = "";
    //标段id
    private String tenderId = "";
    //检测类型
    private String category = "";
    //桥梁id
    private String bridgeId = "";
    //设计混凝土标号
    private String designLabel = "";
    //自动生成的试验编号
    private String recordId = "";
    //保存一次后取消直接关闭画面
    private int actionType = 0;

    /**
     * Stays null for a new record and is set only by the detail reply; addPile checks it to choose
     * between editPile and addPile.
     */
    private PileDataBean pileDataBean;
    /**
     * Every request goes through this object, and its reply returns in onSuccessResponse or
     * onErrorResponse with msg.what equal to the resource id passed in.
     */
    private SteelLogic steelLogic ;

    /**
     * Kept as a field because the detail reply renames the title after initToolbar has built it.
     */
    private BaseActivity.TitleBuilder builder ;

    /**
     * Holds the input widgets that the read-only branch of the detail reply walks to turn off
     * editing; the order of items has no effect.
     */
    private List<View> viewList = new ArrayList<>();

    @Override
    public void init () {

        // Must run before any request or picker click, because every listener and request below
        // calls steelLogic.
        steelLogic = registLogic(new SteelLogic(this,mContext));

        addViewItem();

        // Only a non-empty "id" extra loads an existing record; otherwise the form starts blank as
        // a new record.
        if (getIntent() != null && !TextUtils.isEmpty(getIntent().getStringExtra("id"))) {
            String id = getIntent().getStringExtra("id");
            showProgress();
            steelLogic.getPileDetail(id,R.id.get_pile_detail);
        }

        initOption();
    }

    private void initOption () {

        // Both stake-number edits start with interception on; the read-only branch later switches
        // them to false.
        editTextZhKm.setInterceptEvent(true);
        editTextZhm.setInterceptEvent(true);

        // The test-number field gets a PointLengthFilter set to numeric input, which limits what
        // may be typed over or beside a generated number.
        PointLengthFilter filter = new PointLengthFilter();
        filter.setSetShowType(true);
        filter.setInputType(InputType.TYPE_CLASS_NUMBER);
        InputFilter[] filters = {filter};
        optionSysCode.setFilter(filters);

        optionSysName.setOnPickClickListener(new OptionLayout.OnPickClickListener() {
            @Override
            public void onClick (View view) {
                showProgress();
                steelLogic.getSysCompanyList(R.id.get_contruction_list);
            }
        });

        optionSysName.setOnItemSelectListener(new OptionLayout.OnItemSelectListener() {
            @Override
            public void onItemSelect (int options1, int option2, int options3, View v) {
                // The size guard skips selection when the list is empty; options1 is an index into
                // the list from the most recent reply.
                if (constructionBeans.size() > 0) {
                    laboratoryId = constructionBeans.get(options1).getDeptId();
                    optionSysName.setEditText(constructionBeans.get(options1).getPickerViewText());
                }
            }
        });

        optionTender.setOnPickClickListener(new OptionLayout.OnPickClickListener() {
            @Override
            public void onClick (View view) {
                // The tender query sends laboratoryId as companyId, so a laboratory must be chosen
                // first. The check uses the visible text, not the id.
                if (TextUtils.isEmpty(optionSysName.getEditText())) {
                    AppUtil.toast(mContext, "请先选择试验室名称");
                    return;
                }
                showProgress();
                Map<String, Object> params = new HashMap<>();
                params.put("projectCode", steelLogic.getSProject().getProjectCode());
                params.put("companyId", laboratoryId);
                steelLogic.getTenderList(params, R.id.get_gby_tender);
            }
        });


        optionTender.setOnItemSelectListener(new OptionLayout.OnItemSelectListener() {
            @Override
            public void onItemSelect (int options1, int option2, int options3, View v) {
                // Test numbers and bridges depend on the tender, so picking a tender clears the
                // generated number, the bridge choice and the cached bridge list. Otherwise values
                // from the old tender would be submitted.
                if (tenderList.size() > 0) {
                    tenderId = tenderList.get(options1).getId();
                    optionTender.setEditText(tenderList.get(options1).getPickerViewText());
                    recordId = "" ;
                    bridgeId = "" ;
                    optionSysCode.setEditText("");
                    optionBrigeName.setEditText("");
                    bridgeBeans.clear();
                    optionBrigeName.notifyDataSetChanged(bridgeBeans);
                }
            }
        });


        optionPileType.setOnPickClickListener(new OptionLayout.OnPickClickListener() {
            @Override
            public void onClick (View view) {
                showProgress();
                steelLogic.getDicList("pileFoundationDetectionTestCategory", R.id.get_zj_type);
            }
        });

        optionPileType.setOnItemSelectListener(new OptionLayout.OnItemSelectListener() {
            @Override
            public void onItemSelect (int options1, int option2, int options3, View v) {
                if (typeList.size() > 0) {
                    category = typeList.get(options1).getDictValue();
                    optionPileType.setEditText(typeList.get(options1).getPickerViewText());
                }
            }
        });

        optionBrigeName.setOnPickClickListener(new OptionLayout.OnPickClickListener() {
            @Override
            public void onClick (View view) {
                // The bridge list is queried by tenderId, so a tender is required; the field's
                // hint text serves as the toast message.
                if (TextUtils.isEmpty(optionTender.getEditText())) {
                    AppUtil.toast(mContext, optionTender.getEditHintText());
                    return;
                }

                showProgress();
                steelLogic.getNewBridgeList(tenderId, R.id.get_bridge_list);
            }
        });

        optionBrigeName.setOnItemSelectListener(new OptionLayout.OnItemSelectListener() {
            @Override
            public void onItemSelect (int options1, int option2, int options3, View v) {
                if (bridgeBeans.size() > 0) {
                    bridgeId = bridgeBeans.get(options1).getId();
                    optionBrigeName.setEditText(bridgeBeans.get(options1).getPickerViewText());
                }
            }
        });

        optionDesignBh.setOnPickClickListener(new OptionLayout.OnPickClickListener() {
            @Override
            public void onClick (View view) {
                showProgress();
                steelLogic.getDicList("design_label", R.id.get_zj_design_bh);
            }
        });

        optionDesignBh.setOnItemSelectListener(new OptionLayout.OnItemSelectListener() {
            @Override
            public void onItemSelect (int options1, int option2, int options3, View v) {
                if (designList.size() > 0) {
                    designLabel = designList.get(options1).getDictValue();
                    optionDesignBh.setEditText(designList.get(options1).getPickerViewText());
                }
            }
        });

        optionGzDate.setOnTimePickViewListener(new OptionLayout.OnTimePickViewListener() {
            @Override
            public void onTimePickSelect (Date date, View v) {
                // Only the date is picked, so a fixed midnight time of day is appended to the text
                // from TimeUtils.getTime before it is sent as perfusionDate.
                optionGzDate.setEditText(TimeUtils.getTime(date) + " 00:00:00");
            }
        });

        optionCheckDate.setOnTimePickViewListener(new OptionLayout.OnTimePickViewListener() {
            @Override
            public void onTimePickSelect (Date date, View v) {
                // The check date is formatted by TimeUtils.getCurrentTime from the picked date and
                // sent as startTime.
                optionCheckDate.setEditText(TimeUtils.getCurrentTime(date));
            }
        });

        setCancelOnClickListener(new OnCancelListener() {
            @Override
            public void onCancelClick (View b) {
                // actionType becomes 1 only after a successful save, so before any save this
                // callback does nothing.
                if (actionType == 1) finish();
            }
        });
    }

    /**
     * The list covers every editable input on the form, including both stake edits, so the
     * read-only branch can disable them all in one loop.
     */
    private void addViewItem () {
        viewList.add(optionSysName);
        viewList.add(optionTender);
        viewList.add(optionSysCode);
        viewList.add(optionBrigeName);
        viewList.add(editTextZhKm);
        viewList.add(editTextZhm);
        viewList.add(optionDesignBh);
        viewList.add(optionDesignlong);
        viewList.add(optionGzDate);
        viewList.add(optionCheckDate);
        viewList.add(optionPileType);
    }

    /**
     * Asks the server to generate a test number for the chosen project, tender and laboratory,
     * with testProject fixed to "zjjc"; the create_record_no reply fills recordId and the
     * test-number field.
     */
    private void createRecordno () {
        Map<String, Object> params = new HashMap<>();
        // This uses getProject, while the tender query uses getSProject.
        params.put("projectCode", steelLogic.getProject().getProjectCode());
        params.put("tenderId", tenderId);
        params.put("laboratoryId", laboratoryId);
        params.put("testProject", "zjjc");
        showProgress();
        steelLogic.createSybh(params, R.id.create_record_no);
    }

    /**
     * Sends both testNo, the field text that may be typed by hand, and autoTestNo, the last
     * generated recordId, which is empty if none was generated. dataSources is always 1.
     */
    private void addPile () {
        showProgress();
        Map<String, Object> params = new HashMap<>();
        params.put("projectCode", steelLogic.getProject().getProjectCode());
        params.put("laboratoryId", laboratoryId);
        params.put("tenderId", tenderId);
        params.put("category", category);
        params.put("testNo", optionSysCode.getEditText());
        params.put("autoTestNo", recordId);
        params.put("bridgeId", bridgeId);
        params.put("pileKm", editTextZhKm.getText().toString());
        params.put("pileM", editTextZhm.getText().toString());
        params.put("designLabel", designLabel);
        params.put("designPileLength", optionDesignlong.getEditText());
        params.put("perfusionDate", optionGzDate.getEditText());
        params.put("startTime", optionCheckDate.getEditText());
        params.put("dataSources", 1);

        // With a loaded record the id is added and editPile is called; both paths reply under
        // add_pile_data, so one handler covers add and edit.
        if (pileDataBean != null) {
            params.put("id",pileDataBean.getId());
            steelLogic.editPile(params, R.id.add_pile_data);
        } else {
            steelLogic.addPile(params, R.id.add_pile_data);
        }
    }

    //点击重置按钮清除界面
    private void resetView () {
        // Clears display text, selected ids and the tender and bridge lists. The laboratory, type
        // and design lists are kept. pileDataBean is also kept, so a later submit still goes
        // through editPile with the same id.
        optionSysName.setEditText("");
        optionTender.setEditText("");
        optionPileType.setEditText("");
        optionSysCode.setEditText("");
        optionBrigeName.setEditText("");
        editTextZhKm.setText("");
        editTextZhm.setText("");
        optionDesignBh.setEditText("");
        optionDesignlong.setEditText("");
        optionGzDate.setEditText("");
        optionCheckDate.setEditText("");
        laboratoryId = "";
        tenderId = "";
        recordId = "";
        category = "";
        bridgeId = "";
        designLabel = "";
        tenderList.clear();
        bridgeBeans.clear();
        optionTender.notifyDataSetChanged(tenderList);
        optionBrigeName.notifyDataSetChanged(bridgeBeans);
        // Resetting actionType means cancel no longer closes the screen until the next successful
        // save.
        actionType = 0;
    }

    /**
     * Display text comes from name or value getters, with empty or null shown as "". The hidden
     * ids are copied unchanged from the id getters, so a resubmit without new picks sends the
     * stored ids.
     */
    private void showDetail (PileDataBean pileDataBean) {
        optionSysName.setEditText(TextUtils.isEmpty(pileDataBean.getLaboratoryName()) ? "" : pileDataBean.getLaboratoryName());
        optionTender.setEditText(TextUtils.isEmpty(pileDataBean.getTenderName()) ? "" : pileDataBean.getTenderName());
        optionPileType.setEditText(TextUtils.isEmpty(pileDataBean.getCategoryValue()) ? "" : pileDataBean.getCategoryValue());
        optionSysCode.setEditText(TextUtils.isEmpty(pileDataBean.getTestNo()) ? "" : pileDataBean.getTestNo());
        optionBrigeName.setEditText(TextUtils.isEmpty(pileDataBean.getBridgeName()) ? "" : pileDataBean.getBridgeName());
        editTextZhKm.setText(TextUtils.isEmpty(pileDataBean.getPileKm()) ? "" : pileDataBean.getPileKm());
        editTextZhm.setText(TextUtils.isEmpty(pileDataBean.getPileM()) ? "" : pileDataBean.getPileM());
        optionDesignBh.setEditText(TextUtils.isEmpty(pileDataBean.getDesignLabelValue()) ? "" : pileDataBean.getDesignLabelValue());
        optionDesignlong.setEditText(TextUtils.isEmpty(pileDataBean.getDesignPileLength()) ? "" : pileDataBean.getDesignPileLength());
        optionGzDate.setEditText(TextUtils.isEmpty(pileDataBean.getPerfusionDate()) ? "":  pileDataBean.getPerfusionDate());
        optionCheckDate.setEditText(TextUtils.isEmpty(pileDataBean.getStartTime())?"":pileDataBean.getStartTime());

        laboratoryId = pileDataBean.getLaboratoryId();
        tenderId = pileDataBean.getTenderId();
        category = pileDataBean.getCategory();
        bridgeId = pileDataBean.getBridgeId();
        designLabel = pileDataBean.getDesignLabel();
        // Keeping the stored auto number means an edit resends it as autoTestNo unless a new
        // number is generated.
        recordId = pileDataBean.getAutoTestNo();
    }

    @Override
    protected void initToolbar () {
        // Only builds the toolbar with the create title; the detail reply may replace it with the
        // edit or view title.
        builder = new TitleBuilder(mContext);
        setTitleName("新建检测桩");
    }

    private void setTitleName (String titleName) {
        builder.setTitle(titleName).setShowToolbar(true)
                .setShowBackEnable(true)
                .build();
    }

    /**
     * Generating a number needs a laboratory and a tender, because createRecordno sends both ids.
     * Submit needs laboratory, test number, tender and bridge text; type, design label, stake,
     * length and dates are optional.
     */
    @OnClick({R.id.text_create_sysno, R.id.text_onsite_reset, R.id.text_onsite_submit})
    public void onClick (View view) {
        switch (view.getId()) {
            case R.id.text_create_sysno:
                if (TextUtils.isEmpty(optionSysName.getEditText())) {
                    AppUtil.toast(mContext, optionSysName.getEditHintText());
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
                if (TextUtils.isEmpty(optionSysName.getEditText())
                        || TextUtils.isEmpty(optionSysCode.getEditText())
                        || TextUtils.isEmpty(optionTender.getEditText())
                        || TextUtils.isEmpty(optionBrigeName.getEditText())) {
                    showDialogTip("请填写完整带*标识的信息后再保存!", true, getResources().getDrawable(R.mipmap.icon_cache_failed), false);
                    return;
                }
                addPile();
                break;
        }
    }

    @Override
    protected void afterReLoginAction (List<Integer> queue) {

    }

    @Override
    public void onErrorResponse (Message msg) {
        super.onErrorResponse(msg);
        BaseResult result = (BaseResult) msg.obj;
        AppUtil.toast(mContext, result.getMsg());
    }

    @Override
    public void onSuccessResponse (Message msg) {
        super.onSuccessResponse(msg);
        BaseResult result = (BaseResult) msg.obj;
        // A reply with a non-zero code is dropped silently after the base class sees it, so no
        // list changes and no picker opens.
        if (result.getCode() != 0) return;
        switch (msg.what) {
            case R.id.get_contruction_list:
                constructionBeans.clear();
                // A null data payload leaves the list empty with no toast, while an empty list
                // shows "暂无数据".
                if (result.getData()!=null){
                    constructionBeans.addAll((List<ConstrBean>) result.getData());
                    if (constructionBeans.size() > 0) {
                        optionSysName.notifyDataSetChanged(constructionBeans);
                        optionSysName.showPickVerView();
                    } else {
                        AppUtil.toast(mContext, "暂无数据");
                    }
                }
                break;
            case R.id.get_gby_tender:
                tenderList.clear();
                if (result.getData()!=null){
                    tenderList.addAll((List<BidBean>) result.getData());
                    if (tenderList.size() > 0) {
                        optionTender.notifyDataSetChanged(tenderList);
                        optionTender.showPickVerView();
                    } else {
                        AppUtil.toast(mContext, "暂无数据");
                    }
                }
                break;
            case R.id.get_zj_type:
                typeList.clear();
                // The dictionary replies put their rows in a BaseDailyPageBean, so msg.obj is cast
                // again and read from getRows instead of getData. That object already passed the
                // BaseResult cast above.
                BaseDailyPageBean pageBean = (BaseDailyPageBean) msg.obj;
                typeList.addAll(pageBean.getRows());
                if (typeList.size() > 0) {
                    optionPileType.notifyDataSetChanged(typeList);
                    optionPileType.showPickVerView();
                } else {
                    AppUtil.toast(mContext, "暂无数据");
                }
                break;
            case R.id.get_bridge_list:
                bridgeBeans.clear();
                if (result.getData()!=null){
                    bridgeBeans.addAll((List<BridgeBean>) result.getData());
                    if (bridgeBeans.size() > 0) {
                        optionBrigeName.notifyDataSetChanged(bridgeBeans);
                        optionBrigeName.showPickVerView();
                    } else {
                        AppUtil.toast(mContext, "暂无数据");
                    }
                }

                break;
            case R.id.get_zj_design_bh:
                designList.clear();
                BaseDailyPageBean designPage = (BaseDailyPageBean) msg.obj;
                designList.addAll(designPage.getRows());
                if (designList.size() > 0) {
                    optionDesignBh.notifyDataSetChanged(designList);
                    optionDesignBh.showPickVerView();
                } else {
                    AppUtil.toast(mContext, "暂无数据");
                }
                break;
            case R.id.create_record_no:
                // The generated test number comes back in the message field, not in data.
                recordId = result.getMsg();
                optionSysCode.setEditText(recordId);
                break;
            case R.id.add_pile_data:
                // resetView sets actionType to 0, so actionType must be set to 1 after the reset
                // for the cancel callback to close the screen.
                resetView();
                actionType = 1;
                showDialogTip("保存成功", true, getResources().getDrawable(R.mipmap.icon_cache_success), false);
                break;
            case R.id.get_pile_detail:
                pileDataBean = (PileDataBean) result.getData();
                if (pileDataBean!= null){
                    // Status "2" opens the record read-only. The title changes, the generate
                    // button is disabled and greyed, and the reset and submit bar is hidden. Every
                    // OptionLayout is set to select mode 4, and every stake edit has interception
                    // turned off.
                    if ("2".equals(pileDataBean.getStatus())){
                        setTitleName("查看检测桩");
                        textCreateNo.setClickable(false);
                        textCreateNo.setTextColor(getResources().getColor(R.color.light_gray));
                        actionLayout.setVisibility(View.GONE);
                        if (viewList.size() > 0) {
                            for (int i = 0; i < viewList.size(); i++) {
                                if (viewList.get(i) instanceof OptionLayout) {
                                    ((OptionLayout) viewList.get(i)).setSelectMode(4);
                                }
                                if (viewList.get(i) instanceof NoInterceptEventEditText){
                                    ((NoInterceptEventEditText) viewList.get(i)).setInterceptEvent(false);
                                }
                            }
                        }
                    }
                    else {
                        // Any other status keeps the form editable and only renames the title.
                        setTitleName("编辑检测桩");
                    }
                    // The fields are filled for both view and edit, after the read-only switches
                    // above are applied.
                    showDetail(pileDataBean);
                }
                break;
        }
    }

    @Override
    public int getLayoutID () {
        // Inflates the activity_create_pile layout, whose ids the @BindView fields and the
        // @OnClick handler depend on.
        return R.layout.activity_create_pile;
    }
}
