/*
 * Runs the main tabbed screen: a view pager of four fragments driven by a bottom row of tab
 * layouts, plus background work started from init. init creates the logic helpers, requests
 * version info, builds the fragments, and starts a 3-second timer that enables unread refreshes.
 * It also asks for location permission, which on grant starts the location client, and registers
 * the push alias. Network replies come back through onSuccessResponse and onErrorResponse, keyed
 * by request id. EventBus messages reaching onEventPost switch tabs, toggle Constants.isStart, or
 * repeat the unread and version requests, and the latest location fix kept in bdLocation is read
 * whenever a patrol upload is asked for.
 */
package com.alvivik.szwh.ui.home;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.jph.takephoto.model.TResult;
import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.baselib.base.BaseFragment;
import com.alvivik.baselib.base.permission.BasePermissionActivity;
import com.alvivik.baselib.constant.BaseMsgEvent;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.road.construction.lib.ui.util.SharedPrefsUtil;
import com.alvivik.szwh.R;
import com.alvivik.szwh.SzwhApplication;
import com.alvivik.szwh.base.BasetendsTakePhotoActivity;
import com.alvivik.szwh.constant.Constants;
import com.alvivik.szwh.push.PushHelper;
import com.alvivik.szwh.ui.home.attendance.AttendanceLogic;
import com.alvivik.szwh.ui.home.check.CheckLogic;
import com.alvivik.szwh.ui.home.home.HomeFragment;
import com.alvivik.szwh.ui.home.home.bean.MsgBean;
import com.alvivik.szwh.ui.home.message.MessageFragment;
import com.alvivik.szwh.ui.home.message.bean.UnReadMsgBean;
import com.alvivik.szwh.ui.home.personal.PersonalFragment;
import com.alvivik.szwh.ui.home.projectcircle.fragment.ProjectCircleFragment;
import com.alvivik.szwh.ui.logic.LoginLogic;
import com.alvivik.szwh.ui.login.LoginActivity;
import com.alvivik.szwh.ui.login.bean.TokenResponse;
import com.alvivik.szwh.ui.login.bean.VersionUpdateBean;
import com.alvivik.szwh.ui.login.updateapk.DownloadApkActivity;
import com.alvivik.szwh.ui.view.DispatchViewPager;
import com.alvivik.szwh.ui.view.widget.DialogAlertView;
import com.umeng.message.IUmengCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragmentActivity extends BasetendsTakePhotoActivity {
    /**
     * Set in init and cleared in onDestroy only while it still points at this instance, so
     * destroying an older instance does not wipe a newer one's reference.
     */
    public static HomeFragmentActivity activity;

    /**
     * Public so other code can reach it; uploadLocation reads the user and project from it and
     * sends the upload through it.
     */
    public AttendanceLogic attendanceLogic;//签到定位

    private CheckLogic checkLogic;
    private LoginLogic loginLogic;

    @BindView(R.id.layout_content_fragment)
    DispatchViewPager dispatchViewPager;

    @BindView(R.id.layout_homepage)
    RelativeLayout layoutHomepage;

    @BindView(R.id.layout_message)
    RelativeLayout layoutMessage;

    @BindView(R.id.layout_application)
    RelativeLayout layoutApplication;

    @BindView(R.id.layout_discussion_group)
    RelativeLayout layoutDiscussionGroup;

    @BindView(R.id.layout_me)
    RelativeLayout layoutMe;

    @BindView(R.id.img_homepage)
    ImageView imgHomepage;

    @BindView(R.id.img_message)
    ImageView imgMessage;

    @BindView(R.id.img_application)
    ImageView imgApplication;

    @BindView(R.id.img_discussion_group)
    ImageView imgDiscussionGroup;

    @BindView(R.id.img_me)
    ImageView imgMe;

    @BindView(R.id.tv_homepage)
    TextView tvHomepage;

    @BindView(R.id.tv_message)
    TextView tvMessage;

    @BindView(R.id.tv_application)
    TextView tvApplication;

    @BindView(R.id.tv_discussion_group)
    TextView tvDiscussionGroup;

    @BindView(R.id.tv_me)
    TextView tvMe;


    @BindView(R.id.show_msg_state)
    View msgView;

    private BaseActivity.TitleBuilder titleBuilder;

    /**
     * Add order fixes the pager indices (0 home, 1 message, 2 project circle, 3 personal) that
     * onTabClick, onEventPost and MyTimeCount select by number.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private FragmentAdapter fragmentAdapter;
    private PersonalFragment personalFragment;//我的
    private BaseFragment homepageFragment;//主页
    private BaseFragment messageFragment;//安信
    private BaseFragment projectCircleFragment;//圈子
    private List<UnReadMsgBean> unReadMsgBeans = new ArrayList<>();
    /**
     * Starts at 0, so the first back press always shows the toast: the current time minus 0 is far
     * above 2000 ms.
     */
    private long curTimeMillis = 0;//双击退出应用
    /**
     * Set in onNewIntent and cleared in onPause; while true, onResume skips the unread refresh.
     */
    private boolean isNewIntent = false;
    private Intent intentService;

    protected TokenResponse tokenResponse;
    //百度定位
    private LocationClient mLocationClient = null;
    private MyLocationListener myLocationListener;
    private BDLocation bdLocation;
    /**
     * Becomes true with the first non-null fix; onEventPost repeats the permission request only
     * while it is false.
     */
    private boolean isGetLocation = false;
    /**
     * Stays false until MyTimeCount finishes about 3 s after init, so onResume issues no unread
     * request before then.
     */
    private boolean isUnReadIng = false;
    /**
     * Tab key "1" to "4"; the focus methods play their icon animation only when this changes, so
     * tapping the current tab again does not replay it.
     */
    private String clickItemPosition = "1";//当前点击的Fragment
    private Animation animation;
    private AnimatorSet outAnimator;
    private MyTimeCount timeCount;
    private UploadTimer uploadTimer;

    /**
     * Counts UploadTimer ticks that fall on a 1800-second boundary; reset to 0 when it reaches 30.
     */
    private int times = 0;//记录次数

    @Override
    public void init() {
        activity = this;
        // The helpers are created first because the version request below and UmengRegister both
        // call loginLogic.
        checkLogic = registLogic(new CheckLogic(this, this));
        loginLogic = registLogic(new LoginLogic(this, this));
        attendanceLogic = registLogic(new AttendanceLogic(this, this));
        loginLogic.getVersionInfo(R.id.get_version_info);

        Serializable serializable = getIntent().getSerializableExtra(Constants.SP_KEY_LOGIN_TOKEN_INFO);
        // The token extra is optional; when it is absent or of another type, tokenResponse stays
        // null.
        if (serializable instanceof TokenResponse) {
            tokenResponse = (TokenResponse) serializable;
        }


        //初始化Fragment
        homepageFragment = new HomeFragment();
        messageFragment = new MessageFragment();
        projectCircleFragment = new ProjectCircleFragment();
        personalFragment = new PersonalFragment();

        fragmentList.add(homepageFragment);
        fragmentList.add(messageFragment);
        fragmentList.add(projectCircleFragment);
        fragmentList.add(personalFragment);

        fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragmentList);
        dispatchViewPager.setAdapter(fragmentAdapter);

        // 3000 ms countdown with 1000 ms ticks; only onFinish does work, enabling unread refreshes
        // and possibly switching to the messages tab.
        timeCount = new MyTimeCount(3000, 1000);
        timeCount.start();
        initTongzhi(mContext);
        // On grant, initLocationOption starts periodic location updates; on denial only a toast is
        // shown.
        getPermission();

        UmengRegister();


        // The service is found by its action name, limited to this package through setPackage.
        intentService = new Intent();
        intentService.setAction("com.alvivik.szwh.service.UploadPatrolService");
        intentService.setPackage("com.alvivik.szwh");
        startService(intentService);

        Settings.System.getInt(getContentResolver(), Settings.Global.WIFI_SLEEP_POLICY, Settings.Global.WIFI_SLEEP_POLICY_DEFAULT);
        Settings.System.putInt(getContentResolver(), Settings.Global.WIFI_SLEEP_POLICY, Settings.Global.WIFI_SLEEP_POLICY_NEVER);//系统中WIFI设置永不休眠

        if (getIntent() != null) {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                // A launch from a push notification replays the stored push payload only when TYPE
                // is exactly "UMENG"; onNewIntent accepts any non-empty TYPE.
                if (!TextUtils.isEmpty(bundle.getString("TYPE"))) {
                    if (bundle.getString("TYPE").equals("UMENG")) {
                        Log.i(" ", "友盟跳转第000步");
                        PushHelper.getPushMsg(Constants.UMENG_EXTRA);
                    }
                }
            }
        }
    }

    /**
     * First removes the user's mobile number as an alias of type "szwhtest". It then enables push
     * and, only inside enable's success callback, adds the same mobile as an alias of type
     * Constants.UMENG_ALIAS. If enable fails, the empty onFailure means no alias is added.
     */
    public void UmengRegister() {
        // Must be set before enable succeeds, because the addAlias callback reads this value.
        Constants.UMENG_ALIAS = "szwh";
        PushAgent.getInstance(mContext.getApplicationContext()).deleteAlias(loginLogic.getUserData().getMobile(), "szwhtest", new UTrack.ICallBack() {
            @Override
            public void onMessage(boolean isSuccess, String message) {
                Log.i("dogllf", "szwhtest删除===" + message);
            }
        });


        PushAgent.getInstance(mContext).enable(new IUmengCallback() {

            @Override
            public void onSuccess() {
                PushAgent.getInstance(getApplicationContext()).addAlias(loginLogic.getUserData().getMobile(), Constants.UMENG_ALIAS, new UTrack.ICallBack() {
                    @Override
                    public void onMessage(boolean isSuccess, String message) {
                        Log.i("dogllf", "友盟添加别名" + Constants.UMENG_ALIAS + "======" + message);
                        // Clearing the flag before the request means a later alias callback will
                        // not send it again; the reply arrives in onSuccessResponse under
                        // get_party_score.
                        if (Constants.ACTIVITY_LOGIN_ITEM.equals("0")) {
                            Constants.ACTIVITY_LOGIN_ITEM = "";
                            loginLogic.activityIsExist("LOGIN_ITEM", R.id.get_party_score);
                        }
                    }
                });
            }

            @Override
            public void onFailure(String s, String s1) {

            }
        });

    }

    /**主页页面点击状态*/
    private void onFocusHomePage() {
        // The icon animates only when the tab changes, but the toolbar and highlight are reapplied
        // on every call.
        if (!clickItemPosition.equals("1")) {
            clickItemPosition = "1";
            animation = AnimationUtils.loadAnimation(this, R.anim.anim_alpha);
            imgHomepage.startAnimation(animation);
        }
        setToolbar("");
        setTabState(tvHomepage, imgHomepage, R.mipmap.icon_home_main_2, this.getResources().getColor(R.color.color_25A2FE));
    }

    /**消息页面点击状态*/
    private void onFocusMessage() {
        if (!clickItemPosition.equals("2")) {
            clickItemPosition = "2";
            animation = AnimationUtils.loadAnimation(this, R.anim.anim_rotate);
            imgMessage.startAnimation(animation);
        }
        setToolbar("消息");
        setTabState(tvMessage, imgMessage, R.mipmap.icon_home_msg_2, this.getResources().getColor(R.color.color_25A2FE));
    }

    /**圈子页面点击状态*/
    private void onFocusApplication() {
        if (!clickItemPosition.equals("3")) {
            clickItemPosition = "3";
            // Shifts the icon 12 px left over 150 ms; a repeat count of 2 in REVERSE mode gives
            // three passes (left, back, left), then the view snaps back because fillAfter is not
            // set.
            TranslateAnimation translateAnimation = new TranslateAnimation(0, -12, 0, 0);
            translateAnimation.setDuration(150);//设置抖动速度
            translateAnimation.setRepeatCount(2);//设置抖动次数
            translateAnimation.setRepeatMode(Animation.REVERSE);//设置抖动反转
            imgApplication.startAnimation(translateAnimation);
        }
        setToolbar("圈子");
        setTabState(tvApplication, imgApplication, R.mipmap.icon_home_circle_2, this.getResources().getColor(R.color.color_25A2FE));
    }

    /**通讯录页面点击状态*/
    private void onFocusDiscussionGroup() {
        setToolbar("通讯录");
        setTabState(tvDiscussionGroup, imgDiscussionGroup, R.mipmap.nav_04_h, this.getResources().getColor(R.color.color_25A2FE));
    }

    /**我的页面点击状态*/
    private void onFocusMe() {
        // A fresh animator set is loaded and targeted on every call, even when the tab is already
        // selected and nothing starts.
        outAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(this, R.anim.card_flip_out);
        // The camera distance is scaled by density, for example 16000 × 2.0 = 32000 on a density-2
        // screen, to keep the Y-axis flip from distorting the icon.
        float distance = 16000 * getResources().getDisplayMetrics().density;
        imgMe.setCameraDistance(distance);
        outAnimator.setTarget(imgMe);
        if (!clickItemPosition.equals("4")) {
            clickItemPosition = "4";
            outAnimator.start();
            // The listener is attached to this freshly loaded set only; when the set ends it
            // restores alpha 1 and rotationY 0, so the icon ends fully visible and unrotated.
            outAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    imgMe.setAlpha(1f);
                    imgMe.setRotationY(0f);
                }
            });
        }
        setToolbar("");
        setTabState(tvMe, imgMe, R.mipmap.icon_home_personal_2, this.getResources().getColor(R.color.color_25A2FE));
    }

    @OnClick({R.id.layout_homepage, R.id.layout_message, R.id.layout_application, R.id.layout_discussion_group, R.id.layout_me})
    public void onTabClick(View view) {
        // Every tab is set back to its default icon and color before the chosen one is
        // highlighted; without this the previous tab would stay highlighted.
        resetTabState();
        switch (view.getId()) {
            case R.id.layout_homepage://主页
                onFocusHomePage();
                // Passing false switches pages without the smooth-scroll animation.
                dispatchViewPager.setCurrentItem(0, false);
                break;
            case R.id.layout_message://安信
                onFocusMessage();
                dispatchViewPager.setCurrentItem(1, false);
                break;
            case R.id.layout_application://圈子
                onFocusApplication();
                dispatchViewPager.setCurrentItem(2, false);
                // A normal event reaches current subscribers, while the sticky one is also
                // delivered to a child that registers later.
                MsgBean circleEvent = new MsgBean();
                circleEvent.setMsgId(R.id.circle_fragment_listener);
                EventBus.getDefault().post(circleEvent);
                MsgBean circleChildEvent = new MsgBean();
                circleChildEvent.setMsgId(R.id.circle_fragment_child_listener);
                EventBus.getDefault().postSticky(circleChildEvent);
                break;
            case R.id.layout_discussion_group://通讯录
                onFocusDiscussionGroup();
                dispatchViewPager.setCurrentItem(3, false);
                break;
            case R.id.layout_me://我的
                onFocusMe();
                dispatchViewPager.setCurrentItem(4, false);
                break;
        }
    }

    /**
     * The reply arrives in onSuccessResponse or onErrorResponse under get_unread_message.
     */
    public void getUnRead() {
        checkLogic.getUnread(R.id.get_unread_message);
    }

    /**
     * Delivered on the main thread because the handlers change views and the pager.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventPost(MsgBean event) {
        switch (event.getMsgId()) {
            case R.id.event_upload_patrol://上传轨迹
                // No upload happens until the location listener has stored a fix.
                if (bdLocation != null) {
                    uploadLocation(bdLocation);
                }
                break;
            case R.id.get_bd_location://获取百度地图坐标
                //权限
                if (!isGetLocation) {
                    getPermission();
                    Constants.isStart = true;
                } else {
                    Constants.isStart = true;
                }
                break;
            case R.id.get_bd_location_cancel://取消获取百度地图坐标
                Constants.isStart = false;
                break;
            case R.id.umeng_update_view_page://友盟跳转
                Log.i("dogllf", "友盟跳转第111步");
                // Type "0" selects the home tab and any other type selects messages, so the type
                // must not be null here. The project fields are then re-posted under
                // umeng_update_project for the page now shown.
                if (event.getType().equals("0")) {
                    resetTabState();
                    onFocusHomePage();
                    dispatchViewPager.setCurrentItem(0, false);
                } else {
                    resetTabState();
                    onFocusMessage();
                    dispatchViewPager.setCurrentItem(1, false);
                }
                MsgBean bean = new MsgBean();
                bean.setMsgId(R.id.umeng_update_project);
                bean.setModuleName(event.getModuleName());
                bean.setProjectId(event.getProjectId());
                bean.setProjectCode(event.getProjectCode());
                EventBus.getDefault().post(bean);
                break;
            case R.id.update_other_reading:
                getUnRead();
                break;
            case R.id.event_upload_version:
                loginLogic.getVersionInfo(R.id.get_version_info);
                break;
            default:
                break;
        }
    }

    /**
     * colorResouce is a resolved color value, not a resource id; callers pass getColor(...)
     * results.
     */
    private void setTabState(TextView textView, ImageView imageView, int imgResouce, int colorResouce) {
        textView.setTextColor(colorResouce);
        imageView.setImageResource(imgResouce);
    }

    private void resetTabState() {
        setTabState(tvHomepage, imgHomepage, R.mipmap.icon_home_main_1, this.getResources().getColor(R.color.tab_text_color_default));
        setTabState(tvMessage, imgMessage, R.mipmap.icon_home_msg_1, this.getResources().getColor(R.color.tab_text_color_default));
        setTabState(tvApplication, imgApplication, R.mipmap.icon_home_circle_1, this.getResources().getColor(R.color.tab_text_color_default));
        setTabState(tvDiscussionGroup, imgDiscussionGroup, R.mipmap.nav_04, this.getResources().getColor(R.color.tab_text_color_default));
        setTabState(tvMe, imgMe, R.mipmap.icon_home_personal_1, this.getResources().getColor(R.color.tab_text_color_default));
    }

    /**头像开始*/

    @Override
    public void takeSuccess(TResult result) {
        // Photo results are forwarded to the personal fragment, which handles the avatar.
        if (null != personalFragment) {
            personalFragment.takeSuccess(result);
        }
    }


    @Override
    public void takeFail(TResult result, String msg) {
        if (null != personalFragment) {
            personalFragment.takeFail(result, msg);
        }
    }

    @Override
    public void takeCancel() {
        if (null != personalFragment) {
            personalFragment.takeCancel();
        }
    }

    /**头像结束*/

    @Override
    protected void onResume() {
        super.onResume();
        if (!isNewIntent) {
            // fragmentList.size() - 2 is 2, so a refresh runs only on page 0 or 1, only after the
            // startup timer, and not right after onNewIntent.
            if (dispatchViewPager.getCurrentItem() < fragmentList.size() - 2) {
                if (isUnReadIng) {
                    getUnRead();
                    MsgBean bean = new MsgBean();
                    bean.setMsgId(R.id.show_message_yujing_hide);
                    EventBus.getDefault().post(bean);
                }
            }
        }
    }

    /**
     * Countdown that calls uploadLocation once per 30 ticks landing on a 30-minute boundary of the
     * remaining time.
     */
    public class UploadTimer extends CountDownTimer {

        public UploadTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Whole seconds remaining must divide by 1800: 3600400 ms gives 3600 s, and 3600 %
            // 1800 = 0, so it counts; 3601000 ms gives 3601 s and does not.
            if (millisUntilFinished / 1000 % 1800 == 0) {
                times++;
                Log.i("dogllf", "此时记录：" + times + "次");
                if (times == 30) {
                    times = 0;
                    Log.i("dogllf", "此时上传");
                    if (bdLocation != null) {
                        uploadLocation(bdLocation);
                    }
                }
            }
        }

        @Override
        public void onFinish() {

        }
    }

    @Override
    public void onBackPressed() {
        long curMillis = System.currentTimeMillis();
        // The second press must come within 2000 ms: a press at t + 1500 finishes the activity,
        // while one at t + 2500 shows the toast again and restarts the window.
        if ((curMillis - curTimeMillis) <= 2 * 1000) {
            this.finish();
        } else {
            AppUtil.toast(mContext, "再按一次退出应用");
            curTimeMillis = curMillis;
        }
    }

    /**
     * 更新APP
     */
    private void showUpdateDialog(final VersionUpdateBean versionupdate) {
        // The dialog cannot be cancelled; a force value of 1 marks the update as forced, and the
        // negative button has an empty handler.
        DialogAlertView.Builder builder = new DialogAlertView.Builder(HomeFragmentActivity.this.mContext);
        builder.setTitle("发现新版本 v" + versionupdate.getName())
                .setMessage(versionupdate.getDescription())
                .setCancelable(false)
                .setForceupdate(versionupdate.getForce() == 1)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                    }
                });

        builder.setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // The bean is passed whole to the download screen, and this activity finishes so
                // the download screen takes over.
                Intent intent = new Intent(HomeFragmentActivity.this.mContext, DownloadApkActivity.class);
                intent.putExtra("version", versionupdate);
                HomeFragmentActivity.this.startActivity(intent);
                HomeFragmentActivity.this.finish();
            }
        });

        builder.create().show();
    }

    public void uploadLocation(BDLocation location) {
        Map<String, Object> map = new HashMap();
        // Double.toString switches to exponent notation below 0.001 or from 10^7 upward, so 114.05
        // gives "114.05" and 0.0001 gives "1.0E-4".
        String longitude = "" + location.getLongitude() + "";
        String latitude = "" + location.getLatitude() + "";
        // Nothing is uploaded when the longitude text contains an exponent; a latitude with an
        // exponent is sent as getStrLocal's result instead of the raw double.
        if (!longitude.contains("E")) {
            if (longitude.contains("E")) {
                map.put("startLongitudeBd", getStrLocal(location.getLongitude()));
            } else {
                map.put("startLongitudeBd", location.getLongitude());
            }
            if (latitude.contains("E")) {
                map.put("startLatitudeBd", getStrLocal(location.getLatitude()));
            } else {
                map.put("startLatitudeBd", location.getLatitude());
            }
            map.put("startLocation", location.getAddrStr());
            // Assumes the attendance helper has a current user and project; either being null
            // would throw here.
            map.put("phone", attendanceLogic.getUser().getMobile());
            map.put("projectCode", attendanceLogic.getProject().getProjectCode());


            attendanceLogic.uploadLocation(map, R.id.upload_real_location);
        }
    }

    /**
     * 具体的方法接口处理请求返回结果
     */
    @Override
    public void onSuccessResponse(Message msg) {
        super.onSuccessResponse(msg);
        BaseResult baseResult = ((BaseResult) msg.obj);
        // msg.what carries the request id passed to the logic call, and msg.obj carries the
        // BaseResult.
        switch (msg.what) {
            case R.id.get_unread_message:
                unReadMsgBeans.clear();
                // The data is assumed to be a non-null list; addAll would throw on null.
                unReadMsgBeans.addAll((List<UnReadMsgBean>) baseResult.getData());
                int num = 0;
                if (unReadMsgBeans.size() > 0) {
                    for (int i = 0; i < unReadMsgBeans.size(); i++) {
                        if (!TextUtils.isEmpty(unReadMsgBeans.get(i).getType())) {
                            // Counts entries of type totalUnread or projectCircle with status "1".
                            // For example {totalUnread,"1"}, {projectCircle,"0"} and {other,"1"}
                            // give num 1, so the dot shows.
                            if ((unReadMsgBeans.get(i).getType().equals("totalUnread") || unReadMsgBeans.get(i).getType().equals("projectCircle"))
                                    && unReadMsgBeans.get(i).getStatus().equals("1")) {
                                num++;
                            }
                        }
                    }
                }
                msgView.setVisibility(num > 0 ? View.VISIBLE : View.GONE);
                // The full list is posted whatever the count, followed by a
                // show_message_yujing_visible event.
                MsgBean msgBean = new MsgBean();
                msgBean.setData(unReadMsgBeans);
                msgBean.setMsgId(R.id.send_update_message);
                EventBus.getDefault().post(msgBean);
                MsgBean hide = new MsgBean();
                hide.setMsgId(R.id.show_message_yujing_visible);
                EventBus.getDefault().post(hide);
                break;
            case R.id.upload_real_location:
                Log.i("dogllf", "上传轨迹");
                break;
            case R.id.get_party_score:
                Log.i("dogllf", "新春活动登录送礼");
                break;
            case R.id.get_version_info:
                Log.i("dogllf", "获取版本模仿上传轨迹(测试用)");
                VersionUpdateBean versionupdate = (VersionUpdateBean) baseResult.getData();

                if (versionupdate != null) {
                    // The server code is a string parsed as an int, and a non-numeric code throws.
                    // With local 12, code "13" opens the dialog and "12" does nothing.
                    if (AppUtil.getLocalVersionCode(mContext) < Integer.parseInt(versionupdate.getCode())) {
                        showUpdateDialog(versionupdate);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 具体的方法接口处理请求返回结果
     */
    @Override
    public void onErrorResponse(Message msg) {
        super.onErrorResponse(msg);
        // On failure the dot is hidden, but the same two events as on success are still posted,
        // carrying whatever data the result holds, which may be null.
        if (msg.what == R.id.get_unread_message) {
            BaseResult baseResult = ((BaseResult) msg.obj);
            List<UnReadMsgBean> list = (List<UnReadMsgBean>) baseResult.getData();
            msgView.setVisibility(View.GONE);
            MsgBean msgBean = new MsgBean();
            msgBean.setData(list);
            msgBean.setMsgId(R.id.send_update_message);
            EventBus.getDefault().post(msgBean);
            MsgBean hide = new MsgBean();
            hide.setMsgId(R.id.show_message_yujing_visible);
            EventBus.getDefault().post(hide);
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Clearing the flag here lets the next ordinary resume refresh unread counts again.
        isNewIntent = false;
    }

    @Override
    protected void onDestroy() {
        // The location client is stopped before the base teardown, so no fix arrives after
        // destruction.
        stopLocationClient();
        if (activity == this) {
            activity = null;
        }
        super.onDestroy();
    }

    /**
     * The null check makes a second call do nothing, which lets initLocationOption call it before
     * every restart.
     */
    private void stopLocationClient() {
        if (mLocationClient != null) {
            mLocationClient.unRegisterLocationListener(myLocationListener);
            mLocationClient.stop();
            mLocationClient = null;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        isNewIntent = true;
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                // Any non-empty TYPE replays the push payload here, whereas init also requires the
                // value "UMENG".
                if (!TextUtils.isEmpty(bundle.getString("TYPE"))) {
                    Log.i("dogllf", "友盟跳转第000步");
                    PushHelper.getPushMsg(Constants.UMENG_EXTRA);
                }
            }
        }
    }

    /**
     * 开启权限申请
     */
    private void getPermission() {
        // The callback decides what follows: grant starts location, and denial only shows a toast.
        requestPermission(new BasePermissionActivity.GrantPermissionListener() {
            @Override
            public String[] initPermissionList() {
                return new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
            }

            @Override
            public void denyPermission() {
                AppUtil.toast(mContext, "关闭权限则无法进行考勤签到");
            }

            @Override
            public void grantPermission() {
                initLocationOption();
            }
        });
    }

    /**
     * 初始化定位定位方法
     * LocationClientOption 该类用来设置定位SDK的定位方式
     * 定位的方式以及定位的间隔
     */
    public void initLocationOption() {
        // The old client is stopped first, so repeated grants do not leave two clients sending
        // fixes to this activity.
        stopLocationClient();
        mLocationClient = new LocationClient(SzwhApplication.getContext());
        LocationClientOption mOption = new LocationClientOption();
        myLocationListener = new MyLocationListener();
        mLocationClient.registerLocationListener(myLocationListener); // 注册定义位的监听函数
        mOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);// 可选，默认高精度，设置定位模式，高精度，低功耗，仅设备
        mOption.setCoorType("bd09ll");// 可选，默认gcj02，设置返回的定位结果坐标系
        mOption.setScanSpan(1000);// 可选，默认0，即仅定位一次，设置发起定位请求的间隔需要大于等于1000ms才是有效的
        mOption.setIsNeedAddress(true);// 可选，设置是否需要地址信息，默认不需要
        mOption.setIsNeedLocationDescribe(true);// 可选，默认false,设置是否需要地址描述
        mOption.setNeedDeviceDirect(false);// 可选，默认false，设置是否需要设备方向结果
        mOption.setLocationNotify(false);// 可选，默认false，设置是否当gps有效时按照1S1次频率输出GPS结果
        mOption.setIgnoreKillProcess(true);// 可选，默认true，定位SDK内部是一个service，并放到了独立进程，设置是否在stop的时候杀死这个进程，默认不杀死
        mOption.setIsNeedLocationDescribe(true);// 可选，默认false，设置是否需要位置语义化结果，可以在BDLocation.getLocationDescribe里得到
        mOption.setIsNeedLocationPoiList(true);// 可选，默认false，设置是否需要POI结果，可以在BDLocation.getPoiList里得到
        mOption.SetIgnoreCacheException(false);// 可选，默认false，设置是否收集CRASH信息，默认收集
        mOption.setOpenGps(true);// 可选，默认false,设置是否开启Gps定位
        mOption.setIsNeedAltitude(false);// 可选，默认false，设置定位时是否需要海拔信息，默认不需要，除基础定位版本都可用
        mOption.setOpenAutoNotifyMode();
        mOption.setOpenAutoNotifyMode(3000, 1, 1);
        mLocationClient.setLocOption(mOption);
        mLocationClient.start();// 开始定位
    }

    /**
     * 定位SDK监听函数
     */
    public class MyLocationListener extends BDAbstractLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {

            // Null fixes are ignored, so bdLocation always holds the most recent non-null fix.
            if (location != null) {
                isGetLocation = true;
                bdLocation = location;
            }
        }
    }

    //Toolbar相关设置
    @Override
    protected void initToolbar() {
        // setToolbar needs titleBuilder to exist, so this must run before any tab focus method is
        // called.
        titleBuilder = new BaseActivity.TitleBuilder(mContext);
        setToolbar("");
    }

    private void setToolbar(String title) {
        // The circle tab hides the toolbar outright, and an empty title also hides it; any other
        // title shows it with the right action.
        if (title.equals("圈子")) {
            titleBuilder.setShowToolbar(false).build();
        } else {
            titleBuilder.setTitle(title)
                    .setShowToolbar(AppUtil.isEmpty(title) ? false : true)
                    .setShowRightAction(true)
                    .setShowRightImgEnable(false)
                    .build();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaseMsgEvent baseMsgEvent) {
        // Type 1000 forces a new login: the flag is saved in preferences, and NEW_TASK with
        // CLEAR_TASK removes this activity's task, including this screen.
        if (baseMsgEvent.getMsgType() == 1000) {
            Intent intent = new Intent(mContext, LoginActivity.class);
            intent.putExtra("is_relogin", true);//是否是重新登录
            SharedPrefsUtil.putValue(mContext, Constants.IS_RELOGIN, true);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
    }

    @Override
    protected void afterReLoginAction(List<Integer> list) {

    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_home_new;
    }

    public class MyTimeCount extends CountDownTimer {
        public MyTimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            // Unread refreshes in onResume are allowed only from this point on.
            isUnReadIng = true;
            timeCount.cancel();
            timeCount = null;
            // A "0" flag switches to the messages tab once, and the flag is cleared so later
            // timers will not repeat the switch.
            if (Constants.UMENG_HUAWEI_SUCCESS.equals("0")) {
                Constants.UMENG_HUAWEI_SUCCESS = "";
                resetTabState();
                onFocusMessage();
                dispatchViewPager.setCurrentItem(1, false);
            }


        }

    }
}
