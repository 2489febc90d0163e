/*
 * Shows one daily site report in three collapsible sections: personnel attendance, device status
 * and material weighing. init wires the adapters, then asks HomeLogic for the report list, either
 * for a date in yyyy-MM-dd form or, when Constants.UMENG_PROJECT_ID is set, for the project and
 * date carried by that id and Constants.UMENG_SGRB_DATE. onSuccessResponse dispatches each reply
 * by msg.what. The report-list reply takes the first report and fires the three section requests,
 * and the material tender reply in turn requests the weighing detail for its first tender. An
 * EventBus MsgBean carrying another report reruns the three section requests without the list
 * step. emptySectionCount moves the screen to the empty layout once all three sections come back
 * empty.
 */
package com.alvivik.szwh.ui.home.home.daily;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseResponse;
import com.alvivik.szwh.base.BaseWisdomSiteActivity;
import com.alvivik.szwh.constant.Constants;
import com.alvivik.szwh.ui.home.attendance.AttendanceLogic;
import com.alvivik.szwh.ui.home.home.HomeLogic;
import com.alvivik.szwh.ui.home.home.adapterdaily.DailyClglBfAdapter;
import com.alvivik.szwh.ui.home.home.adapterdaily.DailyClglLxAdapter;
import com.alvivik.szwh.ui.home.home.adapterdaily.DailyClglTitleAdapter;
import com.alvivik.szwh.ui.home.home.adapterdaily.DailyRyglTitleAdapter;
import com.alvivik.szwh.ui.home.home.adapterdaily.RyglSignAdapter;
import com.alvivik.szwh.ui.home.home.adapterdaily.RyglUnSignWeekAdapter;
import com.alvivik.szwh.ui.home.home.bean.DailyClglContentBean;
import com.alvivik.szwh.ui.home.home.bean.DailyClglTitleBean;
import com.alvivik.szwh.ui.home.home.bean.DailyListBean;
import com.alvivik.szwh.ui.home.home.bean.DailyReportDetailBean;
import com.alvivik.szwh.ui.home.home.bean.MsgBean;
import com.alvivik.szwh.ui.home.message.adapter.DeviceElectronicAdapter;
import com.alvivik.szwh.ui.home.message.adapter.DeviceOffLineAdapter;
import com.alvivik.szwh.ui.home.message.adapter.DeviceTitleAdapter;
import com.alvivik.szwh.ui.home.message.devicebean.DeviceHeadBean;
import com.alvivik.szwh.ui.home.message.devicebean.DeviceListBean;
import com.alvivik.szwh.ui.logic.MaterialLogic;
import com.alvivik.szwh.ui.view.CircularProgressView;
import com.alvivik.szwh.util.TimeUtils;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.weavey.loading.lib.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Section bodies (lin*_layout) are expanded or collapsed by the header taps, while lin*_hide
 * wrappers remove a whole section when its data is empty; both are tracked separately.
 */
public class DailyDetailActivity extends BaseWisdomSiteActivity {
    @BindView(R.id.tv_drsg_num)
    TextView tvDrsgNum;
    @BindView(R.id.rc_tab_title)
    RecyclerView rcSbglTitle;
    @BindView(R.id.rc_tab_content)
    RecyclerView rcSbglContent;
    @BindView(R.id.rc_tab_content2)
    RecyclerView rcSbglContent2;
    @BindView(R.id.tv_zcsb_num)
    TextView tvZcsbNum;
    @BindView(R.id.rc_rygl_tab)
    SuperRecyclerView rcRyglTab;
    @BindView(R.id.rc_rygl_yiqian)
    SuperRecyclerView rcRyglSign;
    @BindView(R.id.rc_rygl_weiqian)
    SuperRecyclerView rcRyglUnSign;
    @BindView(R.id.rc_rygl_guanli)
    SuperRecyclerView rcRyglUnSignWeek;
    @BindView(R.id.tv_rygl_kaoqin_1_gress)
    CircularProgressView circularProgressView1;
    @BindView(R.id.tv_rygl_kaoqin_2_gress)
    CircularProgressView circularProgressView2;
    @BindView(R.id.tv_rygl_kaoqin_1)
    TextView tvRyglKaoqin_1;
    @BindView(R.id.tv_rygl_kaoqin_2)
    TextView tvRyglKaoqin_2;
    @BindView(R.id.tv_rygl_kaoqin_1_num)
    TextView tvRyglKaoqin_1_Num;
    @BindView(R.id.tv_rygl_kaoqin_2_num)
    TextView tvRyglKaoqin_2_Num;
    @BindView(R.id.tv_statistics_1)
    TextView tvStatistics_1;
    @BindView(R.id.tv_statistics_2)
    TextView tvStatistics_2;
    @BindView(R.id.rc_clgl_basic)
    SuperRecyclerView rcClglBasic;
    @BindView(R.id.rc_clgl_today_1)
    SuperRecyclerView rcClglLx_1;
    @BindView(R.id.rc_clgl_today_2)
    SuperRecyclerView rcClglLx_2;
    @BindView(R.id.iv_rygl_click)
    ImageView ivRygl;
    @BindView(R.id.iv_sbgl_click)
    ImageView ivSbgl;
    @BindView(R.id.iv_clgl_click)
    ImageView ivClgl;
    @BindView(R.id.clgl_today_1_name)
    TextView tvClglTodayName1;
    @BindView(R.id.clgl_today_2_name)
    TextView tvClglTodayName2;
    @BindView(R.id.homeLoading)
    LoadingLayout loadingLayout;
    @BindView(R.id.rc_clgl_title)
    SuperRecyclerView rcClglTitle;
    @BindView(R.id.lin_all_hide)
    LinearLayout linAllHide;
    @BindView(R.id.lin_null_hide)
    LinearLayout linNullHide;

    @BindView(R.id.lin_rygl_layout)
    LinearLayout linRygl;
    @BindView(R.id.lin_sbgl_layout)
    LinearLayout linSbgl;
    @BindView(R.id.lin_clgl_layout)
    LinearLayout linClgl;
    @BindView(R.id.lin_rygl_hide)
    LinearLayout linRyglHide;
    @BindView(R.id.lin_sbgl_hide)
    LinearLayout linSbglHide;
    @BindView(R.id.lin_clgl_hide)
    LinearLayout linClglHide;
    //人员管理
    private DailyRyglTitleAdapter ryglTitleAdapter;
    private RyglSignAdapter signAdapter;
    /**
     * Static, so every instance of this screen shares these lists; setRyglData refills them and
     * onDestroy empties them.
     */
    public static List<String> signList = new ArrayList<>();
    private RyglSignAdapter unSignAdapter;
    public static List<String> unSignList = new ArrayList<>();
    private RyglUnSignWeekAdapter unSignWeekAdapter;
    /**
     * One entry per personnel tab; the title adapter is handed this same list, so isCheck flags
     * set here show up after notifyDataSetChanged.
     */
    private List<DailyReportDetailBean> ryglDetailList = new ArrayList<>();
    private List<String> unSignWeekList = new ArrayList<>();
    //设备管理
    private DeviceTitleAdapter titleAdapter;
    private DeviceElectronicAdapter electronicAdapter;
    private DeviceOffLineAdapter offLineAdapter;
    /**
     * totalList holds every device group returned, while childList and child2List each hold only
     * the currently selected group, feeding the electronic-badge and offline lists.
     */
    private List<DeviceListBean> totalList = new ArrayList<>();
    private List<DeviceListBean> childList = new ArrayList<>();
    private List<DeviceListBean> child2List = new ArrayList<>();
    //材料管理
    private DailyClglTitleAdapter clglTitleAdapter;
    private DailyClglBfAdapter clglBfAdapter;
    private DailyClglLxAdapter clglLxAdapter1, clglLxAdapter2;
    /**
     * clglBfList, clglLxList and the two ContentList lists are cleared before each detail request
     * and filled by the detail reply, which only appends to them.
     */
    private List<DailyClglTitleBean> clglTitleList = new ArrayList<>();
    private List<DailyClglContentBean.BfList> clglBfList = new ArrayList<>();
    private List<DailyClglContentBean.LxList> clglLxList = new ArrayList<>();
    private List<DailyClglContentBean.LxList.ContentList> clglLxList1 = new ArrayList<>();
    private List<DailyClglContentBean.LxList.ContentList> clglLxList2 = new ArrayList<>();

    private BaseActivity.TitleBuilder titleBuilder;
    private MaterialLogic homeDailyLogic;
    private HomeLogic homeLogic;
    private AttendanceLogic attendanceLogic;
    private DeviceHeadBean headBean;
    private DailyListBean.DailyBean dailyBean;
    /**
     * Index of the tab last selected in each tab row; clicks on the same index are ignored, and a
     * fresh reply resets the index to 0 to match the tab it checks.
     */
    private int oldRyglPos = 0, oldClglPos = 0;
    /**
     * Counts sections whose reply came back with no data; initHide swaps to the empty layout when
     * it reaches 3, and only onEventPost resets it.
     */
    private int emptySectionCount = 0;
    /**
     * "0" means the section body is expanded and "1" collapsed; onClick flips between the two.
     */
    private String ryglShow = "0", sbglShow = "0", clglShow = "0";
    /**
     * Only the normal entry path fills these, and it sends both with the same value, so a single
     * day is queried.
     */
    private String startDate = "", endDate = "";

    @Override
    public int getLayoutID() {
        return R.layout.activity_daily_list_detail;
    }


    @Override
    public void init() {
        // Each logic object is registered with the activity before use; their replies come back
        // through onSuccessResponse and onErrorResponse keyed by the request id passed in.
        homeLogic = registLogic(new HomeLogic(this, mContext));
        attendanceLogic = registLogic(new AttendanceLogic(this, mContext));
        homeDailyLogic = registLogic(new MaterialLogic(this, mContext));
        initRygl();
        initSbgl();
        initClgl();
        // The spinner stays up until the personnel reply, an empty report list or a list or
        // personnel error sets Success; device and material replies never clear it.
        loadingLayout.setStatus(LoadingLayout.Loading);
        // Cleared on entry so the flag is not picked up again by a later screen.
        Constants.UMENG_HUAWEI_SUCCESS = "";
        // An empty project id means a normal open; a non-empty one is treated as coming from a
        // push and carries its own project id and date.
        if (Constants.UMENG_PROJECT_ID.equals("")) {//正常进入
            startDate = TimeUtils.getOneDay("yyyy-MM-dd");
            endDate = TimeUtils.getOneDay("yyyy-MM-dd");
            setTitleName(startDate);
            showProgress();
            // The trailing "1" is forwarded to dailyPaperList unchanged; only the reply's first
            // report (list index 0) is used.
            homeLogic.dailyPaperList(homeLogic.getSProject().getId(), startDate, endDate, "1", R.id.get_daily_report_list);
        } else {//推送进入
            setTitleName(Constants.UMENG_SGRB_DATE);
            // The push path sends the date with a midnight time suffix for both bounds, unlike the
            // bare date sent on the normal path.
            String start = Constants.UMENG_SGRB_DATE + " 00:00:00";
            String end = Constants.UMENG_SGRB_DATE + " 00:00:00";
            showProgress();
            homeLogic.dailyPaperList(Constants.UMENG_PROJECT_ID, start, end, "1", R.id.get_daily_report_list);
        }

        // All three sections start collapsed with right arrows; the personnel reply later expands
        // its own section, so only devices and materials wait for a tap.
        ryglShow = "1";
        sbglShow = "1";
        clglShow = "1";
        linRygl.setVisibility(View.GONE);
        linSbgl.setVisibility(View.GONE);
        linClgl.setVisibility(View.GONE);
        ivRygl.setImageResource(R.mipmap.icon_daily_right_arrow);
        ivSbgl.setImageResource(R.mipmap.icon_daily_right_arrow);
        ivClgl.setImageResource(R.mipmap.icon_daily_right_arrow);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventPost(MsgBean msg) {
        // Only messages carrying this id trigger a reload; any other MsgBean is ignored, and
        // msg.getData() must be a DailyListBean.DailyBean.
        if (msg != null && msg.getMsgId() == R.id.event_update_daily_report_detail) {//接收日期，重新请求数据
            loadingLayout.setStatus(LoadingLayout.Loading);
            // Resetting the count and restoring the content layout undoes any empty state left
            // from the previous report before the three new replies arrive.
            emptySectionCount = 0;
            linAllHide.setVisibility(View.VISIBLE);
            linNullHide.setVisibility(View.GONE);
            dailyBean = (DailyListBean.DailyBean) msg.getData();
            // dailyTime must be at least ten characters; a value shaped yyyy-MM-dd HH:mm:ss yields
            // its yyyy-MM-dd part for the title and the personnel and device requests.
            setTitleName(dailyBean.dailyTime.substring(0, 10));
            //重新请求数据
            attendanceLogic.getDailyDetail(dailyBean.dailyTime.substring(0, 10), R.id.get_daily_report_rygl);
            attendanceLogic.getDailyDeviceDetail(dailyBean.dailyTime.substring(0, 10), R.id.get_warn_detail);
            // The material request gets the full dailyTime rather than the trimmed date, matching
            // the list-reply path.
            homeDailyLogic.getDailyTenderList(dailyBean.dailyTime, R.id.get_daily_report_clgl_tender);

            ryglShow = "1";
            sbglShow = "1";
            clglShow = "1";
            linRygl.setVisibility(View.GONE);
            linSbgl.setVisibility(View.GONE);
            linClgl.setVisibility(View.GONE);
            ivRygl.setImageResource(R.mipmap.icon_daily_right_arrow);
            ivSbgl.setImageResource(R.mipmap.icon_daily_right_arrow);
            ivClgl.setImageResource(R.mipmap.icon_daily_right_arrow);
        }
    }

    @Override
    protected void afterReLoginAction(List<Integer> failMsgIds) {

    }

    /**
     * Sets up four horizontal lists: the personnel tab row plus the signed, unsigned and
     * unsigned-by-week name lists that setRyglData refills for the chosen tab.
     */
    public void initRygl() {
        //初始化日期
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcRyglTab.setLayoutManager(manager);
        ryglTitleAdapter = new DailyRyglTitleAdapter();
        rcRyglTab.setAdapter(ryglTitleAdapter);
        ryglTitleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the selected tab does nothing, which avoids rebuilding the name lists
                // for no change.
                if (oldRyglPos == position) return;
                oldRyglPos = position;
                for (int i = 0; i < ryglDetailList.size(); i++) {
                    ryglDetailList.get(i).isCheck = false;
                }
                // Clearing every flag first keeps exactly one tab checked.
                ryglDetailList.get(position).isCheck = true;
                ryglTitleAdapter.notifyDataSetChanged();
                setRyglData(position);
            }
        });
        //签到
        LinearLayoutManager manager1 = new LinearLayoutManager(mContext);
        manager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcRyglSign.setLayoutManager(manager1);
        signAdapter = new RyglSignAdapter();
        // The same adapter class serves both the signed and unsigned lists; the type string passed
        // here is what tells the two apart.
        signAdapter.setType("0");
        rcRyglSign.setAdapter(signAdapter);
        //未签到
        LinearLayoutManager manager2 = new LinearLayoutManager(mContext);
        manager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcRyglUnSign.setLayoutManager(manager2);
        unSignAdapter = new RyglSignAdapter();
        unSignAdapter.setType("1");
        rcRyglUnSign.setAdapter(unSignAdapter);
        //未按周签到
        LinearLayoutManager manager3 = new LinearLayoutManager(mContext);
        manager3.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcRyglUnSignWeek.setLayoutManager(manager3);
        unSignWeekAdapter = new RyglUnSignWeekAdapter();
        rcRyglUnSignWeek.setAdapter(unSignWeekAdapter);
    }

    /**
     * The device adapters are bound at once to the empty shared lists; later replies clear and
     * refill those same list objects before calling setNewData again.
     */
    public void initSbgl() {
        titleAdapter = new DeviceTitleAdapter();
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcSbglTitle.setLayoutManager(manager);
        rcSbglTitle.setAdapter(titleAdapter);
        titleAdapter.setNewData(totalList);
        //电子厂牌设备
        electronicAdapter = new DeviceElectronicAdapter();
        electronicAdapter.setType("1");
        rcSbglContent.setLayoutManager(new LinearLayoutManager(mContext));
        rcSbglContent.setAdapter(electronicAdapter);
        electronicAdapter.setNewData(childList);
        //离线
        offLineAdapter = new DeviceOffLineAdapter();
        offLineAdapter.setType("1");
        rcSbglContent2.setLayoutManager(new LinearLayoutManager(mContext));
        rcSbglContent2.setAdapter(offLineAdapter);
        offLineAdapter.setNewData(child2List);
        // Only taps on the tv_title child change the selection; other child views fall to the
        // default branch.
        titleAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                DeviceListBean bean = (DeviceListBean) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.tv_title:
                        for (int i = 0; i < totalList.size(); i++) {
                            if (i == position) {
                                totalList.get(i).isCheck = true;
                            } else {
                                totalList.get(i).isCheck = false;
                            }
                        }
                        titleAdapter.notifyDataSetChanged();
                        // Headline counts come from the chosen group's onCenceNumber and
                        // todayOnlineNumber; string concatenation prints a null field as "null".
                        tvZcsbNum.setText("" + totalList.get(position).onCenceNumber);
                        tvDrsgNum.setText("" + totalList.get(position).todayOnlineNumber);
                        childList.clear();
                        childList.add(totalList.get(position));
                        // setNum(0) is called on both content adapters before their one-item list
                        // is replaced with the newly selected group.
                        electronicAdapter.setNum(0);
                        electronicAdapter.setNewData(childList);

                        child2List.clear();
                        child2List.add(totalList.get(position));
                        offLineAdapter.setNum(0);
                        offLineAdapter.setNewData(child2List);
                        break;
                    default:
                        break;
                }
            }
        });

    }

    /**
     * Sets up the tender tab row plus the base-data list and two weighbridge lists; a tender tap
     * clears the content lists and requests that tender's detail.
     */
    public void initClgl() {
        //标段
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcClglTitle.setLayoutManager(manager);
        clglTitleAdapter = new DailyClglTitleAdapter();
        rcClglTitle.setAdapter(clglTitleAdapter);
        clglTitleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores a repeat tap on the selected tender, so no duplicate detail request is
                // sent.
                if (oldClglPos == position) return;
                oldClglPos = position;
                // The detail reply appends rather than replaces, so these lists must be empty
                // before the request or old rows would stay.
                clglBfList.clear();
                clglLxList.clear();
                clglLxList1.clear();
                clglLxList2.clear();
                for (int i = 0; i < clglTitleList.size(); i++) {
                    clglTitleList.get(i).isCheck = false;
                }
                clglTitleList.get(position).isCheck = true;
                clglTitleAdapter.notifyDataSetChanged();
                //重新请求
                showProgress();
                // dailyBean is always set before tenders load, on either the list-reply or the
                // event path, so its dailyTime is available here.
                homeDailyLogic.getMaterialDaily("" + clglTitleList.get(position).id, dailyBean.dailyTime, R.id.get_daily_report_clgl_detail);
            }
        });
        //基础数据
        rcClglBasic.setLayoutManager(new LinearLayoutManager(mContext));
        clglBfAdapter = new DailyClglBfAdapter();
        rcClglBasic.setAdapter(clglBfAdapter);
        //理想数据1
        rcClglLx_1.setLayoutManager(new LinearLayoutManager(mContext));
        clglLxAdapter1 = new DailyClglLxAdapter();
        rcClglLx_1.setAdapter(clglLxAdapter1);
        //理想数据2
        rcClglLx_2.setLayoutManager(new LinearLayoutManager(mContext));
        clglLxAdapter2 = new DailyClglLxAdapter();
        rcClglLx_2.setAdapter(clglLxAdapter2);
    }

    /**
     * Only a count of exactly 3 switches layouts; with fewer empty sections the non-empty ones
     * stay visible and only the empty ones are hidden.
     */
    public void initHide() {
        if (emptySectionCount == 3) {
            linAllHide.setVisibility(View.GONE);
            linNullHide.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onSuccessResponse(Message msg) {
        super.onSuccessResponse(msg);
        BaseResult result = (BaseResult) msg.obj;
        switch (msg.what) {
            case R.id.get_daily_report_list://日报日期
                // The list reply is read through getPage() on BaseResponse rather than through
                // getData() as the other replies are.
                DailyListBean dailyListBean = ((BaseResponse<DailyListBean>) msg.obj).getPage();
                if (dailyListBean.list != null && dailyListBean.list.size() > 0) {
                    linAllHide.setVisibility(View.VISIBLE);
                    linNullHide.setVisibility(View.GONE);
                    // Only the first report is shown; the three section requests that follow run
                    // independently, and each reply handles its own section.
                    dailyBean = dailyListBean.list.get(0);
                    setTitleName(dailyBean.dailyTime.substring(0, 10));
                    attendanceLogic.getDailyDetail(dailyBean.dailyTime.substring(0, 10), R.id.get_daily_report_rygl);//人员管理
                    attendanceLogic.getDailyDeviceDetail(dailyBean.dailyTime.substring(0, 10), R.id.get_warn_detail);//设备管理
                    // Material loading is two-step: this reply returns tender ids, and the tender
                    // case below then requests the weighing detail.
                    homeDailyLogic.getDailyTenderList(dailyBean.dailyTime, R.id.get_daily_report_clgl_tender);//材料管理
                } else {
                    linAllHide.setVisibility(View.GONE);
                    linNullHide.setVisibility(View.VISIBLE);
                    loadingLayout.setStatus(LoadingLayout.Success);
                }
                break;
            case R.id.get_daily_report_rygl://人员管理
                List<DailyReportDetailBean> list = (List<DailyReportDetailBean>) result.getData();
                ryglDetailList.clear();
                if (list != null) {
                    ryglDetailList.addAll(list);
                }
                // ryglDetailList is never null here; the size check alone decides between filling
                // and hiding the section.
                if (ryglDetailList != null && ryglDetailList.size() > 0) {
                    linRyglHide.setVisibility(View.VISIBLE);
                    // Reset together with checking item 0, so the tab row and oldRyglPos agree;
                    // otherwise a tap on tab 0 after a reload could be skipped.
                    oldRyglPos = 0;
                    ryglDetailList.get(0).isCheck = true;
                    ryglTitleAdapter.setNewData(ryglDetailList);
                    setRyglData(0);
                    // The personnel section is the only one that opens itself when data arrives,
                    // with its arrow pointing down.
                    ryglShow = "0";
                    linRygl.setVisibility(View.VISIBLE);
                    ivRygl.setImageResource(R.mipmap.icon_daily_down_arrow);
                    // The personnel reply ends the loading state on both branches, whether or not
                    // it has data.
                    loadingLayout.setStatus(LoadingLayout.Success);
                } else {
                    linRyglHide.setVisibility(View.GONE);
                    loadingLayout.setStatus(LoadingLayout.Success);
                    // An empty personnel reply counts toward the all-empty state; initHide checks
                    // whether all three are now empty.
                    emptySectionCount++;
                    initHide();
                }
                break;
            case R.id.get_warn_detail://设备管理
                List<DeviceListBean> deviceList = (List<DeviceListBean>) result.getData();
                if (deviceList != null && deviceList.size() > 0) {
                    linSbglHide.setVisibility(View.VISIBLE);
                    totalList.clear();
                    totalList.addAll(deviceList);
                    // The first device group is preselected, mirroring a tap on tab 0, and both
                    // content lists show only that group.
                    totalList.get(0).isCheck = true;
                    titleAdapter.setNewData(totalList);

                    childList.clear();
                    childList.add(deviceList.get(0));
                    electronicAdapter.setNewData(childList);

                    child2List.clear();
                    child2List.add(deviceList.get(0));
                    offLineAdapter.setNewData(child2List);

                    // Headline counts start from the first group and change when another group is
                    // tapped.
                    tvZcsbNum.setText("" + totalList.get(0).onCenceNumber);
                    tvDrsgNum.setText("" + totalList.get(0).todayOnlineNumber);
                } else {
                    linSbglHide.setVisibility(View.GONE);
                    emptySectionCount++;
                    initHide();
                }
                break;
            case R.id.get_daily_report_clgl_tender://材料管理->标段编号
                List<DailyClglTitleBean> tenderList = (List<DailyClglTitleBean>) result.getData();
                clglTitleList.clear();
                if (tenderList != null) {
                    clglTitleList.addAll(tenderList);
                }
                // Only non-empty tender lists start the detail request; an empty one hides the
                // material section and counts toward the empty state.
                if (clglTitleList != null && clglTitleList.size() > 0) {
                    linClglHide.setVisibility(View.VISIBLE);
                    oldClglPos = 0;
                    clglTitleList.get(0).isCheck = true;
                    clglTitleAdapter.setNewData(clglTitleList);
                    // Cleared here because the detail reply appends to these lists.
                    clglBfList.clear();
                    clglLxList.clear();
                    clglLxList1.clear();
                    clglLxList2.clear();
                    //开始请求二联单详情
                    homeDailyLogic.getMaterialDaily(clglTitleList.get(0).id + "", dailyBean.dailyTime, R.id.get_daily_report_clgl_detail);
                } else {
                    linClglHide.setVisibility(View.GONE);
                    emptySectionCount++;
                    initHide();
                }
                break;
            case R.id.get_daily_report_clgl_detail://材料管理->二联单详情
                // A null detail falls to the last branch, which rebinds every list empty and
                // blanks both weighbridge names.
                DailyClglContentBean detailBean = (DailyClglContentBean) result.getData();
                if (detailBean != null) {
                    if (detailBean.bfList != null && detailBean.bfList.size() > 0) {//基础数据
                        // Base rows are appended onto the list emptied before the request; with no
                        // rows the adapter is still rebound, so it shows the empty list.
                        clglBfList.addAll(detailBean.bfList);
                        clglBfAdapter.setNewData(clglBfList);
                    } else {
                        clglBfAdapter.setNewData(clglBfList);
                    }
                    if (detailBean.lxList != null && detailBean.lxList.size() > 0) {//理想数据,一个过磅站就一个,两个过磅站则两个
                        //两个的情况要显示标题
                        if (detailBean.lxList.size() == 1 || detailBean.lxList.size() == 2) {
                            clglLxList.addAll(detailBean.lxList);
                            tvClglTodayName1.setText(TextUtils.isEmpty(clglLxList.get(0).weighbridgeName) ? "" : clglLxList.get(0).weighbridgeName);
                            if (clglLxList.get(0).list != null && clglLxList.get(0).list.size() > 0) {
                                clglLxList1.addAll(clglLxList.get(0).list);
                                clglLxAdapter1.setNewData(clglLxList1);
                            }
                        }
                        // With two entries the second fills the right list; with one, the right
                        // name is blanked and its adapter is rebound empty.
                        if (detailBean.lxList.size() == 2) {
                            tvClglTodayName2.setText(TextUtils.isEmpty(clglLxList.get(1).weighbridgeName) ? "" : clglLxList.get(1).weighbridgeName);
                            if (clglLxList.get(1).list != null && clglLxList.get(1).list.size() > 0) {
                                clglLxList2.addAll(clglLxList.get(1).list);
                                clglLxAdapter2.setNewData(clglLxList2);
                            }
                        } else {
                            tvClglTodayName2.setText("");
                            clglLxAdapter2.setNewData(clglLxList2);
                        }
                    } else {
                        // With no weighbridge entries both names are blanked and both lists are
                        // rebound to their emptied backing lists.
                        tvClglTodayName1.setText("");
                        tvClglTodayName2.setText("");
                        clglLxAdapter1.setNewData(clglLxList1);
                        clglLxAdapter2.setNewData(clglLxList2);
                    }
                } else {
                    clglBfAdapter.setNewData(clglBfList);
                    tvClglTodayName1.setText("");
                    tvClglTodayName2.setText("");
                    clglLxAdapter1.setNewData(clglLxList1);
                    clglLxAdapter2.setNewData(clglLxList2);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Errors do not increment emptySectionCount, so a failed section never counts toward the
     * all-empty view.
     */
    @Override
    public void onErrorResponse(Message msg) {
        super.onErrorResponse(msg);
        BaseResult result = (BaseResult) msg.obj;
        // Errors only adjust visibility and the spinner; material errors fall to the default
        // branch and change nothing here.
        switch (msg.what) {
            case R.id.get_daily_report_rygl:
                // A personnel error collapses the section body and ends loading, but leaves its
                // wrapper and arrow as they were.
                linRygl.setVisibility(View.GONE);
                loadingLayout.setStatus(LoadingLayout.Success);
                break;
            case R.id.get_warn_detail://设备管理
                // A device error hides the whole device section, as an empty reply does.
                linSbglHide.setVisibility(View.GONE);
                break;
            case R.id.get_daily_report_list:
                loadingLayout.setStatus(LoadingLayout.Success);
                break;
            default:
                break;
        }
    }


    //人员上岗情况
    public void setRyglData(int pos) {
        // Clears the shared name lists so switching tabs replaces names instead of appending to
        // the previous tab's names.
        signList.clear();
        unSignList.clear();
        unSignWeekList.clear();
        // A null name list leaves that adapter empty, since setNewData is still called with the
        // cleared list.
        if (ryglDetailList.get(pos).signManagerName != null) {//1.已签到
            signList.addAll(ryglDetailList.get(pos).signManagerName);
        }
        signAdapter.setNewData(signList);

        if (ryglDetailList.get(pos).unsignManagerName != null) {//2.未签到
            unSignList.addAll(ryglDetailList.get(pos).unsignManagerName);
        }
        unSignAdapter.setNewData(unSignList);

        if (ryglDetailList.get(pos).unsignWeekName != null) {//3.未按周签到
            unSignWeekList.addAll(ryglDetailList.get(pos).unsignWeekName);
        }
        unSignWeekAdapter.setNewData(unSignWeekList);
        // An empty percentage shows "--" and a zero ring; a non-empty one is shown as given.
        if (TextUtils.isEmpty(ryglDetailList.get(pos).managerSignPercent)) {//4.管理人员签到占比
            tvRyglKaoqin_1.setText("--");
            circularProgressView1.setProgress(0);
        } else {
            tvRyglKaoqin_1.setText(ryglDetailList.get(pos).managerSignPercent);
            // The last character is dropped before parsing, so the value must be an integer
            // followed by one suffix character, e.g. "85%" gives progress 85.
            circularProgressView1.setProgress(Integer.parseInt(ryglDetailList.get(pos).managerSignPercent.substring(0, ryglDetailList.get(pos).managerSignPercent.length() - 1)));
        }
        // Shows signed over total, e.g. signManagerNum "12" and managerNum "20" give "12/20";
        // either side falls back to "0" when empty.
        tvRyglKaoqin_1_Num.setText((TextUtils.isEmpty(ryglDetailList.get(pos).signManagerNum) ? "0" : ryglDetailList.get(pos).signManagerNum)
                + "/" + (TextUtils.isEmpty(ryglDetailList.get(pos).managerNum) ? "0" : ryglDetailList.get(pos).managerNum));

        if (TextUtils.isEmpty(ryglDetailList.get(pos).laborSignPercent)) {//5.劳务人员签到占比
            tvRyglKaoqin_2.setText("--");
            circularProgressView2.setProgress(0);
        } else {
            tvRyglKaoqin_2.setText(ryglDetailList.get(pos).laborSignPercent);
            circularProgressView2.setProgress(Integer.parseInt(ryglDetailList.get(pos).laborSignPercent.substring(0, ryglDetailList.get(pos).laborSignPercent.length() - 1)));
        }
        tvRyglKaoqin_2_Num.setText((TextUtils.isEmpty(ryglDetailList.get(pos).signLaborNum) ? "0" : ryglDetailList.get(pos).signLaborNum)
                + "/" + (TextUtils.isEmpty(ryglDetailList.get(pos).laborNum) ? "0" : ryglDetailList.get(pos).laborNum));

        // fileNum is printed by concatenation, and a null value shows "0".
        if (ryglDetailList.get(pos).fileNum != null) {
            tvStatistics_1.setText("" + ryglDetailList.get(pos).fileNum);
        } else {
            tvStatistics_1.setText("0");
        }
        // The contract sign percentage is shown as received, or "0" when empty.
        tvStatistics_2.setText(TextUtils.isEmpty(ryglDetailList.get(pos).contractSignPercent) ? "0" : ryglDetailList.get(pos).contractSignPercent);
    }


    @OnClick({R.id.lin_rygl_click, R.id.lin_sbgl_click, R.id.lin_clgl_click})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lin_rygl_click:
                // Each header tap flips its flag between "0" and "1", swapping the arrow icon and
                // the body's visibility.
                if (ryglShow.equals("0")) {
                    ryglShow = "1";
                    ivRygl.setImageResource(R.mipmap.icon_daily_right_arrow);
                    linRygl.setVisibility(View.GONE);
                } else {
                    ryglShow = "0";
                    ivRygl.setImageResource(R.mipmap.icon_daily_down_arrow);
                    linRygl.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.lin_sbgl_click:
                if (sbglShow.equals("0")) {
                    sbglShow = "1";
                    ivSbgl.setImageResource(R.mipmap.icon_daily_right_arrow);
                    linSbgl.setVisibility(View.GONE);
                } else {
                    sbglShow = "0";
                    ivSbgl.setImageResource(R.mipmap.icon_daily_down_arrow);
                    linSbgl.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.lin_clgl_click:
                if (clglShow.equals("0")) {
                    clglShow = "1";
                    ivClgl.setImageResource(R.mipmap.icon_daily_right_arrow);
                    linClgl.setVisibility(View.GONE);
                } else {
                    clglShow = "0";
                    ivClgl.setImageResource(R.mipmap.icon_daily_down_arrow);
                    linClgl.setVisibility(View.VISIBLE);
                }
                break;
        }
    }


    @Override
    protected void initToolbar() {
        titleBuilder = new BaseActivity.TitleBuilder(mContext);
    }

    /**
     * Rebuilds the toolbar on each call; the menu icon on the right opens DailyListActivity.
     */
    public void setTitleName(String time) {
        // An empty string gives a toolbar without the date line; any other value is shown under
        // the title. Passing null would throw here.
        if (time.equals("")) {
            titleBuilder.setTitle("动态日报")
                    .setShowToolbar(true)
                    .setShowBackEnable(true)
                    .setShowRightImgEnable(true)
                    .setRightDrawableId(R.mipmap.icon_daily_menu)
                    .setOnRightImgClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AppUtil.startActivity(mContext, DailyListActivity.class);
                        }
                    })
                    .build();
        } else {
            titleBuilder.setTitle("动态日报")
                    .setCenterTitleDownEnable()
                    .setTitleDown(time)
                    .setShowToolbar(true)
                    .setShowBackEnable(true)
                    .setShowRightImgEnable(true)
                    .setRightDrawableId(R.mipmap.icon_daily_menu)
                    .setOnRightImgClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AppUtil.startActivity(mContext, DailyListActivity.class);
                        }
                    })
                    .build();
        }

    }

    @Override
    protected void onDestroy() {
        // Clears the static name lists, which would otherwise keep this report's names after the
        // screen closes.
        super.onDestroy();
        signList.clear();
        unSignList.clear();
        // Resetting the project id makes the next open take the normal path instead of the push
        // path.
        Constants.UMENG_PROJECT_ID = "";
    }
}
