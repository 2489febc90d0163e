/*
 * Lets the user fill in and submit a rolling plan made of a tender, the machines working in it, a
 * construction area and a start and end time, or shows a stored plan. init picks the mode from the
 * intent extras and may request the stored record. Every SubgradeLogic call carries a response id,
 * and the reply returns through onSuccessResponse keyed by msg.what. The replies fill the shared
 * lists tenderBeans, multChoiceBeans and areaList, which the option listeners then index by the
 * picked position. A tender must be chosen before machines or areas can be fetched, and submit
 * sends the RollPlanInfo built from the fields and option texts.
 */
package com.alvivik.szwh.ui.home.subgradeconstruction.rollingmanage;

import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseMultChoiceBean;
import com.alvivik.szwh.base.BaseWisdomSiteActivity;
import com.alvivik.szwh.constant.Constants;
import com.alvivik.szwh.ui.home.subgradeconstruction.SubgradeLogic;
import com.alvivik.szwh.ui.home.subgradeconstruction.bean.ConstructAreaBean;
import com.alvivik.szwh.ui.home.subgradeconstruction.bean.MachineNameBean;
import com.alvivik.szwh.ui.home.subgradeconstruction.bean.RollDataBean;
import com.alvivik.szwh.ui.home.subgradeconstruction.bean.RollManageBean;
import com.alvivik.szwh.ui.home.subgradeconstruction.bean.RollPlanInfo;
import com.alvivik.szwh.ui.home.subgradeconstruction.bean.RollingTenderBean;
import com.alvivik.szwh.ui.util.ClickEffectUtil;
import com.alvivik.szwh.ui.view.OptionLayout;
import com.alvivik.szwh.util.TimeUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class RollingManageActivity extends BaseWisdomSiteActivity {

    @BindView(R.id.option_ylj_tender)
    OptionLayout optTender;
    @BindView(R.id.option_machine_count)
    OptionLayout opMachineCount;
    @BindView(R.id.option_machine_name)
    OptionLayout opMachineName;
    @BindView(R.id.option_construct_area)
    OptionLayout opConstructArea;
    @BindView(R.id.option_start_time)
    OptionLayout opStartTime;
    @BindView(R.id.option_end_time)
    OptionLayout opEndTime;
    @BindView(R.id.lin_daily_wh_top)
    LinearLayout lindailyTop;
    @BindView(R.id.lin_bottom_remark)
    LinearLayout linBottomRemark;
    @BindView(R.id.lin_action_daily)
    LinearLayout linActiondaily;

    /**
     * Work areas of the current tender, refilled by each get_area_tenerid reply; the area picker's
     * position indexes into it.
     */
    private List<ConstructAreaBean> areaList = new ArrayList<>();
    /**
     * Machines of the current tender; their selected flags are set to mirror a loaded record's
     * equipIds.
     */
    private List<MachineNameBean> multChoiceBeans = new ArrayList<>();
    /**
     * Tenders from the last get_chart_tender reply; picker position options1 indexes into it.
     */
    private List<RollingTenderBean> tenderBeans = new ArrayList<>();
    /**
     * Options that must all be non-empty on submit, checked in this order; filled only by
     * initOption, so it stays empty when initOption is not run.
     */
    private List<OptionLayout> optionList = new ArrayList<>();

    private SubgradeLogic subgradeLogic;
    /**
     * Id of the chosen tender; while empty, the machine and area pickers only toast instead of
     * requesting data.
     */
    private String tenderId;
    /**
     * Full start time as returned by TimeUtils.getCurrentTime or the record, or a single space
     * when the record had none; it is sent as-is while the option shows only the first 16
     * characters.
     */
    private String startDate;
    private String endDate;
    // Comma-separated terminal serial numbers of the selected machines
    private String equipIds;

    // Whether the area picker (rather than the machine picker) requested the data
    private boolean isClickArea = false;
    /**
     * When true, replies to area and equipment requests fill the lists without opening either
     * picker.
     */
    private boolean isDetail = false;

    // Loaded record when opened for an existing plan
    private RollDataBean detailData;

    /**
     * Created in initToolbar and rebuilt by setTitlename, so setTitlename needs it to exist first.
     */
    private BaseActivity.TitleBuilder titleBuilder;

    @Override
    protected void afterReLoginAction(List<Integer> actionIds) {

    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_subgrade_rolling_manage;
    }

    /**
     * msg.what is the response id passed to the matching SubgradeLogic call, and msg.obj holds the
     * BaseResult.
     */
    @Override
    public void onSuccessResponse(Message msg) {
        super.onSuccessResponse(msg);
        BaseResult baseResult = (BaseResult) msg.obj;
        switch (msg.what) {
            case R.id.save_roll_data:
                showDialogTip("\u63d0\u4ea4\u6210\u529f", true, getResources().getDrawable(R.mipmap.icon_submit_success), false);
                break;
            case R.id.get_roll_detail:
                // The record's ids and times are copied into the fields so that a later submit
                // reuses them; a missing text becomes a single space, which TextUtils.isEmpty
                // treats as non-empty.
                detailData = (RollDataBean) baseResult.getData();
                if (detailData != null) {
                    tenderId = detailData.getTenderId();
                    equipIds = detailData.getEquipIds();
                    startDate = TextUtils.isEmpty(detailData.getStartTime()) ? " " : detailData.getStartTime();
                    endDate = TextUtils.isEmpty(detailData.getEndTime()) ? " " : detailData.getEndTime();
                    optTender.setEditText(TextUtils.isEmpty(detailData.getTenderName()) ? " " : detailData.getTenderName());
                    opMachineCount.setEditText(TextUtils.isEmpty(detailData.getEquipNum()) ? " " : detailData.getEquipNum());
                    opMachineName.setEditText(TextUtils.isEmpty(detailData.getEquipNames()) ? " " : detailData.getEquipNames());
                    opConstructArea.setEditText(TextUtils.isEmpty(detailData.getAreaName()) ? " " : detailData.getAreaName());
                    // Keeps the first 16 characters, the length of a yyyy-MM-dd HH:mm value, so
                    // seconds and anything after them are not shown.
                    opStartTime.setEditText(TextUtils.isEmpty(detailData.getStartTime()) ? " " : detailData.getStartTime().substring(0, 16), Constants.YEAR_MONTH_DAY_H_M);
                    opEndTime.setEditText(TextUtils.isEmpty(detailData.getEndTime()) ? " " : detailData.getEndTime().substring(0, 16), Constants.YEAR_MONTH_DAY_H_M);
                }
                break;
            case R.id.get_chart_tender:
                // Cleared before refilling so that picker positions match list indexes; an empty
                // reply only shows a toast.
                tenderBeans.clear();
                tenderBeans.addAll((List<RollingTenderBean>) baseResult.getData());
                if (tenderBeans.size() > 0) {
                    optTender.notifyDataSetChanged(tenderBeans);
                    optTender.showPickVerView();
                } else {
                    AppUtil.toast(mContext, "\u6682\u65e0\u6570\u636e");
                }
                break;
            case R.id.get_area_tenerid:
                RollManageBean rolBean = (RollManageBean) baseResult.getData();
                // Both lists are cleared first so entries of a previously chosen tender do not
                // remain, even when this reply is empty.
                areaList.clear();
                multChoiceBeans.clear();
                if (rolBean != null) {
                    if (rolBean.getEquipList() != null && rolBean.getEquipList().size() > 0) {
                        multChoiceBeans.addAll(rolBean.getEquipList());
                        opMachineName.notifyMultipleDataSetChanged(multChoiceBeans);
                        // The machine picker opens only when the machine option made the request
                        // (isClickArea false).
                        if (!isClickArea && !isDetail) {
                            opMachineName.showPickVerView();
                        }
                        // Pre-select the machines already stored in the loaded record
                        if (detailData != null && !TextUtils.isEmpty(detailData.getEquipIds())) {
                            int mulIndex;
                            // A single id is matched directly; otherwise the ids are split, e.g.
                            // "S1,S2" becomes ["S1","S2"], and each is matched to the first
                            // machine whose terminal serial number equals it.
                            if (detailData.getEquipIds().indexOf(",") == -1) {
                                for (mulIndex = 0; mulIndex < multChoiceBeans.size(); mulIndex++) {
                                    if (detailData.getEquipIds().equals(multChoiceBeans.get(mulIndex).getTerminalSn())) {
                                        multChoiceBeans.get(mulIndex).setSelected(true);
                                        break;
                                    }
                                }
                            } else {
                                String[] equips = detailData.getEquipIds().split(",");
                                for (int equIndex = 0; equIndex < equips.length; equIndex++) {
                                    for (int machIndex = 0; machIndex < multChoiceBeans.size(); machIndex++) {
                                        if (equips[equIndex].equals(multChoiceBeans.get(machIndex).getTerminalSn())) {
                                            multChoiceBeans.get(machIndex).setSelected(true);
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        AppUtil.toast(mContext, "\u6682\u65e0\u6570\u636e");
                    }

                    // Areas arrive in the same reply as machines, so the area picker opens and its
                    // empty toast appears only when the area option made the request.
                    if (rolBean.getWorkAreaList() != null && rolBean.getWorkAreaList().size() > 0) {
                        areaList.addAll(rolBean.getWorkAreaList());
                        opConstructArea.notifyDataSetChanged(areaList);
                        if (isClickArea && !isDetail) {
                            opConstructArea.showPickVerView();
                        }
                    } else {
                        if (isClickArea && !isDetail) {
                            AppUtil.toast(mContext, "\u6682\u65e0\u6570\u636e");
                        }
                    }
                } else {
                    AppUtil.toast(mContext, "\u6682\u65e0\u6570\u636e");
                }

                break;
        }

    }

    @Override
    public void onErrorResponse(Message msg) {
        super.onErrorResponse(msg);
        BaseResult baseResult = (BaseResult) msg.obj;
        // Any failed request just shows the server's message as a toast.
        AppUtil.toast(mContext, baseResult.getMsg());
    }

    @Override
    public void init() {
        // The logic object must be registered before any request below is sent.
        subgradeLogic = registLogic(new SubgradeLogic(this, mContext));
        if (getIntent() != null && getIntent().getStringExtra(Constants.DATA_INTENT_STATUS) != null) {
            String status = getIntent().getStringExtra(Constants.DATA_INTENT_STATUS);
            // A status extra requires a RollDataBean under DATA_INTENT, whose id is used to load
            // the stored record.
            RollDataBean bean = (RollDataBean) getIntent().getSerializableExtra(Constants.DATA_INTENT);
            showProgress();
            // The record is requested before the mode check, so both the DETAIL and the edit mode
            // receive it through get_roll_detail.
            subgradeLogic.findByIdRoll(String.valueOf(bean.getId()), R.id.get_roll_detail);
            if (status.equals("DETAIL")) {
                setTitlename("\u6bcf\u65e5\u8ba1\u5212\u7ef4\u62a4", false);
                // DETAIL mode hides three layouts and switches every option to its detail display;
                // initOption is not called, so no picker or time listener is wired.
                lindailyTop.setVisibility(View.GONE);
                linBottomRemark.setVisibility(View.GONE);
                linActiondaily.setVisibility(View.GONE);
                int titleTextColor = getResources().getColor(R.color.color_8C8C8C);
                optTender.setShowDetail(4, 0, true, titleTextColor, 0);
                opMachineCount.setShowDetail(4, 0, true, titleTextColor, 0);
                opMachineName.setShowDetail(4, 0, true, titleTextColor, 0);
                opConstructArea.setShowDetail(4, 0, true, titleTextColor, 0);
                opStartTime.setShowDetail(4, 0, true, titleTextColor, 0);
                opEndTime.setShowDetail(4, 0, true, titleTextColor, 0);
            } else {
                setTitlename("\u78be\u538b\u7ba1\u7406", false);
                initOption();
            }
        } else {
            // No status means a new plan: listeners are wired and the machine name and count
            // options get their own text layout.
            initOption();
            opMachineName.setEllipsize();
            opMachineCount.setMultiline();

        }
    }

    /**
     * Sets up the picker and selection listeners of the input options.
     */
    public void initOption() {
        optTender.setOnPickClickListener(new OptionLayout.OnPickClickListener() {
            @Override
            public void onClick(View v) {
                showProgress();
                // The reply fills tenderBeans and opens the tender picker.
                subgradeLogic.getBidList(R.id.get_chart_tender);
            }
        });
        optTender.setOnItemSelectListener(new OptionLayout.OnItemSelectListener() {
            @Override
            public void onItemSelect(int options1, int options2, int options3, View v) {
                if (tenderBeans.size() > 0) {
                    // Picking a tender clears machines, areas and count, since they belonged to
                    // the previous tender.
                    tenderId = String.valueOf(tenderBeans.get(options1).getId());
                    optTender.setEditText(tenderBeans.get(options1).getPickerViewText());
                    opMachineName.setEditText("");
                    opConstructArea.setEditText("");
                    opMachineCount.setEditText("");
                    multChoiceBeans.clear();
                    areaList.clear();
                    opMachineName.notifyMultipleDataSetChanged(multChoiceBeans);
                    opConstructArea.notifyDataSetChanged(areaList);
                    if (detailData != null) {
                        // Clearing the record's equipIds stops the next machine reply from
                        // pre-selecting machines of the old tender.
                        detailData.setEquipIds("");
                    }
                }
            }
        });
        opMachineName.setOnPickClickListener(new OptionLayout.OnPickClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(tenderId)) {
                    AppUtil.toast(mContext, "\u8bf7\u5148\u9009\u62e9\u6807\u6bb5");
                } else {
                    // isClickArea false makes the reply open the machine picker rather than the
                    // area picker.
                    isClickArea = false;
                    showProgress();
                    subgradeLogic.findAreaAndEquipByTender(tenderId, R.id.get_area_tenerid);
                }
            }
        });
        opMachineName.setMultipleChoiceListener(new OptionLayout.MultipleChoiceListener() {
            @Override
            public void onSingleSelect(List<BaseMultChoiceBean> selectList) {
                // Builds comma-separated names and serial numbers of the selected items whose
                // target matches a machine's terminal serial number; unmatched items are skipped
                // and not counted. E.g. targets S1 and S2 both present give names "n1,n2",
                // equipIds "S1,S2" and count 2.
                if (multChoiceBeans.size() > 0 && selectList.size() > 0) {
                    StringBuilder names = new StringBuilder();
                    StringBuilder sns = new StringBuilder();
                    int count = 0;
                    int index;
                    for (index = 0; index < selectList.size(); index++) {
                        for (int muIndex = 0; muIndex < multChoiceBeans.size(); muIndex++) {
                            if (selectList.get(index).getTarget().equals(multChoiceBeans.get(muIndex).getTerminalSn())) {
                                count++;
                                if (TextUtils.isEmpty(names.toString())) {
                                    names.append(selectList.get(index).getObjectName());
                                    sns.append(multChoiceBeans.get(muIndex).getTerminalSn());
                                } else {
                                    names.append("," + selectList.get(index).getObjectName());
                                    sns.append("," + multChoiceBeans.get(muIndex).getTerminalSn());
                                }
                                break;
                            }
                        }
                    }
                    opMachineName.setEditText(names.toString());
                    opMachineCount.setEditText(String.valueOf(count));
                    equipIds = sns.toString();
                } else {
                    // An empty selection or machine list clears the names, count and equipIds.
                    opMachineName.setEditText("");
                    opMachineCount.setEditText("");
                    equipIds = "";
                }
            }
        });
        opConstructArea.setOnPickClickListener(new OptionLayout.OnPickClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(tenderId)) {
                    AppUtil.toast(mContext, "\u8bf7\u5148\u9009\u62e9\u6807\u6bb5");
                } else {
                    // isClickArea true makes the reply open the area picker.
                    isClickArea = true;
                    showProgress();
                    subgradeLogic.findAreaAndEquipByTender(tenderId, R.id.get_area_tenerid);
                }
            }
        });
        opConstructArea.setOnItemSelectListener(new OptionLayout.OnItemSelectListener() {
            @Override
            public void onItemSelect(int options1, int options2, int options3, View v) {
                if (areaList.size() > 0) {
                    // Only the area's display text is kept; saveRollData later sends that text as
                    // the area.
                    opConstructArea.setEditText(areaList.get(options1).getPickerViewText());
                }
            }
        });
        opStartTime.setOnTimePickViewListener(new OptionLayout.OnTimePickViewListener() {
            @Override
            public void onTimePickSelect(Date date, View v) {
                // An end text that is blank or only spaces means there is nothing to compare
                // against.
                if (TextUtils.isEmpty(opEndTime.getEditText().replace(" ", ""))) {

                } else {
                    // Compared under the yyyy-MM-dd HH:mm pattern; when greAfterDate returns true,
                    // a toast is shown and the previous start is kept.
                    if (TimeUtils.greAfterDate(TimeUtils.getCurrentTime(date), opEndTime.getEditText(), "yyyy-MM-dd HH:mm")) {
                        AppUtil.toast(mContext, "\u5f00\u59cb\u65f6\u95f4\u4e0d\u80fd\u5927\u4e8e\u7ed3\u675f\u65f6\u95f4");
                        return;
                    }
                }
                startDate = TimeUtils.getCurrentTime(date);
                opStartTime.setEditText(startDate.substring(0, 16));
                Calendar startCal = Calendar.getInstance();
                startCal.setTime(date);
                // Limits the end picker to dates from the chosen start onward.
                opEndTime.setDateRange(startCal, null);
                // A held end time is shown again through the formatted setter after its range
                // changes; blank or space-only values are skipped.
                if (!TextUtils.isEmpty(endDate) && !TextUtils.isEmpty(endDate.trim())) {
                    opEndTime.setEditText(endDate.substring(0, 16), Constants.YEAR_MONTH_DAY_H_M);
                }
            }
        });
        opEndTime.setOnTimePickViewListener(new OptionLayout.OnTimePickViewListener() {
            @Override
            public void onTimePickSelect(Date date, View v) {
                if (TextUtils.isEmpty(opStartTime.getEditText().replace(" ", ""))) {

                } else {
                    // Mirrors the start check with the arguments in start, end order; when
                    // greAfterDate returns true, the pick is refused.
                    if (TimeUtils.greAfterDate(opStartTime.getEditText(), TimeUtils.getCurrentTime(date), "yyyy-MM-dd HH:mm")) {
                        AppUtil.toast(mContext, "\u7ed3\u675f\u65f6\u95f4\u4e0d\u80fd\u665a\u4e8e\u5f00\u59cb\u65f6\u95f4");
                        return;
                    }
                }
                endDate = TimeUtils.getCurrentTime(date);
                opEndTime.setEditText(endDate.substring(0, 16));
                Calendar endCal = Calendar.getInstance();
                endCal.setTime(date);
                // Limits the start picker to dates up to the chosen end.
                opStartTime.setDateRange(null, endCal);
                if (!TextUtils.isEmpty(startDate) && !TextUtils.isEmpty(startDate.trim())) {
                    opStartTime.setEditText(startDate.substring(0, 16), Constants.YEAR_MONTH_DAY_H_M);
                }
            }
        });
        setCancelOnClickListener(new OnCancelListener() {
            @Override
            public void onCancelClick(View v) {
                // Cancel clears the form, and with a loaded record it also closes the screen.
                reset();
                if (detailData != null) {
                    finish();
                }
            }
        });
        optionList.add(optTender);
        optionList.add(opMachineName);
        optionList.add(opMachineCount);
        optionList.add(opConstructArea);
        optionList.add(opStartTime);
        optionList.add(opEndTime);
    }

    @OnClick({R.id.text_rolling_reset, R.id.text_rolling_submit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.text_rolling_submit:
                if (optionList.size() > 0) {
                    for (int i = 0; i < optionList.size(); i++) {
                        // The first empty option's hint is shown as the toast and the submit stops
                        // there.
                        if (TextUtils.isEmpty(optionList.get(i).getEditText())) {
                            AppUtil.toast(mContext, optionList.get(i).getEditHintText());
                            return;
                        }
                    }
                }
                // saveRollData runs only when ClickEffectUtil.isFastClick returns true.
                if (ClickEffectUtil.isFastClick()) {
                    saveRollData();
                }
                break;
            case R.id.text_rolling_reset:

                reset();
                break;
        }
    }

    /**
     * Clears all inputs and selections.
     */
    private void reset() {
        tenderId = "";
        areaList.clear();
        multChoiceBeans.clear();
        opMachineName.notifyMultipleDataSetChanged(multChoiceBeans);
        opConstructArea.notifyDataSetChanged(areaList);
        optTender.setEditText("");
        opMachineCount.setEditText("");
        opMachineName.setEditText("");
        opConstructArea.setEditText("");
        opStartTime.setEditText("");
        opEndTime.setEditText("");
        startDate = "";
        endDate = "";
        opMachineName.resetMultipleDataSet();
        // Removes the limits set by the time pickers so that either time can be chosen freely
        // again.
        opStartTime.setDateRange(null, null);
        opEndTime.setDateRange(null, null);
    }

    @Override
    protected void initToolbar() {
        titleBuilder = new BaseActivity.TitleBuilder(mContext);
        // init may rebuild the title later, with the right icon hidden, for a passed record.
        setTitlename("\u78be\u538b\u7ba1\u7406", true);
    }

    private void setTitlename(String title, boolean isShowRightImg) {
        // The right menu icon, shown only when isShowRightImg is true, opens
        // DailyConstruMachineActivity.
        titleBuilder.setTitle(title).setShowToolbar(true).setShowBackEnable(true).setShowRightImgEnable(isShowRightImg)
                .setRightDrawableId(R.mipmap.icon_menu).setOnRightImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(mContext, DailyConstruMachineActivity.class));
            }
        }).build();
    }

    /**
     * Submits the rolling plan.
     */
    private void saveRollData() {
        RollPlanInfo info = new RollPlanInfo();
        // The id is set only when a record was loaded; a new plan is sent without one.
        if (detailData != null) {
            info.setId(String.valueOf(detailData.getId()));
        }
        // Area, machine names and count come from the option texts, while tender, times and
        // equipment ids come from the fields.
        info.setArea(opConstructArea.getEditText());
        info.setStartTime(startDate);
        info.setEndTime(endDate);
        info.setTenderId(tenderId);
        info.setEquipNum(opMachineCount.getEditText());
        info.setEquipIds(equipIds);
        info.setEquipNames(opMachineName.getEditText());
        showProgress();
        subgradeLogic.saveEquipRoll(info, R.id.save_roll_data);
    }
}
