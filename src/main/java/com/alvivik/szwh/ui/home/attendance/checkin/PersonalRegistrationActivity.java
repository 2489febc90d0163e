/*
 * Runs a personal epidemic-prevention registration screen in one of two modes, chosen by the
 * IS_REGISTER intent extra: a read-only view of a stored record, or an input form. Every request
 * goes through CheckInLogic with an R.id tag, and the answer comes back in onSuccessResponse or
 * onErrorResponse with that tag in msg.what. In form mode, the picker dialogs write display text
 * and separate province/city tags onto the tapped TextView. The radio listeners show or hide
 * sub-sections. commitData then treats each section's visibility as the record of which fields are
 * required, reads the tags and texts into a CheckInInfoBean, and submits it. In view mode the
 * fetched record is drawn as stacked title/value TextView pairs inside layoutContent.
 */
package com.alvivik.szwh.ui.home.attendance.checkin;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Message;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.baselib.util.DateUtil;
import com.alvivik.baselib.util.DisplayUtil;
import com.alvivik.baselib.util.UIUtil;
import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseWisdomSiteActivity;
import com.alvivik.szwh.ui.login.bean.RegisterReturnPersonBean;
import com.alvivik.szwh.util.StringUtil;
import com.superrecycleview.superlibrary.utils.DimenUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;

/**
 * The header views (tender, username, unit, job) are filled in both modes, because init always
 * requests the base info first.
 */
public class PersonalRegistrationActivity extends BaseWisdomSiteActivity {

    @BindView(R.id.tv_census)
    TextView tvCensus;
    @BindView(R.id.tv_current_city)
    TextView tvCurrentCity;
    @BindView(R.id.radio_group_relationship_with_hubei)
    RadioGroup radGroupRelationshipWithHuBei;
    @BindView(R.id.layout_arrive_to_hubei_detail)
    LinearLayout layoutArriveToHuBeiDetail;
    @BindView(R.id.tv_arrive_date_hubei)
    TextView tvArriveDateHuBei;
    @BindView(R.id.tv_leave_date_hubei)
    TextView tvLeaveDateHuBei;
    @BindView(R.id.edit_transportation_to_hubei)
    EditText editTransportationToHuBei;
    @BindView(R.id.radio_group_relationship_with_other_city)
    RadioGroup radGroupRelationshipWithOtherCity;
    @BindView(R.id.tv_once_arrived_city)
    TextView tvOnceArrivedCity;
    @BindView(R.id.tv_arrive_date_other_city)
    TextView tvArriveDateOtherCity;
    @BindView(R.id.tv_leave_date_other_city)
    TextView tvLeaveDateOtherCity;
    /**
     * Holds the transport input for the other-city section; it is read only by commitData.
     */
    @BindView(R.id.edit_transportation_to_other_city)
    EditText getEditTransportationToOtherCity;
    @BindView(R.id.radio_group_contact_with_confirmed)
    RadioGroup radGroupContactWithConfirmed;
    @BindView(R.id.radio_group_is_fever)
    RadioGroup radGroupIsFever;
    @BindView(R.id.radio_group_is_return_to_work)
    RadioGroup radGroupIsReturnToWork;
    @BindView(R.id.tv_return_to_work_city)
    TextView tvReturnToWorkCity;
    @BindView(R.id.tv_return_to_work_date)
    TextView tvReturnToWorkDate;
    @BindView(R.id.edit_phone)
    EditText editPhone;

    @BindView(R.id.layout_relate_with_hubei)
    LinearLayout layoutRelateWithHuBei;
    @BindView(R.id.layout_relate_with_other_city)
    LinearLayout layoutRelateWithOtherCity;
    @BindView(R.id.layout_return_ro_work)
    LinearLayout layoutReturnToWork;

    @BindView(R.id.tv_check_in_time)
    TextView tvCheckInTime;

    @BindView(R.id.layout_input)
    LinearLayout layoutInput;
    @BindView(R.id.layout_show)
    LinearLayout layoutShow;
    @BindView(R.id.layout_content)
    LinearLayout layoutContent;

    @BindView(R.id.tv_tender_name)
    TextView tvTenderName;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.tv_job)
    TextView tvJob;

    @BindView(R.id.tv_prompt)
    TextView tvPrompt;

    /**
     * Rebuilt on every city tap and kept in a field so the custom finish button inside its layout
     * can call returnData and dismiss on it.
     */
    private OptionsPickerView optionsPickerView;

    /**
     * Rebuilt on every date tap and kept in a field for the same reason: the custom finish button
     * has to reach the picker instance.
     */
    private TimePickerView timePickerView;

    /**
     * Province entries from city.json; filled only in form mode. Position i here must match
     * position i in options2Items, because the picker indexes both lists with the same options1.
     */
    private List<CityBean> options1Items = new ArrayList<>();
    /**
     * For each province, its list of city names, in the same order as options1Items. initCityData
     * appends to this list rather than replacing it.
     */
    private List<List<String>> options2Items = new ArrayList<>();
    /**
     * Registered through registLogic; each call passes an R.id that returns as msg.what, which is
     * how the response handlers tell the requests apart.
     */
    private CheckInLogic checkInLogic;


    @Override
    protected void initToolbar() {
        new BaseActivity.TitleBuilder(mContext)
                .setTitle("疫情防控个人登记")
                .setShowToolbar(true)
                .setShowBackEnable(true)
                .build();
    }

    @Override
    protected void afterReLoginAction(List<Integer> allFlag) {

    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_personal_registraction;
    }


    @Override
    public void init() {
        // Base info is requested before the mode check, so the header rows load whether the form
        // is shown or not.
        checkInLogic = registLogic(new CheckInLogic(mContext, mContext));
        checkInLogic.getPersonalBaseInfo(R.id.get_personal_base_info);

        // A missing extra defaults to false, which opens the input form.
        boolean isRegister = getIntent().getBooleanExtra("IS_REGISTER", false);
        if (isRegister) {
            layoutInput.setVisibility(View.GONE);
            layoutShow.setVisibility(View.VISIBLE);
            tvPrompt.setText("感谢您耐心的填写！");
            // Only the request is made here; the record rows are built when
            // get_personal_check_in_info succeeds.
            checkInLogic.getPersonalCheckInInfo(R.id.get_personal_check_in_info);
        } else {
            layoutInput.setVisibility(View.VISIBLE);
            layoutShow.setVisibility(View.GONE);
            tvPrompt.setText("请如实填写以下内容");
            // City data is loaded only in form mode, because only the form opens the province/city
            // picker.
            initCityData();
            radGroupRelationshipWithHuBei.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int i) {
                    // The current-city text is the province name followed by the city name, so
                    // this test matches on the province part. When it contains 湖北, the whole Hubei
                    // section hides whatever button is checked.
                    if (tvCurrentCity.getText().toString().contains("湖北")) {
                        layoutRelateWithHuBei.setVisibility(View.GONE);
                    } else {
                        layoutRelateWithHuBei.setVisibility(View.VISIBLE);
                        // Travel-through shows both date fields, living shows only the leave date,
                        // and never-arrived hides the detail block. showPickerView repeats this
                        // same mapping, so the two places must change together.
                        switch (i) {
                            case R.id.radio_btn_travel_pass:
                                layoutArriveToHuBeiDetail.setVisibility(View.VISIBLE);
                                tvArriveDateHuBei.setVisibility(View.VISIBLE);
                                tvLeaveDateHuBei.setVisibility(View.VISIBLE);
                                break;
                            case R.id.radio_btn_live:
                                layoutArriveToHuBeiDetail.setVisibility(View.VISIBLE);
                                tvArriveDateHuBei.setVisibility(View.GONE);
                                tvLeaveDateHuBei.setVisibility(View.VISIBLE);
                                break;
                            case R.id.radio_btn_never_arrived:
                                layoutArriveToHuBeiDetail.setVisibility(View.GONE);
                                break;
                        }
                    }
                }
            });
            radGroupRelationshipWithOtherCity.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int i) {
                    // The other-city detail layout is visible only while the yes button is
                    // checked. commitData relies on that visibility to decide whether the fields
                    // are required.
                    layoutRelateWithOtherCity.setVisibility(i == R.id.radio_btn_other_city_yes ? View.VISIBLE : View.GONE);
                }
            });

            radGroupIsReturnToWork.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int i) {
                    // The return-to-work layout follows the yes button in the same way, and that
                    // visibility also gates validation.
                    layoutReturnToWork.setVisibility(i == R.id.radio_btn_return_to_work_yes ? View.VISIBLE : View.GONE);
                }
            });
        }
    }

    @Override
    public void onSuccessResponse(Message msg) {
        super.onSuccessResponse(msg);
        // msg.obj is cast to BaseResult for every request id; each case then casts getData to its
        // own bean type.
        BaseResult baseResult = (BaseResult) msg.obj;
        switch (msg.what) {
            case R.id.get_personal_base_info:
                RegisterReturnPersonBean registerReturnPersonBean = (RegisterReturnPersonBean) baseResult.getData();
                // A null payload leaves the header texts as the layout defines them.
                if (registerReturnPersonBean != null) {
                    // Missing values are shown as "-" so each label always has something after the
                    // colon.
                    tvUsername.setText("姓名：" + StringUtil.convertStringIfNull(registerReturnPersonBean.getName(), "-"));
                    tvTenderName.setText("标段：" + StringUtil.convertStringIfNull(registerReturnPersonBean.getTenderName(), "-"));
                    tvUnit.setText("单位：" + StringUtil.convertStringIfNull(registerReturnPersonBean.getCompanyName(), "-"));
                    tvJob.setText("岗位：" + StringUtil.convertStringIfNull(registerReturnPersonBean.getPostName(), "-"));
                }
                break;
            case R.id.get_personal_check_in_info:
                CheckInInfoBean checkInInfoBean = (CheckInInfoBean) baseResult.getData();
                if (checkInInfoBean != null) {
                    addTextViewRecord("户籍：", checkInInfoBean.householdRegisterProvince + checkInInfoBean.householdRegisterCity);
                    addTextViewRecord("目前所在城市：", checkInInfoBean.placeProvince + checkInInfoBean.placeCity);
                    // The Hubei questions are listed only when the stored current province is not
                    // Hubei, mirroring the form, where that section is hidden in the same case.
                    if (!checkInInfoBean.placeProvince.contains("湖北")) {
                        // Code 0 means travel-through and 1 means living; any other value reads as
                        // never arrived. This is the same coding commitData produces.
                        addTextViewRecord("2020年1月1日起，是否有湖北省旅居史？", "结果：" + (checkInInfoBean.isHubeiSojournHistory == 0 ? "旅经" :
                                (checkInInfoBean.isHubeiSojournHistory == 1 ? "居住" : "不曾到达")));
                        // Codes other than 0 and 1 add no detail rows.
                        switch (checkInInfoBean.isHubeiSojournHistory) {
                            case 0://旅经
                                // Both times are formatted into the text_relationship_with_hubei
                                // string resource. The living case below shows only the leave
                                // time, matching the form, where the arrive date is hidden.
                                addTextViewRecord("到达及离开湖北省时间：", getString(R.string.text_relationship_with_hubei,
                                        checkInInfoBean.arriveHubeiTime, checkInInfoBean.leaveHubeiTime));
                                addTextViewRecord("所乘坐交通工具", "结果：" + checkInInfoBean.hubeiTransport);
                                break;
                            case 1://居住
                                addTextViewRecord("到达及离开湖北省时间：", "结果：离开时间 " + checkInInfoBean.leaveHubeiTime);
                                addTextViewRecord("所乘坐交通工具", "结果：" + checkInInfoBean.hubeiTransport);
                                break;
                        }
                    }

                    addTextViewRecord("2020年1月1日起，是否有其他城市旅居史？",
                            "结果：" + (checkInInfoBean.isOtherSojournHistory ? "是" : "否"));
                    if (checkInInfoBean.isOtherSojournHistory) {
                        // City name, arrive time and leave time are joined with newlines, so they
                        // appear on three lines of one value view.
                        addTextViewRecord("其他城市名、到达及离开时间：",
                                checkInInfoBean.otherCityName + "\n"
                                        + "抵达时间 " + checkInInfoBean.arriveOtherTime + "\n"
                                        + "离开时间" + checkInInfoBean.leaveOtherTime);
                        addTextViewRecord("所乘坐交通工具", "结果：" + checkInInfoBean.otherTransport);
                    }
                    addTextViewRecord("是否有确诊病例接触史？", "结果：" + (checkInInfoBean.isConfirmeCaseContact ? "是" : "否"));
                    addTextViewRecord("目前是否有发烧、咳嗽等病状？", "结果：" + (checkInInfoBean.isFeverCoughSymptoms ? "是" : "否"));
                    addTextViewRecord("目前是否复工？", "结果：" + (checkInInfoBean.isReturnWork ? "是" : "否"));
                    // The return-to-work city and date are added only when the record says work
                    // has resumed.
                    if (checkInInfoBean.isReturnWork) {
                        addTextViewRecord("复工城市", checkInInfoBean.returnWorkProvince + checkInInfoBean.returnWorkCity);
                        addTextViewRecord("复工时间", checkInInfoBean.returnWorkDate);
                    }
                    addTextViewRecord("可通信联系方式", checkInInfoBean.telephone);

                    tvCheckInTime.setText("登记日期：" + checkInInfoBean.registrationTime);
                }
                break;
            // On a successful submit, the screen shows a toast, posts an OnFinishActionEvent on
            // the default EventBus for any subscribers, and closes.
            case R.id.personal_check_in:
                AppUtil.toast(mContext, "提交成功");
                EventBus.getDefault().post(new OnFinishActionEvent());
                finish();
                break;
        }
    }


    @Override
    public void onErrorResponse(Message msg) {
        super.onErrorResponse(msg);
        // Every failing request, whichever id it carries, is reported only by toasting the message
        // in its BaseResult.
        BaseResult baseResult = (BaseResult) msg.obj;
        AppUtil.toast(mContext, baseResult.getMsg());
    }

    /**
     * Reads city.json through GetJsonDataUtil, parses it into provinces, and builds the city-name
     * lists in the same order as the provinces. If parsing yields nothing, both lists stay empty.
     */
    private void initCityData() {
        List<CityBean> cityBeans = parseData(new GetJsonDataUtil().getJson(PersonalRegistrationActivity.this, "city.json"));
        options1Items = cityBeans;

        // Walks the provinces by index so that options2Items.get(i) always belongs to
        // options1Items.get(i).
        for (int i = 0; i < cityBeans.size(); i++) {//遍历省份
            ArrayList<String> cityList = new ArrayList<>();//该省的城市列表（第二级）
            for (int cityIndex = 0; cityIndex < cityBeans.get(i).getCity_list().size(); cityIndex++) {//遍历市
                cityList.add(cityBeans.get(i).getCity_list().get(cityIndex));//添加城市
            }
            options2Items.add(cityList);//添加城市列表
        }
    }

    /**
     * Each array element is turned back into a JSON string and mapped to CityBean by Gson. Any
     * exception stops the loop, and the provinces parsed so far are returned; a parse failure on
     * the first step returns an empty list.
     */
    private List<CityBean> parseData(String result) {//Gson 解析
        List<CityBean> provinces = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                // optJSONObject returns null for an element that is not an object, so such an
                // element ends the loop through the catch below.
                CityBean entity = gson.fromJson(data.optJSONObject(i).toString(), CityBean.class);
                provinces.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return provinces;
    }

    @OnClick({R.id.tv_census, R.id.tv_current_city, R.id.tv_once_arrived_city,
            R.id.tv_arrive_date_hubei, R.id.tv_leave_date_hubei,
            R.id.tv_arrive_date_other_city, R.id.tv_leave_date_other_city,
            R.id.tv_return_to_work_city, R.id.tv_return_to_work_date, R.id.tv_commit})
    public void onClick(View view) {
        // City fields open the two-level picker and date fields open the date picker. Commit runs
        // validation and submission.
        switch (view.getId()) {
            case R.id.tv_census:
            case R.id.tv_current_city:
            case R.id.tv_once_arrived_city:
            case R.id.tv_return_to_work_city:
                // Every id routed here belongs to a bound TextView, so the cast holds; the picker
                // writes its result into that same view.
                showPickerView((TextView) view);
                break;
            case R.id.tv_arrive_date_hubei:
            case R.id.tv_leave_date_hubei:
            case R.id.tv_arrive_date_other_city:
            case R.id.tv_leave_date_other_city:
            case R.id.tv_return_to_work_date:
                showTimePickerView((TextView) view);
                break;
            case R.id.tv_commit:
                commitData();
                break;
        }
    }

    /**
     * Checks the fields in the order they appear on screen. The first failure shows a toast and
     * returns without sending anything. Sections that the listeners have hidden are skipped, so
     * which fields are required follows the current radio and city choices.
     */
    private void commitData() {
        if (AppUtil.isEmpty(tvCensus.getText().toString())) {
            AppUtil.toast(mContext, "请选择户籍");
            return;
        }
        if (AppUtil.isEmpty(tvCurrentCity.getText().toString())) {
            AppUtil.toast(mContext, "请选择所在城市");
            return;
        }
        // The Hubei checks apply only when both the section and its detail block are visible,
        // which means the current city is outside Hubei and the choice is travel-through or
        // living.
        if (layoutRelateWithHuBei.getVisibility() == View.VISIBLE
                && layoutArriveToHuBeiDetail.getVisibility() == View.VISIBLE) {
            // The arrive date is visible, and therefore required, only for travel-through; living
            // needs just the leave date.
            if (tvArriveDateHuBei.getVisibility() == View.VISIBLE) {
                if (AppUtil.isEmpty(tvArriveDateHuBei.getText().toString())) {
                    AppUtil.toast(mContext, "请选择到达湖北省时间");
                    return;
                }
            }
            if (tvLeaveDateHuBei.getVisibility() == View.VISIBLE) {
                if (AppUtil.isEmpty(tvLeaveDateHuBei.getText().toString())) {
                    AppUtil.toast(mContext, "请选择离开湖北省时间");
                    return;
                }
            }
            if (AppUtil.isEmpty(editTransportationToHuBei.getText().toString())) {
                AppUtil.toast(mContext, "请输入具体交通工具");
                return;
            }
        }
        // This layout is visible only while the other-city yes button is checked, so its four
        // fields are required only then.
        if (layoutRelateWithOtherCity.getVisibility() == View.VISIBLE) {
            if (AppUtil.isEmpty(tvOnceArrivedCity.getText().toString())) {
                AppUtil.toast(mContext, "请选择到达城市");
                return;
            }
            if (AppUtil.isEmpty(tvArriveDateOtherCity.getText().toString())) {
                AppUtil.toast(mContext, "请选择到达时间");
                return;
            }
            if (AppUtil.isEmpty(tvLeaveDateOtherCity.getText().toString())) {
                AppUtil.toast(mContext, "请选择离开时间");
                return;
            }
            if (AppUtil.isEmpty(getEditTransportationToOtherCity.getText().toString())) {
                AppUtil.toast(mContext, "请输入具体交通工具");
                return;
            }
        }

        if (layoutReturnToWork.getVisibility() == View.VISIBLE) {
            if (AppUtil.isEmpty(tvReturnToWorkCity.getText().toString())) {
                AppUtil.toast(mContext, "请选择复工城市");
                return;
            }
            if (AppUtil.isEmpty(tvReturnToWorkDate.getText().toString())) {
                AppUtil.toast(mContext, "请选择复工时间");
                return;
            }
        }
        // The phone number is checked twice: first for emptiness, then for format through
        // StringUtil.isPhoneNumber.
        if (AppUtil.isEmpty(editPhone.getText().toString())) {
            AppUtil.toast(mContext, "请输入可通信联系方式");
            return;
        }
        if (!StringUtil.isPhoneNumber(editPhone.getText().toString())) {
            AppUtil.toast(mContext, "请输入合法的联系方式");
            return;
        }
        CheckInInfoBean checkInInfoBean = new CheckInInfoBean();

        // Province and city come from the tags the picker stored, not from the concatenated
        // display text, so they reach the bean as separate values.
        checkInInfoBean.householdRegisterProvince = (String) tvCensus.getTag(R.id.item_tag_province);
        checkInInfoBean.householdRegisterCity = (String) tvCensus.getTag(R.id.item_tag_city);
        checkInInfoBean.placeProvince = (String) tvCurrentCity.getTag(R.id.item_tag_province);
        checkInInfoBean.placeCity = (String) tvCurrentCity.getTag(R.id.item_tag_city);
        // The travel-through button maps to 0 and the living button to 1. Anything else, including
        // no checked button (the id is then -1), maps to 2.
        checkInInfoBean.isHubeiSojournHistory = radGroupRelationshipWithHuBei.getCheckedRadioButtonId() == R.id.radio_btn_travel_pass ? 0 :
                (radGroupRelationshipWithHuBei.getCheckedRadioButtonId() == R.id.radio_btn_live ? 1 : 2);
        // These texts are copied whether or not their section is visible, so a hidden section
        // sends whatever its views still hold, or empty strings if they were never touched.
        checkInInfoBean.arriveHubeiTime = tvArriveDateHuBei.getText().toString();
        checkInInfoBean.leaveHubeiTime = tvLeaveDateHuBei.getText().toString();
        checkInInfoBean.hubeiTransport = editTransportationToHuBei.getText().toString();

        checkInInfoBean.isOtherSojournHistory = radGroupRelationshipWithOtherCity.getCheckedRadioButtonId() == R.id.radio_btn_other_city_yes;
        checkInInfoBean.otherCityName = tvOnceArrivedCity.getText().toString();
        checkInInfoBean.arriveOtherTime = tvArriveDateOtherCity.getText().toString();
        checkInInfoBean.leaveOtherTime = tvLeaveDateOtherCity.getText().toString();
        checkInInfoBean.otherTransport = getEditTransportationToOtherCity.getText().toString();

        checkInInfoBean.isConfirmeCaseContact = radGroupContactWithConfirmed.getCheckedRadioButtonId() == R.id.radio_btn_contact_with_confirmed_yes;
        checkInInfoBean.isFeverCoughSymptoms = radGroupIsFever.getCheckedRadioButtonId() == R.id.radio_btn_fever_yes;

        checkInInfoBean.isReturnWork = radGroupIsReturnToWork.getCheckedRadioButtonId() == R.id.radio_btn_return_to_work_yes;
        // If no return-to-work city was ever picked, getTag gives null for both of these fields.
        checkInInfoBean.returnWorkProvince = (String) tvReturnToWorkCity.getTag(R.id.item_tag_province);
        checkInInfoBean.returnWorkCity = (String) tvReturnToWorkCity.getTag(R.id.item_tag_city);
        checkInInfoBean.returnWorkDate = tvReturnToWorkDate.getText().toString();
        checkInInfoBean.telephone = editPhone.getText().toString();
        // The result arrives in onSuccessResponse under personal_check_in, which closes the
        // screen, or in onErrorResponse.
        checkInLogic.personalCheckIn(checkInInfoBean, R.id.personal_check_in);
    }

    /**
     * 选择时间弹框
     *
     * @param textView 显示所选日期的控件
     */
    private void showTimePickerView(TextView textView) {
        // getInstance keeps the current time of day; only the year, month and day are overwritten
        // to form the lower bound.
        Calendar startDate = Calendar.getInstance();
        startDate.set(Calendar.YEAR, 2020);
        startDate.set(Calendar.MONTH, 0);
        startDate.set(Calendar.DAY_OF_MONTH, 1);
        // A chosen date is written into the tapped view as yyyy-MM-dd, which is the string
        // commitData later sends.
        timePickerView = new TimePickerBuilder(
                mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(
                    Date date, View v) {
                textView.setText(
                        DateUtil.getDateStringGiven(date, "yyyy-MM-dd"));
            }
        })
                .setLabel("年", "月", "日", "", "", "")
                .setLineSpacingMultiplier(1.3f)
                .isCenterLabel(false)
                .setDividerColor(getResources().getColor(R.color.white_feedback))
                .isDialog(true)
                .isCyclic(false)
                .setLayoutRes(
                        R.layout.pickerview_custom_time, new CustomListener() {
                    // The custom layout provides its own finish button. returnData triggers
                    // onTimeSelect with the current wheel value, and dismiss then closes the
                    // dialog.
                    @Override
                    public void customLayout(View v) {
                        TextView tvFinish = v.findViewById(R.id.tv_finish);
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                timePickerView.returnData();
                                timePickerView.dismiss();
                            }
                        });
                    }
                })

                .setRangDate(startDate, Calendar.getInstance())
                .build();
        // The layout is adjusted only when the picker is shown as a dialog, which isDialog(true)
        // requests: the container is pinned full-width to the bottom.
        Dialog mDialog = timePickerView.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            // Setting zero side margins with MATCH_PARENT makes the panel span the whole screen
            // width.
            timePickerView.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                // The window is given a slide animation and bottom gravity so the picker rises
                // from the screen edge.
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }
        // The range set above, from the fixed start date to the current moment, keeps future dates
        // out of reach.
        timePickerView.show();
    }


    /**
     * 选择省、市弹框
     *
     * @param textView 显示所选城市的控件
     */
    private void showPickerView(TextView textView) {

        // Province and city indexes come back from the wheels. For example, options1 = 2 and
        // options2 = 0 produce the text options1Items.get(2)'s name followed by
        // options2Items.get(2).get(0), with each part also stored as its own tag.
        optionsPickerView = new OptionsPickerBuilder(
                mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                textView.setText(options1Items.get(options1).getPickerViewText()
                        + options2Items.get(options1).get(options2));
                textView.setTag(R.id.item_tag_province, options1Items.get(options1).getPickerViewText());
                textView.setTag(R.id.item_tag_city, options2Items.get(options1).get(options2));
                //当前所在地功能
                if (textView.getId() == R.id.tv_current_city) {
                    // Picking the current city does not fire the radio listener, so the same Hubei
                    // visibility rules are applied here against the radio button that is already
                    // checked.
                    if (tvCurrentCity.getText().toString().contains("湖北")) {
                        layoutRelateWithHuBei.setVisibility(View.GONE);
                    } else {
                        layoutRelateWithHuBei.setVisibility(View.VISIBLE);
                        switch (radGroupRelationshipWithHuBei.getCheckedRadioButtonId()) {
                            case R.id.radio_btn_travel_pass:
                                layoutArriveToHuBeiDetail.setVisibility(View.VISIBLE);
                                tvArriveDateHuBei.setVisibility(View.VISIBLE);
                                tvLeaveDateHuBei.setVisibility(View.VISIBLE);
                                break;
                            case R.id.radio_btn_live:
                                layoutArriveToHuBeiDetail.setVisibility(View.VISIBLE);
                                tvArriveDateHuBei.setVisibility(View.GONE);
                                tvLeaveDateHuBei.setVisibility(View.VISIBLE);
                                break;
                            case R.id.radio_btn_never_arrived:
                                layoutArriveToHuBeiDetail.setVisibility(View.GONE);
                                break;
                        }
                    }
                }
            }
        })
                .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView tvOptionFinish = v.findViewById(R.id.tv_option_finish);
                        tvOptionFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // returnData fires onOptionsSelect with the current wheel
                                // positions before the dialog closes.
                                optionsPickerView.returnData();
                                optionsPickerView.dismiss();
                            }
                        });
                    }
                })
                .isDialog(true)
                .setCyclic(false, false, false)
                .build();

        Dialog dialog = optionsPickerView.getDialog();
        if (dialog != null) {
            // The panel width is the screen width minus 30 dp, anchored at the bottom.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    UIUtil.getScreenWidth(mContext) - DimenUtil.dip2px(mContext, 30.0f),
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            optionsPickerView.getDialogContainerLayout().setLayoutParams(params);

            Window window = dialog.getWindow();
            if (window != null) {
                window.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                window.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }

        // Both lists are given together, so when the first wheel changes, the second wheel shows
        // options2Items at the same index.
        optionsPickerView.setPicker(options1Items, options2Items);//省、市二级选择器

        optionsPickerView.show();
    }

    /**
     * Appends a grey title view and a darker value view to layoutContent, so the order of calls is
     * the order of rows on screen. Each call only adds views; nothing already there is cleared.
     */
    private void addTextViewRecord(String title, String value) {
        //添加 TextView;
        TextView textViewTitle = new TextView(mContext);
        textViewTitle.setText(title);
        textViewTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        textViewTitle.setTextColor(Color.parseColor("#B1B1B1"));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // The 4 dp top and bottom padding spaces each title from the views around it.
        textViewTitle.setPadding(0, DisplayUtil.dpTopx(4), 0,
                DisplayUtil.dpTopx(4));
        layoutContent.addView(textViewTitle, params);

        TextView tvValue = new TextView(mContext);
        tvValue.setText(value);
        tvValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        tvValue.setTextColor(Color.parseColor("#4A4A4A"));
        // Extra line spacing keeps multi-line values readable, such as the three-line other-city
        // entry.
        tvValue.setLineSpacing(DisplayUtil.dpTopx(2), 1.2f);
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        tvValue.setPadding(0, DisplayUtil.dpTopx(4), 0,
                DisplayUtil.dpTopx(4));
        layoutContent.addView(tvValue, params1);
    }
}
