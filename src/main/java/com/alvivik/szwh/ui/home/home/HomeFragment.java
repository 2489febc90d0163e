/*
 * Drives the home screen of a site-management app. init builds the views, restores the user's
 * saved shortcut menu and requests the project list. The project-list reply picks the current
 * project: the saved one if the server still lists it, otherwise the first. It then persists that
 * choice and fires the weather, notice-list, to-do-count and module-menu requests. Each request id
 * comes back as msg.what in onResponse or onErrorResponse, which fill the views. EventBus messages
 * can switch the project, replace the saved menu or refetch modules, and they rebuild the same
 * shared lists.
 */
package com.alvivik.szwh.ui.home.home;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.alvivik.baselib.base.permission.BasePermissionActivity;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.store.BaseInfoSP;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.baselib.util.UIUtil;
import com.alvivik.road.construction.lib.ui.util.SharedPrefsUtil;
import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseResponse;
import com.alvivik.szwh.base.BaseWisdomSiteFragment;
import com.alvivik.szwh.constant.Constants;
import com.alvivik.szwh.push.PushHelper;
import com.alvivik.szwh.ui.home.HomeFragmentActivity;
import com.alvivik.szwh.ui.home.attendance.AttendanceLogic;
import com.alvivik.szwh.ui.home.attendance.bean.AttenStateBean;
import com.alvivik.szwh.ui.home.check.CheckActivity;
import com.alvivik.szwh.ui.home.dailycontrol.DailyControlLogic;
import com.alvivik.szwh.ui.home.home.adapter.HomeAppAdapter;
import com.alvivik.szwh.ui.home.home.adapter.ProjectDynamicAdapter;
import com.alvivik.szwh.ui.home.home.asphalttransport.AsphaltTransportActivity;
import com.alvivik.szwh.ui.home.home.bean.HomeAllMenuBean;
import com.alvivik.szwh.ui.home.home.bean.HomeAllSaveBean;
import com.alvivik.szwh.ui.home.home.bean.HomePartyBean;
import com.alvivik.szwh.ui.home.home.bean.MsgBean;
import com.alvivik.szwh.ui.home.home.bean.ProjectBean;
import com.alvivik.szwh.ui.home.home.bean.WeatherBean;
import com.alvivik.szwh.ui.home.home.daily.DailyDetailActivity;
import com.alvivik.szwh.ui.home.home.project.ProjectSurveyActivity;
import com.alvivik.szwh.ui.home.home.todolist.TodoActivity;
import com.alvivik.szwh.ui.home.home.webview.ModuleWebViewActivity;
import com.alvivik.szwh.ui.home.labormanager.CollarRegisterActivity;
import com.alvivik.szwh.ui.home.message.bean.NotifyBean;
import com.alvivik.szwh.ui.home.message.bean.NotifyListReturnBean;
import com.alvivik.szwh.ui.home.message.event.OnJumpModuleEvent;
import com.alvivik.szwh.ui.home.message.notify.NotifyListActivity;
import com.alvivik.szwh.ui.home.message.notify.NotifySignActivity;
import com.alvivik.szwh.ui.home.personal.ScanActivity;
import com.alvivik.szwh.ui.logic.LoginLogic;
import com.alvivik.szwh.ui.util.LogAllUtil;
import com.alvivik.szwh.ui.view.dialog.DialogManager;
import com.alvivik.szwh.ui.web.CommonWebActivity;
import com.alvivik.szwh.util.HomeBanner;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.weavey.loading.lib.LoadingLayout;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页
 */

public class HomeFragment extends BaseWisdomSiteFragment {

    /**
     * Header container; onViewCreated pushes its top margin down by the status bar height so the
     * header content clears the status bar.
     */
    @BindView(R.id.ll)
    RelativeLayout rlLayout;
    @BindView(R.id.tv_project)
    TextView tvProject;
    @BindView(R.id.tv_to_do_num)
    TextView tvToDoNum;
    @BindView(R.id.tv_weather)
    TextView tvWeather;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    /**
     * Starts with two bundled images from initBanner; a banner-list reply swaps in URL images and
     * can hide it entirely.
     */
    @BindView(R.id.banner_home)
    Banner banner;
    @BindView(R.id.rc_home_function)
    SuperRecyclerView rcHomeApp;
    @BindView(R.id.rc_home_notice)
    SuperRecyclerView rcHomeNotice;
    /**
     * Set to Loading in init and on reload; released to Success by the project-list or module-list
     * paths, or set to No_Network on a network error.
     */
    @BindView(R.id.homeLoading)
    LoadingLayout loadingLayout;

    /**
     * Static, so every HomeFragment instance shares the last HomeLogic registered by init.
     */
    public static HomeLogic homeLogic;
    /**
     * Kept index-aligned with bannerBeanList: both are filled in the same order, so a banner click
     * position picks the matching bean.
     */
    public List<String> bannerStrList = new ArrayList<>();
    public List<HomePartyBean> bannerBeanList = new ArrayList<>();
    /**
     * Static flat list of every child menu of every module from the latest module reply; it is
     * also stored as JSON under MENU_RESOURCE and searched by onJumpModule.
     */
    public static List<HomeAllMenuBean> menuChildList = new ArrayList<>();
    //全部项目
    private List<ProjectBean> projectBeanList = new ArrayList<>();
    /**
     * Id and code of the selected project; the push handler compares against either one to decide
     * whether a project switch is needed.
     */
    private String projectId = "";
    private String projectCode = "";
    /**
     * The selected project, seeded from storage in init and replaced whenever a project is picked,
     * defaulted or switched by a push message.
     */
    private ProjectBean currentSaveProject = null;
    /**
     * Tiles shown in the shortcut grid: at most 7 menu entries plus the trailing "全部" tile that
     * addAppList appends.
     */
    public List<HomeAllMenuBean> appList = new ArrayList<>();

    /**
     * Shared by reference with ProjectDynamicAdapter, so the notice reply clears and refills it in
     * place before notifying the adapter.
     */
    private List<NotifyBean> noticeBeanList = new ArrayList<>();
    private HomeAppAdapter appAdapter;
    private DialogManager dialogManager;
    private ProjectDynamicAdapter projectDynamicAdapter;
    /**
     * Request code for ScanActivity; onActivityResult only handles results that carry it.
     */
    public static final int REQUEST_CODE = 999;
    private LoginLogic loginLogic;
    private BaseInfoSP baseInfoSP;
    /**
     * The user's ordered shortcut menu, restored by getLocalData and written back under
     * SP_KEY_MY_LIST whenever it changes.
     */
    private List<HomeAllMenuBean> menuSaveList = new ArrayList<>();
    private DailyControlLogic dailyControlLogic;
    private AttendanceLogic attendanceLogic;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) rlLayout.getLayoutParams();
        // Applied to the existing LayoutParams object; the margin equals the status bar height
        // reported by UIUtil for this activity.
        lp.topMargin = UIUtil.getStatusBarHeight(getActivity());
        setWindowStatusBarColor(0xFF25A2FE);
    }

    @Override
    public void init() {
        // The four logic helpers are created before any request goes out, because the reply
        // handlers below call into them.
        homeLogic = registLogic(new HomeLogic(this, getActivity()));
        loginLogic = registLogic(new LoginLogic(this, getActivity()));
        dailyControlLogic = registLogic(new DailyControlLogic(this, getActivity()));
        attendanceLogic = registLogic(new AttendanceLogic(this, getActivity()));
        baseInfoSP = BaseInfoSP.getInstance();
        // Order matters: menuSaveList must be loaded before the module reply merges into it, and
        // dialogManager must exist before the project-list reply calls notifyDataSetChanged.
        getLocalData();//获取本地保存的数据
        initProject();//项目
        initAppFunction();//常用功能
        initNotice();
        // Read before the project request is sent so that the reply can look for this saved
        // project in the fresh list.
        currentSaveProject = homeLogic.getSProject();
        //获取项目
        homeLogic.getProjectList(R.id.get_project_list);
        initBanner();
        //手动设置为loading状态
        loadingLayout.setStatus(LoadingLayout.Loading);
        //重新加载监听事件
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // Retry restarts the whole chain from the project list, since every other request
                // depends on the chosen project.
                homeLogic.getProjectList(R.id.get_project_list);
                //手动设置为loading状态
                loadingLayout.setStatus(LoadingLayout.Loading);
            }
        });
    }

    /**
     * Restores menuSaveList from stored data. A missing value, a value of another type, or an
     * empty or null myList all leave it empty, which makes the module reply build a default menu.
     */
    public void getLocalData() {
        Object o = baseInfoSP.getValueByKey(getActivity(), Constants.SP_KEY_MY_LIST);
        if (o instanceof HomeAllSaveBean) {
            List<HomeAllMenuBean> saveBeans = ((HomeAllSaveBean) o).myList;
            if (saveBeans != null && saveBeans.size() > 0) {
                menuSaveList.clear();
                menuSaveList.addAll(saveBeans);
            } else {
                menuSaveList.clear();
            }
        } else {
            menuSaveList.clear();
        }

        // This bean is built only to log the restored menu as JSON; nothing else reads it.
        HomeAllSaveBean homeAllSaveBean = new HomeAllSaveBean();
        homeAllSaveBean.saveList=new ArrayList<>();
        homeAllSaveBean.saveList.addAll(menuSaveList);
        LogAllUtil.e("devtag","首页保存菜单"+new Gson().toJson(homeAllSaveBean,HomeAllSaveBean.class));
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_home;
    }

    //轮播图赋值
    public void initBanner() {
        // Two bundled images: position 0 opens HomeVideoActivity with type "0", and any other
        // position with type "1".
        List<Integer> images = new ArrayList<>();
        images.add(R.mipmap.icon_home_party_1);
        images.add(R.mipmap.icon_home_party_2);
        //设置图片加载器
        banner.setImages(images).setBannerStyle(BannerConfig.CIRCLE_INDICATOR).setIndicatorGravity(BannerConfig.CENTER).isAutoPlay(true)
                .setDelayTime(3000).setBannerAnimation(Transformer.Default).setImageLoader(new MyImageLoader()).setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                //轮播图点击
                Intent intent = null;
                // With exactly two images, only positions 0 and 1 occur, so the else branch serves
                // the second image.
                if (position == 0) {
                    //党建轮播
                    intent = new Intent(getActivity(), HomeVideoActivity.class);
                    intent.putExtra("type", "0");

                } else {
                    //领导轮播
                    intent = new Intent(getActivity(), HomeVideoActivity.class);
                    intent.putExtra("type", "1");
                }

                startActivity(intent);
            }
        }).start();


    }

    //项目列表
    public void initProject() {
        //项目
        dialogManager = new DialogManager(getActivity(), projectBeanList);
        dialogManager.setOnDialogItemClickListener(new DialogManager.OnDialogItemClickListener() {
            //项目列表事件监听
            @Override
            public void onItemClick(int position) {
                // Dialog positions are treated as one-based: a click at position 1 selects
                // projectBeanList index 0.
                ProjectBean bean = projectBeanList.get(position - 1);
                projectId = bean.getId();
                projectCode = bean.getProjectCode();
                // Picking the already selected project does nothing further. projectId and
                // projectCode have just been set from the same bean, so they stay consistent.
                if (currentSaveProject != null && currentSaveProject.getId().equals(projectId)) {
                    return;
                }
                currentSaveProject = bean;
                tvProject.setText(TextUtils.isEmpty(currentSaveProject.getProjectName()) ? "" : currentSaveProject.getProjectName());
                //保存当前项目
                saveSelectInfo();
                //取消获取定位
                MsgBean msgBean = new MsgBean();
                msgBean.setMsgId(R.id.get_bd_location_cancel);
                EventBus.getDefault().post(msgBean);
                showProgress();
                // Uses the same bean as above; its reply rebuilds the shortcut grid for the newly
                // chosen project.
                homeLogic.getAppMenuList(projectBeanList.get(position - 1).getId(), R.id.get_home_all_module);

                //获取当前项目天气
                loadCurrentProjectWeather();
                //获取动态列表
                loadTransportDynamicList();
                //获取待办数字
                dailyControlLogic.getTodoNum(R.id.get_todo_num_show);
                //刷新其他页面
                MsgBean updateBeanWD = new MsgBean();
                // Broadcast with refresh set so that other screens reload for the new project.
                updateBeanWD.setMsgId(R.id.update_other_reading);
                updateBeanWD.setRefresh(true);
                EventBus.getDefault().post(updateBeanWD);

                //发通知刷新消息列表
                MsgBean updateBean = new MsgBean();
                updateBean.setMsgId(R.id.show_message_yujing_hide);
                EventBus.getDefault().post(updateBean);

            }
        });
    }

    //常用功能
    public void initAppFunction() {
        // Four columns, so a full menu of 7 entries plus "全部" fills exactly two rows.
        rcHomeApp.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        rcHomeApp.setRefreshEnabled(false);
        rcHomeApp.setLoadMoreEnabled(false);
        appAdapter = new HomeAppAdapter();
        rcHomeApp.setAdapter(appAdapter);
        appAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tile opens only when ifAdd is present and not "0", it has a relation bean, and
                // HomeMenuHelper returns an intent; every other case shows the same no-permission
                // toast.
                HomeAllMenuBean bean = appList.get(position);
                //判定有无权限
                if (bean.ifAdd != null && !bean.ifAdd.equals("0")) {
                    if (bean.moduleMenuRelationBean != null) {
                        Intent intent = HomeMenuHelper.getIntent(getActivity(), bean);
                        Bundle bundle = HomeMenuHelper.getBundle(bean);
                        if (intent != null) {
                            if (bundle != null) {
                                // Extras are optional: a null bundle still launches the intent
                                // without them.
                                intent.putExtras(bundle);
                            }
                            startActivity(intent);
                        } else {
                            AppUtil.toast(getActivity(), "您暂无权限查看");
                        }
                    } else {
                        AppUtil.toast(getActivity(), "您暂无权限查看");
                    }

                } else {
                    AppUtil.toast(getActivity(), "您暂无权限查看");
                }
            }
        });
    }

    //项目动态
    public void initNotice() {
        rcHomeNotice.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Nested scrolling is off, so this list does not scroll separately from the enclosing
        // page.
        rcHomeNotice.setNestedScrollingEnabled(false);
        rcHomeNotice.setRefreshEnabled(false);
        rcHomeNotice.setLoadMoreEnabled(false);
        projectDynamicAdapter = new ProjectDynamicAdapter(getActivity(), noticeBeanList);
        rcHomeNotice.setAdapter(projectDynamicAdapter);
        projectDynamicAdapter.setOnItemClickListener(new SuperBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Each notice opens in a web view with a fixed detail URL and title; the notice id
                // from the one-based position identifies the item, so position 1 reads index 0.
                Intent intent = new Intent(getActivity(), ModuleWebViewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("web_url", "http://app.example/h5/#/mobiledetail");
                bundle.putString("web_title", "通知公告");
                bundle.putString("web_id", noticeBeanList.get(position - 1).getId() + "");
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    //保存当前选中项目和项目编号
    private void saveSelectInfo() {
        // Stores the whole project bean and its code under separate keys; with no current project
        // nothing is written.
        if (currentSaveProject != null) {
            BaseInfoSP.getInstance().saveInfo(getContext(), Constants.SP_KEY_SELECTED_PROJECT, currentSaveProject);
            BaseInfoSP.getInstance().saveInfo(getContext(), "project_code", currentSaveProject.getProjectCode());
        }
    }

    //获取当前项目天气
    private void loadCurrentProjectWeather() {
        if (currentSaveProject != null) {
            // The reply arrives as get_weather and fills the city and weather text.
            homeLogic.getCurrentProjectWeather(currentSaveProject.getId(), R.id.get_weather);
        }
    }

    //运输保证动态列表
    private void loadTransportDynamicList() {
        if (currentSaveProject != null) {
            // The reply arrives as get_transport_dynamic_list and refills noticeBeanList.
            homeLogic.getNoticeNewList(currentSaveProject.getId(), "1", "5", R.id.get_transport_dynamic_list);
        }
    }

    @OnClick({R.id.lin_daily_report, R.id.lin_to_do, R.id.lin_project_survey, R.id.tv_project, R.id.tv_more, R.id.iv_scan})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lin_daily_report:
                //跳转到施工日报
                AppUtil.startActivity(getActivity(), DailyDetailActivity.class);
                break;
            case R.id.lin_to_do:
                AppUtil.startActivity(getActivity(), TodoActivity.class);
                break;
            case R.id.lin_project_survey:
                AppUtil.startActivity(getActivity(), ProjectSurveyActivity.class);
                break;
            case R.id.tv_more:
                AppUtil.startActivity(getActivity(), NotifyListActivity.class);
                break;
            case R.id.tv_project:
                // Shows the dialog built in initProject over projectBeanList; it is empty until
                // the project list reply fills it.
                dialogManager.showDialog();
                break;
            case R.id.iv_scan:
                // Scanning is only offered when the host is HomeFragmentActivity, because the
                // permission request goes through that activity.
                if (getActivity() instanceof HomeFragmentActivity) {
                    ((HomeFragmentActivity) getActivity()).requestPermission(new BasePermissionActivity.GrantPermissionListener() {
                        @Override
                        public String[] initPermissionList() {
                            //需要申请的权限
                            return new String[]{
                                    Manifest.permission.CAMERA,
                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            };
                        }

                        @Override
                        public void grantPermission() {
                            //权限被允许访问
                            Intent intent = new Intent(getActivity(), ScanActivity.class);
                            // Started from the fragment, so the scan result comes back to this
                            // fragment's onActivityResult with REQUEST_CODE.
                            startActivityForResult(intent, REQUEST_CODE);
                        }

                        @Override
                        public void denyPermission() {
                            //权限被拒绝
                            Uri packageURI = Uri.parse("package:" + getActivity().getPackageName());
                            // On denial the app's system settings page opens, so the user can
                            // grant the camera and storage permissions there.
                            Intent settingIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                            settingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(settingIntent);
                            AppUtil.toast(getActivity(), "没有权限无法扫描");
                        }
                    });
                }
                break;
        }
    }

    @Override
    protected void onResponse(Message msg) {
        super.onResponse(msg);
        // Most replies carry a BaseResult; the notice-list case casts msg.obj to BaseResponse
        // instead.
        BaseResult result = (BaseResult) msg.obj;
        switch (msg.what) {
            case R.id.get_home_all_module:
                //获取所有的模块列表
                List<HomeAllMenuBean> allModules = (List<HomeAllMenuBean>) result.getData();
                // Both lists are rebuilt from scratch on every module reply, so earlier tiles and
                // children do not carry over.
                appList.clear();
                menuChildList.clear();
                // Flattens the children of every module; modules with a null or empty child list
                // add nothing.
                for (int i = 0; i < allModules.size(); i++) {
                    if (allModules.get(i).list != null && allModules.get(i).list.size() > 0) {
                        for (int j = 0; j < allModules.get(i).list.size(); j++) {
                            menuChildList.add(allModules.get(i).list.get(j));
                        }
                    }
                }
                // 消息页预警的“跳转”按这份菜单打开当前类型的模块
                SharedPrefsUtil.putValue(getActivity(), Constants.MENU_RESOURCE, new Gson().toJson(menuChildList));
                if (menuChildList.size() > 0) {
                    for (int i = 0; i < menuChildList.size(); i++) {
                        // Each enabled "考勤签到" entry triggers a staff-state request, whose reply
                        // decides whether GPS location starts or is cancelled.
                        if (menuChildList.get(i).name.equals("考勤签到") && menuChildList.get(i).ifAdd.equals("1")) {
                            //获取签到GPS定位权限
                            attendanceLogic.getSatffState(attendanceLogic.getUser().getMobile(), R.id.get_staff_state);
                        }
                    }
                }

                // With a saved menu, its order wins and the server only updates each saved entry's
                // permission flag.
                if (menuSaveList.size() > 0) {
                    for (int i = 0; i < menuSaveList.size(); i++) {
                        for (int j = 0; j < menuChildList.size(); j++) {
                            // menuId values are compared as strings through concatenation, so
                            // numeric and string ids match, and two null ids both become "null"
                            // and match.
                            if ((menuSaveList.get(i).menuId + "").equals(menuChildList.get(j).menuId + "")) {
                                menuSaveList.get(i).ifAdd = menuChildList.get(j).ifAdd;
                            }
                        }
                    }
                    HomeAllSaveBean saveBean=new HomeAllSaveBean();
                    saveBean.myList=new ArrayList<>();
                    saveBean.myList.addAll(menuSaveList);
                    // Persisted so that the refreshed ifAdd flags survive a restart.
                    baseInfoSP.saveInfo(getActivity(), Constants.SP_KEY_MY_LIST, saveBean);

                    // Keeps the first 7 saved entries; for example 10 saved entries give indices 0
                    // to 6 as tiles.
                    if (menuSaveList.size() > 7) {
                        for (int i = 0; i < menuSaveList.size(); i++) {
                            if (i < 7) {
                                appList.add(menuSaveList.get(i));
                            }
                        }
                    } else {
                        appList.addAll(menuSaveList);
                    }
                    // addAppList runs only after the list was persisted above, so the "全部" tile
                    // stays out of the stored menu and is re-appended on every rebuild.
                    addAppList();
                } else {
                    // No saved menu: a default menu is built from the server's enabled modules and
                    // then saved.
                    if (menuChildList != null && menuChildList.size() > 0) {
                        for (int i = 0; i < menuChildList.size(); i++) {
                            // First pass takes enabled modules in server order and stops at 7.
                            if (menuChildList.get(i).ifAdd != null && menuChildList.get(i).ifAdd.equals("1")) {
                                if (appList.size() == 7) {
                                    break;
                                }
                                appList.add(menuChildList.get(i));
                            }
                        }
                        // Tops up a short list. Each pass appends enabled modules that are not
                        // already in appList. appList grows while it is being iterated, and each
                        // break only leaves the inner loop once 7 is reached.
                        if (appList.size() < 7) {
                            for (int i = 0; i < appList.size(); i++) {
                                for (int j = 0; j < menuChildList.size(); j++) {
                                    if (appList.contains(menuChildList.get(j)) || !"1".equals(menuChildList.get(j).ifAdd)) {
                                    } else {
                                        if (appList.size() == 7) {
                                            break;
                                        }
                                        appList.add(menuChildList.get(j));

                                    }
                                }
                            }
                        }
                        // menuSaveList is empty on this branch, so it becomes a copy of the
                        // default tiles. It is saved before addAppList, so "全部" is not stored.
                        menuSaveList.addAll(appList);
                        HomeAllSaveBean saveBean=new HomeAllSaveBean();
                        saveBean.myList=new ArrayList<>();
                        saveBean.myList.addAll(menuSaveList);
                        baseInfoSP.saveInfo(getActivity(), Constants.SP_KEY_MY_LIST, saveBean);

                        addAppList();
                    } else {
                        // No modules at all: the loading layout is released here, and the two calls at the
                        // end of this case still run with an empty appList.
                        loadingLayout.setStatus(LoadingLayout.Success);
                    }
                }

                // Runs on every path of this case, including the no-module path, where appList
                // stays empty.
                appAdapter.setNewData(appList);
                loadingLayout.setStatus(LoadingLayout.Success);
                break;
            case R.id.get_project_list:
                //获取所有的项目列表
                List<ProjectBean> listBean = (List<ProjectBean>) result.getData();
                // A null or empty project list ends loading and leaves every later request unsent.
                if (listBean == null||listBean.size()==0) {
                    loadingLayout.setStatus(LoadingLayout.Success);
                    AppUtil.toast(getActivity(), "您暂未绑定项目，请联系系统管理员!");
                } else {
                    if (listBean.size() > 0) {
                        // Each project-list reply replaces the contents of projectBeanList. The
                        // dialog was built on this same list instance in initProject, so it sees
                        // the entries once notifyDataSetChanged runs.
                        projectBeanList.clear();
                        projectBeanList.addAll(listBean);
                        // Index of the project to mark selected; it stays 0 when there is no saved
                        // project.
                        int position = 0;
                        if (currentSaveProject == null || AppUtil.isEmpty(currentSaveProject.getId())) {
                            //如果保存的项目为空
                            projectId = projectBeanList.get(0).getId();
                            projectCode = projectBeanList.get(0).getProjectCode();
                            currentSaveProject = projectBeanList.get(0);
                            saveSelectInfo();
                        } else {
                            //查找项目列表中是否包含当前选择的项目id
                            for (int i = 0; i < projectBeanList.size(); i++) {
                                if (projectBeanList.get(i).getId().equals(currentSaveProject.getId())) {
                                    position = i;
                                    break;
                                } else {
                                    position = -1;
                                }
                            }
                            if (position == -1) {
                                //当前云项目列表中获取的项目不包含当前选择的项目id
                                position = 0;
                                projectId = projectBeanList.get(0).getId();
                                projectCode = projectBeanList.get(0).getProjectCode();
                                currentSaveProject = projectBeanList.get(0);
                                saveSelectInfo();
                            } else {
                                //当前云项目列表中获取的项目包含当前选择的项目id
                                projectId = projectBeanList.get(position).getId();
                                projectCode = projectBeanList.get(position).getProjectCode();
                                currentSaveProject = projectBeanList.get(position);
                                saveSelectInfo();
                            }

                        }
                        //设置选中状态
                        projectBeanList.get(position).setSelected(true);
                        dialogManager.notifyDataSetChanged();
                        // Empty project names show as blank text.
                        tvProject.setText(TextUtils.isEmpty(currentSaveProject.getProjectName()) ? "" : currentSaveProject.getProjectName());
                        //获取当前项目天气
                        loadCurrentProjectWeather();
                        //获取运输保证动态列表
                        loadTransportDynamicList();
                        //刷新其他页面
                        MsgBean updateBeanWD = new MsgBean();
                        updateBeanWD.setMsgId(R.id.update_other_reading);
                        updateBeanWD.setRefresh(true);
                        EventBus.getDefault().post(updateBeanWD);

                        //获取待办数字
                        dailyControlLogic.getTodoNum(R.id.get_todo_num_show);
                        //获取所有模块列表
                        homeLogic.getAppMenuList(projectId, R.id.get_home_all_module);
                        //如果通知离线状态为1，处理离线推送
                        if (Constants.UMENG_OFF_LINE.equals("1")) {
                            Constants.UMENG_OFF_LINE = "";
                            PushHelper.handlePush(getActivity(), Constants.UMENG_EXTRA);
                        }
                    }
                }

                break;
            case R.id.get_home_banner_list:
                //获取banner列表集合
                List<HomePartyBean> listBeanBanner = (List<HomePartyBean>) result.getData();
                // A null or empty banner list hides the banner and leaves the bundled images
                // unused.
                if (listBeanBanner != null && listBeanBanner.size() > 0) {
                    banner.setVisibility(View.VISIBLE);
                    // Both lists are appended without clearing, so they stay index-aligned for
                    // click lookup.
                    bannerBeanList.addAll(listBeanBanner);
                    for (int j = 0; j < bannerBeanList.size(); j++) {
                        bannerStrList.add(bannerBeanList.get(j).carouselUrl);
                    }
                    banner.setImages(bannerStrList).setBannerStyle(BannerConfig.CIRCLE_INDICATOR).setIndicatorGravity(BannerConfig.CENTER).isAutoPlay(true)
                            .setDelayTime(4000).setBannerAnimation(Transformer.Default).setImageLoader(new HomeBanner()).start();
                    banner.setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(int position) {
                            //广告栏目单击事件
                            if (bannerBeanList.get(position).contentUrl.contains("html")) {
                                final String activityKey;
                                // An empty activityKey is passed as an empty string.
                                if (!TextUtils.isEmpty(bannerBeanList.get(position).activityKey)) {
                                    activityKey = bannerBeanList.get(position).activityKey;
                                } else {
                                    activityKey = "";
                                }
                                CommonWebActivity.start(getActivity(), bannerBeanList.get(position).contentUrl, bannerBeanList.get(position).carouselContentName, activityKey);
                            }

                        }
                    });
                } else {
                    banner.setVisibility(View.GONE);
                }
                break;
            case R.id.get_todo_num_show:
                // The count is turned into text, so it may read "3" or "3.0". "0" and "0.0" hide
                // the badge, and "3.0" is cut at the dot to show "3".
                String toDoStr = result.getData() + "";
                if (toDoStr.equals("0") || toDoStr.equals("0.0")) {
                    tvToDoNum.setVisibility(View.GONE);
                } else {
                    tvToDoNum.setVisibility(View.VISIBLE);
                    if (toDoStr.contains(".")) {
                        tvToDoNum.setText(toDoStr.substring(0, toDoStr.indexOf(".")));
                    } else {
                        tvToDoNum.setText(toDoStr);
                    }
                }

                break;
            case R.id.get_weather:
                // A null weather bean leaves both text views as they were.
                WeatherBean weatherBean = (WeatherBean) result.getData();
                if (weatherBean != null) {
                    tvAddress.setText(TextUtils.isEmpty(weatherBean.getCity()) ? "" : weatherBean.getCity());
                    if (weatherBean.getWeather() == null) {
                        tvWeather.setText("");
                    } else {
                        // Shows weather and temperature separated by a space; a null weather text
                        // blanks the view.
                        tvWeather.setText(weatherBean.getWeather() + " " + weatherBean.getTemperature());
                    }
                }
                break;
            case R.id.get_transport_dynamic_list:
                //获取公告通知列表成功
                final BaseResponse response = (BaseResponse) msg.obj;
                // Cleared first, so a reply with no page or no list empties the notice section and
                // hides it.
                noticeBeanList.clear();
                NotifyListReturnBean noticeBean = (NotifyListReturnBean) response.getPage();
                if (noticeBean != null && noticeBean.getList() != null) {
                    noticeBeanList.addAll(noticeBean.getList());
                }
                if (noticeBeanList.size() > 0) {
                    rcHomeNotice.setVisibility(View.VISIBLE);
                } else {
                    rcHomeNotice.setVisibility(View.GONE);
                }
                projectDynamicAdapter.notifyDataSetChanged();
                break;
            case R.id.get_staff_state:
                //获取当前人员状态类型
                AttenStateBean attenBean = (AttenStateBean) result.getData();
                // A null bean posts no event. An empty type or any type other than "1" cancels
                // location; "1" means GPS location is required and starts it.
                if (attenBean != null) {
                    if (TextUtils.isEmpty(attenBean.getType())) {
                        MsgBean msgBean = new MsgBean();
                        msgBean.setMsgId(R.id.get_bd_location_cancel);
                        EventBus.getDefault().post(msgBean);
                    } else if (attenBean.getType().equals("1")) {
                        //表示必须GPS定位
                        MsgBean msgBean = new MsgBean();
                        msgBean.setMsgId(R.id.get_bd_location);
                        EventBus.getDefault().post(msgBean);
                    } else {
                        MsgBean msgBean = new MsgBean();
                        msgBean.setMsgId(R.id.get_bd_location_cancel);
                        EventBus.getDefault().post(msgBean);
                    }
                }
                break;
        }
    }

    @Override
    protected void onErrorResponse(Message msg) {
        super.onErrorResponse(msg);
        // On a network error the loading layout is set to No_Network rather than Success, and
        // msg.obj is not read.
        if (msg.what == BaseResult.CODE_NET_ERROR) {
            loadingLayout.setStatus(LoadingLayout.No_Network);
        } else {
            // For every non-network error, msg.obj is read as a BaseResult for its message.
            BaseResult result = (BaseResult) msg.obj;
            if (msg.what == R.id.get_project_list) {
                AppUtil.toast(getActivity(), result.getMsg());
                // Ends loading after a failed project request; nothing that depends on a project
                // is requested.
                loadingLayout.setStatus(LoadingLayout.Success);

            } else if (msg.what == R.id.get_home_all_module) {
                loadingLayout.setStatus(LoadingLayout.Success);
                AppUtil.toast(getActivity(), result.getMsg());
            } else if (msg.what == R.id.get_weather) {
            } else if (msg.what == R.id.get_todo_num_show) {
                // A failed to-do request hides the badge rather than showing a stale count.
                tvToDoNum.setVisibility(View.GONE);
            } else {
                // Failures of any other request only show the server message.
                AppUtil.toast(getActivity(), result.getMsg());
            }

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventPost(MsgBean msgBean) {
        // Runs on the main thread via EventBus, so it can touch views directly.
        if (msgBean != null) {
            // Acted on only after the project list has loaded, since the target project is
            // searched for in projectBeanList.
            if (msgBean.getMsgId() == R.id.umeng_update_project) {
                Log.i("devtag", "友盟跳转第222步");
                if (projectBeanList.size() > 0) {
                    String newProjectId = msgBean.getProjectId();
                    String newProjectCode = msgBean.getProjectCode();

                    //判断通知的项目id或项目编号是否和当前选择的项目一致
                    if (newProjectId.equals(projectId) || newProjectCode.equals(projectCode)) {
                        Constants.UMENG_OFF_LINE = "";
                        PushHelper.handlePush(getActivity(), Constants.UMENG_EXTRA);
                    } else {
                        // Marks the matching project selected and clears every other flag. If none
                        // match, the current project stays as it was and is still reloaded.
                        for (int i = 0; i < projectBeanList.size(); i++) {
                            if (newProjectId.equals(projectBeanList.get(i).getId()) || newProjectCode.equals(projectBeanList.get(i).getProjectCode())) {
                                currentSaveProject = projectBeanList.get(i);
                                projectId = currentSaveProject.getId();
                                projectCode = currentSaveProject.getProjectCode();

                                projectBeanList.get(i).setSelected(true);
                            } else {
                                projectBeanList.get(i).setSelected(false);
                            }
                        }
                        // The switched project is persisted before its modules, weather, notices
                        // and to-do count are requested.
                        saveSelectInfo();
                        dialogManager.notifyDataSetChanged();
                        tvProject.setText(TextUtils.isEmpty(currentSaveProject.getProjectName()) ? "" : currentSaveProject.getProjectName());
                        //重新获取模块列表
                        homeLogic.getAppMenuList(projectId, R.id.get_home_all_module);

                        //获取当前项目天气
                        loadCurrentProjectWeather();
                        //获取运输保证动态列表
                        loadTransportDynamicList();

                        //获取待办数字
                        dailyControlLogic.getTodoNum(R.id.get_todo_num_show);

                        // For a "施工日报" push, the new project id is kept in UMENG_PROJECT_ID.
                        if (msgBean.getModuleName().equals("施工日报")) {
                            //保存日报的项目编号
                            Constants.UMENG_PROJECT_ID = projectId;
                        }
                        //如果通知离线状态为1，处理离线推送
                        if (Constants.UMENG_OFF_LINE.equals("1")) {
                            // Cleared before handling so the same offline push is not handled
                            // again.
                            Constants.UMENG_OFF_LINE = "";
                            PushHelper.handlePush(getActivity(), Constants.UMENG_EXTRA);
                        }

                        //刷新其他页面
                        MsgBean updateBeanWD = new MsgBean();
                        updateBeanWD.setMsgId(R.id.update_other_reading);
                        updateBeanWD.setRefresh(true);
                        EventBus.getDefault().post(updateBeanWD);

                    }
                }


            } else if (msgBean.getMsgId() == R.id.event_update_all_module) {
                // Replaces the saved menu with the one carried by the event and persists it right
                // away.
                List<HomeAllMenuBean> menuList = msgBean.getDataList();
                menuSaveList.clear();
                menuSaveList.addAll(menuList);
                HomeAllSaveBean saveBean=new HomeAllSaveBean();
                saveBean.myList=new ArrayList<>();
                saveBean.myList.addAll(menuSaveList);
                baseInfoSP.saveInfo(getActivity(), Constants.SP_KEY_MY_LIST, saveBean);
                LogAllUtil.e("devtag","首页保存菜单"+new Gson().toJson(saveBean,HomeAllSaveBean.class));

                // An empty replacement is still persisted, but the grid keeps its current tiles.
                if (menuSaveList.size() > 0) {
                    appList.clear();
                    // Same cap as the module reply: 7 entries, then "全部" appended.
                    if (menuSaveList.size() > 7) {
                        for (int i = 0; i < menuSaveList.size(); i++) {
                            if (i < 7) {
                                appList.add(menuSaveList.get(i));

                            }
                        }
                        addAppList();
                    } else {
                        appList.addAll(menuSaveList);
                        addAppList();

                    }
                    appAdapter.setNewData(appList);
                }

            } else if (msgBean.getMsgId() == R.id.event_refresh_all_module) {
                // Refetches the current project's modules; the reply rebuilds the grid through
                // get_home_all_module.
                homeLogic.getAppMenuList(projectId, R.id.get_home_all_module);

            } else if (msgBean.getMsgId() == R.id.get_bd_location_request) {
                //重新获取签到权限
                Log.i("devtag", "重新获取签到权限");
                // Asks again for staff state, whose reply starts or cancels location tracking.
                attendanceLogic.getSatffState(attendanceLogic.getUser().getMobile(), R.id.get_staff_state);
            }
        }
    }

    /**
     * Appends the trailing "全部" tile with ifAdd "1" after the menu tiles; callers add it after
     * saving, so it is never stored.
     */
    public void addAppList() {
        HomeAllMenuBean bean = new HomeAllMenuBean();
        bean.ifAdd = "1";
        bean.name = "全部";
        appList.add(bean);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the scan request is handled here; other request codes are ignored after the super
        // call.
        if (requestCode == REQUEST_CODE) {
            //处理扫描结果
            if (null != data) {
                Bundle bundle = data.getExtras();
                // A result intent with no extras is ignored.
                if (bundle == null) {
                    return;
                }
                if (bundle.getInt("result_type") == ScanActivity.RESULT_SUCCESS) {
                    String result = bundle.getString("result_string");
                    Log.i("devtag", result);
                    if (!AppUtil.isEmpty(result)) {
                        // Scan results are routed by the type marker they contain. The user-info
                        // and safety types do nothing, and unknown contents show an invalid-code
                        // toast.
                        if (result.contains("QR_CODE_TYPE_LOGIN")) {
                            //首页扫码登录
                            String resultChange = result.substring(result.lastIndexOf("//") + 2);
                            loginLogic.scanLogin(resultChange, R.id.scan_login);
                        } else if (result.contains("QR_CODE_TYPE_USERINFO") || result.contains("QR_CODE_TYPE_SAFETY")) {
                        } else if (result.contains("QR_CODE_TYPE_MATERIAL")) {
                            //领用挂牌扫描
                            Intent intent = new Intent(getActivity(), CollarRegisterActivity.class);
                            // Material and signing codes pass the full scanned text to the next
                            // screen.
                            intent.putExtra(Constants.DATA_INTENT, result);
                            startActivity(intent);
                        } else if (result.contains("QR_CODE_TYPE_CONTRACTSIGN")) {
                            //二维码签字
                            Intent intent = new Intent(getActivity(), NotifySignActivity.class);
                            intent.putExtra(Constants.DATA_INTENT, result);
                            startActivity(intent);
                        } else {
                            AppUtil.toast(getActivity(), "无效二维码");
                        }
                    } else {
                        AppUtil.toast(getActivity(), "无效二维码");
                    }

                } else if (bundle.getInt("result_type") == 2) {
                    // A result_type of 2 shows a long parse-failure toast; any other type does
                    // nothing.
                    Toast.makeText(getActivity(), "解析二维码失败", Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    //需要登陆的页面重新登陆成功后执行的方法
    @Override
    protected void afterReLoginAction(List<Integer> list) {

    }

    @Override
    public void setUserVisibleStatus(boolean isUserVisible) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onJumpModule(OnJumpModuleEvent moduleEvent) {
        // type must be non-null, because a switch on a String throws NullPointerException for
        // null.
        if (moduleEvent != null) {
            String type = moduleEvent.getModuleStr();
            switch (type) {
                case "transport":
                    //智能运输界面
                    Intent transportIntent = new Intent(getActivity(), AsphaltTransportActivity.class);
                    // The transport screen is opened with INDEX 1 and the check screen with
                    // SHOWKEY "3".
                    transportIntent.putExtra("INDEX", 1);
                    startActivity(transportIntent);
                    break;
                case "laboratory":
                    Intent checkIntent = new Intent(getActivity(), CheckActivity.class);
                    //到实验检测界面
                    checkIntent.putExtra("SHOWKEY", "3");
                    startActivity(checkIntent);
                    break;
                case "environmental":
                    for (HomeAllMenuBean homeAllMenuBean :
                            menuChildList) {
                        // Starts a web view for each child whose module name is "环保监测", passing
                        // that child's url; this reads moduleMenuRelationBean on every entry of
                        // menuChildList.
                        if ("环保监测".equals(homeAllMenuBean.moduleMenuRelationBean.moduleName)) {
                            Intent intent = new Intent(getActivity(), ModuleWebViewActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("web_url", homeAllMenuBean.url);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                    }
                    break;
            }
        }
    }


}
