/*
 * Drives the home screen: a four-page pager, a custom tab bar and a toolbar whose content depends
 * on the selected page. init asks HomeLogic for the user's projects, and network results come back
 * through onSuccessResponse and onErrorResponse, dispatched on msg.what. The first project
 * response builds the pager once, then restores or picks the current project and stores it under
 * "current_project". It then requests modules, weather and to-do alerts for that project. Project
 * changes, menu data and weather go to subscribers over EventBus. A bottom dialog lets the user
 * switch project and repeats the same requests, while the alert count drives the toolbar badge and
 * a local notification.
 */
package com.alvivik.road.construction.lib.ui.home;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.baselib.base.BaseFragment;
import com.alvivik.baselib.constant.BaseMsgEvent;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.store.BaseInfoSP;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.RoadModuleInit;
import com.alvivik.road.construction.lib.base.BaseRoadConstructionActivity;
import com.alvivik.road.construction.lib.base.Constants;
import com.alvivik.road.construction.lib.ui.discussion.DiscussionGroupFragment;
import com.alvivik.road.construction.lib.ui.home.bean.HomeMenuBean;
import com.alvivik.road.construction.lib.ui.home.bean.ProjectBean;
import com.alvivik.road.construction.lib.ui.home.bean.WeatherLastBean;
import com.alvivik.road.construction.lib.ui.home.logic.HomeLogic;
import com.alvivik.road.construction.lib.ui.home.logic.WeatherLogic;
import com.alvivik.road.construction.lib.ui.personal.PersonalFragment;
import com.alvivik.road.construction.lib.ui.query.IntegrateQueryFragment;
import com.alvivik.road.construction.lib.ui.query.quality.ReportHelper;
import com.alvivik.road.construction.lib.ui.util.SharedPrefsUtil;
import com.alvivik.road.construction.lib.ui.util.UserUtil;
import com.alvivik.road.construction.lib.ui.view.AlertView;
import com.alvivik.road.construction.lib.ui.view.DispatchViewPager;
import com.alvivik.road.construction.lib.ui.warning.WaitDealListActivity;
import com.alvivik.road.construction.lib.ui.warning.bean.PicBean;
import com.alvivik.road.construction.lib.ui.warning.bean.ScheduleBean;
import com.alvivik.road.construction.lib.ui.warning.bean.ScheduleDataBean;
import com.alvivik.road.construction.lib.ui.warning.logic.WarningLogic;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.umeng.message.IUmengCallback;
import com.umeng.message.PushAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 选项卡
 */

public class HomeFragmentActivity extends BaseRoadConstructionActivity {
    /**
     * Pager and tab views; initView, setTabState and resetTabState dereference them, so they must
     * be bound before the first project response reaches initView.
     */
    DispatchViewPager dispatchViewPager;
    RelativeLayout layoutHomepage;
    ImageView imgHomepage;
    TextView tvHomepage;
    RelativeLayout layoutIntegrateQuery;
    ImageView imgIntegrateQuery;
    TextView tvIntegrateQuery;
    RelativeLayout layoutDiscussionGroup;
    ImageView imgDiscussionGroup;
    TextView tvDiscussionGroup;
    RelativeLayout layoutMe;
    ImageView imgMe;
    TextView tvMe;

    private FragmentAdapter fragmentAdapter;


    /**
     * The order of this list fixes the pager positions 0 to 3 that onPageSelected and onTabClick
     * hard-code, so reordering it means changing both switches.
     */
    private List<Fragment> fragmentList;
    private BaseFragment homepageFragment;
    private BaseFragment integrateQueryFragment;
    private BaseFragment discussionGroupFragment;
    private BaseFragment personalFragment;

    /**
     * Replaced on every get_project_by_user success. While it is empty, the toolbar's right action
     * fetches the projects again instead of opening the project dialog.
     */
    private List<ProjectBean> projectList = new ArrayList<>();
    /**
     * Badge text for the toolbar: empty when the last to-do response had no alerts, otherwise the
     * alert count, capped at "99+".
     */
    private String msgCount = "";

    private HomeLogic homeLogic;

    /**
     * Created once on the first showProjectListDialog call and then reused; each later call only
     * replaces its content view and item listener.
     */
    private Dialog mDialog;

    private HomeMenuBean homeMenuBean;

    private WeatherLogic weatherLogic;
    private WarningLogic warningLogic;

    /**
     * Pending cached-image deletions; a delete_image_pos response clears the "cache_pic_img" entry
     * once this is zero or less.
     */
    private int imgCount = 0;

    /**
     * Page shown in the pager; setToolbar changes the title only while this is 0.
     */
    private int currentItem = 0;
    private ProjectBean projectBean;
    /**
     * Summed over every alert in each get_wait_pro response and reset to 0 only when a project is
     * picked in the dialog, so they feed the notification text shown for a project.
     */
    private int dealCount = 0;//待处理,审核中
    private int checkCount = 0;

    private BaseActivity.TitleBuilder titleBuilder;

    /**
     * Home-page title, kept up to date even while another tab is shown so that onFocusHomePage can
     * apply it again.
     */
    private String changeName = "请选择项目";

    /**
     * Holds a "projectId_<id>" key for each project whose alert notification has already been
     * posted, so the notification appears once per project for the life of this activity.
     */
    private Map<String, Object> mapValue = new HashMap<>();

    /**
     * Index of the current project in the project list; it is also the id passed to
     * UserUtil.notification and UserUtil.cancel, which pairs a project's notification with its
     * position.
     */
    private int proPos = 0;

    /**
     * False until the first onPause. While it is false, the project response requests the to-do
     * list. After that, every onResume requests it, so returning from another screen refreshes the
     * badge.
     */
    private boolean isRefresh = false;

    private String[] weekDays = new String[]{"日", "一", "二", "三", "四", "五", "六"};

    @Override
    public int getLayoutID() {
        return R.layout.road_activity_home;
    }


    @Override
    public void init() {
        homeLogic = registLogic(new HomeLogic(this, mContext));
        weatherLogic = registLogic(new WeatherLogic(this, mContext));
        warningLogic = registLogic(new WarningLogic(this, mContext));
        // External mode loads projects for the code stored under "project_code", and the response
        // handler then uses only the first result. Otherwise it asks for all of the user's
        // projects, which the user can switch between.
        if (RoadModuleInit.isIsExternal()) {
            String projectCode = (String) BaseInfoSP.getInstance().getValueByKey(mContext, "project_code");
            homeLogic.getProjectByUser(projectCode, R.id.get_project_by_user);
        } else {
            homeLogic.getProjectByUser(R.id.get_project_by_user);
        }
    }

    private boolean isInitView = false;

    /**
     * 主界面
     */
    private void initView() {
        // Guards against building a second set of fragments and a second page listener, because
        // each later get_project_by_user success (for example a retry from the toolbar) calls
        // initView again.
        isInitView = true;
        // Only the tab is hidden; the personal fragment stays in the pager at position 3.
        layoutMe.setVisibility(RoadModuleInit.isIsShowPersonalModule() ? View.VISIBLE : View.GONE);
        homepageFragment = new HomeFragment();
        integrateQueryFragment = new IntegrateQueryFragment();
        discussionGroupFragment = new DiscussionGroupFragment();
        personalFragment = new PersonalFragment();
        fragmentList = new ArrayList<>();
        fragmentList.add(homepageFragment);
        fragmentList.add(integrateQueryFragment);
        fragmentList.add(discussionGroupFragment);
        fragmentList.add(personalFragment);
        fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragmentList);
        dispatchViewPager.setAdapter(fragmentAdapter);

        currentItem = 0;
        dispatchViewPager.setCurrentItem(currentItem);
        // Only the home tab is styled here. The other tabs keep the look from their layout until
        // resetTabState runs on the first page change or tab click.
        setTabState(tvHomepage, imgHomepage, R.mipmap.icon_after_yy, getResources().getColor(R.color.btn_color_blue_dark));

        dispatchViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // currentItem must be updated before the focus methods run, because setToolbar
                // inside onFocusHomePage skips its work unless currentItem is 0.
                currentItem = position;
                resetTabState();
                switch (position) {
                    case 0:
                        onFocusHomePage();
                        break;
                    case 1:
                        onFocusIntegrateQuery();
                        break;
                    case 2:
                        onFocusDiscussionGroup();
                        break;
                    case 3:
                        onFocusMe();
                    default:
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void setViewData() {
        // Applies the project stored under "current_project" when it reads back as a ProjectBean.
        // It re-requests modules and weather and broadcasts the project, then redraws the toolbar
        // with changeName, which stays "请选择项目" when nothing usable is stored.
        Object objectChange = BaseInfoSP.getInstance().getValueByKey(mContext, "current_project");
        if (objectChange instanceof ProjectBean) {
            ProjectBean projectBeanChange = (ProjectBean) objectChange;
            if (projectBeanChange != null) {//当前项目
                projectBean = projectBeanChange;
                homeLogic.getModulesByUserAndProject(R.id.get_moudle_by_proid);
                //通知项目变更
                sendPost(projectBeanChange);
                //天气信息
                getProjectWeather(projectBeanChange);
                changeName = projectBeanChange.getProjectName();
            }
        }
        setToolbar(changeName, msgCount);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The first to-do request comes from the project response, while isRefresh is still false.
        // After any pause, each resume repeats it so the badge reflects work done on other
        // screens.
        if (isRefresh) {
            warningLogic.getTodoTasksByPid(R.id.get_wait_pro);
        }
        // Images cached under "cache_pic_img" are removed on the server one by one. When a
        // deletion response arrives and imgCount is zero or less, onSuccessResponse drops the
        // cache key.
        Object object = BaseInfoSP.getInstance().getValueByKey(mContext, "cache_pic_img");
        if (object != null && object instanceof List) {
            List<PicBean> imageList = (List<PicBean>) object;
            imgCount = imageList.size();
            if (imageList.size() > 0) {
                for (int i = 0; i < imageList.size(); i++) {
                    imgCount--;
                    warningLogic.delImages(imageList.get(i).getPic(), R.id.delete_image_pos);
                }
            }
        }
        // Clearing the flag before handling means a push that opened the app is handled by
        // ReportHelper only once, not on every later resume.
        if (RoadModuleInit.isFromNotification()) {
            RoadModuleInit.setFromNotification(false);
            String notiExtra = RoadModuleInit.getNotiExtra();
            ReportHelper.handlePush(mContext, notiExtra);
        }

    }


    @Override
    protected void onPause() {
        super.onPause();
        isRefresh = true;
    }

    @Override
    protected void initToolbar() {
        titleBuilder = new BaseActivity.TitleBuilder(mContext);
    }


    private void setToolbar(String projectName, String count) {

        // While another tab is showing, the new name and count are only kept in changeName and
        // msgCount, and onFocusHomePage applies them when the user returns.
        if (currentItem == 0) {
            titleBuilder.setTitle(projectName)
                    .setShowToolbar(true)
                    .setShowRightImgEnable(false)
                    .setShowRightAction(!RoadModuleInit.isIsExternal())
                    .setShowLeftEmail(true)
                    .setRightActionTxt(R.string.home_change_pro)
                    .setNewMsgCount(count)
                    .setOnNewMsgClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //消息提醒待处理列表
                            startActivity(new Intent(mContext, WaitDealListActivity.class));
                        }
                    })
                    .setOnRightActionClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // An empty project list (from an earlier failed or empty load) fetches
                            // again with a progress indicator. The dialog is built when that
                            // response arrives, so this click does not open it.
                            if (!(projectList.size() > 0)) {
                                showProgress();
                                homeLogic.getProjectByUser(R.id.get_project_by_user);
                            } else if (mDialog != null) {
                                mDialog.show();
                            }
                        }
                    })
                    .build();
            // In external mode the switch-project action is hidden and a back control is added by
            // a second build on the same builder.
            if (RoadModuleInit.isIsExternal()) {
                titleBuilder.setShowBackEnable().build();
            }
        }
    }


    /**
     * After a re-login, only the project request is retried among the failed API ids; other ids
     * are ignored.
     */
    protected void afterReloginAction(List<Integer> apiIds) {
        for (int apiId : apiIds) {
            if (apiId == R.id.get_project_by_user) {
                homeLogic.getProjectByUser(apiId);
            }
        }
    }

    private void onFocusHomePage() {
        setToolbar(changeName, msgCount);
        setTabState(tvHomepage, imgHomepage, R.mipmap.icon_after_yy, getResources().getColor(R.color.btn_color_blue_dark));
    }

    private void onFocusIntegrateQuery() {
        titleBuilder.setTitle(R.string.tab_integrate_query)
                .setShowToolbar(true)
                .setShowRightImgEnable(false)
                .setShowRightAction(false)
                .setShowLeftEmail(false)
                .build();
        if (RoadModuleInit.isIsExternal()) {
            titleBuilder.setShowBackEnable().build();
        }
        setTabState(tvIntegrateQuery, imgIntegrateQuery, R.mipmap.icon_after_xm, getResources().getColor(R.color.btn_color_blue_dark));
    }

    private void onFocusDiscussionGroup() {
        titleBuilder.setTitle(R.string.tab_discussion_group)
                .setShowToolbar(true)
                .setShowRightImgEnable(false)
                .setShowRightAction(false)
                .build();

        setTabState(tvDiscussionGroup, imgDiscussionGroup, R.mipmap.icon_after_txl, getResources().getColor(R.color.btn_color_blue_dark));
    }

    private void onFocusMe() {
        titleBuilder.setTitle(R.string.tab_me)
                .setShowToolbar(false)
                .setShowLeftEmail(false)
                .build();
        setTabState(tvMe, imgMe, R.mipmap.icon_after_grzx, getResources().getColor(R.color.btn_color_blue_dark));
    }

    /**
     * The focus method runs before setCurrentItem with no animation. When the page actually
     * changes, onPageSelected then runs and applies the focus again with currentItem updated. That
     * second pass is what lets the home toolbar refresh, since the first call still sees the old
     * currentItem.
     */
    public void onTabClick(View view) {
        resetTabState();
        int viewId = view.getId();
        if (viewId == R.id.layout_homepage) {
            onFocusHomePage();
            dispatchViewPager.setCurrentItem(0, false);
        } else if (viewId == R.id.layout_integrate_query) {
            onFocusIntegrateQuery();
            dispatchViewPager.setCurrentItem(1, false);
        } else if (viewId == R.id.layout_discussion_group) {
            onFocusDiscussionGroup();
            dispatchViewPager.setCurrentItem(2, false);
        } else if (viewId == R.id.layout_me) {
            onFocusMe();
            dispatchViewPager.setCurrentItem(3, false);
        }

    }

    /**
     * Applies one tab's label color and icon; each resource pairs icon_before_* (idle) with
     * icon_after_* (selected).
     */
    private void setTabState(TextView textView, ImageView imageView, int id, int color) {
        textView.setTextColor(color);
        imageView.setImageResource(id);
    }

    /**
     * Puts all four tabs back to the idle icon and default color so that exactly one tab is
     * highlighted after the following setTabState call.
     */
    private void resetTabState() {
        setTabState(tvHomepage, imgHomepage, R.mipmap.icon_before_yy, getResources().getColor(R.color.tab_text_color_default));
        setTabState(tvIntegrateQuery, imgIntegrateQuery, R.mipmap.icon_before_xm, getResources().getColor(R.color.tab_text_color_default));
        setTabState(tvDiscussionGroup, imgDiscussionGroup, R.mipmap.icon_before_xxl, getResources().getColor(R.color.tab_text_color_default));
        setTabState(tvMe, imgMe, R.mipmap.icon_before_grzx, getResources().getColor(R.color.tab_text_color_default));
    }

    /**
     * Builds the bottom-sliding project picker; it does not show it. The toolbar's right action
     * shows it later. beanList is the shared projectList, so the selection flags set here are seen
     * by every later caller.
     */
    private void showProjectListDialog(List<ProjectBean> beanList) {
        if (mDialog == null) {
            mDialog = new Dialog(mContext, R.style.custom_dialog2);
        }
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.road_dialog_main_list, null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        SuperRecyclerView superRecyclerView = dialogView.findViewById(R.id.recycle_project_list);
        superRecyclerView.setLayoutManager(layoutManager);
        ProjectAdapter projectAdapter = new ProjectAdapter(mContext, beanList);
        superRecyclerView.setAdapter(projectAdapter);
        projectAdapter.notifyDataSetChanged();
        superRecyclerView.setLoadMoreEnabled(false);
        superRecyclerView.setRefreshEnabled(false);
        Window dialogWindow = mDialog.getWindow();
        if (null != dialogWindow) {
            dialogWindow.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim);
            dialogWindow.setGravity(Gravity.BOTTOM);
        }
        projectAdapter.setOnItemClickListener(new SuperBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Item positions are offset by one from list indices; for example, a click at
                // position 3 selects beanList index 2.
                mDialog.dismiss();
                // Cancels the notification posted under the previous project's index before proPos
                // changes to the new one.
                UserUtil.cancel(mContext, proPos);
                // Counts start again for the newly chosen project, before the to-do request below
                // fills them.
                dealCount = 0;
                checkCount = 0;
                for (int j = 0; j < beanList.size(); j++) {
                    ProjectBean projectBean = beanList.get(j);
                    if (j == (position - 1)) {
                        projectBean.setSelected(true);
                    } else {
                        projectBean.setSelected(false);
                    }
                }
                projectAdapter.notifyDataSetChanged();
                proPos = position - 1;
                projectBean = beanList.get(proPos);
                // Persists the choice and retitles the toolbar; the requests that follow fetch the
                // new project's modules, alerts and weather, and subscribers get the new project
                // through sendPost.
                saveToLocal(beanList, proPos);
                homeLogic.getModulesByUserAndProject(R.id.get_moudle_by_proid);
                warningLogic.getTodoTasksByPid(R.id.get_wait_pro);
                //通知项目变更
                sendPost(projectBean);
                getProjectWeather(projectBean);
            }
        });

        //完成
        TextView textView = dialogView.findViewById(R.id.text_list_finish);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
            }
        });
        mDialog.setContentView(dialogView);

    }

    /**
     * Sticky post, so subscribers that register later (for example fragments created after this
     * point) still receive the latest project.
     */
    private void sendPost(ProjectBean projectBean) {
        Message message = Message.obtain();
        message.what = R.id.update_project;
        message.obj = projectBean;
        EventBus.getDefault().postSticky(message);
    }

    @Override
    public void onSuccessResponse(Message msg) {
        super.onSuccessResponse(msg);

        // Handling only runs when getSuccess() is the string "true"; each branch casts getData()
        // to the type that its request id returns.
        BaseResult baseResult = (BaseResult) msg.obj;
        if ("true".equals(baseResult.getSuccess())) {
            if (msg.what == R.id.get_project_by_user) {
                projectList.clear();
                projectList.addAll((List<ProjectBean>) baseResult.getData());
                // External mode always uses the first project returned. It clears any stored
                // project first, so the check below passes only if saveToLocal just stored one
                // that reads back as a ProjectBean.
                if (RoadModuleInit.isIsExternal()) {
                    BaseInfoSP.getInstance().removeInfo(mContext, "current_project");
                    if (projectList.isEmpty()) {
                        showFriendlyDialog("当前项目未能成功获取数据，请联系系统管理员");
                        return;
                    }
                    ProjectBean projectBeanTmp = projectList.get(0);
                    projectBeanTmp.setSelected(true);
                    projectBean = projectBeanTmp;
                    proPos = projectList.indexOf(projectBeanTmp);
                    saveToLocal(projectList, proPos);
                    //模块数据
                    homeLogic.getModulesByUserAndProject(R.id.get_moudle_by_proid);
                    //通知项目变更
                    sendPost(projectBeanTmp);
                    //天气信息
                    getProjectWeather(projectBeanTmp);

                    // setViewData repeats the module, weather and project-change calls issued just
                    // above, using the stored project.
                    if (BaseInfoSP.getInstance().getValueByKey(mContext, "current_project") instanceof ProjectBean) {//存在当前项目
                        if (!isInitView) {
                            initView();
                        }
                        setViewData();
                    } else {
                        showFriendlyDialog("对不起，路面施工系统中暂无匹配项目");
                    }
                } else {

                    // The pager is built and any previously stored project is applied before the
                    // list is checked. With an empty list the toast is shown and no dialog or
                    // to-do request follows.
                    if (!isInitView) {
                        initView();
                    }
                    setViewData();

                    if (projectList.isEmpty()) {
                        AppUtil.toast(mContext, "暂无数据");
                        return;
                    }

                    Object obj = BaseInfoSP.getInstance().getValueByKey(mContext, "current_project");

                    // With no usable stored project, the first one becomes current. With a stored
                    // one, the list flags are refreshed by id instead, and no module or weather
                    // requests are made here because setViewData already made them.
                    if (obj == null || !(obj instanceof ProjectBean)) {//不存在当前项目,默认选中第一条
                        projectBean = projectList.get(0);
                        projectBean.setSelected(true);
                        saveToLocal(projectList, 0);
                        //模块数据
                        homeLogic.getModulesByUserAndProject(R.id.get_moudle_by_proid);
                        //通知项目变更
                        sendPost(projectBean);
                        //天气信息
                        getProjectWeather(projectBean);
                    } else {//存在当前项目 刷新选中状态
                        //选中的项目
                        ProjectBean checkData = (ProjectBean) obj;
                        for (int i = 0; i < projectList.size(); i++) {
                            ProjectBean projectBean = projectList.get(i);
                            // Matching is by id, because the stored object and the freshly loaded
                            // beans are different instances. If no id matches, every flag ends up
                            // false and projectBean, proPos and changeName keep their earlier
                            // values.
                            if (projectBean.getId().equals(checkData.getId())) {//与当前项目匹配
                                projectBean.setSelected(true);
                                this.projectBean = projectBean;
                                proPos = i;
                                changeName = projectBean.getProjectName();
                            } else {
                                projectBean.setSelected(false);
                            }
                        }
                        setToolbar(changeName, msgCount);
                    }

                }
                // Requests the to-do list only on loads before the first pause, since onResume
                // takes over after that. The dialog is then rebuilt with the fresh list for later
                // project switches.
                if (!isRefresh) {
                    //消息提醒接口
                    warningLogic.getTodoTasksByPid(R.id.get_wait_pro);
                }
                //数据加载后 后续选择项目调用
                showProjectListDialog(projectList);
            } else if (msg.what == R.id.get_moudle_by_proid) {
                // Menu data is posted non-sticky, so only subscribers already registered receive
                // it.
                homeMenuBean = (HomeMenuBean) baseResult.getData();
                Message message = Message.obtain();
                message.what = R.id.get_pro_menu;
                message.obj = homeMenuBean;
                EventBus.getDefault().post(message);

            } else if (msg.what == R.id.get_warn_delete_permission) {

                // The flag is true only when the result is a non-empty list; a null or empty
                // result turns it off.
                List<Integer> resultList = (List<Integer>) baseResult.getData();

                if (resultList != null && resultList.size() > 0) {
                    Constants.isWarnDeletePermisson = true;
                } else {
                    Constants.isWarnDeletePermisson = false;
                }

            } else if (msg.what == R.id.get_wait_pro) {
                ScheduleDataBean scheduleBean = (ScheduleDataBean) baseResult.getData();
                // The badge shows the alert count, for example 42 alerts give "42" and 150 give
                // "99+". Each alert whose isprocessed value is 0 or 3 adds to dealCount, and any
                // other value adds to checkCount.
                if (scheduleBean != null && scheduleBean.getAlertList().size() > 0) {
                    if (scheduleBean.getAlertList().size() > 99) {
                        msgCount = "99+";
                    } else {
                        msgCount = String.valueOf(scheduleBean.getAlertList().size());
                    }
                    List<ScheduleBean> schedules = scheduleBean.getAlertList();
                    for (int i = 0; i < schedules.size(); i++) {
                        if (schedules.get(i).getIsprocessed() == 0 || schedules.get(i).getIsprocessed() == 3) {
                            dealCount++;//待处理
                        } else {
                            checkCount++;//待审核
                        }
                    }

                } else {
                    msgCount = "";
                }

                // A non-empty msgCount means scheduleBean held alerts, so the size read below is
                // not null. Posting uses projectBean, which must already be set by the project
                // flow.
                if (!TextUtils.isEmpty(msgCount)) {
                    if (!mapValue.containsKey("projectId_" + projectBean.getId())) {
                        String dealStr = dealCount == 0 ? "" : (", 待处理" + dealCount + "条");
                        String checkStr = checkCount == 0 ? "" : (", 待审核" + checkCount + "条");
                        // The text joins the total with the non-zero counts, for example 5 alerts
                        // with 3 and 2 give "已产生5条预警, 待处理3条, 待审核2条". proPos is the notification
                        // id.
                        UserUtil.notification(mContext, "路面施工", "预警消息", "已产生" + scheduleBean.getAlertList().size() + "条预警" + dealStr + checkStr, proPos);
                    }
                    mapValue.put("projectId_" + projectBean.getId(), "true");
                }
                setToolbar(changeName, msgCount);
            } else if (msg.what == R.id.delete_image_pos) {
                // Any deletion response, even the first, drops the cache key once imgCount is zero
                // or less.
                if (imgCount <= 0) {
                    BaseInfoSP.getInstance().removeInfo(mContext, "cache_pic_img");
                }
            } else if (msg.what == R.id.get_weather_new) {
                // The weather result is relayed as a get_weather_info message when it is present.
                WeatherLastBean weatherLastBean = (WeatherLastBean) baseResult.getData();
                if (weatherLastBean != null) {
                    Message msgNew = Message.obtain();
                    msgNew.what = R.id.get_weather_info;
                    msgNew.obj = weatherLastBean;
                    EventBus.getDefault().post(msgNew);
                }
            }
        }
    }

    @Override
    public void onErrorResponse(Message msg) {
        super.onErrorResponse(msg);
        BaseResult baseResult = (BaseResult) msg.obj;

        // For the project request, only codes 6005 and 4030 get a blocking dialog; other failures
        // of this request show nothing, because the toast branch below is skipped.
        if (msg.what == R.id.get_project_by_user) {
            if (baseResult.getCode() == 6005) {
                showFriendlyDialog("该用户未分配项目！");
            }
            if (baseResult.getCode() == 4030) {
                showFriendlyDialog("您暂无权限查看路面数据，请联系系统管理员");
            }
        } else if (msg.what == R.id.get_weather_new) {
            // A failed weather call is still relayed when its result carries data, the same way as
            // a success.
            WeatherLastBean weatherLastBean = (WeatherLastBean) baseResult.getData();
            if (weatherLastBean != null) {
                Message msgNew = Message.obtain();
                msgNew.what = R.id.get_weather_info;
                msgNew.obj = weatherLastBean;
                EventBus.getDefault().post(msgNew);
            }
        } else if (!TextUtils.isEmpty(baseResult.getError())) {
            AppUtil.toast(mContext, baseResult.getError());
        }
    }


    protected void afterReLoginAction(List apiIds) {
        throw new AbstractMethodError();
    }

    /**
     * Shows a dialog that cannot be cancelled. Its only button either closes this screen (external
     * mode) or logs the user out and returns to the login screen.
     */
    private void showFriendlyDialog(String content) {
        new AlertView.Builder(mContext)
                .setTitle("温馨提示")
                .setMessage(content)
                .setCancelable(false)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // External mode only closes this screen and keeps the stored session data.
                        if (RoadModuleInit.isIsExternal()) {
                            finish();
                            return;
                        }
                        // Clears the stored token, current project and the other cached keys, so
                        // that the next login starts without a selected project or cached menu.
                        BaseInfoSP.getInstance().removeInfo(mContext, "token_local");
                        BaseInfoSP.getInstance().removeInfo(mContext, "current_project");
                        BaseInfoSP.getInstance().removeInfo(mContext, "is_shuiwen");
                        BaseInfoSP.getInstance().removeInfo(mContext, "is_asphalt");
                        SharedPrefsUtil.clearData(mContext, "option_bid");
                        SharedPrefsUtil.clearData(mContext, "home_menu_data");
                        SharedPrefsUtil.clearData(mContext, "home_bid_data");
                        // Push delivery is turned off on logout; both callback outcomes are
                        // ignored.
                        PushAgent.getInstance(mContext).disable(new IUmengCallback() {
                            @Override
                            public void onSuccess() {

                            }

                            @Override
                            public void onFailure(String s, String s1) {

                            }
                        });
                        UserUtil.cancelAll(mContext);
                        startActivity(new Intent(mContext, RoadModuleInit.getJumpLoginClazz()));
                        finish();
                    }
                })
                .create()
                .show();

    }

    private void getProjectWeather(ProjectBean projectBean) {
        // The weather result arrives in onSuccessResponse or onErrorResponse as get_weather_new
        // and is relayed to subscribers from there.
        homeLogic.getWeather(projectBean.getBdlng(), projectBean.getBdlat(), R.id.get_weather_new);
    }

    /**
     * position must be a valid index into beans; the stored project and toolbar title change
     * together.
     */
    private void saveToLocal(List<ProjectBean> beans, int position) {
        //路面施工当前选中项目
        BaseInfoSP.getInstance().saveInfo(mContext, "current_project", beans.get(position));
        changeName = beans.get(position).getProjectName();
        setToolbar(changeName, msgCount);
    }


    private long curTimeMillis = 0;

    /**
     * 处理后退关闭
     */
    @Override
    public void onBackPressed() {
        // Outside external mode, a second back press within 2000 ms exits. For example, a press at
        // t sets curTimeMillis and toasts, then a press at t+1500 finishes the screen. The first
        // press always toasts, because curTimeMillis starts at 0.
        if (RoadModuleInit.isIsExternal()) {
            finish();
        } else {
            long time = System.currentTimeMillis();
            if (time - curTimeMillis <= 2000) {
                finish();
            } else {
                curTimeMillis = time;
                AppUtil.toast(mContext, "再按一次退出应用");
            }
        }

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaseMsgEvent baseMsgEvent) {
        // An event of type 1000 opens the login screen for result with request code 99 and the
        // "is_relogin" extra. The single-top and reorder-to-front flags reuse an existing login
        // activity instead of stacking a new one.
        if (baseMsgEvent.getMsgType() == 1000) {
            Intent intent = new Intent(mContext, RoadModuleInit.getJumpLoginClazz());
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            intent.putExtra("is_relogin", true);
            startActivityForResult(intent, 99);
        }
    }
}
