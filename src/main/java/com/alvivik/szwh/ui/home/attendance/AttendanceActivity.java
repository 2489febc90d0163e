package com.alvivik.szwh.ui.home.attendance;

import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseWisdomSiteActivity;
import com.alvivik.szwh.constant.Constants;
import com.alvivik.szwh.ui.face.sign.FaceAnimSuccActivity;
import com.alvivik.szwh.ui.home.attendance.adapter.AttendanceAdapter;
import com.alvivik.szwh.ui.home.attendance.bean.ElectricBean;
import com.alvivik.szwh.ui.home.attendance.bean.PersonSignBean;
import com.alvivik.szwh.ui.home.attendance.bean.SituationBean;
import com.alvivik.szwh.ui.home.attendance.checkin.OnFinishActionEvent;
import com.alvivik.szwh.ui.home.attendance.checkin.PersonalRegistrationActivity;
import com.alvivik.szwh.ui.view.NoInterceptEventEditText;
import com.alvivik.szwh.util.TimeUtils;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 考勤签到：今天的签到记录（开始签到、结束签到），体温与健康状态，疫情防控个人登记入口，考勤统计入口。
 * <p>
 * 开始签到要先填体温，再经人脸识别（FaceAnimSuccActivity → FaceSignActivity）发出；结束签到在本页直接发出。
 * 两者都带定位，并按项目电子围栏标明是否在围栏内（"0" 正常，"1" 外出）。
 */
public class AttendanceActivity extends BaseWisdomSiteActivity {

    @BindView(R.id.edit_input_temp)
    NoInterceptEventEditText editInputTemp;
    @BindView(R.id.recycler_attendance)
    SuperRecyclerView recyclerView;
    @BindView(R.id.lin_radio_layout)
    LinearLayout layoutRadio;
    @BindView(R.id.lin_edit_layout)
    LinearLayout editLayout;
    @BindView(R.id.radio_group_status)
    RadioGroup radioGroup;
    @BindView(R.id.radio_btn_normal)
    RadioButton btnNormal;
    @BindView(R.id.radio_btn_other)
    RadioButton btnOther;
    @BindView(R.id.text_body_temp)
    TextView textBodyTemp;
    @BindView(R.id.text_body_status)
    TextView bodyStatus;
    @BindView(R.id.text_show_detail)
    TextView textDetailDate;
    @BindView(R.id.text_show_tip_encourage)
    TextView textUser;
    @BindView(R.id.text_personal_check_in)
    TextView textCheckin;
    @BindView(R.id.lin_health_input)
    LinearLayout healthyInput;
    @BindView(R.id.lin_pre_yq)
    LinearLayout linearPreYq;
    @BindView(R.id.rel_tool_bar)
    RelativeLayout relToolBar;

    private AttendanceLogic attendanceLogic;
    private AttendanceAdapter attendanceAdapter;
    private final List<PersonSignBean> signList = new ArrayList<>();
    private PersonSignBean signInfo;
    private String staffType;
    private boolean isRegister;
    private LocationClient locationClient;
    /** 电子围栏的各个圈，没有围栏时为空 */
    private final List<List<LatLng>> fences = new ArrayList<>();

    @Override
    public int getLayoutID() {
        return R.layout.activity_staff_attendance;
    }

    @Override
    protected void initToolbar() {
        // 本页用自己的标题栏 rel_tool_bar
        new TitleBuilder(mContext).setShowToolbar(false).build();
    }

    @Override
    public void init() {
        attendanceLogic = registLogic(new AttendanceLogic(this, mContext));
        staffType = getIntent().getStringExtra(Constants.STAFF_ATTENDANCE_TYPE);
        if ("true".equals(getIntent().getStringExtra("TAG_DETAIL"))) {
            AppUtil.toast(mContext, "签到成功");
        }
        textUser.setText(attendanceLogic.getUser().getFullname() + "，今天也要注意安全哦！");
        textDetailDate.setText(TimeUtils.getTimeCust("yyyy年MM月dd日", new Date()));

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setRefreshEnabled(false);
        recyclerView.setLoadMoreEnabled(false);
        attendanceAdapter = new AttendanceAdapter(mContext, signList);
        recyclerView.setAdapter(attendanceAdapter);
        attendanceAdapter.setOnItemChildClickListener(new SuperBaseAdapter.OnRecyclerViewItemChildClickListener() {
            @Override
            public void onItemChildClick(SuperBaseAdapter adapter, View view, int position) {
                // 列表带刷新头，位置减一
                if (view.getId() == R.id.text_attendance) {
                    onSignClick(signList.get(position - 1));
                }
            }
        });

        startLocation();
        attendanceLogic.selectElectricFenceVos(R.id.get_electric_fence);
        attendanceLogic.getSituDetail(attendanceLogic.getUser().getMobile(), R.id.get_situ_detail);
        getSignInfo();
    }

    private void getSignInfo() {
        showProgress();
        Map<String, Object> map = new HashMap<>();
        map.put("phone", attendanceLogic.getUser().getMobile());
        map.put("projectCode", attendanceLogic.getSProject().getProjectCode());
        map.put("signDate", TimeUtils.getTime(new Date()));
        attendanceLogic.persignInfo(map, R.id.get_person_sign_info);
    }

    private void startLocation() {
        locationClient = new LocationClient(getApplicationContext());
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        locationClient.setLocOption(option);
        locationClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                if (location != null && (location.getLocType() == BDLocation.TypeGpsLocation
                        || location.getLocType() == BDLocation.TypeNetWorkLocation
                        || location.getLocType() == BDLocation.TypeOffLineLocation)) {
                    Constants.FACE_KQQD_LOCATION = location;
                    Constants.FACE_IS_INELECTRIC = inElectric(location);
                }
            }
        });
        locationClient.start();
    }

    /**
     * 从今天的签到记录排出列表：未签到时一行"开始签到"；已开始时开始记录加一行"结束签到"；已结束时两行记录。
     * 按钮行的时间为此刻。
     */
    private void showSignList() {
        signList.clear();
        String now = TimeUtils.getCurrentTime(new Date());
        boolean started = signInfo != null && !TextUtils.isEmpty(signInfo.getStartTime());
        boolean ended = started && !TextUtils.isEmpty(signInfo.getEndTime());
        if (!started) {
            PersonSignBean start = new PersonSignBean();
            start.setStatus(0);
            start.setStartTime(now);
            signList.add(start);
        } else {
            signInfo.setStatus(1);
            signList.add(signInfo);
            PersonSignBean end = copyOf(signInfo);
            end.setStatus(ended ? 3 : 2);
            if (!ended) {
                end.setEndTime(now);
            }
            signList.add(end);
        }
        // 签到后显示记下的体温和健康状态，结束签到前仍可填写本次的体温
        if (started) {
            textBodyTemp.setText("体温：" + (TextUtils.isEmpty(signInfo.getTemperature()) ? "-" : signInfo.getTemperature() + "℃"));
            bodyStatus.setText("健康状态：" + (signInfo.isHealthy() ? "正常" : "异常"));
        } else {
            textBodyTemp.setText("");
            bodyStatus.setText("");
        }
        healthyInput.setVisibility(ended ? View.GONE : View.VISIBLE);
        attendanceAdapter.notifyDataSetChanged();
    }

    private static PersonSignBean copyOf(PersonSignBean bean) {
        PersonSignBean copy = new PersonSignBean();
        copy.setId(bean.getId());
        copy.setNightStatus(bean.getNightStatus());
        copy.setEndTime(bean.getEndTime());
        copy.setEndLocation(bean.getEndLocation());
        copy.setEndSignType(bean.getEndSignType());
        return copy;
    }

    private void onSignClick(PersonSignBean row) {
        if (row.getStatus() != 0 && row.getStatus() != 2) {
            return;
        }
        String temperature = editInputTemp.getText() == null ? "" : editInputTemp.getText().toString().trim();
        if (TextUtils.isEmpty(temperature)) {
            AppUtil.toast(mContext, editInputTemp.getHint().toString());
            return;
        }
        if (Constants.FACE_KQQD_LOCATION == null) {
            AppUtil.toast(mContext, "正在定位，请稍后再签到");
            return;
        }
        if (row.getStatus() == 0) {
            // 开始签到经人脸识别，FaceSignActivity 读这些值发出签到
            Constants.FACE_HEALTH = btnNormal.isChecked();
            Constants.FACE_TEMPERATURE = temperature;
            AppUtil.startActivity(mContext, FaceAnimSuccActivity.class);
        } else {
            BDLocation location = Constants.FACE_KQQD_LOCATION;
            PersonSignBean bean = new PersonSignBean();
            bean.setId(signInfo.getId());
            bean.setProjectCode(attendanceLogic.getSProject().getProjectCode());
            bean.setPhone(attendanceLogic.getUser().getMobile());
            bean.setType(1);
            bean.setHealthy(btnNormal.isChecked());
            bean.setTemperature(temperature);
            bean.setSignDate(TimeUtils.getCurrentTime(new Date()));
            bean.setEndTime(TimeUtils.getCurrentTime(new Date()));
            bean.setEndLocation(location.getAddrStr());
            bean.setEndSignType(Constants.FACE_IS_INELECTRIC);
            showProgress("结束签到");
            attendanceLogic.persignEnd(bean, R.id.send_end_qd);
        }
    }

    /**
     * 是否在电子围栏内："0" 在内或项目没有围栏，"1" 在外
     */
    private String inElectric(BDLocation location) {
        if (fences.isEmpty()) {
            return "0";
        }
        LatLng point = new LatLng(location.getLatitude(), location.getLongitude());
        for (List<LatLng> ring : fences) {
            if (contains(ring, point)) {
                return "0";
            }
        }
        return "1";
    }

    /** 射线法判断点是否在多边形内 */
    private static boolean contains(List<LatLng> ring, LatLng point) {
        boolean inside = false;
        for (int i = 0, j = ring.size() - 1; i < ring.size(); j = i++) {
            LatLng a = ring.get(i);
            LatLng b = ring.get(j);
            if ((a.latitude > point.latitude) != (b.latitude > point.latitude)
                    && point.longitude < (b.longitude - a.longitude) * (point.latitude - a.latitude)
                    / (b.latitude - a.latitude) + a.longitude) {
                inside = !inside;
            }
        }
        return inside;
    }

    /** pointsBd：若干个圈，每圈为 [经度, 纬度] 的数组 */
    private void setFences(String pointsBd) {
        fences.clear();
        if (TextUtils.isEmpty(pointsBd)) {
            return;
        }
        try {
            JSONArray rings = new JSONArray(pointsBd);
            for (int k = 0; k < rings.length(); k++) {
                JSONArray ring = rings.getJSONArray(k);
                List<LatLng> points = new ArrayList<>();
                for (int i = 0; i < ring.length(); i++) {
                    JSONArray lngLat = ring.getJSONArray(i);
                    points.add(new LatLng(lngLat.getDouble(1), lngLat.getDouble(0)));
                }
                if (points.size() > 2) {
                    fences.add(points);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (Constants.FACE_KQQD_LOCATION != null) {
            Constants.FACE_IS_INELECTRIC = inElectric(Constants.FACE_KQQD_LOCATION);
        }
    }

    @OnClick({R.id.text_personal_check_in, R.id.text_atten_statistic, R.id.image_back_staff})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.text_personal_check_in:
                Intent intent = new Intent(mContext, PersonalRegistrationActivity.class);
                intent.putExtra("IS_REGISTER", isRegister);
                startActivity(intent);
                break;
            case R.id.text_atten_statistic:
                Intent statIntent = new Intent(mContext, AttendanceStatActivity.class);
                statIntent.putExtra(Constants.STAFF_ATTENDANCE_TYPE, staffType);
                startActivity(statIntent);
                break;
            case R.id.image_back_staff:
                finish();
                break;
        }
    }

    /** 个人登记提交后，登记入口改为查看 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinishAction(OnFinishActionEvent event) {
        attendanceLogic.getSituDetail(attendanceLogic.getUser().getMobile(), R.id.get_situ_detail);
    }

    @Override
    public void onSuccessResponse(Message msg) {
        super.onSuccessResponse(msg);
        BaseResult result = (BaseResult) msg.obj;
        switch (msg.what) {
            case R.id.get_person_sign_info:
                signInfo = (PersonSignBean) result.getData();
                showSignList();
                break;
            case R.id.get_electric_fence:
                ElectricBean electricBean = (ElectricBean) result.getData();
                setFences(electricBean == null ? null : electricBean.getPointsBd());
                break;
            case R.id.get_situ_detail:
                SituationBean situationBean = (SituationBean) result.getData();
                isRegister = situationBean != null && !TextUtils.isEmpty(situationBean.getId());
                textCheckin.setText(isRegister ? "查看登记" : "去登记");
                break;
            case R.id.send_end_qd:
                AppUtil.toast(mContext, "签退成功");
                editInputTemp.setText("");
                getSignInfo();
                break;
        }
    }

    @Override
    public void onErrorResponse(Message msg) {
        super.onErrorResponse(msg);
        BaseResult result = (BaseResult) msg.obj;
        AppUtil.toast(mContext, result.getMsg());
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // 从人脸签到或个人登记回来时重新取今天的记录
        getSignInfo();
    }

    @Override
    protected void onDestroy() {
        if (locationClient != null) {
            locationClient.stop();
        }
        super.onDestroy();
    }

    @Override
    protected void afterReLoginAction(List<Integer> list) {
    }
}
