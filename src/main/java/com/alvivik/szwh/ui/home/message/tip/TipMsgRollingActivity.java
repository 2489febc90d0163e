/*
 * Drives a form for filling in and submitting a rolling plan record opened from a tip message: the
 * user picks a tender section, then machines and a construction area loaded for that section, then
 * a start and end time. Picker taps start SubgradeLogic requests tagged with resource ids, and
 * onSuccessResponse switches on msg.what to fill the pickers, prefill from a detail record or
 * confirm a save. The fields tenderId, equipIds, startDate and endDate carry the choices into
 * saveRollData. Choosing a tender clears the machine and area data, so those must be chosen after
 * the tender.
 */
package com.alvivik.szwh.ui.home.message.tip;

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
import com.alvivik.szwh.ui.home.home.bean.MsgBean;
import com.alvivik.szwh.ui.home.message.bean.TipContentBean;
import com.alvivik.szwh.ui.home.subgradeconstruction.SubgradeLogic;
import com.alvivik.szwh.ui.home.subgradeconstruction.bean.ConstructAreaBean;
import com.alvivik.szwh.ui.home.subgradeconstruction.bean.MachineNameBean;
import com.alvivik.szwh.ui.home.subgradeconstruction.bean.RollDataBean;
import com.alvivik.szwh.ui.home.subgradeconstruction.bean.RollManageBean;
import com.alvivik.szwh.ui.home.subgradeconstruction.bean.RollPlanInfo;
import com.alvivik.szwh.ui.home.subgradeconstruction.bean.RollingTenderBean;
import com.alvivik.szwh.ui.home.subgradeconstruction.rollingmanage.DailyConstruMachineActivity;
import com.alvivik.szwh.ui.util.ClickEffectUtil;
import com.alvivik.szwh.ui.view.OptionLayout;
import com.alvivik.szwh.util.TimeUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TipMsgRollingActivity extends BaseWisdomSiteActivity {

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
    private BaseActivity.TitleBuilder titleBuilder;
    private SubgradeLogic subgradeLogic;
    /**
     * Area choices for the current tender, filled from the get_area_tenerid response and emptied
     * when the tender changes or on reset.
     */
    private List<ConstructAreaBean> areaList = new ArrayList<>();
    /**
     * Equipment returned with the areas; onSingleSelect matches picked items against its terminal
     * serial numbers, so it must be loaded before a machine choice can map to ids.
     */
    private List<MachineNameBean> multChoiceBeans = new ArrayList<>();
    /**
     * Tender choices; the picker's first index options1 is used directly as an index into this
     * list.
     */
    private List<RollingTenderBean> tenderBeans = new ArrayList<>();
    /**
     * Read from the launching intent; only its id is sent when saving.
     */
    private TipContentBean contentBean;
    /**
     * Set by the get_roll_detail response; its equipIds mark machines as selected each time
     * equipment is loaded.
     */
    private RollDataBean detailData;
    /**
     * startDate and endDate keep the full time strings while the fields show only the first 16
     * characters; equipIds is a comma-joined list of terminal serial numbers.
     */
    private String tenderId, startDate, endDate, equipIds;
    /**
     * Fields checked in this order on submit; the first empty one shows its hint text as a toast.
     */
    private List<OptionLayout> optionList = new ArrayList<>();
    /**
     * Both the machine and area pickers send the same request; isClickArea records which one
     * asked, so the response opens the right picker.
     */
    private boolean isClickArea = false,isDetail = false;

    @Override
    public int getLayoutID() {
        return R.layout.activity_subgrade_rolling_manage;
    }

    @Override
    protected void initToolbar() {
        titleBuilder = new BaseActivity.TitleBuilder(mContext);
        setTitlename("碾压管理", true);
    }

    /**
     * The right menu icon opens DailyConstruMachineActivity.
     */
    private void setTitlename(String title, boolean isShowRight) {
        titleBuilder.setTitle(title).setShowToolbar(true).setShowBackEnable(true).setShowRightImgEnable(isShowRight).setRightDrawableId(R.mipmap.icon_menu)
                .setOnRightImgClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(mContext, DailyConstruMachineActivity.class));
                    }
                }).build();
    }

    @Override
    public void init() {
        subgradeLogic = registLogic(new SubgradeLogic(this, mContext));
        // The launching intent must carry a Serializable "tip_content" extra; with no extras at
        // all, getExtras() returns null and this line throws.
        contentBean = (TipContentBean) getIntent().getExtras().getSerializable("tip_content");
        initOption();
        opMachineName.setEllipsize();
        opMachineCount.setMultiline();
    }

    public void initOption() {
        // The tender list is fetched again on every tap, and the picker only opens once the
        // response fills tenderBeans.
        optTender.setOnPickClickListener(new OptionLayout.OnPickClickListener() {
            @Override
            public void onClick(View view) {
                showProgress();
                subgradeLogic.getBidList(R.id.get_chart_tender);
            }
        });
        optTender.setOnItemSelectListener(new OptionLayout.OnItemSelectListener() {
            @Override
            public void onItemSelect(int options1, int options2, int options3, View view) {
                // Ignores selections while no tenders are loaded, so the index lookup cannot run
                // on an empty list.
                if (tenderBeans.size() > 0) {
                    tenderId = String.valueOf(tenderBeans.get(options1).getId());
                    optTender.setEditText((tenderBeans.get(options1)).getPickerViewText());
                    //选择标段后，清空选择设备名称
                    opMachineName.setEditText("");
                    //选择标段后，清空选择工程段落
                    opConstructArea.setEditText("");
                    //清空设备数量
                    opMachineCount.setEditText("");
                    //清空设备选择器数据源
                    multChoiceBeans.clear();
                    //清空工程段落数据源
                    areaList.clear();
                    // Pushes the emptied lists to the pickers so they stop offering the previous
                    // tender's machines and areas.
                    opMachineName.notifyMultipleDataSetChanged(multChoiceBeans);
                    opConstructArea.notifyDataSetChanged(areaList);
                    // Clearing the detail record's ids stops its machines from being preselected
                    // when the new tender's equipment arrives.
                    if (detailData!=null)
                        detailData.setEquipIds("");
                }
            }
        });
        opMachineName.setOnPickClickListener(new OptionLayout.OnPickClickListener() {
            @Override
            public void onClick(View v) {
                // Machines and areas are looked up by tender, so without a tenderId the request is
                // not sent and a "select a tender first" toast is shown.
                if (TextUtils.isEmpty(tenderId)) {
                    AppUtil.toast(mContext, "请先选择标段");
                    return;
                }
                // False means the coming get_area_tenerid response should open the machine picker.
                isClickArea = false;
                showProgress();
                subgradeLogic.findAreaAndEquipByTender(tenderId, R.id.get_area_tenerid);
            }
        });
        opMachineName.setMultipleChoiceListener(new OptionLayout.MultipleChoiceListener() {
            @Override
            public void onSingleSelect(List<BaseMultChoiceBean> list) {
                // Each picked item is matched by getTarget() against the loaded terminal serial
                // numbers, and the inner loop stops at the first match. For example, picks A
                // (sn1), B (sn9, not loaded) and C (sn3) give names "A,C", count 2 and equipIds
                // "sn1,sn3"; unmatched picks are dropped.
                if (multChoiceBeans.size() > 0) {
                    if (list.size() > 0) {
                        StringBuilder namesBuilder = new StringBuilder();
                        int machinecount = 0;
                        StringBuilder snBuilder = new StringBuilder();
                        for (int i = 0; i < list.size(); i++) {
                            for (int j = 0; j < multChoiceBeans.size(); j++) {
                                if (list.get(i).getTarget().equals(multChoiceBeans.get(j).getTerminalSn())) {
                                    machinecount += 1;
                                    // The first match is written without a leading comma.
                                    if (TextUtils.isEmpty(namesBuilder.toString())) {
                                        namesBuilder.append((list.get(i)).getObjectName());
                                        snBuilder.append((multChoiceBeans.get(j)).getTerminalSn());
                                        break;
                                    } else {
                                        namesBuilder.append("," + (list.get(i)).getObjectName());
                                        snBuilder.append("," + multChoiceBeans.get(j).getTerminalSn());
                                        break;
                                    }

                                }
                            }
                        }
                        opMachineName.setEditText(namesBuilder.toString());
                        opMachineCount.setEditText(String.valueOf(machinecount));
                        // The serial numbers, not the displayed names, are what saveRollData sends
                        // as equipment ids.
                        equipIds = snBuilder.toString();
                    } else {
                        opMachineName.setEditText("");
                        opMachineCount.setEditText("");
                        equipIds = "";
                    }
                } else {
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
                    AppUtil.toast(mContext, "请先选择标段");
                    return;
                }
                // True means the coming response should open the area picker instead of the
                // machine picker.
                isClickArea = true;
                showProgress();
                subgradeLogic.findAreaAndEquipByTender(tenderId, R.id.get_area_tenerid);
            }
        });
        opConstructArea.setOnItemSelectListener(new OptionLayout.OnItemSelectListener() {
            @Override
            public void onItemSelect(int options1, int options2, int options3, View view) {
                // Guards the index lookup while no areas are loaded.
                if (areaList.size() > 0) {
                    opConstructArea.setEditText(areaList.get(options1).getPickerViewText());
                }
            }
        });
        // The new start is refused when an end time is set and TimeUtils.greAfterDate, comparing
        // in "yyyy-MM-dd HH:mm", reports the start after the end. Spaces are stripped first
        // because the detail prefill writes a single " " into blank fields, and that must count as
        // empty.
        opStartTime.setOnTimePickViewListener(new OptionLayout.OnTimePickViewListener() {
            @Override
            public void onTimePickSelect(Date date, View view) {
                //判断选择的日期是否晚于结束日期
                if (!TextUtils.isEmpty(opEndTime.getEditText().replace(" ", ""))
                        && TimeUtils.greAfterDate(TimeUtils.getCurrentTime(date), opEndTime.getEditText(), "yyyy-MM-dd HH:mm")) {
                    AppUtil.toast(mContext, "开始时间不能大于结束时间");
                    return;
                }
                // The full string is kept for submission; substring(0, 16) keeps "yyyy-MM-dd
                // HH:mm" and needs at least 16 characters.
                startDate = TimeUtils.getCurrentTime(date);
                opStartTime.setEditText(startDate.substring(0, 16));
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                // The end picker may not go earlier than the chosen start; the upper bound is left
                // open.
                opEndTime.setDateRange(calendar, null);
                // The stored end time is written back with its format only when it holds real
                // text; null, "" and the " " placeholder from the detail prefill are skipped.
                if (!TextUtils.isEmpty(endDate) && !TextUtils.isEmpty(endDate.trim())) {
                    opEndTime.setEditText(
                            endDate.substring(0, 16),
                            Constants.YEAR_MONTH_DAY_H_M);
                }
            }
        });
        // Mirrors the start handler: a new end that TimeUtils.greAfterDate places before the
        // current start is refused.
        opEndTime.setOnTimePickViewListener(new OptionLayout.OnTimePickViewListener() {
            @Override
            public void onTimePickSelect(Date date, View view) {
                //判断选择的日期是否早于开始日期
                if (!TextUtils.isEmpty(opStartTime.getEditText().replace(" ", ""))
                        && TimeUtils.greAfterDate(opStartTime.getEditText(), TimeUtils.getCurrentTime(date), "yyyy-MM-dd HH:mm")) {
                    AppUtil.toast(mContext, "结束时间不能晚于开始时间");
                    return;
                }
                endDate = TimeUtils.getCurrentTime(date);
                opEndTime.setEditText(endDate.substring(0, 16));
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                // The start picker may not go later than the chosen end; the lower bound is left
                // open.
                opStartTime.setDateRange(null, calendar);
                if (!TextUtils.isEmpty(startDate) && !TextUtils.isEmpty(startDate.trim())) {
                    opStartTime.setEditText(
                            startDate.substring(0, 16),
                            Constants.YEAR_MONTH_DAY_H_M);
                }
            }
        });
        // On cancel, a refresh event tagged update_tip_msg_list is posted on the default EventBus
        // for any subscriber before the screen closes.
        setCancelOnClickListener(new BaseWisdomSiteActivity.OnCancelListener() {
            @Override
            public void onCancelClick(View v) {
                MsgBean<String> eventBean = new MsgBean<>();
                eventBean.setMsgId(R.id.update_tip_msg_list);
                eventBean.setRefresh(true);
                EventBus.getDefault().post(eventBean);
                finish();
            }
        });
        // This order is the order of the submit check: tender, machine names, count, area, start,
        // end.
        optionList.add(optTender);
        optionList.add(opMachineName);
        optionList.add(opMachineCount);
        optionList.add(opConstructArea);
        optionList.add(opStartTime);
        optionList.add(opEndTime);
    }

    @Override
    protected void afterReLoginAction(List<Integer> listTaskId) {

    }

    @OnClick({R.id.text_rolling_reset, R.id.text_rolling_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.text_rolling_reset:
                reset();
                break;
            case R.id.text_rolling_submit:
                // Only zero-length text fails here, so fields holding the " " placeholder from the
                // detail prefill pass the check.
                if (optionList.size()>0){
                    for (int i=0;i<optionList.size();i++){
                        if (TextUtils.isEmpty(optionList.get(i).getEditText())){
                            AppUtil.toast(mContext,optionList.get(i).getEditHintText());
                            return;
                        }
                    }
                }
                // saveRollData runs only when ClickEffectUtil.isFastClick() returns true.
                if (ClickEffectUtil.isFastClick()){
                    saveRollData();
                }

                break;
        }
    }

    /**
     * Clears the tender, both picker data sets and every field, then removes the date bounds so
     * either time picker accepts any date again.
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
        opStartTime.setDateRange(null, null);
        opEndTime.setDateRange(null, null);
    }

    //提交碾压数据
    private void saveRollData() {
        // The area, machine count and machine names come from the displayed text, while the times
        // and equipment ids come from the stored fields, so the full time strings are sent rather
        // than the 16-character display.
        RollPlanInfo rollPlanInfo = new RollPlanInfo();
        rollPlanInfo.setId(contentBean.id);
        rollPlanInfo.setArea(opConstructArea.getEditText());
        rollPlanInfo.setStartTime(startDate);
        rollPlanInfo.setEndTime(endDate);
        rollPlanInfo.setTenderId(tenderId);
        rollPlanInfo.setEquipNum(opMachineCount.getEditText());
        rollPlanInfo.setEquipIds(equipIds);
        rollPlanInfo.setEquipNames(opMachineName.getEditText());
        showProgress();
        // The result comes back under save_roll_data in onSuccessResponse.
        subgradeLogic.saveEquipRoll(rollPlanInfo, R.id.save_roll_data);
    }

    @Override
    public void onSuccessResponse(Message msg) {
        super.onSuccessResponse(msg);
        BaseResult netBean = (BaseResult) msg.obj;
        // Only results with code 0 are handled; any other code does nothing more in this method.
        if (netBean.getCode() == 0) {
            switch (msg.what) {
                case R.id.get_chart_tender://获取标段
                    // The list is replaced, not appended to, and the picker opens only when at
                    // least one tender came back.
                    tenderBeans.clear();
                    tenderBeans.addAll((List<RollingTenderBean>) netBean.getData());
                    if (tenderBeans.size() > 0) {
                        optTender.notifyDataSetChanged(tenderBeans);
                        optTender.showPickVerView();
                    } else {
                        AppUtil.toast(mContext, "暂无数据");
                    }
                    break;
                case R.id.get_area_tenerid://获取设备和区域列表
                    RollManageBean rollManageBeans = (RollManageBean) netBean.getData();
                    // Both lists are emptied before the null check, so a null body also leaves the
                    // pickers with no old data.
                    areaList.clear();
                    multChoiceBeans.clear();
                    if (rollManageBeans != null) {
                        //找到设备数据
                        if (rollManageBeans.getEquipList() != null && rollManageBeans.getEquipList().size() > 0) {
                            multChoiceBeans.addAll(rollManageBeans.getEquipList());
                            opMachineName.notifyMultipleDataSetChanged(multChoiceBeans);
                            // The machine picker opens itself only when it started the request and
                            // isDetail is false.
                            if (!isClickArea&&!isDetail) {
                                opMachineName.showPickVerView();
                            }
                            // Marks the detail record's machines as selected: a single id is
                            // matched directly, and a list like "sn1,sn3" is split and each part
                            // marks its first matching machine.
                            if (null!=detailData&&!TextUtils.isEmpty(detailData.getEquipIds())){
                                if (detailData.getEquipIds().indexOf(",")==-1){
                                    for (int i=0;i<multChoiceBeans.size();i++){
                                        if (detailData.getEquipIds().equals(multChoiceBeans.get(i).getTerminalSn())){
                                            multChoiceBeans.get(i).setSelected(true);
                                            break;
                                        }
                                    }
                                }else{
                                    String []sn= detailData.getEquipIds().split(",");
                                    for (int i=0;i<sn.length;i++){
                                        for (int j=0;j<multChoiceBeans.size();j++){
                                            if (sn[i].equals(multChoiceBeans.get(j).getTerminalSn())){
                                                multChoiceBeans.get(j).setSelected(true);
                                                break;
                                            }
                                        }
                                    }
                                }

                            }
                        } else {
                            // This toast shows whichever picker started the request, while the
                            // missing-area toast below shows only for the area picker.
                            AppUtil.toast(mContext, "暂无数据");
                        }
                        //找到区域数据
                        if (rollManageBeans.getWorkAreaList() != null && rollManageBeans.getWorkAreaList().size() > 0) {
                            areaList.addAll(rollManageBeans.getWorkAreaList());
                            opConstructArea.notifyDataSetChanged(areaList);
                            if (isClickArea&&!isDetail) {
                                opConstructArea.showPickVerView();
                            }
                        } else {
                            if (isClickArea&&!isDetail) {
                                AppUtil.toast(mContext, "暂无数据");
                            }
                        }
                    } else {
                        AppUtil.toast(mContext, "暂无数据");
                    }
                    break;
                case R.id.save_roll_data:
                    // The success dialog is the only response to a saved record.
                    showDialogTip("提交成功", true, getResources().getDrawable(R.mipmap.icon_submit_success), false);
                    break;
                case R.id.get_roll_detail:
                    // Prefills every field from the detail record; blanks become " " so the fields
                    // pass the submit check, while the time handlers still treat them as empty.
                    // Times must have at least 16 characters for the substring to work.
                    detailData = (RollDataBean) netBean.getData();
                    if (detailData != null) {
                        tenderId = detailData.getTenderId();
                        equipIds = detailData.getEquipIds();
                        startDate = TextUtils.isEmpty(detailData.getStartTime()) ? " " : detailData.getStartTime();
                        endDate = TextUtils.isEmpty(detailData.getEndTime()) ? " " : detailData.getEndTime();
                        optTender.setEditText(TextUtils.isEmpty(detailData.getTenderName()) ? " " : detailData.getTenderName());
                        opMachineCount.setEditText(TextUtils.isEmpty(detailData.getEquipNum()) ? " " : detailData.getEquipNum());
                        opMachineName.setEditText(TextUtils.isEmpty(detailData.getEquipNames()) ? " " : detailData.getEquipNames());
                        opConstructArea.setEditText(TextUtils.isEmpty(detailData.getAreaName()) ? " " : detailData.getAreaName());
                        opStartTime.setEditText(TextUtils.isEmpty(detailData.getStartTime()) ? " " : detailData.getStartTime().substring(0, 16), Constants.YEAR_MONTH_DAY_H_M);
                        opEndTime.setEditText(!TextUtils.isEmpty(detailData.getEndTime()) ? detailData.getEndTime().substring(0, 16) : " ", Constants.YEAR_MONTH_DAY_H_M);
                    }
                    break;
            }
        }
    }

    @Override
    public void onErrorResponse(Message msg) {
        super.onErrorResponse(msg);
        // Every failed request shows the server message from BaseResult as a toast.
        BaseResult netBean = (BaseResult) msg.obj;
        AppUtil.toast(mContext, netBean.getMsg());
    }
}
